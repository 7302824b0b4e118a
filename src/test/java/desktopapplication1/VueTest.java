/*
 * Drives the main window after the shared launch in Programme. It covers group choice and list
 * colours, dragging computers onto another group, software search and the refusal of names with
 * spaces, action types and their scripts with per-software memory, building and emptying the batch
 * with its messages, the status bar, and selections restored after a restart. Each step runs on
 * the Swing thread through surSwing, followed by attendre, or through plusTard with fermerMessage
 * when a modal message appears; choisir is also used by TraductionTest.
 */
package desktopapplication1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.KeyEvent;

import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

/**
 * Les travaux de la fenêtre principale.
 */
public class VueTest {

    private DesktopApplication1View vue;

    @Before
    public void demarrer() throws Exception {
        vue = Programme.demarrer();
    }

    /**
     * Calls init with 2 for arb[1] and 3 for any other index, lets Swing settle, then asserts that
     * the chosen path really took.
     */
    static void choisir(final int arbre, final String chemin) throws Exception {
        Programme.surSwing(() -> JJ.pre().arb[arbre].init(chemin, arbre == 1 ? 2 : 3));
        Programme.attendre();
        assertEquals(chemin, JJ.pre().arb[arbre].cheminArbre());
    }

    @Test
    public void unGroupeChoisiListeSesOrdinateursEnCouleur() throws Exception {
        // The MAC and IP file lists PC01 only, and refreshing makes the list read it, so PC01 must
        // be drawn in colorVert and PC02, absent from the file, in fontItalic.
        Programme.ecrire(Glo.parcMacIp(""), "PC01\t!00-0c-29-00-00-01\t!127.0.0.2\t!WG\n");
        Programme.surSwing(() -> vue.raffraichirAffichages(null));
        choisir(1, "Parc\\Salle1");
        assertArrayEquals(new String[]{"PC01", "PC02"}, JJ.pre().list[1].toutesValeurs2());
        JList liste = JJ.pre().list[1].jl;
        // The renderer is asked directly with an unselected, unfocused cell, so the colour and
        // font are the plain ones and not the selection ones.
        Component connu = liste.getCellRenderer().getListCellRendererComponent(liste, "PC01", 0, false, false);
        assertEquals(DesktopApplication1View.colorVert, connu.getForeground());
        Component inconnu = liste.getCellRenderer().getListCellRendererComponent(liste, "PC02", 1, false, false);
        assertEquals(DesktopApplication1View.fontItalic, inconnu.getFont());
    }

    @Test
    public void glisserDesOrdinateursSurUnGroupeLesDeplace() throws Exception {
        // Depart holds PC21 and PC22 and Arrivee holds PC31; the second entry of Depart's list,
        // PC22, is selected before the drop.
        Programme.ecrire(Glo.repParc() + "\\Depart\\" + Glo.FIC_PARC, "PC21\nPC22\n");
        Programme.ecrire(Glo.repParc() + "\\Arrivee\\" + Glo.FIC_PARC, "PC31\n");
        Programme.surSwing(() -> vue.raffraichirAffichages(null));
        choisir(1, "Parc\\Depart");
        assertTrue(vue.cutButton.isEnabled());
        Programme.surSwing(() -> JJ.pre().list[1].jl.setSelectedIndex(1));
        boolean[] acceptee = {false, false};
        Programme.surSwing(() -> {
            DropTarget cible = vue.fileTree.getDropTarget();
            int arrivee = 0;
            // Walks the tree rows until one's last component reads "Arrivee"; the loop has no
            // bound of its own.
            while (!vue.fileTree.getPathForRow(arrivee).getLastPathComponent().toString().contentEquals("Arrivee")) {
                arrivee++;
            }
            Rectangle ligne = vue.fileTree.getRowBounds(arrivee);
            // A COPY drop 5 pixels inside the Arrivee row. The subclass hands over the text
            // "PC22", records acceptDrop, and counts dropComplete as success only if the drop was
            // accepted first.
            cible.drop(new DropTargetDropEvent(cible.getDropTargetContext(), new Point(ligne.x + 5, ligne.y + 5),
                    DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
                @Override
                public Transferable getTransferable() {
                    return new StringSelection("PC22");
                }

                @Override
                public void acceptDrop(int action) {
                    acceptee[0] = true;
                }

                @Override
                public void dropComplete(boolean reussi) {
                    acceptee[1] = acceptee[0] && reussi;
                }
            });
        });
        // PC22 must be added to Arrivee ahead of PC31, removed from Depart's file and from the
        // shown list, and the drop accepted and completed.
        assertEquals("PC22\nPC31\n", Programme.lire(Glo.repParc() + "\\Arrivee\\" + Glo.FIC_PARC));
        assertEquals("PC21\n", Programme.lire(Glo.repParc() + "\\Depart\\" + Glo.FIC_PARC));
        assertArrayEquals(new String[]{"PC21"}, JJ.pre().list[1].toutesValeurs2());
        assertTrue(acceptee[1]);
    }

