/*
 * Builds the main window and handles its actions, working through Swing components registered with
 * JJ.pre() and their wrappers, which are read back as arb[1], arb[2] and list[1] to list[3].
 * Choosing a path in arb[1] makes mouseJtree1 fill jList1 with that group's computers. Choosing a
 * path in arb[2] makes miseAjourListAction fill jList2 with that software's scripts. ajouterAuLot
 * turns selected scripts into actions in jList3, and valider launches them on every computer in
 * jList1. Whether cutButton is enabled doubles as the "this group is editable" flag for cutting,
 * typing, Delete and group editing. The static listesPostes is the parc data shared by those
 * steps.
 */
package desktopapplication1;

import ca.odell.glazedlists.swing.AutoCompleteSupport;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.Timer;
import javax.swing.tree.TreePath;

import org.jdesktop.application.Action;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.TaskMonitor;

/**
 * Fenêtre principale : arbre des groupes d'ordinateurs et leurs ordinateurs (jList1), arbre des
 * scripts et ses actions (jList2), lot d'actions à lancer (jList3), courbes et barre d'état.
 */
public class DesktopApplication1View extends FrameView {

    /**
     * couleurLigneAlternee refers to the same Color object, so either name gives the same
     * alternate-row shade.
     */
    public static Color alternateRowColor = new Color(235, 240, 250);
    public static Color couleurLigneAlternee = alternateRowColor;
    public static Font fontItalic = new Font("Tahoma", Font.ITALIC, 11);
    public static Font fontNormal = new Font("Tahoma", Font.PLAIN, 11);
    public static Color colorRouge = Color.RED;
    public static Color colorVert = new Color(0, 153, 102);
    /**
     * Static, so every view and every caller shares one set of parc lists; the constructor loads
     * it with an empty path, and raffraichirAffichages reloads it.
     */
    public static GlobalParc listesPostes = new GlobalParc();

    // Barre d'état
    Timer messageTimer;
    Timer busyIconTimer;
    Icon idleIcon;
    /**
     * Fifteen frames, filled from the resources StatusBar.busyIcons[0] to [14]; the animation
     * timer cycles through them by index.
     */
    Icon[] busyIcons = new Icon[15];
    /**
     * Always kept in 0..14 by the modulo in the busy timer, so it is a valid index into busyIcons.
     */
    int busyIconIndex = 0;
    JLabel statusMessageLabel = new JLabel();
    JLabel statusAnimationLabel = new JLabel();
    JProgressBar progressBar = new JProgressBar();
    JLabel heureLabel = new JLabel();

    // Groupes et ordinateurs
    JTree fileTree = new JTree();
    private JList jList1 = new JList();
    JTextField champTexte = new JTextField(12);
    private JButton effacerButton = new JButton();
    JButton cutButton = new JButton();

    // Scripts, actions et lot
    JComboBox searchCombo = new JComboBox();
    private JTree scriptsTree = new JTree();
    JComboBox actionTypeCombo = new JComboBox();
    JCheckBox keepActionCheckBox = new JCheckBox();
    private JList jList2 = new JList();
    private JTextArea lisezMoiArea = new JTextArea(5, 20);
    private JList jList3 = new JList();
    private JLabel nbActionsLabel = new JLabel();
    private JLabel programmeLabel = new JLabel();
    private JComboBox extensionCombo = new JComboBox();
    AutoCompleteSupport supportArb2;

    // Commandes de déploiement, cachées dans l'édition énergie
    public JPanel depJp1 = new JPanel(new BorderLayout()), depJp2 = new JPanel(new BorderLayout()),
            depJp3 = new JPanel(new BorderLayout()), depJp5 = new JPanel(new BorderLayout());
    public JCheckBox depJch11 = new JCheckBox(), depJch13 = new JCheckBox(), depJch14 = new JCheckBox();
    public JMenu depJm2 = new JMenu(), depJm3 = new JMenu(), depJm4 = new JMenu(), depJm6 = new JMenu();
    public JMenuItem depJmi40 = new JMenuItem(), depJmi54 = new JMenuItem(), depJmi57 = new JMenuItem(), depJmi58 = new JMenuItem();
    public JTextField depJt2 = new JTextField(20);
    public JButton depJb1 = new JButton(), depJb2 = new JButton(), depJb16 = new JButton();
    public JComboBox depJc7 = new JComboBox(), depJc8 = new JComboBox();
    public JCheckBox jcheckboxActiveServer = new JCheckBox();
    public JComboBox jcombobox2ndServer = new JComboBox();
    /**
     * b is the inventory window; inventaire creates it on the first call and reuses it afterwards.
     */
    public JFrame b, c;

    // Courbes
    JComboBox periodeCombo = new JComboBox();
    JCheckBox jcd = new JCheckBox(), jcn = new JCheckBox();
    JRadioButton energieRadio = new JRadioButton(), coutRadio = new JRadioButton(), co2Radio = new JRadioButton(),
            arbresRadio = new JRadioButton(), ordinateursRadio = new JRadioButton();
    JButton courbeButton = new JButton();
    /**
     * Created on the first afficherCourbes call and reused, so each later click redraws in the
     * same Graph.
     */
    Graph graph;

