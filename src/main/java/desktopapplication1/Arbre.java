/*
 * Builds a Swing JTree from a folder hierarchy on disk, collects the accepted second-level names
 * into listNom for an autocompleting combo box, then finds and shows a target node. The full
 * constructor stores the settings through modif(), which blanks the tree first. It then either
 * scans at once or leaves the scan to run(), and starts the thread. run() scans if asked, calls
 * init() to walk the new model along the backslash path in targetPath, and may restore a list
 * selection from a file. initRep() raises autoCompleteFini once listNom is sorted, and
 * finirAutoComplete() consumes that flag to install the shared JJ.jpre().supportArb2.
 */
package desktopapplication1;

import ca.odell.glazedlists.GlazedLists;
import ca.odell.glazedlists.swing.AutoCompleteSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

import javax.swing.JComboBox;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Each instance runs at most once as a thread: the full constructor calls start(), so starting it
 * again throws IllegalThreadStateException, and the two short constructors never start it.
 */
public class Arbre extends Thread {

    /**
     * The displayed tree; every scan and effacer() replace its whole model rather than editing
     * nodes in place.
     */
    public JTree jt;
/**
 * Combo box handed to AutoCompleteSupport; a null one at construction turns hasCombo off, so no
 * name list is sorted or installed.
 */
public JComboBox jcombo;
/**
 * Text of the root node, which cheminArbre() puts first and init() skips when matching.
 */
private String label;         // Nom de l'arbre
/**
 * Directory scanned; every deeper path is built by joining names to it with backslashes.
 */
private String rootPath;      // Chemin pour remplir l'arbre
/**
 * Passed unchanged to every Phi.rep2tabString call, at every level of the scan.
 */
private String filter;        // Vide : TOUT  "extension" : que les fichiers demandés

/**
 * Only 2 and 3 are tested. With 3, a LAST_VERSION child is added under each entry and one level
 * below it is listed. With 2, the scan goes six levels below each entry and no LAST_VERSION is
 * added. Any other value lists one level with no LAST_VERSION.
 */
private Integer depth;        // Profondeur remplie 2 ou 3 max
/**
 * Backslash path that init() locates after each run; the value Win also sends the root to
 * allerDansRacine() while no autocomplete support exists.
 */
private String targetPath; // CheminArbre pour se placer dans l'arbre
private Boolean modified;
/**
 * True moves the scan into run(); false makes the constructor scan on the calling thread before
 * start().
 */
private Boolean reloadOnStart;
private final Boolean hasCombo;
/**
 * Index into JJ.pre().list whose selection run() restores; 0 skips that step.
 */
private Integer listIndex;
/**
 * Handshake between the scan and the installer: set by initRep() after listNom is sorted, cleared
 * by finirAutoComplete().
 */
public Boolean autoCompleteFini;
/**
 * A non-empty value enables dropping, under ALLSCAN-named folders, the entries that contain this
 * text; it must not be null, since initRep() calls contentEquals on it.
 */
private String scanSuffix;
/**
 * Accepted entry names, some with a leading underscore; each initRep() call appends to it and this
 * class never clears it.
 */
public ArrayList listNom;
/**
 * False makes initRep() skip any first-level folder that contains a file named Hide.
 */
public Boolean toutMontrer;

    /**
     * Leaves jt, listNom and every scan setting unset and does not start the thread.
     */
    Arbre()
    {
    hasCombo = false;
    autoCompleteFini = false;
    toutMontrer = true; // Par défaut !
    }
    
    /**
     * Keeps only the tree; the scan settings stay null until modif() fills them, and no thread is
     * started.
     */
    Arbre(JTree _jt)
    {
    hasCombo = false;
    jt = _jt;
    autoCompleteFini = false;
    toutMontrer = true; // Par défaut !
    }
        
