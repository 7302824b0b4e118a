/*
 * On a right-button press over a JList, makes the row under the pointer the only selection, unless
 * that row is already selected, so an existing multi-selection survives.
 */
package desktopapplication1;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;

final class RightClickSelectListener extends MouseAdapter {
    private JList list;
    RightClickSelectListener(JList list) {
        this.list = list;
    }

     @Override
     public void mousePressed(MouseEvent e) {
         if (e.getButton() == MouseEvent.BUTTON3){
              // locationToIndex returns the nearest row, not only a row under the point, and
              // returns -1 only for an empty list.
              Integer idx = list.locationToIndex(e.getPoint());
              if (idx != -1) {
                  if (list.isSelectedIndex(idx)){
                      return;
                  }
                  else{
                      list.clearSelection();
                      list.setSelectedIndex(idx);
                  }
              }
          }
     }//mousePressed
   }//RightClickSelectListener
