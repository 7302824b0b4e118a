package desktopapplication1;

import java.io.File;
import java.io.FileFilter;

/**
 * Garde les fichiers et répertoires dont le nom finit (fin vrai) ou commence (fin faux) par la
 * chaîne ; une chaîne vide garde tout.
 */
final class Filtre implements FileFilter {

    private String chaine;
    private Boolean fin;

    Filtre(String chaine, Boolean fin) {
        this.chaine = chaine;
        this.fin = fin;
    }

    public boolean accept(File f) {
        // The match is case-sensitive and uses the name only, not the path. Directories are tested
        // the same way.
        return fin ? f.getName().endsWith(chaine) : f.getName().startsWith(chaine);
    }
}
