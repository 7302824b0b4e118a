/*
 * Checks that switching language rewrites the menu, the group border title, the window title, the
 * first action type, the first options tab and the message text, stores the choice in Lang.txt and
 * applies it again at the next start. It also checks that an energy edition marker file hides the
 * deployment controls and keeps the curve controls. Both tests use Programme.redemarrer and
 * restore French or the normal edition in finally blocks, since the other tests expect those.
 */
package desktopapplication1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.border.TitledBorder;

import org.junit.Test;

/**
 * L'interface traduite, et l'édition énergie.
 */
public class TraductionTest {

    /**
     * Config folder, with a trailing backslash, that holds Lang.txt and the Config.ficEnergy
     * marker.
     */
    private String config = Glo.repServOnOffConfig() + "\\";

    private void verifierLangue(DesktopApplication1View vue, String fichier, String groupes, String titre, String general,
            String installer, String message) throws Exception {
        assertEquals(fichier, vue.fichierMenu.getText());
        assertEquals(groupes, ((TitledBorder) vue.groupesPanel.getBorder()).getTitle());
        assertEquals(titre, vue.getFrame().getTitle());
        assertEquals(installer, vue.actionTypeCombo.getItemAt(0));
        assertEquals(general, JJ.jopt().onglets.getTitleAt(0));
        Programme.surSwing(() -> {
            // With an empty batch and no script selected, depJb2 shows the message VueTest checks
            // for a missing action; the click goes through plusTard because the message is modal.
            JJ.pre().list[3].effacerTout();
            JJ.pre().list[2].jl.clearSelection();
        });
        Programme.plusTard(() -> vue.depJb2.doClick());
        assertTrue(Programme.fermerMessage().endsWith(message));
    }

    @Test
    public void lInterfaceEtLesMessagesSuiventLaLangueChoisie() throws Exception {
        DesktopApplication1View vue = Programme.demarrer();
        // The language menu must offer five items.
        assertEquals(5, vue.langueMenu.getItemCount());
        VueTest.choisir(2, "Logiciels\\Mozilla\\Firefox\\120");
        Programme.surSwing(() -> vue.langueEn());
        // langueEn writes "en" with no newline, while the restart check writes "en\n", so both
        // forms must be read as English.
        assertEquals("en", Phi.fichier2string(config + "Lang.txt"));
        verifierLangue(vue, "File", "Computer groups", "Computer fleet management", "General", "Install", "the action");
        Programme.surSwing(() -> vue.langueFr());
        verifierLangue(vue, "Fichier", "Groupes d'ordinateurs", "Gestion du parc informatique", "Général", "Installer", "l'action à gérer");
        Programme.surSwing(() -> {
            // Both switches run in one Swing task, and the last one, English, must win.
            vue.langueFr();
            vue.langueEn();
        });
        assertEquals("File", vue.fichierMenu.getText());
        Programme.surSwing(() -> vue.langueFr());
        Programme.ecrire(config + "Lang.txt", "en\n");
        // Lang.txt says "en" before the restart, so the new view must come up in English; finally
        // returns it to French for later tests.
        DesktopApplication1View relancee = Programme.redemarrer();
        try {
            VueTest.choisir(2, "Logiciels\\Mozilla\\Firefox\\120");
            verifierLangue(relancee, "File", "Computer groups", "Computer fleet management", "General", "Install", "the action");
        } finally {
            Programme.surSwing(() -> relancee.langueFr());
        }
    }

    @Test
    public void lEditionEnergieCacheLeDeploiementEtGardeLesCourbes() throws Exception {
        Programme.demarrer();
        // An empty marker file is enough to switch the next start to the energy edition.
        Programme.ecrire(config + Config.ficEnergy, "");
        DesktopApplication1View energie = Programme.redemarrer();
        try {
            assertFalse(energie.depJp2.isVisible() || energie.depJp5.isVisible() || energie.depJm2.isVisible() || energie.depJb1.isVisible());
            assertTrue(energie.jcheckboxActiveServer.isSelected() && !energie.jcheckboxActiveServer.isEnabled());
            assertFalse(JJ.jaff().isVisible());
            assertEquals(3, JJ.jopt().onglets.getTabCount());
            assertEquals(JJ.user.repLocal(), JJ.user.rep());
            assertTrue(energie.courbeButton.isVisible() && energie.energieRadio.isVisible());
        } finally {
            // The marker is removed and the program restarted again, so later tests get the normal
            // edition; the assertion after finally checks it.
            Phi.supprimerFichier(config + Config.ficEnergy);
            Programme.redemarrer();
        }
        assertTrue(Programme.vue.depJp2.isVisible());
    }
}
