package desktopapplication1;

/**
 * Options : repères des noms de scripts et réglages énergie de chaque site (indice Glo.AS).
 */
public class Opt {

    // Repères en majuscules cherchés dans le nom du fichier d'une action
    public static String chaineTeste = "TEST";
    public static String chaineDesinstalation = "DESINSTALL";
    public static String chaineConfiguration = "CONFIG";
    public static String chaineExecution = "EXEC";

    // Energie, un élément par site
    public static String[] EnergNameSiteIP = {""};
    public static Integer[] EnergAveragePower = {60};          // W par unité centrale
    public static Integer[] EnergAverageMonitorPower = {25};   // W par écran
    public static Integer[] EnergKWhPrice = {15};              // centimes par kWh
    /**
     * CourbesTest expects cost as energy × price / 1000 and CO2 as energy × this value / 100. With
     * 15 and 9, 2.0 gives 0.03 and 1.5 gives 0.135.
     */
    public static Integer[] EnergReleaseCO2 = {9};             // dizaines de g de CO2 par kWh
}
