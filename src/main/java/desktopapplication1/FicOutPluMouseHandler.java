/*
 * On every mouse release, records the first click with the marker file and resets the panels. It
 * then reloads the poste table for PLU, and a right-button release also opens the master popup
 * with code 1. Clicks and presses do nothing.
 */
package desktopapplication1;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

    final class FicOutPluMouseHandler extends MouseAdapter {
        private J4JFrameAffichageFicOut frame;

        FicOutPluMouseHandler(J4JFrameAffichageFicOut frame) {
            this.frame = frame;
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            J4JFrameAffichageFicOut c = frame;
            if (!Phi.fichier_existe(JJ.user.rep() + "\\FirstPLRClickOK")) {
                Phi.creer_fichier(JJ.user.rep() + "\\FirstPLRClickOK", "");
            }

            c.premier = false;

            c.choisirleGifRun();
            c.toggleCheckBox.setSelected(true);
            c.mainPanel.setBackground(Glo.BOFOND);
            c.highlightPanel.setBackground(null);

            c.lanceTableFicPostePLU();
            // This handler passes popup code 1, where the PLR handler passes 3.
            if (e.getButton() == MouseEvent.BUTTON3) {
                c.popupJTableFicMaster(e, 1);
            }
        }

        @Override
        public void mouseClicked(MouseEvent e) {
        }

        @Override
        public void mousePressed(MouseEvent e) {
        }
    }
