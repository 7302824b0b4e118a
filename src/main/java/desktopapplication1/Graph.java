/*
 * Shows JFreeChart charts in a Swing frame: either a fixed demo of four pie charts, or a
 * time-series chart whose series are read from dated text files described by the current Courbes.
 * The constructor builds a hidden frame whose close button is bound through the application
 * framework's action map. afficheBarAvecDate builds each series with buildSeries and hands the
 * chart panel to finaliserFenetre, which restores the window's saved place and size through
 * Fenetre records under the user's local directory. boutonFermer saves that place again and hides
 * the frame.
 */
package desktopapplication1;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.border.SoftBevelBorder;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PiePlot3D;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.time.Minute;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.ui.RefineryUtilities;

public class Graph extends JFrame {
    private JButton closeButton;
    private JPanel contentPanel;

    /**
     * Lays out an empty bordered panel above the close button, then packs and hides the frame; the
     * chart methods later replace the whole content pane.
     */
    public Graph() {
        closeButton = new JButton();
        contentPanel = new JPanel();

        setName("Form");
        // Closing the window keeps its place, as the Fermer button does.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent event) {
                boutonFermer();
            }
        });

        // The action is looked up by the name of the @Action method boutonFermer, so renaming that
        // method unbinds the button.
        ActionMap actionMap = Application.getInstance(DesktopApplication1.class).getContext().getActionMap(Graph.class, this);
        closeButton.setAction(actionMap.get("boutonFermer"));

        ResourceMap resourceMap = Application.getInstance(DesktopApplication1.class).getContext().getResourceMap(Graph.class);
        // The button label comes from the Graph resource bundle under the key jButton1.text.
        closeButton.setText(resourceMap.getString("jButton1.text", new Object[0]));
        closeButton.setName("jButton1");

        contentPanel.setBorder(new SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        contentPanel.setName("jPanel1");

        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 374, Short.MAX_VALUE)
        );
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 243, Short.MAX_VALUE)
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(closeButton))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(closeButton)
                .addContainerGap())
        );

        pack();
        initComponentsSuite();
    }

    /**
     * Posts MainLauncher to the AWT event queue so that it runs on the Swing event thread.
     */
    public static void main(String[] args) {
        EventQueue.invokeLater(new MainLauncher());
    }

    /**
     * Keeps the frame hidden after construction; finaliserFenetre reads isVisible() to choose
     * between restoring a saved place and first saving the current one.
     */
    public void initComponentsSuite()
    {
    	setVisible(false);
    }

    /**
     * Describes the chart to draw: titles, file paths, colours and flags. It starts as a default
     * Courbes and is replaced by initCourbes, and boutonFermer uses its fileName to store the
     * window place.
     */
    Courbes courbes = new Courbes();

    /**
     * afficheBarAvecDate and boutonFermer read whichever Courbes this call last set.
     */
    public void initCourbes(Boolean type, String f)
    {
        courbes = new Courbes(type, f);
    }
    
	 /**
	  * Shows one fixed four-slice dataset as four pie charts in a 2 by 2 grid of 800 by 600
	  * pixels, centered on screen; it uses neither Courbes nor any saved window place.
	  */
	 public void afficheCalendos(String titre)
	 {
		setTitle(titre);
		JPanel lePanel = new JPanel(new GridLayout(2, 2));

    	DefaultPieDataset data = new DefaultPieDataset();
    	data.setValue("Section 1", 23.3);
    	data.setValue("Section 2", 56.5);
    	data.setValue("Section 3", 43.3);
    	data.setValue("Section 4", 11.1);
    	JFreeChart chart = ChartFactory.createPieChart(
            "Chart 1", data,
            false,
            false,
            false
        );

    	JFreeChart chart2 = ChartFactory.createPieChart(
            "Chart 2", data,
            false,
            false,
            false
        );
    	// Chart 2 drops the circular constraint, so the pie stretches to an ellipse that fills its
    	// cell.
    	PiePlot piePlot = (PiePlot) chart2.getPlot();
    	piePlot.setCircular(false);

    	JFreeChart chart3 = ChartFactory.createPieChart3D(
                "Chart 3", data,
                false,
                false,
                false
        );
    	// Chart 3 is a translucent 3D pie forced round; chart 4 below has the same transparency
    	// but keeps the library's default shape.
    	PiePlot3D piePlot3D = (PiePlot3D) chart3.getPlot();
        piePlot3D.setForegroundAlpha(0.6f);
        piePlot3D.setCircular(true);

        JFreeChart chart4 = ChartFactory.createPieChart3D(
                "Chart 4", data,
                false,
                false,
                false
        );
        piePlot3D = (PiePlot3D) chart4.getPlot();
        piePlot3D.setForegroundAlpha(0.6f);

        lePanel.add(new ChartPanel(chart));
        lePanel.add(new ChartPanel(chart2));
        lePanel.add(new ChartPanel(chart3));
        lePanel.add(new ChartPanel(chart4));
        lePanel.setPreferredSize(new Dimension(800, 600));

    	setVisible(true);
	 	setContentPane(lePanel);
		pack();
  		RefineryUtilities.centerFrameOnScreen(this);
	 }

	 /**
	  * Builds one time-series chart from the data files named by courbes and may save it as a 900
	  * by 600 JPEG. It places the chart in this frame through finaliserFenetre only when lire is
	  * true; otherwise the chart is built but not shown.
	  */
	 public void afficheBarAvecDate(Boolean lire, Boolean creer)
	 {
		 setTitle(courbes.graphTitle + courbes.graphSubtitle);
		 // Takes the site name at index Glo.AS; a null or empty name falls back to a translated
		 // motto.
		 String titreSite = Opt.EnergNameSiteIP[Glo.AS.intValue()];
	     if ((titreSite == null) || titreSite.contentEquals(""))
	    	 titreSite = Dico.translate("La meilleure énergie est celle que l'on ne consomme pas...", "tradDirect");
		 // The summary text on the x axis comes from courbes.summary, else from the .manager.txt
		 // file beside the data, else from a fixed text when that file can't be read.
		 String resume = courbes.summary;
	     if (resume.contentEquals("")) resume = Phi.fichier2UntexteString(courbes.dataPath+".manager.txt");
	     if (resume == null) resume = "            ExempleAsso/ServOnOff";
	     String axeDesTemps = "(" + courbes.detailText + ")";
	     String espaces = "             ";
		 // Loads the saved window record for this chart. When a saved width under 700 is found and
		 // the chart will be shown, the title shrinks to the subtitle and the time-axis detail is
		 // dropped.
		 Fenetre fenetreHTML = new Fenetre(JJ.user.repLocal() + courbes.fileName, this, false);
		 String monTitre;
	     if ((fenetreHTML.largeur != null) && (fenetreHTML.largeur < 700) && lire)
	     {
	    	 monTitre = courbes.graphSubtitle;
	    	 axeDesTemps = "";
	     }
	     else
	     	monTitre = titreSite + "\n" + courbes.graphSubtitle;
		JPanel lePanel = new JPanel(new GridLayout(1, 1));
    	TimeSeriesCollection titulaires = new TimeSeriesCollection();
    	JFreeChart monGraph;
    	XYLineAndShapeRenderer renderer;
    	String f = "";
		// Each series path is dataPath + suffix + periodDays + fileExtension; for example, suffix
		// A, period 30 and extension .txt give dataPath followed by A30.txt. After the loop, f
		// holds the last suffix's path, which also names the JPEG.
		for (int i = 0; i < courbes.suffixes.length; i++) {
        	f = courbes.dataPath + courbes.suffixes[i] + courbes.periodDays + courbes.fileExtension;
            // The file at index 3 is never added as a series, so series numbers after it move down
            // by one against suffixes.
            if ((i!=3))
            {
            	titulaires.addSeries(buildSeries(f, 0, courbes.titles[i], courbes.scaleFactor));
            }
		}
    		// The x-axis label packs the time detail, the period label drawn as an arrow and the
    		// summary into one line; ci is empty, so it adds nothing.
    		String ci = "";
    	    monGraph = ChartFactory.createTimeSeriesChart(
            	monTitre,
            	axeDesTemps + espaces + "---" + courbes.periodLabel + "-->" + ci + espaces+resume+ci,
                "---" + courbes.yAxisLabel + "-->",
                titulaires,
                true, true, true);
            XYPlot plot = (XYPlot) monGraph.getPlot();
        	renderer = (XYLineAndShapeRenderer) monGraph.getXYPlot().getRenderer();
        	// With a period set, the first tabIndexes.length series each get their colour, line
        	// width and point shapes, so colors needs at least that many entries. Without a
        	// period, the range axis is forced to whole-number ticks and only series 0 is styled,
        	// using the shape from courbes.getShape(0).
        	if (!courbes.periodDays.contentEquals(""))
        	{
	        	for (int i=0; i < courbes.tabIndexes.length; i++)
	        	{
	        		renderer.setSeriesPaint(i, courbes.colors[i]);
	        		renderer.setSeriesStroke(i, new BasicStroke(courbes.lineWidth.floatValue()));
	        		renderer.setSeriesShapesVisible(i, true);
	        	}
        	}
        	else
        	{
        		NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        		rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        		renderer.setSeriesPaint(0, courbes.colors[0]);
        		renderer.setSeriesShapesVisible(0, true);
        		renderer.setSeriesShape(0, courbes.getShape(0));
        	}
		// The JPEG is written only in computerMode. A write failure is reported on stderr, and the
		// chart is still built into the panel.
		try {
			if (courbes.computerMode)
			{
				ChartUtilities.saveChartAsJPEG(new File(Phi.chemin(f + ".jpg")), monGraph, 900, 600);
		  	}
		} catch (IOException e) {
			System.err.println("Création du Chart .JPG impossible...");
		}
    	monGraph.setBackgroundPaint(Glo.BOFOND);
    	lePanel.add(new ChartPanel(monGraph));
    	if (lire) finaliserFenetre(courbes.fileName, lePanel, lire);
    }

	/**
	 * Reads one series from a text file, one point per line from line ligneDebut on. Each line
	 * holds a date, a time and a value separated by Glo.SEPMEM, with the date as year.month.day
	 * and the time as hour:minute. Each value is multiplied by multi and divided by 60000, so
	 * 120000 with multi 1 plots as 2.0. A later line with the same minute replaces the earlier
	 * point. A negative start line or an unreadable file gives an empty series.
	 */
	private static TimeSeries buildSeries(String fichier, Integer ligneDebut, String intitule, double multi)
	{

		String[] lignes = Phi.fichier2texte(fichier);
		TimeSeries data = new TimeSeries(intitule);
		Integer annee = 0;
		if (ligneDebut.intValue() < 0) return data;
		if (lignes == null) return data;
		int lim = ligneDebut;
		for (int i = lim; i < lignes.length; i++)
		{
	        String datetxt = lignes[i];
	        String datetxt2[] = datetxt.split(Glo.SEPMEM);
	        String dtheure[] = datetxt2[0].split("\\.");
	        String heurePartiepAfficher = datetxt2[1];
	        String jour = dtheure[2], mois = dtheure[1];
	        annee = Phi.String2Integer(dtheure[0]);
	        String h[] = heurePartiepAfficher.split(":");
	        Integer heure =  Phi.String2Integer(h[0]);
	        Integer minute = Phi.String2Integer(h[1]);
	        String valeur = datetxt2[2];

	        Minute theMin = new Minute(minute, heure, Phi.String2Integer(jour), Phi.String2Integer(mois), annee);
	        data.addOrUpdate(theMin, Phi.String2Double(valeur)*multi/60000.0);
		}
        // A file of exactly one line gets a zero point at midnight on 1 January of its year,
        // giving the series a second point. If that line is itself at that minute, its value is
        // replaced by zero instead.
        if ((lignes.length==1) && (annee != 0))
            	data.addOrUpdate(new Minute(0, 0, 1, 1, annee), 0D);
        return data;
    }

	/**
	 * Puts panel in the frame and sizes and places it from the Fenetre record stored at the user's
	 * local directory plus fichier. A visible frame first saves its current place, so reading the
	 * record back keeps the window where it is. A hidden frame takes the saved record, or 900 by
	 * 600 centered on screen when no height is saved.
	 */
	public void finaliserFenetre(String fichier, JPanel panel, Boolean cadrer) {
		Fenetre fenetre;
		Dimension dim = null;

		if (isVisible())
		{
			fenetre = new Fenetre(this, JJ.user.repLocal() + fichier);
			fenetre.sauvegarder();
		}
		fenetre = new Fenetre(JJ.user.repLocal() + fichier, this);
		if (!isVisible())
        {
            if (fenetre.hauteur == null)
            {
                dim = new Dimension(900, 600);
                panel.setPreferredSize(dim);
            }
            else
            {
            	// The panel gets the saved frame size less 16 by 38 pixels; for example, a saved
            	// frame of 916 by 638 gives a 900 by 600 panel.
            	dim = new Dimension(fenetre.largeur - 16, fenetre.hauteur - 38);
                panel.setPreferredSize(dim);
                setLocation(fenetre.x, fenetre.y);
            }
        }
        else
        {
            dim = new Dimension(fenetre.largeur-16, fenetre.hauteur-38);
            panel.setPreferredSize(dim);
            setLocation(fenetre.x, fenetre.y);
        }
        setContentPane(panel);
        // Paints the new content at once instead of waiting for the next repaint.
        panel.paintImmediately(panel.getVisibleRect());

        // Only a hidden frame with no saved height is packed and centered; in every other case the
        // location set above stands.
        if (!isVisible())
        if (fenetre.hauteur == null)
        {
            pack();
            RefineryUtilities.centerFrameOnScreen(this);
        }
        // An already visible frame stays visible, while a hidden one is shown only when cadrer is
        // true; NORMAL then restores a minimised or maximised window.
        setVisible(cadrer || isVisible());
        setExtendedState(JFrame.NORMAL);

	}

	/**
	 * Works like finaliserFenetre but takes its size from the frame itself rather than a saved
	 * record. A hidden frame gets a 900 by 600 panel and is centered; a visible one gets its
	 * current size less 16 by 38. The frame is packed in both cases.
	 */
	public void finaliserFenetreok(JPanel panel, Boolean afficher)
	{
		Dimension dim;


        dim = getSize();
        {
            if (!isVisible())
            {
            	dim = new Dimension(900, 600);
            	panel.setPreferredSize(dim);
            }
            else
            {
            	dim = new Dimension(dim.width - 16, dim.height - 38);
            	panel.setPreferredSize(dim);
            }
			setContentPane(panel);
			pack();
			if (!isVisible())
			{
				RefineryUtilities.centerFrameOnScreen(this);
			}
			setVisible(afficher || isVisible());
        }
    }

    /**
     * Runs from the close button and from the window-closing listener. It stores the current place
     * and size under courbes.fileName, then hides the frame without disposing of it.
     */
    @Action
    public void boutonFermer() {
    	// The place and size are kept for the next opening.
    	new Fenetre(this, JJ.user.repLocal() + courbes.fileName).sauvegarder();
    	setVisible(false);
    }
}
