/*
 * Shows up to five tabbed panels, each backed by a text file in the ServOnOff Config folder. The
 * constructor builds the panels from parallel arrays, moves the holiday list beside the country
 * list, registers the components for translation, then loads every list from its file. List edits
 * go through JJ.jvis() with the file path, and the mettreAjour methods reload a list from disk. OK
 * writes the selected range indices to ScanAdressesS.txt and copies valid numbers into the static
 * settings of GHScanNetworkSuite, while Cancel only hides the dialog.
 */
package desktopapplication1;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * Options : réglages du scan, plages d'adresses à scanner, serveurs secondaires, jours fériés et
 * domaine ou groupes à garder. Chaque liste s'édite dans J6FrameVisualisation.
 */
public class J3JDialogOptions extends JDialog {

    /**
     * firstField shows the NetBIOS timeout and secondField the query level; setVisible refills
     * both.
     */
    JTextComponent firstField = new JTextField(8);
    JTextComponent secondField = new JTextField(8);
    JTabbedPane onglets = new JTabbedPane();
    JList plagesList = new JList(), serveursList = new JList(), feriesList = new JList(), autresFeriesList = new JList(),
            domaineList = new JList();
    JComboBox paysCombo = new JComboBox(new String[]{"France", "Aucun"});
    private JPanel[] panneaux = new JPanel[5];
    private String[] titres = {"Général", "Plages d'adresses", "Serveurs secondaires", "Jours fériés", "Domaine ou groupes"};
    /**
     * Indexed like panneaux and titres; true marks a tab hidden in the energy edition, here the
     * secondary servers and domain tabs.
     */
    private Boolean[] deploiement = {false, false, true, false, true};
    /**
     * Ends with a backslash, so each file name is appended directly.
     */
    private String config = Glo.repServOnOffConfig() + "\\";

