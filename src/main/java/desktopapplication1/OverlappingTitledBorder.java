/*
 * Titled border with 8 top and bottom and -8 left and right. Content therefore extends 8 pixels
 * beyond each side edge.
 */
package desktopapplication1;

/**
 * TitledBorder with negative left/right insets for overlapping panels.
 */
final class OverlappingTitledBorder extends javax.swing.border.TitledBorder {
    private java.awt.Insets insets = new java.awt.Insets(8, -8, 8, -8);
    private DesktopApplication1View view;

    OverlappingTitledBorder(DesktopApplication1View v, String title) {
        super(title);
        this.view = v;
    }

    @Override
    public java.awt.Insets getBorderInsets(java.awt.Component c){
        return insets;
    }
}
