/*
 * Tests launching a batch from the main view. preparerLot picks a group and a software version,
 * clears list 3, selects all of list 2 and presses depJb1. The first test confirms with the Now
 * button, then checks the new task folder under Glo.REP_PLU: its computer list, its generated
 * batch calls and its new row in the outputs window. The second checks that an empty batch writes
 * no task. The third edits the calls of a hand-written task script in the scripts window, with
 * undo, redo and a saved copy.
 */
package desktopapplication1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

/**
 * Lancement d'un lot : confirmation, tâche écrite sous PLU, fenêtre des scripts.
 */
public class LancementTest {

    private DesktopApplication1View vue;

    @Before
    public void demarrer() throws Exception {
        vue = Programme.demarrer();
    }

    private void preparerLot() throws Exception {
        VueTest.choisir(1, "Parc\\Salle1");
        Programme.surSwing(() -> vue.keepActionCheckBox.setSelected(false));
        VueTest.choisir(2, "Logiciels\\Mozilla\\Firefox\\120");
        Programme.surSwing(() -> {
            vue.actionTypeCombo.setSelectedIndex(0);
            JJ.pre().list[3].effacerTout();
            JJ.pre().list[2].toutSelectionner();
            vue.depJb1.doClick();
        });
    }

    @Test
    public void validerPuisMaintenantEcritUneTacheQueLaFenetreDesSortiesListe() throws Exception {
        preparerLot();
        // Folder listing taken before the run. Exactly one entry must be added, and the last entry
        // of the new listing is taken as the new task.
        String[] avant = Phi.rep2tabString(Glo.REP_PLU, "");
        Programme.ouvrirModale(() -> vue.depJb2.doClick(), JJ.jqua());
        // The confirmation must name the 2 computers of Parc\Salle1. Its label and check box must
        // be at least as wide as their text needs.
        assertEquals("... installer sur ces 2 ordinateurs ?", JJ.qua().jl[1].getText());
        assertTrue(JJ.qua().jl[1].getWidth() >= JJ.qua().jl[1].getPreferredSize().width);
        assertTrue(JJ.qua().jch[2].getWidth() >= JJ.qua().jch[2].getPreferredSize().width);
        assertTrue(JJ.qua().jch[1].isVisible());
        assertFalse(JJ.qua().jch[2].isEnabled());
        Programme.surSwing(() -> JJ.jqua().boutonMaintenant());
        // Sleeps and then waits so the task's files exist before the folder is listed again.
        Thread.sleep(1500);
        Programme.attendre();
        String[] apres = Phi.rep2tabString(Glo.REP_PLU, "");
        assertEquals(avant.length + 1, apres.length);
        String tache = apres[apres.length - 1];
        // A task folder holds files named after the task itself, so the base path repeats the
        // name.
        String fichier = Glo.REP_PLU + "\\" + tache + "\\" + tache;
        assertEquals("PC01\nPC02\n", Programme.lire(fichier + Glo.GH_PARCTXT));
        String[] script = Phi.fichier2texte(fichier + ".bat.bat");
        // The fifth line of the script must call the Firefox install batch copied into the GenCode
        // folder, whose name is the task name without Glo.SEP.
        assertTrue(script[4].startsWith("call " + Glo.repGenCode("GH", "bat", tache.replace(Glo.SEP, "")) + "\\Mozilla\\Install\\complet.bat.Firefox.bat"));
        assertTrue(Phi.fichier_existe(Glo.repGenCode("GH", "bat", tache.replace(Glo.SEP, "")) + "\\Mozilla\\Install\\silencieux.bat.Firefox.bat"));
        assertTrue(JJ.jaff().isVisible());
        JTable taches = JJ.aff().jtb[1];
        int ligne = taches.getRowCount() - 1;
        // The key column is read through the model index, since the view may be sorted. The last
        // row shown must be the new task's master file.
        assertEquals(tache + "\\" + tache + Glo.GH_MASTER + ".txt", taches.getModel().getValueAt(taches.convertRowIndexToModel(ligne), Glo.em1colClef));
        assertEquals("2", taches.getValueAt(ligne, Glo.em1colNbS));
        assertEquals(" | ++=Firefox120=bat | ++=Firefox120=bat", taches.getValueAt(ligne, Glo.em1colType));
    }

