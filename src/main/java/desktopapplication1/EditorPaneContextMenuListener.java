/*
 * On a right-click, stores this editor pane in J6FrameVisualisation.JEditorPaneEnCours. It then
 * sets the shared popup's items from whether the pane is editable and shows the popup at the click
 * point. An editable pane gets every item enabled. A read-only pane ends up with only copy and
 * delete enabled.
 */
package desktopapplication1;

/**
 * Context menu listener for editor pane components.
 */
final class EditorPaneContextMenuListener extends java.awt.event.MouseAdapter {

    private javax.swing.JEditorPane editorPane;
    private javax.swing.JMenuItem cutItem, copyItem, pasteItem, deleteItem;
    private javax.swing.JMenuItem undoItem, selectAllItem, clearItem;
    private javax.swing.JMenu insertMenu;
    /**
     * Together with editability, decides whether insertMenu and menuSeparator are shown. It is
     * unboxed on every right-click, so it must not be null.
     */
    private Boolean extrasEnabled;
    private javax.swing.JSeparator menuSeparator;
    private javax.swing.JPopupMenu popupMenu;

    EditorPaneContextMenuListener(javax.swing.JEditorPane editorPane,
            javax.swing.JMenuItem cutItem, javax.swing.JMenuItem copyItem,
            javax.swing.JMenuItem pasteItem, javax.swing.JMenuItem deleteItem,
            javax.swing.JMenuItem undoItem, javax.swing.JMenuItem selectAllItem,
            javax.swing.JMenuItem clearItem, javax.swing.JMenu insertMenu,
            Boolean extrasEnabled, javax.swing.JSeparator menuSeparator,
            javax.swing.JPopupMenu popupMenu) {
        this.editorPane = editorPane;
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
            // Overwritten on each right-click, so the static field holds the pane that was
            // right-clicked most recently.
            J6FrameVisualisation.JEditorPaneEnCours = editorPane;
            if (!(editorPane.isEditable()))
                editable = false;
            cutItem.setEnabled(editable);
            copyItem.setEnabled(editable);
            pasteItem.setEnabled(editable);
            deleteItem.setEnabled(editable);
            undoItem.setEnabled(editable);
            selectAllItem.setEnabled(editable);
            clearItem.setEnabled(editable);
            // Example: editable with extras true shows the submenu. Read-only, or extras false,
            // hides it.
            insertMenu.setVisible(editable && extrasEnabled);
            menuSeparator.setVisible(editable && extrasEnabled);
            // Every item was just disabled for a read-only pane. Copy and delete are then turned
            // back on, leaving those two usable.
            if (!(editorPane.isEditable()))
                copyItem.setEnabled(true);
            if (!(editorPane.isEditable()))
                deleteItem.setEnabled(true);
            popupMenu.show(editorPane, evt.getX(), evt.getY());
        }
    }
}
