/*
 * Translates the Swing interface between languages using pipe-separated lines loaded from three
 * files: component texts, messages and a read-me table. charger records the previous and current
 * language codes and their column indices. Each lookup then reads its source text from the
 * previous language's column and writes the target column. dejaTraduit lets every pass stop early
 * when the language did not change. traduireObjets(String) drives a whole run: six registered
 * component tables row by row, then panel border titles and window titles. All state is static and
 * shared, so charger must run before the translation passes.
 */
package desktopapplication1;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import org.jdesktop.application.Application;

public class Dico extends Thread {

    /**
     * Base language. File names always carry this prefix, and translate and traduireLisezMoi
     * return the text unchanged while langue equals it.
     */
    static public String languePremiere = "fr";
    /**
     * Language before the latest charger call. dejaTraduit compares it with langue, so calling
     * charger twice with the same code turns every later pass into a no-op.
     */
    static public String langueAvant = "";
    /**
     * Current language code. It stays empty until the first charger call, and translate and
     * laLangueEstFr treat that empty value as the first pass.
     */
    static public String langue = "";
    /**
     * Language requested at start-up. translate uses it to pick the columns during the first pass
     * only.
     */
    static public String langueInit = "";
    static public String repLangue;
    /**
     * Lines of the three translation files as returned by Phi.fichier2texte; they stay null until
     * loadTranslationFiles first runs.
     */
    static public String[] tabTradObj;
    static public String[] tabTradMsg;
    static public String[] tabTradLisezMoi;
    static public String ficProp;
    static public String ficMsg;
    static public String ficLisezMoi;
    /**
     * llA is the column of the previous language, which is the source column for exact lookups. ll
     * is the column of the current language, the target column. Both follow the order fr=0, en=1,
     * it=2, de=3, es=4, el=5 set by calculerll.
     */
    static public Integer llA = 0;
    static public Integer ll = 0;
    public static Vector vJButton;
    static public Object[][] tabObj1;
    static public Object[][] tabObj2;
    static public Object[][] tabObj3;
    static public Object[][] tabObj4;
    static public Object[][] tabObj5;
    static public Object[][] tabObj6;
    /**
     * Expected field count per dictionary line. A line with another count is logged but still
     * searched.
     */
    private static int fieldsPerLine = 5;

    public Dico() {
    }

    /**
     * Each tabObj array is indexed by component kind: row 0 JMenu, 1 JMenuItem, 2 JButton, 3
     * JLabel, 4 JCheckBox, 5 JRadioButton, 6 JPanel, 7 JComboBox, 8 JList, 9 JTree, 10 JTextField,
     * 11 JTextArea, 12 JTable, 13 JEditorPane. All fourteen rows must exist, even when empty, or
     * the casts and indexing in traduireObjets fail.
     */
    static void setTabObj1(Object[][] tabObj1) {
        Dico.tabObj1 = tabObj1;
    }

    static void setTabObj2(Object[][] tabObj2) {
        Dico.tabObj2 = tabObj2;
    }

    static void setTabObj3(Object[][] tabObj3) {
        Dico.tabObj3 = tabObj3;
    }

    static void setTabObj4(Object[][] tabObj4) {
        Dico.tabObj4 = tabObj4;
    }

    static void setTabObj5(Object[][] tabObj5) {
        Dico.tabObj5 = tabObj5;
    }

    static void setTabObj6(Object[][] tabObj6) {
        Dico.tabObj6 = tabObj6;
    }

    /**
     * A null or empty code falls back to languePremiere. This method sets paths and loads the
     * dictionaries but does not set langue, so the first charger call still sees an empty previous
     * language.
     */
    public static void initLangue(String langueInit, String repLangue) {
        Phi.out("\n- Language          : " + langueInit);
        if (langueInit == null || langueInit.contentEquals("")) {
            langueInit = languePremiere;
        }

        Dico.repLangue = repLangue;
        // Paths use a backslash separator and always the base-language prefix, because each file
        // holds every language as a column of the same line.
        ficProp = repLangue + "\\" + languePremiere + "Prop.csv";
        ficMsg = repLangue + "\\" + languePremiere + "Msg.csv";
        ficLisezMoi = repLangue + "\\" + languePremiere + "LisezMoi.csv";
        Dico.langueInit = langueInit;
        loadTranslationFiles();
    }

    /**
     * True when the last charger call kept the same code; for example, calling charger("en") twice
     * in a row makes the second call leave this true.
     */
    public static boolean dejaTraduit() {
        return (langue.contentEquals(langueAvant));
    }

