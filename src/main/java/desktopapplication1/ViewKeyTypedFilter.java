/*
 * Passes every key-typed event to the view's filterKeyTyped method; key presses and releases are
 * not handled.
 */
package desktopapplication1;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ViewKeyTypedFilter extends KeyAdapter {

    private DesktopApplication1View view;

    ViewKeyTypedFilter(DesktopApplication1View view) {
        this.view = view;
    }

    @Override
    public void keyTyped(KeyEvent keyEvent) {
        this.view.filterKeyTyped(keyEvent);
    }
}
