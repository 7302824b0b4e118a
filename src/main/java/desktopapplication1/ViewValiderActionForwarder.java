/*
 * Forwards each action event, unchanged, to the view's valider method.
 */
package desktopapplication1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    final class ViewValiderActionForwarder implements ActionListener {

        private DesktopApplication1View view;

        ViewValiderActionForwarder(DesktopApplication1View view) {
            this.view = view;
        }

        public void actionPerformed(ActionEvent e) {
            view.valider(e);
        }
    }
