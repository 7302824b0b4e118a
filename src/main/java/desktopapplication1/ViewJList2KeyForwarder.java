/*
 * Forwards each key press to the view's jList2KeyPressed. Releases and typed keys are ignored.
 */
package desktopapplication1;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

    final class ViewJList2KeyForwarder extends KeyAdapter {
        private DesktopApplication1View view;

        ViewJList2KeyForwarder(DesktopApplication1View d) {
            view = d;
        }

        @Override
        public void keyPressed(KeyEvent e) {
            view.jList2KeyPressed(e);
        }
    }
