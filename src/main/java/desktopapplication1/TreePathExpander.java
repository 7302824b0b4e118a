/*
 * Selects, expands and scrolls to one tree path when run; as a Runnable it can be queued to run
 * later.
 */
package desktopapplication1;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

final class TreePathExpander implements Runnable {
    private JTree tree;
    private TreePath path;
    TreePathExpander(JTree tree, TreePath path) {
        this.tree = tree;
        this.path = path;
    }
    
    public void run() {
        tree.setSelectionPath(path);
        tree.expandPath(path);
        tree.scrollPathToVisible(path);
    }
}