    /**
     * Field order matters here. modif() runs first because it needs jt to blank the tree. listNom,
     * hasCombo and toutMontrer are all assigned before the optional initRep() call, which reads
     * them. start() comes last, once the object is complete.
     */
    Arbre(JTree _jt, JComboBox _jcombo, String _label, String _rootPath, String _filter, Integer _depth, String _targetPath, Integer _listIndex, Boolean _reloadOnStart, String _scanSuffix, Boolean _toutMontrer) {           

        jt              = _jt;
        jcombo          = _jcombo;
        autoCompleteFini  = false;
        listIndex = _listIndex;
        reloadOnStart   = _reloadOnStart;
        scanSuffix = _scanSuffix;
        modif(_label, _rootPath, _filter, _depth, _targetPath);
        listNom = new ArrayList();
        hasCombo = jcombo != null;
        toutMontrer = _toutMontrer;

        // When reloadOnStart is false the scan runs here, on the constructing thread, and run()
        // only locates targetPath.
        if (!reloadOnStart)
        initRep();
        this.start();
     }

/**
 * Exact, case-sensitive membership in listNom, so a name recorded with its underscore prefix only
 * matches with that prefix.
 */
public boolean estUneSolutionOK(String solution)
{
 return (listNom.contains(solution));
}
    
/**
 * Replaces the scan settings and blanks the tree at once but does not rescan; initRep() and init()
 * must follow to rebuild and select.
 */
public void modif(String _label, String _rootPath, String _filter, Integer _depth, String _targetPath)
    {
    effacer();
    label = _label;
    rootPath = _rootPath; 
    filter = _filter;
    depth = _depth;
    targetPath = _targetPath;
    modified = true;
    }

/**
 * Any exception here is printed, and a failed scan or selection leaves the tree as it stood.
 */
@Override
    public void run() {
        try {
                // Scanning first ensures that init() below walks the freshly built model.
                if (reloadOnStart)
                    initRep();
                init();
                // Restores the chosen list's selection from the user's file; for example,
                // listIndex 2 reads 1list2S.txt in JJ.user.rep(). This runs after init() has
                // handled the tree selection.
                if (listIndex != 0) {
                    JJ.pre()
                             .list[listIndex]
                             .selectionner(Phi.fichier2texte(JJ.user.rep() + "\\" + "1list" + listIndex + "S" + ".txt"));
                }
            } catch (Exception e) {e.printStackTrace();}
    }

/**
 * Installs or reinstalls the shared combo autocompletion once a scan has finished. If a previous
 * JJ.jpre().supportArb2 exists, it is uninstalled first and the result is false; if none exists
 * the result is true, so true marks a first install. Without a combo or a finished scan nothing
 * happens and the result is false. The flag is cleared in every case, so each finished scan is
 * installed at most once.
 */
public Boolean finirAutoComplete()
{
    Boolean fin=false;
    if (hasCombo && autoCompleteFini)
        {
        if (JJ.jpre().supportArb2!=null)
            JJ.jpre().supportArb2.uninstall();
        else
            fin = true;
        // The event list is built from the listNom contents at this moment, so names added by a
        // later scan need another finished scan and another call.
        JJ.jpre().supportArb2 = AutoCompleteSupport.install(jcombo, GlazedLists.eventListOf(listNom.toArray()));
        }
    Arbre.this.autoCompleteFini = false;
    return fin;
}
    
/**
 * Rescans with the stored settings; see the five-argument form.
 */
public void initRep()
{
    initRep(label, rootPath, filter, depth, scanSuffix);
}
/**
 * Locates and shows the stored targetPath in the current model.
 */
public void init()
{
    init(targetPath, depth);
}
/**
 * Rebuilds the whole model. The root shows label, level 1 holds the entries of rootPath, level 2
 * holds each folder's entries, and deeper levels depend on depth. Accepted level-2 names also go
 * into listNom. If rootPath is missing, a message box appears and both the tree and listNom stay
 * as they were.
 */
public void initRep(String label, String rootPath, String filter, Integer depth, String scanSuffix)
{
        if (!Phi.rep_existe(rootPath))
        {
        Phi.msgbox(null, "Désolé, mais ce répertoire n'existe pas : " + rootPath);
        return;
        }

// A non-empty scanSuffix enables the ALLSCAN entry filter below.
Boolean allume_1lettre = !scanSuffix.contentEquals("");

// Declared outside the loop: while toutMontrer is true it stays false, so no folder is ever
// hidden.
Boolean repNonVoir = false;

    DefaultMutableTreeNode c = new DefaultMutableTreeNode(label);
    String[] racine = Phi.rep2tabString(rootPath, filter);
    for (int i = 0; i < racine.length; i++) {
        DefaultMutableTreeNode r = new DefaultMutableTreeNode(racine[i]);
        
        // Folders with one of these name prefixes are listed with the extra flag of rep2tabString
        // set.
        Boolean faireIci =   racine[i].startsWith(Glo.NOM_REP_HOUR)
                          || racine[i].startsWith(Glo.NOM_REP_FIRST_SCAN)
                          || racine[i].startsWith(Glo.NOM_REP_WEEK);
        // Folders whose names start with a digit or with MicrosoftOffice never get the
        // LAST_VERSION child.
        Boolean dateAvecNum = racine[i].startsWith("0") || racine[i].startsWith("1")
                           || racine[i].startsWith("2") || racine[i].startsWith("3")
                           || racine[i].startsWith("4") || racine[i].startsWith("5")
                           || racine[i].startsWith("6") || racine[i].startsWith("7")
                           || racine[i].startsWith("8") || racine[i].startsWith("9")
                           || racine[i].startsWith("MicrosoftOffice");
        
        // A Hide file leaves the folder and all its entries out of both the tree and listNom.
        if (!toutMontrer)        
            repNonVoir = Phi.fichier_existe(rootPath + "\\" + racine[i] + "\\" + "Hide");            
                        
        String[] racine2 = Phi.rep2tabString(rootPath + "\\" + racine[i], filter, faireIci);

            if (!repNonVoir)
                for (int j = 0; j < racine2.length; j++) {
                    // Entries with these names never get a LAST_VERSION child at depth 3; the flag
                    // has no other use.
                    Boolean isAllume_1lettre2 = racine2[j].startsWith("Client") || racine2[j].startsWith("FlashPlayer")
                                     || racine2[j].startsWith("Shockwave") || racine2[j].startsWith("JavaSE_JDK")
                                     || racine2[j].startsWith("JavaSE_JRE") || racine2[j].startsWith("Matlab")
                                     || racine2[j].startsWith("++My_CS++") || racine2[j].startsWith("ForceLogon")
                                     || (racine2[j].startsWith("1_TEST_"))
                                     || racine2[j].contentEquals("SCAN") || racine2[j].contentEquals("Scan")
                                     || racine2[j].contentEquals("SCAN") || racine2[j].contentEquals("StatLogin")
                                     || racine2[j].contentEquals("CP")
                                     || racine2[j].contentEquals("CE1") || racine2[j].contentEquals("CE2")
                                     || racine2[j].contentEquals("CM1")|| racine2[j].contentEquals("CM2");

                    // Keeps every entry except in one case. When a scan suffix is set, an entry
                    // whose name contains scanSuffix is dropped if its folder's name contains
                    // ALLSCAN but is not exactly ALLSCAN. A dropped entry goes into neither
                    // listNom nor the tree.
                    if (!allume_1lettre || (allume_1lettre && !(racine[i].contains(Glo.ALLSCAN)))
                            || (allume_1lettre && (racine[i].contentEquals(Glo.ALLSCAN))
                            || (allume_1lettre && (racine[i].contains(Glo.ALLSCAN) && (!racine2[j].contains(scanSuffix))))))
                    {
                        
                    // Only allowed folders and entries feed listNom; the tree repeats these checks
                    // separately further down. Pronote is left out only under plain folders; under
                    // an underscore-style folder it is recorded as _Pronote.
                    if (isAllowedFolder(racine[i]))
                        if (isAllowedEntry(racine2[j])) {
                             // "A_x" style folders, except those starting with 'Z', get an
                             // underscore prefix in listNom.
                             if (racine[i].length() > 1 && racine[i].charAt(1) == '_' && (racine[i].charAt(0) != 'Z')) 
                               listNom.add("_" + racine2[j]);
                            else if (!racine2[j].contentEquals("Pronote"))
                                        listNom.add(racine2[j]);
                        }           
                    
                       // Entries of a folder whose name contains ScriptListe become plain leaves
                       // with nothing scanned below them, and isAllowedEntry is not applied to
                       // them.
                       if (!racine[i].contains("ScriptListe")) {
                    
                    DefaultMutableTreeNode r2 = new DefaultMutableTreeNode(racine2[j]);
                    String[] racine3 = Phi.rep2tabString(rootPath + "\\" + racine[i] + "\\" + racine2[j], filter);
                    // At depth 3 the LAST_VERSION node is put first, so for A > B > C the entry C
                    // gets LAST_VERSION followed by its scanned subfolders.
                    if (depth == 3 && !dateAvecNum && !isAllume_1lettre2)
                        r2.add(new DefaultMutableTreeNode(Glo.LAST_VERSION));
                
                    // Only depth 2 recurses, each entry being scanned six levels down with the
                    // deepest names added as leaves; at any other depth the next level is added as
                    // leaves only.
                    for (int l = 0; l < racine3.length; l++) {
                        if (depth == 2) {
                            DefaultMutableTreeNode r3 = new DefaultMutableTreeNode(racine3[l]);
                            String[] racine4 = Phi.rep2tabString(rootPath + "\\" + racine[i] + "\\" + racine2[j] + "\\" + racine3[l], filter);
                            for (int m = 0; m < racine4.length; m++) {
                                if (depth == 2) {
                                    DefaultMutableTreeNode r4 = new DefaultMutableTreeNode(racine4[m]);
                                    String[] racine5 = Phi.rep2tabString(rootPath + "\\" + racine[i] + "\\" + racine2[j] + "\\" + racine3[l] + "\\" + racine4[m], filter);
                                    for (int k = 0; k < racine5.length; k++) {
                                        if (depth == 2) {
                                            DefaultMutableTreeNode r5 = new DefaultMutableTreeNode(racine5[k]);
                                            String[] racine6 = Phi.rep2tabString(rootPath + "\\" + racine[i] + "\\" + racine2[j] + "\\" + racine3[l] + "\\" + racine4[m] + "\\" + racine5[k], filter);
                                            for (int x = 0; x < racine6.length; x++) {
                                                if (depth == 2) {
                                                    DefaultMutableTreeNode r6 = new DefaultMutableTreeNode(racine6[x]);
                                                    String[] racine7 = Phi.rep2tabString(rootPath + "\\" + racine[i] + "\\" + racine2[j] + "\\" + racine3[l] + "\\" + racine4[m] + "\\" + racine5[k] + "\\" + racine6[x], filter);
                                                    for (int y = 0; y < racine7.length; y++) {
                                                        if (depth == 2) {
                                                            DefaultMutableTreeNode r7 = new DefaultMutableTreeNode(racine7[y]);
                                                            String[] racine8 = Phi.rep2tabString(rootPath + "\\" + racine[i] + "\\" + racine2[j] + "\\" + racine3[l] + "\\" + racine4[m] + "\\" + racine5[k] + "\\" + racine6[x] + "\\" + racine7[y], filter);
                                                            for (int z = 0; z < racine8.length; z++)
                                                                r7.add(new DefaultMutableTreeNode(racine8[z]));
                                                            r6.add(r7);
                                                        } else
                                                            r6.add(new DefaultMutableTreeNode(racine7[y]));
                                                    }
                                                    r5.add(r6);
                                                } else
                                                    r5.add(new DefaultMutableTreeNode(racine6[x]));
                                            }
                                            r4.add(r5);
                                        } else
                                            r4.add(new DefaultMutableTreeNode(racine5[k]));
                                    }
                                    r3.add(r4);
                                } else
                                    r3.add(new DefaultMutableTreeNode(racine4[m]));
                            }
                            r2.add(r3);
                        } else
                            r2.add(new DefaultMutableTreeNode(racine3[l]));
                    }
                
                        // An entry rejected by isAllowedEntry is still scanned but never attached.
                        if (isAllowedEntry(racine2[j]))               
                            r.add(r2);
                      } else 
                        r.add(new DefaultMutableTreeNode(racine2[j]));
                    }
                }
            
        // The folder node is attached only when it is not hidden and is allowed; a hidden folder
        // has also skipped all the entry work above.
        if (!repNonVoir) 
        if (isAllowedFolder(racine[i]))
            c.add(r);
    }
    // Nodes are built detached and the new model replaces the old one in a single step, so the
    // tree never shows a partly built hierarchy.
    jt.setModel(new DefaultTreeModel(c));
    
    jt.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

        // Sorting before raising autoCompleteFini lets finirAutoComplete() install an ordered
        // list.
        if (hasCombo)
            {
            Collections.sort(listNom);
            autoCompleteFini = true;
            }
}

/**
 * Exact, case-sensitive check on first-level folder names; a rejected folder adds neither nodes
 * nor names.
 */
private static Boolean isAllowedFolder(String racine) {
return (!racine.contentEquals("DSSM"))
            && (!racine.contentEquals("5_WMI_5"))
            && (!racine.contentEquals("SUN"))
            && (!racine.contentEquals("-02-Color"))
            && (!racine.contentEquals(Glo.REPEATED_GROUP));
}

/**
 * Exact, case-sensitive check on second-level entry names, used both for listNom and for attaching
 * the entry node.
 */
private static Boolean isAllowedEntry(String racine2) {
return !racine2.contentEquals("Delprof")
            && !racine2.contentEquals("ChronoSoft")
            && !racine2.contentEquals("SchemaSoft");
}

