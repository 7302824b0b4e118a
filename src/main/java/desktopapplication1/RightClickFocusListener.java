/*
 * Mouse listener that gives its text field keyboard focus whenever the right mouse button
 * (BUTTON3) is pressed; presses of other buttons are ignored.
 */
package desktopapplication1;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTextField;

final class RightClickFocusListener extends MouseAdapter {

    private JTextField textField;

    RightClickFocusListener(JTextField textField) {
        this.textField = textField;
    }

    @Override
    public void mousePressed(MouseEvent mouseEvent) {
        if (mouseEvent.getButton() == MouseEvent.BUTTON3) {
            try {
                // Constructing a Robot throws AWTException when the platform does not allow
                // low-level input control; in that case the focus calls below are skipped and the
                // error is logged.
                Robot robot = new Robot();

                if (!this.textField.isFocusOwner()) {
                    this.textField.grabFocus();
                }
                this.textField.grabFocus();

            } catch (AWTException awtException) {
                Logger.getLogger(Phi.class.getName()).log(Level.SEVERE, null, awtException);
            }
        }
    }
}
