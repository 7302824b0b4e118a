/*
 * Passes every selection change of the tree it is attached to on to the view's mouseJtree1. The
 * event itself is dropped.
 */
package desktopapplication1;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

final class TreeSelectionHandler implements TreeSelectionListener {

    private DesktopApplication1View view;

    TreeSelectionHandler(DesktopApplication1View v) {
        this.view = v;
    }

    @Override
    public void valueChanged(TreeSelectionEvent evt) {
        view.mouseJtree1();
    }
}
