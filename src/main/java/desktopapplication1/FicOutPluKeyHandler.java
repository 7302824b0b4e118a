/*
 * Handles keys for the PLU side of the frame. Releasing the up or down arrow refreshes the frame
 * and reloads the poste table for PLU. Typing Delete, Backspace or Ctrl+X removes the selected PLU
 * task.
 */
package desktopapplication1;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

    final class FicOutPluKeyHandler extends KeyAdapter {
        private J4JFrameAffichageFicOut frame;

        FicOutPluKeyHandler(J4JFrameAffichageFicOut frame) {
            this.frame = frame;
        }

        @Override
        public void keyReleased(KeyEvent e) {
            J4JFrameAffichageFicOut c = frame;
            int touche = e.getKeyCode();

            // Other released keys do nothing. Unlike the PLR handler, there is no pause or _MAJ_
            // step.
            if (touche == KeyEvent.VK_UP || touche == KeyEvent.VK_DOWN) {

                // Uses the same first-click marker file as the PLR handlers.
                if (!Phi.fichier_existe(JJ.user.rep() + "\\FirstPLRClickOK")) {
                    Phi.creer_fichier(JJ.user.rep() + "\\FirstPLRClickOK", "");
                }

                c.premier = false;

                c.choisirleGifRun();
                c.toggleCheckBox.setSelected(true);
                c.mainPanel.setBackground(Glo.BOFOND);
                c.highlightPanel.setBackground(null);

                c.lanceTableFicPostePLU();
            }
        }

        @Override
        public void keyTyped(KeyEvent event) {
            J4JFrameAffichageFicOut m = frame;
            char keyTyped = event.getKeyChar();
            // Applies the same character test as the PLR key handler, but removes a PLU task.
            if ((keyTyped == KeyEvent.VK_DELETE) || // DELETE
                    (keyTyped == KeyEvent.VK_BACK_SPACE) || // BACKSPACE
                    (keyTyped == '\u0018')) {
                // CTRL X  
                m.supprimerTachePlu();
            }
        }
    }