    public static boolean laLangueEstFr() {
        if (langue.contentEquals("") ||//premier passage
                langue.contentEquals("fr")) {
            return true;
        }
        return false;
    }

    /**
     * Loads only once, unless Glo.pcPourDe() is true, in which case every call rereads all three
     * files.
     */
    private static void loadTranslationFiles() {
        if (tabTradObj == null || Glo.pcPourDe()) {
            tabTradObj = Phi.fichier2texte(ficProp);
            tabTradMsg = Phi.fichier2texte(ficMsg);
            tabTradLisezMoi = Phi.fichier2texte(ficLisezMoi);
        }
    }

    /**
     * The order matters. langueAvant must capture the old code before langue is overwritten, and
     * calculerll moves the old column into llA. A later traduire then reads from the old column
     * and writes to the new one. The files are reloaded only when the language really changes.
     */
    public static void charger(String langue) {
        langueAvant = Dico.langue;
        Dico.langue = langue;
        calculerll(langue);
        if (dejaTraduit()) {
            return;
        }
        loadTranslationFiles();
    }

    /**
     * Returns the content of Lang.txt under the configuration folder, or an empty string when
     * Phi.fichier2string yields null.
     */
    static String readLangFile() {
        String code;
        if ((code = Phi.fichier2string(Glo.repServOnOffConfig() + "\\Lang.txt")) == null) {
            return "";
        } else {
            return code;
        }
    }

    /**
     * Shifts the current column into llA before choosing the new one. An unknown code leaves ll as
     * it was, so llA and ll end up equal.
     */
    public static void calculerll(String langue) {
        llA = ll;
        if (langue.contentEquals("fr")) {
            ll = 0;
        } else if (langue.contentEquals("en")) {
            ll = 1;
        } else if (langue.contentEquals("it")) {
            ll = 2;
        } else if (langue.contentEquals("de")) {
            ll = 3;
        } else if (langue.contentEquals("es")) {
            ll = 4;
        } else if (langue.contentEquals("el")) {
            ll = 5;
        }
    }

    /**
     * Translates a message by prefix against column 0 of the message dictionary. On the first pass
     * langue is empty, so the columns are taken from langueInit for this call only. Both are then
     * reset to 0, so the next calculerll starts from French.
     */
    static String translate(String chaineFr, String roleObjet) {
        //use it only if Dico.langue is not "fr"
        String trad = chaineFr;
        if (langue.contentEquals(languePremiere)) {
            return trad;
        }
        if (langue.contentEquals("")) {//premier passage 
            calculerll(langueInit);
            trad = traduire(chaineFr, roleObjet, -1, tabTradMsg);
            llA = 0;
            ll = 0;
        } else {
            trad = traduire(chaineFr, roleObjet, -1, tabTradMsg);
        }
        return trad;
    }

    /**
     * Translates the first indicePre tab titles by exact match from the previous-language column.
     * When the language did not change, each title is written back as it is.
     */
    static void translateTabTitles(JTabbedPane pre, Integer indicePre) {
        String trad;
        String roleObjet;
        for (int i = 0; i < indicePre; i++) {
            trad = pre.getTitleAt(i);
            roleObjet = "JTabbedPane";
            pre.setTitleAt(i, Dico.dejaTraduit() ? trad : Dico.traduire(trad, roleObjet, 1, Dico.tabTradObj));
        }
    }

    /**
     * Applies every pair of the read-me table in file order as a literal find-and-replace over the
     * whole text; the current language selects no column here. A later pair also sees the output
     * of earlier ones. Example: the line "Aide"|"Help" loses its quotes and splits into Aide and
     * Help, and every Aide in the text becomes Help.
     */
    public static String traduireLisezMoi(String texte) {
        if (langue.contentEquals(languePremiere)) {
            return texte;
        }
        if (langue.contentEquals("")) {
            return texte;
        }
        String[] tab2;
        if (Glo.pcPourDe()) {
            tabTradLisezMoi = Phi.fichier2texte(ficLisezMoi);
        }
        for (int i = 0; i < tabTradLisezMoi.length; i++) {
            tab2 = tabTradLisezMoi[i].replaceAll("\"", "").split("\\|");
            // A line that does not split into exactly two fields is logged and skipped.
            if (tab2.length != 2) {
                Phi.out("LisezMoi problem with : " + tabTradLisezMoi[i]);
            } else {
                // Pattern.quote and quoteReplacement make the source and the target literal.
                texte = texte.replaceAll(Pattern.quote(tab2[0]), Matcher.quoteReplacement(tab2[1]));
            }
        }
        return texte;
    }

