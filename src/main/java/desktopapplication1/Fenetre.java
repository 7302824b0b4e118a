package desktopapplication1;

import javax.swing.JFrame;

/**
 * Position et taille d'une fenêtre gardées dans un fichier de quatre lignes : x, y, largeur,
 * hauteur. Les champs restent nuls quand le fichier manque.
 */
public class Fenetre {

    public Integer x, y, largeur, hauteur;
    private String fichier;
    private JFrame fenetre;

    /**
     * Lit le fichier et applique la position et la taille à la fenêtre.
     */
    Fenetre(String fichier, JFrame fenetre) {
        this(fichier, fenetre, true);
    }

    /**
     * With appliquer false the four fields are only read, so the caller can inspect the saved
     * bounds without moving the window.
     */
    Fenetre(String fichier, JFrame fenetre, Boolean appliquer) {
        this.fichier = fichier;
        this.fenetre = fenetre;
        String[] lignes = Phi.fichier2texte(fichier);
        // A missing file or one with fewer than four lines leaves all four fields null and the
        // window untouched.
        if (lignes == null || lignes.length < 4) {
            return;
        }
        x = Phi.String2Integer(lignes[0]);
        y = Phi.String2Integer(lignes[1]);
        largeur = Phi.String2Integer(lignes[2]);
        hauteur = Phi.String2Integer(lignes[3]);
        if (appliquer) {
            fenetre.setBounds(x, y, largeur, hauteur);
        }
    }

    /**
     * Prend la position et la taille actuelles de la fenêtre, pour sauvegarder.
     */
    Fenetre(JFrame fenetre, String fichier) {
        this.fichier = fichier;
        this.fenetre = fenetre;
        x = fenetre.getX();
        y = fenetre.getY();
        largeur = fenetre.getWidth();
        hauteur = fenetre.getHeight();
    }

    /**
     * Writes the values in the order the reading constructor expects: x, y, largeur, hauteur.
     */
    public void sauvegarder() {
        Phi.creer_fichier(fichier, new Object[]{x, y, largeur, hauteur});
    }
}
