/*
 * Shows a directory's entries as rows of a Swing JTable and can fill the table on its own thread.
 * Construction stores the settings and builds the Tablo2Dinterne model from one blank row, so that
 * the table creates its columns. It then installs the model and, if sorting is asked for, a
 * TableRowSorter, and finally removes the blank row so the table starts empty. ajouterFichiers
 * walks the names under rep. It adds a row for each key not yet in the clef column and passes keys
 * already present to the overridable fichierExisteDeja. allerLigne then queues a
 * TableFicScrollTask. Every reading and writing method here shares the same tab.rows vector, and
 * laLigneSelec and laLigneChoisie hold the view rows to select and show.
 */
package desktopapplication1.TableFic;

import desktopapplication1.Glo;
import desktopapplication1.J4JFrameAffichageFicOut;
import desktopapplication1.JJ;
import desktopapplication1.Phi;

import java.io.IOException;
import java.util.Comparator;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableRowSorter;

public class TableFic extends Thread {

    /**
     * The model installed in jTableFic; the row methods below read and change its rows vector
     * directly.
     */
    public Tablo2Dinterne tab;
    public String rep = "";//repertoire où se trouve les fichiers "GestionHub", et "log"
    /**
     * Suffix joined to each directory name to build the key "name\name+filtre", e.g. "A" with
     * ".txt" gives "A\A.txt".
     */
    public String filtre;
    public String comment;
    public JTable jTableFic;
    public Boolean avecJTable;
    public String[] entetes;
    /**
     * Passed to cacherColonnes as numero - 1, so 2 makes it test the last character of each header
     * and any other value makes it test the first.
     */
    public Integer numero;
    /**
     * Column that Phi.contient searches when ajouterFichiers checks whether a key is already
     * listed.
     */
    public Integer clef;
    public Integer largeurClef;
    public Boolean stopThread;
    /**
     * View row to select and return to after edits; effacerLigne and selectionnerLigne keep it
     * within the current row range.
     */
    public Integer laLigneSelec;
    /**
     * Row target set by allerLigne just before it queues TableFicScrollTask with this object.
     */
    public Integer laLigneChoisie;
    /**
     * Assigned only when triable is true, so ColonnesTriablesEnNombre needs a triable table.
     */
    public TableRowSorter sorter; //du JTable
    public Boolean triable = true;
    /**
     * Model rows to reselect; the second constructor stores them before the shared setup runs.
     */
    public int[] modelIndexesTabSelec = null;

    public TableFic() {
    }

    public TableFic(String rep,
            String filtre,
            JTable jTableFic,
            String[] entetes,
            Integer numero,
            Integer clef,
            Boolean triable) {
        // Shared setup; modelIndexesTabSelec stays null on this path.
        TableFicSuite(rep, filtre, jTableFic, entetes, numero, clef, triable);
    }

    public TableFic(String rep,
            String filtre,
            JTable jTableFic,
            String[] entetes,
            Integer numero,
            Integer clef,
            Boolean triable,
            int[] modelIndexesTabSelec) {
        this.modelIndexesTabSelec = modelIndexesTabSelec;
        TableFicSuite(rep, filtre, jTableFic, entetes, numero, clef, triable);
    }

    public void TableFicSuite(String rep,
            String filtre,
            JTable jTableFic,
            String[] entetes,
            Integer numero,
            Integer clef,
            Boolean triable) {
        // A backslash is appended, so "C:\x" becomes "C:\x\" and names can be joined as rep +
        // name.
        this.rep = rep + "\\";
        this.filtre = filtre;
        this.jTableFic = jTableFic;
        this.entetes = entetes;
        this.numero = numero;
        this.clef = clef;
        largeurClef = 0;
        comment = "fin";
        stopThread = false;
        laLigneSelec = 0;
        this.triable = triable;
        // Runs last because it reads entetes, numero and triable, which must already be set.
        initialiseJtable();
    }

    public void fichierExisteDeja(String nomFic, Integer i) {
        // a destination des classe filles
    }