    /**
     * Looks up chainefr, wrapped in double quotes, in the dictionary lines and returns the first
     * match's target column ll without its quotes; with no match the input comes back unchanged.
     * The source column is llA, or 0 when typeObjet is negative. typeObjet -1 matches by prefix
     * and keeps the rest of the string; any other value needs an exact match.
     */
    public static String traduire(String chainefr, String roleObjet, Integer typeObjet, String[] langDico) {
        if (chainefr == null) {
            return null;
        }
        if (langDico == null) {
            return chainefr;
        }
        Integer ll_new = llA;
        if (typeObjet < 0) {
            ll_new = 0;
        }
        Boolean affichMin = false;
        // Dictionary fields keep their surrounding quotes, so the input is quoted the same way
        // before comparing.
        String chainelan = "\"" + chainefr + "\"";
        if (Glo.pcPourDe() && affichMin) {
            Phi.out(" " + roleObjet + " " + chainelan);
        }
        String chainelanNew = chainefr;
        String[] tab;
        for (int i = 0; i < langDico.length; i++) {
            tab = langDico[i].split("\\|");
            if (tab.length != fieldsPerLine) {
                Phi.out("- Anomalie dans dico :" + tab.length + " " + tab[0]);
            }
            /*on compare par egalite si l'objet ne porte pas la mention (remplacable) */
            if (tab != null && tab.length > llA && tab.length > ll) {
                // Target fields must hold at least two characters, because both quotes are
                // stripped.
                if (egalXORdebute(tab[ll_new], chainelan, typeObjet)) {
                    if (typeObjet == -1) {
                        // Prefix case, for example with source field "Fichier absent" and target
                        // field "File missing". The quoted input "Fichier absent: a.txt" has its
                        // leading "Fichier absent replaced by File missing, giving File missing:
                        // a.txt" followed by a quote. The next line drops that final quote.
                        chainelanNew = chainelan.replaceFirst(Pattern.quote(tab[ll_new].substring(0, tab[ll_new].length() - 1)), Matcher.quoteReplacement(tab[ll].substring(1, tab[ll].length() - 1)));
                        chainelanNew = chainelanNew.substring(0, chainelanNew.length() - 1);
                    } else {
                        /*on supprime les guillemets qui entourent la chaine*/
                        chainelanNew = tab[ll].substring(1, tab[ll].length() - 1);
                    }
                    if (Glo.pcPourDe() && affichMin) {
                        Phi.out("  YES\t" + i + "\t" + roleObjet + " " + chainelan + "   ====   " + tab[ll] + " " + chainelanNew);
                    }
                    // The first match wins, so an earlier line shadows any later one with the same
                    // source.
                    break;
                }
            }
        }
        return chainelanNew;
    }

    /**
     * With typeObjet -1, t1 is a quoted dictionary field and only its closing quote is dropped. t2
     * must therefore begin with the opening quote and the full source text. An empty field never
     * matches.
     */
    public static Boolean egalXORdebute(String t1, String t2, Integer typeObjet) {
        /*on compare par egalite sauf si typeObjet vaut -1, sinon par debut de chaine */
        if (typeObjet != -1) {
            return t1.contentEquals(t2);
        }
        if (t1.length() > 0) {
            return t2.startsWith(t1.substring(0, t1.length() - 1));
        }
        return false;
    }

    /**
     * Only rows 4 and 5 are touched. Check boxes get a zero icon gap and an empty border; radio
     * buttons get only the zero gap.
     */
    public static void nimbuserObjets(Object[][] tabObj, Integer indice) {
        if (tabObj == null) {
            return;
        }

        Boolean affichMin = false;

        Integer i;
        i = -1;
        i++;//JMenu
        i++;//JMenuItem
        i++;//JButton
        i++;//JLabel
        i++;//JCheckBox
        for (int j = 0; j < tabObj[i].length; j++) {
            JCheckBox obj = (JCheckBox) tabObj[i][j];
            obj.setIconTextGap(0);
            obj.setBorder(new EmptyBorder(0, 0, 0, 0));
        }
        i++;//JRadionButton
        for (int j = 0; j < tabObj[i].length; j++) {
            JRadioButton obj = (JRadioButton) tabObj[i][j];
            obj.setIconTextGap(0);
        }
    }

