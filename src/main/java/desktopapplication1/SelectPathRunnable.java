/*
 * When run, selects the stored path in the JTree of arb[2], expands it and scrolls it into view,
 * in that order.
 */
package desktopapplication1;

final class SelectPathRunnable implements Runnable {

    private DesktopApplication1View view;
    private javax.swing.tree.TreePath path;

    SelectPathRunnable(DesktopApplication1View v, javax.swing.tree.TreePath p) {
        this.view = v;
        this.path = p;
    }

    @Override
    public void run() {
        JJ.pre().arb[2].jt.setSelectionPath(path);
        JJ.pre().arb[2].jt.expandPath(path);
        JJ.pre().arb[2].jt.scrollPathToVisible(path);
    }
}