    public void initialiseJtable() {
        String[] tem = new String[entetes.length];
        for (int i = 0; i < tem.length; i++) {
            tem[i] = "";
        }
        Vector vec = new Vector();
        // getColumnCount reads the length of row 0, so this row of one empty cell per header is
        // what lets setModel build the columns.
        vec.add(tem); //création d'une ligne juste pour affichage de l'entete.
        tab = new Tablo2Dinterne(this, vec, entetes);
        jTableFic.setModel(tab);
        // The sorter is created while the blank row still gives the model its columns.
        rendreLesColonnesTriables();
        // Removing the blank row leaves the model empty; the column model already created by the
        // JTable is kept, and the table and its sorter are told that the row is gone.
        tab.rows.remove(0);//la ligne n'existe pas, ainsi pas de problème.
        tab.fireTableDataChanged();
        // Column 0 holds the row numbers made by nbl1 and is given a fixed width.
        fixerTailleColonne(0, Glo.tailleColNombre);
        alignerColonne(0, SwingConstants.RIGHT);
        // For example, numero 2 gives 1, which hides every column whose header ends with a space.
        cacherColonnes(numero - 1);
    }

    public void rendreLesColonnesTriables() {
        if (triable == false) {
            return;
        }
        // Auto-creation makes a default sorter; the next two lines replace it with one kept in
        // sorter, so that comparators can be set on it later.
        jTableFic.setAutoCreateRowSorter(true);
        sorter = new TableRowSorter(jTableFic.getModel());
        jTableFic.setRowSorter(sorter);
    }

    public void ColonnesTriablesEnNombre(Integer colNoTriable0) {
        // getColumnCount is 0 while the model has no rows, so this has an effect only once a row
        // exists.
        if (colNoTriable0 >= jTableFic.getModel().getColumnCount()) {
            return; // colonne inexistante
        }
        // Sorts the column by its integer value after spaces are removed, so "9 " comes before "10
        // ".
        sorter.setComparator(colNoTriable0, new StringNombreComparator(this));
    }

    public void creerLigneVisuelle(String lenom) {
        Boolean b = creerLigne(lenom);
        if (b == false) {
            return;
        }
        // Clearing sort keys puts the view back in model order, so derniereLigne is the newly
        // added row; a table that is not triable has no sorter and stays in model order.
        if (jTableFic.getRowSorter() != null) jTableFic.getRowSorter().setSortKeys(null);
        // creerLigne appends at the end of the model, and the view's last row is that row once
        // sort keys are cleared.
        allerLigne(derniereLigne());
    }

    public Integer nombreLignes() {
        return tab.rows.size();
    }

    public Object[] lireLigne(Integer ligne) {
        // Returns the stored array itself, so writing into it changes the model without notifying
        // the table.
        return (Object[]) tab.rows.get(ligne);
    }

    public Object lireCase(Integer ligne, Integer colonne) {
        // Gives null rather than an exception for a row past the end.
        return tab.getValueAt(ligne, colonne);
    }

    public void ajouterLigne(Object[] elements) {
        // No table event is fired; allerLigne, for example, fires fireTableDataChanged afterwards.
        tab.rows.add(elements);
    }

    public void ajouterLigneApresNumero(Object[] elements, int no) {
        // Inserts at model index no and shifts the later rows down by one.
        tab.rows.add(no, elements);
    }

    public Object[] modifierLigne(Integer ligne, Object[][] colonneValeur) {
        // colonneValeur holds {column, value} pairs, e.g. {{1, "a"}} sets column 1 of the model
        // row to "a", with one cell-update event per pair.
        Object[] elements = lireLigne(ligne);
        Integer colonne;
        for (int i = 0; i < colonneValeur.length; i++) {
            colonne = (Integer) colonneValeur[i][0];
            elements[colonne] = colonneValeur[i][1];
            tab.fireTableCellUpdated(ligne, colonne);
        }
        return elements;
    }
    // Retourne le nom du répertoire du fichier d'avancement de la matrice

    public String nomRepAvancement(String repertoire) {
        String[] tab = repertoire.split("\\\\");
        // Keeps the part before the first backslash, e.g. "A\A.txt" gives rep + "A".
        return rep + tab[0];
    }
    // Retourne le nom du fichier d'avancement de la matrice

    public String nomFichierAvancement(String repertoire) {
        String fichier = "";
        // replaceFirst treats its first argument as a regular expression, so the "." matches any
        // character.
        fichier = repertoire.replaceFirst(Glo.GH_MASTER + ".txt", "");
        fichier = rep + "\\" + fichier + Glo.FIC_AVANCEMENT;
        return fichier;
    }

