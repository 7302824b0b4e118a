package desktopapplication1;

import java.text.DecimalFormat;

/**
 * Chiffres du parc du site Glo.AS pour les courbes d'énergie : nombre d'ordinateurs connus
 * (lignes du fichier du parc scanné) et puissances totales des unités centrales et des écrans.
 */
public class Boucle {

    double currencyRate = 1d;   // taux de la monnaie affichée, pour un euro
    Integer computerCount = 0;
    Integer cpuPower = 0;       // W
    Integer monitorPower = 0;   // W

    Boucle() {
        String[] parc = Phi.fichier2texte(Glo.parcMacIp(""));
        if (parc != null) {
            computerCount = parc.length;
        }
        // Integer products for site Glo.AS. For example, 40 computers at 60 W give 2400 W. An
        // unreadable parc file leaves 0 computers and 0 W.
        cpuPower = computerCount * Opt.EnergAveragePower[Glo.AS];
        monitorPower = computerCount * Opt.EnergAverageMonitorPower[Glo.AS];
    }

    public String resumer() {
        // Grouping follows the default locale: 2400 + 600 W prints as 3,000 or 3 000.
        DecimalFormat dfTh = new DecimalFormat("#,###");
        return computerCount + " " + Dico.translate("ordinateurs", "tradDirect") + " : "
                + dfTh.format(cpuPower + monitorPower) + " W";
    }
}
