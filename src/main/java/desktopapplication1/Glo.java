/*
 * Holds the constants and path builders the whole program shares. Data paths are built by joining
 * strings with backslashes, starting from BASE, and the helper methods only combine these
 * constants or run small checks on names and marker values. The CH indices give line positions in
 * a task INFO file and must match the key order written by J2DialogQuand.lancerTache. modeDev is
 * private, set through md and read through pcPourDe.
 */
package desktopapplication1;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import javax.swing.JComboBox;

/**
 * Valeurs globales : racines des données, noms de répertoires et de fichiers, séparateurs,
 * colonnes des tables, repères et petites fonctions. Toutes les racines dérivent du dossier de
 * base donné par la propriété système desktopapplication1.base.
 */
public class Glo {

    /**
     * DATA_TREE, SOFT_TREE, REP_PLU and REP_PLR copy this value when the class loads, so changing
     * BASE later moves repUser, repExe and repOsEditorScript, which read it on each call, but not
     * those four.
     */
    public static String BASE = System.getProperty("desktopapplication1.base", System.getProperty("user.home") + "\\DesktopApplication1");

    // Arbres et répertoires
    public static String DATA_TREE = BASE + "\\Data\\Tree";
    public static String PARC = "Parc";
    public static String ALLSCAN = "-01-Scan-";
    public static String REPKO = "KO";
    public static String NOM_REP_IP = "IP";
    public static String NOM_REP_AD = "-03-AD-";
    public static String NOM_REP_ADDISABLED = "-03-AD-Disabled-";
    public static String NOM_REP_ADENABLED = "-03-AD-Enabled-";
    public static String NOM_REP_HOUR = "-00-Hour-";
    public static String NOM_REP_FIRST_SCAN = "-00-FirstScan-";
    public static String NOM_REP_WEEK = "-00-Week-";
    public static String NOM_REP_GENCODE = "GenCode";
    public static String REPEATED_GROUP = "-04-Repeated-";
    public static String WARNING = "-Warning-";
    public static String SOFT_TREE = BASE + "\\Data\\Soft";
    public static String REP_PLU = BASE + "\\Taches\\PLU";
    public static String REP_PLR = BASE + "\\Taches\\PLR";
    public static String REP_LOG = "log";
    public static String LAST_VERSION = "LAST_VERSION";

    // Fichiers
    public static String FIC_PARC = "Parc.txt";
    public static String FILTRE_ALL = "ALL";
    public static String FILTRE_ON = "ON";
    public static String FILTRE_OFF = "OFF";
    public static String GH_PARCTXT = ".GH_PARC.txt";
    public static String GH_INFOTXT = ".GH_INFO.txt";
    public static String GH_MASTER = ".GH_MASTER";
    public static String FIC_AVANCEMENT = ".GH_AVANCEMENT.txt";
    public static String FILE_ALLLOG = "AllLog.txt";
    public static String MEM_SCAN = "MemScan";
    public static String NOM_BASESCRIPT = "GHBaseScript";
    public static String PLR_DYNAMIC = "\\_DYNAMIC_";

    // Séparateurs
    public static String SEP = "~";
    /**
     * Pattern.quote makes String.split treat SEP literally, whatever characters SEP holds.
     */
    public static String SEP_SPLIT = Pattern.quote(SEP);
    public static String SEP2 = " | ";
    public static String SEPARE_ACTION = ":::";
    public static String SEPMEM = ";";
    /**
     * Separates the host name from the other fields in ParcMacIp lines; GHScanNetworkSuite splits
     * on it to get the name key.
     */
    public static String PARTAGE_STATION = "!";
    public static String FILE_5S = "file://///";
    public static String BALISE_HTML_STATION = "<!-- GH_STATIONS -->";

    // Champs du fichier INFO d'une tâche (ligne i : clef=<i>;valeur)
    public static Integer CHtexteAction = 0;
    public static Integer CHuser = 1;
    public static Integer CHdateExe = 2;
    public static Integer CHheureExe = 3;
    public static Integer CHheureRepeter = 4;
    public static Integer CHheureJusque = 5;
    public static Integer CHjourRepeter = 6;
    public static Integer CHjourJusque = 7;
    public static Integer CHnbProcessus = 8;
    public static Integer CHnbPoste = 12;
    public static Integer CHVersion = 15;
    public static Integer CHGroupe = 16;

    // Colonnes des tables de J4 et J5
    public static Integer em1colN = 0, em1colClef = 1, em1colSelP = 2, em1colChaque = 4, em1colToutesLes = 5, em1colDateExe = 6,
            em1colType = 7, em1colGroupe = 8, em1colNbS = 9, em1colNbOK = 10, em1colNBEC = 11, em1colNBKO = 12, em1colVersion = 13;
    public static Integer ep1colN = 0, ep1colClef = 1, ep1colFichiers = 2, ep1colLignes = 3, ep1colSorties = 4;
    public static Integer el1colOS = 3, el1colEditeur = 4, el1colSolution = 5, el1colVersion = 6;
    public static String[] entetePoste = {"N°", " Fichier", "Ordinateur", "Lignes", "Dernière sortie", "Sorties"};
    public static Integer tailleColNombre = 40;

