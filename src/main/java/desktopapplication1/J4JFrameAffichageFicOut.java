/*
 * Builds a Swing window that shows the tasks run once (Glo.REP_PLU) and the repeated tasks
 * (Glo.REP_PLR) in two master tables, the computers of one chosen task, an HTML report grouped by
 * colour, and the log of one computer. lanceTableFicPoste stops any running TableFicPoste and
 * starts a new one for the key in the selected master row. creerRapportSansBrowser,
 * selectFicPosteRow and afficherLogPoste all read their rows from that object. The fields
 * tableFicPoste, oldRapport and filtreCouleur are shared by these methods. Deleting, pausing,
 * reporting and showing the log are Application Framework actions, reached through the popup menus
 * and buttons.
 */
package desktopapplication1;

import desktopapplication1.TableFic.TableFicMaster;
import desktopapplication1.TableFic.TableFicPoste;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * Fenêtre des sorties : les tâches lancées une fois (Glo.REP_PLU) et répétées (Glo.REP_PLR), les
 * ordinateurs de la tâche choisie avec leur sortie, le rapport par couleur et le log d'un
 * ordinateur.
 */
public class J4JFrameAffichageFicOut extends JFrame {

    /**
     * The PLU and PLR headers differ only in where the spaces sit around Clef, SelP and Version.
     */
    private static String[] entetePLU = {"N°", " Clef", " SelP", "Utilisateur", "Chaque", "Toutes les", "Lancement", "Type", "Groupe",
        "Nb", "OK", "En cours", "KO", " Version"};
    private static String[] entetePLR = {"N°", "Clef ", "SelP ", "Utilisateur", "Chaque", "Toutes les", "Lancement", "Type", "Groupe",
        "Nb", "OK", "En cours", "KO", "Version "};

    /**
     * True when the FirstPLRClickOK marker file is missing from the user directory. The
     * constructor then leaves the toggle unchecked and paints the frame and highlight panel
     * yellow.
     */
    public Boolean premier;
    public JCheckBox toggleCheckBox = new JCheckBox();
    public JCheckBox optionCheckBox = new JCheckBox();
    private JCheckBox suivreCheckBox = new JCheckBox();
    private JComboBox periodeCombo = new JComboBox(new String[]{"10", "20", "30", "60"});
    public JPanel mainPanel = new JPanel(new BorderLayout());
    public JPanel highlightPanel = new JPanel();
    private JTable masterPluTable = new JTable();
    public JTable masterPlrTable = new JTable();
    private JTable logTable = new JTable();
    public JTable ficPosteTable = new JTable();
    private JScrollPane logScrollPane = new JScrollPane(logTable);
    public JScrollPane rapportScrollPane;
    private JEditorPane rapportPane = new JEditorPane();
    public JButton pauseButton = new JButton();
    public JToggleButton boutonLog = new JToggleButton();
    public JLabel filtreLabel = new JLabel();
    private JLabel runLabel = new JLabel();
    private JProgressBar progressBar = new JProgressBar();
    public TableFicPoste tableFicPoste;
    private TableFicMaster masterPlu, masterPlr;
    /**
     * Glo.STRING_ORANGE means no filter in creerRapportSansBrowser. Any other value keeps only the
     * stations whose colour equals it.
     */
    public String filtreCouleur = Glo.STRING_ORANGE;
    /**
     * Holds the report lines last written to rapportPane. creerRapport also writes these lines to
     * disk, so they must stay in step with the pane.
     */
    public ArrayList oldRapport = new ArrayList();
    private ResourceMap resourceMap;
    private javax.swing.ActionMap actionMap;

