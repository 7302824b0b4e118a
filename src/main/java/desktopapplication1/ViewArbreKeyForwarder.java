/*
 * Passes each key press to the view's arbreKeyPressed. Other key events are ignored.
 */
package desktopapplication1;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ViewArbreKeyForwarder extends KeyAdapter {

    private DesktopApplication1View view;

    ViewArbreKeyForwarder(DesktopApplication1View v) {
        this.view = v;
    }

    @Override
    public void keyPressed(KeyEvent evt) {
        view.arbreKeyPressed(evt);
    }
}
