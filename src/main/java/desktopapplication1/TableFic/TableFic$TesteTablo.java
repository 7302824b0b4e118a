package desktopapplication1.TableFic;

import desktopapplication1.Phi;

import javax.swing.table.AbstractTableModel;

/**
 * Table model whose getters all throw; only the constructor, which sets joker, does any work.
 */
public class TableFic$TesteTablo extends AbstractTableModel {

    private String fichier = "";
    private String nombreIv = "";
    private Boolean joker = true;
    private TableFic tableFic;

    public int getRowCount() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int getColumnCount() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public TableFic$TesteTablo(TableFic tableFic, String fic, String silimite) {
        this.tableFic = tableFic;
        this.fichier = fic;
        this.nombreIv = silimite;
        String[] tab = Phi.fichier2texte(fichier);
        // A missing or empty file leaves joker true.
        if ((tab == null) || (tab.length == 0)) {
            return;
        }

        // Compte les lignes différentes de la première et compare à la limite
        String ancienIV = tab[0];
        // Counts the first line plus every line that differs from it, not distinct values, e.g.
        // lines A,B,A,B give 3.
        Integer nutip = 1;
        for (int i = 1; i < tab.length; i++) {
            if (!ancienIV.contentEquals(tab[i])) {
                nutip++;
            }
        }
        // joker is true when that count is within the limit, e.g. limit "3" with lines A,B,A,B
        // gives true.
        joker = nutip <= Phi.String2Integer(silimite);
    }// TesteTablo

}
