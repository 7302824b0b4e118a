/*
 * Holds the energy flag and its file name, and tester shows or hides a fixed set of optional
 * widgets and windows reached through JJ according to one flag. Each widget is checked for null
 * before use, so tester can run before every widget exists.
 */
package desktopapplication1;

public class Config {
     public static Boolean ENERGY = false;
     public static String ficEnergy="ConfigEnergy.txt";
     public static Boolean isEnergy() {return ENERGY;}
    public static void tester(Boolean visible) {
        //JPre
        if(JJ.jpre().depJp2!=null) JJ.jpre().depJp2.setVisible(visible);
        if(JJ.jpre().depJp5!=null) JJ.jpre().depJp5.setVisible(visible);
        // The checkbox is always selected, whatever visible is; only its enabled state follows the
        // flag.
        if(JJ.jpre().jcheckboxActiveServer!=null) JJ.jpre().jcheckboxActiveServer.setSelected(true);
        if(JJ.jpre().jcheckboxActiveServer!=null) JJ.jpre().jcheckboxActiveServer.setEnabled(visible);
        // Selecting index -1 clears the combo's selection; the item count check skips an empty
        // combo, and the combo is left enabled in both modes.
        if(JJ.jpre().jcombobox2ndServer != null && JJ.jpre().jcombobox2ndServer.getItemCount()!=0) JJ.jpre().jcombobox2ndServer.setSelectedIndex(-1);
        if(JJ.jpre().jcombobox2ndServer!=null) JJ.jpre().jcombobox2ndServer.setEnabled(true);
        if(JJ.jpre().depJch11!=null) JJ.jpre().depJch11.setVisible(visible);
        if(JJ.jpre().depJch13!=null) JJ.jpre().depJch13.setVisible(visible);
        if(JJ.jpre().depJch14!=null) JJ.jpre().depJch14.setVisible(visible);
        if(JJ.jpre().depJm2!=null) JJ.jpre().depJm2.setVisible(visible);
        if(JJ.jpre().depJm3!=null) JJ.jpre().depJm3.setVisible(visible);
        if(JJ.jpre().depJm4!=null) JJ.jpre().depJm4.setVisible(visible);
        //JAffWindows
        if(JJ.jaff()!=null && JJ.jaff().isVisible()) JJ.jaff().setVisible(visible);
        if(JJ.jenv()!=null && JJ.jenv().isVisible()) JJ.jenv().setVisible(visible);
        if(JJ.jvis()!=null && JJ.jvis().isVisible()) JJ.jvis().setVisible(visible);
        //JEnvWindows
        if(JJ.jenv()!=null && JJ.jenv().isVisible()) JJ.jenv().setVisible(visible);
        if(JJ.jenv()!=null && JJ.jenv().isVisible()) JJ.jenv().setVisible(visible);
        if(JJ.jpre().c!=null && JJ.jpre().c.isVisible()) JJ.jpre().c.setVisible(visible);
        if(JJ.jpre().b!=null && JJ.jpre().b.isVisible()) JJ.jpre().b.setVisible(visible);
        // depJp1 is not null-checked here, so it must exist whenever jaff does.
        if(JJ.jaff()!=null) JJ.jaff().setVisible(JJ.jaff().isVisible() && JJ.jpre().depJp1.isVisible());
        
        if(JJ.jpre().depJt2!=null) JJ.jpre().depJt2.setVisible(visible);
        if(JJ.jpre().depJb16!=null) JJ.jpre().depJb16.setVisible(visible);
        if(JJ.jpre().depJc7!=null) JJ.jpre().depJc7.setVisible(visible);
        if(JJ.jpre().depJc8!=null) JJ.jpre().depJc8.setVisible(visible);
        if(JJ.jpre().depJp3!=null) JJ.jpre().depJp3.setVisible(visible);
        if(JJ.jpre().depJm6!=null) JJ.jpre().depJm6.setVisible(visible);
        if(JJ.jpre().depJmi40!=null) JJ.jpre().depJmi40.setVisible(visible);
        if(JJ.jpre().depJmi54!=null) JJ.jpre().depJmi54.setVisible(visible);
        if(JJ.jpre().depJmi57!=null) JJ.jpre().depJmi57.setVisible(visible);
        if(JJ.jpre().depJmi58!=null) JJ.jpre().depJmi58.setVisible(visible);
        if(JJ.jpre().depJb1!=null) JJ.jpre().depJb1.setVisible(visible);
        if(JJ.jpre().depJb2!=null) JJ.jpre().depJb2.setVisible(visible);
        
        if(JJ.jopt()!=null) JJ.jopt().managejtabb();
        // Whatever the earlier lines decided, jaff ends hidden, after managejtabb has run.
        if(JJ.jaff()!=null) JJ.jaff().setVisible(false);
        
    }
}
