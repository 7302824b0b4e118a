/*
 * Calls the options dialog's modifPaysFerie on every action event it receives, ignoring the event
 * itself.
 */
package desktopapplication1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    final class OptionsActionListener implements ActionListener {
        private J3JDialogOptions options;
        
        OptionsActionListener(J3JDialogOptions d) {
                options = d;
        }  

        public void actionPerformed(ActionEvent e) {
        options.modifPaysFerie();
            }
    }
