/*
 * Tests the curve windows opened from the main view. Each test writes data files of
 * date;time;value lines, sets options on the Swing thread and calls afficherCourbes. It then reads
 * the JFreeChart dataset back from the graph window. The energy test switches between the energy,
 * cost, CO2 and trees modes and checks titles, series names and scaled values. The computers test
 * checks the point count and the JPEG written beside the data file. It also checks that a window
 * which was moved and then closed comes back with the same bounds.
 */
package desktopapplication1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.WindowEvent;

import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.data.time.TimeSeriesCollection;
import org.junit.Before;
import org.junit.Test;

/**
 * Les courbes d'énergie et des ordinateurs allumés, montrées depuis la fenêtre principale.
 */
public class CourbesTest {

    private DesktopApplication1View vue;
    /**
     * Parent of the scan configuration folder, where the tests put the curve data files.
     */
    private String dossier = Glo.repScanConfig() + "..\\";

    @Before
    public void demarrer() throws Exception {
        vue = Programme.demarrer();
    }

    /**
     * Assumes the chart panel is the first component of the graph window's content pane; the casts
     * fail otherwise.
     */
    private TimeSeriesCollection series() {
        ChartPanel graphique = (ChartPanel) ((JPanel) vue.graph.getContentPane()).getComponent(0);
        return (TimeSeriesCollection) graphique.getChart().getXYPlot().getDataset();
    }

    @Test
    public void lesCourbesDEnergieMontrentLesSeriesDeLaPeriode() throws Exception {
        Programme.ecrire(dossier + Glo.MEM_SCAN + ".T7.csv", "2026.12.01;10:00;120000\n2026.12.02;10:00;60000\n");
        Programme.ecrire(dossier + Glo.MEM_SCAN + ".J7.csv", "2026.12.01;10:00;90000\n");
        Programme.ecrire(dossier + Glo.MEM_SCAN + ".N7.csv", "2026.12.01;10:00;30000\n");
        Programme.surSwing(() -> {
            // With jcd and jcn unchecked, only the total curve is drawn, as the series count of 1
            // below checks.
            vue.periodeCombo.setSelectedIndex(1);
            vue.jcd.setSelected(false);
            vue.jcn.setSelected(false);
            vue.energieRadio.setSelected(true);
            vue.afficherCourbes();
        });
        assertTrue(vue.graph.isShowing());
        assertEquals("Consommation : Estimation de la consommation électrique informatique", vue.graph.getTitle());
        assertEquals(1, series().getSeriesCount());
        assertEquals(" courbe totale ", series().getSeries(0).getKey());
        // In energy mode the first value of the total file, 120000, must appear as 2.0.
        assertEquals(2.0, series().getSeries(0).getValue(0).doubleValue(), 1e-9);
        Programme.surSwing(() -> {
            vue.jcd.setSelected(true);
            vue.jcn.setSelected(true);
            vue.coutRadio.setSelected(true);
            vue.afficherCourbes();
        });
        assertEquals("Coût : Estimation du coût de la consommation électrique informatique", vue.graph.getTitle());
        assertEquals(3, series().getSeriesCount());
        assertEquals(" courbe de nuit et de weekend", series().getSeries(2).getKey());
        // Cost mode scales the same 2.0 by EnergKWhPrice/1000, which gives 2.0 * 15 / 1000 = 0.03
        // with the default price.
        assertEquals(2.0 * Opt.EnergKWhPrice[0] / 1000, series().getSeries(0).getValue(0).doubleValue(), 1e-9);
        Programme.surSwing(() -> {
            vue.jcn.setSelected(false);
            vue.co2Radio.setSelected(true);
            vue.afficherCourbes();
        });
        assertEquals(" courbe de jour ", series().getSeries(0).getKey());
        // With only the day curve on, it is series 0. CO2 mode scales its 1.5 (90000 at the same
        // ratio as 120000 to 2.0) by EnergReleaseCO2/100, which gives 0.135 with the default 9.
        assertEquals(1.5 * Opt.EnergReleaseCO2[0] / 100, series().getSeries(0).getValue(1).doubleValue(), 1e-9);
        Programme.surSwing(() -> {
            vue.arbresRadio.setSelected(true);
            vue.afficherCourbes();
        });
        assertEquals("Arbres : Estimation du nombre d'arbres pour compenser votre informatique", vue.graph.getTitle());
        Programme.surSwing(() -> vue.graph.boutonFermer());
    }

    @Test
    public void laCourbeDesOrdinateursGardeSaFenetreEtEcritSonImage() throws Exception {
        String fichier = dossier + GHScanNetworkSuite.FIC_ORDINATEURS;
        Programme.ecrire(fichier, "2026.12.01;10:00;3\n2026.12.01;11:00;5\n");
        Phi.supprimerFichier(JJ.user.repLocal() + "\\7.txt");
        Programme.surSwing(() -> {
            vue.ordinateursRadio.setSelected(true);
            vue.afficherCourbes();
        });
        assertEquals("Ordinateurs : Evolution du nombre d'ordinateurs allumés dans votre réseau", vue.graph.getTitle());
        assertEquals(2, series().getSeries(0).getItemCount());
        assertEquals(5.0, series().getSeries(0).getValue(1).doubleValue(), 1e-9);
        // Showing the computers curve also writes the chart as a JPEG named after its data file.
        assertTrue(Phi.fichier_existe(fichier + ".jpg"));
        // The window is moved and then closed with a WINDOW_CLOSING event. Reopening the curves
        // must restore exactly these bounds.
        final Rectangle place = new Rectangle(60, 40, 820, 520);
        Programme.surSwing(() -> {
            vue.graph.setBounds(place);
            vue.graph.dispatchEvent(new WindowEvent(vue.graph, WindowEvent.WINDOW_CLOSING));
        });
        Programme.surSwing(() -> vue.afficherCourbes());
        Programme.attendre();
        assertEquals(place, vue.graph.getBounds());
        Programme.surSwing(() -> vue.graph.boutonFermer());
    }
}
