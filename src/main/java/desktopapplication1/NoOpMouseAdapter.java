/*
 * Mouse adapter holding a J2DialogQuand; its click handler does nothing, so reported clicks have
 * no effect.
 */
package desktopapplication1;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class NoOpMouseAdapter extends MouseAdapter {

	private J2DialogQuand dialog;

	NoOpMouseAdapter(J2DialogQuand J2) {
		this.dialog = J2;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}
}