    public static void traduireObjets(Object[][] tabObj) {
        traduireObjets(tabObj, 0);
    }

    /**
     * indice is passed to traduire as typeObjet, so the default 0 means an exact match from the
     * previous-language column.
     */
    public static void traduireObjets(Object[][] tabObj, Integer indice) {
        if (tabObj == null) {
            return;
        }

        // The Nimbus adjustments run before the dejaTraduit check, so they apply even when no
        // translation is needed.
        if (Glo.MODE_NIMBUS) {
            nimbuserObjets(tabObj, indice);
        }
        if (dejaTraduit()) {
            return;
        }
        Boolean affichMin = false;

        Integer i;
        i = -1;
        if (Glo.pcPourDe() && affichMin) {
            Phi.out("######################################### JMenu");
        }
        i++;//JMenu
        // Rows 0 to 5 get both their text and their tooltip translated.
        for (int j = 0; j < tabObj[i].length; j++) {
            JMenu obj = (JMenu) tabObj[i][j];
            if (obj.getText() != null) {
                obj.setText(traduire(obj.getText(), " Text\t" + obj.getName(), indice, tabTradObj));
            }
            if (obj.getToolTipText() != null) {
                obj.setToolTipText(traduire(obj.getToolTipText(), " ToolTipText\t" + obj.getName(), indice, tabTradObj));
            }

        }
        if (Glo.pcPourDe() && affichMin) {
            Phi.out("######################################### JMenuItem");
        }
        i++;//JMenuItem
        for (int j = 0; j < tabObj[i].length; j++) {
            JMenuItem obj = (JMenuItem) tabObj[i][j];

            if (obj.getText() != null) {
                obj.setText(traduire(obj.getText(), " Text\t" + obj.getName(), indice, tabTradObj));
            }
            if (obj.getToolTipText() != null) {
                obj.setToolTipText(traduire(obj.getToolTipText(), " ToolTipText\t" + obj.getName(), indice, tabTradObj));
            }

        }
        if (Glo.pcPourDe() && affichMin) {
            Phi.out("######################################### JButton");
        }
        i++;//JButton
        for (int j = 0; j < tabObj[i].length; j++) {
            JButton obj = (JButton) tabObj[i][j];

            if (obj.getText() != null) {
                obj.setText(traduire(obj.getText(), " Text\t" + obj.getName(), indice, tabTradObj));
            }
            if (obj.getToolTipText() != null) {
                obj.setToolTipText(traduire(obj.getToolTipText(), " ToolTipText\t" + obj.getName(), indice, tabTradObj));
            }

        }
        if (Glo.pcPourDe() && affichMin) {
            Phi.out("######################################### JLabel");
        }
        i++;//JLabel
        for (int j = 0; j < tabObj[i].length; j++) {
            JLabel obj = (JLabel) tabObj[i][j];

            if (obj.getText() != null) {
                obj.setText(traduire(obj.getText(), " Text\t" + obj.getName(), indice, tabTradObj));
            }
            if (obj.getToolTipText() != null) {
                obj.setToolTipText(traduire(obj.getToolTipText(), " ToolTipText\t" + obj.getName(), indice, tabTradObj));
            }

        }
        if (Glo.pcPourDe() && affichMin) {
            Phi.out("######################################### JCheckBox");
        }
        i++;//JCheckBox
        for (int j = 0; j < tabObj[i].length; j++) {
            JCheckBox obj = (JCheckBox) tabObj[i][j];

            if (obj.getText() != null) {
                obj.setText(traduire(obj.getText(), " Text\t" + obj.getName(), indice, tabTradObj));
            }
            if (obj.getToolTipText() != null) {
                obj.setToolTipText(traduire(obj.getToolTipText(), " ToolTipText\t" + obj.getName(), indice, tabTradObj));
            }

        }
        if (Glo.pcPourDe() && affichMin) {
            Phi.out("######################################### JRadioButton");
        }
        i++;//JRadionButton
        for (int j = 0; j < tabObj[i].length; j++) {
            JRadioButton obj = (JRadioButton) tabObj[i][j];
            if (obj.getText() != null) {
                obj.setText(traduire(obj.getText(), " Text\t" + obj.getName(), indice, tabTradObj));
            }
            if (obj.getToolTipText() != null) {
                obj.setToolTipText(traduire(obj.getToolTipText(), " ToolTipText\t" + obj.getName(), indice, tabTradObj));
            }
        }
        if (Glo.pcPourDe() && affichMin) {
            Phi.out("######################################### JPanel");
        }
        // From the JPanel row onward only tooltips are translated; panel border titles are handled
        // by traduireTitreJPanel.
        i++;//JPanel
        for (int j = 0; j < tabObj[i].length; j++) {
            JPanel obj = (JPanel) tabObj[i][j];
            if (obj.getToolTipText() != null) {
                obj.setToolTipText(traduire(obj.getToolTipText(), " ToolTipText\t" + obj.getName(), indice, tabTradObj));
            }

        }
        if (Glo.pcPourDe() && affichMin) {
            Phi.out("######################################### JComboBox");
        }
        i++;//JComboBox
        for (int j = 0; j < tabObj[i].length; j++) {
            JComboBox obj = (JComboBox) tabObj[i][j];
            if (obj.getToolTipText() != null) {
                obj.setToolTipText(traduire(obj.getToolTipText(), " ToolTipText\t" + obj.getName(), indice, tabTradObj));
            }

        }
        if (Glo.pcPourDe() && affichMin) {
            Phi.out("######################################### JList");
        }
        i++;//JList
        for (int j = 0; j < tabObj[i].length; j++) {
            JList obj = (JList) tabObj[i][j];
            if (obj.getToolTipText() != null) {
                obj.setToolTipText(traduire(obj.getToolTipText(), " ToolTipText\t" + obj.getName(), indice, tabTradObj));
            }

        }
        if (Glo.pcPourDe() && affichMin) {
            Phi.out("######################################### JTree");
        }
        i++;//JTree
        for (int j = 0; j < tabObj[i].length; j++) {
            JTree obj = (JTree) tabObj[i][j];
            if (obj.getToolTipText() != null) {
                obj.setToolTipText(traduire(obj.getToolTipText(), " ToolTipText\t" + obj.getName(), indice, tabTradObj));
            }

        }
        if (Glo.pcPourDe() && affichMin) {
            Phi.out("######################################### JTextField");
        }
        i++;//JTextField
        for (int j = 0; j < tabObj[i].length; j++) {
            JTextField obj = (JTextField) tabObj[i][j];
            if (obj.getToolTipText() != null) {
                obj.setToolTipText(traduire(obj.getToolTipText(), " ToolTipText\t" + obj.getName(), indice, tabTradObj));
            }

        }
        if (Glo.pcPourDe() && affichMin) {
            Phi.out("######################################### JTextArea");
        }
        i++;//JTextArea
        for (int j = 0; j < tabObj[i].length; j++) {
            JTextArea obj = (JTextArea) tabObj[i][j];
            if (obj.getToolTipText() != null) {
                obj.setToolTipText(traduire(obj.getToolTipText(), " ToolTipText\t" + obj.getName(), indice, tabTradObj));
            }

        }
        if (Glo.pcPourDe() && affichMin) {
            Phi.out("######################################### JTable");
        }
        i++;//JTable
        for (int j = 0; j < tabObj[i].length; j++) {
            JTable obj = (JTable) tabObj[i][j];
            if (obj.getToolTipText() != null) {
                obj.setToolTipText(traduire(obj.getToolTipText(), " ToolTipText\t" + obj.getName(), indice, tabTradObj));
            }

        }
        if (Glo.pcPourDe() && affichMin) {
            Phi.out("######################################### JEditorPane");
        }
        i++;//JEditorPane
        for (int j = 0; j < tabObj[i].length; j++) {
            JEditorPane obj = (JEditorPane) tabObj[i][j];
            if (obj.getToolTipText() != null) {
                obj.setToolTipText(traduire(obj.getToolTipText(), " ToolTipText\t" + obj.getName(), indice, tabTradObj));
            }

        }
    }

