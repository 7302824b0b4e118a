/*
 * Renders list cells with the default look, then gives odd-numbered rows a shared alternate
 * background colour.
 */
package desktopapplication1;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

    // alternate colours of the rows of a list
    final class AlternatingRowRenderer extends DefaultListCellRenderer {

        @Override
        public Component getListCellRendererComponent(JList list,
                Object value, int row, boolean isSelected, boolean hasfocus) {

            Component c = super.getListCellRendererComponent(list, value, row,
                    isSelected, hasfocus);
            // Rows 1, 3, 5… get the alternate colour, and even rows keep the default. A selected
            // row keeps the selection background that the superclass set.
            if ((row % 2 == 1) && !isSelected) {
                c.setBackground(DesktopApplication1View.alternateRowColor);
            }
            return c;
        }
    }