        /**
         * Walks the model along a backslash path such as Root\A\B\C; the first component is the
         * root label and is not compared. It returns the deepest node matched, so a path that
         * matches only partway returns that ancestor. Null, empty input or an empty tree give
         * null. Each level's nodes are reached by taking getNextNode() of the matched parent,
         * which in preorder is its first child, then stepping with getNextSibling() childCount
         * times.
         */
        public TreePath init(String p_str, Integer niveauMax) {
                if (p_str==null)
                return null;
                if (p_str.contentEquals("")) 
                    return null;
                // A bare name such as _Foo from listNom loses its leading underscore and becomes
                // Foo\Foo\Foo, so it is searched as a level-2 entry in every folder. If nothing
                // matches, the result is the last folder tried.
                Boolean nomSeul = !p_str.contains("\\"); 
                if (nomSeul)
                    {
                    if (p_str.charAt(0)=='_')
                        {
                        p_str = p_str.replaceFirst("_", "");
                        }
                    p_str = p_str + "\\" + p_str + "\\" + p_str;
                    }
                String[] lst = p_str.split("\\\\");
                
                // Under PARC\ALLSCAN a level-2 name matches by its first word. For lst[2] equal to
                // PC12 old, the prefix is PC12 plus a space, and any sibling starting with that
                // prefix matches.
                Boolean cas = (p_str.startsWith(Glo.PARC + "\\" + Glo.ALLSCAN)) && (p_str.contains(" "));
                String allume = "";
                if (cas && (lst.length >= 3))
                    {
                    allume = lst[2].split(" ")[0] + " ";
                    }

                DefaultMutableTreeNode c = (DefaultMutableTreeNode) jt.getModel().getRoot();
                if (c == null)
                    {
                    Phi.out("Racine nulle...");
                    return null;
                    }
                // A tree blanked by effacer() has a root with no children, so nothing can be
                // found.
                if (c.getNextNode() == null) 
                    {
                    Phi.out("Racine next node nulle...");
                    return null;
                    }
                
                TreeNode[] t1 = c.getNextNode().getPath();
                DefaultMutableTreeNode level1Node = c.getNextNode();
                TreeNode[] tm1;
                
                TreePath tp = new TreePath(c.getPath());
                Boolean bouclerFini = false;
                // A one-component path, holding only the root label, keeps tp at the root.
                if (lst.length !=1)
                for (int i = 0; i < c.getChildCount(); i++) {
                    t1 = level1Node.getPath();
                    // Component 1 is compared with the level-1 folder name; a bare name accepts
                    // every folder.
                    if (lst[1].contentEquals(t1[1].toString()) || (nomSeul) ) {
                        tp = new TreePath(t1);
                        if (lst.length == 2)
                            break;
                        else {
                            // A node with children has its first child as its next node in
                            // preorder.
                            DefaultMutableTreeNode level2Node = level1Node.getNextNode();

                            for (int k = 0; k < level1Node.getChildCount(); k++) {
                                tm1 = level2Node.getPath();
                                String varCh = tm1[2].toString();
                                if (lst[2].contentEquals(varCh) 
                                    || ((cas) && ((varCh.startsWith(allume)))))
                                    {
                                    tp = new TreePath(tm1);
                                    if (lst.length == 3)
                                        {                                            
                                        bouclerFini=true;
                                        // A bare-name match selects the node's first child
                                        // instead, except under ScriptListe or with no child.
                                        if (nomSeul && (!tm1[1].toString().contains("ScriptListe")) && !level2Node.isLeaf())
                                            {
                                            tm1 = level2Node.getNextNode().getPath();
                                            tp = new TreePath(tm1);
                                            }
                                        break;
                                        } else
                                        if (lst.length > 3) {
                                            DefaultMutableTreeNode level3Node = level2Node.getNextNode();
                                            for (int t = 0; t < level2Node.getChildCount(); t++) {
                                                tm1 = level3Node.getPath();
                                                if (lst[3].contentEquals(tm1[3].toString())) {
                                                    tp = new TreePath(tm1);
                                                    if (lst.length == 4) {
                                                        bouclerFini = true;
                                                        break;
                                                    } else
                                                        if (lst.length > 4) {
                                                            DefaultMutableTreeNode level4Node = level3Node.getNextNode();

                                                            for (int u = 0; u < level3Node.getChildCount(); u++) {
                                                                tm1 = level4Node.getPath();
                                                                if (lst[4].contentEquals(tm1[4].toString())) {
                                                                    tp = new TreePath(tm1);
                                                                    if (lst.length == 5) {
                                                                        bouclerFini = true;
                                                                        break;
                                                                    } else
                                                                        if (lst.length > 5) {
                                                                            DefaultMutableTreeNode level5Node = level4Node.getNextNode();

                                                                            for (int w = 0; w < level4Node.getChildCount(); w++) {
                                                                                tm1 = level5Node.getPath();
                                                                                if (lst[5].contentEquals(tm1[5].toString())) {
                                                                                    tp = new TreePath(tm1);
                                                                                    if (lst.length == 6) {
                                                                                        bouclerFini = true;
                                                                                        break;
                                                                                    } else
                                                                                        if (lst.length > 6) {
                                                                                            DefaultMutableTreeNode level6Node = level5Node.getNextNode();

                                                                                            for (int x = 0; x < level5Node.getChildCount(); x++) {
                                                                                                tm1 = level6Node.getPath();
                                                                                                if (lst[6].contentEquals(tm1[6].toString())) {
                                                                                                    tp = new TreePath(tm1);
                                                                                                    if (lst.length == 7) {
                                                                                                        bouclerFini = true;
                                                                                                        break;
                                                                                                    } else
                                                                                                        if (lst.length > 7) {
                                                                                                            DefaultMutableTreeNode level7Node = level6Node.getNextNode();
                                                                                                            for (int y = 0; y < level6Node.getChildCount(); y++) {
                                                                                                                tm1 = level7Node.getPath();
                                                                                                                if (lst[7].contentEquals(tm1[7].toString())) {
                                                                                                                    tp = new TreePath(tm1);
                                                                                                                    if (lst.length == 8) {
                                                                                                                        bouclerFini = true;
                                                                                                                        break;
                                                                                                                    } else
                                                                                                                        if (lst.length > 8) {
                                                                                                                            DefaultMutableTreeNode level8Node = level7Node.getNextNode();
                                                                                                                            for (int z = 0; z < level7Node.getChildCount(); z++) {
                                                                                                                                tm1 = level8Node.getPath();
                                                                                                                                // At the eighth level a node matches only if it is
                                                                                                                                // also the last component, so longer paths stop at
                                                                                                                                // the level-7 match.
                                                                                                                                if ((lst[8].contentEquals(tm1[8].toString()))
                                                                                                                                        && (lst.length == 9)) {
                                                                                                                                    tp = new TreePath(tm1);
                                                                                                                                    bouclerFini = true;
                                                                                                                                    break;
                                                                                                                                }
                                                                                                                                if (bouclerFini)
                                                                                                                                    break;
                                                                                                                                level8Node = level8Node.getNextSibling();
                                                                                                                            }
                                                                                                                        }
                                                                                                                }
                                                                                                                if (bouclerFini)
                                                                                                                    break;
                                                                                                                level7Node = level7Node.getNextSibling();
                                                                                                            }
                                                                                                        }
                                                                                                }
                                                                                                if (bouclerFini)
                                                                                                    break;
                                                                                                level6Node = level6Node.getNextSibling();
                                                                                            }
                                                                                        }
                                                                                }
                                                                                if (bouclerFini)
                                                                                    break;
                                                                                level5Node = level5Node.getNextSibling();
                                                                            }
                                                                        }
                                                                }
                                                                if (bouclerFini)
                                                                    break;
                                                                level4Node = level4Node.getNextSibling();
                                                            }
                                                        }
                                                }
                                                if (bouclerFini)
                                                    break;
                                                level3Node = level3Node.getNextSibling();
                                            }
                                        }
                                    }
                                if (bouclerFini)
                                    break;
                                level2Node = level2Node.getNextSibling();
                            }
                        }
                    }
                    if (bouclerFini)
                        break;
                    level1Node = level1Node.getNextSibling();
                }
                // Only full paths are shown in the tree; a bare name is only resolved and
                // returned.
                if (!nomSeul)
                    allerDansArbre(jt, tp);
                // This tests the field targetPath, not p_str: while no autocomplete support is
                // installed and targetPath is Win, the root path also goes to a TreePathExpander.
                if ((JJ.jpre().supportArb2 == null) && (targetPath.contentEquals("Win")))
                    allerDansRacine();
                return tp;
            }
        
/**
 * Queues a TreePathExpander for the root on the event thread without waiting.
 */
public void allerDansRacine()
{
        TreeNode[] tm1 = ((DefaultMutableTreeNode) jt.getModel().getRoot()).getPath();
        TreePath tp = new TreePath(tm1);
        SwingUtilities.invokeLater(new TreePathExpander(jt, tp));
}

        
/**
 * Runs a TreePathExpander for the path on the event thread. invokeAndWait cannot be called from
 * that thread itself, so there the work is only queued. Any exception while waiting is ignored.
 */
public static void allerDansArbre(JTree finder, TreePath tp)
{
// From the scanning thread, wait for the selection: the list it fills is restored just after.
if (SwingUtilities.isEventDispatchThread())
    SwingUtilities.invokeLater(new TreePathExpander(finder, tp));
else
    try { SwingUtilities.invokeAndWait(new TreePathExpander(finder, tp)); } catch (Exception e) {}
}

