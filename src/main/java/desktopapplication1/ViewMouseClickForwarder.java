package desktopapplication1;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

 /**
  * Passes clicks to the view; presses are deliberately ignored.
  */
 final class ViewMouseClickForwarder extends MouseAdapter {
        private DesktopApplication1View dd;

        ViewMouseClickForwarder(DesktopApplication1View dd) {
            this.dd = dd;
        }

        @Override
        public void mousePressed(MouseEvent evt) {
        }

        @Override
        public void mouseClicked(MouseEvent e) {
            dd.jListMouseClicked(e);
        }
    }
