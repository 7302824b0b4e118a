/*
 * Builds a Swing window for browsing scripts: the task list from Glo.REP_PLU, the editors with
 * script directories, the CodeUser .bat files of the chosen editor and their text. The lower table
 * shows the lines of the selected task's script through TableFicListe. valueChanged reloads the
 * lists and the table when a selection changes. The delete, paste, undo and redo actions get new
 * script text from TableFicListe, which recharger writes back to the task's .bat.bat file and
 * reloads. Other methods create base scripts per extension and copy CodeUser scripts into the
 * generated-code directory.
 */
package desktopapplication1;

import desktopapplication1.TableFic.TableFicListe;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * Distribution des scripts : les scripts CodeUser de chaque éditeur, les fichiers que le lot
 * génère, et les lignes « call » du script d'une tâche, modifiables.
 */
public class J5JFrameScriptsDistrib extends JFrame implements ListSelectionListener {

    private JList tachesList = new JList(), editeursList = new JList(), codeUserList = new JList();
    private JTextField codeUserField = new JTextField();
    private JTextArea codeArea = new JTextArea();
    JTable scriptTable = new JTable();
    private TableFicListe tableFicListe;
    /**
     * Empty until a task is selected. recharger and sauvegarder build their paths from these
     * fields.
     */
    private String repTache = "", scriptTache = "";

