/*
 * Gathers static helpers for the desktop application: reading and writing text files and
 * directories, Swing dialogs and widget tweaks, date and time arithmetic on text values, local
 * network address helpers, random strings and a reversible character shuffle. Most file helpers
 * take paths written with backslashes and pass them through chemin before they reach java.io.
 * Dialog text goes through Dico.translate before display, except in msgbase and its callers.
 * Errors are mostly printed or logged and then swallowed, so callers see failure only as a null,
 * empty or unchanged result. The only static field is the public arret array, which chaineL2 and
 * chaineL2De share.
 */
package desktopapplication1;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.List;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.undo.UndoManager;

public class Phi {

    /**
     * Filler symbols that chaineL2 inserts and chaineL2De strips again; text passed through that
     * pair must not itself contain any of them, or those characters are lost on the way back.
     */
    public static String[] arret = {".", "+", "_", ")", "=", ":", "#", "?", "!",};

    /**
     * Returns a random non-negative number below i as text, with a fresh Random on each call; i of
     * 0 widens the bound to 1,000,000, so strhazard(0) yields "0" to "999999". A negative i makes
     * nextInt throw.
     */
    public static String strhazard(int i) {
        Random r = new Random();
        if (i == 0) {
            i = 1000000;
        }
        return Integer.toString(r.nextInt(i));
    }

    public void initialiserIconeOceaneFrame(JFrame frame, String nomjava) {
    }

    /**
     * The cast to String assumes str is a String; the translated text is shown in an information
     * dialog that blocks until it is closed.
     */
    public static void msgbox(java.awt.Component jpre, Object str) {
        str = Dico.translate((String) str, "msgbox");
        JOptionPane.showMessageDialog(jpre, str, "", JOptionPane.INFORMATION_MESSAGE);
    }

