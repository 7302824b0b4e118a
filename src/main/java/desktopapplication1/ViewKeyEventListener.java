package desktopapplication1;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

 /**
  * Passes both presses and typed chars to the view's jList handlers.
  */
 final class ViewKeyEventListener extends KeyAdapter {
        private DesktopApplication1View dd;

        ViewKeyEventListener(DesktopApplication1View dd) {
            this.dd = dd;
        }

        @Override
        public void keyPressed(KeyEvent e) {
            dd.jListKeyPressed(e);
        }

        @Override
        public void keyTyped(KeyEvent event) {
            dd.jListKeyTyped(event);
        }
    }
