/*
 * Titled border with -1 top, 7 left, 10 bottom and 9 right. The negative top lets content rise one
 * pixel into the top edge.
 */
package desktopapplication1;

/**
 * TitledBorder with negative top inset for tight layout.
 */
final class TightTitledBorder extends javax.swing.border.TitledBorder {
    private java.awt.Insets insets = new java.awt.Insets(-1, 7, 10, 9);
    private DesktopApplication1View view;

    TightTitledBorder(DesktopApplication1View v, String title) {
        super(title);
        this.view = v;
    }

    @Override
    public java.awt.Insets getBorderInsets(java.awt.Component c){
        return insets;
    }
}
