package desktopapplication1;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

    /**
     * Sends clicks to the view's jList1 handler.
     */
    final class ViewMouseEventForwarder extends MouseAdapter {

        private DesktopApplication1View dd;

        ViewMouseEventForwarder(DesktopApplication1View dd) {
            this.dd = dd;
        }

        @Override
        public void mouseClicked(MouseEvent event) {
            dd.jList1MouseClicked(event);
        }
    }
