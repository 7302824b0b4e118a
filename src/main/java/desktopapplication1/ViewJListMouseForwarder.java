/*
 * Forwards mouse clicks to the view's jListMouseClicked. The press override is empty, so presses
 * are ignored.
 */
package desktopapplication1;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

 final class ViewJListMouseForwarder extends MouseAdapter {
        private DesktopApplication1View view;

        ViewJListMouseForwarder(DesktopApplication1View view) {
            this.view = view;
        }

        @Override
        public void mousePressed(MouseEvent evt) {
        }

        @Override
        public void mouseClicked(MouseEvent e) {
            view.jListMouseClicked(e);
        }
    }
