/*
 * Paints each entry of a host list by checking its text, with spaces removed, against the lists in
 * DesktopApplication1View.listesPostes. Odd unselected rows get the alternate background; font and
 * alignment follow arrNotInAD, arrADDisabled and arrAD; the foreground follows arrON, arrALL or,
 * failing both, the path of the first tree in JJ.pre(). The component returned by the superclass
 * is this renderer itself, which is why the alignment set on this at the end takes effect.
 */
package desktopapplication1;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.SwingConstants;

final class ListItemRenderer extends DefaultListCellRenderer {

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        Component result = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // Spaces are stripped before every lookup, so an entry shown as "PC 01" is looked up as
        // "PC01".
        String valeur = value.toString().replaceAll(" ", "");
        int alignmentArrondi = SwingConstants.LEFT;
        if (index % 2 == 1 && !isSelected) {
            result.setBackground(DesktopApplication1View.couleurLigneAlternee);
        }
        if (DesktopApplication1View.listesPostes.arrNotInAD.contains(valeur.toString())) {
            result.setFont(DesktopApplication1View.fontItalic);
            alignmentArrondi = SwingConstants.RIGHT;
        }
        // Checked after arrNotInAD, so an entry found in both lists ends up with the normal font
        // and centred.
        if (DesktopApplication1View.listesPostes.arrADDisabled.contains(valeur.toString())) {
            result.setFont(DesktopApplication1View.fontNormal);
            alignmentArrondi = SwingConstants.CENTER;
        }
        if (DesktopApplication1View.listesPostes.arrON.contains(valeur.toString())) {
            result.setForeground(DesktopApplication1View.colorRouge);
        } else if (DesktopApplication1View.listesPostes.arrALL.contains(valeur.toString())) {
            result.setForeground(DesktopApplication1View.colorVert);
        } else {
            // Entries in neither arrON nor arrALL are coloured by the current path of arb[1]: a
            // path holding Glo.WARNING or "-No-Netbios-Devices-" turns every entry green except
            // separator lines starting with "---", which stay black and centred.
            String val = JJ.pre().arb[1].cheminArbre();
            if (val.contains(Glo.WARNING) || val.contains("-No-Netbios-Devices-")) {
                if (!valeur.toString().startsWith("---")) {
                    result.setForeground(DesktopApplication1View.colorVert);
                } else {
                    result.setForeground(Color.BLACK);
                    alignmentArrondi = SwingConstants.CENTER;
                }
            } else {
                if (!DesktopApplication1View.listesPostes.arrAD.contains(valeur.toString())) {
                    result.setFont(DesktopApplication1View.fontItalic);
                    alignmentArrondi = SwingConstants.RIGHT;
                }
                result.setForeground(Color.BLACK);
            }
        }
        this.setHorizontalAlignment(alignmentArrondi);
        return result;
    }
}
