/*
 * Handles selection changes in tree arb[2]. It rejects a selected path that contains spaces or
 * accented characters. It then finishes any pending auto-complete and brings the action-type combo
 * in line with the action type remembered for that path. Last, it refreshes the action list and
 * shows the read-me unless auto-complete returned true.
 */
package desktopapplication1;

/**
 * Tree selection listener for the tree arb[2].
 */
final class ArbreSelectionListener implements javax.swing.event.TreeSelectionListener {

    private DesktopApplication1View view;

    ArbreSelectionListener(DesktopApplication1View v) {
        this.view = v;
    }

    @Override
    public void valueChanged(javax.swing.event.TreeSelectionEvent evt) {

        Boolean retour = Boolean.valueOf(false);
        String str;

        // A path name with a space or an accented character clears list[2], warns the user and
        // stops before any other step runs.
        if ((str = JJ.pre().arb[2].cheminArbre()) != null) {
            if (str.contains(" ") || Glo.caracteresPourNomFichierKOAccent(str)) {
                JJ.pre().list[2].effacerTout();
                JJ.jpre().msgbox(
                        "Merci de ne pas créer de répertoires contenant des espaces ou des caractères accentués : \n    ...\\"
                                + str);
                return;
            }
        }

        // si vrai, on ne lit pas le fichier lisez-moi
        retour = JJ.pre().arb[2].finirAutoComplete();

        if (!(view.keepActionCheckBox.isSelected())) {
            Integer typeAction = Glo.memoriserTypeAction(
                    JJ.user.rep(),
                    str,
                    Integer.valueOf(view.actionTypeCombo.getSelectedIndex()),
                    Boolean.valueOf(true));
            // The combo index changes only when the remembered type differs from the current one.
            // Otherwise the action list is refreshed directly.
            if (typeAction != view.actionTypeCombo.getSelectedIndex()) {
                view.actionTypeCombo.setSelectedIndex(typeAction);
            } else {
                view.miseAjourListAction();
            }
        } else {
            view.miseAjourListAction();
        }

        // The read-me is skipped when finirAutoComplete returned true.
        if (!(retour)) {
            view.afficherLisezMoi();
        }
    }
}
