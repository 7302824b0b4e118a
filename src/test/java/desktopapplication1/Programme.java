/*
 * Starts the desktop application once per JVM on a base folder that is emptied and then filled
 * with sample computer groups, software folders and batch scripts, and hands the view it ends on
 * to every test. demarrer is synchronized and keeps that view in the static vue field, so later
 * calls return it without launching again. redemarrer shuts the same Application instance down and
 * shows a new view on the Swing thread, then replaces vue. The remaining methods let tests wait
 * for the Swing thread, close a modal JOptionPane and read its text, poll a condition, and write,
 * read or delete files.
 */
package desktopapplication1;

import java.io.File;

import javax.swing.SwingUtilities;

import org.jdesktop.application.Application;

/**
 * Lance une fois, pour tous les tests, le programme comme au démarrage, sur un dossier de base
 * vidé puis garni de données d'essai.
 */
final class Programme {

    /**
     * Null until the first demarrer call; redemarrer replaces it, and tests read it directly as
     * Programme.vue.
     */
    static DesktopApplication1View vue;

    /**
     * Synchronized, so the null check and the launch happen under one lock and concurrent callers
     * get a single launch.
     */
    static synchronized DesktopApplication1View demarrer() throws Exception {
        if (vue == null) {
            // The whole base is wiped first so that files left by an earlier run cannot reach the
            // assertions.
            effacer(new File(Phi.chemin(Glo.BASE)));
            // Salle1 holds PC01 and PC02 and Salle2 holds PC11, one name per line; VueTest expects
            // PC01 and PC02 when Salle1 is chosen.
            ecrire(Glo.repParc() + "\\Salle1\\" + Glo.FIC_PARC, "PC01\nPC02\n");
            ecrire(Glo.repParc() + "\\Salle2\\" + Glo.FIC_PARC, "PC11\n");
            dossier(Glo.SOFT_TREE + "\\Mozilla\\Firefox\\120");
            dossier(Glo.SOFT_TREE + "\\Adobe\\Reader\\11");
            ecrire(Glo.SOFT_TREE + "\\Mozilla\\Firefox\\LisezMoi.txt", "Installation silencieuse de Firefox\n");
            // The two Install scripts are what VueTest expects for action type 0, and the Exec
            // script under the next path is what it expects for type 1.
            String codeUser = Glo.repOsEditorScript() + "\\bat\\GH\\Mozilla\\Install\\CodeUser\\";
            ecrire(codeUser + "silencieux.bat", "@echo off\n");
            ecrire(codeUser + "complet.bat", "@echo off\n");
            ecrire(Glo.repOsEditorScript() + "\\bat\\GH\\Mozilla\\Exec\\CodeUser\\lancer.bat", "@echo off\n");
            // The folder name contains a space, which the search test needs to get its refusal
            // message.
            dossier(Glo.SOFT_TREE + "\\Mon Editeur\\Appli\\1");
            // preparer runs before the launch; redemarrer keeps the same order.
            DesktopApplication1.preparer();
            Application.launch(DesktopApplication1.class, new String[0]);
            // Polls at most 300 times, 100 ms apart, so for about 30 seconds; if time runs out, no
            // error is raised and the view is taken as it is.
            for (int i = 0; i < 300 && (JJ.tZof[1] == null || JJ.jpre() == null || !JJ.jpre().getFrame().isShowing()); i++) {
                Thread.sleep(100);
            }
            attendre();
            vue = JJ.jpre();
        }
        return vue;
    }

    /**
     * Ferme le programme comme à sa sortie (sans quitter la JVM), puis le relance comme au
     * démarrage.
     */
    static DesktopApplication1View redemarrer() throws Exception {
        // The whole swap runs in one Swing task: the old frame is read before the new view exists
        // and is disposed only after that view is shown.
        surSwing(() -> {
            DesktopApplication1 programme = Application.getInstance(DesktopApplication1.class);
            programme.shutdown();
            javax.swing.JFrame ancienne = vue.getFrame();
            DesktopApplication1.preparer();
            JJ.init();
            programme.show(new DesktopApplication1View(programme));
            ancienne.dispose();
        });
        // Waits up to five seconds each for arb[1] and arb[2] to finish before the view is read.
        JJ.pre().arb[1].join(5000);
        JJ.pre().arb[2].join(5000);
        attendre();
        vue = JJ.jpre();
        return vue;
    }

