/*
 * Shows a text file in a Swing frame, read-only by default, and lets the user edit and save it in
 * one of five modes whose titles name machine groups, address ranges, ServOnOff servers, other
 * holidays, and domains or groups. Each edit entry point sets exactly one mode flag and a title,
 * then initComponentsModeEdit loads the file into the shared text area and shows the save buttons.
 * boutonSauvegarder normalises the text and rewrites the file with CRLF endings. In machine-group
 * mode it also keeps the info file, the colour marker folders, the colour list and any companion
 * files in step; boutonFermer then refreshes the calling view for the mode and resets that colour
 * state. The frame also owns a cut/copy/paste popup with an insert submenu that other text
 * components attach to, plus two file-chooser helpers.
 */
package desktopapplication1;

import java.awt.AWTException;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * The popup menu and its items exist once, owned by this frame; every component passed to an
 * initCopierColler overload gets a listener built around these same instances.
 */
public class J6FrameVisualisation extends JFrame
{
    private JButton boutonFermer;
    /**
     * Disabled by the array overload of initComponentsModeEditParc2PuisModifierFichiersColor and
     * enabled again by boutonFermer, so in that flow only save-and-close can write.
     */
    private JButton boutonSauvegarder;
    private JButton boutonSauvegarderPuisFermer;
    private JFileChooser jFileChooser1;
    private JMenu jInserer;
    private JMenuItem jMenuAnnuler;
    private JMenuItem jMenuColler;
    private JMenuItem jMenuCopier;
    private JMenuItem jMenuCouper;
    private JMenuItem jMenuISelectionnerToutEtCopier;
    private JMenuItem jMenuInserer1;
    private JMenuItem jMenuInserer2;
    private JMenuItem jMenuInserer3;
    private JMenuItem jMenuInserer4;
    private JMenuItem jMenuInserer5;
    private JMenuItem jMenuItemSelectionnerToutEtColler;
    private JMenuItem jMenuRetablir;
    private JMenuItem jMenuSelectionnerTout;
    private JPopupMenu jPopupMenuCopierColler;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JPopupMenu.Separator jSeparator3;
    private JPopupMenu.Separator jSeparator4;
    private JTextArea jTextArea1;
    /**
     * True in every edit mode and false in view mode; testerBoutonsRaz uses it both for the
     * visibility of the two save buttons and for whether JJ.vis().jta[1] can be edited.
     */
    private Boolean visibiliteBoutons = false;
    /**
     * Mode flags: each edit entry point sets one of them true and the rest false, and view mode
     * clears all five. boutonFermer and boutonSauvegarder test them in a fixed order to pick the
     * refresh to run.
     */
    private Boolean modifParcPLR = false, modifPlagesAdresses = false, modifOrdinateurs2ndSvr = false, modifOrdinateursHoliday = false, modifOrdinateursDomain = false;
    private String fichierACopierColler = "", fichierColor = "";
    /**
     * Parallel arrays set only by the array overload: entry i of fichiersEnCours is a file whose
     * colour folder is entry i of dossiersColormap, and entry 0 is the one shown for editing. Null
     * outside that flow.
     */
    private String[] fichiersEnCours, dossiersColormap;
    /**
     * Passed unchanged to JJ.jaff().initTableauPLR after a save in the array flow.
     */
    private int[] compteurLignes;
    /**
     * Lines of the edited file before the current save; sauvegarderFichiercouleur compares them
     * with the saved lines to find the lines added and removed. Raw type, filled with String
     * lines.
     */
    private ArrayList listeEnregistreOld = new ArrayList();
    /**
     * Target of the MenuInserer actions; it is static and not assigned in this class, so it must
     * point at a text area before any insert item fires.
     */
    static JTextArea jTextAreaEnCours = null;
    static JEditorPane JEditorPaneEnCours = null;