    /**
     * Leaves a single root with empty text, so init() finds nothing until the next scan.
     */
    public void effacer()
    {
    DefaultMutableTreeNode c = new DefaultMutableTreeNode("");
    jt.setModel(new DefaultTreeModel(c));
    }

    /**
     * Joins the selected node and its ancestors with backslashes, root label first, for example
     * Root\A\B, which is the form init() parses. No selection gives an empty string.
     */
    public String cheminArbre()
    {
    String cheminDir;
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) jt.getLastSelectedPathComponent();
    if (node == null) return "";
    cheminDir = node.getUserObject().toString();
    
    while (!node.isRoot())
    {
    node = (DefaultMutableTreeNode) node.getParent();
    cheminDir = node.getUserObject().toString() + "\\" + cheminDir;
    }
    return cheminDir;
    }
    
    /**
     * Produces the same string as cheminArbre().
     */
    public String cheminArbreSelec()
    {
    String cheminDir;
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) jt.getLastSelectedPathComponent();
    if (node == null) return "";
    cheminDir = node.getUserObject().toString();
    
    while (!node.isRoot())
    {
    node = (DefaultMutableTreeNode) node.getParent();
    cheminDir = node.getUserObject().toString() + "\\" + cheminDir;
    }
    
    return cheminDir;
    }
    
    /**
     * Returns only the ancestors, each followed by a backslash: selecting Root\A\B gives Root\A\,
     * and selecting the root gives an empty string.
     */
    public String cheminArbreSelecSansFeuille() {
        String cheminDir = "";
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) jt.getLastSelectedPathComponent();
        if (node == null)
            return "";

        while (!node.isRoot()) {
            node = (DefaultMutableTreeNode) node.getParent();
            cheminDir = node.getUserObject().toString() + "\\" + cheminDir;
        }

        return cheminDir;
    }

    /**
     * False when nothing is selected, as well as for a node with children.
     */
    public Boolean estFeuille()
    {
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) jt.getLastSelectedPathComponent();
    if (node == null) return false;
    return node.isLeaf();
    }
        
