/*
 * JUnit checks of the rules the application's work relies on: address range lines, masks and date
 * order, deletion of folders with spaces, file creation in missing folders, list and tooltip
 * helpers, the script table, the choice of fleet list, remembered action types, window placement,
 * file filters, an empty task table and the CSV curve writer. Most tests call Programme.demarrer
 * first so that Glo paths lead into the prepared base, then write their own input files under it.
 * The mask, date, filter and list checks need no launch.
 */
package desktopapplication1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import desktopapplication1.TableFic.TableFicListe;
import desktopapplication1.TableFic.TableFicMaster;

import org.junit.Test;

/**
 * Règles sur lesquelles reposent les travaux : plages d'adresses, listes des groupes, types
 * d'action retenus, fenêtres, filtres, tables vides et courbe des ordinateurs.
 */
public class ReglesTest {

    /**
     * Writes the known ranges, one per line, to ScanAdresses.txt and the indexes of the chosen
     * ones to ScanAdressesS.txt in the OnOff config folder, after the program is running.
     */
    private void ecrirePlages(String adresses, String choisies) throws Exception {
        Programme.demarrer();
        String config = Glo.repServOnOffConfig() + "\\";
        Programme.ecrire(config + "ScanAdresses.txt", adresses);
        Programme.ecrire(config + "ScanAdressesS.txt", choisies);
    }

    @Test
    public void chaqueFormeDePlageDonneSonNomEtSesBornes() throws Exception {
        // Covers the four line forms: prefix alone, prefix plus name, prefix plus start and end,
        // and prefix plus start, end and name. For example "10.0.2+Salle" gives the name
        // "Salle=10.0.2" with bounds 0 to 255, and "10.0.3+20+30" keeps the bare prefix as its
        // name with bounds 20 to 30. Choosing indexes 0 to 3 keeps all four.
        ecrirePlages("10.0.1\n10.0.2+Salle\n10.0.3+20+30\n10.0.4+40+50+Labo\n", "0\n1\n2\n3\n");
        GlobalParc plages = new GlobalParc();
        plages.calculerNomRepertoire();
        assertArrayEquals(new Object[]{"10.0.1", "Salle=10.0.2", "10.0.3", "Labo=10.0.4"}, plages.arrPlagesRep.toArray());
        assertArrayEquals(new Object[]{0, 0, 20, 40}, plages.arrPlagesIPDeb.toArray());
        assertArrayEquals(new Object[]{255, 255, 30, 50}, plages.arrPlagesIPFin.toArray());
    }

    @Test
    public void uneLigneDuParcSansIPNeDecalePasLesOrdinateursDeLaPlage() throws Exception {
        // The range 127.0.0 covers hosts 1 to 5. PCX has an empty IP field, PC01 is at host 2
        // inside the range and PC09 at host 9 outside it, so only PC01 may come back.
        ecrirePlages("127.0.0+1+5\n", "0\n");
        Programme.ecrire(Glo.parcMacIp(""), "PCX\t!02-00-00-00-00-09\t!\t!WG\nPC01\t!02-00-00-00-00-01\t!127.0.0.2\t!WG\n"
                + "PC09\t!02-00-00-00-00-02\t!127.0.0.9\t!WG\n");
        GlobalParc parc = new GlobalParc();
        parc.doitChanger = true;
        // The group key is built from "Parc\\", Glo.ALLSCAN, Glo.NOM_REP_IP and the range prefix.
        assertEquals(Arrays.asList("PC01"), parc.OrdiPourListe("Parc\\" + Glo.ALLSCAN + Glo.NOM_REP_IP + "\\127.0.0"));
    }

    @Test
    public void unMasqueDe16BitsDonne256PlagesEtJanvierPasseAvantFevrier() {
        String[] plages = Phi.calculerToutesPlages("255.255.0.0", "10.1.2.3");
        assertEquals(256, plages.length);
        assertEquals("10.1.0", plages[0]);
        assertTrue(Phi.date1Avantdate2("31/01/2026", "01/02/2026"));
        assertFalse(Phi.date1Avantdate2("01/02/2026", "31/01/2026"));
    }

