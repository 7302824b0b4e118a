/*
 * Wraps one JList and edits its contents by building a whole new array and calling setListData,
 * which also clears the selection. Several methods read the contents by first selecting every row
 * and then reading the selected values, so they change the user's selection as a side effect, and
 * toutesValeurs leaves every row selected. The methods ending in 2 read the list model directly
 * instead and leave the selection alone until they replace the data.
 */
package desktopapplication1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JList;

public class Liste {

    public JList jl;

    Liste() {
    }

    /**
     * Every method works through jl, so an object built with the no-argument constructor needs jl
     * assigned before any method is called.
     */
    Liste(JList joNext1) {
        jl = joNext1;
    }

    /**
     * A null array shows an empty list instead of failing.
     */
    public void init(String[] array) {
        if (array != null) {
            jl.setListData(array);
        } else {
            jl.setListData(new String[0]);
        }
    }

    public void effacerTout() {
        jl.setListData(new String[0]);
    }

    /**
     * Removes all selected rows, then selects the row that moved into the place of the last
     * removed block. Example: rows a b c d e with 1 and 3 selected give lastIndexRange 3 - 2 + 1 =
     * 2 and leave a c e, so e is selected; removing only c from a b c gives 2, which equals the
     * new length 2 and is lowered to 1, selecting b.
     */
    public void effacerSelection() {
        if (pasDeSelection()) {
            return;
        }
        int[] selectedIndices;
        selectedIndices = jl.getSelectedIndices();

        Integer lastIndexRange = 0;
        if (selectedIndices != null && selectedIndices.length != 0) {
            lastIndexRange = selectedIndices[selectedIndices.length - 1] - selectedIndices.length + 1;

        }
        toutSelectionner();
        String selectAll[] = valeurSelec();
        Integer nbElemFinal = selectAll.length - selectedIndices.length;
        // When every row was selected the list is simply emptied and nothing is selected.
        if (nbElemFinal == 0) {
            effacerTout();
            return;
        }
        String remplacement[] = new String[nbElemFinal];
        int indexIndex = 0;
        int decalage = 0;
        // getSelectedIndices is in ascending order, so indexIndex walks the selected positions in
        // step with i; once it reaches the last selected index it stays there, and since i has
        // passed that index no later row matches. decalage counts the rows skipped so far, which
        // closes the gaps in remplacement.
        for (int i = 0; i < selectAll.length; i++) {
            if (i != selectedIndices[indexIndex]) {
                remplacement[i - decalage] = selectAll[i];
                continue;
            }
            if (indexIndex + 1 < selectedIndices.length) {
                indexIndex++;
            }
            decalage++;
        }
        jl.setListData(remplacement);
        if (lastIndexRange.intValue() == remplacement.length) {
            lastIndexRange--;
        }
        jl.setSelectedIndex(lastIndexRange.intValue());
    }

    /**
     * Appends nouvel after the current rows; on an empty list nothing can be selected, so
     * valeurSelec gives null and only the new values are shown.
     */
    public void addValeur(String nouvel[]) {
        if (nouvel == null) {
            return;
        }
        toutSelectionner();
        String selectAll[] = valeurSelec();
        Integer nbElemFinal = 0;
        if (selectAll != null) {
            nbElemFinal = selectAll.length;
        }
        String remplacement[] = new String[nbElemFinal + nouvel.length];
        for (int i = 0; i < nbElemFinal; i++) {
            remplacement[i] = selectAll[i];
        }

        for (int i = 0; i < nouvel.length; i++) {
            remplacement[nbElemFinal + i] = nouvel[i];
        }
        jl.setListData(remplacement);
    }

    /**
     * Returns null, not an empty array, when no row is selected, which includes an empty list;
     * each value is turned into text with toString.
     */
    public String[] valeurSelec() {
        Object elemSelect[];
        elemSelect = jl.getSelectedValues();
        if (elemSelect.length == 0) {
            return null;
        }
        String elemSelectInString[] = new String[elemSelect.length];
        for (int i = 0; i < elemSelect.length; i++) {
            elemSelectInString[i] = elemSelect[i].toString();
        }
        return elemSelectInString;
    }

    public String[] valeurSelec(String valDefaut) {
        String valeurSelect[];
        if ((valeurSelect = valeurSelec()) != null) {
            return valeurSelect;
        }
        return new String[]{valDefaut};
    }

    /**
     * Also returns null for an empty list, unlike toutesValeurs2, which returns an empty array.
     */
    public String[] toutesValeurs() {
        toutSelectionner();
        return valeurSelec();
    }

