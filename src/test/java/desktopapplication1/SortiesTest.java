/*
 * Exercises the outputs window on task folders written by tache in the layout its tables read. It
 * covers the listing of one-time tasks under REP_PLU and repeated tasks under REP_PLR with their
 * fields, markers and rendering; per-computer output files and their later refresh; the report's
 * colour counts and links; deletion by key and pause by button; and outputs read from a single
 * ALLLOG file. Each test uses its own task name, finds the row by key prefix through ligne, then
 * waits a fixed time for background reading before it asserts. @Before launches the program and
 * takes sorties from JJ.jaff().
 */
package desktopapplication1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.net.URL;

import javax.swing.JTable;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import org.junit.Before;
import org.junit.Test;

/**
 * La fenêtre des sorties, sur des tâches écrites à la main comme les lisent ses tables.
 */
public class SortiesTest {

    /**
     * Set before each test in demarrer.
     */
    private J4JFrameAffichageFicOut sorties;

    /**
     * Ecrit une tâche : fichier INFO (clef=<n>;valeur), ordinateurs, script et console.
     */
    static String tache(String rep, String nom, String[] postes, String heureRepeter, String jourRepeter) {
        // Field indexes as the assertions read them: 0 type, 1 user, 2 start date, 3 start time, 4
        // repeat interval, 5 end time, 6 repeat day, 7 end date, 12 computer count and 16 group.
        String[] valeurs = {"+E=Firefox120", "admin", "01/12/2026", "08:00:00", heureRepeter, "18:00:00", jourRepeter, "31/12/2026", "1",
            Glo.NOW, "false", "false", "" + postes.length, Glo.VIDE, Glo.VIDE, "0", "Parc\\Salle1"};
        StringBuilder info = new StringBuilder();
        for (int i = 0; i < valeurs.length; i++) {
            // Each line is "champ=", the index right-aligned in 12 characters, "   ;" and the
            // value, for example "champ=           1   ;admin".
            info.append("champ=").append(String.format("%12d   ;", i)).append(valeurs[i]).append("\n");
        }
        // Both the task folder and the file prefix use nom, so the returned prefix lets callers
        // add output files such as prefix plus "1_PC01.txt".
        String fichier = rep + "\\" + nom + "\\" + nom;
        Programme.ecrire(fichier + Glo.GH_INFOTXT, info.toString());
        // One computer per line, ending with a newline.
        Programme.ecrire(fichier + Glo.GH_PARCTXT, String.join("\n", postes) + "\n");
        Programme.ecrire(fichier + ".bat.bat", "@echo off\n");
        Programme.ecrire(fichier + Glo.GH_MASTER + ".txt", "");
        return fichier;
    }

    @Before
    public void demarrer() throws Exception {
        Programme.demarrer();
        sorties = JJ.jaff();
    }

    /**
     * Returns the first row whose key column text starts with the prefix, or -1. Task names begin
     * with a distinct timestamp, so the prefix picks exactly one task.
     */
    private int ligne(JTable table, String debutClef) {
        for (int i = 0; i < table.getRowCount(); i++) {
            if (((String) table.getValueAt(i, Glo.em1colClef)).startsWith(debutClef)) {
                return i;
            }
        }
        return -1;
    }

    private void choisirTache(JTable table, int ligne) throws Exception {
        // Selecting the row and loading its computers in one Swing task makes the load see the new
        // selection.
        Programme.surSwing(() -> {
            table.setRowSelectionInterval(ligne, ligne);
            sorties.lanceTableFicPostePLUouPLR(table);
        });
    }

