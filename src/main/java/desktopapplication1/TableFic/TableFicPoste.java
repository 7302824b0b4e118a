/*
 * Keeps a table of output files for the activity selected in a TableFicMaster: one row per poste,
 * rows for the GH_MASTER files and, when Glo.pcPourDe() holds, rows for the .bat, PARC and INFO
 * files. recommencer clears the table and initSuiteFichiers fills it. run then rereads each
 * poste's last output line, either from the shared AllLog file when it exists or from the poste
 * file under rLog. It sorts each poste into OK, KO or in progress, and writes those counts back to
 * the master row and to a progress file. The loop sleeps between passes for a time read from a
 * combo box. In a PLR directory the end tests at the loop head are ignored.
 */
package desktopapplication1.TableFic;

import desktopapplication1.Glo;
import desktopapplication1.JJ;
import desktopapplication1.Phi;

import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.SwingConstants;

public class TableFicPoste extends TableFic {

    /**
     * Only the second constructor sets this field. initSuiteFichiers, ajouterFichiersPostes and
     * run all use it.
     */
    public TableFicMaster tableFicMaster;

    public String nomFicMaster;
    public String nomFicAction;
    public String rLog;
    /**
     * Row of the master table. run reads its type and NbS columns and writes the counters back to
     * it, so it must be set before run starts.
     */
    public Integer maLigneSelecFicMaster;
    /**
     * Pass counter for run, incremented at the head of each pass; from the default 2, the first
     * pass leaves it at 3. If set to 0 before run, the progress calls guarded by uneFois are
     * skipped. It is then 1 after the first pass, so that pass does not sleep and the loop ends.
     */
    public Integer uneFoisLeThread = 2;
    /**
     * Number of GH_MASTERi rows added by the last call to ajouterFichiersSpecifiquesGHMASTERi.
     */
    public Integer nbrProcess = 0;

    // Fichier AllLog regroupant les sorties des postes, et son contenu s'il existe
    public String allLogFileName = "";
    /**
     * Filled by run when the AllLog file exists. While it is non-null, run and createAllLogOneFile
     * take poste lines from it instead of from each poste file.
     */
    public String[] allLogFileTexte = null;

    /**
     * tableFicMaster stays null here until a caller assigns it. initSuiteFichiers and run both
     * dereference it.
     */
    public TableFicPoste(String lib, String fileMaster, JTable jt_, String[] WtitreColonne_, Integer WlargeurColonnes_, Integer Wjtable_) {
        super(lib, fileMaster, jt_, WtitreColonne_, WlargeurColonnes_, Wjtable_, true);
        initSuite(lib, fileMaster, WtitreColonne_, Wjtable_);
    }

    public TableFicPoste(String lib, String fileMaster, JTable jt_, String[] WtitreColonne_, Integer WlargeurColonnes_, Integer Wjtable_,
            TableFicMaster tableFicMaster_) {
        super(lib, fileMaster, jt_, WtitreColonne_, WlargeurColonnes_, Wjtable_, true);
        initSuite(lib, fileMaster, WtitreColonne_, Wjtable_);
        tableFicMaster = tableFicMaster_;
    }

    /**
     * Resets the names and rows through recommencer. Then it sets the widths of the Fichiers, N
     * and Lignes columns and right-aligns Lignes, which holds line counts.
     */
    public void initSuite(String lib, String fileMaster, String[] WtitreColonne_, Integer Wjtable_) {
        recommencer(lib, fileMaster);
        fixerTailleColonne(Glo.ep1colFichiers, 200);
        fixerTailleColonne(Glo.ep1colN, Glo.tailleColNombre + 20);
        fixerTailleColonne(Glo.ep1colLignes, 50);
        alignerColonne(Glo.ep1colLignes, SwingConstants.RIGHT);
    }

    public void initSuiteFichiers() {
        // Takes the row position from the master before the rows are rebuilt, so allerLigne can
        // return to it afterwards.
        laLigneSelec = tableFicMaster.getLigneSelecPoste();
        ajouterFichiersPostes();
        ajouterFichiersSpecifiques();
        allerLigne(laLigneSelec);
        // N and Lignes hold numbers as text, so they are made to sort by numeric value.
        ColonnesTriablesEnNombre(Glo.ep1colN);
        ColonnesTriablesEnNombre(Glo.ep1colLignes);
    }