    public J5JFrameScriptsDistrib() {
        setName("J5JFrameScriptsDistrib");
        ResourceMap resourceMap = Application.getInstance(DesktopApplication1.class).getContext().getResourceMap(J5JFrameScriptsDistrib.class);
        javax.swing.ActionMap actionMap = Application.getInstance(DesktopApplication1.class).getContext().getActionMap(J5JFrameScriptsDistrib.class, this);
        tachesList.setModel(new ItemListModel(this));
        tachesList.addListSelectionListener(this);
        editeursList.addListSelectionListener(this);
        codeArea.setEditable(false);
        codeUserField.setEditable(false);
        codeArea.addMouseListener(new FrameMouseAdapter(this));
        JPanel codeUser = new JPanel(new BorderLayout());
        codeUser.add(codeUserField, BorderLayout.NORTH);
        codeUser.add(new JScrollPane(codeArea));
        JPanel listes = new JPanel(new GridLayout(1, 3));
        listes.add(new JScrollPane(tachesList));
        listes.add(new JScrollPane(editeursList));
        listes.add(new JScrollPane(codeUserList));
        // Each name must match an @Action method of this class, since the ActionMap keys actions
        // by method name.
        String[] actions = {"supprimer", "copier", "coller", "annuler", "retablir", "sauvegarder"};
        JButton[] boutons = new JButton[actions.length];
        JPanel commandes = new JPanel();
        for (int i = 0; i < actions.length; i++) {
            boutons[i] = new JButton(actionMap.get(actions[i]));
            commandes.add(boutons[i]);
        }
        JPanel script = new JPanel(new BorderLayout());
        script.add(new JScrollPane(scriptTable));
        script.add(commandes, BorderLayout.SOUTH);
        getContentPane().add(new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, listes, codeUser), script));
        setTitle(resourceMap.getString("J5JFrameScriptsDistrib.title"));
        setSize(900, 600);

        JJ.env().absorber(tachesList, null);
        JJ.env().absorber(editeursList, null);
        JJ.env().absorber(codeUserList, null);
        JJ.env().absorber(codeUserField);
        // Starts on REP_PLU with no script name, before any task is chosen.
        tableFicListe = new TableFicListe(Glo.REP_PLU, "", scriptTable, new String[]{"N°", " ", "Script", "Compte", "Editeur", "Solution",
            "Version"}, 1, 1);
        Dico.setTabObj5(new Object[][]{new Object[0], new Object[0], boutons, new Object[0], new Object[0], new Object[0], new Object[0],
            new Object[0], {tachesList, editeursList, codeUserList}, new Object[0], {codeUserField}, {codeArea}, {scriptTable},
            new Object[0]});
        // Fills the lists once at construction; setVisible refreshes them again each time the
        // window is shown.
        mettreAjour();
        new ClicGaucheOK().start();
    }

    private String repScripts() {
        // Editor script directory, then bat, then the text of JJ.pre().jl[2].
        return Glo.repOsEditorScript() + "\\bat\\" + JJ.pre().jl[2].getText();
    }

    private String repCodeUser() {
        // The path includes the selected editor, which is null while no editor is selected.
        return Glo.repCodeUser("bat", JJ.pre().jl[2].getText(), (String) editeursList.getSelectedValue(), Glo.nomRepExecOuInst(JJ.pre().jc[3]));
    }

    /**
     * Relit les tâches (la plus récente d'abord) et les éditeurs qui ont des scripts.
     */
    private void mettreAjour() {
        JJ.env().list[1].init(Phi.rep2tabString(Glo.REP_PLU, "", true));
        // repScripts dereferences jl[2], so the editor list is filled only when it exists.
        if (JJ.pre().jl[2] != null) {
            JJ.env().list[2].init(Phi.rep2tabString(repScripts(), Glo.NOM_REP_GENCODE, false));
        }
    }

    @Override
    public void setVisible(boolean visible) {
        // Reloads before showing, so reopening the window reflects files created since.
        if (visible) {
            mettreAjour();
        }
        super.setVisible(visible);
    }

    public void valueChanged(ListSelectionEvent evt) {
        // Intermediate events fired while a selection is adjusting are ignored; only the final one
        // is acted on.
        if (evt.getValueIsAdjusting()) {
            return;
        }
        if (evt.getSource() == tachesList && tachesList.getSelectedValue() != null) {
            // Selecting T1 gives the directory REP_PLU\T1 and the script T1.bat.bat.
            repTache = Glo.REP_PLU + "\\" + tachesList.getSelectedValue();
            scriptTache = tachesList.getSelectedValue() + ".bat.bat";
            tableFicListe.init(repTache, scriptTache);
        }
        if (evt.getSource() == editeursList && editeursList.getSelectedValue() != null) {
            // Lists only the files ending in .bat in the chosen editor's CodeUser directory.
            JJ.env().list[3].init(Phi.rep2tabStringFicFiltreFin(repCodeUser(), ".bat"));
        }
    }

    /**
     * Montre le script CodeUser choisi dans la troisième liste.
     */
    public void afficherCodeUser() {
        Object choisi = JJ.env().list[3].jl.getSelectedValue();
        if (choisi == null) {
            return;
        }
        JJ.env().jt[1].setText((String) choisi);
        codeArea.setText(Phi.fichier2UntexteString(repCodeUser() + "\\" + choisi, ""));
        // Moves the caret to the start so the view shows the top of the script.
        codeArea.setCaretPosition(0);
    }

    /**
     * Crée, s'il manque, le script de base de l'extension : sa première ligne est la commande qui
     * lance chaque action du lot.
     */
    public void creerFichiersBase(String extension) {
        // For extension ps1 the base file is named NOM_BASESCRIPT + "0Running.ps1". An existing
        // file is left unchanged.
        String base = Glo.repOsEditorBaseScript(extension) + "\\" + Glo.NOM_BASESCRIPT + "0Running." + extension;
        if (Phi.fichier_existe(base)) {
            return;
        }
        Phi.creerRepertoire(Glo.repOsEditorBaseScript(extension));
        String lanceur = "call";
        // ps1 and vbs get their own launcher; every other extension keeps call.
        if (extension.contentEquals("ps1")) {
            lanceur = "powershell -ExecutionPolicy Bypass -File";
        } else if (extension.contentEquals("vbs")) {
            lanceur = "cscript //nologo";
        }
        Phi.creer_fichier(base, lanceur);
    }

    /**
     * Ecrit le script exécutable d'une action dans le répertoire du code généré à la date du
     * lancement, depuis le script CodeUser de l'éditeur ; le nom porte l'application quand le
     * métier n'a pas de sous-répertoire.
     */
    public void genererFichierExeOuInitVarGlobales(Boolean exe, String programmeEditeurAppli, String fichier, Boolean sansRepertoire,
            String metier, String extension, String date) {
        // The first two backslash-separated parts are needed, and a third when sansRepertoire is
        // true. Fewer parts raise ArrayIndexOutOfBoundsException. For example, a\b\c with file f,
        // extension bat and sansRepertoire gives f.c.bat.
        String[] parties = programmeEditeurAppli.split("\\\\");
        String source = Glo.repCodeUser(extension, parties[0], parties[1], metier) + "\\" + fichier;
        String rep = Glo.repGenCode(parties[0], extension, date) + "\\" + parties[1] + "\\" + metier;
        Phi.creerRepertoire(rep);
        String texte = Phi.fichier2UntexteString(source, "");
        // An unreadable source yields an empty file rather than no file.
        Phi.creer_fichier(rep + "\\" + (sansRepertoire ? fichier + "." + parties[2] + "." + extension : fichier), texte == null ? "" : texte);
    }

    private void recharger(String script) {
        // A null result from TableFicListe means the script is left as it is. Otherwise the file
        // is overwritten, then reloaded into the table.
        if (script == null) {
            return;
        }
        Phi.creer_fichier(repTache + "\\" + scriptTache, script);
        tableFicListe.initLememe(repTache, scriptTache);
    }

    @Action
    public void supprimer() {
        recharger(tableFicListe.supprimerScripts("", true, false));
    }

    @Action
    public void copier() {
        // Copying does not change the file, so nothing is written or reloaded.
        tableFicListe.copierScripts();
    }

    @Action
    public void coller() {
        recharger(tableFicListe.collerScripts(""));
    }

    @Action
    public void annuler() {
        recharger(tableFicListe.annulerScripts(""));
    }

    @Action
    public void retablir() {
        recharger(tableFicListe.retablirScripts(""));
    }

    /**
     * Garde une copie du script de la tâche dans son répertoire Sauve.
     */
    @Action
    public void sauvegarder() {
        // The Sauve directory is created first, so the copy has a destination.
        Phi.creerRepertoire(tableFicListe.repSauve());
        Phi.ecraserFichier(repTache + "\\" + scriptTache, tableFicListe.repSauve() + "\\" + scriptTache);
    }
}
