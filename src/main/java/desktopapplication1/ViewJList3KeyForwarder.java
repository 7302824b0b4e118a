/*
 * Passes each key press to the view's jList3KeyPressed. Other key events are ignored.
 */
package desktopapplication1;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ViewJList3KeyForwarder extends KeyAdapter {

    private DesktopApplication1View view;

    ViewJList3KeyForwarder(DesktopApplication1View v) {
        this.view = v;
    }

    @Override
    public void keyPressed(KeyEvent evt) {
        view.jList3KeyPressed(evt);
    }
}
