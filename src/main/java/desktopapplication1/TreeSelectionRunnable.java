/*
 * Selects, expands and scrolls to a tree path in tree arb[2] of JJ.pre(). When the selected path
 * then has four backslash-separated parts, it also runs toutSelectionnerjList2etAjouter.
 */
package desktopapplication1;

import javax.swing.tree.TreePath;

    final class TreeSelectionRunnable implements Runnable {

        private ComboBoxEditListener cb;
        private TreePath tp;

        TreeSelectionRunnable(ComboBoxEditListener listener, TreePath p) {
            cb = listener;
            tp = p;
        }

        public void run() {
            String str = null;
            Integer nb;
            JJ.pre().arb[2].jt.setSelectionPath(tp);
            JJ.pre().arb[2].jt.expandPath(tp);
            JJ.pre().arb[2].jt.scrollPathToVisible(tp);

            str = JJ.pre().arb[2].cheminArbreSelec();
            if ((str == null) || str.contentEquals("")) {
                return;
            }
            // E.g. a\b\c\d splits into 4 parts and triggers the call. A trailing backslash adds no
            // extra part.
            nb = str.split("\\\\").length;
            if (nb == 4) {
                JJ.jpre().toutSelectionnerjList2etAjouter();
            }
        }
    }