    @Test
    public void unLotVideNEcritAucuneTache() throws Exception {
        String[] avant = Phi.rep2tabString(Glo.REP_PLU, "");
        // With list 3 emptied, the click must only show a message. The task folder listing must
        // stay unchanged.
        Programme.surSwing(() -> JJ.pre().list[3].effacerTout());
        Programme.plusTard(() -> vue.depJb2.doClick());
        assertTrue(Programme.fermerMessage() != null);
        assertArrayEquals(avant, Phi.rep2tabString(Glo.REP_PLU, ""));
    }

    @Test
    public void laFenetreDesScriptsMontreLesCodeUserEtModifieLesAppelsDUneTache() throws Exception {
        // Writes a task script by hand: header lines, one plain call, and calls to the complet and
        // silencieux Firefox batches. In the format, %% becomes a single %, so the arguments read
        // %1 %2 %3.
        String tache = "2026.01.02-03.04.05" + Glo.SEP;
        String script = Glo.REP_PLU + "\\" + tache + "\\" + tache + ".bat.bat";
        String appel = " \\GenCode\\Mozilla\\Install\\%s.bat.Firefox.bat   Mozilla Firefox 120   INSTALL  \"S\" \"SYSTEM\" \"E\" %%1 %%2 %%3 ";
        Programme.ecrire(script, "@echo off\nrem ,a,b\nset OnlyAvailableComputer=No\nset GH_TACHE=x\ncall a b c d e\ncall" + String.format(appel, "complet")
                + "\ncall" + String.format(appel, "silencieux") + "\n");
        Programme.dossier(Glo.repGenCode("GH", "bat", "2026"));
        Programme.surSwing(() -> {
            vue.actionTypeCombo.setSelectedIndex(0);
            JJ.jenv().setVisible(true);
            JJ.env().list[2].selectionnerValeur(new String[]{"Mozilla"});
            JJ.env().list[3].selectionnerValeur(new String[]{"silencieux.bat"});
            JJ.env().list[1].selectionnerValeur(new String[]{tache});
        });
        // List 2 must hold only Mozilla, and list 3 both batch names complet.bat and
        // silencieux.bat.
        assertArrayEquals(new String[]{"Mozilla"}, JJ.env().list[2].toutesValeurs2());
        assertArrayEquals(new String[]{"complet.bat", "silencieux.bat"}, JJ.env().list[3].toutesValeurs2());
        Thread.sleep(1500);
        // After the pause, the text field shows the batch selected in list 3.
        assertEquals("silencieux.bat", JJ.env().jt[1].getText());
        final J5JFrameScriptsDistrib scripts = JJ.jenv();
        // The script has three call lines but only the two batch calls become rows.
        assertEquals(2, scripts.scriptTable.getRowCount());
        assertEquals("silencieux.bat.Firefox.bat", scripts.scriptTable.getValueAt(1, 2));
        Programme.surSwing(() -> {
            scripts.scriptTable.setRowSelectionInterval(0, 0);
            scripts.supprimer();
        });
        assertEquals(1, scripts.scriptTable.getRowCount());
        // Deleting the first row rewrites the file at once. Splitting on "\ncall " gives one more
        // piece than there are matches, hence the minus one.
        assertEquals(1, Programme.lire(script).split("\ncall ").length - 1);
        // annuler brings back both rows, and retablir removes the first again, leaving the
        // silencieux call.
        Programme.surSwing(() -> scripts.annuler());
        assertEquals(2, scripts.scriptTable.getRowCount());
        Programme.surSwing(() -> scripts.retablir());
        assertEquals(1, scripts.scriptTable.getRowCount());
        assertEquals("silencieux.bat.Firefox.bat", scripts.scriptTable.getValueAt(0, 2));
        Programme.surSwing(() -> scripts.sauvegarder());
        // sauvegarder leaves a copy identical to the script in the task's Sauve folder.
        assertEquals(Programme.lire(script), Programme.lire(Glo.REP_PLU + "\\" + tache + "\\Sauve\\" + tache + ".bat.bat"));
    }
}
