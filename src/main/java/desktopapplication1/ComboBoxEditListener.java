/*
 * When an entry is edited in the search combo, sends Ctrl+A and looks the typed text up in tree
 * arb[2]. If a path is found and the keep-action box is ticked, selecting it is queued on the
 * Swing event thread. If the box is not ticked, the tree goes to the path only when the text
 * passes estUneSolutionOK. The comboBoxChanged command does nothing.
 */
package desktopapplication1;

import java.awt.Robot;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

final class ComboBoxEditListener implements java.awt.event.ActionListener {

    private DesktopApplication1View view;

    ComboBoxEditListener(DesktopApplication1View v) {
        this.view = v;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {

        if (evt.getActionCommand().contentEquals("comboBoxEdited")) {
            try {
                // Robot sends a real Ctrl+A press and release to the focused component. If no
                // Robot can be made, the error is logged and the lookup still runs.
                Robot robot = new Robot();
                robot.keyPress(KeyEvent.VK_CONTROL);
                robot.keyPress(KeyEvent.VK_A);
                robot.keyRelease(KeyEvent.VK_CONTROL);
                robot.keyRelease(KeyEvent.VK_A);
            } catch (java.awt.AWTException ex) {
                java.util.logging.Logger.getLogger(
                        J6FrameVisualisation.class.getName()).log(
                                java.util.logging.Level.SEVERE, null, ex);
            }

            javax.swing.tree.TreePath treePath;

            if ((treePath = JJ.pre().arb[2].init(
                    view.searchCombo.getSelectedItem().toString(), 3)) != null) {
                // Returning here skips the direct navigation below, so the queued runnable is the
                // only one that selects the path.
                if (view.keepActionCheckBox.isSelected()) {
                    SwingUtilities.invokeLater(
                            new TreeSelectionRunnable(this, treePath));
                    return;
                }
            }

            if (treePath != null) {
                if (JJ.pre().arb[2].estUneSolutionOK(
                        view.searchCombo.getSelectedItem().toString())) {
                    JJ.pre();
                    Arbre.allerDansArbre(JJ.pre().arb[2].jt, treePath);
                }
            }

        } else if (evt.getActionCommand().contentEquals("comboBoxChanged")) {
        }
    }
}
