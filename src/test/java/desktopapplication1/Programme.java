package desktopapplication1;

import java.io.File;

import javax.swing.SwingUtilities;

import org.jdesktop.application.Application;

/**
 * Lance une fois, pour tous les tests, le programme comme au démarrage, sur un dossier de base
 * vidé puis garni de données d'essai.
 */
final class Programme {

    static DesktopApplication1View vue;

    static synchronized DesktopApplication1View demarrer() throws Exception {
        if (vue == null) {
            effacer(new File(Phi.chemin(Glo.BASE)));
            ecrire(Glo.repParc() + "\\Salle1\\" + Glo.FIC_PARC, "PC01\nPC02\n");
            ecrire(Glo.repParc() + "\\Salle2\\" + Glo.FIC_PARC, "PC11\n");
            ecrire(Glo.SOFT_TREE + "\\Mozilla\\Firefox\\120\\" + Glo.LAST_VERSION, "");
            ecrire(Glo.SOFT_TREE + "\\Mozilla\\Firefox\\LisezMoi.txt", "Installation silencieuse de Firefox\n");
            String codeUser = Glo.repOsEditorScript() + "\\bat\\GH\\Mozilla\\Install\\CodeUser\\";
            ecrire(codeUser + "silencieux.bat", "@echo off\n");
            ecrire(codeUser + "complet.bat", "@echo off\n");
            DesktopApplication1.preparer();
            Application.launch(DesktopApplication1.class, new String[0]);
            for (int i = 0; i < 300 && (JJ.tZof[1] == null || JJ.jpre() == null || !JJ.jpre().getFrame().isShowing()); i++) {
                Thread.sleep(100);
            }
            attendre();
            vue = JJ.jpre();
        }
        return vue;
    }

    /**
     * Attend que le fil de Swing ait traité ce qui lui a été confié.
     */
    static void attendre() throws Exception {
        Thread.sleep(300);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

    static void surSwing(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    static void ecrire(String fichier, String texte) {
        new File(Phi.chemin(fichier)).getParentFile().mkdirs();
        Phi.creer_fichier(fichier, texte);
    }

    static String lire(String fichier) {
        String texte = Phi.fichier2UntexteString(fichier, "");
        return texte == null ? "" : texte;
    }

    static void effacer(File f) {
        File[] fils = f.listFiles();
        for (int i = 0; fils != null && i < fils.length; i++) {
            effacer(fils[i]);
        }
        f.delete();
    }
}
