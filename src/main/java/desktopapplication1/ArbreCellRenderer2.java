/*
 * Installs a TreeIconRenderer on the given tree and tightens its indentation, with no right child
 * indent and a left child indent of 9.
 */
package desktopapplication1;

import java.awt.Font;

import javax.swing.JTree;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.TreeCellRenderer;

public class ArbreCellRenderer2 {

    public TreeCellRenderer cellRenderer = new TreeIconRenderer();
    static Boolean showFolderIcons = true;
    static Font treeFont;

    ArbreCellRenderer2(JTree jtree) {
        cellRenderer = new TreeIconRenderer();
        jtree.setCellRenderer(cellRenderer);
        // The cast throws ClassCastException unless the tree's UI extends BasicTreeUI.
        BasicTreeUI ui = (BasicTreeUI) jtree.getUI();
        ui.setRightChildIndent(0);
        ui.setLeftChildIndent(9);
    }
    
}
