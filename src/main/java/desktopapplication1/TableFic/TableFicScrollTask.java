/*
 * Scrolls the table until the row laLigneChoisie is visible, then selects it; any exception is
 * printed and not thrown.
 */
package desktopapplication1.TableFic;

final class TableFicScrollTask implements Runnable {
    private TableFic fic;

    TableFicScrollTask(TableFic fic) {
        this.fic=fic;
    }

    @Override
    public void run() {
        try {
            fic.jTableFic.scrollRectToVisible(fic.jTableFic.getCellRect(fic.laLigneChoisie, 0, true));
            fic.selectionnerLigne();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