    @Test
    public void laRechercheTrouveUnLogicielEtLesNomsAvecEspacesSontRefuses() throws Exception {
        assertTrue(JJ.pre().arb[2].jt.getCellRenderer() instanceof TreeIconRenderer);
        Programme.surSwing(() -> {
            // The search runs by setting the editor text and firing its action event, as Enter
            // would; the tree must land on Glo.LAST_VERSION under Firefox.
            vue.searchCombo.getEditor().setItem("Firefox");
            ((JTextField) vue.searchCombo.getEditor().getEditorComponent()).postActionEvent();
        });
        Programme.attendre();
        assertEquals("Logiciels\\Mozilla\\Firefox\\" + Glo.LAST_VERSION, JJ.pre().arb[2].cheminArbre());
        // Opening the path with a space shows a modal message, so it is queued with plusTard and
        // the message must mention "espaces".
        Programme.plusTard(() -> JJ.pre().arb[2].init("Logiciels\\Mon Editeur\\Appli", 3));
        assertTrue(Programme.fermerMessage().contains("espaces"));
    }

    @Test
    public void leTypeDActionListeSesScriptsEtResteRetenuParLogiciel() throws Exception {
        // With keepActionCheckBox off, each software keeps its own type: type 0 lists the two
        // Install scripts in name order and type 1 the Exec script. Reader is set to 0, yet
        // Firefox comes back with 1. With the box on, choosing Reader keeps the current 1; the box
        // is turned off again at the end.
        Programme.surSwing(() -> vue.keepActionCheckBox.setSelected(false));
        choisir(2, "Logiciels\\Mozilla\\Firefox\\120");
        Programme.surSwing(() -> vue.actionTypeCombo.setSelectedIndex(0));
        assertArrayEquals(new String[]{"complet.bat", "silencieux.bat"}, JJ.pre().list[2].toutesValeurs2());
        assertTrue(Programme.lire(Glo.SOFT_TREE + "\\Mozilla\\Firefox\\LisezMoi.txt").startsWith("Installation"));
        Programme.surSwing(() -> vue.actionTypeCombo.setSelectedIndex(1));
        assertArrayEquals(new String[]{"lancer.bat"}, JJ.pre().list[2].toutesValeurs2());
        choisir(2, "Logiciels\\Adobe\\Reader\\11");
        Programme.surSwing(() -> vue.actionTypeCombo.setSelectedIndex(0));
        choisir(2, "Logiciels\\Mozilla\\Firefox\\120");
        assertEquals(1, vue.actionTypeCombo.getSelectedIndex());
        Programme.surSwing(() -> vue.keepActionCheckBox.setSelected(true));
        choisir(2, "Logiciels\\Adobe\\Reader\\11");
        assertEquals(1, vue.actionTypeCombo.getSelectedIndex());
        Programme.surSwing(() -> vue.keepActionCheckBox.setSelected(false));
    }

