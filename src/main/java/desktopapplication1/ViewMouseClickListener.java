package desktopapplication1;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

    /**
     * Sends clicks to the view's jList3 handler.
     */
    final class ViewMouseClickListener extends MouseAdapter {
        private DesktopApplication1View dd;

        ViewMouseClickListener(DesktopApplication1View dd) {
            this.dd = dd;
        }

        @Override
        public void mouseClicked(MouseEvent e) {
            dd.jList3MouseClicked(e);
        }
    }
