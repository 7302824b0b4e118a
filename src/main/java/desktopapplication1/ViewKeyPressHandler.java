package desktopapplication1;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key presses to the view's handling method.
 */
final class ViewKeyPressHandler extends KeyAdapter {

    private DesktopApplication1View view;

    ViewKeyPressHandler(DesktopApplication1View v) {
        this.view = v;
    }

    @Override
    public void keyPressed(KeyEvent evt) {
        DesktopApplication1View.access$2600(view, evt);
    }
}
