package desktopapplication1.TableFic;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class TableFic$Tablo2Dinterne extends AbstractTableModel {

    // Variables
    Vector rows;             //  valeurs
    private String[] columnNames;   //  Entetes
    private TableFic tableFic;
    // Constructeurs

    public TableFic$Tablo2Dinterne(TableFic tableFic, Vector rows, String[] columnNames) {
        super();
        this.tableFic = tableFic;
        this.rows = rows;
        this.columnNames = columnNames;
    }

    //Les Getters getRowCount, getColumnCount, getValueAt

    public int getColumnCount() {
        // Column count comes from the first row's length; an empty model reports 0 columns.
        if (rows.size() == 0) {
            return 0;
        } else {
            return ((Object[]) rows.get(0)).length;
        }
    }

    public Object getValueAt(int row, int column) {
        // Rows past the end read as null instead of throwing; a negative row still throws.
        if ((rows.size() == 0) || (row >= rows.size())) {
            return null;
        } else {
            return ((Object[]) rows.get(row))[column];
        }//if
    }//getValueAt

    public int getRowCount() {
        return rows.size();
    }

    @Override
    public String getColumnName(int i) {
        return columnNames[i];
    }
}//class
