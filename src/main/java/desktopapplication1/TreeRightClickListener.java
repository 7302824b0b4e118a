package desktopapplication1;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;

/**
 * Un clic droit sélectionne la ligne de l'arbre sous la souris, comme RightClickSelectListener
 * pour une liste.
 */
final class TreeRightClickListener extends MouseAdapter {

    private JTree tree;

    TreeRightClickListener(JTree tree) {
        this.tree = tree;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON3) {
            int ligne = tree.getRowForLocation(e.getX(), e.getY());
            // -1 means the point is outside any row. setSelectionRow replaces the whole selection,
            // so rows already selected are skipped to keep a multi-selection.
            if (ligne != -1 && !tree.isRowSelected(ligne)) {
                tree.setSelectionRow(ligne);
            }
        }
    }
}
