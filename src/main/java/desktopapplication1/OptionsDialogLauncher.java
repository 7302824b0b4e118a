/*
 * Runs the application's preparer, passes a new J6FrameVisualisation to JJ.vis().absorber, then
 * shows the options dialog owned by a new JFrame with a WindowExitAdapter attached.
 */
package desktopapplication1;

final class OptionsDialogLauncher implements Runnable {
	public void run() {
		DesktopApplication1.preparer();
		JJ.vis().absorber(new J6FrameVisualisation(), false, true);
		J3JDialogOptions dialog = new J3JDialogOptions(new javax.swing.JFrame(), true);
		dialog.addWindowListener(new WindowExitAdapter(this));
		dialog.setVisible(true);
	}
}
