/*
 * List model with one fixed item, "jList3", so getSize returns 1.
 */
package desktopapplication1;

import javax.swing.AbstractListModel;

// jList3
    final class Jlist3ListModel extends AbstractListModel {
        private String[] items = {"jList3"};

        private DesktopApplication1View view;

        Jlist3ListModel(DesktopApplication1View view) {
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
