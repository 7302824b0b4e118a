/*
 * On mouse release over the poste file table, either opens the file in the selected row for
 * editing, or selects that row and, for the right button, shows its popup.
 */
package desktopapplication1;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

    final class FicPosteDoubleClickHandler extends MouseAdapter {
        private J4JFrameAffichageFicOut frame;

        FicPosteDoubleClickHandler(J4JFrameAffichageFicOut frame) {
            this.frame = frame;
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            J4JFrameAffichageFicOut c = frame;
            // A double click opens the file only when Glo.pcPourDe() is true. Otherwise, or on a
            // single click, control falls through to row selection.
            if (e.getClickCount() == 2) {
                if (Glo.pcPourDe() == true) {
                    Phi
                            .editer_fichier(c.tableFicPoste.nomFichierDansLigne(c.ficPosteTable
                                    .getSelectedRow()), "coucou", "coucou");
                    return;
                }
            }

            // getSelectedRow returns -1 when nothing is selected, and that value is passed on as
            // is.
            c.selectFicPosteRow(c.ficPosteTable.getSelectedRow());
            if (e.getButton() == MouseEvent.BUTTON3) {
                c.popupJTableFicPoste(e, 2);
            }
        }

        @Override
        public void mouseClicked(MouseEvent e) {
        }

        @Override
        public void mousePressed(MouseEvent e) {
        }

        @Override
        public void mouseExited(MouseEvent e) {
        }
    }
