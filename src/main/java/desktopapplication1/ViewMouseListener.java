package desktopapplication1;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes every mouse click, with its event, to the view's raffraichirAffichages.
 */
final class ViewMouseListener extends MouseAdapter {

    private DesktopApplication1View view;

    ViewMouseListener(DesktopApplication1View view) {
        super();
        this.view = view;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        view.raffraichirAffichages(e);
    }
}
