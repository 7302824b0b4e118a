/*
 * Holds a static table of Zof slots numbered by action and fills their jd or jf fields with
 * windows built on demand. init must run first, because every accessor dereferences a slot, and
 * the casting accessors expect slots 2 and 3 to hold the dialogs and slots 4 to 6 the frames.
 * initFrame tests each slot through its typed accessor and only builds a window and hands it to
 * the slot's absorber method while that accessor still returns null, so a repeated call for the
 * same number adds nothing.
 */
package desktopapplication1;

import javax.swing.JFrame;

public class JJ {
    public static Integer MAXFRAME = 10;
    /**
     * Indexed by action number; its length is MAXFRAME, so the usable indices are 0 to 9.
     */
    public static Zof[] tZof = new Zof[MAXFRAME];

    public static User user = new User();

    JJ() {
    }

    public static void init() {
        // Starts at 1, so slot 0 is left null; the accessors below only read slots 1 to 6.
        for (int i = 1; i < MAXFRAME; i++) {
            tZof[i] = new Zof();
        }
    }

    public static void initSuite(JFrame frame) {
        // Action 3 builds two windows, the J6 visualisation frame and the J3 options dialog.
        initFrame(3, frame);
        initFrame(2, frame);
        // Passing null is harmless here because the action 4 branch of initFrame never reads the
        // frame argument; action 5 is not built by this method.
        initFrame(4, null);
    }

    public static Zof pre() {
        return tZof[1];
    }

    public static DesktopApplication1View jpre() {
        return tZof[1].maFrame;
    }

    public static J2DialogQuand jqua() {
        return (J2DialogQuand) tZof[2].jd;
    }

    public static Zof qua() {
        return tZof[2];
    }

    public static J3JDialogOptions jopt() {
        return (J3JDialogOptions) tZof[3].jd;
    }

    public static Zof opt() {
        return tZof[3];
    }

    public static J4JFrameAffichageFicOut jaff() {
        return (J4JFrameAffichageFicOut) tZof[4].jf;
    }

    public static Zof aff() {
        return tZof[4];
    }

    public static J5JFrameScriptsDistrib jenv() {
        return (J5JFrameScriptsDistrib) tZof[5].jf;
    }

    public static Zof env() {
        return tZof[5];
    }

    public static J6FrameVisualisation jvis() {
        return (J6FrameVisualisation) tZof[6].jf;
    }

    public static Zof vis() {
        return tZof[6];
    }

    public static boolean parametreActionOk() {
        return pre().parametreActionOk();
    }

    public static void initFrame(Integer numActionFrame, JFrame frame) {
        if (numActionFrame == 2) {
            // Each branch tests its slot through the casting accessor first, so a window that is
            // already present is kept and no duplicate is created.
            if (jqua() == null) {
                J2DialogQuand dialog = new J2DialogQuand(frame, true);
                qua().absorber(dialog, false, false);
            }
        }
        if (numActionFrame == 3) {
            if (jvis() == null) {
                J6FrameVisualisation jFrameInfosSystemes = new J6FrameVisualisation();
                vis().absorber(jFrameInfosSystemes, false, true);
                // The Fenetre object is not kept; only its construction with this path and this
                // frame matters here.
                new Fenetre(user.repLocal() + "\\6.txt", jFrameInfosSystemes);
            }
        }
        if (numActionFrame == 3) {
            if (jopt() == null) {
                // the options dialog registers itself in its slot when created
                new J3JDialogOptions(frame, true);
                // Tab 0 is chosen through jopt(), which only finds the dialog because its
                // constructor has already put it in slot 3; otherwise jopt() would return null and
                // this call would throw.
                jopt().choisirOnglet(0);
            }
        }
        if (numActionFrame == 4) {
            if (jaff() == null) {
                J4JFrameAffichageFicOut jFrameAffichage = new J4JFrameAffichageFicOut();
                aff().absorber(jFrameAffichage, false, true);
            }
        }
        if (numActionFrame == 5) {
            if (jenv() == null) {
                J5JFrameScriptsDistrib jFrameEnv = new J5JFrameScriptsDistrib();
                env().absorber(jFrameEnv, false, true);
                new Fenetre(user.repLocal() + "\\5.txt", jFrameEnv);
            }
        }
    }

}
