/*
 * Passes every mouse click it receives to the view's raffraichirAffichages method; other mouse
 * events keep MouseAdapter's empty defaults.
 */
package desktopapplication1;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ViewRaffraichirMouseForwarder extends MouseAdapter {

    private DesktopApplication1View view;

    ViewRaffraichirMouseForwarder(DesktopApplication1View view) {
        super();
        this.view = view;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        view.raffraichirAffichages(e);
    }
}
