/*
 * Tests the network scan, the AD lists, the inventory page and automatic groups. Each test writes
 * list files, acts on the main view, then checks files and the list renderer's colour, font and
 * alignment. The scan test runs a python3 stub that answers for three addresses while
 * GHScanNetworkSuite scans. It then checks the merged name/MAC/IP list, the per-prefix group, the
 * colours and the curve point. The group tests cut computer names at the separator read from
 * CarSep.txt.
 */
package desktopapplication1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingConstants;
import javax.swing.tree.TreeModel;

import org.junit.Before;
import org.junit.Test;

/**
 * Scan du réseau, listes de l'AD, inventaire et groupes automatiques.
 */
public class ParcTest {

    private DesktopApplication1View vue;
    private String config = Glo.repServOnOffConfig() + "\\";
    /**
     * OK folder of the full scan group. The tests write lists here named FILTRE_ALL or FILTRE_ON
     * followed by FIC_PARC.
     */
    private String ok = Glo.repParc() + "\\" + Glo.ALLSCAN + "\\OK\\";

    @Before
    public void demarrer() throws Exception {
        vue = Programme.demarrer();
    }

    private void ecrireParc() {
        // Each line holds name, MAC, IP and group, separated by a tab and "!".
        Programme.ecrire(Glo.parcMacIp(""), "PC01\t!00-0c-29-00-00-01\t!127.0.0.2\t!SALLE\nPC02\t!08-00-27-00-00-02\t!127.0.0.3\t!SALLE\n"
                + "PC03\t!02-00-00-00-00-03\t!127.0.0.4\t!SALLE\n");
        Programme.ecrire(ok + Glo.FILTRE_ALL + Glo.FIC_PARC, "PC01\nPC02\nPC03\n");
    }

    @Test
    public void leScanTrouveLesOrdinateursDeLaPlageEtLesRange() throws Exception {
        Programme.ecrire(config + "ScanAdresses.txt", "127.0.0+1+5\n");
        Programme.ecrire(config + "ScanAdressesS.txt", "0\n");
        // The existing list holds PC04, which the stub does not answer for, and a PC01 entry whose
        // MAC and IP differ from the stub's answer.
        Programme.ecrire(Glo.parcMacIp(""), "PC04\t!02-00-00-00-00-04\t!127.0.0.9\t!SALLE\nPC01\t!02-00-00-00-00-99\t!127.0.0.7\t!SALLE\n");
        Process ordinateurs = new ProcessBuilder("python3", "stubs/nbstat-ordinateurs", "127.0.0.2=PC01,SALLE,00-0c-29-00-00-01",
                "127.0.0.3=PC02,SALLE,08-00-27-00-00-02", "127.0.0.4=PC03,SALLE,02-00-00-00-00-03").start();
        try {
            // Reading "ready" first keeps the scan from starting before the stub is up.
            assertEquals("ready", new BufferedReader(new InputStreamReader(ordinateurs.getInputStream())).readLine());
            GHScanNetworkSuite scan = new GHScanNetworkSuite();
            scan.start();
            // join waits at most 20 s. The finally block kills the stub even when an assertion
            // fails.
            scan.join(20000);
        } finally {
            ordinateurs.destroy();
        }
        Programme.attendre();
        // PC01 takes the answered MAC and IP, PC02 and PC03 are added, PC04 is kept, and the lines
        // end up in name order.
        assertArrayEquals(new String[]{"PC01\t!00-0c-29-00-00-01\t!127.0.0.2\t!SALLE", "PC02\t!08-00-27-00-00-02\t!127.0.0.3\t!SALLE",
            "PC03\t!02-00-00-00-00-03\t!127.0.0.4\t!SALLE", "PC04\t!02-00-00-00-00-04\t!127.0.0.9\t!SALLE"},
            Phi.fichier2texte(Glo.parcMacIp("")));
        VueTest.choisir(1, "Parc\\" + Glo.ALLSCAN + Glo.NOM_REP_IP + "\\127.0.0");
        assertArrayEquals(new String[]{"PC01", "PC02", "PC03"}, JJ.pre().list[1].toutesValeurs2());
        Programme.surSwing(() -> vue.raffraichirAffichages(null));
        Programme.attendre();
        // After the refresh, PC02 must be drawn red and PC04 green.
        assertEquals(DesktopApplication1View.colorRouge, rendu(JJ.pre().list[1].jl, "PC02").getForeground());
        assertEquals(DesktopApplication1View.colorVert, rendu(JJ.pre().list[1].jl, "PC04").getForeground());
        // Once the ALLON list is deleted, a refresh appends a curve point with a count of 3.
        Phi.supprimerFichier(Glo.repParc() + "\\ALLON" + Glo.FIC_PARC);
        Programme.surSwing(() -> vue.raffraichirAffichages(null));
        String[] courbe = Phi.fichier2texte(Glo.repScanConfig() + "..\\" + GHScanNetworkSuite.FIC_ORDINATEURS);
        assertTrue(courbe[courbe.length - 1].matches("\\d{4}\\.\\d\\d\\.\\d\\d;\\d\\d:\\d\\d;3"));
    }

