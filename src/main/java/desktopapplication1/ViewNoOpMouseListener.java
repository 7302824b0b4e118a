/*
 * Mouse listener whose mouseClicked is empty. Clicks it receives change nothing, and the view is
 * never read.
 */
package desktopapplication1;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ViewNoOpMouseListener extends MouseAdapter {

    private DesktopApplication1View view;

    ViewNoOpMouseListener(DesktopApplication1View v) {
        super();
        this.view = v;
    }

    @Override
    public void mouseClicked(MouseEvent evt) {
    }
}
