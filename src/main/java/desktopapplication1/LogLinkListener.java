/*
 * Handles clicks on links in the log report frame. A clicked link either names a log file to show
 * or, when no file exists at that path, names a colour filter to apply to the report. The link URL
 * has Glo.FILE_5S removed and is joined to the frame's nomFichierDebut() to form the file path. A
 * number at the start of the path's last segment picks a zero-based poste index. All work is done
 * on the frame given at construction, whose fields and methods are read and changed directly.
 */
package desktopapplication1;

import java.awt.Color;
import java.util.regex.Pattern;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class LogLinkListener implements HyperlinkListener {
        private J4JFrameAffichageFicOut logFrame;

    LogLinkListener(J4JFrameAffichageFicOut logFrame) {
        this.logFrame = logFrame;
    }

        public void hyperlinkUpdate(HyperlinkEvent e) {
          J4JFrameAffichageFicOut logFrameFenetreParConfig = logFrame;
          HyperlinkEvent ev = e;
          J4JFrameAffichageFicOut l_frame = logFrameFenetreParConfig;
          // Only ACTIVATED events act; hover enter and exit events are ignored.
          if (ev.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
              String tab = ev.getURL().toString();
              String cname = l_frame.nomFichierDebut() + tab.replace(Glo.FILE_5S, "");
              String[] nomavant = cname.split( Pattern.quote(Glo.SEP) );
              String nomapres = "";
              // Stays 0 when the segment is not a number, so the first poste is shown. Example: a
              // last segment "3_x" gives "3", so numeroPoste becomes 2.
              Integer numeroPoste = 0;
              if ( nomavant != null ) {
                  if ( nomavant.length > 0 ) {
                      nomapres = nomavant[nomavant.length-1];
                  }
              }
              nomavant = nomapres.split( "_" );
              if ( nomavant != null ) {
                  if ( nomavant.length > 0 ) {
                      nomapres = nomavant[0];
                  }
              }
              if ( Phi.estUnNombre( nomapres ) ) {
                  numeroPoste = Phi.String2Integer( nomapres )-1;
              }
              // A link with no file on disk is either one of seven colour names, which switches
              // the report filter, or a log that has not been written yet, which is created here.
              if (! Phi.fichier_existe(cname)) {
                  String sablier = tab.replace(Glo.FILE_5S, "");
                  if (sablier.contentEquals(Glo.STRING_BLANC) || sablier.contentEquals(Glo.STRING_JAUNE) ||
                      sablier.contentEquals(Glo.STRING_ROUGE) || sablier.contentEquals(Glo.STRING_ORANGE) ||
                      sablier.contentEquals(Glo.STRING_VERT) || sablier.contentEquals(Glo.STRING_BLEU) ||
                      sablier.contentEquals(Glo.STRING_ATTENTE)) {
                      l_frame.filtreCouleur = sablier;
                      // Jaune and orange also keep white, and orange hides the filter label.
                      Color couleur = Color.WHITE;// pour BLANC
                      if (l_frame.filtreCouleur.contentEquals(Glo.STRING_BLEU)) {
                          couleur = Color.BLUE;
                      }
                      if (l_frame.filtreCouleur.contentEquals(Glo.STRING_VERT)) {
                          couleur = new Color( 0, 153, 102);
                      }
                      if (l_frame.filtreCouleur.contentEquals(Glo.STRING_ATTENTE)) {
                          couleur = Color.GRAY;
                      }
                      if (l_frame.filtreCouleur.contentEquals(Glo.STRING_ROUGE)) {
                          couleur = Color.RED;
                      }
                      l_frame.filtreLabel.setForeground(couleur);
                      l_frame.filtreLabel.setVisible( !l_frame.filtreCouleur.contentEquals(Glo.STRING_ORANGE) );
                      // The previous report is cleared so that the rebuild uses only the new
                      // filter; the method then returns without opening any log.
                      l_frame.oldRapport.clear();
                      l_frame.creerRapportSansBrowser(false);
                      Phi.monterAscenseur( l_frame.rapportScrollPane);
                      return;
                  } else {
                      // The per-file log is created only once tableFicPoste.allLogFileTexte is
                      // loaded; otherwise the user gets a message and nothing else changes.
                      if (l_frame.tableFicPoste.allLogFileTexte == null) {
                          Phi.msgbox(l_frame, "Désolé, mais le fichier de log n'est pas encore disponible...");
                          return;
                      }
                      l_frame.tableFicPoste.createAllLogOneFile( cname );
                  }
              }

              // A master table version of 0 shows the log by poste index; any other version opens
              // the file path itself.
              if (l_frame.tableFicPoste.tableFicMaster.getVersion().intValue() == 0) {
                  l_frame.afficherLogPoste(numeroPoste);
              } else {
                  l_frame.afficherLogFichier(cname);
              }

              l_frame.boutonLog.setSelected( true );
              l_frame.cacherLOG();
          }
        }
    } // LogLinkListener
