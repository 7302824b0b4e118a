/*
 * Titled border with 6 top and bottom and -8 left and right. The negative sides let content reach
 * 8 pixels past each side edge.
 */
package desktopapplication1;

/**
 * Variant of OverlappingTitledBorder with smaller top and bottom insets.
 */
final class OverlappingShortTitledBorder extends javax.swing.border.TitledBorder {
    private java.awt.Insets insets = new java.awt.Insets(6, -8, 6, -8);
    private DesktopApplication1View view;

    OverlappingShortTitledBorder(DesktopApplication1View v, String title) {
        super(title);
        this.view = v;
    }

    @Override
    public java.awt.Insets getBorderInsets(java.awt.Component c){
        return insets;
    }
}
