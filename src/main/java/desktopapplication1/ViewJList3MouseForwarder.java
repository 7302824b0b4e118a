/*
 * Forwards every mouse click to the view's jList3MouseClicked. All other mouse events keep
 * MouseAdapter's empty defaults.
 */
package desktopapplication1;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

    final class ViewJList3MouseForwarder extends MouseAdapter {
        private DesktopApplication1View view;

        ViewJList3MouseForwarder(DesktopApplication1View view) {
            this.view = view;
        }

        @Override
        public void mouseClicked(MouseEvent e) {
            view.jList3MouseClicked(e);
        }
    }