    /**
     * Asks the list's renderer for one name as row 0, unselected and without focus, to read its
     * colour, font and alignment.
     */
    private Component rendu(JList liste, String ordinateur) {
        return liste.getCellRenderer().getListCellRendererComponent(liste, ordinateur, 0, false, false);
    }

    @Test
    public void lesListesDeLADMarquentLesOrdinateursActivesDesactivesEtAbsents() throws Exception {
        ecrireParc();
        // AD export with PC01 and PC02 in OU Salle and PC09 in OU Admin; PC02 is also listed as
        // disabled.
        Programme.ecrire(Glo.repParc() + "\\" + Glo.NOM_REP_AD + "\\AD.txt", "\"CN=PC01,OU=Salle,DC=ecole,DC=fr\"\n"
                + "\"CN=PC02,OU=Salle,DC=ecole,DC=fr\"\n\"CN=PC09,OU=Admin,DC=ecole,DC=fr\"\n");
        Programme.ecrire(Glo.repParc() + "\\" + Glo.NOM_REP_ADDISABLED + "\\" + Glo.FIC_PARC, "PC02\n");
        Programme.surSwing(() -> vue.listesAD());
        // listesAD writes one folder per OU. The enabled list holds the AD names without the
        // disabled PC02.
        assertEquals("PC01\nPC02\n", Programme.lire(Glo.repParc() + "\\" + Glo.NOM_REP_AD + "\\Salle\\" + Glo.FIC_PARC));
        assertEquals("PC01\nPC09\n", Programme.lire(Glo.repParc() + "\\" + Glo.NOM_REP_ADENABLED + "\\" + Glo.FIC_PARC));
        VueTest.choisir(1, "Parc\\" + Glo.ALLSCAN + "\\OK");
        JList liste = JJ.pre().list[1].jl;
        // In the OK list, PC03, which is absent from AD, is italic and right-aligned. The disabled
        // PC02 is normal and centred, and PC01 is green.
        Component absent = rendu(liste, "PC03");
        assertEquals(DesktopApplication1View.fontItalic, absent.getFont());
        assertEquals(SwingConstants.RIGHT, ((JLabel) absent).getHorizontalAlignment());
        Component desactive = rendu(liste, "PC02");
        assertEquals(DesktopApplication1View.fontNormal, desactive.getFont());
        assertEquals(SwingConstants.CENTER, ((JLabel) desactive).getHorizontalAlignment());
        assertEquals(DesktopApplication1View.colorVert, rendu(liste, "PC01").getForeground());
    }