    /**
     * Rebuilds the titled border of each row-6 panel from the resource key name.border.title of
     * the given class. The text comes from resources rather than from the current border, so
     * typeObjet -2 compares it against column 0 by exact match. Unlike traduireObjets, this method
     * has no null check on tabObj.
     */
    public static void traduireTitreJPanel(Object[][] tabObj, Class classe) {
        if (dejaTraduit()) {
            return;
        }
        Boolean affichMin = false;

        Integer i;
        i = 5;//JRadioButton, le JPanel suit
        if (Glo.pcPourDe() && affichMin) {
            Phi.out("######################################### JPanel");
        }
        i++;//JPanel
        for (int j = 0; j < tabObj[i].length; j++) {
            JPanel obj = (JPanel) tabObj[i][j];
            obj.setBorder(BorderFactory.createTitledBorder(
                    Dico.traduire(
                            ((desktopapplication1.DesktopApplication1) Application.getInstance(desktopapplication1.DesktopApplication1.class)).getContext().getResourceMap(classe).getString(obj.getName()
                                    + ".border.title"),
                            " border.title\t" + obj.getName(),
                            -2,
                            Dico.tabTradObj)));
        }

    }

    /**
     * The Nimbus refresh comes before the dejaTraduit check, so the look is updated even without a
     * language change. Titles are looked up by exact match in the message dictionary.
     */
    public static void traduireTitreFenetre(JFrame fenetre) {
        if (fenetre == null) {
            return;
        }
        if (Glo.MODE_NIMBUS) {
            SwingUtilities.updateComponentTreeUI(fenetre);
        }
        if (Dico.dejaTraduit()) {
            return;
        }
        fenetre.setTitle(Dico.traduire(fenetre.getTitle(), "Title", 0, Dico.tabTradMsg));
    }