    public void recommencer(String lib, String fileMaster) {
        nomFicMaster = fileMaster;
        // nomFicAction is the prefix of every output file name built below. rLog is the directory
        // run reads poste files from.
        nomFicAction = getFicAction(nomFicMaster);
        rLog = rep;
        vider();
    }

    public void ajouterFichiersPostes() {
        // On teste si cette activité relève d'un POSTE LOCAL (dans ce cas pas de FichiersPoste)
        String[] ChampsActionVersion;
        ChampsActionVersion = tableFicMaster.getChampsViaInfo(nomFicMaster);
        // With no info fields for this activity, no poste rows are added.
        if (ChampsActionVersion == null) {
            return;
        }
        if (ChampsActionVersion[Glo.CHtexteAction].contentEquals(Glo.TYPE_BATLOCAL_SYNCHRO)) {
            return; // Les Postes n'existeront pas
        }

        String[] ps = getPostesViaFicMaster(nomFicMaster);
        if (ps == null) {
            return;
        } else {
            // en version 0, chaque fichier de sortie porte le numéro du poste
            Boolean uneVersion = (tableFicMaster.getVersion() == 0);
            // Outside version 0 the number stays 0 for every poste. In version 0 the third poste,
            // PC7, gives nomFicAction + "3_PC7.txt".
            Integer LaVersion = 0;
            for (int i = 0; i < ps.length; i++) {
                if (uneVersion) {
                    LaVersion = i + 1;
                }
                String FichierSortie = nomFicAction + LaVersion + "_" + ps[i] + ".txt";
                // Each row starts with line count "0" and status Glo.EN_ATTENTE until run reads
                // that poste's output.
                ajouterLigne(new String[]{nbl1() + "", FichierSortie, nomFichierPosteDansCol(FichierSortie),
                    "0", Glo.EN_ATTENTE, ""});
            }

        }
    }

    public void ajouterFichiersSpecifiques() {
        String nomRepMaster = nomFicAction;
        // GH_MASTERi rows come first, then GH_MASTER, then the UNE_FOIS files when Glo.pcPourDe()
        // is true.
        ajouterFichiersSpecifiquesGHMASTERi();
        ajouterFichierSpecifique(nomRepMaster + Glo.GH_MASTER + ".txt", "", 0);
        // on ajoute UNE_FOIS (le .bat, le GH_PARC.txt et le GH_INFO.txt) en colonne "sorties".
        if (Glo.pcPourDe()) {
            ajouterFichierSpecifique(nomRepMaster + ".bat.bat", Glo.UNE_FOIS, 0);
        }
        if (Glo.pcPourDe()) {
            ajouterFichierSpecifique(nomRepMaster + Glo.GH_PARCTXT, Glo.UNE_FOIS, 0);
        }
        if (Glo.pcPourDe()) {
            ajouterFichierSpecifique(nomRepMaster + Glo.GH_INFOTXT, Glo.UNE_FOIS, 0);
        }

    }

    public void ajouterFichiersSpecifiquesGHMASTERi() {
        String nomRepMaster = nomFicAction;
        String[] ChampsActionVersion;
        ChampsActionVersion = tableFicMaster.getChampsViaInfo(nomFicMaster);

        if (ChampsActionVersion == null) {
            return;
        }

        // The poste count caps the process count: with 3 postes and 5 processes, only GH_MASTER1
        // to GH_MASTER3 are added.
        Integer nbPoste = Phi.String2Integer(ChampsActionVersion[Glo.CHnbPoste]);
        ChampsActionVersion = tableFicMaster.getChampsViaInfo(nomFicMaster);
        nbrProcess = 0;
        // The process field is optional; an info line too short to hold it gives no GH_MASTERi
        // rows.
        if (Glo.CHnbProcessus < ChampsActionVersion.length) {
            nbrProcess = Phi.String2Integer(ChampsActionVersion[Glo.CHnbProcessus]);
        }

        if (nbPoste < nbrProcess) {
            nbrProcess = nbPoste;
        }
        if (nbrProcess == 1) {
            nbrProcess = 0;  // on ne créé des fichiers GH_MASTERi.txt que si nbrProcess>=2
        }
        for (int i = 1; i <= nbrProcess; i++) {
            ajouterFichierSpecifique(nomRepMaster + Glo.GH_MASTER + i + ".txt", "", i);
        }
    }

