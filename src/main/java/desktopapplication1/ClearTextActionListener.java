/*
 * Each time the action fires, empties the champTexte text of the DesktopApplication1View it was
 * given.
 */
package desktopapplication1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearTextActionListener implements ActionListener {

	private DesktopApplication1View view;

	ClearTextActionListener(DesktopApplication1View view) {
		this.view = view;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		view.champTexte.setText("");
	}
}