    @Test
    public void lInventaireListeChaqueOrdinateurAvecSonConstructeurEtSesFichiers() throws Exception {
        ecrireParc();
        Programme.ecrire(Glo.repInventory("PC01") + "\\UserName.txt", "jean dupont\n");
        Programme.ecrire(Glo.repInventory("PC01") + "\\Model.txt", "Poste-Bureau\n");
        Programme.ecrire(Glo.repInventory("PC01") + "\\OSVersion.txt", "windows-10\n");
        Programme.surSwing(() -> vue.inventaire());
        String page = Programme.lire(Glo.repTreeGoMemINVENTORY() + "\\Inventaire.html");
        assertTrue(page.contains("function TableOrder"));
        assertTrue(page.contains("<td>PC01</td>") && page.contains("<td>PC03</td>"));
        assertTrue(page.contains("<td>Vmware</td>") && page.contains("<td>Oracle Virtualbox</td>") && page.contains("<td>__unknown__</td>"));
        // Words are capitalised and hyphens become spaces: "jean dupont" shows as "Jean Dupont",
        // and "windows-10" as "Windows 10". The three MAC prefixes must yield the makers Vmware,
        // Oracle Virtualbox and __unknown__.
        assertTrue(page.contains("<td> Jean Dupont</td> <td> Windows 10 </td>") && page.contains("Poste Bureau"));
        // The page is shown in vue.b, which is hidden at the end.
        assertTrue(vue.b.isShowing());
        Programme.surSwing(() -> vue.b.setVisible(false));
    }

    /**
     * Writes the same names as both the FILTRE_ALL and FILTRE_ON lists, writes the separator to
     * CarSep.txt and runs groupesAuto. It returns the automatic groups folder, ALLSCAN followed by
     * A.
     */
    private String groupesAutomatiques(String noms, String separateur) throws Exception {
        Programme.ecrire(ok + Glo.FILTRE_ALL + Glo.FIC_PARC, noms);
        Programme.ecrire(ok + Glo.FILTRE_ON + Glo.FIC_PARC, noms);
        Programme.ecrire(config + "CarSep.txt", separateur + "\n");
        Programme.surSwing(() -> vue.groupesAuto());
        Programme.attendre();
        return Glo.repParc() + "\\" + Glo.ALLSCAN + "A\\";
    }

    @Test
    public void lesGroupesAutomatiquesSuiventLeSeparateur() throws Exception {
        String groupes = groupesAutomatiques("SALLE1-PC01\nSALLE1-PC02\nSALLE2-PC01\n", "-");
        // Each group folder is named after the prefix before the separator, followed by counts.
        // SALLE1, with its two computers, gives "SALLE1 2+0=2".
        assertEquals("SALLE1-PC01\nSALLE1-PC02\n", Programme.lire(groupes + "SALLE1 2+0=2\\" + Glo.FILTRE_ALL + Glo.FIC_PARC));
        assertEquals("SALLE2-PC01\n", Programme.lire(groupes + "SALLE2 1+0=1\\" + Glo.FILTRE_ON + Glo.FIC_PARC));
        TreeModel arbre = vue.fileTree.getModel();
        Object racine = arbre.getRoot();
        for (int i = 0; i < arbre.getChildCount(racine); i++) {
            if (arbre.getChild(racine, i).toString().contentEquals(Glo.ALLSCAN + "A")) {
                Object a = arbre.getChild(racine, i);
                // The first child totals all three names as "+- 3+0=3", and the per-prefix groups
                // follow.
                assertEquals("+- 3+0=3", arbre.getChild(a, 0).toString());
                assertEquals("SALLE1 2+0=2", arbre.getChild(a, 1).toString());
                assertEquals("SALLE2 1+0=1", arbre.getChild(a, 2).toString());
                return;
            }
        }
        throw new AssertionError("pas de groupe " + Glo.ALLSCAN + "A");
    }

    @Test
    public void unPointSeparateurFaitAussiLesGroupes() throws Exception {
        // A dot would match any character if it were used as a regular expression. This checks
        // that the name is still cut at the dot.
        String groupes = groupesAutomatiques("SALLE3.PC01\n", ".");
        assertEquals("SALLE3.PC01\n", Programme.lire(groupes + "SALLE3 1+0=1\\" + Glo.FILTRE_ALL + Glo.FIC_PARC));
    }
}
