package desktopapplication1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    /**
     * Sends every action event to the view's valider handler.
     */
    final class ViewNamedActionListener implements ActionListener {

        private DesktopApplication1View dd;

        ViewNamedActionListener(DesktopApplication1View dd) {
            this.dd = dd;
        }

        public void actionPerformed(ActionEvent e) {
            dd.valider(e);
        }
    }
