/*
 * Undoable-edit listener that adds each edit it is notified of to a shared UndoManager, where
 * UndoAction can later undo it.
 */
package desktopapplication1;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoManager;

final class UndoEditRecorder implements UndoableEditListener {

    private UndoManager undoManager;

    UndoEditRecorder(UndoManager undoManager) {
        this.undoManager = undoManager;
    }

    public void undoableEditHappened(UndoableEditEvent undoableEditEvent) {
        // UndoManager either merges the edit into its last one or appends it, dropping the oldest
        // edits once its limit is reached.
        this.undoManager.addEdit(undoableEditEvent.getEdit());
    }
}
