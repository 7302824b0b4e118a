/*
 * On any mouse click, recolours the frame's main and highlight panels to match the toggle check
 * box, without changing the box.
 */
package desktopapplication1;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

    final class FicOutMouseClickToggle extends MouseAdapter {
        private J4JFrameAffichageFicOut frame;

        FicOutMouseClickToggle(J4JFrameAffichageFicOut frame) {
            this.frame = frame;
        }

        @Override
        public void mouseClicked(MouseEvent evt) {
            J4JFrameAffichageFicOut c = frame;

            // Uses the same two colour schemes as FicOutColorToggleListener: default background
            // and no highlight colour when selected, pale yellow and yellow when not.
            if (c.toggleCheckBox.isSelected()) {
                c.mainPanel.setBackground(Glo.BOFOND);
                c.highlightPanel.setBackground(null);
                } else {
                c.mainPanel.setBackground(new Color(249, 255, 170));
                c.highlightPanel.setBackground(Color.YELLOW);
            }
        }
    }
