package desktopapplication1;

import javax.swing.JList;
import javax.swing.JTextField;

/**
 * Polls once a second, forever, and refreshes the user code display whenever the selected entry of
 * list 3 differs from text field 1.
 */
public class ClicGaucheOK extends Thread {

    @Override
    public void run() {
        while (true) {
            JList jl=JJ.env().list[3].jl ;
            JTextField jt=JJ.env().jt[1];
            Boolean changed=false;
            // Either component may not exist yet; in that case nothing is refreshed this round.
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
            // An interrupt only cuts this sleep short; the loop keeps running.
            try { this.sleep((int)1*1000);} catch (InterruptedException ex) {}
        }
    }
}
