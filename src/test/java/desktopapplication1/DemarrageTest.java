/*
 * Starts the program and checks the main window: the group and script trees, the animation icon,
 * the clock label, the user folder and the five secondary windows.
 */
package desktopapplication1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.tree.TreeModel;

import org.junit.Test;

public class DemarrageTest {

    @Test
    public void leProgrammeMontreLaFenetrePrincipaleAvecSesArbres() throws Exception {
        DesktopApplication1View vue = Programme.demarrer();
        assertTrue(vue.getFrame().isShowing());
        TreeModel groupes = JJ.pre().arb[1].jt.getModel();
        assertEquals(Glo.PARC, groupes.getRoot().toString());
        assertEquals(2, groupes.getChildCount(groupes.getRoot()));
        TreeModel scripts = JJ.pre().arb[2].jt.getModel();
        assertEquals("Adobe", scripts.getChild(scripts.getRoot(), 0).toString());
        assertTrue(vue.statusAnimationLabel.getIcon() != null);
        // Waits over a second so the clock label has had time to be filled before its hh:mm:ss
        // form is checked.
        Thread.sleep(1200);
        assertTrue(vue.heureLabel.getText().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(Phi.rep_existe(JJ.user.rep()));
        assertTrue(JJ.jaff() != null && JJ.jqua() != null && JJ.jopt() != null && JJ.jenv() != null && JJ.jvis() != null);
    }
}