    public void ajouterFichierSpecifique(String FichierSortie, String sorties, Integer numeroProcessus) {
        String[] texte;
        String colonneFichier;

        // A missing file is treated as one empty line, so its row shows count "1 " and an empty
        // last line.
        texte = Phi.fichier2texte(rep + FichierSortie);
        if (texte == null) {
            texte = new String[]{""};
        }
        String dernierElement = "";
        if (texte.length != 0) {
            dernierElement = texte[texte.length - 1];
        }
        // GH_MASTER.txt is labelled Glo.CONSOLE, and a numbered process file is labelled
        // "Processus n°i"; both drop the sorties text.
        if (FichierSortie.endsWith("GH_MASTER.txt")) {
            colonneFichier = Glo.CONSOLE;
            sorties = "";
        } else {
            colonneFichier = nomFichierDansCol(FichierSortie);
        }
        if (numeroProcessus != 0) {
            sorties = "";
            colonneFichier = "" + "Processus n°" + numeroProcessus;
        }

        // The line count carries a trailing space, the same format run writes into the Lignes
        // column.
        ajouterLigne(new String[]{nbl1(), FichierSortie, colonneFichier,
            texte.length + " ", dernierElement, sorties});
    }

    public String nomFichierPosteDansCol(String nomFichier) {
        // Takes the text between the first and second underscore of the end part and drops .txt;
        // for example, an end part "3_PC7.txt" gives "PC7".
        return getFinFichier(nomFichier).split("_")[1].replaceFirst(".txt", "");
    }

    public String nomFichierDansCol(String nomFichier) {
        // Drops the first character of the end part returned by getFinFichier.
        return getFinFichier(nomFichier).substring(1);
    }

    public String nomFichierDansLigne(Integer ligne) {
        // The key column holds the output file name stored when the row was added.
        String nomFicPLR = (String) jTableFic.getValueAt(ligne, Glo.ep1colClef);
        return calculerRepPLouLOG(nomFicPLR);
    }

    // Réécrit le fichier INFO ; au-delà de 12 lignes, le champ nbPoste reçoit le nombre de lignes du fichier PARC.
    public void modifierNbPosteFicINFOTXT(String ficPARCTXT) {

        String[] texte = Phi.fichier2texte(ficPARCTXT);
        String ficINFOTXT;
        // The INFO path is the PARC path with its first GH_PARCTXT replaced by GH_INFOTXT. Nothing
        // is written when that file does not exist.
        if (!(Phi.fichier_existe(ficINFOTXT = ficPARCTXT.replaceFirst(Glo.GH_PARCTXT, Glo.GH_INFOTXT)))) {
            return;
        }
        String[] texteINFOTXT;
        if ((texteINFOTXT = Phi.fichier2texte(ficINFOTXT)).length > 12) {
            // The value keeps a fixed 12 before the semicolon and puts the PARC line count after
            // it; a 40-line PARC ends the field with ";40".
            texteINFOTXT[Glo.CHnbPoste] = "nbPoste=          12   ;" + texte.length;
        }
        // The INFO file is rewritten even when it has 12 lines or fewer and its content did not
        // change.
        Phi.creer_fichier(ficINFOTXT, texteINFOTXT);
    }

