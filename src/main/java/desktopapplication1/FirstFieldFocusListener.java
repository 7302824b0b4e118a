/*
 * Selects all text of the dialog's first field when it gains focus. When it loses focus, the
 * selection collapses to position 0.
 */
package desktopapplication1;

final class FirstFieldFocusListener extends java.awt.event.FocusAdapter {
    private J3JDialogOptions options;
    FirstFieldFocusListener(J3JDialogOptions options) { super(); this.options = options; }
    @Override public void focusGained(java.awt.event.FocusEvent evt) { options.firstField.selectAll(); }
    @Override public void focusLost(java.awt.event.FocusEvent evt) { options.firstField.select(0, 0); }
}