    public Boolean creerLigne(String lenom) {
        // Column 0 gets the 1-based position followed by a space (the third row gets "3 "), and
        // column 1 gets the name.
        String nomValeur = nbl1();//doit être une String
        ajouterLigne(new Object[]{nomValeur, lenom});
        return true;
    }

    public void allerLigne(Integer ligne) {

        laLigneChoisie = ligne;
        // The data-changed event refreshes the table before the scroll task runs later on the
        // event thread.
        tab.fireTableDataChanged();
        SwingUtilities.invokeLater(new TableFicScrollTask(this));
    }

    public void ajouterFichiersViaThread() {
        // Thread.start may be called only once on an instance; a second call throws
        // IllegalThreadStateException.
        this.start();     // va entrer dans le corps du run()
    }

    public void ajouterFichiers() {
        String nomFic;
        Boolean encore = false;
        // The names returned for rep; each one becomes a key candidate in the loop.
        String[] tabFic = Phi.rep2tabStringFicFiltreFin(rep, "");//triables
        Integer derniereLigne = tabFic.length - 1;
        Integer ligne;
        // The loop stops early once the running thread is interrupted, which is what seTuer does.
        for (int i = 0; i < tabFic.length && !Thread.currentThread().isInterrupted(); i++) {
            // Advances the progress bar, i out of derniereLigne, for each entry.
            JJ.jaff().barre(i, derniereLigne, "");
            nomFic = tabFic[i];
            if (nomFic.contentEquals(Glo.REP_LOG)) {
                continue;
            }

            // A negative result means the key is absent, so a new row is created.
            ligne = Phi.contient(tab.rows, clef, nomFic + "\\" + "" + nomFic + filtre);
            if (ligne < 0) {
                Boolean b = creerLigne(nomFic + "\\" + nomFic + filtre);
                if (b) {
                    encore = true;
                } else if (b == false) {
                    // When creerLigne refuses a name, its folder is deleted; rep already ends with
                    // a backslash.
                    supprimerRepertoireKO(rep + nomFic);// attention laisser le 1er slatch
                }
            } else {
                fichierExisteDeja(nomFic + "\\" + nomFic + filtre, ligne);// appele redefinie pour les classes filles
            }

        }
        // Resets the progress bar after the loop.
        JJ.jaff().barre(0, 1, "");
        // Moves to the last row only if at least one row was added.
        if (encore) {
            laLigneSelec = derniereLigne();
            allerLigne(laLigneSelec);
        }
    }

    public void supprimerRepertoireKO(String repertoire) {
        // Runs the Windows shell with the folder as one argument; an IOException is ignored, so a
        // failed delete is silent.
        try {
            Runtime.getRuntime().exec(new String[]{"cmd", "/c", "rmdir", "/s", "/q", repertoire});
        } catch (IOException io) {
        }
    }

