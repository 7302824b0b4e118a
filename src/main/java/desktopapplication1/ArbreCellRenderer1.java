/*
 * Installs a PlainTreeCellRenderer on the given tree and tightens its indentation, with no right
 * child indent and a left child indent of 9.
 */
package desktopapplication1;

import java.awt.Font;

import javax.swing.JTree;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.TreeCellRenderer;

public class ArbreCellRenderer1 {

    public TreeCellRenderer cellRenderer = new PlainTreeCellRenderer();
    static Boolean showFolderIcons = true;
    static Font treeFont;

    ArbreCellRenderer1(JTree jtree) {
        cellRenderer = new PlainTreeCellRenderer();
        jtree.setCellRenderer(cellRenderer);
        // The cast throws ClassCastException unless the tree's UI extends BasicTreeUI.
        BasicTreeUI ui = (BasicTreeUI) jtree.getUI();
        ui.setRightChildIndent(0);
        ui.setLeftChildIndent(9);
    }
    
}
