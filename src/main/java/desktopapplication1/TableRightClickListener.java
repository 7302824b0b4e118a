package desktopapplication1;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * Un clic droit sélectionne la ligne de la table sous la souris, sauf si elle l'est déjà.
 */
final class TableRightClickListener extends MouseAdapter {

    private JTable table;

    TableRightClickListener(JTable table) {
        this.table = table;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON3) {
            int ligne = table.rowAtPoint(e.getPoint());
            // -1 means no row is under the point. An already selected row is left alone, so a
            // multi-row selection survives the right click.
            if (ligne != -1 && !table.isRowSelected(ligne)) {
                table.setRowSelectionInterval(ligne, ligne);
            }
        }
    }
}
