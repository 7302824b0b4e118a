/*
 * Forwards every key press to the view's jList1KeyPressed. Releases and typed keys keep
 * KeyAdapter's empty defaults.
 */
package desktopapplication1;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

    final class ViewJList1KeyForwarder extends KeyAdapter {

        private DesktopApplication1View view;

        ViewJList1KeyForwarder(DesktopApplication1View view) {
            this.view = view;
        }

        @Override
        public void keyPressed(KeyEvent e) {
            view.jList1KeyPressed(e);
        }
    }
