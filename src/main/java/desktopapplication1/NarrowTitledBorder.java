/*
 * Titled border with fixed insets of 5 top, 4 left, 7 bottom and 4 right, returned for any
 * component.
 */
package desktopapplication1;

/**
 * TitledBorder with narrow side insets.
 */
final class NarrowTitledBorder extends javax.swing.border.TitledBorder {
    private java.awt.Insets insets = new java.awt.Insets(5, 4, 7, 4);
    private DesktopApplication1View view;

    NarrowTitledBorder(DesktopApplication1View v, String title) {
        super(title);
        this.view = v;
    }

    @Override
    public java.awt.Insets getBorderInsets(java.awt.Component c){
        return insets;
    }
}
