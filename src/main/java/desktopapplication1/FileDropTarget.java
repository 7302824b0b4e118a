/*
 * Takes a dropped string and finds the node of the view's file tree closest to the drop point.
 * That node's path becomes a backslash-separated folder, and the string is appended as a new line
 * to the file Glo.parcAllouPasAll returns for that folder. It then re-sorts the view's list for
 * that file and may run the view's cut action.
 */
package desktopapplication1;

/**
 * DropTarget that appends the dropped text to the file of the tree node
 * under the drop point.
 */
final class FileDropTarget extends java.awt.dnd.DropTarget {

    private DesktopApplication1View view;

    FileDropTarget(DesktopApplication1View v) {
        super();
        this.view = v;
    }

    @Override
    public void drop(java.awt.dnd.DropTargetDropEvent event) {

        String retour;
        javax.swing.tree.TreePath treePath;
        String export;
        boolean fait = false;

        try {
            // The drop is accepted before its text is read, and the source is told at the end
            // whether the text was saved.
            event.acceptDrop(java.awt.dnd.DnDConstants.ACTION_COPY);
            String filename = (String) event.getTransferable()
                    .getTransferData(java.awt.datatransfer.DataFlavor.stringFlavor);
            java.awt.Point point = event.getLocation();

            if ((treePath = view.fileTree.getClosestPathForLocation(point.x, point.y)) == null)
                return;

            // Example: a TreePath shown as "[A, B, C]" loses its brackets to "A, B, C", then
            // becomes "A\B\C".
            String rep = treePath.toString()
                    .substring(1, treePath.toString().length() - 1)
                    .replaceAll(", ", "\\\\");

            if (!Phi.rep_existe(Glo.DATA_TREE + "\\" + rep)) {
                view.msgbox("Désolé, mais ce répertoire n'existe plus : \n" + rep);
                return;
            }

            export = Glo.parcAllouPasAll(rep);
            if ((retour = Phi.fichier2UntexteString(export)) != null) {
                // A CRLF goes before the text only when the file has content not ending in "\n".
                // An empty or unreadable file gets the text as it is.
                if (!((retour.endsWith("\n"))) && !((retour.contentEquals("")))) {
                    filename = "\r\n" + filename;
                }
            }
            Phi.ajouterTexteEnFinDeFichier(export, filename);
            fait = true;

            view.trierjList1(export);

            String s = JJ.pre().arb[1].cheminArbreSelec();
            // && binds tighter than ||. Cut runs when the cut button is enabled, or when rep ends
            // with ALLSCAN+REPKO and the arb[1] path lacks NOM_REP_AD.
            if (view.cutButton.isEnabled() || rep.endsWith("\\" +
                    Glo.ALLSCAN + Glo.REPKO) &&
                    !(s.contains(Glo.NOM_REP_AD))) {
                view.couperjList1();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        } finally {
            // Reports success only once the text has been appended. The early returns and any
            // exception report false.
            event.dropComplete(fait);
        }
    }
}
