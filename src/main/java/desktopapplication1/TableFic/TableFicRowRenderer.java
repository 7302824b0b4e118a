/*
 * Paints master-table cells with alternating row colors and a blue dynamic font in the group
 * column when it holds "*". It also applies pause and stop markers read from the type column and
 * right-aligns the numeric columns. The selection color is set last, so it overrides all the
 * others.
 */
package desktopapplication1.TableFic;

import desktopapplication1.Glo;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class TableFicRowRenderer extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(
            JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        // The superclass call resets the component for this cell, so each cell starts again from
        // the table's font.
        Component c = super.getTableCellRendererComponent
                (table, value, isSelected, hasFocus, row, column);
        // Alternate background color
        // row starts with 0;
        if (row % 2 == 1) {
            c.setBackground(TableFicMaster.greyColor);
        } else {
            c.setBackground(TableFicMaster.backgroundColor);
        }
        // Black is set explicitly because the same component paints every cell.
        c.setForeground(Color.BLACK);
        // in a dynamic task, write in BLUE
        if (table.getValueAt(row, Glo.em1colGroupe).toString().contains("*") && column == Glo.em1colGroupe) {
            c.setFont(TableFicMaster.fontDynamic);
            c.setForeground(Color.BLUE);
        }

        // in case of a pause.
        if ((table.getValueAt(row, 0).toString()).contentEquals(TableFicMaster.pauseTag)) {
            // Columns 0 and 6 get the smaller pause font; the other columns get the full one.
            if (column != 0 && column != 6) {
                c.setFont(TableFicMaster.fontPAUSE);
            } else {
                c.setFont(TableFicMaster.fontPAUSEPetite);
            }
        } else {
            // The green-orange tag is tested first, so its rows get orange from column 7 on and
            // green before it, rather than one plain color.
            if (table.getValueAt(row, Glo.em1colType).toString().contains(TableFicMaster.stopGreenOrangeTag)) {
                if (column >= 7) {
                    c.setBackground(TableFicMaster.orangeColor);
                } else {
                    c.setBackground(TableFicMaster.greenColor);
                }
            } else if (table.getValueAt(row, Glo.em1colType).toString().contains(TableFicMaster.stopGreenTag)) {
                c.setBackground(TableFicMaster.greenColor);
            } else if (table.getValueAt(row, Glo.em1colType).toString().contains(TableFicMaster.stopOrangeTag)) {
                c.setBackground(TableFicMaster.orangeColor);
            }
            // A type ending with jourSansFinTag uses the pause font, in column 0 only.
            if (table.getValueAt(row, Glo.em1colType).toString().endsWith(TableFicMaster.jourSansFinTag) && column == 0) {
                c.setFont(TableFicMaster.fontPAUSE);
            }
        }
        // alignment 2 = left, 4 = right (numeric columns)
        if (column != Glo.em1colNbS && column != Glo.em1colNbOK &&
                column != Glo.em1colNBEC && column != Glo.em1colNBKO &&
                column != Glo.em1colToutesLes) {
            setHorizontalAlignment(2);
        } else {
            setHorizontalAlignment(4);
        }
        // color the current row selected.
        if (isSelected) {
            c.setBackground(TableFicMaster.COLORSELEC);
        }
        return c;
    }
}