    private ResourceMap resourceMap;
    JPanel groupesPanel = new JPanel(new BorderLayout()), ordinateursPanel = new JPanel(new BorderLayout()),
            energiePanel = new JPanel(new GridLayout(0, 1)), serveurPanel = new JPanel();
    JMenu fichierMenu = new JMenu(), parcMenu = new JMenu(), optionsMenu = new JMenu(), langueMenu = new JMenu();
    /**
     * Filled only by initComponents, and read by the constructor when it builds the translation
     * table, so that call must come after initComponents.
     */
    private JMenuItem[] items;

    public DesktopApplication1View(SingleFrameApplication app) {
        super(app);
        resourceMap = getResourceMap();
        // Must run first: the absorber calls, the translation table and the clock below all use
        // the components it names and lays out.
        initComponents();

        JJ.pre().absorber(this);
        JJ.pre().absorber(jList1, null);
        JJ.pre().absorber(jList2, null);
        JJ.pre().absorber(jList3, null);
        // Loaded with an empty path before the group tree is registered, so the parc lists exist
        // before any group can be chosen.
        listesPostes.chargerGlobalArrs("");
        // The saved path from 1arb1S.txt is passed as the starting selection; lireSelection turns
        // a missing file into "", which gives no starting selection on the first run.
        JJ.pre().absorber(fileTree, null, Glo.PARC, Glo.repParc(), "", 2, lireSelection("1arb1S.txt"), 1, false, Glo.ALLSCAN);
        JJ.pre().absorber(scriptsTree, searchCombo, "Logiciels", Glo.SOFT_TREE, "", 3, lireSelection("1arb2S.txt"), 2, false, "");
        JJ.pre().absorber(depJc7, 0);
        JJ.pre().absorber(depJc8, 0);
        JJ.pre().absorber(actionTypeCombo, 0);
        JJ.pre().absorber(extensionCombo, new String[]{"bat", "ps1", "vbs"}, ".");
        JJ.pre().absorber(nbActionsLabel);
        JJ.pre().absorber(programmeLabel, "GH");

        JJ.initSuite(getFrame());
        JJ.initFrame(5, getFrame());

        // Each row groups components by kind for translation; items is only non-null after
        // initComponents, and the language menu's own items are not in it.
        Dico.setTabObj1(new Object[][]{
            {fichierMenu, parcMenu, depJm2, depJm3, depJm4, optionsMenu, langueMenu, depJm6},
            items,
            {cutButton, depJb1, depJb2, depJb16, courbeButton},
            {nbActionsLabel},
            {keepActionCheckBox, depJch11, depJch13, depJch14, jcheckboxActiveServer, jcd, jcn},
            {energieRadio, coutRadio, co2Radio, arbresRadio, ordinateursRadio},
            {groupesPanel, ordinateursPanel, depJp2, depJp3, depJp5, energiePanel, serveurPanel},
            {searchCombo, actionTypeCombo, depJc7, depJc8, extensionCombo, periodeCombo, jcombobox2ndServer},
            {jList1, jList2, jList3},
            {fileTree, scriptsTree},
            {champTexte, depJt2},
            {lisezMoiArea},
            new Object[0],
            new Object[0]});
        // The language is set up here, after every component has been added to the translation
        // table, so the first translation reaches all of them.
        Dico.initLangue(Dico.readLangFile(), Glo.repExe() + "\\Langue");
        Dico.charger(Dico.langueInit);
        Dico.traduireObjetsPremierefois(Dico.langue);
        // Takes the negated energy flag, which preparer sets from whether the energy file exists
        // in the configuration folder.
        Config.tester(!Config.isEnergy());
        new Heure(heureLabel);
    }

    private String lireSelection(String fichier) {
        // A missing or unreadable file gives null; "" stands in so callers always get a string.
        String lu = Phi.fichier2string(JJ.user.rep() + "\\" + fichier);
        return lu == null ? "" : lu;
    }

    /**
     * Garde, pour le prochain démarrage, le chemin choisi dans chaque arbre et les lignes
     * choisies dans les listes 1 et 2.
     */
    public void sauvegarderSelections() {
        // Stores the two tree paths and the selected indices of list[1] and list[2]; the lot in
        // list[3] is not saved.
        Phi.creer_fichier(JJ.user.rep() + "\\1arb1S.txt", JJ.pre().arb[1].cheminArbre());
        Phi.creer_fichier(JJ.user.rep() + "\\1arb2S.txt", JJ.pre().arb[2].cheminArbre());
        for (int i = 1; i <= 2; i++) {
            Phi.creer_fichier(JJ.user.rep() + "\\1list" + i + "S.txt", Phi.creerTabString(JJ.pre().list[i].jl.getSelectedIndices()));
        }
    }

