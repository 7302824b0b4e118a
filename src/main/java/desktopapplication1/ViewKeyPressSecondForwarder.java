package desktopapplication1;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

    /**
     * Sends key presses to the view's jList1 handler.
     */
    final class ViewKeyPressSecondForwarder extends KeyAdapter {

        private DesktopApplication1View dd;

        ViewKeyPressSecondForwarder(DesktopApplication1View dd) {
            this.dd = dd;
        }

        @Override
        public void keyPressed(KeyEvent e) {
            dd.jList1KeyPressed(e);
        }
    }
