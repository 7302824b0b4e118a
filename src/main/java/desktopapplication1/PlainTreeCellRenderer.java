/*
 * Draws tree cells with the default icons, then gives each cell the one font held in
 * ArbreCellRenderer1.treeFont.
 */
package desktopapplication1;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Rendu de l'arbre des groupes : icônes par défaut, police commune d'ArbreCellRenderer1.
 */
final class PlainTreeCellRenderer extends DefaultTreeCellRenderer {

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        Component c = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        // While showFolderIcons is set, the first cell drawn records its default font as treeFont
        // and clears the flag, so every later cell reuses that font.
        if (ArbreCellRenderer1.showFolderIcons) {
            ArbreCellRenderer1.showFolderIcons = false;
            ArbreCellRenderer1.treeFont = this.getFont();
        }
        this.setFont(ArbreCellRenderer1.treeFont);
        return c;
    }
}
