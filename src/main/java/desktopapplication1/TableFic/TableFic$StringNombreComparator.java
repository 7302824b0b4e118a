package desktopapplication1.TableFic;

import desktopapplication1.Phi;

import java.util.Comparator;

/**
 * Sorts columns that hold numbers stored as strings, such as "10 ", by numeric value instead of
 * text order.
 */
public class TableFic$StringNombreComparator implements Comparator {

    private TableFic tblFic;

    public TableFic$StringNombreComparator(TableFic tableFic) {
        tblFic = tableFic;
    }

    public int compare(String c1, String c2) {
        // Il faut enlever les caracteres variables "vide"
        c1 = c1.replaceAll(" ", ""); // c1 prend ce nouvelles valeurs
        c2 = c2.replaceAll(" ", ""); // idem
        // puis les transformer en entier
        Integer i1 = Phi.String2Integer(c1);
        Integer i2 = Phi.String2Integer(c2);
        // Both values must convert to an Integer, or compareTo throws.
        return new Integer(i1.compareTo(i2));
    }

    public int compare(Object o1, Object o2) {
        return compare((String) o1, (String) o2);
    }
}
