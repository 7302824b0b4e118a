/*
 * Identifies the current operating-system user and makes sure a directory exists for them, under
 * the local or the shared user root depending on Config.isEnergy().
 */
package desktopapplication1;

import java.io.File;

public class User {

    private String userName = System.getProperty("user.name");

    public User() {
        // mkdir runs only when the directory is missing and creates a single level, so the parent
        // root must already exist; otherwise an error message is shown.
        if (!Phi.rep_existe(rep()) && !new File(Phi.chemin(rep())).mkdir()) {
            Phi.msgbox(null, "Impossible de créer le répertoire : " + rep());
        }
    }

    public String rep() {
        if (Config.isEnergy()) {
            return repLocal();
        }

        return Glo.repUser() + "\\" + this.userName;
    }

    public String repLocal() {
        return Glo.repUserLocal() + "\\" + this.userName;
    }

    public String getNom() {
        return this.userName;
    }
}
