package desktopapplication1;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

    /**
     * Sends key presses to the view's jList2 handler.
     */
    final class ViewKeyPressForwarder extends KeyAdapter {
        private DesktopApplication1View dd;

        ViewKeyPressForwarder(DesktopApplication1View d) {
            dd = d;
        }

        @Override
        public void keyPressed(KeyEvent e) {
            dd.jList2KeyPressed(e);
        }
    }
