/*
 * Runnable that pushes a scroll pane's vertical bar to its maximum, which shows the bottom of the
 * content.
 */
package desktopapplication1;

import javax.swing.JScrollPane;

final class ScrollToBottomTask implements Runnable {

    private JScrollPane scrollPane;

    ScrollToBottomTask(JScrollPane scrollPane) {
        this.scrollPane = scrollPane;
    }

    public void run() {
        scrollPane.getVerticalScrollBar().setValue(scrollPane.getVerticalScrollBar().getMaximum());
    }
}
