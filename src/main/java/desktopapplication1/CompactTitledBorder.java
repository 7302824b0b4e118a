/*
 * Titled border whose getBorderInsets returns fixed insets of 1 top, 4 left, 5 bottom and 4 right,
 * whatever the component.
 */
package desktopapplication1;

/**
 * TitledBorder with compact insets.
 */
final class CompactTitledBorder extends javax.swing.border.TitledBorder {
    private java.awt.Insets insets = new java.awt.Insets(1, 4, 5, 4);
    private DesktopApplication1View view;

    CompactTitledBorder(DesktopApplication1View v, String title) {
        super(title);
        this.view = v;
    }

    @Override
    public java.awt.Insets getBorderInsets(java.awt.Component c){
        return insets;
    }
}
