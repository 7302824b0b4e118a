/*
 * getBorderInsets hands back the same Insets object on every call. A caller that edits it alters
 * the border everywhere it is used.
 */
package desktopapplication1;

/**
 * TitledBorder with fixed insets (5, 7, 7, 6).
 */
final class SpacedTitledBorder extends javax.swing.border.TitledBorder {
	private java.awt.Insets insets = new java.awt.Insets(5, 7, 7, 6);
	private DesktopApplication1View view;

	SpacedTitledBorder(DesktopApplication1View v, String title) {
		super(title);
		this.view = v;
	}

	@Override
	public java.awt.Insets getBorderInsets(java.awt.Component c) {
		return insets;
	}
}
