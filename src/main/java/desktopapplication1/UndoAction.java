/*
 * Swing action that undoes the latest edit held in a shared UndoManager, and does nothing when
 * there is nothing to undo.
 */
package desktopapplication1;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

final class UndoAction extends AbstractAction {

    private UndoManager undoManager;

    UndoAction(String name, UndoManager undoManager) {
        super(name);
        this.undoManager = undoManager;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        // canUndo covers the usual empty case; the empty catch also absorbs a CannotUndoException,
        // so the action never throws.
        try {
            if (this.undoManager.canUndo()) {
                this.undoManager.undo();
            }
        } catch (CannotUndoException cannotUndoException) {

        }
    }
}