    /**
     * Same steps as traduireTitreFenetre, applied to dialogs.
     */
    public static void traduireTitreFenetreDialogue(JDialog fenetre) {
        if (fenetre == null) {
            return;
        }
        if (Glo.MODE_NIMBUS) {
            SwingUtilities.updateComponentTreeUI(fenetre);
        }
        if (Dico.dejaTraduit()) {
            return;
        }
        fenetre.setTitle(Dico.traduire(fenetre.getTitle(), "Title", 0, Dico.tabTradMsg));
    }

    /**
     * Does nothing when the requested code is already current. Otherwise charger sets langueAvant
     * to the old code, so dejaTraduit stays false for the passes that follow.
     */
    public static void traduireObjets(String langue) {
        if (langue.contentEquals(Dico.langue)) {
            return;
        }

        charger(langue);
        traduireObjetsPremierefois(langue);
    }

    /**
     * Runs the six component tables in order, each followed by its window-level step. Panel border
     * titles are rebuilt only for tables 1, 3 and 4. The counter i only numbers debug output.
     */
    public static void traduireObjetsPremierefois(String langue) {

        Boolean affichMin = false;

        Integer i = 1;
        if (Glo.pcPourDe() && affichMin) {
            Phi.out("\n\n######################################### J" + i++ + " #########################################");
        }
        traduireObjets(tabObj1);
        traduireTitreJPanel(tabObj1, DesktopApplication1View.class);

        JJ.jpre().traduireFenetre();

        if (Glo.pcPourDe() && affichMin) {
            Phi.out("\n\n######################################### J" + i++ + " #########################################");
        }
        traduireObjets(tabObj2);
        JJ.jqua().traduireFenetre();
        traduireTitreFenetreDialogue(JJ.jqua());

        if (Glo.pcPourDe() && affichMin) {
            Phi.out("\n\n######################################### J" + i++ + " #########################################");
        }
        traduireObjets(tabObj3);
        traduireTitreJPanel(tabObj3, J3JDialogOptions.class);
        //Jopt: J3JDialogOptions -----------------------------------
        JJ.jopt().traduireFenetre();
        traduireTitreFenetreDialogue(JJ.jopt());

        if (Glo.pcPourDe() && affichMin) {
            Phi.out("\n\n######################################### J" + i++ + " #########################################");
        }
        traduireObjets(tabObj4);
        traduireTitreJPanel(tabObj4, J4JFrameAffichageFicOut.class);
        //Jaff:J4JFrameAffichageFicOut-----------------------------------
        traduireTitreFenetre(JJ.jaff());

        if (Glo.pcPourDe() && affichMin) {
            Phi.out("\n\n######################################### J" + i++ + " #########################################");
        }
        traduireObjets(tabObj5);
        traduireTitreFenetre(JJ.jenv());
        if (Glo.pcPourDe() && affichMin) {
            Phi.out("\n\n######################################### J" + i++ + " #########################################");
        }
        traduireObjets(tabObj6);
        traduireTitreFenetre(JJ.jvis());

        // Runs after every pass so that the refreshed component tree already holds the translated
        // texts.
        if (Glo.MODE_NIMBUS) {
            JJ.jpre().casParticulier();
            SwingUtilities.updateComponentTreeUI(JJ.jpre().getFrame());
        }

    }

    @Override
    public void run() {
    }
}
