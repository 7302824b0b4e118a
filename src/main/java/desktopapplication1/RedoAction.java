/*
 * Swing action that redoes the last undone edit of the given UndoManager, and does nothing when
 * there is nothing to redo.
 */
package desktopapplication1;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.UndoManager;

    final class RedoAction extends AbstractAction {

        private UndoManager undoManager;

        RedoAction(String name, UndoManager m) {
            super(name);
            undoManager = m;
        }

        public void actionPerformed(ActionEvent e) {
            try {
                // canRedo guards the call, and a CannotRedoException that still escapes is
                // swallowed, so the action never throws it.
                if (undoManager.canRedo()) {
                    undoManager.redo();
                }
            } catch (CannotRedoException sc) {
                // Should not happen 
            }
        }
    }
