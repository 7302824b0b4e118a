/*
 * Supplies a fixed list of five dd/MM/yyyy date strings to a JList.
 */
package desktopapplication1;

import javax.swing.AbstractListModel;

    final class HolidayListModel extends AbstractListModel {

        private String[] dates
                = {"01/01/2012", "01/05/2012", "14/07/2012",
            "15/08/2012", "25/12/2012"};
        private J3JDialogOptions options;

        HolidayListModel(J3JDialogOptions d) {
            options = d;
        }

        public int getSize() {
            return dates.length;
        }

        /**
         * i must be from 0 to 4, or the array index throws.
         */
        public Object getElementAt(int i) {
            return dates[i];
        }

    }