    @Test
    public void lesDossiersAvecEspacesSontSupprimesEtOuvertsEnEntier() throws Exception {
        Programme.demarrer();
        // Each spaced folder has a sibling named by its first word; the later listing checks that
        // only the spaced folders were removed and the shorter names were left alone.
        String taches = Glo.BASE + "\\Taches\\Espaces";
        Programme.dossier(taches + "\\Ancienne tache");
        Programme.dossier(taches + "\\Ancienne");
        Programme.dossier(taches + "\\Autre tache");
        Programme.dossier(taches + "\\Autre");
        // One folder is removed through a TableFicMaster and the other through Phi directly; the
        // removal may finish later, hence the wait that follows.
        tableVide(new JTable()).supprimerRepertoireKO(taches + "\\Ancienne tache");
        Phi.supprimerRepertoire(taches + "\\Autre tache");
        Programme.attendreQue(() -> !Phi.rep_existe(taches + "\\Ancienne tache") && !Phi.rep_existe(taches + "\\Autre tache"));
        assertArrayEquals(new String[]{"Ancienne", "Autre"}, Phi.rep2tabString(taches, ""));
        // Opens a path whose last name has a space; the expected log line keeps "Mon dossier"
        // whole after the folder part converted by Phi.chemin.
        Phi.desktopOpenExplorer(taches + "\\Mon dossier");
        String ouvert = "explorer (stand-in): open " + Phi.chemin(taches) + "/Mon dossier";
        // Polls the file named by the STUBS_LOG environment variable until it holds the expected
        // line, then asserts on it.
        Programme.attendreQue(() -> Programme.lire(System.getenv("STUBS_LOG")).contains(ouvert));
        assertTrue(Programme.lire(System.getenv("STUBS_LOG")).contains(ouvert));
    }

    @Test
    public void unFichierQuiNePeutSOuvrirNeFaitPasEchouerSonAppelant() throws Exception {
        Programme.demarrer();
        String absent = Glo.BASE + "\\absent\\fichier.txt";
        // The "absent" folder was never made, so both overloads must return without throwing and
        // leave no file behind.
        Phi.creer_fichier(absent, "a");
        Phi.creer_fichier(absent, new String[]{"a"});
        assertFalse(Phi.fichier_existe(absent));
    }

    @Test
    public void effacerSansChoixGardeLaListeEtLInfobulleGardeLeTexte() {
        Liste liste = new Liste(new JList(new String[]{"PC01", "PC02"}));
        // Nothing is selected, so clearing the selection must remove no entry.
        liste.effacerSelection2();
        assertArrayEquals(new String[]{"PC01", "PC02"}, liste.toutesValeurs2());
        JTextField champ = new JTextField();
        JTextArea zone = new JTextArea();
        // absorber is tried on a JTextField and on a JTextArea, and each must receive both the
        // text and the tooltip.
        new Zof().absorber(champ, "texte", "aide");
        new Zof().absorber(zone, "texte", "aide");
        assertEquals("texte", champ.getText());
        assertEquals("aide", champ.getToolTipText());
        assertEquals("texte", zone.getText());
        assertEquals("aide", zone.getToolTipText());
    }

    @Test
    public void uneListeDeScriptsSansTriPrendUneLigneSansScript() throws Exception {
        Programme.demarrer();
        String rep = Glo.BASE + "\\Taches\\Scripts";
        // An empty script file; the table gets a single visual row "ligne" with no script, so
        // reading the double-clicked script of row 0 must give an empty string.
        Programme.ecrire(rep + "\\vide.bat.bat", "");
        JTable table = new JTable();
        TableFicListe[] liste = new TableFicListe[1];
        // The table is built and selected on the Swing thread because it changes a JTable.
        Programme.surSwing(() -> {
            liste[0] = new TableFicListe(rep, "vide.bat.bat", table, new String[]{"N°", " ", "Script", "Compte", "Editeur", "Solution",
                "Version"}, 1, 1);
            liste[0].creerLigneVisuelle("ligne");
            table.setRowSelectionInterval(0, 0);
        });
        assertEquals("", liste[0].recuperer2ClickScripts());
    }

    @Test
    public void laListeDeTousLesOrdinateursPasseAvantLaListeSimple() throws Exception {
        Programme.demarrer();
        Programme.ecrire(Glo.repParc() + "\\Regle\\" + Glo.FIC_PARC, "PC\n");
        // With only FIC_PARC in the folder, the plain list path is returned; once the FILTRE_ALL
        // version exists beside it, that one is returned instead.
        assertEquals(Glo.DATA_TREE + "\\Parc\\Regle\\" + Glo.FIC_PARC, Glo.parcAllouPasAll("Parc\\Regle"));
        Programme.ecrire(Glo.repParc() + "\\Regle\\" + Glo.FILTRE_ALL + Glo.FIC_PARC, "PC\n");
        assertEquals(Glo.DATA_TREE + "\\Parc\\Regle\\" + Glo.FILTRE_ALL + Glo.FIC_PARC, Glo.parcAllouPasAll("Parc\\Regle"));
    }

