/*
 * Passes each action event unchanged to DesktopApplication1View.jButton46ActionPerformed, holding
 * no state beyond the view.
 */
package desktopapplication1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    final class ViewJButton46ActionForwarder implements ActionListener {

        private DesktopApplication1View view;

        ViewJButton46ActionForwarder(DesktopApplication1View view) {
            this.view = view;
        }

        public void actionPerformed(ActionEvent e) {
            view.jButton46ActionPerformed(e);
        }
    }
