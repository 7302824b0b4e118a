/*
 * Key listener for a dialog that calls the dialog's boutonMaintenant method when Enter is pressed,
 * but only while Glo.MODE_NIMBUS is true.
 */
package desktopapplication1;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class DialogEnterKeyListener extends KeyAdapter {

    private J2DialogQuand dialog;

    DialogEnterKeyListener(J2DialogQuand dialog) {
        this.dialog = dialog;
    }

    @Override
    public void keyPressed(KeyEvent keyEvent) {
        if ((keyEvent.getKeyCode() == KeyEvent.VK_ENTER) && Glo.MODE_NIMBUS) {
            this.dialog.boutonMaintenant();
        }
    }
}
