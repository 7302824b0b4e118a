/*
 * List model with one fixed item, "jList2", so getSize returns 1.
 */
package desktopapplication1;

import javax.swing.AbstractListModel;

// jList2
    final class Jlist2ListModel extends AbstractListModel {
        private String[] items = {"jList2"};

        private DesktopApplication1View view;

        Jlist2ListModel(DesktopApplication1View view) {
            this.view = view;
        }

        public int getSize() {
            return items.length;
        }

        /**
         * Only index 0 is valid. Any other index throws.
         */
        public Object getElementAt(int i) {
            return items[i];
        }
    }