/**
 * For a selected leaf, returns the texts of its grandparent, its parent and itself, in that order;
 * for example, Root > A > B > C gives A, B, C. No selection or a non-leaf selection gives null.
 */
public String[] EditorAppliVersion()
{
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) jt.getLastSelectedPathComponent();
    if (node == null) return null;


Boolean bon = node.isLeaf();
    if (!bon) return null;
    String[] tabNomAppliVers = new String[3];
    
    for (int i = 0; i <= 2; i++)
        {
        // A leaf less than two levels deep has no editor.
        if (node == null) return null;
        tabNomAppliVers[2-i] = node.getUserObject().toString();
        node = (DefaultMutableTreeNode) node.getParent();
        }

    return tabNomAppliVers;
}

/**
 * True only for a selected node that has children and whose parent is the root, that is, a
 * non-empty level-1 folder.
 */
public Boolean isEditor()
{
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) jt.getLastSelectedPathComponent();
    if (node == null) return false;

    Boolean estEditeur = !node.isLeaf();
    if (!estEditeur) return false;

    estEditeur = !node.isRoot();
    if (!estEditeur) return false;
   
    node = (DefaultMutableTreeNode) node.getParent();
    estEditeur = node.isRoot();
    return estEditeur;
}
    
/**
 * Expands or collapses every node in the tree, children before parents.
 */
