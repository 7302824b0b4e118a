/*
 * Forwards key presses to the view's jListKeyPressed and typed characters to jListKeyTyped. Key
 * releases are ignored.
 */
package desktopapplication1;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

 final class ViewJListKeyForwarder extends KeyAdapter {
        private DesktopApplication1View view;

        ViewJListKeyForwarder(DesktopApplication1View view) {
            this.view = view;
        }

        @Override
        public void keyPressed(KeyEvent e) {
            view.jListKeyPressed(e);
        }

        @Override
        public void keyTyped(KeyEvent event) {
            view.jListKeyTyped(event);
        }
    }