    public static void msgboxInformation(java.awt.Component jpre, Object str) {
        str = Dico.translate((String) str, "msgbox");
        JOptionPane.showMessageDialog(jpre, str, "", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Returns true, after showing a translated "please select" prompt, when str is empty or the
     * literal text "null", so a caller can return at once; editer_fichier does exactly that. Any
     * other str returns false without a dialog.
     */
    public static Boolean merci_de(java.awt.Component jpre, String str, String action) {
        String titre, message1, message3;
        // The non-short-circuit | evaluates both equals calls, which changes nothing here because
        // neither has side effects.
        if (str.equals("") | str.equals("null")) {
            titre = Dico.translate("Merci de ...", "merciDeSelectionner");
            message1 = Dico.translate("  Merci de sélectionner ", "merciDeSelectionner");
            message3 = Dico.translate(action, "merciDeSelectionner");
            int m1 = JOptionPane.showConfirmDialog(jpre, message1 + message3, titre, JOptionPane.DEFAULT_OPTION);
        }
        return (str.equals("") | str.equals("null"));
    }

    /**
     * Shows the translated prompt only when ok is false and always returns ok unchanged. A null ok
     * fails on unboxing at the test.
     */
    public static Boolean merci_de(java.awt.Component jpre, Boolean ok, String action) {
        String titre, message1;
        if (!ok) {
            titre = Dico.translate("Merci de ...", "merciDe");
            message1 = Dico.translate(" Merci de ", "merciDe");
            action = Dico.translate(action, "merciDe");
            int m1 = JOptionPane.showConfirmDialog(jpre, message1 + action, titre, JOptionPane.DEFAULT_OPTION);
        }
        return (ok);
    }

    /**
     * The result is inverted relative to the question: true means the user pressed Cancel or
     * closed the dialog, false means OK.
     */
    public static Boolean infirmation_de(java.awt.Component jpre, String action) {
        String titre, message1, message3;
        titre = Dico.translate("C'est d'accord ?", "infirmationDe");
        message1 = Dico.translate("C'est OK pour ", "infirmationDe");
        message3 = Dico.translate(action, "infirmationDe");
        Integer m1 = JOptionPane.showConfirmDialog(jpre, message1 + message3, titre, JOptionPane.OK_CANCEL_OPTION);
        return JOptionPane.CANCEL_OPTION == m1 || JOptionPane.CLOSED_OPTION == m1;
    }

    /**
     * Returns the typed text, or null when the user cancels the dialog.
     */
    public static String inputbox(java.awt.Component jpre, Object str) {
        str = Dico.translate((String) str, "inputBox");
        return JOptionPane.showInputDialog(jpre, str, "", JOptionPane.DEFAULT_OPTION);
    }

    /**
     * Unlike msgbox, the text is shown as given, without translation.
     */
    public static void msgbase(java.awt.Component jpre, Object str) {
        JOptionPane.showConfirmDialog(jpre, str, "", JOptionPane.DEFAULT_OPTION);
    }

    public static void out(Object str) {
        System.out.println(str);
    }

    /**
     * Les chemins du programme sont joints par des barres obliques inverses : là où ils
     * rencontrent java.io, elles deviennent le séparateur de ce système.
     */
    public static String chemin(String chemin) {
        // With a backslash separator the text comes back unchanged; elsewhere "dir\sub\f.txt"
        // becomes "dir/sub/f.txt".
        return chemin.replace('\\', File.separatorChar);
    }

    public static void creerRepertoire(String repertoire) {
        new File(chemin(repertoire)).mkdirs();
    }

    /**
     * Returns false both when creation fails and when the directory already exists, because mkdirs
     * reports only whether it created something.
     */
    public static boolean retourneBooleanApresAvoircreerRepertoire(String repertoire) {
        return new File(chemin(repertoire)).mkdirs();
    }

    /**
     * Runs the Windows shell's recursive quiet rmdir without waiting for it; the array form passes
     * the path as one argument even if it holds spaces, and the path skips chemin. Launch errors
     * are ignored.
     */
    public static void supprimerRepertoire(String repertoire) {
        try {
            Runtime.getRuntime().exec(new String[]{"cmd", "/c", "rmdir", "/s", "/q", repertoire});
        } catch (IOException ex) {
        }
    }

    /**
     * A missing file has lastModified 0, so the result is the epoch day in the local time zone
     * rather than an error.
     */
    public static String dateFichierSeule(String cheminFichier) {
        String chaine = "";
        File fichier = new File(chemin(cheminFichier));
        long millisecondes = fichier.lastModified();
        SimpleDateFormat formatHeure = new SimpleDateFormat("yyyy/MM/dd");
        chaine += formatHeure.format(new Date(millisecondes));
        return chaine;
    }

    /**
     * Same as dateFichierSeule but adds hours and minutes, in the form yyyy.MM.dd-HH.mm, which
     * sorts correctly as text.
     */
    public static String dateFichier(String cheminFichier) {
        String chaine = "";
        File fichier = new File(chemin(cheminFichier));
        long millisecondes = fichier.lastModified();
        SimpleDateFormat formatHeure = new SimpleDateFormat("yyyy.MM.dd-HH.mm");
        chaine += formatHeure.format(new Date(millisecondes));
        return chaine;
    }

    /**
     * Milliseconds since the epoch as a double; 0 when the file is missing or unreadable.
     */
    public static double dateFichierMilliSeconde70(String cheminFichier) {
        File fichier = new File(chemin(cheminFichier));
        return fichier.lastModified();
    }

    /**
     * Also true for a directory, since isFile is false there.
     */
    public static Boolean fichier_inexistant(String nomfic) {
        File fichier = new File(chemin(nomfic));
        return !fichier.isFile();
    }

    public static Boolean fichier_existe(String nomfic) {
        File fichier = new File(chemin(nomfic));
        return fichier.isFile();
    }

    public static Boolean rep_existe(String nomfic) {
        File fichier = new File(chemin(nomfic));
        return fichier.isDirectory();
    }

    /**
     * Stops silently when tests is empty or "null" (merci_de shows its prompt first); otherwise
     * opens the path in the system text editor. The path is quoted so spaces survive.
     */
    public static void editer_fichier(String chemin, String tests, String merci) {
        if (merci_de(null, tests, merci)) {
            return;
        }

        try {
            Runtime.getRuntime().exec("notepad.exe \"" + chemin + "\"");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public static void supprimerFichier(String nomfic) {
        File fichier = new File(chemin(nomfic));
        fichier.delete();
    }

    /**
     * Leaves an existing destination file or directory untouched. The copy goes line by line
     * through fichier2texte and the Object[] creer_fichier, so line endings become the platform's
     * and the file gains a final newline; a missing source, or one holding a single empty line,
     * produces a destination with one empty line.
     */
    public static void copierFichier(String nomFichierOrigine, String nomFichierDestination) {
        File inexistant = new File(chemin(nomFichierDestination));
        if (inexistant.isFile() || inexistant.isDirectory()) {
            return;
        }
        creer_fichier(nomFichierDestination, fichier2texte(nomFichierOrigine));
    }

    /**
     * Like copierFichier but writes over any existing destination.
     */
    public static void ecraserFichier(String nomFichierOrigine, String nomFichierDestination) {
        creer_fichier(nomFichierDestination, fichier2texte(nomFichierOrigine));
    }

    /**
     * Does nothing when the destination already exists or the source is not a regular file;
     * renameTo's own result is ignored, so a failed move is silent.
     */
    public static void renommerFichier(String origine, String destination) {
        File inexistant = new File(chemin(destination));
        if (inexistant.isFile() || inexistant.isDirectory()) {
            return;
        }
        File fileorigine = new File(chemin(origine));
        if (!fileorigine.isFile()) {
            return;
        }
        fileorigine.renameTo(inexistant);
    }

    /**
     * Only an existing directory at the destination blocks the call here; anything else is left to
     * renameTo, whose result is ignored.
     */
    public static void renommerRepertoire(String origine, String destination) {
        File inexistantDestination = new File(chemin(destination));
        if (inexistantDestination.isDirectory()) {
            return;
        }
        File dirorigine = new File(chemin(origine));
        if (!dirorigine.isDirectory()) {
            return;
        }
        dirorigine.renameTo(inexistantDestination);
    }

    /**
     * Passes reverse as false, so names come back in ascending order.
     */
    public static String[] rep2tabString(String repertoire, String exclureLeFichier) {
        return rep2tabString(repertoire, exclureLeFichier, false);
    }

    /**
     * Returns subdirectory names as chosen by DirectoryFilter, minus the one exactly equal to
     * exclureLeRepertoire, sorted by String order (case-sensitive, uppercase before lowercase) and
     * reversed on request; null when the directory is missing.
     */
    public static String[] rep2tabString(String repertoire, String exclureLeRepertoire, Boolean reverse) {
        if (!rep_existe(repertoire)) {
            return null;
        }
        File localfiledir = new File(chemin(repertoire));
        DirectoryFilter filtre = new DirectoryFilter();
        File[] localfiledir2 = localfiledir.listFiles(filtre);
        Vector<String> tab = new Vector();
        for (int i = 0; i < localfiledir2.length; i++) {
            if (!exclureLeRepertoire.contentEquals(localfiledir2[i].getName())) {
                tab.add(localfiledir2[i].getName());
            }
        }
        Collections.sort(tab);
        if (reverse) {
            Collections.reverse(tab);
        }
        String tabCorrespondance[] = new String[tab.size()];
        for (int i = 0; i < tab.size(); i++) {
            tabCorrespondance[i] = tab.get(i);
        }
        return tabCorrespondance;
    }

    /**
     * Names are listed through Filtre with its flag set to true; every occurrence of extension is
     * removed, not only a trailing one, so "a.txt.bak" with ".txt" gives "a.bak".
     */
    public static String[] rep2tabStringFicFiltreFinSansExtension(String repertoire, String exclureLeRepertoire, String extension) {
        if (!rep_existe(repertoire)) {
            return null;
        }
        File localfiledir = new File(chemin(repertoire));

        File[] localfiledir2 = localfiledir.listFiles(new Filtre(exclureLeRepertoire, true));
        // listFiles returns null when the directory exists but cannot be read, which is reported
        // and turned into a null result.
        if (localfiledir2 == null) {
            out("Warning disk error : this directory exists but we can not go inside : " + repertoire);
            return null;
        }
        Vector<String> tab = new Vector();
        for (int i = 0; i < localfiledir2.length; i++) {
            tab.add(localfiledir2[i].getName().replace(extension, ""));
        }
        Collections.sort(tab);
        String tabCorrespondance[] = new String[tab.size()];
        for (int i = 0; i < tab.size(); i++) {
            tabCorrespondance[i] = tab.get(i);
        }
        return tabCorrespondance;
    }

    /**
     * Same listing as the SansExtension variant but keeps the names whole.
     */
    public static String[] rep2tabStringFicFiltreFin(String repertoire, String exclureLeRepertoire) {
        if (!rep_existe(repertoire)) {
            return null;
        }
        File localfiledir = new File(chemin(repertoire));
        File[] localfiledir2 = localfiledir.listFiles(new Filtre(exclureLeRepertoire, true));
        if (localfiledir2 == null) {
            out("Warning disk error : this directory exists but we can not go inside : " + repertoire);
            return null;
        }
        Vector<String> tab = new Vector();
        for (int i = 0; i < localfiledir2.length; i++) {
            tab.add(localfiledir2[i].getName());
        }
        Collections.sort(tab);
        String tabCorrespondance[] = new String[tab.size()];
        for (int i = 0; i < tab.size(); i++) {
            tabCorrespondance[i] = tab.get(i);
        }
        return tabCorrespondance;
    }

    /**
     * Ascending order is built first and then reversed, so the largest name comes first.
     */
    public static String[] rep2tabStringFicFiltreFinReverse(String repertoire, String exclureLeRepertoire) {
        if (!rep_existe(repertoire)) {
            return null;
        }
        File localfiledir = new File(chemin(repertoire));
        File[] localfiledir2 = localfiledir.listFiles(new Filtre(exclureLeRepertoire, true));
        Vector<String> tab = new Vector();
        for (int i = 0; i < localfiledir2.length; i++) {
            tab.add(localfiledir2[i].getName());
        }
        Collections.sort(tab);
        Collections.reverse(tab);
        String tabCorrespondance[] = new String[tab.size()];
        for (int i = 0; i < tab.size(); i++) {
            tabCorrespondance[i] = tab.get(i);
        }
        return tabCorrespondance;
    }

    /**
     * Differs from rep2tabStringFicFiltreFin only in the flag given to Filtre, false here.
     */
    public static String[] rep2tabStringFicFiltreDebut(String repertoire, String exclureLeRepertoire) {
        if (!rep_existe(repertoire)) {
            return null;
        }
        File localfiledir = new File(chemin(repertoire));
        File[] localfiledir2 = localfiledir.listFiles(new Filtre(exclureLeRepertoire, false));
        Vector<String> tab = new Vector();
        for (int i = 0; i < localfiledir2.length; i++) {
            tab.add(localfiledir2[i].getName());
        }
        Collections.sort(tab);
        String tabCorrespondance[] = new String[tab.size()];
        for (int i = 0; i < tab.size(); i++) {
            tabCorrespondance[i] = tab.get(i);
        }
        return tabCorrespondance;
    }

    /**
     * An empty filter with "fin" accepts every name, since each string ends with "", so this lists
     * all regular files except the excluded name.
     */
    public static String[] rep2tabStringFic(String repertoire, String exclureLeRepertoire) {
        return rep2tabStringFicFiltre(repertoire, exclureLeRepertoire, "", "fin");
    }

    /**
     * Collects regular files whose name ends with filtre (action "fin") or starts with it (action
     * "debut"); any other action yields an empty array. Order is whatever File.list gives,
     * unsorted. The collector is the AWT List component, which cannot be built in a headless JVM.
     */
    public static String[] rep2tabStringFicFiltre(String repertoire, String exclureLeRepertoire, String filtre, String action) {
        File localfiledir = new File(chemin(repertoire));
        Integer i = 0;
        List tmp = new List();
        if (!rep_existe(repertoire)) {
            return null;
        }

        // list() is called afresh for each access, so the directory is re-read many times per
        // file.
        for (i = 0; i < localfiledir.list().length; i++) {
            // Sub-paths are joined with a backslash, which fichier_existe converts through chemin.
            if (fichier_existe(repertoire + "\\" + localfiledir.list()[i]) & !localfiledir.list()[i].equals(exclureLeRepertoire)) {
                if (action.contentEquals("fin") && localfiledir.list()[i].endsWith(filtre)) {
                    tmp.add(localfiledir.list()[i]);
                }
                if (action.contentEquals("debut") && localfiledir.list()[i].startsWith(filtre)) {
                    tmp.add(localfiledir.list()[i]);
                }
            }
        }
        return tmp.getItems();
    }

    /**
     * Takes every fourth character, starting with the first, and reverses them: "abcdefghi" picks
     * a, e, i and returns "iea".
     */
    public static String reptmp(String string) {
        String rep = "";
        for (Integer i = 0; i < string.length(); i += 4) {
            rep = string.charAt(i) + rep;
        }
        return rep;
    }

    /**
     * Counts all entries, files and subdirectories together; -1 means nothing exists at that path.
     */
    public static Integer compterRepertoire(String fichier) {
        File localdir = new File(chemin(fichier));
        if (!localdir.exists()) {
            return -1;
        }
        return localdir.list().length;
    }

    /**
     * Like supprimerRepertoire but the quoted command line runs through cmd with output discarded;
     * the process is not awaited, Phi.delai(1, 200) only pauses this thread before returning.
     */
    public static void supprimerArborescence(String chemin) {
        String cc = "rmdir /s /q \"" + chemin + "\" >nul 2>&1 ";
        try {
            Runtime.getRuntime().exec("cmd /c \"" + cc + "\"");
        } catch (IOException ex) {
            Logger.getLogger(J4JFrameAffichageFicOut.class.getName()).log(Level.SEVERE, null, ex);
        }
        Phi.delai(1, 200);

    }

    /**
     * Overwrites the file with save exactly as given, using the default charset; failures are
     * printed and swallowed, leaving the file possibly absent or partial.
     */
    public static void creer_fichier(String chemin, String save) {
        FileWriter file = null;
        BufferedWriter buffer = null;
        try {
            file = new FileWriter(chemin(chemin));
            buffer = new BufferedWriter(file);
            buffer.write(save);
        }
        catch (IOException e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        } finally {
            try {
                // When buffer was never created the FileWriter may still be open; closing the
                // BufferedWriter also closes the FileWriter under it, so the extra close is
                // harmless.
                if (buffer != null) {
                    buffer.flush();
                    buffer.close();
                    file.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes each element's toString followed by the platform line separator; a null array
     * produces a file with one empty line, and a null element throws.
     */
    public static void creer_fichier(String chemin, Object[] tab) {
        FileWriter file = null;
        BufferedWriter buffer = null;
        if (tab == null) {
            String r1[] = {""};
            tab = r1;
        }
        try {
            file = new FileWriter(chemin(chemin));
            buffer = new BufferedWriter(file);
            for (int j = 0; j < tab.length; j++) {
                buffer.write(tab[j].toString());
                buffer.newLine();
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        } finally {
            try {
                if (buffer != null) {
                    buffer.flush();
                    buffer.close();
                    file.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes lines in two phases. Up to and including the first line that contains
     * Glo.BALISE_HTML_STATION, each line loses the listed anchor openings; every later line may
     * have ":-)" turned into "0" and has its first match of Glo.FILE_5S replaced by nomReel.
     */
    public static void creer_fichierSansFileHtml(String chemin, Object[] tab, String nomReel, Boolean masqueLesCorrespondancesNulles) {
        FileWriter file = null;
        BufferedWriter buffer = null;
        if (tab == null) {
            String r1[] = {""};
            tab = r1;
        }
        Boolean premiereLigne = true;
        try {
            file = new FileWriter(chemin(chemin));
            buffer = new BufferedWriter(file);
            for (int j = 0; j < tab.length; j++) {
                if (premiereLigne) {
                    // Pattern.quote makes each anchor prefix match literally, so its quotes and
                    // slashes need no escaping.
                    buffer.write(tab[j].toString().
                            replaceAll(Pattern.quote("<A href=\"file://///" + Glo.STRING_VERT + "\">"), "").
                            replaceAll(Pattern.quote("<A href=\"file://///" + Glo.STRING_ROUGE + "\">"), "").
                            replaceAll(Pattern.quote("<A href=\"file://///" + Glo.STRING_ORANGE + "\">"), "").
                            replaceAll(Pattern.quote("<A href=\"file://///" + Glo.STRING_BLEU + "\">"), "").
                            replaceAll(Pattern.quote("<A href=\"file://///" + Glo.STRING_JAUNE + "\">"), "").
                            replaceAll(Pattern.quote("<A href=\"file://///" + Glo.STRING_ATTENTE + "\">"), "")
                    );
                    // Updated after the write, so the line holding the marker is itself still
                    // cleaned as a header line.
                    premiereLigne = !(tab[j].toString().contains(Glo.BALISE_HTML_STATION));
                } else {
                    if (masqueLesCorrespondancesNulles) {
                        // This writes the change back into the caller's array, not only into the
                        // file.
                        tab[j] = tab[j].toString().replaceAll(Pattern.quote(":-)"), "0");
                    }
                    // Glo.FILE_5S is read as a regex and nomReel as a replacement string, so a $
                    // or backslash in nomReel is treated specially.
                    buffer.write(tab[j].toString().replaceFirst(Glo.FILE_5S, nomReel));
                }

                buffer.newLine();
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        } finally {
            try {
                if (buffer != null) {
                    buffer.flush();
                    buffer.close();
                    file.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Separates elements with a bare "\n" and writes none after the last, so {"a","b"} gives
     * "a\nb"; a null array gives an empty file.
     */
    public static void creer_fichier2(String chemin, Object[] tab) {
        FileWriter file = null;
        BufferedWriter buffer = null;
        if (tab == null) {
            String r1[] = {""};
            tab = r1;
        }
        try {
            file = new FileWriter(chemin(chemin));
            buffer = new BufferedWriter(file);
            Integer c = tab.length;
            for (int j = 0; j < c; j++) {
                buffer.write(tab[j].toString());
                if (j != (c) - 1) {
                    buffer.write("\n");
                }
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        } finally {
            try {
                if (buffer != null) {
                    buffer.flush();
                    buffer.close();
                    file.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes the file; a failed delete is ignored.
     */
    public static void afoutTest(String tmp) {
        new File(chemin(tmp)).delete();
    }

    /**
     * Returns only the first line, "" when the file is missing and null when it is empty.
     */
    public static String fichier2string(String nomfic) {
        FileReader file = null;
        BufferedReader buffer = null;
        String ligne = "";
        if (fichier_inexistant(nomfic)) {
            return "";
        }
        try {
            file = new FileReader(chemin(nomfic));
            buffer = new BufferedReader(file);

            ligne = buffer.readLine();

        }
        catch (IOException e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        } finally {
            try {
                // buffer is null here if FileReader failed to open, in which case the close
                // throws.
                buffer.close();
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ligne;
    }

    /**
     * Passes an empty modification, so lines keep their case.
     */
    public static String[] fichier2texte(String nomfic) {
        return fichier2texteModif(nomfic, "");
    }

    /**
     * Removes every space (tabs stay) and uppercases each line, dropping lines left empty; null
     * when the file is missing, an empty array when nothing is left.
     */
    public static String[] fichier2texteMajSansEspaceSansEntreeVide(String nomfic) {
        FileReader file = null;
        BufferedReader buffer = null;
        List tmp = new List();
        if (fichier_inexistant(nomfic)) {
            return null;
        }
        try {
            file = new FileReader(chemin(nomfic));
            buffer = new BufferedReader(file);
            String ligne;
            while ((ligne = buffer.readLine()) != null) {
                if (!(ligne.replaceAll(" ", "").contentEquals("")))
                {
                    tmp.add(ligne.replaceAll(" ", "").toUpperCase());
                }
            }
            if (tmp.getItems().length == 1 && rien(tmp.getItems()[0])) {
                return null;
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        } finally {
            try {
                buffer.close();
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return tmp.getItems();
    }

    public static String[] fichier2texteMaj(String nomfic) {
        return fichier2texteModif(nomfic, "maj");
    }

    /**
     * Reads all lines, uppercased only when modification is exactly "maj". Returns null for a
     * missing file and for a file holding just one empty line; an empty file gives an empty array.
     */
    public static String[] fichier2texteModif(String nomfic, String modification) {
        FileReader file = null;
        BufferedReader buffer = null;
        List tmp = new List();
        if (fichier_inexistant(nomfic)) {
            return null;
        }
        Boolean maj = (modification.contentEquals("maj"));
        try {
            file = new FileReader(chemin(nomfic));
            buffer = new BufferedReader(file);
            String ligne;
            while ((ligne = buffer.readLine()) != null) {
                if (maj) {
                    tmp.add(ligne.toUpperCase());
                } else {
                    tmp.add(ligne);
                }
            }
            if (tmp.getItems().length == 1 && rien(tmp.getItems()[0])) {
                return null;
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        } finally {
            try {
                buffer.close();
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return tmp.getItems();
    }

    /**
     * Reads the file into text packets of taillePaquet+1 lines each, with tabs and spaces removed
     * and each packet starting with "\n". For a file above 1,000,000 bytes the packet size is
     * recomputed from an estimate of 50 bytes per line: a 10,000,000-byte file gives 200,000
     * lines, then 200000/20000*1000*3/2 = 15,000. Smaller files need a non-null taillePaquet.
     */
    public static String[] fichier2texteModifEnPaquet(String nomfic, String modification, Integer taillePaquet) {
        FileReader file = null;
        BufferedReader buffer = null;
        List tmp = new List();
        Integer j = 0;
        String paquet = "\n";
        if (fichier_inexistant(nomfic)) {
            return null;
        }
        Boolean maj = (modification.contentEquals("maj"));
        long nbligne = new File(chemin(nomfic)).length() / 50;
        if (nbligne > 20000) {
            // The cast binds to nbligne before the divisions, so every step is integer arithmetic
            // and truncates.
            taillePaquet = (int) nbligne / 20000 * 1000 * 3 / 2;
        }
        Integer maxBarre = (int) nbligne;
        out("nbligne=" + nbligne + " taillePaquet=" + taillePaquet + " maxBarre=" + maxBarre);
        // Receives the packet size and the estimated line count before reading starts and again
        // after each packet is stored.
        JJ.jpre().barre(taillePaquet, maxBarre);
        try {
            file = new FileReader(chemin(nomfic));
            buffer = new BufferedReader(file);
            String ligne;
            while ((ligne = buffer.readLine()) != null) {
                if (maj) {
                    paquet += ligne.toUpperCase().replace("\t", "").replace(" ", "") + "\n";
                } else {
                    paquet += ligne.replace("\t", "").replace(" ", "") + "\n";
                }
                // the counter is compared before it is incremented
                if (j++ - taillePaquet >= 0) {
                    tmp.add(paquet);
                    paquet = "\n";
                    j = 0;
                    JJ.jpre().barre(tmp.getItems().length * taillePaquet, maxBarre);
                }
            }
            // The last packet is stored even when it holds no lines and is only "\n".
            tmp.add(paquet);
            if (tmp.getItems().length == 1 && rien(tmp.getItems()[0])) {
                return null;
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        } finally {
            try {
                buffer.close();
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return tmp.getItems();
    }

    /**
     * Decodes the file as the IBM850 code page and returns only its last line; "" for an empty
     * file and null for a missing one.
     */
    public static String fichier2ligneIBM850(String nomfic) {
        BufferedReader buffer = null;
        if (fichier_inexistant(nomfic)) {
            return null;
        }
        try {
            buffer = new BufferedReader(new InputStreamReader(
                    new FileInputStream(chemin(nomfic)), "IBM850"));
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(Phi.class
                    .getName()).log(Level.SEVERE, null, ex);
        } catch (FileNotFoundException ex) {
            Logger.getLogger(Phi.class
                    .getName()).log(Level.SEVERE, null, ex);
        }
        String ligne = "";
        String retour = "";
        try {
            ligne = buffer.readLine();
            while (ligne != null) {
                retour = ligne;
                ligne = buffer.readLine();
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        } finally {
            try {
                buffer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return retour;
    }

    /**
     * Returns the whole file with every line ended by "\n", so CRLF files come back with LF only;
     * null when the file is missing.
     */
    public static String fichier2UntexteString(String nomfic, String modification) {
        FileReader file = null;
        BufferedReader buffer = null;
        String tmp = "";
        if (fichier_inexistant(nomfic)) {
            return null;
        }
        Boolean maj = (modification.contentEquals("maj"));
        try {
            file = new FileReader(chemin(nomfic));
            buffer = new BufferedReader(file);
            String ligne;
            while ((ligne = buffer.readLine()) != null) {
                if (maj) {
                    tmp += ligne.toUpperCase() + "\n";
                } else {
                    tmp += ligne + "\n";
                }
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        } finally {
            try {
                buffer.close();
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return tmp;
    }

    /**
     * Decodes with the default charset and closes the stream through the reader; an empty stream
     * gives "".
     */
    public static String stream2UntexteString(InputStream in) {
        String resultat = "";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(in));
            String line = "";
            while ((line = reader.readLine()) != null) {
                resultat += line + "\n";
            }

        }
        catch (IOException e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return resultat;
    }

    /**
     * Reads byte by byte and writes each byte value 0 to 255 as one char, so multi-byte UTF-8 text
     * comes back split into several characters; line endings are kept as they are.
     */
    public static String fichier2UntexteString(String nomfic) {
        if (fichier_inexistant(nomfic)) {
            return null;
        }
        BufferedInputStream bufin;
        int i;
        StringWriter sw;
        try {
            bufin = new BufferedInputStream(new FileInputStream(chemin(nomfic)));
            sw = new StringWriter();
            while ((i = bufin.read()) != -1) {
                sw.write(i);
            }
            sw.flush();
            sw.close();
            bufin.close();
            return sw.toString();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Gives the same characters as the byte-by-byte overload, since ISO-8859-1 maps each byte to
     * the char of equal value.
     */
    public static String fichier2UntexteStringISO(String nomfic) {
        if (fichier_inexistant(nomfic)) {
            return null;
        }
        InputStreamReader bufin;
        int i;
        StringWriter sw;
        try {
            bufin = new InputStreamReader(new FileInputStream(chemin(nomfic)), "ISO-8859-1");
            sw = new StringWriter();
            while ((i = bufin.read()) != -1) {
                sw.write(i);
            }
            sw.flush();
            sw.close();
            bufin.close();
            return sw.toString();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Opens in append mode and adds texte with no newline; errors on close are ignored.
     */
    public static void ajouterTexteEnFinDeFichier(String nomFichier, String texte) {
        FileWriter file = null;
        try {
            file = new FileWriter(chemin(nomFichier), true);
            file.write(texte);
        }
        catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (file != null) {
                    file.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Clears the list first, so a missing file, or one holding a single empty line, leaves it
     * empty.
     */
    public static void initArrayViaFichier(ArrayList ArrayList, String nomfic) {
        String[] textelu = Phi.fichier2texteModif(nomfic, "");
        ArrayList.clear();
        if (textelu != null) {
            ArrayList.addAll(Arrays.asList(textelu));
        }
    }

    /**
     * Rewrites nomfic keeping only lines whose field col, once split on the regex separateur and
     * stripped of tabs and spaces, is not in the list. A line with col or fewer fields is dropped
     * as well. With ";" and col 1, "a;b c;d" is tested as "bc".
     */
    public static void supprimerLignesDansFichierParc(ArrayList ArrayList, String nomfic, String separateur, Integer col) {
        String[] textelu;
        textelu = Phi.fichier2texte(nomfic);
        ArrayList singleArray = new ArrayList();
        String[] r;
        if (textelu == null) {
            return;
        }
        for (int i = 0; i < textelu.length; i++) {
            r = textelu[i].split(separateur);
            if (r.length > col) {
                if (!(ArrayList.contains(r[col].replace("\t", "").replace(" ", "")))) {
                    singleArray.add(textelu[i]);
                }
            }
        }
        Phi.creer_fichier(nomfic, singleArray.toArray());
    }

    /**
     * Appends to the file, each element cast to String and ended with "\r\n"; a null list appends
     * one empty line.
     */
    public static void creer_fichierViaArray(String chemin, ArrayList tab) {
        FileWriter file = null;
        BufferedWriter buffer = null;
        if (tab == null) {
            tab = new ArrayList();
            tab.add("");
        }
        try {
            file = new FileWriter(chemin(chemin), true);
            buffer = new BufferedWriter(file);
            for (int j = 0; j < tab.size(); j++) {
                buffer.write(((String) tab.get(j)).toString() + "\r\n");
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        } finally {
            try {
                if (buffer != null) {
                    buffer.flush();
                    buffer.close();
                    file.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The FileWriter here has no append flag, so the file is truncated and replaced by the list's
     * lines ended with "\r\n".
     */
    public static void ajouterTexteEnFinDeFichierViaArray(String chemin, ArrayList tab) {
        FileWriter file = null;
        BufferedWriter buffer = null;
        if (tab == null) {
            tab = new ArrayList();
            tab.add("");
        }
        try {
            file = new FileWriter(chemin(chemin));
            buffer = new BufferedWriter(file);
            for (int j = 0; j < tab.size(); j++) {
                buffer.write(((String) tab.get(j)).toString() + "\r\n");
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            System.out.println(e.getMessage());
        } finally {
            try {
                if (buffer != null) {
                    buffer.flush();
                    buffer.close();
                    file.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only asks the file system; for a missing path canWrite gives false.
     */
    public static Boolean peutEcrireCan(String nomFichier) {
        File f = new File(chemin(nomFichier));
        return f.canWrite();
    }

    /**
     * Treats nomFichier as a directory and tests it by creating or truncating canwrite.txt inside
     * it, which is left behind; any IOException means false.
     */
    public static Boolean peutEcrire(String nomFichier) {
        String canwrite = nomFichier + "\\canwrite.txt";
        try {
            FileWriter file = new FileWriter(chemin(canwrite));
            BufferedWriter buffer = new BufferedWriter(file);

            buffer.write("");
            buffer.flush();
            buffer.close();
            file.close();

        }
        catch (IOException e) {
            return false;
        }
        return true;
    }

    public static void explorerRepertoire(String rep) {
        Runtime r;
        // Fixed location of the Windows file explorer executable.
        String pathopenversexplorer = "c:\\windows\\explorer.exe ";

        if (!rep_existe(rep)) {
            msgbox(null, "Désolé, mais ce répertoire n'existe pas : " + rep);
            return;
        }
        r = Runtime.getRuntime();
        try {
            Runtime.getRuntime().exec(pathopenversexplorer);
        } catch (java.io.IOException e) {
           Logger.getLogger(Phi.class
                .getName()).log(Level.SEVERE, null, e);
        }
    }

    /**
     * If the name lookup fails, the name is empty.
     */
    public static String nomOrdi() {
        // The host name is uppercased for the result.
        String nomMachine = "";
        try {
            InetAddress localhost = InetAddress.getLocalHost();
            nomMachine = new String(localhost.getHostName());
        }
        catch (Exception e) {
        }
        return (nomMachine.toUpperCase());
    }

    /**
     * Lists the bindings of a fixed name through the JNDI DNS provider at a fixed server and
     * prints each name and object; a NamingException is printed to standard error.
     */
    public static void scanDomain() {
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY,
                "com.sun.jndi.dns.DnsContextFactory");
        env.put(Context.PROVIDER_URL, "dns://212.27.40.240");
        try {
            InitialContext ictx = new InitialContext(env);
            NamingEnumeration na = ictx.listBindings("CHEZNOUS");
            while (na.hasMore()) {
                Binding nextElement = (Binding) na.next();
                System.out.println("name: " + nextElement.getName());
                System.out.println("object: " + nextElement.getObject());
            }
        } catch (NamingException ex) {
            System.err.println("Exception " + ex);
        }
    }

    public static String lIPBroadcast(String nomMachine) {
        String retour;
        String lip[];
        lip = lIP(nomMachine).split("\\.");
        String mask = monMask();
        retour = lip[0] + "." + lip[1] + "." + calculerBroad3(mask, String2Integer(lip[2])) + "." + calculerBroad4(mask, String2Integer(lip[3]));

        return (retour);
    }

    /**
     * Resolves the name to its textual address; an unknown host returns the loopback value set
     * here.
     */
    public static String lIP(String nomDuPoste) {
        String ipAddress = "127.0.0.1";
        try {
            ipAddress = InetAddress.getByName(nomDuPoste).getHostAddress();
        }
        catch (UnknownHostException e) {
        }
        return (ipAddress);
    }

    /**
     * Scans ipconfig /all output for lines with exactly one colon whose value, spaces removed,
     * starts with "255."; the last such value wins, and "" means none was found or the command
     * failed.
     */
    public static String monMask() {
        String line;
        String mynetmask = "";
        try {
            Process p = Runtime.getRuntime().exec("ipconfig /all");

            BufferedReader input
                    = new BufferedReader(new InputStreamReader(p.getInputStream()));
            while ((line = input.readLine()) != null) {
                String maskreadline[] = line.split(":");
                if (maskreadline.length == 2) {
                    String mask = maskreadline[1].replaceAll(" ", "");
                    if (mask.matches("255\\..*\\..*\\..*")) {
                        mynetmask = mask;
                    }
                }
            }
            input.close();
            p.destroy();
        } catch (IOException e) {
        }
        return (mynetmask);
    }

    public static Integer calculerBroad3(String mask, Integer numero) {
        Integer cible = 1;
        if (mask.contentEquals("255.255.254.0")) {
            cible = 2;
        } else if (mask.contentEquals("255.255.252.0")) {
            cible = 4;
        } else if (mask.contentEquals("255.255.248.0")) {
            cible = 8;
        } else if (mask.contentEquals("255.255.240.0")) {
            cible = 16;
        } else if (mask.contentEquals("255.255.224.0")) {
            cible = 32;
        } else if (mask.contentEquals("255.255.192.0")) {
            cible = 64;
        } else if (mask.contentEquals("255.255.128.0")) {
            cible = 128;
        } else if (mask.contentEquals("255.255.0.0")) {
            cible = 256;
        }
        return (Integer.valueOf(numero - numero % cible).intValue() + cible - 1);
    }

    public static Integer calculerBroad4(String mask, Integer numero) {
        Integer cible = 256;
        if (mask.contentEquals("255.255.255.254")) {
            cible = 2;
        } else if (mask.contentEquals("255.255.255.252")) {
            cible = 4;
        } else if (mask.contentEquals("255.255.255.248")) {
            cible = 8;
        } else if (mask.contentEquals("255.255.255.240")) {
            cible = 16;
        } else if (mask.contentEquals("255.255.255.224")) {
            cible = 32;
        } else if (mask.contentEquals("255.255.255.192")) {
            cible = 64;
        } else if (mask.contentEquals("255.255.255.128")) {
            cible = 128;
        }
        return (Integer.valueOf(numero - numero % cible).intValue() + cible - 1);
    }

    /**
     * Returns only the block size for the third octet, the number of third-octet values the mask
     * spans.
     */
    public static Integer calculerBroad3Max(String mask, Integer numero) {
        Integer cible = 1;
        if (mask.contentEquals("255.255.254.0")) {
            cible = 2;
        } else if (mask.contentEquals("255.255.252.0")) {
            cible = 4;
        } else if (mask.contentEquals("255.255.248.0")) {
            cible = 8;
        } else if (mask.contentEquals("255.255.240.0")) {
            cible = 16;
        } else if (mask.contentEquals("255.255.224.0")) {
            cible = 32;
        } else if (mask.contentEquals("255.255.192.0")) {
            cible = 64;
        } else if (mask.contentEquals("255.255.128.0")) {
            cible = 128;
        } else if (mask.contentEquals("255.255.0.0")) {
            cible = 256;
        }

        return (cible);
    }

    public static String[] calculerToutesPlages(String mask, String ip) {
        String lip[];
        Integer broad3;
        Integer taille;
        lip = ip.split("\\.");

        broad3 = calculerBroad3(mask, String2Integer(lip[2]));
        taille = calculerBroad3Max(mask, String2Integer(lip[2]));
        String tab[] = new String[taille];

        for (int i = 0; i < taille; i++) {
            tab[i] = lip[0] + "." + lip[1] + "." + (broad3 - taille + i + 1);
        }

        return tab;
    }

    /**
     * Today's date as yyyy.MM.dd, the form quelJour, numeroSemaine and the other yyy.MM.dd parsers
     * read.
     */
    public static String aujourdhuiGB() {
        java.util.Date date = new java.util.Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        return sdf.format(date);
    }

    public static String aujourdhui() {
        java.util.Date date = new java.util.Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        return sdf.format(date);
    }

    public static String demain() {
        java.util.Date date = new java.util.Date();
        // Adds exactly 86,400,000 ms, which fits in an int; across a daylight-saving change this
        // can land on the same day or skip one.
        Time time = new Time(date.getTime() + 1000 * 24 * 3600);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        return sdf.format(time);
    }

    /**
     * Minutes since midnight from "HH:mm" or "HH:mm:ss"; text with no colon gives 0 and
     * non-numeric parts throw.
     */
    public static Integer calculerMinuteRep(String heure) {
        String[] rep;
        rep = heure.split(":");
        if (rep.length <= 1) {
            return 0;
        }
        return String2Integer(rep[0]).intValue() * 60 + String2Integer(rep[1]).intValue();
    }

    /**
     * Keeps the first five characters and zeroes the seconds, so the input must be at least five
     * characters, as in "14:37:52" becoming "14:37:00".
     */
    static String truncateToHour(String heure) {
        return heure.substring(0, 5) + ":00";
    }
    

    /**
     * java.sql.Time prints as HH:mm:ss in the local time zone.
     */
    public static String maintenant() {
        java.util.Date date = new java.util.Date();
        Time time = new Time(date.getTime());
        return time.toString();
    }

    /**
     * 1000 * secondes is int arithmetic, so secondes must stay within about ±2,147,483 for the
     * offset to be right.
     */
    static String timeAfterSeconds(Integer secondes) {
        java.util.Date date = new java.util.Date();
        Time time = new Time(date.getTime() + 1000 * secondes);
        return time.toString();
    }

    /**
     * "10:59:30" with 45 gives "11:00:15"; the result wraps past midnight, and anything not made
     * of three colon parts is returned unchanged.
     */
    public static String heureEtXseconde(String heure, Integer secondes) {
        String[] rep;
        rep = heure.split(":");
        if (rep.length != 3) {
            return heure;
        }
        Integer heure1;
        Integer heure2;
        Integer heure3;
        heure1 = String2Integer(rep[0]);
        heure2 = String2Integer(rep[1]);
        heure3 = String2Integer(rep[2]);
        Time time = new Time(heure1, heure2, heure3);
        time = new Time(time.getTime() + 1000 * secondes);
        return time.toString();
    }

    public static Boolean heurePasseXmn(String texte, Integer mnAPasser) {
        String[] rep;
        // Dots count as colons, so "10.15.00" is accepted, but fewer than three parts makes the
        // indexing throw.
        rep = texte.replace(".", ":").split(":");
        Integer heure1;
        Integer heure2;
        Integer heure3;
        heure1 = String2Integer(rep[0]);
        heure2 = String2Integer(rep[1]);
        heure3 = String2Integer(rep[2]);
        rep = maintenant().split(":");
        Integer ecartSecondes;
        Integer heure1unix;
        Integer heure2unix;
        Integer heure3unix;
        heure1unix = String2Integer(rep[0]);
        heure2unix = String2Integer(rep[1]);
        heure3unix = String2Integer(rep[2]);
        // Compares times of day only: "10:15:00" with 30 is true once the clock reaches 10:45:00.
        ecartSecondes = (heure1 * 3600 + heure2 * 60 + heure3) + mnAPasser * 60 - (heure1unix * 3600 + heure2unix * 60 + heure3unix);
        return (ecartSecondes <= 0);
    }

    /**
     * Compares two dd/MM/yyyy dates: an empty date1 or Glo.NOW gives false, and a malformed date1
     * gives true. date2 is not checked and must have three numeric parts.
     */
    public static Boolean date1Avantdate2(String date1, String date2) {
        if (Glo.vide(date1) || rien(date1) || date1.contentEquals(Glo.NOW)) {
            return false;
        }
        String[] rep;
        Integer jour1;
        Integer mois1;
        Integer annee1;
        rep = date1.split("/");
        if (rep.length != 3 || !estUnNombre(rep[0]) || !estUnNombre(rep[1]) || !estUnNombre(rep[2])) {
            return true;
        }

        jour1 = String2Integer(rep[0]);
        mois1 = String2Integer(rep[1]);
        annee1 = String2Integer(rep[2]);
        Integer jour2;
        Integer mois2;
        Integer annee2;

        rep = date2.split("/");
        jour2 = String2Integer(rep[0]);
        mois2 = String2Integer(rep[1]);
        annee2 = String2Integer(rep[2]);

        // The deprecated Date(year, month, day) constructor treats year as an offset from 1900 and
        // month as 0-based, so the months are shifted by one; both years get the same shift.
        java.util.Date date1a = new java.util.Date(annee1, mois1 - 1, jour1);
        java.util.Date date2a = new java.util.Date(annee2, mois2 - 1, jour2);
        return (date1a.before(date2a));
    }

    /**
     * Like date1Avantdate2 for HH:mm:ss values, but equal times also count as true.
     */
    public static Boolean heure1Avantheure2(String heure1, String heure2) {
        if (Glo.vide(heure1) || rien(heure1) || heure1.contentEquals(Glo.NOW)) {
            return false;
        }
        String[] rep;
        Integer heure11;
        Integer heure12;
        Integer heure13;
        rep = heure1.split(":");
        if (rep.length != 3 || !estUnNombre(rep[0]) || !estUnNombre(rep[1]) || !estUnNombre(rep[2])) {
            return true;
        }
        heure11 = String2Integer(rep[0]);
        heure12 = String2Integer(rep[1]);
        heure13 = String2Integer(rep[2]);
        Integer heure21;
        Integer heure22;
        Integer heure23;

        rep = heure2.split(":");
        heure21 = String2Integer(rep[0]);
        heure22 = String2Integer(rep[1]);
        heure23 = String2Integer(rep[2]);

        Time time1 = new Time(heure11, heure12, heure13);
        Time time2 = new Time(heure21, heure22, heure23);
        if (time1.before(time2) || time1.equals(time2)) {
            return true;
        }
        return false;
    }

    /**
     * The selected items are joined as text, so a combo item of "7" gives "7:..." with no zero
     * padding.
     */
    public static String heureChoisie(JComboBox valHeure, JComboBox valMinut) {
        return (valHeure.getSelectedItem() + ":" + valMinut.getSelectedItem() + ":" + "00");
    }

    public static String dateChoisie(JComboBox valJour, JComboBox valMois, JComboBox valAnnee) {
        return (valJour.getSelectedItem() + "/" + valMois.getSelectedItem() + "/" + valAnnee.getSelectedItem());
    }

    /**
     * Sets each combo from a dd/MM/yyyy value; on a non-editable combo an item missing from the
     * list leaves that combo's selection as it was.
     */
    public static void dateChoisie(String defaultValue, JComboBox jComboBoxDayStart, JComboBox jComboBoxMonthStart, JComboBox jComboBoxYearStart) {
        String[] rep;
        rep = defaultValue.split("/");
        if (rep == null || rep.length != 3) {
            return;
        }
        jComboBoxDayStart.setSelectedItem(rep[0]);
        jComboBoxMonthStart.setSelectedItem(rep[1]);
        jComboBoxYearStart.setSelectedItem(rep[2]);
    }

    /**
     * "08.30" or "08:30" gives 510; text with fewer than two parts gives 0.
     */
    public static double heureEnMinute(String heure) {
        String[] rep;
        heure = heure.replace(".", ":");

        rep = heure.split(":");
        if (rep.length < 2) {
            return 0;
        }
        Integer heure1;
        Integer mn;
        heure1 = String2Integer(rep[0]);
        mn = String2Integer(rep[1]);
        return (heure1 * 60 + mn);
    }

    /**
     * Turns a date into a minute count that keeps dates in order, using 365-day years plus a leap
     * day every fourth year. For "2024.03.15": day 15, 0-based month 2 adds 59 days, 365*2024 adds
     * 738,760 and 2024/4 adds 506, so 1440 * 739,340 = 1,064,649,600.
     */
    public static double dateEnMinute(String date) {
        String[] rep;
        Integer jour = 0;
        Integer mois = 0;
        Integer annee = 0;
        rep = date.split("\\.");
        if (rep == null || rep.length != 3) {
            return 0;
        }
        // accepts both dd.MM.yyyy and yyyy.MM.dd
        int jjour = 0;
        int mmois = 1;
        int aannee = 2;
        if (rep[0].length() == 4) {
            jjour = 2;
            aannee = 0;
        }
        jour = String2Integer(rep[jjour]);
        mois = String2Integer(rep[mmois]) - 1;
        annee = String2Integer(rep[aannee]);
        Integer reste4 = nombreDeJoursDepuisCeMois(mois);
        Integer reste1 = annee / 4;
        // January and February of a leap year have not yet reached their own leap day, so that
        // year's extra day is taken back.
        if ((annee % 4 == 0) && (mois < 2)) {
            reste1 -= 1;
        }
        return 1440 * (jour + reste4 + 365 * annee + reste1);

    }

    public static double dateEtheureEnMinute(String date, String heure) {
        return dateEnMinute(date) + heureEnMinute(heure);
    }

    /**
     * Cumulative days before the month after the 0-based month mois, always with a 28-day
     * February: 2 gives 59, 12 gives 365, and 0 or anything unlisted gives 0.
     */
    public static Integer nombreDeJoursDepuisCeMois(Integer mois) {
        Integer retour = 0;
        if (mois == 1) {
            retour = 31;
        } else if (mois == 2) {
            retour = 31 + 28;
        } else if (mois == 3) {
            retour = 31 + 28 + 31;
        } else if (mois == 4) {
            retour = 31 + 28 + 31 + 30;
        } else if (mois == 5) {
            retour = 31 + 28 + 31 + 30 + 31;
        } else if (mois == 6) {
            retour = 31 + 28 + 31 + 30 + 31 + 30;
        } else if (mois == 7) {
            retour = 31 + 28 + 31 + 30 + 31 + 30 + 31;
        } else if (mois == 8) {
            retour = 31 + 28 + 31 + 30 + 31 + 30 + 31 + 31;
        } else if (mois == 9) {
            retour = 31 + 28 + 31 + 30 + 31 + 30 + 31 + 31 + 30;
        } else if (mois == 10) {
            retour = 31 + 28 + 31 + 30 + 31 + 30 + 31 + 31 + 30 + 31;
        } else if (mois == 11) {
            retour = 31 + 28 + 31 + 30 + 31 + 30 + 31 + 31 + 30 + 31 + 30;
        } else if (mois == 12) {
            retour = 31 + 28 + 31 + 30 + 31 + 30 + 31 + 31 + 30 + 31 + 30 + 31;
        }
        return (retour);
    }

    /**
     * 0 and 13 wrap to December and January, so the previous or next month of a 1-based month can
     * be passed directly; February always has 28 days.
     */
    public static Integer combienDeJourDansUnMois(Integer mois) {
        Integer retour;
        if (mois == 0) {
            mois = 12;
        } else if (mois == 13) {
            mois = 1;
        }
        if (mois == 1 || mois == 3 || mois == 5 || mois == 7 || mois == 8 || mois == 10 || mois == 12) {
            retour = 31;
        } else if (mois == 2) {
            retour = 28;
        } else {
            retour = 30;
        }

        return retour;
    }

    /**
     * Parses yyyy.MM.dd text and returns the short weekday name in the default locale; on a parse
     * error it logs and returns "".
     */
    public static String quelJour(String date) {
        java.util.Date date1 = null;
        String Jour = "";
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyy.MM.dd");
        try {
            date1 = sdf1.parse(date);
            SimpleDateFormat sdf2 = new SimpleDateFormat("E");
            Jour = sdf2.format(date1).toString();
        } catch (ParseException ex) {
            Logger.getLogger(Phi.class.getName()).log(Level.SEVERE, null, ex);
        }

        return Jour;
    }

    /**
     * The week number follows the default locale's rules for the first day of the week and of the
     * year; 0 after a parse error.
     */
    public static Integer numeroSemaine(String date) {
        java.util.Date date1 = null;
        Integer semaine = 0;
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyy.MM.dd");
        try {
            date1 = sdf1.parse(date);
            GregorianCalendar greclendar = new GregorianCalendar();
            greclendar.setTime(date1);

            semaine = greclendar.get(Calendar.WEEK_OF_YEAR);
        } catch (ParseException ex) {
            Logger.getLogger(Phi.class.getName()).log(Level.SEVERE, null, ex);
        }

        return semaine;
    }

    public static Integer numeroAnnee() {
        // Keeps only the last digit of the current year, so a year ending in 7 gives 7.
        return Calendar.getInstance().get(Calendar.YEAR) % 10;
    }

    /**
     * Returns 1 to 4 by comparing the date with the 1st of April, July, October and of January
     * next year; the test is <=, so midnight on the 1st still counts as the earlier quarter, and a
     * May date gives 2. A parse error gives 0.
     */
    public static Integer numeroTrimestre(String date) {
        java.util.Date date1 = null;
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyy.MM.dd");
        try {
            date1 = sdf1.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date1);
            int year = cal.get(Calendar.YEAR);
            // first day of the month that starts the next quarter (month 12 rolls over to January)
            int resultat[] = new int[]{3, 6, 9, 12};
            int i = 0;
            do {
                cal.set(year, resultat[i++], 1);
                if (date1.compareTo(cal.getTime()) <= 0) {
                    return i;
                }
            } while (i < 4);
        } catch (ParseException ex) {
            Logger.getLogger(Phi.class.getName()).log(Level.SEVERE, null, ex);
        }
        return 0;
    }

    /**
     * Quarters 3 and 4 map to 2; everything else, including the 0 for a bad date, maps to 1.
     */
    public static Integer numeroSemestre(String date) {
        Integer resultat = numeroTrimestre(date);
        if (resultat == 3 || resultat == 4) {
            resultat = 2;
        } else {
            resultat = 1;
        }
        return resultat;
    }

    /**
     * Takes a quarter number, not a calendar month: 3 or 4 give 2 and any other value gives 1.
     */
    public static Integer numeroSemestre(Integer mois) {
        Integer retour;
        if (mois == 3 || mois == 4) {
            retour = 2;
        } else {
            retour = 1;
        }
        return retour;
    }

    /**
     * Returns the Monday of the date's week as zero-padded yyyy.MM.dd. If parsing fails the
     * calendar still holds the current time, so this week's Monday is returned; the week follows
     * the default locale.
     */
    public static String premierJourSemaine(String date) {
        java.util.Date date1 = null;
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyy.MM.dd");

        try {
            date1 = sdf1.parse(date);
            cal.setTime(date1);
        } catch (ParseException ex) {
            Logger.getLogger(Phi.class.getName()).log(Level.SEVERE, null, ex);
        }
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String jour = cal.get(Calendar.DAY_OF_MONTH) + "";
        String mois = (cal.get(Calendar.MONTH) + 1) + "";
        if (cal.get(Calendar.DAY_OF_MONTH) <= 9) {
            jour = "0" + jour;
        }
        if (cal.get(Calendar.MONTH) + 1 <= 9) {
            mois = "0" + mois;
        }
        return cal.get(Calendar.YEAR) + "." + mois + "." + jour;
    }

    public static String[] creerTabString(int a[]) {
        if (a == null) {
            return null;
        }
        String tab[] = new String[a.length];
        for (int i = 0; i < a.length; i++) {
            tab[i] = String.valueOf(a[i]);
        }
        return tab;
    }

    /**
     * parseInt throws NumberFormatException on any non-integer entry.
     */
    public static int[] creerTabInt(String a[]) {
        if (a == null) {
            return null;
        }
        int tab[] = new int[a.length];
        for (int i = 0; i < a.length; i++) {
            tab[i] = Integer.parseInt(a[i]);
        }
        return tab;
    }

    /**
     * Throws NumberFormatException for empty or non-numeric text and for values outside int range.
     */
    public static Integer String2Integer(String string) {
        return Integer.valueOf(string);
    }

    /**
     * Splits longer digit strings to avoid int overflow: "1234567890" gives 12345678 * 10^2 + 90.
     * Only plain digits work, since signs or separators after the eighth character break the
     * second parse.
     */
    public static double String2Double(String string) {
        double retour;
        if (string.length() > 8) {
            retour = Integer.valueOf(string.substring(0, 8)).intValue() * Math.pow(10, string.length() - 8) + Integer.valueOf(string.substring(8, string.length())).intValue();
        } else {
            retour = String2Integer(string).intValue();
        }
        return retour;
    }

    public static void curseur(String typeCurseur, Component composant) {
        if (composant == null) {
            return;
        }
        // Tests run in this order, so a type containing both "WAIT" and "HAND" gets the wait
        // cursor; unmatched text leaves the cursor as it was.
        if (typeCurseur.contains("WAIT")) {
            composant.setCursor(Cursor.getPredefinedCursor(
                    Cursor.WAIT_CURSOR));
        } else if (typeCurseur.contains("DEFAULT")) {
            composant.setCursor(Cursor.getPredefinedCursor(
                    Cursor.DEFAULT_CURSOR));
        } else if (typeCurseur.contains("HAND")) {
            composant.setCursor(Cursor.getPredefinedCursor(
                    Cursor.HAND_CURSOR));
        }

    }

    public static void descendreAscenseur(JScrollPane scrollPane, Integer val) {
        // invokeLater defers the scroll to the event thread after pending events, so it runs once
        // the content has been laid out.
        SwingUtilities.invokeLater(new ScrollToValueTask(scrollPane, val));
    }

    public static void afficherBarre(JProgressBar progres) {
        // repaint only schedules a paint; afficherBarreImmediately paints at once, which is what
        // shows progress while the event thread is busy, and must be called on that thread.
        progres.repaint(progres.getVisibleRect());
    }

    public static void afficherBarreImmediately(JProgressBar progres) {
        progres.paintImmediately(progres.getVisibleRect());
    }

    public static void descendreAscenseur(JScrollPane scrollPane) {
        SwingUtilities.invokeLater(new ScrollToBottomTask(scrollPane));
    }

    public static void monterAscenseur(JScrollPane scrollPane) {
        SwingUtilities.invokeLater(new ScrollToTopTask(scrollPane));
    }

    public static void ajouterSelectionViaBoutonDroit(JTree jTree) {
        jTree.addMouseListener(new TreeRightClickListener(jTree));
    }

    public static void ajouterSelectionViaBoutonDroit(JTable jTable) {
        jTable.addMouseListener(new TableRightClickListener(jTable));
    }

    public static void ajouterSelectionViaBoutonDroit(JList jList) {
        jList.addMouseListener(new RightClickSelectListener(jList));
    }

    public static void ajouterSelectionViaBoutonDroit(JTextArea jTextArea) {
        jTextArea.addMouseListener(new TextAreaRightClickListener(jTextArea));
    }

    public static void ajouterSelectionViaBoutonDroit(JEditorPane jTextArea) {
        jTextArea.addMouseListener(new TextAreaRightClickListener(jTextArea));
    }

    public static void ajouterSelectionViaBoutonDroit(JTextField jTF) {
        jTF.addMouseListener(new RightClickFocusListener(jTF));
    }

    /**
     * Records edits of the document in a new UndoManager and binds Ctrl+Z and Ctrl+Y in the
     * focused input map; calling it twice on the same area adds a second manager alongside the
     * first.
     */
    public static void initUndo(JTextArea textArea) {
        JTextComponent jtcomp = textArea;
        UndoManager undoManager = new UndoManager();
        jtcomp.getDocument().addUndoableEditListener(new UndoEditRecorder(undoManager));
        jtcomp.getActionMap().put("Annuler", new UndoAction("Annuler", undoManager));
        jtcomp.getInputMap().put(KeyStroke.getKeyStroke("control Z"), "Annuler");
        jtcomp.getActionMap().put("Refaire", new RedoAction("Refaire", undoManager));
        jtcomp.getInputMap().put(KeyStroke.getKeyStroke("control Y"), "Refaire");
    }


    /**
     * Returns a new array one longer with aAjouter last; the input array is not modified and must
     * not be null.
     */
    public static String[] addStringV(String[] ArrayAvecTexte, String aAjouter) {
        Vector tmp = new Vector();
        for (int i = 0; i < ArrayAvecTexte.length; i++) {
            tmp.add(ArrayAvecTexte[i]);
        }
        tmp.add(aAjouter);
        String tmp2[] = new String[tmp.size()];

        for (int i = 0; i < tmp.size(); i++) {
            tmp2[i] = (String) tmp.get(i);
        }
        return tmp2;
    }

    /**
     * Each element must be a String[] with an entry at colonne; returns the first matching row
     * index, or -1.
     */
    public static Integer contient(Vector vtab, Integer colonne, String aTrouver) {
        for (int i = 0; i < vtab.size(); i++) {
            if (((String[]) vtab.get(i))[colonne].contentEquals(aTrouver)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Calls the five-argument form with "dem" and keeps the count and noun: "ces 3 Xs" gives "3
     * Xs" and "ce X" gives "1 X". An unknown language yields " X", whose leading space splits into
     * an empty token, so it also returns "1 X".
     */
    public static String GenGNSP(String langueTraitement, String Type, Boolean genre, Integer nombre) {
        String tmp[] = GenGNSP(langueTraitement, Type, genre, nombre, "dem").split(" ");
        if (tmp.length > 2) {
            return tmp[1] + " " + tmp[2];
        } else if (tmp.length > 1) {
            return "1" + " " + tmp[1];
        } else {
            return nombre + " " + Type;
        }
    }

    /**
     * Puts a demonstrative before the translated noun for fr (or empty), en, it, de and es. A
     * translation of the form "noun,m,plural" overrides genre and supplies the plural form for it,
     * de and es, while fr and en add "s" to the singular. The translation must not be empty, since
     * its first character is read.
     */
    public static String GenGNSP(String langueTraitement, String Type, Boolean genre, Integer nombre, String argument) {
        String tmp[] = Dico.translate(Type, "GenGNSP").split(",");
        // translation format: "noun" or "noun,gender,plural"
        String et = " " + tmp[0];
        if (tmp.length > 2) {
            genre = tmp[1].contentEquals("m");
            et = " " + tmp[2];
        }
        String phrase = " " + tmp[0];
        String et1Char = tmp[0].substring(0, 1);
        if (langueTraitement.contentEquals("fr") || langueTraitement.contentEquals("")) {
            if (argument.contentEquals("dem")) {
                // French "cet" is chosen only for a masculine singular noun starting with a
                // lowercase "o".
                if (nombre == 1 && genre && (et1Char.contentEquals("o"))) {
                    phrase = "cet" + phrase;
                } else if (nombre == 1 && genre) {
                    phrase = "ce" + phrase;
                } else if (nombre == 1 && !genre) {
                    phrase = "cette" + phrase;
                } else {
                    phrase = "ces " + nombre + phrase + "s";
                }
            }
        } else if (langueTraitement.contentEquals("en"))
        {
            if (argument.contentEquals("dem")) {
                if (nombre == 1) {
                    phrase = "this" + phrase;
                } else {
                    phrase = "these " + nombre + phrase + "s";
                }
            }

        } else if (langueTraitement.contentEquals("it"))
        {
            if (argument.contentEquals("dem")) {
                if (nombre == 1 && genre) {
                    phrase = "questo" + phrase;
                } else if (nombre == 1 && !genre) {
                    phrase = "questa" + phrase;
                } else if (nombre > 1 && !genre) {
                    phrase = "queste " + nombre + et;
                } else {
                    phrase = "questi " + nombre + et;
                }
            }

        } else if (langueTraitement.contentEquals("de"))
        {
            if (argument.contentEquals("dem")) {
                if (nombre == 1 && genre) {
                    phrase = "diesen" + phrase;
                } else if (nombre == 1 && !genre) {
                    phrase = "diese" + phrase;
                } else {
                    phrase = "diese " + nombre + et;
                }
            }
        } else if (langueTraitement.contentEquals("es"))
        {
            if (argument.contentEquals("dem")) {
                if (nombre == 1 && genre) {
                    phrase = "este" + phrase;
                } else if (nombre == 1 && !genre) {
                    phrase = "esta" + phrase;
                } else if (nombre > 1 && genre) {
                    phrase = "estos " + nombre + et;
                } else {
                    phrase = "estas " + nombre + et;
                }
            }
        }
        return phrase;
    }

    /**
     * Every element, the last one included, is followed by "\n".
     */
    public static String tab2String(Object t[]) {
        String s = "";
        for (int i = 0; i < t.length; i++) {
            s += t[i] + "\n";
        }
        return s;
    }

    public static String tab2StringLigne(Object t[], String separateur) {
        String s = "";
        for (int i = 0; i < t.length; i++) {
            s += t[i] + separateur;
        }
        return s;
    }

    /**
     * Wraps each element in plus signs, so {"a","b"} gives "+a+b+" and a search for "+a+" matches
     * whole items only.
     */
    public static String tab2StringPlus(Object t[]) {
        String s = "+";
        for (int i = 0; i < t.length; i++) {
            s += t[i] + "+";
        }
        return s;
    }

    /**
     * Keeps t1[0..indice) as given, then t1's remaining items, then each t2 item not already
     * present in that tail or among the t2 items already added. With t1 {"a","b","c"}, t2
     * {"c","d","d"} and indice 1 the result is a, b, c, d. Elements must be Strings.
     */
    public static String[] fusionnerPlus(Object t1[], Object t2[], Integer indice) {
        Integer nombreElement = 0;
        String t[] = new String[t1.length + t2.length - indice];

        String[] tab;
        for (int i = indice; i < t1.length; i++) {
            t[nombreElement++] = (String) t1[i];
        }
        Boolean ajouter = true;
        for (int i = 0; i < t2.length; i++) {
            ajouter = true;
            for (int j = nombreElement; j--> 0; ) {
                if (t2[i].toString().contentEquals(t[j].toString())) {
                    ajouter = false;
                }
            }
            if (ajouter) {
                t[nombreElement++] = (String) t2[i];
            }
        }
        tab = new String[nombreElement + indice];
        for (int i = 0; i < indice; i++) {
            tab[i] = (String) t1[i];
        }
        for (int i = 0; i < nombreElement; i++) {
            tab[i + indice] = t[i];
        }

        return tab;
    }

    public static String[] fusionnerPlus(Object t1[], Object t2[]) {
        return fusionnerPlus(t1, t2, 0);
    }

    /**
     * Only ASCII digits count, so "-5", "3.2" and " 7" are false, as are null and "".
     */
    public static Boolean estUnNombre(String aTester) {
        if (aTester == null) {
            return false;
        }
        if (aTester.contentEquals("")) {
            return false;
        }
        Integer asc;
        for (int i = 0; i < aTester.length(); i++) {
            asc = (int) (aTester.charAt(i));
            if (!(asc >= '0' && asc <= '9')) {
                return false;
            }
        }
        return true;
    }

    public static Boolean rien(String aTester) {
        return (aTester == null || (aTester.contentEquals("")));
    }

    /**
     * Keeps the first two characters of each writable root, such as "C:" from "C:\".
     */
    public static Object[] listerDisques() {
        Vector vtabCorrespondance = new Vector();
        File[] paths;

        paths = File.listRoots();

        for (int i = 0; i < paths.length; i++) {
            if (paths[i].canWrite()) {
                vtabCorrespondance.add(paths[i].getPath().substring(0, 2));
            }
        }
        return vtabCorrespondance.toArray();
    }

    /**
     * index is in [0, 4): values up to 2 give a lowercase letter (about half), [3, 4) an uppercase
     * letter and (2, 3) a digit, about a quarter each.
     */
    public static String chaineRandom(Integer longString) {
        int nbAlpha;
        String chaine = "";
        char caractereAjoute;
        double index;
        for (int i = 0; i < longString; i++) {
            nbAlpha = 4;
            index = Math.random() * nbAlpha;
            if (index <= 2) {
                caractereAjoute = (char) ('a' + Math.random() * 26);
            } else if ((int) index == 3) {
                caractereAjoute = (char) ('A' + Math.random() * 26);
            } else {
                caractereAjoute = (char) ('0' + Math.random() * 10);
            }
            chaine += "" + caractereAjoute;
        }
        return chaine;
    }

    /**
     * index is in [0, 9): below 6 gives lowercase (two thirds), then one ninth each for uppercase,
     * digit and one of the five symbols; none of them is "=", which cGMTde splits on.
     */
    public static String chaineRandomM(Integer longString) {
        Integer nbAlpha;
        String chaine = "";
        char caractereAjoute;
        double index;
        char[] symbole = {'+', '-', '#', '.', '/'};
        for (int i = 0; i < longString; i++) {
            nbAlpha = 9;
            index = Math.random() * nbAlpha;
            if (index < 6) {
                caractereAjoute = (char) ('a' + Math.random() * 26);
            } else if ((int) index == 6) {
                caractereAjoute = (char) ('A' + Math.random() * 26);
            } else if ((int) index == 7) {
                caractereAjoute = (char) ('0' + Math.random() * 10);
            } else {
                caractereAjoute = symbole[(int) (Math.random() * symbole.length)];
            }

            chaine += "" + caractereAjoute;
        }
        return chaine;
    }

    /**
     * Keeps the first character, then after each following character adds, with even odds, one
     * random symbol from arret: "abc" may become "ab+c?". The input must not be empty.
     */
    public static String chaineL2(String chaine) {
        Integer nombre = chaine.length();
        char[] t = chaine.toCharArray();
        String chaine2 = "" + t[0];
        String copyrightAjoute;
        for (int i = 1; i < nombre; i++) {
            copyrightAjoute = arret[(int) (Math.random() * arret.length)];
            if (Math.random() * 2 >= 1) {
                chaine2 += t[i] + copyrightAjoute;
            } else {
                chaine2 += "" + t[i];
            }

        }
        return chaine2;
    }

    /**
     * Removes every arret symbol literally, which undoes chaineL2 provided the original text had
     * none of them.
     */
    public static String chaineL2De(String chaine) {
        String chainejh = chaine;
        for (int i = 0; i < arret.length; i++) {
            chainejh = chainejh.replaceAll(Pattern.quote(arret[i]), "");
        }

        return chainejh;
    }

    public static String nombreRandom(Integer longString) {
        String chaine = "";
        char caractereAjoute;
        for (int i = 0; i < longString; i++) {
            caractereAjoute = (char) ('0' + Math.random() * 10);
            chaine += "" + caractereAjoute;
        }
        return (chaine);
    }

    /**
     * Adds and pads single digits with a zero, so "08" plus 1 gives "09" and "09" plus 1 gives
     * "10".
     */
    public static String ajouterStringetInteger(String string, Integer nombre) {
        Integer tmp1 = String2Integer(string) + nombre;
        if (tmp1 < 10) {
            return ("0" + tmp1.toString());
        }
        return tmp1.toString();
    }

    /**
     * Runtime.exec(String) splits the command on whitespace without shell parsing, so quoting and
     * pipes are not interpreted.
     */
    public static void executerCmdDOS(String commande) {
        try {
            Runtime.getRuntime().exec(
                    commande);

        } catch (IOException ex) {
            Logger.getLogger(Phi.class
                    .getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * The message is not translated; it holds the French and English text in one dialog, each
     * preceded by its own prefix.
     */
    public static void merciDePartagerPour(String lang_debut, String lang_corps, String nomlocalMonLecteur, String monRep) {
        msgbase(null, lang_debut + "Merci de contrôler que le partage suivant a les droits en écriture, pour l'utilisateur " + nomlocalMonLecteur + " :\n"
                + "                                                        " + monRep + "\n"
                + "----------------------------------------------------------------------------------------------\n" + lang_corps + "Thank you for controlling that the following shared directory has write permissions, for user " + nomlocalMonLecteur + " :\n"
                + "                                                        " + monRep);
    }

    /**
     * run is called directly, so the pause happens on the calling thread, and on the event thread
     * it freezes the interface.
     */
    public static void delai(Integer delaiS) {
        Delai delai = new Delai(delaiS);
        delai.run();
    }

    public static void delai(Integer unite, Integer facteur) {
        Delai delai = new Delai(unite, facteur);
        delai.run();
    }

    public static String calculUrl(String r) {
        return (r.replaceFirst("\\\\\\\\", "file://///").replaceAll("\\\\\\\\", "/").replace("\\", "/"));
    }

    public static void desktopOpenExplorerOld(String rep) {
        Desktop desktop = Desktop.getDesktop();
        URI uriTovisit = null;
        try {
            uriTovisit = new URI(calculUrl(rep));
            Phi.out("\nRep=" + rep);
            Phi.out("URI=" + calculUrl(rep));
            try {
                desktop.browse(uriTovisit);
            } catch (IOException ex) {
                Logger.getLogger(Phi.class
                        .getName()).log(Level.SEVERE, null, ex);
            }
        } catch (URISyntaxException w) {
            Logger.getLogger(Phi.class
                    .getName()).log(Level.SEVERE, null, w);
        }
    }

    public static void desktopOpenExplorer(String rep) {
        try {
            // start launches explorer with the path as its own argument and returns without
            // waiting; failures are logged.
            Runtime.getRuntime().exec(new String[]{"cmd", "/C", "start", "/B", "/NORMAL", "explorer", rep});
        } catch (IOException ex) {
            Logger.getLogger(Phi.class
                    .getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Tries the default browser first; if the URI is malformed or browse fails, it starts the
     * first browser executable found at the fixed paths, with the URL quoted.
     */
    public static void desktopOpenHttp(String url) {
        Boolean probleme = false;
        Desktop desktop = Desktop.getDesktop();
        try {
            desktop.browse(new URI(url));
        } catch (URISyntaxException e) {
            probleme = true;
        } catch (IOException ex) {
            probleme = true;
        }
        if (probleme) {
            try {
                String explorers_x86 = "c:\\program files (x86)\\Microsoft\\Edge\\Application\\msedge.exe";
                String explorers = "c:\\program files\\Microsoft\\Edge\\Application\\msedge.exe";
                String iexplore = "c:\\program files\\Internet explorer\\iexplore.exe";
                if (fichier_existe(explorers_x86)) {
                    Runtime.getRuntime().exec(explorers_x86 + " \"" + url + "\"");
                    return;
                }
                if (fichier_existe(explorers)) {
                    Runtime.getRuntime().exec(explorers + " \"" + url + "\"");
                    return;
                }
                Runtime.getRuntime().exec(iexplore + " \"" + url + "\"");
            } catch (IOException ex) {
                Logger.getLogger(Phi.class
                        .getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Opens the file with its default application. On failure it retries through desktopOpenHttp
     * with a path made by collapsing doubled backslashes and adding a leading one, as long as that
     * path is a file.
     */
    public static void desktopOpenFileHtml(String nomFichier) {
        File ficHtml = new File(chemin(nomFichier));
        Boolean probleme = false;
        Desktop desktop = Desktop.getDesktop();
        try {
            desktop.open(ficHtml);
        } catch (IOException ex) {
            probleme = true;
        }
        String tmp = "\\" + nomFichier.replaceAll("\\\\\\\\", "\\\\");
        if (probleme && fichier_existe(tmp)) {
            desktopOpenHttp(tmp);
        }
    }

    /**
     * A stringAction shorter than two characters is returned after one try; otherwise up to ten
     * more tries are made, and if all of them fail the test the last attempt is returned anyway.
     */
    public static String cGMT(Integer taillemsg, String stringAction) {
        String retour = cGMTtmp(taillemsg, stringAction);
        Integer taillestringAction;
        taillestringAction = stringAction.length();
        if (taillestringAction < 2) {
            return retour;
        } else {
            Boolean playLOL = true;
            Integer j;
            // retry until the scrambled text no longer reveals the first character or any pair of the message
            for (int i = 0; i < 10; i++) {
                retour = cGMTtmp(taillemsg, stringAction);
                playLOL = retour.startsWith(stringAction.substring(0, 1)) || retour.startsWith(stringAction) || retour.contains(stringAction);
                for (j = 0; j <= taillestringAction - 2; j++) {
                    if (!playLOL) {
                        playLOL = playLOL || retour.contains(stringAction.substring(j, j + 2));
                    }
                }
                if (!playLOL) {
                    break;
                }
            }

        }
        return retour;
    }

    /**
     * Surrounds stringAction with taillemsg random characters on each side, swaps each position
     * with a random one while d tracks where each original character went, then writes the new
     * position of every original character in order. For "abc" shuffled to "cab" the output is
     * "1+2+0+5=%cab%".
     */
    public static String cGMTtmp(Integer taillemsg, String stringAction) {
        String generix = chaineRandomM(taillemsg);
        String msg = chaineRandomM(taillemsg) + stringAction + generix;
        Integer temp;
        Integer d[] = new Integer[msg.length()];
        for (int i = 0; i < msg.length(); i++) {
            d[i] = i;
        }
        Integer zz = msg.length();
        double caractereAjoute;
        char caractereAjoute1;
        char[] tabphrase = msg.toCharArray();
        // shuffle the characters while tracking where each original position went
        for (int i = 0; i < zz; i++) {
            caractereAjoute = Math.random() * zz;
            caractereAjoute1 = tabphrase[i];
            tabphrase[i] = tabphrase[(int) caractereAjoute];
            tabphrase[(int) caractereAjoute] = caractereAjoute1;
            temp = d[i];
            d[i] = d[(int) caractereAjoute];
            d[(int) caractereAjoute] = temp;
        }
        msg = "";
        for (int i = 0; i < zz; i++) {
            for (int j = 0; j < zz; j++) {
                // d[j] holds the original index of the character now at j, so the j found for i is
                // where original character i ended up.
                if (d[j] == i) {
                    msg += j + "+";
                }
            }

        }
        Integer aggr4 = 5;
        msg = msg + aggr4 + "=%" + new String(tabphrase) + "%";
        return (msg);
    }

    /**
     * Undoes cGMTtmp: text without "+" gives "". Positions are read between the two padding runs,
     * skipping the first and last taillemsg entries and the trailing "5", so "1+2+0+5=%cab%" with
     * 0 gives "abc"; an out-of-range position gives "".
     */
    public static String cGMTde(Integer taillemsg, String stringAction) {
        if (stringAction.replaceAll("\\+", "").contentEquals(stringAction)) {
            return ("");
        }
        String[] tmp = stringAction.split("=");
        String sortit = tmp[1].substring(1, tmp[1].length() - 1);
        String[] prim = tmp[0].split("\\+");
        String retour = "";
        Integer con = prim.length - 1;
        for (Integer i = taillemsg; i < con - taillemsg; i++) {
            if (estUnNombre(prim[i])) {
                if (String2Integer(prim[i]) >= sortit.length()) {
                    return "";
                }
                retour += sortit.charAt(String2Integer(prim[i]));
            }
        }
        return retour;
    }

    /**
     * Writes to the destination the origin's lines that are not lines of the exclusion file,
     * sorted by String order; a missing exclusion file excludes only empty lines, and a missing
     * origin leaves the destination untouched.
     */
    public static void creerFichierExclusion(String nomFichierDestination, String nomFichierOrigine, String nomFichierexclusion) {
        Vector exclure = new Vector();
        String[] exclus = fichier2texte(nomFichierexclusion);
        if (exclus == null) {
            exclus = new String[1];
            exclus[0] = "";
        }
        for (int i = 0; i < exclus.length; i++) {
            exclure.add(exclus[i]);
        }

        Vector tab = new Vector();
        String[] testlu = fichier2texte(nomFichierOrigine);
        if (testlu == null) {
            return;
        }
        for (int i = 0; i < testlu.length; i++) {
            if (!exclure.contains(testlu[i])) {
                tab.add(testlu[i]);
            }
        }
        Collections.sort(tab);
        Phi.creer_fichier(nomFichierDestination, tab.toArray());

    }

    /**
     * Prints subdirectory names from level 2 down to nbsousrep (at most 5), each line showing the
     * whole chain; level 1 names appear only inside those lines, and the same excluded name is
     * skipped at every level.
     */
    public static void modifyRep(String repertoire, String exclureLeRepertoire, Integer nbsousrep) {
        if (!rep_existe(repertoire)) {
            msgbox(null, "Désolé, mais ce répertoire n'existe pas : " + repertoire);
            return;
        }
        String[] reptmp = rep2tabString(repertoire, exclureLeRepertoire);

        for (int i = 0; i < reptmp.length; i++) {
            String[] reptmp2 = rep2tabString(repertoire + "\\" + reptmp[i], exclureLeRepertoire, false);

            for (int j = 0; j < reptmp2.length; j++) {
                out(" 2: " + reptmp[i] + " " + reptmp2[j]);
                if (nbsousrep >= 3) {
                    String[] reptmp3 = rep2tabString(repertoire + "\\" + reptmp[i] + "\\" + reptmp2[j], exclureLeRepertoire);
                    for (int k = 0; k < reptmp3.length; k++) {
                        out("    3: " + reptmp[i] + " " + reptmp2[j] + "  " + reptmp3[k]);
                        if (nbsousrep >= 4) {
                            String[] reptmp4 = rep2tabString(repertoire + "\\" + reptmp[i] + "\\" + reptmp2[j] + "\\" + reptmp3[k], exclureLeRepertoire);
                            for (int l = 0; l < reptmp4.length; l++) {
                                out("        4: " + reptmp[i] + " " + reptmp2[j] + "  " + reptmp3[k] + "  " + reptmp4[l]);
                                if (nbsousrep >= 5) {
                                    String[] reptmp5 = rep2tabString(repertoire + "\\" + reptmp[i] + "\\" + reptmp2[j] + "\\" + reptmp3[k] + "\\" + reptmp4[l], exclureLeRepertoire);
                                    for (int m = 0; m < reptmp5.length; m++) {
                                        out("            5: " + reptmp[i] + " " + reptmp2[j] + "  " + reptmp3[k] + "  " + reptmp4[l] + "  " + reptmp5[m]);
                                    }

                                }
                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * Same walk as modifyRep after creating deplace, and at levels 3 and 4 calls moveFicVide with
     * ".var.txt" to move that directory's blank files into deplace.
     */
    public static void modifyRepAvecFicVide(String repertoire, String exclureLeRepertoire, Integer nbsousrep, String deplace) {

        if (!rep_existe(repertoire)) {
            msgbox(null, "Désolé, mais ce répertoire n'existe pas : " + repertoire);
            return;
        }
        creerRepertoire(deplace);
        String[] reptmp = rep2tabString(repertoire, exclureLeRepertoire);

        for (int i = 0; i < reptmp.length; i++) {
            String[] reptmp2 = rep2tabString(repertoire + "\\" + reptmp[i], exclureLeRepertoire, false);

            for (int j = 0; j < reptmp2.length; j++) {
                out(" 2: " + reptmp[i] + " " + reptmp2[j]);
                if (nbsousrep >= 3) {
                    String[] reptmp3 = rep2tabString(repertoire + "\\" + reptmp[i] + "\\" + reptmp2[j], exclureLeRepertoire);
                    for (int k = 0; k < reptmp3.length; k++) {
                        out("    3: " + reptmp[i] + " " + reptmp2[j] + "  " + reptmp3[k]);
                        Phi.moveFicVide(repertoire + "\\" + reptmp[i] + "\\" + reptmp2[j] + "\\" + reptmp3[k], ".var.txt", deplace);

                        if (nbsousrep >= 4) {
                            String[] reptmp4 = rep2tabString(repertoire + "\\" + reptmp[i] + "\\" + reptmp2[j] + "\\" + reptmp3[k], exclureLeRepertoire);
                            for (int l = 0; l < reptmp4.length; l++) {
                                out("        4: " + reptmp[i] + " " + reptmp2[j] + "  " + reptmp3[k] + "  " + reptmp4[l]);
                                Phi.moveFicVide(repertoire + "\\" + reptmp[i] + "\\" + reptmp2[j] + "\\" + reptmp3[k] + "\\" + reptmp4[l], ".var.txt", deplace);

                                if (nbsousrep >= 5) {
                                    String[] reptmp5 = rep2tabString(repertoire + "\\" + reptmp[i] + "\\" + reptmp2[j] + "\\" + reptmp3[k] + "\\" + reptmp4[l], exclureLeRepertoire);
                                    for (int m = 0; m < reptmp5.length; m++) {
                                        out("            5: " + reptmp[i] + " " + reptmp2[j] + "  " + reptmp3[k] + "  " + reptmp4[l] + "  " + reptmp5[m]);
                                    }

                                }
                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * Opens the file with the default application; a missing file or missing association is
     * logged.
     */
    public static void ouvrirWmv(String nomFichier) {
        File ficWMV = new File(chemin(nomFichier));
        Desktop desktop = Desktop.getDesktop();
        try {
            desktop.open(ficWMV);
        } catch (IOException ex) {
            Logger.getLogger(Phi.class
                    .getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * A malformed URI is logged and nothing opens; otherwise the default browser is asked to show
     * it.
     */
    public static void ouvrirTutoHtml(String chemin) {

        Desktop desktop = Desktop.getDesktop();
        URI uriTovisit = null;
        try {
            uriTovisit = new URI(chemin);
        } catch (URISyntaxException ex) {
            Logger.getLogger(J3JDialogOptions.class
                    .getName()).log(Level.SEVERE, null, ex);
            return;
        }
        try {
            desktop.browse(uriTovisit);
        } catch (IOException e) {
            Logger.getLogger(DesktopApplication1View.class
                    .getName()).log(Level.SEVERE, null, e);
        }
    }

    /**
     * Moves files of repertoire that hold only spaces and newlines into deplace; renommerFichier
     * skips any whose name already exists there. Files are listed through Filtre with
     * exclureLeRepertoire, and a missing directory makes the listing null.
     */
    public static void moveFicVide(String repertoire, String exclureLeRepertoire, String deplace) {
        String[] ficOK = Phi.rep2tabStringFicFiltreFin(repertoire, exclureLeRepertoire);
        for (int k = 0; k < ficOK.length; k++) {
            out("       " + ficOK[k]);
            String fichierOrigine = repertoire + "\\" + ficOK[k];
            // This is the byte-by-byte overload, and tabs or "\r" count as content here.
            if (fichier2UntexteString(fichierOrigine).replaceAll("\n", "").replaceAll(" ", "").contentEquals("")) {
                out("VIDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDD");
                Phi.renommerFichier(fichierOrigine, deplace + "\\" + ficOK[k]);
            }

        }
    }

    /**
     * Starts an editor at a fixed path with str appended unquoted, so a path containing spaces is
     * split into several arguments.
     */
    public static void goLIBO(String str) {
        String off = "C:\\Program Files (x86)\\Notepad++\\notepad++.exe " + str;
        Runtime exec = Runtime.getRuntime();
        try {
            exec.exec(off);
        } catch (IOException ex) {
            Logger.getLogger(DesktopApplication1View.class
                    .getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Lowercases the text, then capitalises the first letter of each word. Three rounds of "  " to
     * " " shrink runs of up to eight spaces to one; empty words are skipped without a space, so a
     * leading space disappears and "hELLO   wORLD" gives "Hello World". Null gives "".
     */
    public static String toutePremiereLettreEnMajsucule(String text) {
        if (text == null) {
            return ("");
        }

        text = text.replaceAll("  ", " ").replaceAll("  ", " ").replaceAll("  ", " ").toLowerCase();
        String[] words = text.split(" ");
        String tab = "";
        if (words == null) {
            return "";
        }
        for (int i = 0; i < words.length; i++) {
            if ((words[i] == null) || (words[i]).length() == 0) {
                continue;
            } else {
                tab += words[i].substring(0, 1).toUpperCase() + words[i].substring(1);
            }
            // The test uses the array position, so a word followed only by empty pieces still gets
            // a trailing space.
            if (i < words.length - 1) {

                tab += " ";
            }
        }
        return tab;
    }

}
