package desktopapplication1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.JTable;

import desktopapplication1.TableFic.TableFicMaster;

import org.junit.Test;

/**
 * Règles sur lesquelles reposent les travaux : plages d'adresses, listes des groupes, types
 * d'action retenus, fenêtres, filtres, tables vides et courbe des ordinateurs.
 */
public class ReglesTest {

    @Test
    public void chaqueFormeDePlageDonneSonNomEtSesBornes() throws Exception {
        Programme.demarrer();
        String config = Glo.repServOnOffConfig() + "\\";
        Programme.ecrire(config + "ScanAdresses.txt", "10.0.1\n10.0.2+Salle\n10.0.3+20+30\n10.0.4+40+50+Labo\n");
        Programme.ecrire(config + "ScanAdressesS.txt", "0\n1\n2\n3\n");
        GlobalParc plages = new GlobalParc();
        plages.calculerNomRepertoire();
        assertArrayEquals(new Object[]{"10.0.1", "Salle=10.0.2", "10.0.3", "Labo=10.0.4"}, plages.arrPlagesRep.toArray());
        assertArrayEquals(new Object[]{0, 0, 20, 40}, plages.arrPlagesIPDeb.toArray());
        assertArrayEquals(new Object[]{255, 255, 30, 50}, plages.arrPlagesIPFin.toArray());
    }

    @Test
    public void laListeDeTousLesOrdinateursPasseAvantLaListeSimple() throws Exception {
        Programme.demarrer();
        Programme.ecrire(Glo.repParc() + "\\Regle\\" + Glo.FIC_PARC, "PC\n");
        assertEquals(Glo.DATA_TREE + "\\Parc\\Regle\\" + Glo.FIC_PARC, Glo.parcAllouPasAll("Parc\\Regle"));
        Programme.ecrire(Glo.repParc() + "\\Regle\\" + Glo.FILTRE_ALL + Glo.FIC_PARC, "PC\n");
        assertEquals(Glo.DATA_TREE + "\\Parc\\Regle\\" + Glo.FILTRE_ALL + Glo.FIC_PARC, Glo.parcAllouPasAll("Parc\\Regle"));
    }

    @Test
    public void leTypeDActionEstRetenuParLogicielEtSeulementPourUnChemin() throws Exception {
        Programme.demarrer();
        String rep = JJ.user.rep();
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
        assertNull(new Fenetre(fichier, fenetre, false).largeur);
        fenetre.setBounds(11, 22, 333, 444);
        new Fenetre(fenetre, fichier).sauvegarder();
        JFrame autre = new JFrame();
        new Fenetre(fichier, autre);
        assertEquals(fenetre.getBounds(), autre.getBounds());
    }

    @Test
    public void leFiltreGardeLesNomsQuiFinissentOuCommencentParLaChaine() {
        assertEquals(true, new Filtre(".txt", true).accept(new File("a.txt")));
        assertEquals(false, new Filtre(".txt", false).accept(new File("a.txt")));
        assertEquals(true, new Filtre("a", false).accept(new File("a.txt")));
        assertEquals(true, new Filtre("", true).accept(new File("b")));
    }

    @Test
    public void uneTableDeTachesVideNAAucuneLigne() throws Exception {
        Programme.demarrer();
        String vide = Glo.BASE + "\\Taches\\Vide";
        Programme.dossier(vide);
        JTable table = new JTable();
        Programme.surSwing(() -> new TableFicMaster(vide, Glo.GH_MASTER + ".txt", table, new String[]{"N°", "Clef", " SelP", "u", "c",
            "t", "d", "Type", "Groupe", "Nb", "OK", "EC", "KO", " V"}, 1, Glo.em1colClef, false));
        assertEquals(0, table.getRowCount());
    }

    @Test
    public void laCourbeNAjouteUneLigneQueSiLHeureOuLaValeurChange() throws Exception {
        Programme.demarrer();
        String courbe = Glo.repScanConfig() + "..\\regle.csv";
        Phi.supprimerFichier(courbe);
        Phi.supprimerFichier(courbe + ".W.csv");
        CsvFileWriter ecrivain = new CsvFileWriter(new GHScanNetworkSuite(), courbe, Glo.SEPMEM);
        ecrivain.writeIfChanged("2026.12.01;10:00;3");
        ecrivain.writeIfChanged("2026.12.01;10:30;3");
        ecrivain.writeIfChanged("2026.12.01;10:45;4");
        ecrivain.writeIfChanged("2026.12.01;11:00;4");
        assertArrayEquals(new String[]{"2026.12.01;10:00;3", "2026.12.01;10:45;4", "2026.12.01;11:00;4"}, Phi.fichier2texte(courbe));
    }
}