    @Test
    public void lesTachesSontListeesAvecLeursChampsEtLeursRepères() throws Exception {
        tache(Glo.REP_PLU, "2026.12.01-08.00.00" + Glo.SEP, new String[]{"PC01", "PC02"}, Glo.VIDE, Glo.VIDE);
        String pause = tache(Glo.REP_PLR, "2026.12.02-08.00.00" + Glo.SEP, new String[]{"PC01"}, "00:30:00", "MON");
        // Cutting at the last backslash turns the file prefix into the task folder, where the
        // _PAUSE_ marker goes.
        Programme.ecrire(pause.substring(0, pause.lastIndexOf('\\')) + "\\_PAUSE_", "");
        String jour = tache(Glo.REP_PLR, "2026.12.03-08.00.00" + Glo.SEP, new String[]{"PC02"}, "00:30:00", "MON");
        String repJour = jour.substring(0, jour.lastIndexOf('\\'));
        // The third task gets the COLOR\ComplexeDailyLoop and PLR_DYNAMIC markers; the assertions
        // expect "DAY" in its first column, a "*" before its group and a blue group cell.
        Programme.ecrire(repJour + "\\COLOR\\ComplexeDailyLoop", "");
        Programme.ecrire(repJour + Glo.PLR_DYNAMIC, "");
        Programme.surSwing(() -> Programme.vue.afficherFrameFicOut());
        JTable plu = JJ.aff().jtb[1];
        int l = ligne(plu, "2026.12.01");
        assertEquals("admin", plu.getValueAt(l, 3));
        // Built from field 3 cut to hours and minutes, a dash, then field 2.
        assertEquals("08:00-01/12/2026", plu.getValueAt(l, Glo.em1colDateExe));
        assertEquals("+E=Firefox120", plu.getValueAt(l, Glo.em1colType));
        assertEquals("Parc\\Salle1", plu.getValueAt(l, Glo.em1colGroupe));
        assertEquals("2", plu.getValueAt(l, Glo.em1colNbS));
        JTable plr = sorties.masterPlrTable;
        int p = ligne(plr, "2026.12.02");
        int d = ligne(plr, "2026.12.03");
        assertEquals("PAUSE", plr.getValueAt(p, 0));
        // Interval field 4 of 00:30:00 reads as "30mn", between the start in field 3 and the end
        // in field 5; the next line joins day field 6 and end date field 7 with "=>".
        assertEquals("30mn de 08:00 à 18:00", plr.getValueAt(p, Glo.em1colToutesLes));
        assertEquals("MON=>31/12/2026", plr.getValueAt(p, Glo.em1colChaque));
        assertEquals("DAY", plr.getValueAt(d, 0));
        assertEquals("*Parc\\Salle1", plr.getValueAt(d, Glo.em1colGroupe));
        // The renderer is prepared as the table would draw the cell, so the font and colour checks
        // see what is shown: bold text on the paused row and blue on the group of the daily task.
        Component c = plr.prepareRenderer(plr.getCellRenderer(p, 3), p, 3);
        assertTrue(c.getFont().isBold());
        c = plr.prepareRenderer(plr.getCellRenderer(d, Glo.em1colGroupe), d, Glo.em1colGroupe);
        assertEquals(Color.BLUE, c.getForeground());
    }

    @Test
    public void uneTacheChoisieMontreSesOrdinateursEtSeRafraichit() throws Exception {
        String f = tache(Glo.REP_PLU, "2026.12.04-08.00.00" + Glo.SEP, new String[]{"PC01", "PC02"}, Glo.VIDE, Glo.VIDE);
        // PC01 ends with a FIN_CMD line and PC02 has none, so the counts are one OK, one in
        // progress and none KO; PC01 shows two lines, and the count text carries a trailing space.
        Programme.ecrire(f + "1_PC01.txt", "debut\n" + Glo.FIN_CMD + " fini\n");
        Programme.ecrire(f + "2_PC02.txt", "debut\ntravail en cours\n");
        Programme.surSwing(() -> sorties.initTableauPLU(null));
        JTable plu = JJ.aff().jtb[1];
        choisirTache(plu, ligne(plu, "2026.12.04"));
        // Leaves a second for the computers table to fill in the background.
        Thread.sleep(1000);
        JTable postes = sorties.ficPosteTable;
        assertEquals("PC01", postes.getValueAt(0, Glo.ep1colFichiers));
        assertEquals("2 ", postes.getValueAt(0, Glo.ep1colLignes));
        assertEquals(Glo.FIN_CMD + " fini", postes.getValueAt(0, Glo.ep1colSorties));
        assertEquals("travail en cours", postes.getValueAt(1, Glo.ep1colSorties));
        int l = ligne(plu, "2026.12.04");
        assertArrayEquals(new Object[]{"1", "1", "0"}, new Object[]{plu.getValueAt(l, Glo.em1colNbOK), plu.getValueAt(l, Glo.em1colNBEC),
            plu.getValueAt(l, Glo.em1colNBKO)});
        // A KO_CMD line is appended to PC02's output; after seven seconds the periodic refresh
        // must show it and move PC02 from in progress to KO.
        Phi.ajouterTexteEnFinDeFichier(f + "2_PC02.txt", Glo.KO_CMD + " erreur\n");
        Thread.sleep(7000);
        assertEquals(Glo.KO_CMD + " erreur", postes.getValueAt(1, Glo.ep1colSorties));
        assertArrayEquals(new Object[]{"1", "0", "1"}, new Object[]{plu.getValueAt(l, Glo.em1colNbOK), plu.getValueAt(l, Glo.em1colNBEC),
            plu.getValueAt(l, Glo.em1colNBKO)});
    }

