/*
 * Passes each action event on to the view's boutonAjouterActionPerformed, unchanged, with no
 * handling of its own.
 */
package desktopapplication1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ViewBoutonAjouterActionForwarder implements ActionListener {

    private DesktopApplication1View view;

    ViewBoutonAjouterActionForwarder(DesktopApplication1View v) {
        this.view = v;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        view.boutonAjouterActionPerformed(evt);
    }
}