    public void toutSelectionner() {
        jl.setSelectionInterval(0, jl.getModel().getSize() - 1);
    }

    public void selectionner(int nbElems[]) {
        if (nbElems == null) {
            return;
        }
        jl.setSelectedIndices(nbElems);
    }

    public Boolean pasDeSelection() {
        // The minimum selected index is -1 exactly when nothing is selected.
        return jl.getMinSelectionIndex() == -1;
    }

    public void selectionner(String nbElems[]) {
        if (nbElems == null) {
            return;
        }
        jl.setSelectedIndices(Phi.creerTabInt(nbElems));
        jl.ensureIndexIsVisible(jl.getSelectedIndex());
    }

    /**
     * Removes only the first selected row, even when several are selected, and keeps all other
     * rows in order.
     */
    public void effacerSelection2() {
        int selectedIndex[];
        if ((selectedIndex = jl.getSelectedIndices()).length == 0) {
            return;
        }
        Vector copie = new Vector();
        for (int i = 0; i < jl.getModel().getSize(); i++) {
            if (i == selectedIndex[0]) {
                continue;
            }
            copie.add(jl.getModel().getElementAt(i));
        }
        jl.setListData(copie.toArray());
    }

    public void addValeur2(String ajout[]) {
        Vector copie = new Vector();
        for (int i = 0; i < jl.getModel().getSize(); i++) {
            copie.add(jl.getModel().getElementAt(i));
        }

        for (int i = 0; i < ajout.length; i++) {
            copie.add(ajout[i]);
        }
        jl.setListData(copie.toArray());
    }

    public String[] toutesValeurs2() {
        String nouveauValeur[] = new String[jl.getModel().getSize()];
        for (int i = 0; i < jl.getModel().getSize(); i++) {
            // Each element is cast to String, so the model must hold only strings.
            nouveauValeur[i] = (String) jl.getModel().getElementAt(i);
        }
        return nouveauValeur;
    }

    /**
     * Sorts the rows and drops repeats, which after sorting sit side by side: b a b becomes a b b,
     * then a b. Collections.sort needs rows of mutually comparable types.
     */
    public void trier() {
        Vector copie = new Vector();
        for (int i = 0; i < jl.getModel().getSize(); i++) {
            copie.add(jl.getModel().getElementAt(i));
        }

        Collections.sort(copie);
        Vector copie2 = new Vector();
        if (copie.size() > 0) {
            copie2.add(copie.get(0));
        }
        if (copie.size() >= 2) {
            for (int i = 0; i < copie.size() - 1; i++) {
                if (copie.get(i).equals(copie.get(i + 1))) {
                    continue;
                }
                copie2.add(copie.get(i + 1));
            }

        }
        jl.setListData(copie2.toArray());
    }

    public Boolean valeurExisteDeja(String nouveau) {
        for (int i = 0; i < jl.getModel().getSize(); i++) {
            // The match ignores case but is exact, so "pc1" finds "PC1"; valeurContientDeja below
            // matches any row that merely contains the text.
            if (((String) jl.getModel().getElementAt(i)).toUpperCase().contentEquals(nouveau.toUpperCase())) {
                return true;
            }
        }
        return false;
    }

    public Boolean valeurContientDeja(String nouveau) {
        for (int i = 0; i < jl.getModel().getSize(); i++) {
            if (((String) jl.getModel().getElementAt(i)).toUpperCase().contains(nouveau.toUpperCase())) {
                return true;
            }
        }
        return false;
    }

    public Integer nbrElements() {
        return jl.getModel().getSize();
    }

    /**
     * Selects every row whose text equals one of the names, ignoring case, and a name matching
     * several rows selects all of them. The indices are kept as decimal strings for
     * Phi.creerTabInt, the same route selectionner(String[]) takes, and the view then scrolls to
     * the lowest selected row.
     */
    public void selectionnerValeur(String nbElems[]) {
        if (nbElems == null) {
            return;
        }
        ArrayList tabNbElems = new ArrayList();
        for (int j = 0; j < nbElems.length; j++) {
            for (int i = 0; i < jl.getModel().getSize(); i++) {
                if (((String) jl.getModel().getElementAt(i)).toUpperCase().contentEquals(nbElems[j].toUpperCase())) {
                    tabNbElems.add("" + i);
                }
            }
        }

        String[] elems = new String[tabNbElems.size()];
        for (int i = 0; i < tabNbElems.size(); i++) {
            elems[i] = (String) tabNbElems.get(i);
        }
        jl.setSelectedIndices(Phi.creerTabInt(elems));

        jl.ensureIndexIsVisible(jl.getSelectedIndex());
    }
}