    private String texteRapport() throws Exception {
        // Document.getText returns the content without markup, so the checks look at visible
        // words.
        javax.swing.text.Document document = ((javax.swing.JEditorPane) sorties.rapportScrollPane.getViewport().getView()).getDocument();
        return document.getText(0, document.getLength());
    }

    /**
     * Calls only the first hyperlink listener, directly, with an ACTIVATED event for Glo.FILE_5S
     * plus the link; a malformed URL is rethrown unchecked so it can leave the lambda.
     */
    private void cliquerLien(String lien) throws Exception {
        javax.swing.JEditorPane rapport = (javax.swing.JEditorPane) sorties.rapportScrollPane.getViewport().getView();
        HyperlinkListener[] ecouteurs = rapport.getHyperlinkListeners();
        Programme.surSwing(() -> {
            try {
                ecouteurs[0].hyperlinkUpdate(new HyperlinkEvent(rapport, HyperlinkEvent.EventType.ACTIVATED, new URL(Glo.FILE_5S + lien)));
            } catch (java.net.MalformedURLException e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void leRapportMontreLesCouleursFiltreEtOuvreLeLog() throws Exception {
        String f = tache(Glo.REP_PLU, "2026.12.05-08.00.00" + Glo.SEP, new String[]{"PC01", "PC02"}, Glo.VIDE, Glo.VIDE);
        Programme.ecrire(f + "1_PC01.txt", Glo.FIN_CMD + " fini\n");
        Programme.ecrire(f + "2_PC02.txt", "debut\n" + Glo.KO_CMD + " erreur\n");
        Programme.surSwing(() -> sorties.initTableauPLU(null));
        JTable plu = JJ.aff().jtb[1];
        choisirTache(plu, ligne(plu, "2026.12.05"));
        Thread.sleep(1500);
        String rapport = texteRapport();
        // PC01 ended with FIN_CMD and counts as green, PC02 hit KO_CMD and counts as red.
        assertTrue(rapport.contains("VERT : 1") && rapport.contains("ROUGE : 1"));
        assertTrue(rapport.contains("PC01") && rapport.contains("PC02"));
        // The red filter must keep PC02 and drop PC01; the link to PC02's file must switch the log
        // button on and show its two lines, the second being the KO line.
        cliquerLien(Glo.STRING_ROUGE);
        rapport = texteRapport();
        assertTrue(rapport.contains("PC02") && !rapport.contains("PC01"));
        cliquerLien("2_PC02.txt");
        assertTrue(sorties.boutonLog.isSelected());
        JTable log = JJ.aff().jtb[3];
        assertEquals(2, log.getRowCount());
        assertEquals(Glo.KO_CMD + " erreur", log.getValueAt(1, 0));
        // The orange filter click has no assertion, so it only has to run without an exception.
        cliquerLien(Glo.STRING_ORANGE);
    }

    @Test
    public void supprimerEnleveUneTacheEtPauseMetUneTacheRepeteeEnPause() throws Exception {
        tache(Glo.REP_PLU, "2026.12.06-08.00.00" + Glo.SEP, new String[]{"PC01"}, Glo.VIDE, Glo.VIDE);
        String r = tache(Glo.REP_PLR, "2026.12.07-08.00.00" + Glo.SEP, new String[]{"PC01"}, "00:30:00", "MON");
        Programme.surSwing(() -> {
            sorties.initTableauPLU(null);
            sorties.initTableauPLR(null);
        });
        JTable plu = JJ.aff().jtb[1];
        int l = ligne(plu, "2026.12.06");
        Programme.surSwing(() -> {
            plu.setRowSelectionInterval(l, l);
            // The key character (char) VK_DELETE is 127, the delete character; the event is handed
            // straight to every key listener of the table instead of going through focus.
            KeyEvent touche = new KeyEvent(plu, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, (char) KeyEvent.VK_DELETE);
            for (java.awt.event.KeyListener ecouteur : plu.getKeyListeners()) {
                ecouteur.keyTyped(touche);
            }
        });
        assertFalse(Phi.rep_existe(Glo.REP_PLU + "\\2026.12.06-08.00.00" + Glo.SEP));
        // The row is looked up again; -1 means the task is gone from the table.
        assertEquals(-1, ligne(JJ.aff().jtb[1], "2026.12.06"));
        JTable plr = sorties.masterPlrTable;
        int p = ligne(plr, "2026.12.07");
        Programme.surSwing(() -> {
            plr.setRowSelectionInterval(p, p);
            // Releasing the Down key on the selected repeated task must make the pause button
            // visible; clicking it must write _PAUSE_ in that task's folder and show PAUSE in the
            // first column.
            KeyEvent touche = new KeyEvent(plr, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
            for (java.awt.event.KeyListener ecouteur : plr.getKeyListeners()) {
                ecouteur.keyReleased(touche);
            }
        });
        assertTrue(sorties.pauseButton.isVisible());
        Programme.surSwing(() -> sorties.pauseButton.doClick());
        assertTrue(Phi.fichier_existe(r.substring(0, r.lastIndexOf('\\')) + "\\_PAUSE_"));
        assertEquals("PAUSE", plr.getValueAt(ligne(plr, "2026.12.07"), 0));
    }

    @Test
    public void lesSortiesLuesDansLeFichierAllLogDonnentLEtatDesOrdinateurs() throws Exception {
        String f = tache(Glo.REP_PLU, "2026.12.08-08.00.00" + Glo.SEP, new String[]{"PC01", "PC02", "PC03"}, Glo.VIDE, Glo.VIDE);
        // ALLLOG lines are "<computer>.txt:" followed by an output line, and a later line for the
        // same computer replaces the earlier one. PC01 ends on FIN_CMD, PC02 on KO_CMD, and PC03's
        // START_CMD line must show as text ending in "+42OK", giving two OK, none in progress and
        // one KO.
        Programme.ecrire(f.substring(0, f.lastIndexOf('\\')) + "\\" + Glo.FILE_ALLLOG, "PC01.txt:debut\nPC02.txt:" + Glo.KO_CMD
                + " erreur\nPC01.txt:" + Glo.FIN_CMD + " fini\nPC03.txt:" + Glo.START_CMD + " t 42 d 1 x y 08:00:00 01/12/2020\n");
        Programme.surSwing(() -> sorties.initTableauPLU(null));
        JTable plu = JJ.aff().jtb[1];
        choisirTache(plu, ligne(plu, "2026.12.08"));
        Thread.sleep(1000);
        assertEquals(Glo.FIN_CMD + " fini", sorties.ficPosteTable.getValueAt(0, Glo.ep1colSorties));
        assertEquals(Glo.KO_CMD + " erreur", sorties.ficPosteTable.getValueAt(1, Glo.ep1colSorties));
        assertTrue(((String) sorties.ficPosteTable.getValueAt(2, Glo.ep1colSorties)).endsWith("+42OK"));
        int l = ligne(plu, "2026.12.08");
        assertArrayEquals(new Object[]{"2", "0", "1"}, new Object[]{plu.getValueAt(l, Glo.em1colNbOK), plu.getValueAt(l, Glo.em1colNBEC),
            plu.getValueAt(l, Glo.em1colNBKO)});
    }
}