    @Override
    public void run() {
        try {
            // Exceptions are printed here, so the thread ends without passing them on.
            ajouterFichiers();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Permet de formatter les noms de lignes, avec la position dans le J4JTable
    public String nbl() {
        // The row count as text, e.g. 4 rows give "4".
        return tab.rows.size() + "";
    }

    public String nbl1() {
        // The number the next row will take, with a trailing space, e.g. 4 rows give "5 ".
        return (tab.rows.size() + 1) + " ";
    }

    public void vider() {
        // Fires no table event.
        tab.rows.removeAllElements();
    }

    public Integer derniereLigne() {
        // Counts view rows; gives -1 when the table is empty.
        return jTableFic.getRowCount() - 1;
    }

    public void effacerDerniereLigne() {

        effacerLigneEtAllerFin(derniereLigne());
    }

    public void effacerLigneEtAllerFin(Integer uneLigne) {
        effacerLigne(uneLigne);
        // Goes to laLigneSelec as effacerLigne adjusted it.
        allerLigne(laLigneSelec);
    }

    public void effacerLigne(Integer uneLigne) {
        // If the row to show or select was the last one before removal, it moves up one so it
        // stays in range afterwards.
        if (derniereLigne().equals(laLigneChoisie)) {
            laLigneChoisie--;
        }
        if (derniereLigne().equals(laLigneSelec)) {
            laLigneSelec--;
        }
        // uneLigne is a model index; no table event is fired.
        tab.rows.removeElementAt(uneLigne);
    }//effacerLigne

    public void selectionnerLigne() { // NE FAIT PAS ALLERLIGNE
        if (laLigneSelec >= jTableFic.getRowCount()) {
            // Clamps to the last row; an empty table gives -1, and then nothing is selected.
            laLigneSelec = jTableFic.getRowCount() - 1;
        }
        if (laLigneSelec >= 0) {
            jTableFic.setRowSelectionInterval(laLigneSelec, laLigneSelec);
        }
    }

    public void selectionnerTout() {
        if (nombreLignes() > 0) {
            // Uses the model row count as the view range.
            jTableFic.setRowSelectionInterval(0, nombreLignes() - 1);
        }
    }

    public void selectionnerTabloDeLigne(int[] modelIndexes) {
        // A null array is ignored, indexes at or past the row count are skipped, and each valid
        // index is added to the current selection.
        if (modelIndexes == null) {
            return;
        }
        if (nombreLignes() > 0) {
            for (int i = 0; i < modelIndexes.length; i++) {
                Phi.out("modelIndexes=" + modelIndexes[i]);

                if (modelIndexes[i] < nombreLignes()) {
                    jTableFic.getSelectionModel().addSelectionInterval(modelIndexes[i], modelIndexes[i]);
                }
            }
        }
    }

    public void deSelectionnerLigne() {
        jTableFic.clearSelection();
    }

    public String[] getPostesViaFicMaster(String nomRep) {
        // Takes the action prefix of nomRep, adds GH_PARCTXT and reads that file under rep.
        String fic = getFicAction(nomRep);
        fic = fic + Glo.GH_PARCTXT;
        return Phi.fichier2texte(rep + fic);
    }

    public String getFicAction(String repertoire) {
        // Names no longer than GH_MASTER.length() - 4 give "".
        if (repertoire.length() <= (Glo.GH_MASTER.length() - 4)) {
            return "";
        }
        String ficAction = "";    //attention laisser le "\\"
        // Drops the last GH_MASTER.length() + 4 characters, e.g. with a six-character GH_MASTER a
        // 20-character string keeps its first 10.
        ficAction = repertoire.substring(0, repertoire.length() - Glo.GH_MASTER.length() - 4);
        return ficAction;
    }

    public String getFinFichier(String chemin) {
        // Glo.SEP_SPLIT is used as a regular expression; the last segment is returned.
        String[] tab = chemin.split(Glo.SEP_SPLIT);
        return tab[tab.length - 1];//le dernier
    }

    public String calculerRepPLouLOG(String lerep) {
        // Names ending in one of these four suffixes are joined straight to rep; other names get
        // one more backslash.
        if ((lerep.endsWith(".bat"))
                || (lerep.endsWith(Glo.GH_MASTER + ".txt"))
                || (lerep.endsWith(Glo.GH_PARCTXT))
                || (lerep.endsWith(Glo.GH_INFOTXT))) {
            return rep + lerep;
        } else {
            return rep + "\\" + lerep;
        }
    }

    public void fixerTailleColonne(Integer cl, Integer lfixeMin) {
        // Equal minimum and maximum fix the width; 0 hides the column.
        jTableFic.getColumnModel().getColumn(cl).setMinWidth(lfixeMin);
        jTableFic.getColumnModel().getColumn(cl).setMaxWidth(lfixeMin);
    }

    public void modifierTailleColonne(Integer cl, Integer lfixe) {
        jTableFic.getColumnModel().getColumn(cl).setPreferredWidth(lfixe);
    }

    public void modifierTailleColonneAvecMax(Integer cl, Integer lfixeMax) {
        jTableFic.getColumnModel().getColumn(cl).setPreferredWidth(lfixeMax);
        jTableFic.getColumnModel().getColumn(cl).setMaxWidth(lfixeMax);
    }

    public void alignerColonne(Integer cl, Integer aligner) {
    }

    public void cacherColonnes(Integer versionCourte) {
        Integer moinsUn = 0;
        for (int i = 0; i < entetes.length; i++) {
            if (versionCourte == 1) {
                moinsUn = entetes[i].length() - 1;
            } else {
                moinsUn = 0;
            }
            // For example, with versionCourte 1 the header "Nom " ends with a space, so its column
            // is hidden.
            if (entetes[i].substring(moinsUn, moinsUn + 1).contentEquals(" ")) {
                fixerTailleColonne(i,
                        0);
            }
        }
    }

    public void seTuer(Boolean attendre) {
        // Only sets the interrupt flag; ajouterFichiers stops at its next file.
        this.interrupt();// --> InterruptedException
        if (attendre) {
            try {
                // Waits for run to finish; an interruption of the calling thread while it waits is
                // logged.
                this.join();
            } catch (InterruptedException ex) {
                Logger.getLogger(J4JFrameAffichageFicOut.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    public Integer getSelectedColonne() {
        // Converts the selected view row to a model row; with no selection, -1 is returned.
        if (jTableFic.getSelectedRow() < 0) return -1;
        // Needs a row sorter on the table to map the view row to a model row.
        return jTableFic.getRowSorter().convertRowIndexToModel(jTableFic.getSelectedRow());
    }

    public Integer getSelectedColonnes(Integer indice) {
        // indice picks one of the selected view rows, which is then mapped to a model row.
        return jTableFic.getRowSorter().convertRowIndexToModel(jTableFic.getSelectedRows()[indice]);
    }

    /**
     * Read-only table model over a Vector of Object[] rows; the column count is the length of the
     * first row, so it is 0 when the vector is empty, and isCellEditable keeps
     * AbstractTableModel's false.
     */
    public static class Tablo2Dinterne extends AbstractTableModel {

        // Variables
        Vector rows;             //  valeurs
        private String[] columnNames;   //  Entetes
        private TableFic tableFic;
        // Constructeurs

        public Tablo2Dinterne(TableFic tableFic, Vector rows, String[] columnNames) {
            super();
            this.tableFic = tableFic;
            this.rows = rows;
            this.columnNames = columnNames;
        }

        //Les Getters getRowCount, getColumnCount, getValueAt

        public int getColumnCount() {
            if (rows.size() == 0) {
                return 0;
            } else {
                return ((Object[]) rows.get(0)).length;
            }
        }

        public Object getValueAt(int row, int column) {
            // Out-of-range rows give null, e.g. row 3 when there are 3 rows.
            if ((rows.size() == 0) || (row >= rows.size())) {
                return null;
            } else {
                return ((Object[]) rows.get(row))[column];
            }//if
        }//getValueAt

        public int getRowCount() {
            return rows.size();
        }

        @Override
        public String getColumnName(int i) {
            return columnNames[i];
        }
    }//class

    /**
     * Numeric ordering for text cells: removes spaces, parses both sides with Phi.String2Integer
     * and compares the two integers.
     */
    public static class StringNombreComparator implements Comparator {

        private TableFic tblFic;

        public StringNombreComparator(TableFic tableFic) {
            tblFic = tableFic;
        }

        public int compare(String c1, String c2) {
            // Il faut enlever les caracteres variables "vide"
            c1 = c1.replaceAll(" ", ""); // c1 prend ce nouvelles valeurs
            c2 = c2.replaceAll(" ", ""); // idem
            // puis les transformer en entier
            Integer i1 = Phi.String2Integer(c1);
            Integer i2 = Phi.String2Integer(c2);
            return i1.compareTo(i2);
        }

        public int compare(Object o1, Object o2) {
            // The row sorter calls this untyped form, and each cell must be a String.
            return compare((String) o1, (String) o2);
        }
    }

    /**
     * Table model whose getters all throw; only the constructor, which sets dansLaLimite, does any work.
     */
    public static class TesteTablo extends AbstractTableModel {

        private String fichier = "";
        private String limite = "";
        private Boolean dansLaLimite = true;
        private TableFic tableFic;

        public int getRowCount() {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        public int getColumnCount() {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        public TesteTablo(TableFic tableFic, String fic, String limite) {
            this.tableFic = tableFic;
            this.fichier = fic;
            this.limite = limite;
            String[] tab = Phi.fichier2texte(fichier);
            // A missing or empty file leaves dansLaLimite true.
            if ((tab == null) || (tab.length == 0)) {
                return;
            }

            // Compte les lignes différentes de la première et compare à la limite
            String premiere = tab[0];
            // The first line counts as one, and each later line that differs from it adds one,
            // e.g. A,A,B gives 2.
            Integer nbLignes = 1;
            for (int i = 1; i < tab.length; i++) {
                if (!premiere.contentEquals(tab[i])) {
                    nbLignes++;
                }
            }
            // dansLaLimite is true when that count is within the limit, e.g. limit "3" with lines A,B,A,B
            // gives true.
            dansLaLimite = nbLignes <= Phi.String2Integer(limite);
        }// TesteTablo

    }
}
