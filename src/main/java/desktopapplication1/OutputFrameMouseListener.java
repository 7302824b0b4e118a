/*
 * Mouse listener bound to a J4JFrameAffichageFicOut. Its mouseClicked handler is empty, so clicks
 * received here trigger nothing.
 */
package desktopapplication1;

/**
 * Mouse listener for output frame components.
 */
final class OutputFrameMouseListener extends java.awt.event.MouseAdapter {

	private J4JFrameAffichageFicOut frame;

	OutputFrameMouseListener(J4JFrameAffichageFicOut f) {
		this.frame = f;
	}

	@Override
	public void mouseClicked(java.awt.event.MouseEvent evt) {
	}
}
