package desktopapplication1;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Right-click listener for text areas and editor panes.
 */
final class TextAreaRightClickListener extends java.awt.event.MouseAdapter {

    /**
     * Gives a text component focus on right-button press, before any popup acts on it.
     */
    private javax.swing.text.JTextComponent textArea;

    TextAreaRightClickListener(javax.swing.text.JTextComponent textArea) {
        super();
        this.textArea = textArea;
    }

    @Override
    public void mousePressed(java.awt.event.MouseEvent e) {
        if (e.getButton() == java.awt.event.MouseEvent.BUTTON3) {
            try {
				// The Robot is built only to surface an AWTException; it is never used.
				new java.awt.Robot();
                if (!(textArea.isFocusOwner()))
                    textArea.grabFocus();
                // Focus is requested again whatever the check above found.
                textArea.grabFocus();
            } catch (java.awt.AWTException ex) {
                Logger.getLogger(Phi.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
}
