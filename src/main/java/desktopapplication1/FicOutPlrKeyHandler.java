/*
 * Handles keys for the PLR side of the frame. Any key release refreshes the frame, and typing
 * Delete, Backspace or Ctrl+X removes the selected PLR task. A release creates a marker file in
 * the user directory once and clears the frame's premier flag. It then resets the panels to the
 * selected look and reloads the poste table for PLR. Finally it updates the pause button and the
 * poste count from files in the selected master folder.
 */
package desktopapplication1;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

    final class FicOutPlrKeyHandler extends KeyAdapter {
        private J4JFrameAffichageFicOut frame;

        FicOutPlrKeyHandler(J4JFrameAffichageFicOut frame) {
            this.frame = frame;
        }

        @Override
        public void keyReleased(KeyEvent e) {
            J4JFrameAffichageFicOut c = frame;

            String ch;

            // marker file recording the first PLR click
            if (!Phi.fichier_existe(JJ.user.rep() + "\\FirstPLRClickOK")) {
                Phi.creer_fichier(JJ.user.rep() + "\\FirstPLRClickOK", "");
            }

            c.premier = false;

            c.choisirleGifRun();
            c.toggleCheckBox.setSelected(true);
            c.mainPanel.setBackground(Glo.BOFOND);
            c.highlightPanel.setBackground(null);

            // The reload runs before the pause check below, which reads the current selection of
            // masterPlrTable.
            c.lanceTableFicPostePLR();

            // When cheminTableFicMasterPLR returns null, the pause button and the poste count are
            // left unchanged.
            if ((ch = c.cheminTableFicMasterPLR()) != null) {
                Boolean pauseOUI = Phi.fichier_existe(ch + "\\_PAUSE_");
                Integer plrSelec = c.masterPlrTable.getSelectedRows().length;
                // The pause button shows only when no _PAUSE_ file exists in that folder, exactly
                // one row is selected and the option box is unchecked. For example, two selected
                // rows hide it.
                c.pauseButton.setVisible(((pauseOUI == false) && (plrSelec == 1) && !c.optionCheckBox
                        .isSelected()));

                String majFile = c.cheminTableFicMasterPLR() + "\\_MAJ_";
                // A _MAJ_ file is consumed once: it is deleted, and the poste count is rewritten
                // into the GH_PARCTXT file of the master folder.
                if (Phi.fichier_existe(majFile)) {
                    Phi.supprimerFichier(majFile);
                    c.tableFicPoste
                            .modifierNbPosteFicINFOTXT(c.cheminTableFicMasterPLRTout()
                                    + Glo.GH_PARCTXT);
                }
            }
        }

        @Override
        public void keyTyped(KeyEvent e) {
            J4JFrameAffichageFicOut m = frame;
            char keyTyped = e.getKeyChar();
            // KeyEvent.VK_DELETE and VK_BACK_SPACE equal the characters 127 and 8 that key-typed
            // events deliver for those keys.
            if ((keyTyped == KeyEvent.VK_DELETE) || // DELETE
                    (keyTyped == KeyEvent.VK_BACK_SPACE) || // BACKSPACE
                    (keyTyped == '\u0018')) {
                // CTRL X  
                m.supprimerTachePlr();
            }
        }
    }
