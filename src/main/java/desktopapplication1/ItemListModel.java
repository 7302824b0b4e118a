/*
 * List model serving five fixed strings, Item 1 through Item 5, to a Swing list; its size never
 * changes, so it fires no change events.
 */
package desktopapplication1;

import javax.swing.AbstractListModel;

final class ItemListModel extends AbstractListModel {

        private String[] items = {"Item 1", "Item 2", "Item 3", "Item 4", "Item 5"}; 
        private J5JFrameScriptsDistrib owner;


        ItemListModel(J5JFrameScriptsDistrib owner) {
            super();
            this.owner = owner;   
        }

        public int getSize() {
            return items.length;
        }

        /**
         * An index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
         */
        public Object getElementAt(int i) {
            return items [i];
        }
    }