    public J4JFrameAffichageFicOut() {
        setName("J4JFrameAffichageFicOut");
        resourceMap = Application.getInstance(DesktopApplication1.class).getContext().getResourceMap(J4JFrameAffichageFicOut.class);
        actionMap = Application.getInstance(DesktopApplication1.class).getContext().getActionMap(J4JFrameAffichageFicOut.class, this);
        // Computed before the components are built, because the checkbox state and background
        // colours further down depend on it.
        premier = !Phi.fichier_existe(JJ.user.rep() + "\\FirstPLRClickOK");

        masterPluTable.addKeyListener(new FicOutPluKeyHandler(this));
        masterPluTable.addMouseListener(new FicOutPluMouseHandler(this));
        masterPlrTable.addKeyListener(new FicOutPlrKeyHandler(this));
        masterPlrTable.addMouseListener(new FicOutPlrMouseHandler(this));
        ficPosteTable.addMouseListener(new FicPosteDoubleClickHandler(this));
        JTable[] tables = {masterPluTable, masterPlrTable, ficPosteTable};
        for (int i = 0; i < tables.length; i++) {
            Phi.ajouterSelectionViaBoutonDroit(tables[i]);
        }
        rapportPane.setEditable(false);
        rapportPane.setContentType("text/html");
        rapportPane.addHyperlinkListener(new LogLinkListener(this));
        JJ.jvis().initCopierColler(rapportPane);
        Phi.ajouterSelectionViaBoutonDroit(rapportPane);
        rapportPane.addMouseListener(new OutputFrameMouseListener(this));
        rapportPane.addKeyListener(new OutputFrameKeyListener(this));
        rapportScrollPane = new JScrollPane(rapportPane);
        toggleCheckBox.addMouseListener(new FicOutMouseClickToggle(this));
        highlightPanel.addMouseListener(new FicOutColorToggleListener(this));
        pauseButton.setAction(actionMap.get("pausePlr"));
        pauseButton.setVisible(false);
        boutonLog.setAction(actionMap.get("basculerLog"));

        // The first four names pair with these four scroll panes by index, and index 4 takes
        // rapportScrollPane. For example, i = 2 puts logScrollPane into logPanel.
        JScrollPane[] defilements = {new JScrollPane(masterPluTable), new JScrollPane(masterPlrTable), logScrollPane,
            new JScrollPane(ficPosteTable)};
        String[] noms = {"pluPanel", "plrPanel", "logPanel", "postePanel", "rapportPanel"};
        JPanel[] panneaux = new JPanel[noms.length];
        for (int i = 0; i < noms.length; i++) {
            panneaux[i] = new JPanel(new BorderLayout());
            panneaux[i].setName(noms[i]);
            panneaux[i].add(i < 4 ? defilements[i] : rapportScrollPane);
            panneaux[i].setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString(noms[i] + ".border.title")));
        }
        // Replaces the titled border the loop gave the log panel.
        panneaux[2].setBorder(new PaddedTitledBorder(this, resourceMap.getString("logPanel.border.title")));
        JPanel taches = new JPanel(new GridLayout(2, 1));
        taches.add(panneaux[0]);
        taches.add(panneaux[1]);
        // GridLayout(0, 1) stacks one row per added panel, here computers, report and log.
        JPanel droite = new JPanel(new GridLayout(0, 1));
        droite.add(panneaux[3]);
        droite.add(panneaux[4]);
        droite.add(panneaux[2]);
        highlightPanel.add(toggleCheckBox);
        JPanel haut = new JPanel();
        JComponent[] commandes = {highlightPanel, suivreCheckBox, periodeCombo, optionCheckBox, pauseButton, boutonLog, filtreLabel,
            runLabel, progressBar};
        for (int i = 0; i < commandes.length; i++) {
            haut.add(commandes[i]);
        }
        mainPanel.add(haut, BorderLayout.NORTH);
        JSplitPane separation = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, taches, droite);
        separation.setDividerLocation(680);
        mainPanel.add(separation);
        setContentPane(mainPanel);
        // Names are set before injectComponents, which finds components in the resource map by
        // name.
        JComponent[] nommes = {toggleCheckBox, optionCheckBox, suivreCheckBox, filtreLabel, runLabel};
        String[] nomsComposants = {"toggleCheckBox", "optionCheckBox", "suivreCheckBox", "filtreLabel", "runLabel"};
        for (int i = 0; i < nommes.length; i++) {
            nommes[i].setName(nomsComposants[i]);
        }
        resourceMap.injectComponents(mainPanel);
        setTitle(resourceMap.getString("J4JFrameAffichageFicOut.title"));
        suivreCheckBox.setSelected(true);
        toggleCheckBox.setSelected(!premier);
        if (premier) {
            mainPanel.setBackground(new Color(249, 255, 170));
            highlightPanel.setBackground(Color.YELLOW);
        }
        filtreLabel.setVisible(false);
        // Must run after logScrollPane has been placed in its panel, because cacherLOG uses
        // getParent(). The whole log panel stays hidden while boutonLog is unselected.
        cacherLOG();
        setSize(1100, 700);

        JJ.aff().absorber(this, false, true);
        JJ.aff().absorber(suivreCheckBox, true);
        JJ.aff().absorber(periodeCombo, 0);
        // Every scroll pane in this array wraps a JTable, so the cast holds; rapportScrollPane is
        // not in the array.
        for (int i = 0; i < defilements.length; i++) {
            JJ.aff().absorber((JTable) defilements[i].getViewport().getView());
            JJ.aff().absorber(defilements[i]);
        }
        // Empty arrays keep the later groups at fixed positions in the array handed to Dico.
        Dico.setTabObj4(new Object[][]{new Object[0], new Object[0], {pauseButton}, {filtreLabel}, {toggleCheckBox, optionCheckBox,
            suivreCheckBox}, new Object[0], panneaux, {periodeCombo}, new Object[0], new Object[0], new Object[0], new Object[0],
            {masterPluTable, masterPlrTable, logTable, ficPosteTable}, {rapportPane}});
        // Both task tables are loaded with no row selection (null).
        initTableauPLU(null);
        initTableauPLR(null);
    }

    /**
     * Builds the frame on the Swing event thread.
     */
    public static void main(String[] args) {
        EventQueue.invokeLater(new FicOutFrameLauncher());
    }

    // ------------------------------------------------------------ tables des tâches

    public void initTableauPLU(int[] lignes) {
        // Each call replaces masterPlu with a new table model read from the master file. lignes
        // goes both to the constructor and to selectionnerTabloDeLigne.
        masterPlu = new TableFicMaster(Glo.REP_PLU, Glo.GH_MASTER + ".txt", masterPluTable, entetePLU, 1, Glo.em1colClef, lignes, true);
        masterPlu.selectionnerTabloDeLigne(lignes);
    }

    public void initTableauPLR(int[] lignes) {
        masterPlr = new TableFicMaster(Glo.REP_PLR, Glo.GH_MASTER + ".txt", masterPlrTable, entetePLR, 2, Glo.em1colClef, lignes, false);
        masterPlr.selectionnerTabloDeLigne(lignes);
    }

    /**
     * Only masterPlrTable selects PLR; any other table, null included, goes to PLU.
     */
    public void lanceTableFicPostePLUouPLR(JTable table) {
        if (table == masterPlrTable) {
            lanceTableFicPostePLR();
        } else {
            lanceTableFicPostePLU();
        }
    }

    public void lanceTableFicPostePLU() {
        lanceTableFicPoste(masterPlu);
    }

    public void lanceTableFicPostePLR() {
        lanceTableFicPoste(masterPlr);
    }

    /**
     * Arrête la table des ordinateurs en cours et la reconstruit pour la tâche choisie, comme
     * TableFicMaster.calculerNBS.
     */
    private void lanceTableFicPoste(TableFicMaster master) {
        // The old computer table is stopped even when no row is selected, so clearing the
        // selection still stops its thread.
        if (tableFicPoste != null) {
            tableFicPoste.stopThread = true;
            tableFicPoste.seTuer(true);
        }
        // On return, tableFicPoste still points to the stopped object.
        if (master == null || master.jTableFic.getSelectedRow() < 0) {
            return;
        }
        // Despite its name, this is the row index passed to lireCase to read the key column.
        Integer ligne = master.getSelectedColonne();
        master.laLigneSelec = ligne;
        String clef = (String) master.lireCase(ligne, Glo.em1colClef);
        tableFicPoste = new TableFicPoste(master.rep, clef, ficPosteTable, Glo.entetePoste, 0, 1, master);
        tableFicPoste.maLigneSelecFicMaster = ligne;
        tableFicPoste.initSuiteFichiers();
        // Emptied so the first report for the new task never equals oldRapport and is always
        // drawn.
        oldRapport.clear();
        tableFicPoste.start();
    }

    /**
     * Returns one key per selected row, in selection order. Returns an empty array when master is
     * null or nothing is selected.
     */
    private String[] clefsChoisies(TableFicMaster master) {
        if (master == null) {
            return new String[0];
        }
        int[] lignes = master.jTableFic.getSelectedRows();
        String[] clefs = new String[lignes.length];
        for (int i = 0; i < lignes.length; i++) {
            clefs[i] = (String) master.lireCase(master.getSelectedColonnes(i), Glo.em1colClef);
        }
        return clefs;
    }

    public String cheminTableFicMasterPLR() {
        String[] clefs = clefsChoisies(masterPlr);
        // Uses only the first selected key, cut at its first backslash: a key such as a\b gives
        // rep + a. Returns null when nothing is selected.
        return clefs.length == 0 ? null : masterPlr.rep + clefs[0].split("\\\\")[0];
    }

    public String cheminTableFicMasterPLRTout() {
        String[] clefs = clefsChoisies(masterPlr);
        return clefs.length == 0 ? null : masterPlr.rep + masterPlr.getFicAction(clefs[0]);
    }

    public void supprimerTachePlu() {
        supprimerTaches(masterPlu);
        // The table is rebuilt with no selection.
        initTableauPLU(null);
    }

    public void supprimerTachePlr() {
        supprimerTaches(masterPlr);
        initTableauPLR(null);
    }

    private void supprimerTaches(TableFicMaster master) {
        String[] clefs = clefsChoisies(master);
        // Only the flag is set here; seTuer is not called.
        if (tableFicPoste != null) {
            tableFicPoste.stopThread = true;
        }
        for (int i = 0; i < clefs.length; i++) {
            // Two keys with the same part before the backslash name the same directory, so the
            // second deletion finds it gone already.
            String rep = master.rep + clefs[i].split("\\\\")[0];
            Phi.supprimerArborescence(rep);
            // Polls at most 50 times while the directory still exists, then moves on whether or
            // not it is gone.
            for (int attente = 0; attente < 50 && Phi.rep_existe(rep); attente++) {
                Phi.delai(1, 100);
            }
        }
    }

    @Action
    public void supprimerPlu() {
        supprimerTachePlu();
    }

    @Action
    public void supprimerPlr() {
        supprimerTachePlr();
    }

    /**
     * Met en pause la tâche répétée choisie.
     */
    @Action
    public void pausePlr() {
        String rep = cheminTableFicMasterPLR();
        if (rep == null) {
            return;
        }
        // The pause marker is an empty _PAUSE_ file in the directory of the first selected
        // repeated task.
        Phi.creer_fichier(rep + "\\_PAUSE_", "");
        pauseButton.setVisible(false);
        initTableauPLR(null);
    }

    /**
     * Ouvre dans J6 la liste des ordinateurs des tâches répétées choisies.
     */
    @Action
    public void modifierOrdinateursPlr() {
        String[] clefs = clefsChoisies(masterPlr);
        if (clefs.length == 0) {
            return;
        }
        String[] fichiers = new String[clefs.length];
        String[] couleurs = new String[clefs.length];
        int[] lignes = new int[clefs.length];
        // Builds parallel arrays, one entry per selected key: the parc file next to the action
        // file, the COLOR file in the task directory, and the table row. The same parc paths are
        // passed twice.
        for (int i = 0; i < clefs.length; i++) {
            fichiers[i] = masterPlr.rep + masterPlr.getFicAction(clefs[i]) + Glo.GH_PARCTXT;
            couleurs[i] = masterPlr.rep + clefs[i].split("\\\\")[0] + "\\COLOR";
            lignes[i] = masterPlr.getSelectedColonnes(i);
        }
        JJ.jvis().initComponentsModeEditParc2PuisModifierFichiersColor(fichiers, fichiers, couleurs, lignes);
    }

    @Action
    public void rapport() {
        creerRapport(true);
    }

    @Action
    public void voirLog() {
        selectFicPosteRow(ficPosteTable.getSelectedRow());
        boutonLog.setSelected(true);
        cacherLOG();
    }

    /**
     * Table 1 gets supprimerPlu and any other value gets supprimerPlr. The pause and computer-edit
     * entries are added only for table 3.
     */
    public void popupJTableFicMaster(MouseEvent evt, int table) {
        JPopupMenu menu = new JPopupMenu();
        menu.add(actionMap.get(table == 1 ? "supprimerPlu" : "supprimerPlr"));
        menu.add(actionMap.get("rapport"));
        if (table == 3) {
            menu.add(actionMap.get("pausePlr"));
            menu.add(actionMap.get("modifierOrdinateursPlr"));
        }
        menu.show(evt.getComponent(), evt.getX(), evt.getY());
    }

    public void popupJTableFicPoste(MouseEvent evt, int table) {
        JPopupMenu menu = new JPopupMenu();
        menu.add(actionMap.get("voirLog"));
        menu.show(evt.getComponent(), evt.getX(), evt.getY());
    }

    /**
     * Retient l'ordinateur choisi pour la tâche et montre son log si le log est affiché.
     */
    public void selectFicPosteRow(int ligne) {
        if (ligne < 0 || tableFicPoste == null) {
            return;
        }
        // The view index is turned into a model index, so a sorted table still maps to the right
        // computer. That model index is the one stored and used to read the log.
        Integer modele = ficPosteTable.convertRowIndexToModel(ligne);
        tableFicPoste.tableFicMaster.setLigneSelecPoste(modele);
        if (boutonLog.isSelected()) {
            afficherLogPoste(modele);
        }
    }

    public void choisirleGifRun() {
        runLabel.setIcon(resourceMap.getIcon("runLabel.icon"));
    }

    /**
     * The maximum is set first so the new value is not clamped to the old maximum.
     */
    public void barre(int valeur, int max, String qui) {
        progressBar.setMaximum(max);
        progressBar.setValue(valeur);
    }

    // ------------------------------------------------------------ rapport et logs

    public String nomFichierDebut() {
        // Prefix shared by the report file name and the base path given when it is written.
        return tableFicPoste.rLog + tableFicPoste.nomFicAction;
    }

    /**
     * Couleur d'un ordinateur selon sa dernière sortie : fini (vert), en erreur (rouge), en
     * attente, ou en cours (bleu).
     */
    private String couleur(String sortie) {
        // FIN_CMD is tested first, so a finished output that contains PingIsOFF is red, not green.
        // Anything matching none of the tests is blue.
        if (sortie.startsWith(Glo.FIN_CMD)) {
            return sortie.contains("PingIsOFF") ? Glo.STRING_ROUGE : Glo.STRING_VERT;
        }
        if (sortie.startsWith(Glo.KO_CMD)) {
            return Glo.STRING_ROUGE;
        }
        if (sortie.contentEquals(Glo.EN_ATTENTE)) {
            return Glo.STRING_ATTENTE;
        }
        return Glo.STRING_BLEU;
    }

    /**
     * Rapport HTML de la tâche choisie : le nombre d'ordinateurs de chaque couleur, puis, après la
     * balise des stations, chaque ordinateur de la couleur filtrée avec un lien vers son log.
     */
    public synchronized void creerRapportSansBrowser(boolean ouvrir) {
        // Synchronized so that concurrent calls on the frame do not interleave updates of
        // oldRapport and the pane.
        if (tableFicPoste == null) {
            return;
        }
        // couleur() returns only these four values, so the indexOf below always finds a slot.
        String[] couleurs = {Glo.STRING_VERT, Glo.STRING_BLEU, Glo.STRING_ATTENTE, Glo.STRING_ROUGE};
        int[] nombres = new int[couleurs.length];
        ArrayList stations = new ArrayList();
        String[] postes = tableFicPoste.getPostesViaFicMaster(tableFicPoste.nomFicMaster);
        int nbPostes = postes == null ? 0 : postes.length;
        // Bounded by both the computer list and the table rows. With 10 computers but 7 rows, only
        // 7 are counted, while "Tous" still shows 10.
        for (int i = 0; i < nbPostes && i < tableFicPoste.nombreLignes(); i++) {
            String fichier = (String) tableFicPoste.lireCase(i, Glo.ep1colClef);
            String sortie = (String) tableFicPoste.lireCase(i, Glo.ep1colSorties);
            String couleur = couleur(sortie);
            nombres[java.util.Arrays.asList(couleurs).indexOf(couleur)]++;
            if (filtreCouleur.contentEquals(Glo.STRING_ORANGE) || filtreCouleur.contentEquals(couleur)) {
                // The link target is FILE_5S plus the file key with the leading nomFicAction
                // removed.
                stations.add("<tr><td>" + couleur + "</td><td><A href=\"" + Glo.FILE_5S + fichier.substring(tableFicPoste.nomFicAction.length())
                        + "\">" + tableFicPoste.lireCase(i, Glo.ep1colFichiers) + "</A></td><td>" + sortie + "</td></tr>");
            }
        }
        ArrayList rapport = new ArrayList();
        rapport.add("<html><body><h3>" + tableFicPoste.nomFicAction + "</h3><p>");
        for (int i = 0; i < couleurs.length; i++) {
            rapport.add("<A href=\"" + Glo.FILE_5S + couleurs[i] + "\">" + couleurs[i] + " : " + nombres[i] + "</A> ");
        }
        // The "all" link carries STRING_ORANGE, the value that means no filter.
        rapport.add("<A href=\"" + Glo.FILE_5S + Glo.STRING_ORANGE + "\">" + Dico.translate("Tous", "rapport") + " : " + nbPostes + "</A></p>");
        rapport.add("<table>" + Glo.BALISE_HTML_STATION);
        rapport.addAll(stations);
        rapport.add("</table></body></html>");
        filtreLabel.setText(filtreCouleur);
        // ArrayList.equals compares element by element, so an unchanged report leaves the pane
        // text untouched.
        if (!rapport.equals(oldRapport)) {
            oldRapport = rapport;
            rapportPane.setText(Phi.tab2String(rapport.toArray()));
        }
    }

    /**
     * Rapport écrit dans le répertoire de la tâche, avec des liens vers les vrais logs, puis ouvert.
     */
    public void creerRapport(boolean ouvrir) {
        // Refreshes oldRapport first. If there is no computer table, nothing is written or opened.
        creerRapportSansBrowser(ouvrir);
        if (tableFicPoste == null) {
            return;
        }
        String html = nomFichierDebut() + "Rapport.html";
        // After the call above, oldRapport matches the current report whether or not the pane was
        // redrawn.
        Phi.creer_fichierSansFileHtml(html, oldRapport.toArray(), new File(Phi.chemin(nomFichierDebut())).toURI().toString(), false);
        try {
            Phi.desktopOpenFileHtml(html);
        } catch (UnsupportedOperationException e) {
            Phi.out("Pas de navigateur pour " + html);
        }
    }

    public void afficherLogPoste(Integer ligne) {
        // The log path is rLog plus the key in column ep1colClef of the given model row.
        afficherLogFichier(tableFicPoste.rLog + tableFicPoste.lireCase(ligne, Glo.ep1colClef));
    }

    public void afficherLogFichier(String fichier) {
        // When the file yields null, the table shows just a header with the file name.
        String[] lignes = Phi.fichier2texte(fichier);
        DefaultTableModel modele = new DefaultTableModel(new Object[]{new File(Phi.chemin(fichier)).getName()}, 0);
        for (int i = 0; lignes != null && i < lignes.length; i++) {
            modele.addRow(new Object[]{lignes[i]});
        }
        logTable.setModel(modele);
    }

    public void cacherLOG() {
        // Hides or shows the whole log panel, then revalidates so the grid lays out the remaining
        // panels again.
        logScrollPane.getParent().setVisible(boutonLog.isSelected());
        mainPanel.revalidate();
    }

    @Action
    public void basculerLog() {
        cacherLOG();
    }
}
