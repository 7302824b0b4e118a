/*
 * Does on mouse release what FicOutPlrKeyHandler does on key release. It records the first click
 * with a marker file, refreshes the frame for the PLR selection, and updates the pause button and
 * poste count. A right-button release also opens the master table popup with code 3. Clicks and
 * presses are overridden as empty, so all work happens on release.
 */
package desktopapplication1;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

    final class FicOutPlrMouseHandler extends MouseAdapter {
        private J4JFrameAffichageFicOut frame;

        FicOutPlrMouseHandler(J4JFrameAffichageFicOut frame) {
            this.frame = frame;
        }

        @Override
        public void mouseReleased(MouseEvent e) {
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

            c.lanceTableFicPostePLR();
            // Only the right button opens the popup. The refresh above runs for every button.
            if (e.getButton() == MouseEvent.BUTTON3) {
                c.popupJTableFicMaster(e, 3);
            }

            // Same rules as on key release: the pause button shows only with no _PAUSE_ file, one
            // selected row and an unchecked option box, and a _MAJ_ file is deleted while the
            // count is rewritten.
            if ((ch = c.cheminTableFicMasterPLR()) != null) {
                Boolean pauseOUI = Phi.fichier_existe(ch + "\\_PAUSE_");
                Integer plrSelec = c.masterPlrTable.getSelectedRows().length;
                c.pauseButton.setVisible(((pauseOUI == false) && (plrSelec == 1) && !c.optionCheckBox
                        .isSelected()));

                String majFile = c.cheminTableFicMasterPLR() + "\\_MAJ_";
                if (Phi.fichier_existe(majFile)) {
                    Phi.supprimerFichier(majFile);
                    c.tableFicPoste
                            .modifierNbPosteFicINFOTXT(c.cheminTableFicMasterPLRTout()
                                    + Glo.GH_PARCTXT);
                }
            }
        }

        /**
         * Left empty, so clicks do nothing here.
         */
        @Override
        public void mouseClicked(MouseEvent e) {
        }

        @Override
        public void mousePressed(MouseEvent e) {
        }
    }
