/*
 * Forwards every mouse click to the view's jList1MouseClicked. All other mouse events keep
 * MouseAdapter's empty defaults.
 */
package desktopapplication1;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

    final class ViewJList1MouseForwarder extends MouseAdapter {

        private DesktopApplication1View view;

        ViewJList1MouseForwarder(DesktopApplication1View view) {
            this.view = view;
        }

        @Override
        public void mouseClicked(MouseEvent event) {
            view.jList1MouseClicked(event);
        }
    }