    @Test
    public void leLotSeConstruitSeVideEtDemandeCeQuiManque() throws Exception {
        Programme.surSwing(() -> vue.keepActionCheckBox.setSelected(false));
        choisir(2, "Logiciels\\Mozilla\\Firefox\\120");
        Programme.surSwing(() -> vue.actionTypeCombo.setSelectedIndex(0));
        Programme.surSwing(() -> {
            // Both Firefox scripts are added to an empty batch; each entry starts with the script
            // name, three spaces, then publisher, product and version.
            JJ.pre().list[3].effacerTout();
            JJ.pre().list[2].toutSelectionner();
            vue.depJb1.doClick();
        });
        String[] lot = JJ.pre().list[3].toutesValeurs2();
        assertEquals(2, lot.length);
        assertTrue(lot[0].startsWith("complet.bat   Mozilla Firefox 120"));
        Programme.surSwing(() -> {
            JList liste = JJ.pre().list[3].jl;
            liste.setSelectedIndex(0);
            // A Delete key press sent to the batch list must remove the selected entry, leaving
            // one.
            liste.dispatchEvent(new KeyEvent(liste, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
        });
        assertEquals(1, JJ.pre().list[3].nbrElements().intValue());
        Programme.surSwing(() -> {
            JJ.pre().list[3].effacerTout();
            JJ.pre().list[2].jl.clearSelection();
        });
        // With an empty batch and nothing selected the message asks for the action; with one
        // script selected but still an empty batch, it starts with "Merci d'ajouter".
        Programme.plusTard(() -> vue.depJb2.doClick());
        assertTrue(Programme.fermerMessage().contains("l'action à gérer"));
        Programme.surSwing(() -> JJ.pre().list[2].jl.setSelectedIndex(0));
        Programme.plusTard(() -> vue.depJb2.doClick());
        assertTrue(Programme.fermerMessage().startsWith("Merci d'ajouter"));
    }

    @Test
    public void laBarreDEtatMontreLAvancement() throws Exception {
        // barreString(3, 10, text) must show the bar at 3 and put the text in the status label;
        // barreDeDebut hides the bar again.
        Programme.surSwing(() -> vue.barreString(3, 10, "Scan : 127.0.0.3"));
        assertTrue(vue.progressBar.isVisible());
        assertEquals(3, vue.progressBar.getValue());
        assertEquals("Scan : 127.0.0.3", vue.statusMessageLabel.getText());
        Programme.surSwing(() -> vue.barreDeDebut());
        assertTrue(!vue.progressBar.isVisible());
    }

    @Test
    public void lesSelectionsReviennentAuDemarrageSuivant() throws Exception {
        // Chooses Salle1 with PC02, Firefox 120 with action type 0, and silencieux.bat, the second
        // script in name order; after redemarrer, vue is replaced because the old frame is
        // disposed, and every one of these must be selected again.
        choisir(1, "Parc\\Salle1");
        Programme.surSwing(() -> JJ.pre().list[1].jl.setSelectedIndex(1));
        Programme.surSwing(() -> vue.keepActionCheckBox.setSelected(false));
        choisir(2, "Logiciels\\Mozilla\\Firefox\\120");
        Programme.surSwing(() -> vue.actionTypeCombo.setSelectedIndex(0));
        Programme.surSwing(() -> JJ.pre().list[2].jl.setSelectedIndex(1));
        vue = Programme.redemarrer();
        assertEquals("Parc\\Salle1", JJ.pre().arb[1].cheminArbre());
        assertArrayEquals(new String[]{"PC02"}, JJ.pre().list[1].valeurSelec());
        assertArrayEquals(new String[]{"silencieux.bat"}, JJ.pre().list[2].valeurSelec());
    }
}
