/*
 * Runs the options dialog's boutonOk when Enter is pressed in the listened component. All other
 * keys are ignored.
 */
package desktopapplication1;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

 final class OptionsEnterKeyListener extends KeyAdapter {
        private J3JDialogOptions options;
        
        OptionsEnterKeyListener(J3JDialogOptions d) {
                options = d;
        } 

        @Override
        public void keyPressed(KeyEvent evt) {

            if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                options.boutonOk();
            }
        }
    }
