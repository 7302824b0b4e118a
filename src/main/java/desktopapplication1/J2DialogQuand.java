/*
 * Asks whether to run a batch of actions now, and writes the task files that launch it. The two
 * buttons set the public maintenant flag before hiding the modal dialog, so the code that opened
 * it reads the choice once setVisible returns. lancerTache reads the off check box, gets the
 * generated actions from JJ.pre(), and writes a timestamped folder under REP_PLU holding the INFO,
 * computer list, batch script and master marker files.
 */
package desktopapplication1;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * Confirmation « quand ? » d'un lot d'actions : la question, les cases « go » et « éteindre »,
 * et le lancement immédiat, qui écrit la tâche sous Glo.REP_PLU.
 */
public class J2DialogQuand extends JDialog {

    private JLabel questionLabel = new JLabel();
    private JCheckBox goCheckBox = new JCheckBox();
    private JCheckBox offCheckBox = new JCheckBox();
    private JButton maintenantButton = new JButton();
    private JButton annulerButton = new JButton();
    /**
     * Choix de l'utilisateur, lu par l'appelant quand le dialogue modal se ferme.
     */
    public Boolean maintenant = false;

    public J2DialogQuand(JFrame parent, boolean modal) {
        super(parent, modal);
        setName("J2DialogQuand");
        ResourceMap resourceMap = Application.getInstance(DesktopApplication1.class).getContext().getResourceMap(J2DialogQuand.class);
        // Actions are looked up by the names of the @Action methods below, so renaming a method
        // without changing its string leaves the button with no action.
        javax.swing.ActionMap actionMap = Application.getInstance(DesktopApplication1.class).getContext().getActionMap(J2DialogQuand.class, this);
        maintenantButton.setAction(actionMap.get("boutonMaintenant"));
        annulerButton.setAction(actionMap.get("boutonAnnuler"));
        JPanel cases = new JPanel(new GridLayout(0, 1));
        cases.add(goCheckBox);
        cases.add(offCheckBox);
        JPanel boutons = new JPanel();
        boutons.add(maintenantButton);
        boutons.add(annulerButton);
        getContentPane().add(questionLabel, BorderLayout.NORTH);
        getContentPane().add(cases);
        getContentPane().add(boutons, BorderLayout.SOUTH);
        setTitle(resourceMap.getString("J2DialogQuand.title"));
        DialogEnterKeyListener entree = new DialogEnterKeyListener(this);
        maintenantButton.addKeyListener(entree);
        goCheckBox.addKeyListener(entree);
        offCheckBox.addKeyListener(entree);
        questionLabel.addMouseListener(new NoOpMouseAdapter(this));
        // Enter anywhere in the dialog triggers Maintenant, unless the focused component consumes
        // the key.
        getRootPane().setDefaultButton(maintenantButton);

        JJ.qua().absorber(questionLabel);
        JJ.qua().absorber(goCheckBox, true);
        JJ.qua().absorber(offCheckBox, false);
        // The fourteen rows are grouped by component kind, with buttons in row 2, labels in row 3
        // and check boxes in row 4, the same positions J3JDialogOptions uses; the empty rows keep
        // the other positions aligned.
        Dico.setTabObj2(new Object[][]{new Object[0], new Object[0], {maintenantButton, annulerButton}, {questionLabel},
            {goCheckBox, offCheckBox}, new Object[0], new Object[0], new Object[0], new Object[0], new Object[0], new Object[0],
            new Object[0], new Object[0], new Object[0]});
        pack();
    }

    @Action
    public void boutonMaintenant() {
        // Set before hiding, because hiding a modal dialog is what hands control back to the code
        // that showed it.
        maintenant = true;
        setVisible(false);
    }

    @Action
    public void boutonAnnuler() {
        maintenant = false;
        setVisible(false);
    }

    public void traduireFenetre() {
        pack();
    }

    /**
     * Ecrit la tâche que lit la fenêtre des sorties : le fichier INFO d'abord, puis la liste des
     * ordinateurs, le script des actions du lot et la console.
     */
    public void lancerTache(String[] postes, Boolean seulementDisponibles) {
        // A disabled off box counts as unchecked, even if it is still selected.
        Boolean eteindre = offCheckBox.isEnabled() && offCheckBox.isSelected();
        String[][] actions = JJ.pre().genererActions(eteindre ? " ouiVert " : " nonVert ");
        // The SEP suffix ends the name, and the folder and every file base share it: folder X~
        // holds X~.GH_INFO.txt, where X is the stamp.
        String nom = Glo.buildStamp() + Glo.SEP;
        String fichier = Glo.REP_PLU + "\\" + nom + "\\" + nom;
        Phi.creerRepertoire(Glo.REP_PLU + "\\" + nom);
        String[] clefs = {"texteAction", "user", "dateExe", "heureExe", "heureRepeter", "heureJusque", "jourRepeter", "jourJusque",
            "nbProcessus", "quand", "eteindre", "seulementDisponibles", "nbPoste", "reserve", "reserve", "version", "groupe"};
        String[] valeurs = {actions[1][0], JJ.user.getNom(), Phi.aujourdhui(), Phi.maintenant(), Glo.VIDE, Phi.maintenant(), Glo.VIDE,
            Glo.VIDE, "1", Glo.NOW, "" + eteindre, "" + seulementDisponibles, "" + postes.length, Glo.VIDE, Glo.VIDE, "0",
            JJ.pre().arb[1].cheminArbre()};
        String[] info = new String[clefs.length];
        for (int i = 0; i < clefs.length; i++) {
            // %12d pads the index to twelve characters, so index 2 gives "dateExe=           2
            // ;" followed by the value; clefs must stay in the order of the CH constants in Glo.
            info[i] = clefs[i] + "=" + String.format("%12d   ;", i) + valeurs[i];
        }
        Phi.creer_fichier(fichier + Glo.GH_INFOTXT, info);
        Phi.creer_fichier(fichier + Glo.GH_PARCTXT, postes);
        // Four header lines come before the action lines: echo off, a rem line listing the called
        // files, and two set lines.
        String[] script = new String[actions[0].length + 4];
        script[0] = "@echo off";
        script[1] = "rem ";
        script[2] = "set OnlyAvailableComputer=" + (seulementDisponibles ? "YesEnd" : "No");
        script[3] = "set GH_TACHE=" + nom;
        for (int i = 0; i < actions[0].length; i++) {
            // Every action line needs a space. Its second word is split on backslashes and the
            // last part joins the rem line, so "call C:\a\b.bat x" adds ",b.bat".
            String[] appel = actions[0][i].split(" ")[1].split("\\\\");
            script[1] += "," + appel[appel.length - 1];
            script[i + 4] = actions[0][i];
        }
        Phi.creer_fichier(fichier + ".bat.bat", script);
        // Written last, as an empty file, once the INFO file, the computer list and the script
        // exist.
        Phi.creer_fichier(fichier + Glo.GH_MASTER + ".txt", "");
    }
}