    private void initComponents() {
        // nommes and noms are parallel arrays: entry i gets name i. Adding a component to one
        // array without the other at the same place shifts every later name. The names are the
        // keys that injectComponents and the border loop use to find resources.
        JComponent[] nommes = {fileTree, jList1, champTexte, effacerButton, cutButton, searchCombo, scriptsTree, actionTypeCombo,
            keepActionCheckBox, jList2, lisezMoiArea, jList3, nbActionsLabel, programmeLabel, extensionCombo, depJch11, depJch13,
            depJch14, depJt2, depJb1, depJb2, depJb16, depJc7, depJc8, jcheckboxActiveServer, jcombobox2ndServer, periodeCombo, jcd,
            jcn, energieRadio, coutRadio, co2Radio, arbresRadio, ordinateursRadio, courbeButton, groupesPanel, ordinateursPanel,
            depJp2, depJp3, depJp5, energiePanel, serveurPanel, fichierMenu, parcMenu, depJm2, depJm3, depJm4, optionsMenu,
            langueMenu, depJm6, statusMessageLabel, statusAnimationLabel, heureLabel};
        // depJb16 is named "jButton46" here, so its resources are found under that key rather than
        // under its field name.
        String[] noms = {"fileTree", "jList1", "champTexte", "effacerButton", "cutButton", "searchCombo", "scriptsTree",
            "actionTypeCombo", "keepActionCheckBox", "jList2", "lisezMoiArea", "jList3", "nbActionsLabel", "programmeLabel",
            "extensionCombo", "depJch11", "depJch13", "depJch14", "depJt2", "depJb1", "depJb2", "jButton46", "depJc7", "depJc8",
            "jcheckboxActiveServer", "jcombobox2ndServer", "periodeCombo", "jcd", "jcn", "energieRadio", "coutRadio", "co2Radio",
            "arbresRadio", "ordinateursRadio", "courbeButton", "groupesPanel", "ordinateursPanel", "depJp2", "depJp3", "depJp5",
            "energiePanel", "serveurPanel", "fichierMenu", "parcMenu", "depJm2", "depJm3", "depJm4", "optionsMenu", "langueMenu",
            "depJm6", "statusMessageLabel", "statusAnimationLabel", "heureLabel"};
        for (int i = 0; i < nommes.length; i++) {
            nommes[i].setName(noms[i]);
        }
        // "quit" resolves through the application's action map; the other names match the @Action
        // methods of this class.
        javax.swing.ActionMap actionMap = getContext().getActionMap(DesktopApplication1View.class, this);
        JMenuBar menuBar = new JMenuBar();
        JMenu[] barre = {fichierMenu, parcMenu, depJm2, depJm3, depJm4, optionsMenu, depJm6};
        for (int i = 0; i < barre.length; i++) {
            menuBar.add(barre[i]);
        }
        // actions, menus and items are parallel arrays of 13 entries each: action i goes on item
        // i, which is added to menu i. The four existing fields depJmi40, depJmi54, depJmi58 and
        // depJmi57 take the afficherTaches, afficherScripts, voirScript and lisezMoi actions.
        String[] actions = {"quit", "scanner", "groupesAuto", "inventaire", "listesAD", "editerGroupe", "ajouter", "valider",
            "afficherTaches", "afficherScripts", "voirScript", "options", "lisezMoi"};
        JMenu[] menus = {fichierMenu, parcMenu, parcMenu, parcMenu, parcMenu, parcMenu, depJm2, depJm2, depJm3, depJm4, depJm4,
            optionsMenu, depJm6};
        items = new JMenuItem[]{new JMenuItem(), new JMenuItem(), new JMenuItem(), new JMenuItem(), new JMenuItem(), new JMenuItem(),
            new JMenuItem(), new JMenuItem(), depJmi40, depJmi54, depJmi58, new JMenuItem(), depJmi57};
        for (int i = 0; i < actions.length; i++) {
            items[i].setAction(actionMap.get(actions[i]));
            items[i].setName(actions[i] + "Item");
            menus[i].add(items[i]);
        }
        // The language menu is not on the bar; it sits inside the options menu, and its five items
        // are built straight from the language actions.
        optionsMenu.add(langueMenu);
        String[] langues = {"langueFr", "langueEn", "langueIt", "langueDe", "langueEs"};
        for (int i = 0; i < langues.length; i++) {
            langueMenu.add(new JMenuItem(actionMap.get(langues[i])));
        }

        // Groupes d'ordinateurs
        new ArbreCellRenderer1(fileTree);
        fileTree.addTreeSelectionListener(new TreeSelectionHandler(this));
        fileTree.setDropTarget(new FileDropTarget(this));
        Phi.ajouterSelectionViaBoutonDroit(fileTree);
        groupesPanel.add(new JScrollPane(fileTree));
        jList1.setCellRenderer(new ListItemRenderer());
        jList1.setDragEnabled(true);
        jList1.addKeyListener(new ViewJList1KeyForwarder(this));
        jList1.addMouseListener(new ViewJList1MouseForwarder(this));
        // Both listeners see typed keys: the filter consumes spaces and disallowed characters, and
        // the handler reacts to Enter.
        champTexte.addKeyListener(new ViewKeyTypedFilter(this));
        champTexte.addKeyListener(new ViewKeyTypedHandler(this));
        effacerButton.addActionListener(new ClearTextActionListener(this));
        cutButton.addActionListener(new ViewCutButtonActionForwarder(this));
        JPanel saisie = new JPanel(new BorderLayout());
        saisie.setBorder(new SpacedTitledBorder(this, ""));
        saisie.add(champTexte);
        saisie.add(effacerButton, BorderLayout.EAST);
        saisie.add(cutButton, BorderLayout.SOUTH);
        ordinateursPanel.add(new JScrollPane(jList1));
        ordinateursPanel.add(saisie, BorderLayout.SOUTH);

        // Scripts et actions
        searchCombo.setEditable(true);
        searchCombo.addActionListener(new ComboBoxEditListener(this));
        new ArbreCellRenderer2(scriptsTree);
        scriptsTree.addTreeSelectionListener(new ArbreSelectionListener(this));
        scriptsTree.addKeyListener(new ViewArbreKeyForwarder(this));
        depJp2.add(searchCombo, BorderLayout.NORTH);
        depJp2.add(new JScrollPane(scriptsTree));
        // The French labels here must stay the same, and in the same order, as the first source
        // row in traduireFenetre, which rebuilds this combo by index.
        actionTypeCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Installer", "Exécuter"}));
        actionTypeCombo.addActionListener(new ViewActionTypeComboForwarder(this));
        jList2.setModel(new Jlist2ListModel(this));
        jList2.setCellRenderer(new AlternatingRowRenderer());
        jList2.addKeyListener(new ViewJList2KeyForwarder(this));
        jList2.addKeyListener(new ViewJListKeyForwarder(this));
        jList2.addMouseListener(new ViewJListMouseForwarder(this));
        lisezMoiArea.setEditable(false);
        lisezMoiArea.setLineWrap(true);
        depJb1.addActionListener(new ViewBoutonAjouterActionForwarder(this));
        depJt2.setEditable(false);
        JPanel type = new JPanel(new GridLayout(0, 1));
        type.setBorder(new CompactTitledBorder(this, ""));
        type.add(actionTypeCombo);
        type.add(keepActionCheckBox);
        type.add(depJt2);
        depJp3.add(type, BorderLayout.NORTH);
        // Scripts list on top, read-me text below, with a divider the user can drag.
        depJp3.add(new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(jList2), new JScrollPane(lisezMoiArea)));
        depJp3.add(depJb1, BorderLayout.SOUTH);

