/*
 * On a right-click, sets the shared popup's items from whether the field is editable and shows the
 * popup at the click point. Unlike the text area and editor pane listeners, it has no clear item,
 * records no current component, and always hides the insert submenu.
 */
package desktopapplication1;

/**
 * Context menu listener for text field components.
 */
final class TextFieldContextMenuListener extends java.awt.event.MouseAdapter {

    private javax.swing.JTextField textField;
    private javax.swing.JMenuItem cutItem, copyItem, pasteItem, deleteItem;
    private javax.swing.JMenuItem undoItem, selectAllItem;
    private javax.swing.JMenu insertMenu;
    private javax.swing.JSeparator menuSeparator;
    private javax.swing.JPopupMenu popupMenu;

    TextFieldContextMenuListener(javax.swing.JTextField textField,
            javax.swing.JMenuItem cutItem, javax.swing.JMenuItem copyItem,
            javax.swing.JMenuItem pasteItem, javax.swing.JMenuItem deleteItem,
            javax.swing.JMenuItem undoItem, javax.swing.JMenuItem selectAllItem,
            javax.swing.JMenu insertMenu, javax.swing.JSeparator menuSeparator,
            javax.swing.JPopupMenu popupMenu) {
        this.textField = textField;
        this.cutItem = cutItem;
        this.copyItem = copyItem;
        this.pasteItem = pasteItem;
        this.deleteItem = deleteItem;
        this.undoItem = undoItem;
        this.selectAllItem = selectAllItem;
        this.insertMenu = insertMenu;
        this.menuSeparator = menuSeparator;
        this.popupMenu = popupMenu;
    }

    @Override
    public void mouseClicked(java.awt.event.MouseEvent evt) {

        // Starts true and flips to false only for a read-only field.
        Boolean editable = true;

        if (javax.swing.SwingUtilities.isRightMouseButton(evt)) {
            if (!textField.isEditable())
                editable = false;
            cutItem.setEnabled(editable);
            copyItem.setEnabled(editable);
            pasteItem.setEnabled(editable);
            deleteItem.setEnabled(editable);
            undoItem.setEnabled(editable);
            selectAllItem.setEnabled(editable);
            // The insert submenu and separator are hidden for every text field, editable or not.
            insertMenu.setVisible(false);
            menuSeparator.setVisible(false);
            // All items were just disabled for a read-only field. Copy and delete are switched
            // back on, so only those two remain usable.
            if (!textField.isEditable())
                copyItem.setEnabled(true);
            if (!textField.isEditable())
                deleteItem.setEnabled(true);
            popupMenu.show(textField, evt.getX(), evt.getY());
        }
    }
}