    @Test
    public void leTypeDActionEstRetenuParLogicielEtSeulementPourUnChemin() throws Exception {
        Programme.demarrer();
        String rep = JJ.user.rep();
        // A true flag reads and a false flag stores. Trace: nothing is stored for App yet, so 0;
        // storing 1 under App\1 makes App\2 return 1, so the choice is kept per software and not
        // per version; Autre and the bare "Logiciels" still give 0.
        assertEquals(0, Glo.memoriserTypeAction(rep, "Logiciels\\Regle\\App\\1", 0, true).intValue());
        Glo.memoriserTypeAction(rep, "Logiciels\\Regle\\App\\1", 1, false);
        assertEquals(1, Glo.memoriserTypeAction(rep, "Logiciels\\Regle\\App\\2", 0, true).intValue());
        assertEquals(0, Glo.memoriserTypeAction(rep, "Logiciels\\Regle\\Autre", 0, true).intValue());
        assertEquals(0, Glo.memoriserTypeAction(rep, "Logiciels", 0, true).intValue());
    }

    @Test
    public void uneFenetreSansFichierGardeDesChampsNulsEtRetrouveSaPlace() throws Exception {
        Programme.demarrer();
        String fichier = JJ.user.repLocal() + "\\regle.txt";
        JFrame fenetre = new JFrame();
        // The file does not exist yet, so the false-flag constructor leaves largeur null.
        assertNull(new Fenetre(fichier, fenetre, false).largeur);
        fenetre.setBounds(11, 22, 333, 444);
        // The bounds 11, 22, 333, 444 are saved from one frame, and the two-argument constructor
        // must put the same bounds on a new frame.
        new Fenetre(fenetre, fichier).sauvegarder();
        JFrame autre = new JFrame();
        new Fenetre(fichier, autre);
        assertEquals(fenetre.getBounds(), autre.getBounds());
    }

    @Test
    public void leFiltreGardeLesNomsQuiFinissentOuCommencentParLaChaine() {
        // A true flag keeps names that end with the string and a false flag keeps names that start
        // with it; an empty string with true accepts any name, since every name ends with "".
        assertEquals(true, new Filtre(".txt", true).accept(new File("a.txt")));
        assertEquals(false, new Filtre(".txt", false).accept(new File("a.txt")));
        assertEquals(true, new Filtre("a", false).accept(new File("a.txt")));
        assertEquals(true, new Filtre("", true).accept(new File("b")));
    }

    /**
     * Builds a TableFicMaster with 14 column titles on the empty folder Taches\Vide, using
     * Glo.em1colClef as key column; it supplies both the empty table and the object used for
     * supprimerRepertoireKO.
     */
    private TableFicMaster tableVide(JTable table) throws Exception {
        Programme.demarrer();
        String vide = Glo.BASE + "\\Taches\\Vide";
        Programme.dossier(vide);
        TableFicMaster[] master = new TableFicMaster[1];
        Programme.surSwing(() -> master[0] = new TableFicMaster(vide, Glo.GH_MASTER + ".txt", table, new String[]{"N°", "Clef", " SelP", "u",
            "c", "t", "d", "Type", "Groupe", "Nb", "OK", "EC", "KO", " V"}, 1, Glo.em1colClef, false));
        return master[0];
    }

    @Test
    public void uneTableDeTachesVideNAAucuneLigne() throws Exception {
        JTable table = new JTable();
        TableFicMaster master = tableVide(table);
        assertEquals(0, table.getRowCount());
        // With no rows nothing can be selected, so the selected column is -1.
        assertEquals(-1, master.getSelectedColonne().intValue());
    }

    @Test
    public void laCourbeNAjouteUneLigneQueSiLHeureOuLaValeurChange() throws Exception {
        Programme.demarrer();
        // The curve file sits one folder above repScanConfig; it and its ".W.csv" companion are
        // deleted so lines from an earlier run do not count.
        String courbe = Glo.repScanConfig() + "..\\regle.csv";
        Phi.supprimerFichier(courbe);
        Phi.supprimerFichier(courbe + ".W.csv");
        CsvFileWriter ecrivain = new CsvFileWriter(new GHScanNetworkSuite(), courbe, Glo.SEPMEM);
        // Trace: 10:00 with value 3 is written; 10:30 with 3 has the same hour and value and is
        // skipped; 10:45 with 4 changes the value and is written; 11:00 with 4 changes the hour
        // and is written, giving three lines.
        ecrivain.writeIfChanged("2026.12.01;10:00;3");
        ecrivain.writeIfChanged("2026.12.01;10:30;3");
        ecrivain.writeIfChanged("2026.12.01;10:45;4");
        ecrivain.writeIfChanged("2026.12.01;11:00;4");
        assertArrayEquals(new String[]{"2026.12.01;10:00;3", "2026.12.01;10:45;4", "2026.12.01;11:00;4"}, Phi.fichier2texte(courbe));
    }
}
