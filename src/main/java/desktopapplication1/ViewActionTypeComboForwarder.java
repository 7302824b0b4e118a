/*
 * Passes each action event from the action-type combo on to the view's
 * actionTypeComboActionPerformed, unchanged.
 */
package desktopapplication1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ViewActionTypeComboForwarder implements ActionListener {

    private DesktopApplication1View view;

    ViewActionTypeComboForwarder(DesktopApplication1View v) {
        this.view = v;
    }

    public void actionPerformed(ActionEvent evt) {
        view.actionTypeComboActionPerformed(evt);
    }
}
