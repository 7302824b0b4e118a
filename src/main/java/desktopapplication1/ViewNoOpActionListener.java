/*
 * Action listener whose actionPerformed is empty. Events it receives change nothing, and the view
 * is never read.
 */
package desktopapplication1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ViewNoOpActionListener implements ActionListener {

    private DesktopApplication1View view;

    ViewNoOpActionListener(DesktopApplication1View v) {
        this.view = v;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
    }
}