    /**
     * Builds the popup menu, insert submenu, file chooser, text area and buttons, lays them out,
     * then applies the local customisation and ends in view mode.
     */
    public J6FrameVisualisation()
    {
        
        jPopupMenuCopierColler = new JPopupMenu();
        jMenuCouper = new JMenuItem();
        jMenuCopier = new JMenuItem();
        jMenuColler = new JMenuItem();
        jSeparator1 = new JSeparator();
        jMenuSelectionnerTout = new JMenuItem();
        jMenuISelectionnerToutEtCopier = new JMenuItem();
        jMenuItemSelectionnerToutEtColler = new JMenuItem();
        jSeparator2 = new JSeparator();
        jMenuAnnuler = new JMenuItem();
        jMenuRetablir = new JMenuItem();
        jSeparator3 = new JPopupMenu.Separator();
        jInserer = new JMenu();
        jMenuInserer5 = new JMenuItem();
        jMenuInserer3 = new JMenuItem();
        jMenuInserer4 = new JMenuItem();
        jSeparator4 = new JPopupMenu.Separator();
        jMenuInserer1 = new JMenuItem();
        jMenuInserer2 = new JMenuItem();
        jFileChooser1 = new JFileChooser();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        boutonSauvegarder = new JButton();
        boutonFermer = new JButton();
        boutonSauvegarderPuisFermer = new JButton();

        jPopupMenuCopierColler.setName("jPopupMenuCopierColler"); // NOI18N

        // The action map resolves each setAction key against the @Action methods of this class by
        // name, so a key such as MenuCouper must match a method name exactly; the resource map
        // supplies the texts, icons and font for this class.
        ActionMap actionMap = Application.getInstance(DesktopApplication1.class).getContext().getActionMap(J6FrameVisualisation.class, this);
        ResourceMap resourceMap = Application.getInstance(DesktopApplication1.class).getContext().getResourceMap(J6FrameVisualisation.class);
        jMenuCouper.setAction(actionMap.get("MenuCouper")); // NOI18N
        jMenuCouper.setIcon(resourceMap.getIcon("jMenuCouper.icon")); // NOI18N
        jMenuCouper.setText(resourceMap.getString("jMenuCouper.text")); // NOI18N
        jMenuCouper.setName("jMenuCouper"); // NOI18N
        jPopupMenuCopierColler.add(jMenuCouper);

        jMenuCopier.setAction(actionMap.get("MenuCopier")); // NOI18N
        jMenuCopier.setIcon(resourceMap.getIcon("jMenuCopier.icon")); // NOI18N
        jMenuCopier.setText(resourceMap.getString("jMenuCopier.text")); // NOI18N
        jMenuCopier.setName("jMenuCopier"); // NOI18N
        jPopupMenuCopierColler.add(jMenuCopier);

        jMenuColler.setAction(actionMap.get("MenuColler")); // NOI18N
        jMenuColler.setIcon(resourceMap.getIcon("jMenuColler.icon")); // NOI18N
        jMenuColler.setText(resourceMap.getString("jMenuColler.text")); // NOI18N
        jMenuColler.setName("jMenuColler"); // NOI18N
        jPopupMenuCopierColler.add(jMenuColler);

        jSeparator1.setName("jSeparator1"); // NOI18N
        jPopupMenuCopierColler.add(jSeparator1);

        jMenuSelectionnerTout.setAction(actionMap.get("MenuToutSel")); // NOI18N
        jMenuSelectionnerTout.setIcon(resourceMap.getIcon("jMenuSelectionnerTout.icon")); // NOI18N
        jMenuSelectionnerTout.setText(resourceMap.getString("jMenuSelectionnerTout.text")); // NOI18N
        jMenuSelectionnerTout.setName("jMenuSelectionnerTout"); // NOI18N
        jPopupMenuCopierColler.add(jMenuSelectionnerTout);

        jMenuISelectionnerToutEtCopier.setAction(actionMap.get("MenuToutSelEtCopier")); // NOI18N
        jMenuISelectionnerToutEtCopier.setIcon(resourceMap.getIcon("jMenuISelectionnerToutEtCopier.icon")); // NOI18N
        jMenuISelectionnerToutEtCopier.setText(resourceMap.getString("jMenuISelectionnerToutEtCopier.text")); // NOI18N
        jMenuISelectionnerToutEtCopier.setName("jMenuISelectionnerToutEtCopier"); // NOI18N
        jPopupMenuCopierColler.add(jMenuISelectionnerToutEtCopier);

        jMenuItemSelectionnerToutEtColler.setAction(actionMap.get("MenuToutSelEtColler")); // NOI18N
        jMenuItemSelectionnerToutEtColler.setIcon(resourceMap.getIcon("jMenuItemSelectionnerToutEtColler.icon")); // NOI18N
        jMenuItemSelectionnerToutEtColler.setText(resourceMap.getString("jMenuItemSelectionnerToutEtColler.text")); // NOI18N
        jMenuItemSelectionnerToutEtColler.setName("jMenuItemSelectionnerToutEtColler"); // NOI18N
        jPopupMenuCopierColler.add(jMenuItemSelectionnerToutEtColler);

        jSeparator2.setName("jSeparator2"); // NOI18N
        jPopupMenuCopierColler.add(jSeparator2);

        jMenuAnnuler.setAction(actionMap.get("MenuAnnuler")); // NOI18N
        jMenuAnnuler.setIcon(resourceMap.getIcon("jMenuAnnuler.icon")); // NOI18N
        jMenuAnnuler.setText(resourceMap.getString("jMenuAnnuler.text")); // NOI18N
        jMenuAnnuler.setName("jMenuAnnuler"); // NOI18N
        jPopupMenuCopierColler.add(jMenuAnnuler);

        jMenuRetablir.setAction(actionMap.get("MenuRetablir")); // NOI18N
        jMenuRetablir.setIcon(resourceMap.getIcon("jMenuRetablir.icon")); // NOI18N
        jMenuRetablir.setText(resourceMap.getString("jMenuRetablir.text")); // NOI18N
        jMenuRetablir.setName("jMenuRetablir"); // NOI18N
        jPopupMenuCopierColler.add(jMenuRetablir);

        jSeparator3.setName("jSeparator3"); // NOI18N
        jPopupMenuCopierColler.add(jSeparator3);

        // The insert submenu and its items read resource keys jMenu1 and jMenuItem1 to jMenuItem5,
        // not keys built from their field names, and their component names use the same keys.
        jInserer.setIcon(resourceMap.getIcon("jMenu1.icon")); // NOI18N
        jInserer.setText(resourceMap.getString("jMenu1.text")); // NOI18N
        jInserer.setName("jMenu1"); // NOI18N

        // Items are added in the order 5, 3, 4, separator, 1, 2, which is the order shown in the
        // submenu; each inserts its own label text, so the inserted strings come from the resource
        // file.
        jMenuInserer5.setAction(actionMap.get("MenuInserer5")); // NOI18N
        jMenuInserer5.setIcon(resourceMap.getIcon("jMenuItem5.icon")); // NOI18N
        jMenuInserer5.setText(resourceMap.getString("jMenuItem5.text")); // NOI18N
        jMenuInserer5.setName("jMenuItem5"); // NOI18N
        jInserer.add(jMenuInserer5);

        jMenuInserer3.setAction(actionMap.get("MenuInserer3")); // NOI18N
        jMenuInserer3.setIcon(resourceMap.getIcon("jMenuItem3.icon")); // NOI18N
        jMenuInserer3.setText(resourceMap.getString("jMenuItem3.text")); // NOI18N
        jMenuInserer3.setName("jMenuItem3"); // NOI18N
        jInserer.add(jMenuInserer3);

        jMenuInserer4.setAction(actionMap.get("MenuInserer4")); // NOI18N
        jMenuInserer4.setIcon(resourceMap.getIcon("jMenuItem4.icon")); // NOI18N
        jMenuInserer4.setText(resourceMap.getString("jMenuItem4.text")); // NOI18N
        jMenuInserer4.setName("jMenuItem4"); // NOI18N
        jInserer.add(jMenuInserer4);

        jSeparator4.setName("jSeparator4"); // NOI18N
        jInserer.add(jSeparator4);

        jMenuInserer1.setAction(actionMap.get("MenuInserer1")); // NOI18N
        jMenuInserer1.setIcon(resourceMap.getIcon("jMenuItem1.icon")); // NOI18N
        jMenuInserer1.setText(resourceMap.getString("jMenuItem1.text")); // NOI18N
        jMenuInserer1.setName("jMenuItem1"); // NOI18N
        jInserer.add(jMenuInserer1);

        jMenuInserer2.setAction(actionMap.get("MenuInserer2")); // NOI18N
        jMenuInserer2.setIcon(resourceMap.getIcon("jMenuItem2.icon")); // NOI18N
        jMenuInserer2.setText(resourceMap.getString("jMenuItem2.text")); // NOI18N
        jMenuInserer2.setName("jMenuItem2"); // NOI18N
        jInserer.add(jMenuInserer2);

        // The insert submenu is the last popup entry, after jSeparator3; both are handed to the
        // context-menu listeners together.
        jPopupMenuCopierColler.add(jInserer);

        jFileChooser1.setName("jFileChooser1"); // NOI18N

        setName("Form"); // NOI18N

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        // Columns and rows only set the text area's preferred size inside the scroll pane; the
        // layout below gives the scroll pane its own preferred size.
        jTextArea1.setColumns(20);
        jTextArea1.setFont(resourceMap.getFont("jTextArea1.font")); // NOI18N
        jTextArea1.setRows(5);
        jTextArea1.setName("jTextArea1"); // NOI18N
        jScrollPane1.setViewportView(jTextArea1);

        // Each button is bound to the @Action method of the same name; the texts come from the
        // jButton1 to jButton3 keys, matching the component names.
        boutonSauvegarder.setAction(actionMap.get("boutonSauvegarder")); // NOI18N
        boutonSauvegarder.setText(resourceMap.getString("jButton1.text")); // NOI18N
        boutonSauvegarder.setName("jButton1"); // NOI18N

        boutonFermer.setAction(actionMap.get("boutonFermer")); // NOI18N
        boutonFermer.setText(resourceMap.getString("jButton2.text")); // NOI18N
        boutonFermer.setName("jButton2"); // NOI18N

        boutonSauvegarderPuisFermer.setAction(actionMap.get("boutonSauvegarderPuisFermer")); // NOI18N
        boutonSauvegarderPuisFermer.setText(resourceMap.getString("jButton3.text")); // NOI18N
        boutonSauvegarderPuisFermer.setName("jButton3"); // NOI18N

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The scroll pane prefers 690 wide with no maximum, so it takes any extra width; the three
        // buttons sit in one row centred under it with 20 and 18 pixel gaps.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 690, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(boutonSauvegarder)
                        .addGap(20, 20, 20)
                        .addComponent(boutonSauvegarderPuisFermer)
                        .addGap(18, 18, 18)
                        .addComponent(boutonFermer)))
                .addContainerGap())
        );
        // Vertically the scroll pane prefers 465 and stretches, and the buttons share a baseline
        // below it.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 465, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(boutonSauvegarderPuisFermer)
                    .addComponent(boutonFermer)
                    .addComponent(boutonSauvegarder))
                .addContainerGap())
        );

        // pack sizes the frame from the preferred sizes before the customisation runs.
        pack();
                
        //----------------------------------------------------customisation
        JJ.vis().absorber(jTextArea1);
        // Read-only at start; the edit modes turn editing on through testerBoutonsRaz.
        jTextArea1.setEditable(false);
        jTextArea1.setDragEnabled(true);
        // Hands the components to Dico in groups: the insert submenu, the eight popup items, the
        // three buttons, then empty groups.
        Dico.setTabObj6(new Object[][]{{jInserer},{jMenuAnnuler, jMenuColler, jMenuCopier, jMenuCouper,jMenuISelectionnerToutEtCopier, jMenuRetablir, jMenuSelectionnerTout,jMenuItemSelectionnerToutEtColler},{boutonSauvegarder,boutonFermer,boutonSauvegarderPuisFermer},new Object[0],new Object[0],new Object[0],new Object[0],new Object[0],new Object[0],new Object[0],new Object[0],new Object[0],new Object[0],new Object[0],new Object[0],new Object[0],new Object[0],new Object[0]});
        // Start in view mode: flags cleared, save buttons hidden.
        initComponentsModeVisu();
        
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[])
    {
        // Queues a VisualisationLauncher on the event dispatch thread, where Swing components are
        // meant to be created.
        EventQueue.invokeLater(new VisualisationLauncher());
    }
    
    /**
     * The close button is not touched here, so it stays visible in every mode.
     */
    private void testerBoutonsRaz(){
        boutonSauvegarder.setVisible(visibiliteBoutons);
        boutonSauvegarderPuisFermer.setVisible(visibiliteBoutons);
        JJ.vis().jta[1].setEditable(visibiliteBoutons);        
    }
    
    /**
     *  GH_PARC_COLOR
     * @param nomDuFichierAEditer
     */
    public void initComponentsModeEditParc2PuisModifierFichiersColor(String nomDuFichierAEditer, String dossierColor) {
        // Only the colour folder and a snapshot are prepared here; the file is then opened in
        // machine-group mode like any other.
        fichierColor = dossierColor;
        String[]listeEnregistre;   
        int index=0;
        // The lines are appended, so the snapshot adds to whatever listeEnregistreOld still holds;
        // boutonSauvegarder replaces the list with a fresh read before comparing, and keeps these
        // lines only when that read returns null.
        if ((listeEnregistre=Phi.fichier2texte(nomDuFichierAEditer))!=null) {
            for(index=0;index<listeEnregistre.length;index++){
                listeEnregistreOld.add(listeEnregistre[index]);
            }
        }
        initComponentsModeEditParc(nomDuFichierAEditer,false);
    }

    /**
     *  GH_PARC_COLOR et tableau PLR
     * @param FichiersAEditer
     */
    public void initComponentsModeEditParc2PuisModifierFichiersColor(String[] FichiersAEditer,String[] ATableauPLR, String[] dossiersColor, int[] lignesConcernees) {
        // Nothing is set up when the first entry of FichiersAEditer does not exist; the rest of
        // the method works on ATableauPLR.
        if (!Phi.fichier_existe(FichiersAEditer[0])) return;
        // These fields stay set until boutonFermer or a guard in updateColorMaps clears them;
        // boutonSauvegarder treats a non-null fichiersEnCours as the signal to update the other
        // files.
        fichiersEnCours = ATableauPLR;
        dossiersColormap = dossiersColor;
        compteurLignes=lignesConcernees;
        // Entry 0 is the file shown and saved by boutonSauvegarder; updateColorMaps handles
        // entries from 1 upward.
        fichierColor = dossiersColor[0];
        String[]listeEnregistre;   
        int index=0;
        if ((listeEnregistre=Phi.fichier2texte(ATableauPLR[0]))!=null) {
            for(index=0;index<listeEnregistre.length;index++){
                listeEnregistreOld.add(listeEnregistre[index]);
            }
        }
        // Plain save is disabled in this flow; boutonSauvegarderPuisFermer still saves and then
        // closes, which also resets the colour state.
        boutonSauvegarder.setEnabled(false);
        initComponentsModeEditParc(ATableauPLR[0],false);
    }
    
    /**
     * Resets to read-only viewing: every mode flag false, so boutonFermer runs no refresh.
     */
    public void initComponentsModeVisu() { 
        visibiliteBoutons = false;
        modifParcPLR = false;
        modifPlagesAdresses = false;
        modifOrdinateurs2ndSvr = false;
        modifOrdinateursHoliday=false;
        modifOrdinateursDomain=false;
        testerBoutonsRaz();       
        setTitle(Dico.translate("Visualisation du script", "Title"));
    }

    /**
     *
     * @param nomDuFichierAEditer
     */
    public void initComponentsModeEditPlage(String nomDuFichierAEditer) {    
        // Address-range mode: both a save and a close call JJ.jopt().mettreAjour() afterwards.
        modifParcPLR = false;
        modifPlagesAdresses = true;
        modifOrdinateurs2ndSvr = false;
        modifOrdinateursHoliday=false;
        modifOrdinateursDomain=false;
        // Keeps this frame usable while an application-modal dialog is open; no method here clears
        // the setting, so it stays on the frame for later modes.
        this.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        setTitle(Dico.translate("Visualisation des plages d'adresses", "Title"));
        initComponentsModeEdit(nomDuFichierAEditer);
    }
    
    /**
     * Machine-group mode: the only mode in which boutonSauvegarder touches the info file, colour
     * folders and colour lists. It leaves the modal exclusion type as it was.
     */
    public void initComponentsModeEditParc(String nomDuFichierAEditer,Boolean cocher) {
        modifParcPLR = true;
        modifPlagesAdresses = false;
        modifOrdinateurs2ndSvr = false;
        modifOrdinateursHoliday=false;
        modifOrdinateursDomain=false;
        setTitle(Dico.translate("Visualisation du groupe d'ordinateurs", "Title"));
        initComponentsModeEdit(nomDuFichierAEditer);
    }

    /**
     *
     * @param nomDuFichierAEditer
     */
    public void initComponents2ndServerList(String nomDuFichierAEditer) {    
        // Server-list mode: only boutonFermer reacts to this flag, calling
        // mettreAjour2ndServerList.
        modifParcPLR = false;
        modifPlagesAdresses = false;
        modifOrdinateursHoliday=false;
        modifOrdinateurs2ndSvr = true;
        modifOrdinateursDomain=false;
        this.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        setTitle(Dico.translate("Visualisation des serveurs ServOnOff", "Title"));
        initComponentsModeEdit(nomDuFichierAEditer);
    }             
     
    /**
     *
     * @param nomDuFichierAEditer
     */
    public void initComponentsHoliday(String nomDuFichierAEditer) {    
        // Holiday mode: only boutonFermer reacts to this flag, calling mettreAjourHoliday.
        modifParcPLR = false;
        modifPlagesAdresses = false;
        modifOrdinateurs2ndSvr = false;
        modifOrdinateursHoliday=true;
        modifOrdinateursDomain=false;
        this.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        setTitle(Dico.translate("Visualisation des autres jours fériés", "Title"));
        initComponentsModeEdit(nomDuFichierAEditer);
    }
    
    /**
     * Edition du domaine ou des groupes
     * @param nomDuFichierAEditer
     */
     public void initComponentsDomainAndOrGroup(String nomDuFichierAEditer) {    
        // Domain or group mode: only boutonFermer reacts to this flag, calling
        // mettreAjourDomainAndOrGroup.
        modifParcPLR = false;
        modifPlagesAdresses = false;
        modifOrdinateurs2ndSvr = false;
        modifOrdinateursHoliday=false;
        modifOrdinateursDomain=true;
        this.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        setTitle(Dico.translate("Visualisation du domaine ou des groupes à garder", "Title"));
        initComponentsModeEdit(nomDuFichierAEditer);
    }
    
    /**
     * Path of the file being edited; updateColorMaps points it at each companion file in turn and
     * restores entry 0 afterwards.
     */
    private String fichierATraiter = "";
    /**
     *
     * @param nomDuFichierAEditer
     */
    public void initComponentsModeEdit(String nomDuFichierAEditer) {
        // Shared by every edit mode; the caller sets the mode flags and title first, since this
        // method only loads the file and wires the text area.
        visibiliteBoutons = true;
        fichierATraiter = nomDuFichierAEditer;
        // Shows the two save buttons and makes JJ.vis().jta[1] editable.
        testerBoutonsRaz();
        String stringListeEnregistre="";
        // ScanAdresses.txt is read with an empty second argument and every other file with "maj";
        // boutonSauvegarder makes the same exception when it upper-cases the text.
        if (!fichierATraiter.endsWith("ScanAdresses.txt"))
            stringListeEnregistre = Phi.fichier2UntexteString(fichierATraiter,"maj");
        else
            stringListeEnregistre = Phi.fichier2UntexteString(fichierATraiter,"");
        // Caret set to 0 so the view opens at the first line rather than wherever setText left it.
        JJ.vis().jta[1].setText(stringListeEnregistre);
        JJ.vis().jta[1].setCaretPosition(0);
        // JJ.vis().jf is made visible only after the text is in place.
        JJ.vis().jf.setVisible(true);
        // Undo support, the popup with its insert submenu, and right-click selection are attached
        // to jTextArea1 each time an edit mode opens.
        Phi.initUndo(jTextArea1);
        JJ.jvis().initCopierCollerEtInserer(jTextArea1);
        Phi.ajouterSelectionViaBoutonDroit(jTextArea1);        
    }
    
    @Action
    public void boutonSauvegarderPuisFermer() {
        // Order matters: boutonFermer clears the text area, the colour state and the PLR arrays
        // that boutonSauvegarder reads.
        boutonSauvegarder();
        boutonFermer();
    }

    @Action
    public void boutonFermer() {      
        // The text is cleared before the refresh, so the next mode never shows the previous file.
        JJ.vis().jta[1].setText("");
        // Only the refresh matching the current mode runs; in view mode none does.
        if (modifParcPLR) JJ.jpre().mouseJtree1();
        else if (modifPlagesAdresses) JJ.jopt().mettreAjour();
        else if (modifOrdinateurs2ndSvr) JJ.jopt().mettreAjour2ndServerList();
        else if (modifOrdinateursHoliday) JJ.jopt().mettreAjourHoliday();
        else if (modifOrdinateursDomain) JJ.jopt().mettreAjourDomainAndOrGroup();
        this.setVisible(false);
        // Clearing fichierColor and the PLR arrays means a later edit opened without colour setup
        // will not delete or create colour marker files.
        fichierColor="";RAZCanvanPourModifsFichiersColor();
        // Undoes the disable made by the array overload, so the next session starts with plain
        // save available.
        boutonSauvegarder.setEnabled(true);
    }      
    
    @Action
    public void boutonSauvegarder() {
        // WAIT cursor for the whole save; it is set back to DEFAULT at the end.
        Phi.curseur("WAIT",this);
        String stringEnregistre="";
        String[] listeEnregistre;
        // Snapshot of the lines as they are on disk before this save; it replaces
        // listeEnregistreOld only when the read returns non-null.
        if ((listeEnregistre=Phi.fichier2texte(fichierATraiter))!=null){
            listeEnregistreOld=new ArrayList();
            listeEnregistreOld.addAll((Arrays.asList(listeEnregistre)));
        }
        // Old content as one string without carriage returns, so it can be split on \n and
        // compared with the new text; empty when the file does not exist.
        if (Phi.fichier_existe(fichierATraiter)) stringEnregistre = Phi.fichier2UntexteString(fichierATraiter).replaceAll("\r", "");
        // All spaces are removed, even inside lines, and a trailing \n is added so the last line
        // ends with a newline; tabs are kept.
        String stringATraiter = (JJ.vis().jta[1].getText()+"\n").replaceAll(" ", "");
        // Six passes of replacing \n\n with \n halve each run of newlines, rounding up, so runs of
        // up to 64 collapse to one; 5 newlines go 5, 3, 2, 1. The text "pc 1\n\n\npc2" thus
        // becomes "pc1\npc2\n".
        String ligneATraiter=stringATraiter.replaceAll("\n\n", "\n").replaceAll("\n\n", "\n");
        ligneATraiter=ligneATraiter.replaceAll("\n\n", "\n").replaceAll("\n\n", "\n").replaceAll("\n\n", "\n").replaceAll("\n\n", "\n");
        // Upper-cased except for ScanAdresses.txt, so the example is saved as PC1 and PC2.
        if(!fichierATraiter.endsWith("ScanAdresses.txt")) ligneATraiter=ligneATraiter.toUpperCase();
        // Removes at most one leading newline, which would otherwise leave a blank first line when
        // the text started with empty lines.
        if (ligneATraiter.startsWith("\n")) ligneATraiter = ligneATraiter.replaceFirst("\n", ""); 
        // Written with CRLF endings: the example becomes "PC1\r\nPC2\r\n". Carriage returns are
        // stripped first so none are doubled.
        Phi.creer_fichier(fichierATraiter,ligneATraiter.replaceAll("\r", "").replaceAll("\n", "\r\n"));
        // Extra step run only after saving ScanAdresses.txt.
        if (fichierATraiter.endsWith("ScanAdresses.txt")) JJ.jopt().gererBugSovScan();
        // The normalised text is shown back, so the user sees exactly what was written.
        JJ.vis().jta[1].setText(ligneATraiter);
        // The colour files are updated only in parc mode, and the other files of the PLR table only
        // when the array overload set fichiersEnCours.
        if (modifParcPLR) {
            // The caller is refreshed first, then the info and colour files are brought in line
            // with the saved lines using the snapshot taken above.
            JJ.jpre().mouseJtree1();
            sauvegarderFichiercouleur(fichierATraiter,stringEnregistre,ligneATraiter);
            if (fichiersEnCours!=null) {
                // The same normalised text goes to entries 1 onward, then the PLR table is rebuilt
                // from compteurLignes.
                updateColorMaps(ligneATraiter);
                JJ.jaff().initTableauPLR(compteurLignes);
            }
        }
        else if (modifPlagesAdresses) JJ.jopt().mettreAjour();
        Phi.curseur("DEFAULT",this);
    }

    /**
     * Resets all state of the array flow and the snapshot; used by boutonFermer and by each guard
     * in updateColorMaps.
     */
    private void RAZCanvanPourModifsFichiersColor(){
        fichiersEnCours=null;dossiersColormap=null;
        compteurLignes=null;
        listeEnregistreOld=new ArrayList();
    }
    private void updateColorMaps(String ligneATraiter) {
        // Guards: missing arrays, arrays of different lengths or an empty list reset all colour
        // state and write nothing, so index 0 below is always valid.
        if (fichiersEnCours==null) {RAZCanvanPourModifsFichiersColor();return;}
        if (dossiersColormap==null) {RAZCanvanPourModifsFichiersColor();;return;}
        if (fichiersEnCours.length!=dossiersColormap.length) {RAZCanvanPourModifsFichiersColor();return;}
        if (fichiersEnCours.length<=0) {RAZCanvanPourModifsFichiersColor();;return;}
        
        String oldText = "";
        // Entry 0 was already written by boutonSauvegarder, so the loop starts at 1; with a single
        // entry it does nothing.
        for (int i=1; i<fichiersEnCours.length; ++i) {
            // sauvegarderFichiercouleur reads fichierColor as a field, so it must be switched to
            // entry i before the call; fichierATraiter is switched with it and both are restored
            // after the loop.
            fichierATraiter=fichiersEnCours[i];
            fichierColor=dossiersColormap[i];
            // A file that does not exist yet has no old text and no old lines.
            oldText = Phi.fichier_existe(fichierATraiter) ? Phi.fichier2UntexteString(fichierATraiter).replaceAll("\r", "") : "";
            String[] listeEnregistre;
            // A fresh snapshot per file, so each file's added and removed lines are measured
            // against its own old content.
            listeEnregistreOld=new ArrayList();
            if ((listeEnregistre=Phi.fichier2texte(fichierATraiter))!=null){
                listeEnregistreOld.addAll((Arrays.asList(listeEnregistre)));
            }
            // Every file receives the same normalised text as entry 0, replacing its old content.
            Phi.creer_fichier(fichierATraiter,ligneATraiter.replaceAll("\r", "").replaceAll("\n", "\r\n"));
            sauvegarderFichiercouleur(fichierATraiter, oldText, ligneATraiter);
        }
        // Back to entry 0, which stays the file shown and saved by later clicks.
        fichierATraiter=fichiersEnCours[0];
        fichierColor=dossiersColormap[0];
    }
    
    /**
     * Acts only on files ending in Glo.GH_PARCTXT or .GH_MODIF.txt; for either it rewrites the
     * matching info file, and for a parc file with a colour folder set it also syncs the colour
     * markers and colour lists.
     */
    private void sauvegarderFichiercouleur(String nomDuFichierAEnregistre, String contenuFichierEnregistreAvant, String stringATraiter) {
        // A name ending in .GH_MODIF.txt gets the info-file update but skips the colour section.
        boolean renommer=nomDuFichierAEnregistre.endsWith(".GH_MODIF.txt");
        if (nomDuFichierAEnregistre.endsWith(Glo.GH_PARCTXT) || renommer) {
            String[] listeEnregistre=Phi.fichier2texte(nomDuFichierAEnregistre);
            // Info file name: the first match of Glo.GH_PARCTXT, or of .GH_MODIF.txt for such
            // files, replaced by Glo.GH_INFOTXT. replaceFirst treats its first argument as a
            // regular expression.
            String newGH_Info = nomDuFichierAEnregistre.replaceFirst(Glo.GH_PARCTXT, Glo.GH_INFOTXT);
            if (renommer) newGH_Info=nomDuFichierAEnregistre.replaceFirst(".GH_MODIF.txt",Glo.GH_INFOTXT);
            if (Phi.fichier_existe(newGH_Info)) {
                String[] infotSitesTableau = Phi.fichier2texte(newGH_Info);
                // Only an info file of more than 12 lines gets the line at Glo.CHnbPoste replaced
                // by the fixed prefix plus the number of saved lines; the file is rewritten
                // whenever it exists.
                if (infotSitesTableau.length>12) infotSitesTableau[Glo.CHnbPoste.intValue()] = "nbPoste=          12   ;"+listeEnregistre.length;
                Phi.creer_fichier(newGH_Info,infotSitesTableau);
            }
            // The colour section needs a colour folder, which is set by the two
            // PuisModifierFichiersColor entry points and cleared by boutonFermer.
            if (!fichierColor.contentEquals("") && !renommer) {
                // Per-line reference files are named from the parc file: its name with
                // Glo.GH_PARCTXT removed, then 0_, then the line text and .txt.
                String fichierRefRepertoire=(nomDuFichierAEnregistre).replaceFirst(Glo.GH_PARCTXT, "")+"0_";
                String[] listeEnregistreTableau=Phi.fichier2texte(nomDuFichierAEnregistre);
                ArrayList<String> listeEnregistreNEW=new ArrayList();
                if (listeEnregistreTableau!=null) {
                    listeEnregistreNEW.addAll(Arrays.asList(listeEnregistreTableau));
                }
                // For each snapshot line missing from the saved file, its marker in each of the
                // five colour subfolders and its reference file are deleted. Paths are joined with
                // backslashes.
                for (int index=0;index<listeEnregistreOld.size();index++) {
                    if (listeEnregistreNEW.contains(listeEnregistreOld.get(index))==false) {
                        Phi.supprimerFichier(fichierColor+"\\GREEN\\"+listeEnregistreOld.get(index));
                        Phi.supprimerFichier(fichierColor+"\\ORANGE\\"+listeEnregistreOld.get(index));
                        Phi.supprimerFichier(fichierColor+"\\BLUE\\"+listeEnregistreOld.get(index));
                        Phi.supprimerFichier(fichierColor+"\\RED\\"+listeEnregistreOld.get(index));
                        Phi.supprimerFichier(fichierColor+"\\GREY\\"+listeEnregistreOld.get(index));
                        Phi.supprimerFichier(fichierRefRepertoire+listeEnregistreOld.get(index)+".txt");
                    }
                }
                // New lines get an empty marker file in GREY, only when that subfolder exists; no
                // other colour folder receives markers here.
                if (Phi.rep_existe(fichierColor+"\\GREY\\")) {
                    for (int index=0;index<listeEnregistreNEW.size();index++) {
                        if (listeEnregistreOld.contains(listeEnregistreNEW.get(index))==false) {
                            Phi.creer_fichier(fichierColor+"\\GREY\\"+listeEnregistreNEW.get(index),"");
                        }
                    }
                }
                // Appending \n anchors the match to the end of the name: site.GH_PARC.txt becomes
                // site.GH_PARC_COLOR.txt, while a name not ending in GH_PARC.txt keeps a trailing
                // newline.
                String newColorPath = (nomDuFichierAEnregistre+"\n").replaceFirst("GH_PARC\\.txt\n", "GH_PARC_COLOR.txt");
                String[] listeEnregistrecouleurTableau= Phi.fichier2texte(newColorPath);
                // The colour list is merged with the difference between the old and new text, so
                // existing colour lines keep their order.
                String[] stringATraiterCOULEUR = mergeLinesKeepColor(contenuFichierEnregistreAvant, stringATraiter, listeEnregistrecouleurTableau);
                // The merged list is always written to the GH_MODIF.txt name built the same way,
                // but the colour file is rewritten only when it already exists.
                Phi.creer_fichier((nomDuFichierAEnregistre+"\n").replaceFirst("GH_PARC\\.txt\n", "GH_MODIF.txt"),stringATraiterCOULEUR);
                if (Phi.fichier_existe(newColorPath)) 
                    Phi.creer_fichier(newColorPath,stringATraiterCOULEUR);
            }
        }
    }
    
    // Applies the lines added to and removed from text1 (giving text2) to the colour list
    private static String[] mergeLinesKeepColor(String text1, String text2, String[] listeEnregistrecouleurTableau) {
        // split drops trailing empty strings, so the final newline of each text adds no empty
        // line; an empty text gives one empty line.
        String[] lines1 = text1.split("\n");
        String[] lines2 = text2.split("\n");
        
        java.util.List<String> list1 = new ArrayList();
        java.util.List<String> list2 = new ArrayList();
        java.util.List<String> add, remove;
        add = new ArrayList();
        remove = new ArrayList();
        java.util.List<String> newlist1 = new ArrayList();
        
        if (lines1==null) {return lines2;}
        if (lines2==null) {return null;}
        
        list1.addAll(Arrays.asList(lines1));
        list2.addAll(Arrays.asList(lines2));
        // add keeps lines of text2 absent from text1 and remove keeps lines of text1 absent from
        // text2; removeAll drops every copy, so a duplicated line counts as present.
        add.addAll(list2);
        add.removeAll(list1);
        remove.addAll(list1);
        remove.removeAll(list2);
        // A null colour list, as when the colour file is missing, leaves the result holding only
        // the added lines.
        if (listeEnregistrecouleurTableau!=null)
            newlist1.addAll(Arrays.asList(listeEnregistrecouleurTableau));
        // Example: text1 "A\nB", text2 "B\nC" and colour list [A, B] give add [C] and remove [A],
        // so the result is [B, C]. Removal needs a colour line equal to the whole text line, and
        // added lines go to the end.
        newlist1.addAll(add);   // add lines added
        newlist1.removeAll(remove); // remove lines removed

        String[] result=new String[newlist1.size()];
        for (int i=0;i<newlist1.size();++i){
            result[i]=newlist1.get(i).toString();
        }
        return result;
    }
    
    /**
     * 
     * Pour le JTEXTAREA uniquement
     * @param champATester
     */
    public void initCopierCollerEtInserer(JTextArea champATester) {
        // Popup with the insert submenu flag true; initCopierColler passes false for the same
        // shared popup.
        addCopyPasteListener(champATester, jPopupMenuCopierColler, jMenuCouper, jMenuCopier, jMenuColler, jMenuSelectionnerTout, this.jMenuAnnuler, this.jMenuRetablir, this.jMenuItemSelectionnerToutEtColler,jInserer,true,jSeparator3);        
    }
    
    /**
     * 
     * Pour le JTEXTAREA uniquement
     * @param champATester
     */
    public void initCopierColler(JTextArea champATester) {
        addCopyPasteListener(champATester, jPopupMenuCopierColler, jMenuCouper, jMenuCopier, jMenuColler, jMenuSelectionnerTout, this.jMenuAnnuler, this.jMenuRetablir, this.jMenuItemSelectionnerToutEtColler,jInserer,false,jSeparator3); 
    }
    
    static void addCopyPasteListener(JTextArea champATester, JPopupMenu jPopupMenuCopierColler, JMenuItem jMenuCouper, JMenuItem jMenuCopier, JMenuItem jMenuColler, JMenuItem jMenuSelectionnerTout, JMenuItem jMenuAnnuler, JMenuItem jMenuRetablir, JMenuItem jMenuItemSelectionnerToutEtColler,JMenu jInserer, Boolean insererBoolean, JSeparator jSeparator3) {
        // Static, so the popup parts are passed in; the listener receives the field, every item,
        // the insert flag and the popup itself.
        champATester.addMouseListener(new TextAreaContextMenuListener(champATester, jMenuCouper, jMenuCopier, jMenuColler, jMenuSelectionnerTout,jMenuItemSelectionnerToutEtColler,jMenuAnnuler,jMenuRetablir,jInserer,insererBoolean,jSeparator3,jPopupMenuCopierColler));
    }
    
    
    @Action
    public void MenuCouper() {
        // Robot posts a real Ctrl+X key sequence to the system, so it acts on whichever component
        // has keyboard focus when the events arrive. Creating a Robot throws AWTException where
        // synthetic input is unsupported; that is logged and nothing else happens.
        try{
            Robot r=new Robot();
            r.keyPress(KeyEvent.VK_CONTROL);
            r.keyPress(KeyEvent.VK_X);
            r.keyRelease(KeyEvent.VK_CONTROL);
            r.keyRelease(KeyEvent.VK_X);
        } catch (AWTException ex) {
            Logger.getLogger(J6FrameVisualisation.class.getName()).log(Level.SEVERE, null, ex);
        }                                                            
    }

    @Action
    public void MenuCopier() {
        try{
            Robot r=new Robot();
            r.keyPress(KeyEvent.VK_CONTROL);
            r.keyPress(KeyEvent.VK_C);
            r.keyRelease(KeyEvent.VK_CONTROL);
            r.keyRelease(KeyEvent.VK_C);
        } catch (AWTException ex) {
            Logger.getLogger(J6FrameVisualisation.class.getName()).log(Level.SEVERE, null, ex);
        }    
    }

    @Action
    public void MenuColler() {
        try{
            Robot r=new Robot();
            r.keyPress(KeyEvent.VK_CONTROL);
            r.keyPress(KeyEvent.VK_V);
            r.keyRelease(KeyEvent.VK_CONTROL);
            r.keyRelease(KeyEvent.VK_V);
        } catch (AWTException ex) {
            Logger.getLogger(J6FrameVisualisation.class.getName()).log(Level.SEVERE, null, ex);
        }                                                            
    }

    @Action
    public void MenuToutSel() {
          try{
            Robot r=new Robot();
            r.keyPress(KeyEvent.VK_CONTROL);
            r.keyPress(KeyEvent.VK_A);
            r.keyRelease(KeyEvent.VK_CONTROL);
            r.keyRelease(KeyEvent.VK_A);
        } catch (AWTException ex) {
            Logger.getLogger(J6FrameVisualisation.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Action
    public void MenuToutSelEtCopier() {
          // Two sequences in a row: Ctrl+A selects everything, then Ctrl+C copies it, relying on
          // the events being handled in order.
          try{
            Robot r=new Robot();
            r.keyPress(KeyEvent.VK_CONTROL);
            r.keyPress(KeyEvent.VK_A);
            r.keyRelease(KeyEvent.VK_CONTROL);
            r.keyRelease(KeyEvent.VK_A);
            r.keyPress(KeyEvent.VK_CONTROL);
            r.keyPress(KeyEvent.VK_C);
            r.keyRelease(KeyEvent.VK_CONTROL);
            r.keyRelease(KeyEvent.VK_C);
        } catch (AWTException ex) {
            Logger.getLogger(J6FrameVisualisation.class.getName()).log(Level.SEVERE, null, ex);
        }                                                            
    }

    @Action
    public void MenuToutSelEtColler() {
          // Ctrl+A then Ctrl+V, so the pasted text replaces the whole content.
          try{
            Robot r=new Robot();
            r.keyPress(KeyEvent.VK_CONTROL);
            r.keyPress(KeyEvent.VK_A);
            r.keyRelease(KeyEvent.VK_CONTROL);
            r.keyRelease(KeyEvent.VK_A);
            r.keyPress(KeyEvent.VK_CONTROL);
            r.keyPress(KeyEvent.VK_V);
            r.keyRelease(KeyEvent.VK_CONTROL);
            r.keyRelease(KeyEvent.VK_V);
        } catch (AWTException ex) {
            Logger.getLogger(J6FrameVisualisation.class.getName()).log(Level.SEVERE, null, ex);
        }                                                            
    }

    @Action
    public void MenuAnnuler() {
        // Ctrl+Z here and Ctrl+Y in MenuRetablir act through the key bindings of the focused
        // component.
        try{
            Robot r=new Robot();
            r.keyPress(KeyEvent.VK_CONTROL);
            r.keyPress(KeyEvent.VK_Z);
            r.keyRelease(KeyEvent.VK_CONTROL);
            r.keyRelease(KeyEvent.VK_Z);
        } catch (AWTException ex) {
            Logger.getLogger(J6FrameVisualisation.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Action
    public void MenuRetablir() {
        try{
            Robot r=new Robot();
            r.keyPress(KeyEvent.VK_CONTROL);
            r.keyPress(KeyEvent.VK_Y);
            r.keyRelease(KeyEvent.VK_CONTROL);
            r.keyRelease(KeyEvent.VK_Y);
        } catch (AWTException ex) {
            Logger.getLogger(J6FrameVisualisation.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
	/**
	 * Text fields get their own listener type, without the select-all-and-paste item and without
	 * an insert flag.
	 */
	public void initCopierColler(JTextField champATester) {
        champATester.addMouseListener(new TextFieldContextMenuListener(champATester, jMenuCouper, jMenuCopier, jMenuColler, jMenuSelectionnerTout,this.jMenuAnnuler,this.jMenuRetablir,jInserer,jSeparator3, jPopupMenuCopierColler));
    }

    /**
     * Editor panes get the select-all-and-paste item but always with the insert flag false.
     */
    public void initCopierColler(JEditorPane champATester) {
        champATester.addMouseListener(new EditorPaneContextMenuListener(champATester, jMenuCouper, jMenuCopier, jMenuColler, jMenuSelectionnerTout,this.jMenuItemSelectionnerToutEtColler,this.jMenuAnnuler,this.jMenuRetablir,jInserer,false,jSeparator3,jPopupMenuCopierColler));
    }

    public String choisirRepertoire(String rep) {
        // Starts at the folder Phi.chemin derives from rep; a cancelled dialog returns rep
        // unchanged.
        File rep_depart = new File(Phi.chemin(rep));
        String chemin = "";
        // The directories-only mode stays on the shared jFileChooser1 after this call, and
        // choisirFichier sets no mode of its own.
        jFileChooser1.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        jFileChooser1.setCurrentDirectory(rep_depart);
        // showOpenDialog with a null parent centres the dialog on the screen and blocks until the
        // user answers.
        if (jFileChooser1.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
            File file = jFileChooser1.getSelectedFile();
            chemin = file.getAbsolutePath();
        }if (chemin.contentEquals("")) chemin=rep;
        return chemin;        
    }  

    public String choisirFichier(String rep) {
        File rep_depart = new File(Phi.chemin(rep));
        String chemin = "";
        jFileChooser1.setCurrentDirectory(rep_depart);
        // Returns the absolute path of the chosen entry, or an empty string when the dialog is
        // cancelled.
        if (jFileChooser1.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
            File file = jFileChooser1.getSelectedFile();
            chemin = file.getAbsolutePath();
        }if (chemin.contentEquals("")) chemin="";
        return chemin;        
    }
    
    @Action
    public void MenuInserer1() {
        // Inserts the item's label at the caret of jTextAreaEnCours; the five MenuInserer methods
        // differ only in which item's text they use.
        this.jTextAreaEnCours.insert(this.jMenuInserer1.getText(), this.jTextAreaEnCours.getCaretPosition());
    }

    @Action
    public void MenuInserer2() {
        this.jTextAreaEnCours.insert(this.jMenuInserer2.getText(), this.jTextAreaEnCours.getCaretPosition());
    }

    @Action
    public void MenuInserer3() {
        this.jTextAreaEnCours.insert(this.jMenuInserer3.getText(), this.jTextAreaEnCours.getCaretPosition());
    }

    @Action
    public void MenuInserer4() {
        this.jTextAreaEnCours.insert(this.jMenuInserer4.getText(), this.jTextAreaEnCours.getCaretPosition());
    }

    @Action
    public void MenuInserer5() {
        this.jTextAreaEnCours.insert(this.jMenuInserer5.getText(), this.jTextAreaEnCours.getCaretPosition());
    }
}