public void expandAll(JTree tree, boolean expand) {
        TreeNode root = (TreeNode) tree.getModel().getRoot();

        // Traverse tree from root
        expandRecursive(tree, new TreePath(root), expand);
    }

/**
 * Resolves the node string through init(), which also shows a full path in the tree, then expands
 * or collapses everything below the node found; for a bare name, that node is the entry's first
 * child.
 */
public void expandAllInNode(JTree tree, String node, boolean expand) 
    {
    TreePath tp = init(node, depth);
    expandRecursive(tree, tp, expand);
    }

    /**
     * Visits the whole subtree depth-first; expandPath on a leaf path has no effect, so only nodes
     * with children change.
     */
    private void expandRecursive(JTree tree, TreePath parent, boolean expand) {
        TreeNode node = (TreeNode) parent.getLastPathComponent();

        // Traverse children
        Enumeration e;
        if (node.getChildCount() >= 0) {
            e = node.children();
            while (e.hasMoreElements()) {
                TreeNode n = (TreeNode) e.nextElement();
                TreePath path = parent.pathByAddingChild(n);
                expandRecursive(tree, path, expand);
            }
        }

        // Expansion or collapse must be done bottom-up
        if (expand)
            tree.expandPath(parent);
        else
            tree.collapsePath(parent);
    }
  
}
