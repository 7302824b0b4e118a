/*
 * Selects all text of the dialog's second field when it gains focus. When it loses focus, the
 * selection collapses to position 0.
 */
package desktopapplication1;

final class SecondFieldFocusListener extends java.awt.event.FocusAdapter {
    private J3JDialogOptions options;
    SecondFieldFocusListener(J3JDialogOptions options) { super(); this.options = options; }
    @Override public void focusGained(java.awt.event.FocusEvent evt) { options.secondField.selectAll(); }
    @Override public void focusLost(java.awt.event.FocusEvent evt) { options.secondField.select(0, 0); }
}
