/*
 * Paints every odd-indexed row (1, 3, 5…) with the view's shared alternate color unless it is
 * selected. Even rows and selected rows keep the default renderer's look.
 */
package desktopapplication1;

final class AlternatingRowRenderer2 extends javax.swing.DefaultListCellRenderer {

    @Override
    public java.awt.Component getListCellRendererComponent(javax.swing.JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        java.awt.Component component = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (index % 2 == 1 && !isSelected) {
            component.setBackground(DesktopApplication1View.alternateRowColor);
        }
        return component;
    }
}
