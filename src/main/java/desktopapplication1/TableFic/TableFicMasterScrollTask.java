/*
 * Scrolls the master table so the row laLigneChoisie is visible and selects it; when check box
 * jch[1] is selected, it also passes the table to lanceTableFicPostePLUouPLR.
 */
package desktopapplication1.TableFic;

import desktopapplication1.JJ;

final class TableFicMasterScrollTask implements Runnable {
    private TableFicMaster master;

    TableFicMasterScrollTask(TableFicMaster master) {
        this.master = master;
    }

    @Override
    public void run() {
        // Any exception is printed and not passed on.
        try {
            master.jTableFic.scrollRectToVisible(master.jTableFic.getCellRect(master.laLigneChoisie, 0, true));
            master.selectionnerLigne();
            if (JJ.aff().jch[1].isSelected())
            {
                JJ.jaff().lanceTableFicPostePLUouPLR(master.jTableFic);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