        // Lot d'actions
        jList3.setModel(new Jlist3ListModel(this));
        jList3.setCellRenderer(new AlternatingRowRenderer2());
        jList3.addMouseListener(new ViewJList3MouseForwarder(this));
        jList3.addKeyListener(new ViewJList3KeyForwarder(this));
        depJc7.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"INSTALL", "UNINSTALL", "HELP"}));
        depJc8.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"SYSTEM", "Administrateur"}));
        depJb2.addActionListener(new ViewValiderActionForwarder(this));
        depJb16.addActionListener(new ViewJButton46ActionForwarder(this));
        JPanel lot = new JPanel(new GridLayout(0, 2));
        lot.setBorder(new NarrowTitledBorder(this, ""));
        JComponent[] lotComposants = {depJc7, depJc8, extensionCombo, programmeLabel, depJch11, depJch13, depJch14, nbActionsLabel,
            depJb2, depJb16};
        for (int i = 0; i < lotComposants.length; i++) {
            lot.add(lotComposants[i]);
        }
        depJp5.add(new JScrollPane(jList3));
        depJp5.add(lot, BorderLayout.SOUTH);
        // Three columns side by side: script tree, actions with their type, then the lot.
        JSplitPane deploiement = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, depJp2,
                new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, depJp3, depJp5));
        depJp1.add(deploiement);

        // Serveur et courbes
        jcombobox2ndServer.addActionListener(new ViewNoOpActionListener(this));
        serveurPanel.add(jcheckboxActiveServer);
        serveurPanel.add(jcombobox2ndServer);
        periodeCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Jour", "Semaine", "Mois", "Trimestre", "Semestre",
            "Année", "Année glissante"}));
        // Only the radio buttons join the group, so exactly one curve type is selected; energy is
        // the default.
        ButtonGroup courbes = new ButtonGroup();
        JComponent[] energie = {periodeCombo, jcd, jcn, energieRadio, coutRadio, co2Radio, arbresRadio, ordinateursRadio, courbeButton};
        for (int i = 0; i < energie.length; i++) {
            energiePanel.add(energie[i]);
            if (energie[i] instanceof JRadioButton) {
                courbes.add((JRadioButton) energie[i]);
            }
        }
        energieRadio.setSelected(true);
        courbeButton.setAction(actionMap.get("afficherCourbes"));

        JPanel gauche = new JPanel(new GridLayout(0, 1));
        gauche.setBorder(new OverlappingTitledBorder(this, ""));
        gauche.add(groupesPanel);
        gauche.add(ordinateursPanel);
        JPanel bas = new JPanel(new BorderLayout());
        bas.setBorder(new OverlappingShortTitledBorder(this, ""));
        bas.add(energiePanel, BorderLayout.NORTH);
        bas.add(serveurPanel, BorderLayout.SOUTH);
        JPanel colonne = new JPanel(new BorderLayout());
        colonne.add(gauche);
        colonne.add(bas, BorderLayout.SOUTH);
        JPanel mainPanel = new JPanel(new BorderLayout());
        mainPanel.setName("mainPanel");
        mainPanel.setPreferredSize(new java.awt.Dimension(1250, 740));
        mainPanel.add(colonne, BorderLayout.WEST);
        mainPanel.add(depJp1);

        // Barre d'état
        JPanel statusPanel = new JPanel();
        statusPanel.setBorder(new TightTitledBorder(this, ""));
        statusPanel.setLayout(new BoxLayout(statusPanel, BoxLayout.LINE_AXIS));
        statusPanel.add(statusMessageLabel);
        statusPanel.add(Box.createHorizontalGlue());
        statusPanel.add(progressBar);
        statusPanel.add(heureLabel);
        statusPanel.add(statusAnimationLabel);
        statusPanel.addMouseListener(new ViewRaffraichirMouseForwarder(this));
        statusMessageLabel.addMouseListener(new ViewNoOpMouseListener(this));
        progressBar.setVisible(false);

        resourceMap.injectComponents(mainPanel);
        resourceMap.injectComponents(menuBar);
        // Replaces each panel's border with a titled one whose text is the resource
        // "<name>.border.title", for example "groupesPanel.border.title"; this relies on the names
        // set at the top of this method.
        JComponent[] panneaux = {groupesPanel, ordinateursPanel, depJp2, depJp3, depJp5, energiePanel, serveurPanel};
        for (int i = 0; i < panneaux.length; i++) {
            panneaux[i].setBorder(BorderFactory.createTitledBorder(resourceMap.getString(panneaux[i].getName() + ".border.title")));
        }
        setComponent(mainPanel);
        setMenuBar(menuBar);
        setStatusBar(statusPanel);

        // Timeout in milliseconds from the resources; when it fires, the status message is
        // cleared.
        int messageTimeout = resourceMap.getInteger("StatusBar.messageTimeout");
        messageTimer = new Timer(messageTimeout, new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                statusMessageLabel.setText("");
            }
        });
        // Fires once per start, so a message is cleared a single time after the delay.
        messageTimer.setRepeats(false);
        int busyAnimationRate = resourceMap.getInteger("StatusBar.busyAnimationRate");
        for (int i = 0; i < busyIcons.length; i++) {
            busyIcons[i] = resourceMap.getIcon("StatusBar.busyIcons[" + i + "]");
        }
        busyIconTimer = new Timer(busyAnimationRate, new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Wraps back to the first frame: from index 14, (14 + 1) % 15 gives 0.
                busyIconIndex = (busyIconIndex + 1) % busyIcons.length;
                statusAnimationLabel.setIcon(busyIcons[busyIconIndex]);
            }
        });
        idleIcon = resourceMap.getIcon("StatusBar.idleIcon");
        statusAnimationLabel.setIcon(idleIcon);
        TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
        taskMonitor.addPropertyChangeListener(new TaskProgressListener(this));
    }

    // ------------------------------------------------------------ groupes et ordinateurs

    /**
     * Liste dans jList1 les ordinateurs du groupe choisi dans l'arbre des groupes ; seuls les
     * groupes de l'administrateur (hors scan et AD) peuvent être coupés.
     */
    public void mouseJtree1() {
        // Read once and used for all three cases below.
        String chemin = JJ.pre().arb[1].cheminArbre();
        String[] ordinateurs = null;
        Boolean modifiable = false;
        // Scanned-IP groups come from the in-memory parc lists and are never editable.
        if (listesPostes.repDeTypeSCANIP(chemin)) {
            listesPostes.doitChanger = true;
            ordinateurs = (String[]) listesPostes.OrdiPourListe(chemin).toArray(new String[0]);
        } else if (!chemin.contentEquals("")) {
            ordinateurs = Phi.fichier2texte(Glo.parcAllouPasAll(chemin));
            // Any other group is read from its file and is editable only if its path contains
            // neither the full-scan folder nor the AD folder.
            modifiable = !chemin.contains(Glo.ALLSCAN) && !chemin.contains(Glo.NOM_REP_AD);
        }
        JJ.pre().list[1].init(ordinateurs);
        // This enabled state is later checked by Delete, by Enter in champTexte and by
        // editerGroupe.
        cutButton.setEnabled(modifiable);
    }

    /**
     * Trie la liste d'un groupe et en retire les doublons.
     */
    public void trierjList1(String fichier) {
        String[] lignes = Phi.fichier2texte(fichier);
        if (lignes == null) {
            return;
        }
        // The TreeSet sorts the lines in natural String order and keeps one copy of each. For
        // example, {"PC2", "PC1", "PC2", ""} becomes {"", "PC1", "PC2"}.
        java.util.TreeSet tri = new java.util.TreeSet(Arrays.asList(lignes));
        // Drops the blank entry, so that example is written back as PC1 and PC2 only.
        tri.remove("");
        Phi.creer_fichier(fichier, tri.toArray());
    }

    /**
     * Retire du groupe choisi les ordinateurs sélectionnés dans jList1.
     */
    public void couperjList1() {
        // The selected rows are removed from the list first, so the list's remaining values are
        // what gets written over the group file.
        JJ.pre().list[1].effacerSelection();
        Phi.creer_fichier(Glo.parcAllouPasAll(JJ.pre().arb[1].cheminArbre()), JJ.pre().list[1].toutesValeurs2());
        JJ.pre().list[1].jl.clearSelection();
    }

    void cutButtonActionPerformed(ActionEvent evt) {
        couperjList1();
    }

    void jList1KeyPressed(KeyEvent evt) {
        // Delete only cuts when the chosen group is editable, as mouseJtree1 decided.
        if (evt.getKeyCode() == KeyEvent.VK_DELETE && cutButton.isEnabled()) {
            couperjList1();
        }
    }

    void jList1MouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            editerGroupe();
        }
    }

    /**
     * Refuse dans le nom d'ordinateur tapé les espaces et les caractères interdits.
     */
    void filterKeyTyped(KeyEvent evt) {
        // Consuming the event stops the character from reaching the text field.
        if (evt.getKeyChar() == ' ' || Glo.caracteresPourNomOrdiKO("" + evt.getKeyChar())) {
            evt.consume();
        }
    }

    /**
     * Entrée ajoute le nom tapé au groupe choisi.
     */
    void handleKeyTyped(KeyEvent evt) {
        // Acts only on Enter, with some text typed and an editable group chosen; otherwise nothing
        // is written.
        if (evt.getKeyChar() != '\n' || champTexte.getText().contentEquals("") || !cutButton.isEnabled()) {
            return;
        }
        String fichier = Glo.parcAllouPasAll(JJ.pre().arb[1].cheminArbre());
        // Names are stored in upper case, one per CRLF-terminated line. The file is then sorted so
        // a name that is already there appears once.
        Phi.ajouterTexteEnFinDeFichier(fichier, champTexte.getText().toUpperCase() + "\r\n");
        trierjList1(fichier);
        champTexte.setText("");
        // Reloads jList1 from the file just written.
        mouseJtree1();
    }

    /**
     * Relit les listes du parc et l'arbre des groupes, en gardant le groupe choisi.
     */
    void raffraichirAffichages(MouseEvent evt) {
        // The chosen path is read before the reload and passed back afterwards, so the tree
        // reopens on the same group. The event argument is not used, which lets callers pass null.
        String chemin = JJ.pre().arb[1].cheminArbre();
        listesPostes.chargerGlobalArrs(chemin);
        JJ.pre().arb[1].initRep();
        JJ.pre().arb[1].init(chemin, 2);
    }

    // ------------------------------------------------------------ scripts, actions et lot

    /**
     * Liste dans jList2 les scripts CodeUser de l'éditeur choisi pour le type d'action choisi.
     */
    public void miseAjourListAction() {
        // Splits on a single backslash. For example, "Logiciels\A" gives ["Logiciels", "A"], and
        // chemin[1] is the level below the root.
        String[] chemin = JJ.pre().arb[2].cheminArbre().split("\\\\");
        depJt2.setText(JJ.pre().arb[2].cheminArbre());
        // With only the root chosen, or no extension selected, the script list is emptied instead
        // of being looked up.
        if (chemin.length < 2 || extensionCombo.getSelectedItem() == null) {
            JJ.pre().list[2].effacerTout();
            return;
        }
        // Drops the first character of the selected extension: ".ps1" gives "ps1", and the file
        // filter becomes ".ps1" again.
        String extension = ((String) extensionCombo.getSelectedItem()).substring(1);
        JJ.pre().list[2].init(Phi.rep2tabStringFicFiltreFin(Glo.repCodeUser(extension, programmeLabel.getText(), chemin[1],
                Glo.nomRepExecOuInst(actionTypeCombo)), "." + extension));
    }

    /**
     * Montre le lisez-moi du logiciel choisi, traduit.
     */
    public void afficherLisezMoi() {
        String[] chemin = JJ.pre().arb[2].cheminArbre().split("\\\\");
        String texte = null;
        // The read-me lives two levels below the root, so a path with fewer than three parts shows
        // an empty text.
        if (chemin.length >= 3) {
            texte = Phi.fichier2UntexteString(Glo.SOFT_TREE + "\\" + chemin[1] + "\\" + chemin[2] + "\\LisezMoi.txt", "");
        }
        lisezMoiArea.setText(texte == null ? "" : Dico.traduireLisezMoi(texte));
        lisezMoiArea.setCaretPosition(0);
    }

    void actionTypeComboActionPerformed(ActionEvent evt) {
        // Returns when arb[2] does not exist yet, because the combo can fire before the scripts
        // tree has been registered.
        if (JJ.pre().arb[2] == null) {
            return;
        }
        // Unless the user asks to keep the type, the chosen type is stored for the current
        // software path.
        if (!keepActionCheckBox.isSelected()) {
            Glo.memoriserTypeAction(JJ.user.rep(), JJ.pre().arb[2].cheminArbre(), actionTypeCombo.getSelectedIndex(), false);
        }
        miseAjourListAction();
    }

    private void ajouterAuLot() {
        // A null result means nothing is selected, so the user is prompted and nothing is added.
        String[] choisis = JJ.pre().list[2].valeurSelec();
        if (choisis == null) {
            merci_de("", "l'action à gérer");
            return;
        }
        for (int i = 0; i < choisis.length; i++) {
            // Each selected script becomes one lot entry, the first string that genererAction
            // returns for it; duplicates are not checked here.
            JJ.pre().list[3].addValeur(new String[]{JJ.pre().genererAction("", choisis[i])[0]});
        }
        JJ.pre().list[3].jl.clearSelection();
        // The count label is rebuilt from the list size after every change, for example "3
        // action(s)".
        nbActionsLabel.setText(JJ.pre().list[3].nbrElements() + " action(s)");
    }

    public void toutSelectionnerjList2etAjouter() {
        JJ.pre().list[2].toutSelectionner();
        ajouterAuLot();
    }

    void boutonAjouterActionPerformed(ActionEvent evt) {
        ajouterAuLot();
    }

    void arbreKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            toutSelectionnerjList2etAjouter();
        }
    }

    void jList2KeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            ajouterAuLot();
        }
    }

    void jListMouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            ajouterAuLot();
        }
    }

    void jListKeyPressed(KeyEvent evt) {
    }

    void jListKeyTyped(KeyEvent evt) {
    }

    void jList3KeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_DELETE) {
            JJ.pre().list[3].effacerSelection();
            nbActionsLabel.setText(JJ.pre().list[3].nbrElements() + " action(s)");
        }
    }

    /**
     * Un double clic sur une action du lot montre son logiciel dans l'arbre des scripts.
     */
    void jList3MouseClicked(MouseEvent evt) {
        if (evt.getClickCount() != 2 || jList3.getSelectedValue() == null) {
            return;
        }
        // Takes the text after the first run of three spaces and splits it on single spaces. For a
        // row "X   A B C", the tree path becomes "Logiciels\A\B\C". Rows without that run or
        // without three words throw an index error.
        String[] logiciel = ((String) jList3.getSelectedValue()).split("   ")[1].split(" ");
        TreePath chemin = JJ.pre().arb[2].init("Logiciels\\" + logiciel[0] + "\\" + logiciel[1] + "\\" + logiciel[2], 3);
        if (chemin != null) {
            // The path is selected in a later event, after the tree has finished rebuilding in
            // init.
            javax.swing.SwingUtilities.invokeLater(new SelectPathRunnable(this, chemin));
        }
    }

    /**
     * Lance le lot sur les ordinateurs du groupe choisi, après confirmation.
     */
    void valider(ActionEvent evt) {
        if (!JJ.parametreActionOk()) {
            return;
        }
        String[] postes = JJ.pre().list[1].toutesValeurs2();
        // An empty group passes "" as the value; when merci_de returns true, nothing is launched.
        if (merci_de(postes.length == 0 ? "" : postes[0], "le groupe d'ordinateurs")) {
            return;
        }
        // Reset before confirmation, so only the confirmation given in the call below can turn it
        // true and a previous run's answer is never reused.
        JJ.jqua().maintenant = false;
        // depJch11 is passed as the " ouiVert" or " nonVert" text and depJch13 as a flag; depJch14
        // is used only when the task is launched.
        JJ.qua().confirmerGo("installer sur", postes.length, "", depJch11.isSelected() ? " ouiVert" : " nonVert", depJch13.isSelected());
        if (JJ.jqua().maintenant) {
            JJ.jqua().lancerTache(postes, depJch14.isSelected());
            // After the launch, a Delai thread later asks for the task output window, and
            // afficherFrameFicOut moves that request onto the event thread.
            new Delai(1, "AfficherJ4FrameAfficheFicOut").start();
        }
    }

    void jButton46ActionPerformed(ActionEvent evt) {
        afficherFrameFicOut();
    }

    public void afficherFrameFicOut() {
        // Delai calls from its own thread: the tables are rebuilt on the event thread.
        if (!javax.swing.SwingUtilities.isEventDispatchThread()) {
            javax.swing.SwingUtilities.invokeLater(new Delai(0, "AfficherJ4FrameAfficheFicOut"));
            return;
        }
        JJ.jaff().initTableauPLR(null);
        JJ.jaff().initTableauPLU(null);
        JJ.jaff().setVisible(true);
    }

    /**
     * Appelé par Delai en mode test ; aucun test n'est décrit par les fichiers.
     */
    public void essai01() {
    }

    // ------------------------------------------------------------ barre d'état

    public void barre(Integer valeur, Integer max) {
        progressBar.setMaximum(max);
        progressBar.setValue(valeur);
        // Shown while work is under way. barre(3, 10) shows the bar, while barre(0, 1) hides it
        // because max is not above 1 and the value is 0.
        progressBar.setVisible(max > 1 || valeur > 0);
    }

    public void barreString(int valeur, int max, String message) {
        barre(valeur, max);
        statusMessageLabel.setText(message);
    }

    public void barreDeDebut() {
        // Uses the (0, 1) pair, which hides the bar as worked out in barre.
        barre(0, 1);
        statusMessageLabel.setText("");
    }

    /**
     * Colonnes de l'inventaire : toutes.
     */
    public void initAffYES() {
        Arrays.fill(listesPostes.affYES, true);
    }

    public void msgbox(String message) {
        Phi.msgbox(getFrame(), message);
    }

    public Boolean merci_de(String valeur, String action) {
        return Phi.merci_de(getFrame(), valeur, action);
    }

    // ------------------------------------------------------------ langue

    public void traduireFenetre() {
        getFrame().setTitle(Dico.traduire(resourceMap.getString("Application.title"), "Title", -2, Dico.tabTradMsg));
        JComboBox[] combos = {actionTypeCombo, periodeCombo};
        String[][] sources = {{"Installer", "Exécuter"}, {"Jour", "Semaine", "Mois", "Trimestre", "Semestre", "Année", "Année glissante"}};
        for (int i = 0; i < combos.length; i++) {
            // The combo items are replaced by translations of the fixed French sources, so the
            // selected index is kept and the text is always translated from French, never from a
            // previous translation.
            int choisi = combos[i].getSelectedIndex();
            combos[i].removeAllItems();
            for (int j = 0; j < sources[i].length; j++) {
                combos[i].addItem(Dico.traduire(sources[i][j], "JComboBox", -2, Dico.tabTradObj));
            }
            // Restores the earlier choice by position; removeAllItems and addItem fire the combo's
            // action listeners along the way.
            combos[i].setSelectedIndex(choisi);
        }

    }

    /**
     * Appelé en mode Nimbus après la traduction de toutes les fenêtres ; les fichiers ne disent
     * pas quel cas particulier traiter.
     */
    public void casParticulier() {
    }

    private void changerLangue(String langue) {
        // Writes the choice into the same Lang.txt that preparer installs only when it is missing,
        // so the choice is kept for later starts.
        Phi.creer_fichier(Glo.repServOnOffConfig() + "\\Lang.txt", langue);
        Dico.traduireObjets(langue);
    }

    @Action
    public void langueFr() {
        changerLangue("fr");
    }

    @Action
    public void langueEn() {
        changerLangue("en");
    }

    @Action
    public void langueIt() {
        changerLangue("it");
    }

    @Action
    public void langueDe() {
        changerLangue("de");
    }

    @Action
    public void langueEs() {
        changerLangue("es");
    }

    // ------------------------------------------------------------ menus

    @Action
    public void scanner() {
        new GHScanNetworkSuite().start();
    }

    @Action
    public void groupesAuto() {
        new GroupeAutomatique().lancer();
        raffraichirAffichages(null);
    }

    /**
     * Ecrit l'inventaire HTML du parc et le montre.
     */
    @Action
    public void inventaire() {
        // Cuts the parc folder and its following separator off both absolute paths, passing paths
        // relative to that folder. For example, with a parc folder "C:\P", the path "C:\P\x.txt"
        // becomes "x.txt".
        String resultat = listesPostes.genererVendorMacTout(Glo.parcMacIp("").substring(Glo.repParc().length() + 1),
                Glo.repTreeOrdiCDOLHS().substring(Glo.repParc().length() + 1), "Inventaire.html", null);
        // A null result means no inventory could be written; the text shown says the parc has not
        // been scanned yet.
        if (resultat == null) {
            msgbox("Désolé, mais le parc n'a pas encore été scanné.");
            return;
        }
        // The window and its editor pane are built once; later calls only reload the HTML.
        if (b == null) {
            b = new JFrame();
            b.setName("inventaireFrame");
            b.setSize(900, 600);
            b.setContentPane(new JScrollPane(new javax.swing.JEditorPane()));
        }
        // Gets the editor pane back through the scroll pane's viewport, which depends on the
        // content pane set just above.
        javax.swing.JEditorPane page = (javax.swing.JEditorPane) ((JScrollPane) b.getContentPane()).getViewport().getView();
        page.setEditable(false);
        page.setContentType("text/html");
        page.setText(Phi.fichier2UntexteString(resultat, ""));
        b.setTitle(Dico.translate("Inventaire", "Title"));
        b.setVisible(true);
    }

    /**
     * Reconstruit les listes de l'AD depuis l'export AD.txt.
     */
    @Action
    public void listesAD() {
        // The only work done here is creating an empty majAD file in the parc folder and then
        // reloading the displays.
        Phi.creer_fichier(Glo.repParc() + "\\majAD", "");
        raffraichirAffichages(null);
    }

    @Action
    public void editerGroupe() {
        // Uses the enabled state of cutButton as the editable-group test, so scan and AD groups
        // cannot be edited.
        if (!cutButton.isEnabled()) {
            merci_de("", "un groupe d'ordinateurs modifiable");
            return;
        }
        JJ.jvis().initComponentsModeEditParc(Glo.parcAllouPasAll(JJ.pre().arb[1].cheminArbre()), false);
    }

    @Action
    public void ajouter() {
        ajouterAuLot();
    }

    @Action
    public void valider() {
        valider(null);
    }

    @Action
    public void afficherTaches() {
        afficherFrameFicOut();
    }

    @Action
    public void afficherScripts() {
        JJ.jenv().setVisible(true);
    }

    /**
     * Montre en lecture seule le script choisi dans jList2.
     */
    @Action
    public void voirScript() {
        // String concatenation turns a missing selection into the text "null", not an empty
        // string, before it reaches merci_de.
        if (merci_de("" + jList2.getSelectedValue(), "l'action à gérer")) {
            return;
        }
        String[] chemin = JJ.pre().arb[2].cheminArbre().split("\\\\");
        // Assumes an extension is selected and the script tree path has at least two parts, as
        // miseAjourListAction required when it filled jList2.
        String extension = ((String) extensionCombo.getSelectedItem()).substring(1);
        JJ.jvis().initComponentsModeVisu();
        JJ.vis().jta[1].setText(Phi.fichier2UntexteString(Glo.repCodeUser(extension, programmeLabel.getText(), chemin[1],
                Glo.nomRepExecOuInst(actionTypeCombo)) + "\\" + jList2.getSelectedValue(), ""));
        JJ.vis().jta[1].setCaretPosition(0);
        JJ.jvis().setVisible(true);
    }

    @Action
    public void options() {
        JJ.jopt().choisirOnglet(0);
        JJ.jopt().setVisible(true);
    }

    @Action
    public void lisezMoi() {
        afficherLisezMoi();
    }

    /**
     * Courbe d'énergie (coût, CO2, arbres) de la période choisie, ou courbe des ordinateurs
     * allumés écrite par le scan.
     */
    @Action
    public void afficherCourbes() {
        if (graph == null) {
            graph = new Graph();
        }
        // The computers curve reads the file written by the network scan; every other radio choice
        // reads Glo.MEM_SCAN.
        if (ordinateursRadio.isSelected()) {
            graph.initCourbes(true, GHScanNetworkSuite.FIC_ORDINATEURS);
        } else {
            graph.initCourbes(false, Glo.MEM_SCAN);
        }
        // A new Boucle is built on each call, so the machine count and wattages are re-read from
        // the parc file every time. The period index follows periodeCombo's order, from 0 for Jour
        // to 6 for Année glissante.
        graph.courbes.initCourbe(new Boucle(), periodeCombo.getSelectedIndex(), jcd, jcn, energieRadio.isSelected(),
                coutRadio.isSelected(), co2Radio.isSelected(), arbresRadio.isSelected(), "€");
        graph.afficheBarAvecDate(true, true);
    }
}
