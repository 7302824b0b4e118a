/*
 * Key listener bound to a J4JFrameAffichageFicOut. Its keyTyped handler is empty, so typed keys
 * trigger nothing here.
 */
package desktopapplication1;

/**
 * Key listener for output frame components.
 */
final class OutputFrameKeyListener extends java.awt.event.KeyAdapter {

	private J4JFrameAffichageFicOut frame;

	OutputFrameKeyListener(J4JFrameAffichageFicOut f) {
		this.frame = f;
	}

	@Override
	public void keyTyped(java.awt.event.KeyEvent evt) {
	}
}
