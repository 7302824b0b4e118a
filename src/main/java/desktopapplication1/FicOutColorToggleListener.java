/*
 * Lets a left mouse press flip the frame's toggle check box and then recolour two panels to match
 * the new state.
 */
package desktopapplication1;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

    final class FicOutColorToggleListener extends MouseAdapter {
        private J4JFrameAffichageFicOut frame;

        FicOutColorToggleListener(J4JFrameAffichageFicOut frame) {
            this.frame = frame;
        }

        @Override
        public void mousePressed(MouseEvent e) {
            J4JFrameAffichageFicOut c = frame;
            // Only button 1 acts. The box is flipped first, so the colours below follow its new
            // state.
            if (e.getButton() == MouseEvent.BUTTON1) {
                c.toggleCheckBox.setSelected(!c.toggleCheckBox.isSelected());

                // Selected restores the default background and clears the highlight panel's own
                // colour. Unselected shows pale yellow with a yellow highlight.
                if (c.toggleCheckBox.isSelected()) {
                    c.mainPanel.setBackground(Glo.BOFOND);
                    c.highlightPanel.setBackground(null);
                    } else {
                    c.mainPanel.setBackground(new Color(249, 255, 170));
                    c.highlightPanel.setBackground(Color.YELLOW);

                }
            }
        }
    }