    @Override
    public void run() {
        // répertoire PLR : la surveillance ne s'arrête pas quand tous les postes ont fini
        Boolean PingPourVerifierLesPostesFIN_OU_TRANSFERTINSTALL;
        // True only when rep ends with Glo.REP_PLR followed by two backslashes. In that mode the
        // end tests at the loop head and the FIN_CMD shortcut in the row scan are skipped.
        PingPourVerifierLesPostesFIN_OU_TRANSFERTINSTALL = (rep.substring(rep.length() -
                Glo.REP_PLR.length() - 2, rep.length()).contains(Glo.REP_PLR + "\\\\"));

        // Cleared at start so that an earlier stop does not end this run; setting it to true stops
        // both the row scan and the loop.
        stopThread = false;
        String[] ps = getPostesViaFicMaster(nomFicMaster);
        if (ps == null) {
            return;
        }
        Integer nbPoste;
        nbPoste = ps.length;
        Integer nbSortiesOK = 0;
        Integer nbSortiesKO = 0;
        Integer nbEnCours = 0;
        // Holds the output lines of the last row read during the scan; the REV recount after the
        // scan uses these lines.
        String[] SortiesCourantes = new String[]{""};
        // Assumed row height in pixels, used to turn the scroll position into the first visible
        // row.
        Integer js4HauteurLigne = 16;
        // Counts passes. Pass 1, and every pass where this counter modulo N equals 1, scans all
        // rows and updates the master.
        Integer plusUnPourEviterLeZeroSars = 0;
        // True when the master row's type is Glo.TYPE_REV; the counters are then recomputed from
        // the "ok =" lines of the last output read.
        Boolean uneActionCocheToute = ((String) tableFicMaster.lireCase(maLigneSelecFicMaster, Glo.em1colType)).
                contentEquals(Glo.TYPE_REV);

        String[] ChampsActionVersion;
        ChampsActionVersion = tableFicMaster.getChampsViaInfo(nomFicMaster);
        if (ChampsActionVersion == null) {
            return;
        }

        String nbPosteChamp = tableFicMaster.getChampsViaInfo(nomFicMaster)[Glo.CHnbPoste];
        // A local batterie has no poste outputs: all nbPoste postes are reported at once, with 0
        // in progress and 0 KO, and the progress file gets nbPoste, 0 and 0.
        if (ChampsActionVersion[Glo.CHtexteAction].contentEquals(Glo.TYPE_BATLOCAL_SYNCHRO)) {
            // batterie locale : on met à jour les compteurs et on sort.

            tableFicMaster.modifierFicMasterNbPostes(maLigneSelecFicMaster, nbPosteChamp, nbPoste, nbEnCours, nbSortiesKO);
            if (Phi.rep_existe(nomRepAvancement(nomFicMaster))) {
                Phi.creer_fichier(nomFichierAvancement(nomFicMaster), nbPoste + Glo.SEP + nbEnCours + Glo.SEP + nbSortiesKO);
            }

            return;
        }

        Boolean pasFini = true;
        // True unless uneFoisLeThread was set to 0; it turns false on the second pass.
        Boolean uneFois = uneFoisLeThread != 0;
        if (uneFois) {
            JJ.jaff().barre(1, 5, "TableFicPoste");
        }

        if (tableFicMaster != null && nomFicAction != null) {
            // The AllLog file sits under the master directory, in the first backslash-separated
            // segment of the action name. It is read once here, so lines added later are not seen
            // during this run.
            allLogFileName = tableFicMaster.rep + nomFicAction.split("\\\\")[0] + "\\" + Glo.FILE_ALLLOG;
            if (Phi.fichier_existe(allLogFileName)) {
                allLogFileTexte = Phi.fichier2texte(allLogFileName);
            }
        }
        Integer quandTelecharger;
        // Directory checked for the Glo.PLR_DYNAMIC and _MAJ_ markers. When both exist in PLR
        // mode, INFO's nbPoste is rewritten from PARC and reread on each pass.
        String repPLR_dynamic_mutex = rep + getFicAction(nomFicMaster).split("\\\\")[0];
        while (true) {
            // tourPrecedent is the counter before the increment. Outside PLR mode, the loop ends
            // when it is 1, on stop, on Glo.C_EST_FINI, or once every poste is counted OK or KO.
            Integer tourPrecedent = uneFoisLeThread++;
            if ((tourPrecedent == 1 || stopThread || nbSortiesOK + nbSortiesKO == nbPoste || Glo.C_EST_FINI)
                    && !PingPourVerifierLesPostesFIN_OU_TRANSFERTINSTALL) {
                break;
            }

            try {

                if (PingPourVerifierLesPostesFIN_OU_TRANSFERTINSTALL &&
                        Phi.fichier_existe(repPLR_dynamic_mutex + Glo.PLR_DYNAMIC) &&
                        Phi.fichier_existe(repPLR_dynamic_mutex + "\\_MAJ_")) {
                    modifierNbPosteFicINFOTXT(rep + nomFicAction + Glo.GH_PARCTXT);
                    nbPosteChamp = tableFicMaster.getChampsViaInfo(nomFicMaster)[Glo.CHnbPoste];
                }

                // Half the combo value, in seconds, is the sleep between passes; for example, "10"
                // gives 5000 ms.
                quandTelecharger = Phi.String2Integer(JJ.aff().jc[1].getSelectedItem().toString()) / 2;
                nbSortiesOK = 0;
                nbSortiesKO = 0;
                nbEnCours = 0;

                // Stays true only during the first pass, so the progress calls run once.
                uneFois = uneFois && (plusUnPourEviterLeZeroSars == 0);
                plusUnPourEviterLeZeroSars++;

                // N is the full-scan period, raised to 2 when the half value is 1. With "6", N is
                // 3, so passes 1, 4 and 7 scan every row.
                Integer N = Phi.String2Integer(JJ.aff().jc[1].getSelectedItem().toString()) / 2;
                if (N == 1) {
                    N = 2;
                }
                for (int i = 0; i < nbPoste && !stopThread; i++) {
                    // lignes visibles dans la zone de défilement
                    Integer A = JJ.aff().js[4].getVerticalScrollBar().getValue() / js4HauteurLigne;
                    Integer B = A + 7;
                    if (i >= A && i <= B || plusUnPourEviterLeZeroSars % N == 1) {
                        if (uneFois) {
                            // The first argument is (i+1)*4/5 in integer arithmetic; for i=4 it is
                            // 4.
                            JJ.jaff().barre(((i + 1) << 2) / 5,
                                    nbPoste, "TableFicPoste");
                        }
                        String NomFichierSortie = (String) lireCase(i, Glo.ep1colClef);
                        String nomFichierSortieDansCol = (String) lireCase(i, Glo.ep1colSorties);
                        // A row already showing a FIN_CMD line is counted from the table without
                        // reading its file again; it is KO if the line contains PingIsOFF.
                        if (nomFichierSortieDansCol.startsWith(Glo.FIN_CMD) && !PingPourVerifierLesPostesFIN_OU_TRANSFERTINSTALL) {
                            if (nomFichierSortieDansCol.contains("PingIsOFF")) {
                                nbSortiesKO++;
                            } else {
                                nbSortiesOK++;
                            }
                        } else {
                            Boolean filegood;
                            // AllLog takes priority: when it is loaded, only the matching line
                            // from it is used and the poste file is not read.
                            if (allLogFileTexte != null) {
                                filegood = true;
                                SortiesCourantes = AllLogOneFileLastLine(allLogFileTexte, NomFichierSortie);
                            } else if (Phi.fichier_existe(rLog + NomFichierSortie)) {
                                filegood = true;
                                SortiesCourantes = Phi.fichier2texte(rLog + NomFichierSortie);
                            } else {
                                filegood = false;
                            }
                            if (filegood && SortiesCourantes != null &&
                                    SortiesCourantes.length != 0 && SortiesCourantes.length > 0) {
                                String dernierePS = SortiesCourantes[SortiesCourantes.length - 1];
                                if (dernierePS.startsWith(Glo.FIN_CMD)) {
                                    if (dernierePS.contains("PingIsOFF")) {
                                        nbSortiesKO++;

                                    } else {
                                        nbSortiesOK++;
                                    }
                                } else if (dernierePS.startsWith(Glo.START_CMD)) {
                                    // Each pair of spaces becomes one before splitting. A START
                                    // line counts as in progress until the checks below move it.
                                    String[] allsig = dernierePS.replaceAll("  ", " ").split(" ");
                                    nbEnCours++;
                                    // With more than 8 tokens, token 4 is a delay in minutes added
                                    // to the start time in token 7; a delay of 5 adds 300 seconds.
                                    if (allsig.length > 8) {
                                        String tickCount = allsig[2];
                                        String delaiMinutes = allsig[4];
                                        String heureDepart = allsig[7];
                                        String jourDepart = allsig[8];
                                        if (Phi.estUnNombre(delaiMinutes)) {
                                            String heureLimite = Phi.heureEtXseconde(heureDepart,
                                                    Phi.String2Integer(delaiMinutes) * 60);
                                            // The row stays waiting unless the start day in token
                                            // 8 is before today, or is today with the limit before
                                            // now. In that case the poste moves from in progress
                                            // to OK.
                                            if (!Phi.date1Avantdate2(jourDepart, Phi.aujourdhui())
                                                    && (!jourDepart.contentEquals(Phi.aujourdhui())
                                                    || !Phi.heure1Avantheure2(heureLimite, Phi.maintenant()))) {
                                                dernierePS = "Waiting " + dernierePS.replace(Glo.WAIT_CMD, "");
                                            } else {
                                                // délai écoulé : le poste est compté OK
                                                nbSortiesOK++;
                                                nbEnCours--;
                                                // The line before START, or START itself when the
                                                // output has only that line (AllLog).
                                                dernierePS = SortiesCourantes[Math.max(SortiesCourantes.length - 2, 0)] + "  +" + tickCount + "OK";
                                            }
                                        }
                                    } else if (allsig.length > 5) {
                                        String nowtickCount = allsig[5];
                                        String lasttickCount = allsig[3];
                                        String heureLimite = Phi.heureEtXseconde(nowtickCount, 30);
                                        if (!Phi.date1Avantdate2(lasttickCount, Phi.aujourdhui())
                                                && (!lasttickCount.contentEquals(Phi.aujourdhui())
                                                || !Phi.heure1Avantheure2(heureLimite, Phi.maintenant()))) {
                                            dernierePS = dernierePS.replace(Glo.START_CMD, "");
                                        } else {
                                            // démarrage sans suite au-delà de 30 secondes : le poste est compté KO
                                            nbSortiesKO++;
                                            nbEnCours--;
                                            dernierePS = Glo.KO_CMD
                                                    + " 0 : consultez le menu \"Aide/Aide \u00e0 la planification\"";
                                        }
                                    }
                                } else if (dernierePS.startsWith(Glo.KO_CMD)) {
                                    nbSortiesKO++;
                                } else {
                                    // Any other last line counts the poste as in progress.
                                    nbEnCours++;
                                }
                                // Writes the line count and the last line, possibly rewritten
                                // above, into the Lignes and Sorties columns. Rows whose output is
                                // missing or empty are left unchanged.
                                Object[][] victoire = new Object[][]{{Glo.ep1colLignes,
                                    SortiesCourantes.length + " "}, {Glo.ep1colSorties, dernierePS}};
                                modifierLigne(i, victoire);
                            }
                        }

                    }
                }

                if (!stopThread) {
                    // For a REV action the per-row counts are replaced. OK is the number of "ok ="
                    // lines counted backwards from the end of the last output read, stopping at
                    // the line that contains GHWakeOnLan.
                    if (uneActionCocheToute && SortiesCourantes != null) {
                        nbSortiesOK = 0;
                        nbSortiesKO = 0;
                        nbEnCours = 0;
                        for (int i = SortiesCourantes.length - 1; i >= 0; i--) {
                            if (SortiesCourantes[i].contains("ok =")) {
                                nbSortiesOK++;
                            }
                            if (SortiesCourantes[i].contains("GHWakeOnLan")) {
                                break;
                            }
                        }
                        // KO becomes the master's NbS value minus OK, but only when that output
                        // has more than 5 lines; otherwise KO stays 0.
                        if (SortiesCourantes.length > 5) {
                            nbSortiesKO = Phi.String2Integer((String) tableFicMaster.lireCase(maLigneSelecFicMaster, Glo.em1colNbS)) -
                                    nbSortiesOK;
                        }

                    }

                    if (!stopThread) {
                        // The master row is updated only on full-scan passes or once every poste
                        // is OK or KO.
                        if (!stopThread && (plusUnPourEviterLeZeroSars % N == 1 ||
                                (nbSortiesOK + nbSortiesKO) == nbPoste)) {
                            tableFicMaster.modifierFicMasterNbPostes(maLigneSelecFicMaster, nbPosteChamp, nbSortiesOK, nbEnCours, nbSortiesKO);
                        }
                        if (Phi.rep_existe(nomRepAvancement(nomFicMaster))) {
                            // Unlike the local batterie case, the progress file here holds OK, in
                            // progress and KO.
                            Phi.creer_fichier(nomFichierAvancement(nomFicMaster), nbSortiesOK + Glo.SEP + nbEnCours + Glo.SEP + nbSortiesKO);

                            // A REV output ending with FIN_CMD triggers the final master update
                            // and report, and the loop then ends without sleeping.
                            if (uneActionCocheToute && SortiesCourantes != null && SortiesCourantes.length != 0 &&
                                    SortiesCourantes[SortiesCourantes.length - 1].startsWith(Glo.FIN_CMD)) {

                                tableFicMaster.modifierFicMasterNbPostes(maLigneSelecFicMaster, nbPosteChamp, nbSortiesOK, nbEnCours, nbSortiesKO);

                                // on créé le rapport de la planification FINIE
                                JJ.jaff().creerRapportSansBrowser(false);

                            } else {
                                // After the increment the counter is odd on every other pass; from
                                // the default 2, the report runs on passes 1, 3 and 5.
                                if (uneFoisLeThread > 1 &&
                                        (uneFoisLeThread + 1) % 2 == 0) {
                                    JJ.jaff().creerRapportSansBrowser(false);
                                    if (nbSortiesOK + nbSortiesKO == nbPoste && PingPourVerifierLesPostesFIN_OU_TRANSFERTINSTALL) {
                                        if (pasFini) {
                                            pasFini = false;
                                        }
                                    } else {
                                        pasFini = nbSortiesOK + nbSortiesKO != nbPoste;
                                    }
                                }

                                // The loop repeats only through this continue or the one after an
                                // exception. Every other path reaches the break below, including
                                // when the progress directory does not exist.
                                if (uneFoisLeThread != 1) {
                                    // On est dans au moins le tour de boucle 2.
                                    try {
                                        sleep(quandTelecharger * 1000);
                                        continue;
                                    } catch (InterruptedException ex) {
                                        // Restores the interrupt flag and falls through to the
                                        // break, which ends the loop.
                                        currentThread().interrupt();
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // Any error retries the next pass, a second later, rather than ending the thread.
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt during that one-second pause ends the loop.
                    break;
                }
                continue;
            }
            break;
        }

        // From the default start of 2, a value above 4 means at least three passes ran.
        if (uneFoisLeThread > 4 && !stopThread) {
            JJ.jaff().creerRapport(false);
        }
        // uneFois is still true here only if the loop ended during or before its first pass.
        if (uneFois) {
            JJ.jaff().barre(0, 1, "TableFicPoste");
        }
    }

    public String[] AllLogOneFileLastLine(String[] allLogFileTexte, String NomFichierSortie) {
        String[] SortiesCourantes;
        // Always returns a single-element array, which stays an empty string when no line matches.
        SortiesCourantes = new String[]{""};

        if (allLogFileTexte == null) {
            return SortiesCourantes;
        }
        // Je recherche dans allLogFileTexte, la derniere ligne correspondant à une NomFichierSortie ;
        // en passant je vire ce qui précède le premier :

        String NomPostePlusValeur = (NomFichierSortie.split("\\\\")[1]) + ":";
        // Keeps the text after the version number and its "_" in the second path segment (the
        // poste's file name), plus a colon; lines in AllLog are prefixed by this. The last matching
        // line wins.
        String clePoste = NomPostePlusValeur.substring(NomPostePlusValeur.indexOf("_", NomPostePlusValeur.lastIndexOf(Glo.SEP) + 1) + 1);
        for (int i = 0; i < allLogFileTexte.length; i++) {
            if (allLogFileTexte[i].startsWith(clePoste)) {
                SortiesCourantes[0] = allLogFileTexte[i];
            }
        }
        // Drops everything up to the first colon, which is the poste prefix. A line without a
        // colon is returned whole.
        SortiesCourantes[0] = SortiesCourantes[0].substring(SortiesCourantes[0].indexOf(":") + 1);
        return SortiesCourantes;

    }

    /**
     * Unlike AllLogOneFileLastLine, this uses the last path segment, keeps lines that contain the
     * key anywhere, and keeps all of them in AllLog order.
     */
    public void createAllLogOneFile(String NomFichierSortie) {
        // Recrée le fichier de sortie d'un poste à partir des lignes de l'AllLog qui le concernent.
        if (allLogFileTexte == null) {
            return;
        }
        String[] morceaux;
        morceaux = NomFichierSortie.split("\\\\");
        if (morceaux == null) {
            return;
        } else if (morceaux.length == 0) {
            return;
        }

        ArrayList<String> ReEcriture = new ArrayList<>();

        String NomPostePlusValeur = (morceaux[morceaux.length - 1]) + ":";
        String clePoste = NomPostePlusValeur.substring(NomPostePlusValeur.indexOf("_",
                NomPostePlusValeur.lastIndexOf(Glo.SEP) + 1) + 1);
        for (int i = 0; i < allLogFileTexte.length; i++) {
            if (allLogFileTexte[i].contains(clePoste)) {
                // Each kept line loses the text up to its first colon, as in
                // AllLogOneFileLastLine.
                ReEcriture.add(allLogFileTexte[i].substring(allLogFileTexte[i].indexOf(":") + 1));
            }
        }
        // The collected lines are written to NomFichierSortie itself, the path the key came from.
        Phi.creer_fichierViaArray(NomFichierSortie, ReEcriture);
    }
}