    /**
     * Attend que le fil de Swing ait traité ce qui lui a été confié.
     */
    static void attendre() throws Exception {
        // The 300 ms sleep lets work that started outside Swing post its events. The empty
        // invokeAndWait then returns only after every event queued before it has run.
        Thread.sleep(300);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

    /**
     * Attend le message modal (JOptionPane) que montre le programme, le ferme et rend son texte.
     */
    static String fermerMessage() throws Exception {
        // Tries 100 times, 100 ms apart, for about ten seconds, and returns null if no showing
        // dialog holds an option pane.
        for (int essai = 0; essai < 100; essai++) {
            java.awt.Window[] fenetres = java.awt.Window.getWindows();
            for (int i = 0; i < fenetres.length; i++) {
                if (fenetres[i] instanceof javax.swing.JDialog && fenetres[i].isShowing()) {
                    javax.swing.JOptionPane pane = trouver(((javax.swing.JDialog) fenetres[i]).getContentPane());
                    if (pane != null) {
                        // Concatenating with an empty string turns a non-text message into its
                        // toString and a null message into "null".
                        String message = "" + pane.getMessage();
                        // Setting the value closes the dialog that JOptionPane built, which lets
                        // the modal call started with plusTard return.
                        pane.setValue(javax.swing.JOptionPane.OK_OPTION);
                        attendre();
                        return message;
                    }
                }
            }
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * Depth-first search of the component tree that returns the first JOptionPane it meets, or
     * null.
     */
    private static javax.swing.JOptionPane trouver(java.awt.Container c) {
        if (c instanceof javax.swing.JOptionPane) {
            return (javax.swing.JOptionPane) c;
        }
        for (int i = 0; i < c.getComponentCount(); i++) {
            if (c.getComponent(i) instanceof java.awt.Container) {
                javax.swing.JOptionPane p = trouver((java.awt.Container) c.getComponent(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /**
     * Queues r without waiting; use it when r opens a modal dialog, because invokeAndWait would
     * block until that dialog closed.
     */
    static void plusTard(Runnable r) {
        SwingUtilities.invokeLater(r);
    }

    /**
     * Lance plus tard ce qui ouvre une fenêtre modale, et attend qu'elle soit montrée.
     */
    static void ouvrirModale(Runnable r, java.awt.Window fenetre) throws Exception {
        plusTard(r);
        attendreQue(() -> fenetre.isShowing());
    }

    /**
     * Attend, cinq secondes au plus, que la condition soit vraie.
     */
    static void attendreQue(java.util.function.BooleanSupplier condition) throws Exception {
        // At most 50 checks, 100 ms apart; when time runs out it returns quietly and the caller's
        // assertion decides.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
    }

    static void surSwing(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    static void ecrire(String fichier, String texte) {
        // Parent folders are made first, because ReglesTest shows that creer_fichier leaves no
        // file in a missing folder.
        new File(Phi.chemin(fichier)).getParentFile().mkdirs();
        Phi.creer_fichier(fichier, texte);
    }

    static void dossier(String chemin) {
        new File(Phi.chemin(chemin)).mkdirs();
    }

    static String lire(String fichier) {
        String texte = Phi.fichier2UntexteString(fichier, "");
        // A failed read becomes an empty string, so contains and startsWith in the tests never see
        // null.
        return texte == null ? "" : texte;
    }

    /**
     * Children are deleted before their folder because File.delete refuses a folder that is not
     * empty; listFiles gives null for a plain file or a missing path, which ends the recursion.
     */
    static void effacer(File f) {
        File[] fils = f.listFiles();
        for (int i = 0; fils != null && i < fils.length; i++) {
            effacer(fils[i]);
        }
        f.delete();
    }
}
