/*
 * Tests the options dialog and the J6 list editor reached through JJ.jvis. The first test checks
 * that the dialog reopens on its first tab, that the holiday list follows the country combo, and
 * that Enter in the first field stores the timeout and closes the dialog. The other tests type
 * into the editor and check what it writes: range and server lists under repServOnOffConfig, a
 * repeated task's computer list and colour markers, and a group's list. They also check the
 * editor's clipboard, undo and insertion menus.
 */
package desktopapplication1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;
import javax.swing.MenuSelectionManager;

import org.junit.Before;
import org.junit.Test;

/**
 * Le dialogue des options et l'éditeur de listes J6.
 */
public class OptionsTest {

    private DesktopApplication1View vue;
    private String config = Glo.repServOnOffConfig() + "\\";

    @Before
    public void demarrer() throws Exception {
        vue = Programme.demarrer();
    }

    @Test
    public void lesOptionsSOuvrentSurLePremierOngletChangentLesFeriesEtEntreeValide() throws Exception {
        // Tab 3 is selected first, so the assertion proves that options() resets the dialog to tab
        // 0.
        Programme.surSwing(() -> JJ.jopt().choisirOnglet(3));
        Programme.ouvrirModale(() -> vue.options(), JJ.jopt());
        assertEquals(0, JJ.jopt().onglets.getSelectedIndex());
        Programme.surSwing(() -> JJ.jopt().paysCombo.setSelectedIndex(1));
        // Country 1 has no holidays; switching back to country 0 refills the list.
        assertEquals(0, JJ.jopt().feriesList.getModel().getSize());
        Programme.surSwing(() -> JJ.jopt().paysCombo.setSelectedIndex(0));
        assertEquals("14/07/2012", JJ.jopt().feriesList.getModel().getElementAt(2));
        Programme.surSwing(() -> {
            JJ.jopt().firstField.setText("1500");
            // Calls each key listener directly with a built Enter press instead of posting it, so
            // no keyboard focus is needed.
            KeyEvent entree = new KeyEvent(JJ.jopt().firstField, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
            for (KeyListener ecouteur : JJ.jopt().firstField.getKeyListeners()) {
                ecouteur.keyPressed(entree);
            }
        });
        Programme.attendre();
        assertFalse(JJ.jopt().isShowing());
        // The typed 1500 lands in GHScanNetworkSuite.netbiosTimeout. After it is set back to 1000,
        // reopening must show 1000, not the last text typed.
        assertEquals(1500, GHScanNetworkSuite.netbiosTimeout);
        GHScanNetworkSuite.netbiosTimeout = 1000;
        Programme.ouvrirModale(() -> vue.options(), JJ.jopt());
        assertEquals("1000", JJ.jopt().firstField.getText());
        Programme.surSwing(() -> JJ.jopt().boutonAnnuler());
    }

    @Test
    public void lesListesEditeesDansJ6SontEnregistreesEtReviennentDansLesOptions() throws Exception {
        // Three ranges, plus an index file selecting entries 0 and 2.
        Programme.ecrire(config + "ScanAdresses.txt", "127.0.0+1+5\r\n127.0.1+1+5\r\n127.0.2\r\n");
        Programme.ecrire(config + "ScanAdressesS.txt", "0\r\n2\r\n");
        Programme.surSwing(() -> {
            JJ.jopt().mettreAjour();
            JJ.jopt().modifierPlages();
        });
        // Windows line ends come back as \n in the editor.
        assertEquals("127.0.0+1+5\n127.0.1+1+5\n127.0.2\n", JJ.vis().jta[1].getText());
        Programme.surSwing(() -> {
            // The edit drops blank lines, removes spaces inside a line ("Salle A" is saved as
            // "SalleA") and deletes the third range. Index 2 therefore disappears from the
            // selection file, and only 0 stays selected.
            JJ.vis().jta[1].setText("127.0.0+1+5+Salle A\n\n\n127.0.1+1+9\n");
            JJ.jvis().boutonSauvegarderPuisFermer();
        });
        assertEquals("127.0.0+1+5+SalleA\n127.0.1+1+9\n", Programme.lire(config + "ScanAdresses.txt"));
        assertEquals("0\n", Programme.lire(config + "ScanAdressesS.txt"));
        assertEquals(2, JJ.jopt().plagesList.getModel().getSize());
        assertArrayEquals(new int[]{0}, JJ.jopt().plagesList.getSelectedIndices());
        Programme.surSwing(() -> {
            JJ.jopt().modifierServeurs();
            JJ.vis().jta[1].setText("serveur 2\n\nserveur3\n");
            JJ.jvis().boutonSauvegarderPuisFermer();
        });
        // Server names are saved upper-cased without spaces or blank lines: "serveur 2" becomes
        // SERVEUR2. The main view's server combo is updated too.
        assertEquals("SERVEUR2\nSERVEUR3\n", Programme.lire(config + "ServeursSecondaires.txt"));
        assertEquals("SERVEUR3", JJ.jopt().serveursList.getModel().getElementAt(1));
        assertEquals("SERVEUR3", vue.jcombobox2ndServer.getItemAt(1));
    }

    @Test
    public void modifierLesOrdinateursDUneTacheRepeteeMetAJourSesFichiers() throws Exception {
        // Builds a repeated task under Glo.REP_PLR for PC01 and PC02. It adds a green marker and a
        // result file for PC01, and an empty GREY folder.
        String f = SortiesTest.tache(Glo.REP_PLR, "2026.12.09-08.00.00" + Glo.SEP, new String[]{"PC01", "PC02"}, "00:30:00", "MON");
        String rep = f.substring(0, f.lastIndexOf('\\'));
        Programme.ecrire(rep + "\\COLOR\\GREEN\\PC01", "");
        Programme.dossier(rep + "\\COLOR\\GREY");
        Programme.ecrire(f + "0_PC01.txt", "fini\n");
        Programme.surSwing(() -> JJ.jaff().initTableauPLR(null));
        javax.swing.JTable plr = JJ.jaff().masterPlrTable;
        int ligne = 0;
        // Finds the row whose key starts with the task's prefix.
        while (!((String) plr.getValueAt(ligne, Glo.em1colClef)).startsWith("2026.12.09")) {
            ligne++;
        }
        final int l = ligne;
        Programme.surSwing(() -> {
            plr.setRowSelectionInterval(l, l);
            JJ.jaff().modifierOrdinateursPlr();
        });
        assertEquals("PC01\nPC02\n", JJ.vis().jta[1].getText());
        Programme.surSwing(() -> {
            // Replacing PC01 with pc03 must do several things. The list is saved upper-cased and
            // the count after ';' in nbPoste becomes 2. PC01's green marker and result file are
            // removed, PC03 gets a grey marker, and .GH_MODIF.txt lists only the added PC03.
            JJ.vis().jta[1].setText("PC02\npc03\n");
            JJ.jvis().boutonSauvegarderPuisFermer();
        });
        assertEquals("PC02\nPC03\n", Programme.lire(f + Glo.GH_PARCTXT));
        assertEquals("nbPoste=          12   ;2", Phi.fichier2texte(f + Glo.GH_INFOTXT)[Glo.CHnbPoste]);
        assertFalse(Phi.fichier_existe(rep + "\\COLOR\\GREEN\\PC01"));
        assertFalse(Phi.fichier_existe(f + "0_PC01.txt"));
        assertTrue(Phi.fichier_existe(rep + "\\COLOR\\GREY\\PC03"));
        assertEquals("PC03\n", Programme.lire(f + ".GH_MODIF.txt"));
        // The edited row must still be selected after the save.
        assertTrue(plr.isRowSelected(l));
        // Opens the editor directly on the task's list and colour folder. Removing PC02 must also
        // delete its green marker.
        Programme.ecrire(rep + "\\COLOR\\GREEN\\PC02", "");
        Programme.surSwing(() -> {
            JJ.jvis().initComponentsModeEditParc2PuisModifierFichiersColor(f + Glo.GH_PARCTXT, rep + "\\COLOR");
            JJ.vis().jta[1].setText("PC03\n");
            JJ.jvis().boutonSauvegarderPuisFermer();
        });
        assertFalse(Phi.fichier_existe(rep + "\\COLOR\\GREEN\\PC02"));
    }

    @Test
    public void modifierUnGroupeDansJ6MetAJourLaListeDeLaFenetrePrincipale() throws Exception {
        // A new Edition group holding PC41 is written and the views refreshed. Adding pc42 in the
        // editor must show PC42 upper-cased in the main list.
        Programme.ecrire(Glo.repParc() + "\\Edition\\" + Glo.FIC_PARC, "PC41\n");
        Programme.surSwing(() -> vue.raffraichirAffichages(null));
        VueTest.choisir(1, "Parc\\Edition");
        Programme.surSwing(() -> {
            vue.editerGroupe();
            JJ.vis().jta[1].setText("PC41\npc42\n");
            JJ.jvis().boutonSauvegarderPuisFermer();
        });
        assertArrayEquals(new String[]{"PC41", "PC42"}, JJ.pre().list[1].toutesValeurs2());
    }

    @Test
    public void leTexteDeJ6SeCoupeSeCopieSeColleSAnnuleEtRecoitLesInsertions() throws Exception {
        Programme.ecrire(config + "DomaineOuGroupes.txt", "ABC\r\n");
        Programme.surSwing(() -> JJ.jopt().modifierDomaine());
        JTextArea texte = (JTextArea) JJ.vis().jta[1];
        Programme.surSwing(() -> {
            JJ.jvis().toFront();
            texte.requestFocusInWindow();
        });
        // Gives the editor time to take focus before the clipboard actions.
        Thread.sleep(500);
        // Copying ABC and pasting it at the end of "ABC\n" yields "ABC\nABC".
        Programme.surSwing(() -> texte.select(0, 3));
        Programme.surSwing(() -> JJ.jvis().MenuCopier());
        Programme.attendre();
        Programme.surSwing(() -> texte.setCaretPosition(texte.getText().length()));
        Programme.surSwing(() -> JJ.jvis().MenuColler());
        Programme.attendre();
        assertEquals("ABC\nABC", texte.getText());
        // Cutting the first four characters, ABC and the newline, leaves ABC. Undo restores them
        // and redo removes them again.
        Programme.surSwing(() -> texte.select(0, 4));
        Programme.surSwing(() -> JJ.jvis().MenuCouper());
        Programme.attendre();
        assertEquals("ABC", texte.getText());
        Programme.surSwing(() -> JJ.jvis().MenuAnnuler());
        Programme.attendre();
        assertEquals("ABC\nABC", texte.getText());
        Programme.surSwing(() -> JJ.jvis().MenuRetablir());
        Programme.attendre();
        assertEquals("ABC", texte.getText());
        Programme.surSwing(() -> JJ.jvis().MenuToutSel());
        Programme.attendre();
        assertEquals("ABC", texte.getSelectedText());
        Programme.surSwing(() -> {
            // Sends a right click straight to the area's mouse listeners. The popup it opens is
            // taken as the first element of the menu selection path. With the caret at 3, the
            // second item of each submenu is clicked, which appends PC- after ABC.
            MouseEvent clic = new MouseEvent(texte, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON3);
            for (MouseListener ecouteur : texte.getMouseListeners()) {
                ecouteur.mouseClicked(clic);
            }
            texte.setCaretPosition(3);
            JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
            for (Component element : menu.getComponents()) {
                if (element instanceof JMenu) {
                    assertTrue(element.isVisible());
                    ((JMenu) element).getItem(1).doClick();
                }
            }
            // Hides the popup so it does not stay open afterwards.
            menu.setVisible(false);
        });
        assertEquals("ABCPC-", texte.getText());
        Programme.surSwing(() -> JJ.jvis().boutonFermer());
    }
}
