/*
 * On a right-click, stores this text area in J6FrameVisualisation.jTextAreaEnCours. It then sets
 * the shared popup's items from whether the area is editable and shows the popup at the click
 * point. An editable area gets every item enabled. A read-only area keeps only copy and delete.
 */
package desktopapplication1;

/**
 * Context menu listener for text area components.
 */
final class TextAreaContextMenuListener extends java.awt.event.MouseAdapter {

    private javax.swing.JTextArea textArea;
    private javax.swing.JMenuItem cutItem, copyItem, pasteItem, deleteItem;
    private javax.swing.JMenuItem undoItem, selectAllItem, clearItem;
    private javax.swing.JMenu insertMenu;
    /**
     * Combined with editability to decide whether insertMenu and menuSeparator appear. It is
     * unboxed on each right-click, so null is not allowed.
     */
    private Boolean extrasEnabled;
    private javax.swing.JSeparator menuSeparator;
    private javax.swing.JPopupMenu popupMenu;

    TextAreaContextMenuListener(javax.swing.JTextArea textArea,
            javax.swing.JMenuItem cutItem, javax.swing.JMenuItem copyItem,
            javax.swing.JMenuItem pasteItem, javax.swing.JMenuItem deleteItem,
            javax.swing.JMenuItem undoItem, javax.swing.JMenuItem selectAllItem,
            javax.swing.JMenuItem clearItem, javax.swing.JMenu insertMenu,
            Boolean extrasEnabled, javax.swing.JSeparator menuSeparator,
            javax.swing.JPopupMenu popupMenu) {
        this.textArea = textArea;
        this.cutItem = cutItem;
        this.copyItem = copyItem;
        this.pasteItem = pasteItem;
        this.deleteItem = deleteItem;
        this.undoItem = undoItem;
        this.selectAllItem = selectAllItem;
        this.clearItem = clearItem;
        this.insertMenu = insertMenu;
        this.extrasEnabled = extrasEnabled;
        this.menuSeparator = menuSeparator;
        this.popupMenu = popupMenu;
    }

    @Override
    public void mouseClicked(java.awt.event.MouseEvent evt) {

        Boolean editable = true;

        if (javax.swing.SwingUtilities.isRightMouseButton(evt)) {
            // Replaced on every right-click, so the static field tracks the text area
            // right-clicked last.
            J6FrameVisualisation.jTextAreaEnCours = textArea;
            if (!(textArea.isEditable()))
                editable = false;
            cutItem.setEnabled(editable);
            copyItem.setEnabled(editable);
            pasteItem.setEnabled(editable);
            deleteItem.setEnabled(editable);
            undoItem.setEnabled(editable);
            selectAllItem.setEnabled(editable);
            clearItem.setEnabled(editable);
            // Example: editable with extras true shows the submenu and separator. A read-only
            // area, or extras false, hides both.
            insertMenu.setVisible(editable && extrasEnabled);
            menuSeparator.setVisible(editable && extrasEnabled);
            // A read-only area had all items disabled above. Re-enabling copy and delete leaves
            // just those two usable.
            if (!(textArea.isEditable()))
                copyItem.setEnabled(true);
            if (!(textArea.isEditable()))
                deleteItem.setEnabled(true);
            popupMenu.show(textArea, evt.getX(), evt.getY());
        }
    }
}