    public J3JDialogOptions(JFrame parent, boolean modal) {
        super(parent, modal);
        setName("J3JDialogOptions");
        ResourceMap resourceMap = Application.getInstance(DesktopApplication1.class).getContext().getResourceMap(J3JDialogOptions.class);
        javax.swing.ActionMap actionMap = Application.getInstance(DesktopApplication1.class).getContext().getActionMap(J3JDialogOptions.class, this);
        String[] noms = {"generalPanel", "plagesPanel", "serveursPanel", "feriesPanel", "domainePanel"};
        String[] modifier = {null, "modifierPlages", "modifierServeurs", "modifierFeries", "modifierDomaine"};
        // Index 0, the general panel, has no list, so it gets neither a scroll pane nor a button,
        // and boutons[0] stays null.
        JList[] listes = {null, plagesList, serveursList, autresFeriesList, domaineList};
        JButton[] boutons = new JButton[5];
        for (int i = 0; i < panneaux.length; i++) {
            panneaux[i] = new JPanel(new BorderLayout());
            panneaux[i].setName(noms[i]);
            panneaux[i].setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString(noms[i] + ".border.title")));
            if (listes[i] != null) {
                boutons[i] = new JButton(actionMap.get(modifier[i]));
                listes[i].addKeyListener(new OptionsEnterKeyListener(this));
                panneaux[i].add(new JScrollPane(listes[i]));
                panneaux[i].add(boutons[i], BorderLayout.SOUTH);
            }
        }
        JLabel delaiLabel = new JLabel(resourceMap.getString("delaiLabel.text"));
        JLabel niveauLabel = new JLabel(resourceMap.getString("niveauLabel.text"));
        JPanel general = new JPanel(new GridLayout(0, 2));
        general.add(delaiLabel);
        general.add(firstField);
        general.add(niveauLabel);
        general.add(secondField);
        panneaux[0].add(general, BorderLayout.NORTH);
        // Both number fields get copy-paste and right-click selection handlers.
        for (JTextComponent champ : new JTextComponent[]{firstField, secondField}) {
            JJ.jvis().initCopierColler((JTextField) champ);
            Phi.ajouterSelectionViaBoutonDroit((JTextField) champ);
        }
        firstField.addFocusListener(new FirstFieldFocusListener(this));
        secondField.addFocusListener(new SecondFieldFocusListener(this));
        firstField.addKeyListener(new OptionsEnterKeyListener(this));
        secondField.addKeyListener(new OptionsEnterKeyListener(this));
        paysCombo.addActionListener(new OptionsActionListener(this));
        JPanel feries = new JPanel(new GridLayout(1, 2));
        JPanel pays = new JPanel(new BorderLayout());
        pays.add(paysCombo, BorderLayout.NORTH);
        pays.add(new JScrollPane(feriesList));
        feries.add(pays);
        // Component 0 of the holiday panel is the scroll pane of autresFeriesList added in the
        // loop. Adding it to feries takes it out of panneaux[3], and feries then goes back in at
        // index 0 with no constraint, which BorderLayout places in the centre, leaving the edit
        // button at the bottom.
        feries.add(panneaux[3].getComponent(0));
        panneaux[3].add(feries, 0);

        JButton okButton = new JButton(actionMap.get("boutonOk"));
        JButton annulerButton = new JButton(actionMap.get("boutonAnnuler"));
        JPanel bas = new JPanel();
        bas.add(okButton);
        bas.add(annulerButton);
        getContentPane().add(onglets);
        getContentPane().add(bas, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(okButton);
        setTitle(resourceMap.getString("J3JDialogOptions.title"));

        JJ.opt().absorber(this, false, false);
        // Rows follow the same kind-based positions as in J2DialogQuand; boutons[0] is left out
        // because it is null.
        Dico.setTabObj3(new Object[][]{new Object[0], new Object[0],
            {okButton, annulerButton, boutons[1], boutons[2], boutons[3], boutons[4]}, {delaiLabel, niveauLabel}, new Object[0],
            new Object[0], panneaux, {paysCombo}, {plagesList, serveursList, feriesList, autresFeriesList, domaineList},
            new Object[0], new Object[0], new Object[0], new Object[0], new Object[0]});
        // The tabs are built first, then each list is filled from its file; a missing file leaves
        // its list empty.
        managejtabb();
        modifPaysFerie();
        mettreAjour();
        mettreAjour2ndServerList();
        mettreAjourHoliday();
        mettreAjourDomainAndOrGroup();
        setSize(560, 420);
    }

    public static void main(String[] args) {
        // Builds the dialog on the event dispatch thread, as Swing requires.
        java.awt.EventQueue.invokeLater(new OptionsDialogLauncher());
    }

    /**
     * Les réglages du scan montrent les valeurs en vigueur à chaque ouverture.
     */
    @Override
    public void setVisible(boolean visible) {
        // The fields show the current static values each time the dialog opens, so typing and then
        // cancelling leaves no trace next time.
        if (visible) {
            firstField.setText("" + GHScanNetworkSuite.netbiosTimeout);
            secondField.setText("" + GHScanNetworkSuite.queryLevel);
        }
        super.setVisible(visible);
    }

    public void choisirOnglet(int onglet) {
        onglets.setSelectedIndex(onglet);
    }

    /**
     * L'édition énergie n'a pas les onglets du déploiement.
     */
    public void managejtabb() {
        // Every tab is removed and added again with a freshly translated title. In the energy
        // edition the positions shift, so index 2 is then the holidays tab, which callers of
        // choisirOnglet must allow for.
        onglets.removeAll();
        for (int i = 0; i < panneaux.length; i++) {
            if (!Config.isEnergy() || !deploiement[i]) {
                onglets.addTab(Dico.traduire(titres[i], "JTabbedPane", -2, Dico.tabTradObj), panneaux[i]);
            }
        }
    }

    public void traduireFenetre() {
        managejtabb();
    }

    /**
     * Plages d'adresses : les lignes de ScanAdresses.txt, les plages choisies (ScanAdressesS.txt)
     * sélectionnées.
     */
    public void mettreAjour() {
        // Selection is by line index: ScanAdressesS.txt holds the numbers that boutonOk wrote from
        // getSelectedIndices.
        plagesList.setListData(lire("ScanAdresses.txt"));
        String[] choisies = Phi.fichier2texte(config + "ScanAdressesS.txt");
        if (choisies != null) {
            plagesList.setSelectedIndices(Phi.creerTabInt(choisies));
        }
    }

    /**
     * Après une modification de ScanAdresses.txt, retire de ScanAdressesS.txt les plages qui
     * n'existent plus.
     */
    public void gererBugSovScan() {
        // Example: if five saved ranges shrink to three, a saved "4" is dropped and "1" is kept.
        // Non-numeric lines are dropped too, and a missing ScanAdresses.txt counts as zero ranges,
        // so every index goes.
        String[] choisies = Phi.fichier2texte(config + "ScanAdressesS.txt");
        if (choisies == null) {
            return;
        }
        Integer nbPlages = lire("ScanAdresses.txt").length;
        java.util.ArrayList gardees = new java.util.ArrayList();
        for (int i = 0; i < choisies.length; i++) {
            if (Phi.estUnNombre(choisies[i]) && Phi.String2Integer(choisies[i]) < nbPlages) {
                gardees.add(choisies[i]);
            }
        }
        Phi.creer_fichier(config + "ScanAdressesS.txt", gardees.toArray());
    }

    public void mettreAjour2ndServerList() {
        String[] serveurs = lire("ServeursSecondaires.txt");
        serveursList.setListData(serveurs);
        // The main window may not exist yet, in which case only the list here is updated.
        if (JJ.jpre() != null) {
            JJ.jpre().jcombobox2ndServer.setModel(new javax.swing.DefaultComboBoxModel(serveurs));
        }
    }

    public void mettreAjourHoliday() {
        autresFeriesList.setListData(lire("JoursFeries.txt"));
    }

    public void mettreAjourDomainAndOrGroup() {
        domaineList.setListData(lire("DomaineOuGroupes.txt"));
    }

    private String[] lire(String fichier) {
        // A missing file gives an empty array, so setListData never receives null.
        String[] lignes = Phi.fichier2texte(config + fichier);
        return lignes == null ? new String[0] : lignes;
    }

    /**
     * Jours fériés du pays choisi.
     */
    public void modifPaysFerie() {
        // Index 0 is France, the only country with a list model; "Aucun" empties the list.
        if (paysCombo.getSelectedIndex() == 0) {
            feriesList.setModel(new HolidayListModel(this));
        } else {
            feriesList.setListData(new String[0]);
        }
    }

    /**
     * Garde les plages choisies et les réglages du scan, puis ferme.
     */
    @Action
    public void boutonOk() {
        // The selection is saved even when the number fields are invalid; a non-numeric timeout or
        // level keeps the previous value.
        Phi.creer_fichier(config + "ScanAdressesS.txt", Phi.creerTabString(plagesList.getSelectedIndices()));
        if (Phi.estUnNombre(firstField.getText())) {
            GHScanNetworkSuite.netbiosTimeout = Phi.String2Integer(firstField.getText());
        }
        if (Phi.estUnNombre(secondField.getText())) {
            GHScanNetworkSuite.queryLevel = Phi.String2Integer(secondField.getText());
        }
        setVisible(false);
    }

    @Action
    public void boutonAnnuler() {
        // Nothing is saved here: the range selection and the number fields are discarded.
        setVisible(false);
    }

    @Action
    public void modifierPlages() {
        // The editor gets the full path, so it works on the same file that lire reads.
        JJ.jvis().initComponentsModeEditPlage(config + "ScanAdresses.txt");
    }

    @Action
    public void modifierServeurs() {
        JJ.jvis().initComponents2ndServerList(config + "ServeursSecondaires.txt");
    }

    @Action
    public void modifierFeries() {
        JJ.jvis().initComponentsHoliday(config + "JoursFeries.txt");
    }

    @Action
    public void modifierDomaine() {
        JJ.jvis().initComponentsDomainAndOrGroup(config + "DomaineOuGroupes.txt");
    }
}
