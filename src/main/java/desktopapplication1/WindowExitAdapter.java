/*
 * Ends the JVM with status 0 as soon as a watched window begins closing, with no confirmation or
 * cleanup step in this class.
 */
package desktopapplication1;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**  
 * Quitte l'application a la fermeture de la fenetre
 */
final class WindowExitAdapter extends WindowAdapter {
   
    private OptionsDialogLauncher owner;

    WindowExitAdapter(OptionsDialogLauncher owner) {
        this.owner = owner;
    }

    @Override
    public void windowClosing(WindowEvent event) {
        System.exit(0);
    }
}