    // Types d'action et repères des sorties
    public static String TYPE_SCAN = "SCAN";
    public static String TYPE_OFF = "OFF";
    public static String TYPE_OFF_NO_LOGGED = "OFF_NO_LOGGED";
    public static String TYPE_OFF_ON = "OFF_ON";
    public static String TYPE_VEILLE = "VEILLE";
    public static String TYPE_REV = "REVEIL";
    public static String TYPE_GHBAT_WHO_IS_HERE = "WHO_IS_HERE";
    public static String TYPE_BATLOCAL_SYNCHRO = "BATLOCAL_SYNCHRO";
    public static String START_CMD = "START_CMD";
    public static String WAIT_CMD = "WAIT_CMD";
    public static String FIN_CMD = "FIN_CMD";
    public static String KO_CMD = "KO_CMD";
    public static String EN_ATTENTE = "En attente";
    public static String UNE_FOIS = "une fois";
    public static String CONSOLE = "Console";
    public static String VIDE = "_VIDE_";
    public static String NOW = "NOW";
    public static String END_GHREM = "END_GHREM";
    public static String INFORMATIQUE_VERTE_ON_OFF = " ON OFF ";
    /**
     * Same shape as the actions array in J2DialogQuand.lancerTache: row 0 holds batch command
     * lines and row 1 the action type. The command asks Windows for a forced shutdown after 60
     * seconds.
     */
    public static String[][] ETEINDRE_BAT = {{"call shutdown.exe /s /f /t 60 /c \"GH\" /d p:0:0"}, {TYPE_OFF}};
    public static Boolean C_EST_FINI = false;

    // Couleurs des rapports et des avertissements
    public static String STRING_BLANC = "BLANC", STRING_JAUNE = "JAUNE", STRING_ROUGE = "ROUGE", STRING_ORANGE = "ORANGE",
            STRING_VERT = "VERT", STRING_BLEU = "BLEU", STRING_ATTENTE = "ATTENTE";
    public static String WarningPing = "Ping_KO", WarningCdolll = "Cdol_KO", WarningIpDouble = "IP_Double",
            WarningNetbios = "Netbios_KO", WarningNetbiosIP = "Netbios_IP_KO", WarningScan = "Scan_KO";
    public static Color BOFOND = new Color(238, 238, 238);
    public static Color colorGO = new Color(198, 255, 211);
    public static Color colorOFF = new Color(255, 222, 145);

    // Etat courant
    public static Integer AS = 0;
    public static Boolean MODE_NIMBUS = false;
    private static Boolean modeDev = false;

    public static String dataTree() {
        return DATA_TREE;
    }

    public static String repParc() {
        return dataTree() + "\\" + PARC;
    }

    public static String repServOnOffConfig() {
        // With the default DATA_TREE of BASE\Data\Tree, the two ".." climb back to BASE, giving
        // BASE\ServOnOff\Config; the path is not normalised.
        return dataTree() + "\\..\\..\\ServOnOff\\Config";
    }

    public static String repScanConfig() {
        // Ends with a backslash so callers append a name directly, such as "Ping", or "..\"
        // followed by a name one level up.
        return dataTree() + "\\..\\..\\ServOnOff\\Scan\\Config\\";
    }

    public static String repUser() {
        return BASE + "\\Users";
    }

    public static String repUserLocal() {
        return BASE + "\\Local\\Users";
    }

    public static String repExe() {
        return BASE + "\\Exe";
    }

    public static String repHtml() {
        return repExe() + "\\Html";
    }

    public static String repInventory(String machine) {
        // Only one "..", so this lands under BASE\Data: BASE\Data\Inventaire\<machine>\Inventory.
        return dataTree() + "\\..\\Inventaire\\" + machine + "\\Inventory";
    }

    public static String repTreeGoMemINVENTORY() {
        return dataTree() + "\\..\\GoMem\\INVENTORY";
    }

    /**
     * Appareils sans NetBIOS (nom\tMAC\tIP, après une ligne d'en-tête), puis ceux qui sont allumés.
     */
    public static String repTreeOrdiCDOLHS() {
        return repParc() + "\\NoNetbios" + FIC_PARC;
    }

    public static String repTreeOrdiCDOLHSON() {
        return repParc() + "\\NoNetbios" + FILTRE_ON + FIC_PARC;
    }

    public static String repTreeOrdiWarning() {
        return repParc() + "\\" + ALLSCAN + "\\" + WARNING;
    }

    public static String repOsEditorScript() {
        return BASE + "\\Scripts";
    }

