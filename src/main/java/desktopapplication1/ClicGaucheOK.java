package desktopapplication1;

import java.lang.reflect.InvocationTargetException;

import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Polls once a second, forever, and refreshes the user code display whenever the selected entry of
 * list 3 differs from text field 1.
 */
public class ClicGaucheOK extends Thread {

    @Override
    public void run() {
        while (true) {
            // The list and the field are read, and the display refreshed, on the event thread.
            try {
                SwingUtilities.invokeAndWait(() -> {
                    JList jl=JJ.env().list[3].jl ;
                    JTextField jt=JJ.env().jt[1];
                    Boolean changed=false;
                    // Either component may not exist yet; in that case nothing is refreshed this
                    // round.
                    if(jl!=null && jt!=null) {
                        if(jl.getSelectedValue()==null) {
                            changed=false;
                        }
                        else {
                            String selectedString=(String)jl.getSelectedValue();
                            if(jt.getText().contentEquals(selectedString)) {
                                changed=false;                         
                            }
                            else {
                                changed=true;
                            }
                        }
                    }
                    if(changed) {
                        JJ.jenv().afficherCodeUser();
                    }
                });
            } catch (InterruptedException ex) {
            } catch (InvocationTargetException ex) {
                // An error in the check ends the thread, as it did before the check ran on the
                // event thread.
                ex.getCause().printStackTrace();
                return;
            }
            // An interrupt only cuts this sleep short; the loop keeps running.
            try { this.sleep((int)1*1000);} catch (InterruptedException ex) {}
        }
    }
}
