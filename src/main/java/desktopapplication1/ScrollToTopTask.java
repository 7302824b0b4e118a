/*
 * Runnable that sets a scroll pane's vertical bar to zero, which shows the top of the content.
 */
package desktopapplication1;

import javax.swing.JScrollPane;

final class ScrollToTopTask implements Runnable {

    private JScrollPane scrollPane;

    ScrollToTopTask(JScrollPane scrollPane) {
        this.scrollPane = scrollPane;
    }

    public void run() {
        scrollPane.getVerticalScrollBar().setValue(0);
    }
}
