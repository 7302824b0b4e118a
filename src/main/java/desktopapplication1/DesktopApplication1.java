package desktopapplication1;

import org.jdesktop.application.SingleFrameApplication;

/**
 * Programme principal : prépare les données puis montre la fenêtre principale.
 */
public class DesktopApplication1 extends SingleFrameApplication {

    private static Boolean prepare = false;

    /**
     * Lit l'édition (énergie ou complète) ; la première fois, avant le premier appel à JJ, crée
     * aussi les répertoires racines, installe les fichiers livrés et remplit les emplacements des
     * fenêtres de JJ.
     */
    static void preparer() {
        // Read on every call, before the once-only guard, so the edition follows the marker file
        // even after the first preparation.
        Config.ENERGY = Phi.fichier_existe(Glo.repServOnOffConfig() + "\\" + Config.ficEnergy);
        if (prepare) {
            return;
        }
        // Set before the work, so later calls, including the one from startup, skip the rest.
        prepare = true;
        String[] racines = {Glo.repParc(), Glo.SOFT_TREE, Glo.repServOnOffConfig(), Glo.repScanConfig(), Glo.repUser(),
            Glo.repUserLocal(), Glo.repExe(), Glo.repHtml(), Glo.REP_PLU, Glo.REP_PLR, Glo.repOsEditorScript()};
        for (int i = 0; i < racines.length; i++) {
            Phi.creerRepertoire(racines[i]);
        }
        // An existing file is never overwritten, so a Lang.txt written by a language change
        // survives restarts.
        installer("Lang.txt", Glo.repServOnOffConfig());
        installer("VendorMacList.txt", Glo.repExe());
        installer("SortParc.html", Glo.repHtml());
        installer("frProp.csv", Glo.repExe() + "\\Langue");
        installer("frMsg.csv", Glo.repExe() + "\\Langue");
        installer("frLisezMoi.csv", Glo.repExe() + "\\Langue");
        // JJ.user is used only after JJ.init, so its local directory is created afterwards.
        JJ.init();
        Phi.creerRepertoire(JJ.user.repLocal());
    }

    /**
     * Copie dans le répertoire un fichier livré avec le programme, s'il n'y est pas encore.
     */
    private static void installer(String nom, String repertoire) {
        Phi.creerRepertoire(repertoire);
        if (Phi.fichier_existe(repertoire + "\\" + nom)) {
            return;
        }
        // The resource path is relative to this class's package.
        Phi.creer_fichier(repertoire + "\\" + nom, Phi.stream2UntexteString(DesktopApplication1.class.getResourceAsStream("resources/defaut/" + nom)));
    }

    @Override
    protected void startup() {
        // The view constructor uses JJ.pre(), JJ.user and the edition, so preparation must come
        // first.
        preparer();
        show(new DesktopApplication1View(this));
    }

    @Override
    protected void shutdown() {
        // Selections are saved before the framework's own shutdown runs.
        JJ.jpre().sauvegarderSelections();
        super.shutdown();
    }

    public static void main(String[] args) {
        launch(DesktopApplication1.class, args);
    }
}
