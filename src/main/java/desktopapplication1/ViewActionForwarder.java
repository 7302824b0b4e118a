package desktopapplication1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    /**
     * Sends every action event to the view's jButton46 handler.
     */
    final class ViewActionForwarder implements ActionListener {

        private DesktopApplication1View dd;

        ViewActionForwarder(DesktopApplication1View dd) {
            this.dd = dd;
        }

        public void actionPerformed(ActionEvent e) {
            dd.jButton46ActionPerformed(e);
        }
    }