    /**
     * Scripts d'un éditeur pour un métier (installation ou exécution).
     */
    public static String repCodeUser(String extension, String programme, String editeur, String metier) {
        // Each argument becomes one folder level in the order extension, programme, editeur,
        // metier, ending in CodeUser.
        return repOsEditorScript() + "\\" + extension + "\\" + programme + "\\" + editeur + "\\" + metier + "\\CodeUser";
    }

    public static String repOsEditorBaseScript(String extension) {
        return repOsEditorScript() + "\\" + extension + "\\Base";
    }

    public static String repGenCode(String programme, String extension, String date) {
        // date is used as it stands for a folder name, so it must hold no characters that paths
        // forbid.
        return repOsEditorScript() + "\\" + extension + "\\" + programme + "\\" + NOM_REP_GENCODE + "\\" + date;
    }

    /**
     * Fichier du parc scanné : une ligne par ordinateur, nom\t!MAC\t!IP\t!GROUPE.
     */
    public static String parcMacIp(String suffixe) {
        // An empty suffixe gives Parc\ParcMacIp.txt, the file the scan rewrites; any other suffix
        // names a sibling file.
        return repParc() + "\\ParcMacIp" + suffixe + ".txt";
    }

    /**
     * Liste d'un groupe (chemin relatif à DATA_TREE) : la liste de tous ses ordinateurs si elle
     * existe, sinon sa liste simple.
     */
    public static String parcAllouPasAll(String rep) {
        // Example: rep "Parc\-01-Scan-\OK" looks for ...\Tree\Parc\-01-Scan-\OK\ALLParc.txt, which
        // the scan writes, and falls back to Parc.txt in the same folder.
        String tous = DATA_TREE + "\\" + rep + "\\" + FILTRE_ALL + FIC_PARC;
        if (Phi.fichier_existe(tous)) {
            return tous;
        }
        return DATA_TREE + "\\" + rep + "\\" + FIC_PARC;
    }

    public static String buildStamp() {
        // Resolution is one second and the text has no spaces or colons, so it can serve in file
        // names; two calls in the same second give the same text.
        return new SimpleDateFormat("yyyy.MM.dd-HH.mm.ss").format(new Date());
    }

    public static Boolean vide(String champ) {
        // VIDE is the marker the INFO files use for an unset field, so null and that marker both
        // read as empty.
        return champ == null || champ.contentEquals(VIDE);
    }

    public static String ch(String[] champs, Integer i) {
        // Returns "" instead of failing for a null array, an index past the end or a null element.
        if (champs == null || i >= champs.length || champs[i] == null) {
            return "";
        }
        return champs[i];
    }

    /**
     * Mode développeur : relit les dictionnaires à chaque appel et montre les fichiers techniques
     * des tâches.
     */
    public static Boolean pcPourDe() {
        return modeDev;
    }

    public static void md(Boolean mode) {
        modeDev = mode;
    }

    public static String afficherJourSchtasks(String jours) {
        // Turns the unset marker into an empty display string and leaves any other text unchanged.
        if (vide(jours)) {
            return "";
        }
        return jours;
    }

    /**
     * Répertoire des scripts selon le type d'action choisi : installation ou exécution.
     */
    public static String nomRepExecOuInst(JComboBox typeAction) {
        // Index 1 means execution; every other index, including -1 when nothing is selected, falls
        // to Install.
        if (typeAction.getSelectedIndex() == 1) {
            return "Exec";
        }
        return "Install";
    }

    /**
     * Lit (lire vrai) ou enregistre le type d'action retenu pour le logiciel du chemin donné ;
     * sans valeur enregistrée, rend le type courant.
     */
    public static Integer memoriserTypeAction(String repUser, String chemin, Integer typeAction, Boolean lire) {
        // The path is split on single backslashes and needs at least three parts. Only parts 1 and
        // 2 name the file, so a\b\c\d maps to repUser\TypeAction~b~c.txt and shares that file with
        // x\b\c.
        String[] morceaux = chemin.split("\\\\");
        if (morceaux.length < 3) {
            return typeAction;
        }
        String fichier = repUser + "\\TypeAction" + SEP + morceaux[1] + SEP + morceaux[2] + ".txt";
        if (lire) {
            String lu = Phi.fichier2string(fichier);
            // A missing file or non-numeric content returns the caller's current type unchanged.
            return Phi.estUnNombre(lu) ? Phi.String2Integer(lu) : typeAction;
        }
        // Writing always returns the value just saved.
        Phi.creer_fichier(fichier, "" + typeAction);
        return typeAction;
    }

    public static Boolean caracteresPourNomOrdiKO(String nom) {
        // True when the name holds any of \ / : * ? " < > |, the characters Windows refuses in
        // file names.
        return Pattern.compile("[\\\\/:*?\"<>|]").matcher(nom).find();
    }

    public static Boolean caracteresPourNomFichierKOAccent(String nom) {
        // True when any character lies outside ASCII, an accented letter for example; an empty
        // name gives false.
        return !nom.matches("\\p{ASCII}*");
    }
}
