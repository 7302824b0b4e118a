/*
 * Prepares labels, colours and a scale factor for charting scan data as up to four series: total,
 * day, night and weekend, and computers. The four arrays tabIndexes, colors, suffixes and titles
 * are parallel, with one slot per series. initCourbe fills the labels from a Boucle and the option
 * arrays for the chosen measure and period, then calls changeTab to cut the arrays down to the
 * series the checkboxes select.
 */
package desktopapplication1;

import java.awt.Color;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;

import javax.swing.JCheckBox;

public class Courbes {
    Integer [] tabIndexes = {0,1,2,3};
    Paint [] colors = {Color.blue, Color.green, Color.red, new Color(102,102,255) };
    private Integer pointSize = 5; //le diamètre d'un point du graphe;
    String [] suffixes={".T",".J",".N",""};


    //courbe total - jour - nuit et weekend
    String [] titles={Dico.translate(" courbe totale ", "tradDirect"),Dico.translate(" courbe de jour ", "tradDirect"),Dico.translate(" courbe de nuit et de weekend", "tradDirect"),Dico.translate(" courbe des ordinateurs ", "tradDirect")};

    private String perPeriodText=", par jour, ";
    Boolean computerMode=true;

    String graphTitle="";
    String graphSubtitle="";
    String periodLabel=Dico.translate("JOUR","tradDirect");
    String summary="";
    String yAxisLabel="";
    String detailText="";
    Float lineWidth=2.0f; 
    // facteur pour ajuster sur l'echelle
    double scaleFactor=1d; 
    Integer computerCount=0 ;

    String dataPath=Glo.repScanConfig()+"..\\"+Glo.MEM_SCAN; //fichier .N .J .T ou __ suivant suffixe
    String periodDays = "1";
    String fileExtension = ".csv";
    String fileName="\\8.txt";
    private Boolean computerView=false;

    
    Courbes() {}
    Courbes(Boolean computerView, String courbe) {
        this.computerView=computerView;
        // The constructor's curve name replaces the default data file name after the same
        // directory prefix.
        this.dataPath= Glo.repScanConfig()+"..\\"+courbe;
    }

   
    
    /**
     * After this call every parallel array has one entry, so a later call accepts only index 0.
     * Index 3 also switches computerMode on.
     */
    public  void changeTab(Integer index) {
        suffixes= new String[] {suffixes[index.intValue()]};
        tabIndexes = new Integer[] {tabIndexes[index.intValue()]};
        titles=new String [] {titles[index.intValue()]};
        colors=new Paint[]{colors[index.intValue()]};
        this.computerMode=index.intValue()==3;
    }
    
    public Shape getShape(int index) {
    	// With pointSize 5 the offset is -2.5, so each shape spans -2.5 to 2.5 and is centred on
    	// the data point. Index 0 gives a circle and 1 or 2 a square; higher indexes throw.
    	double offset = -(pointSize/2.0);
    	Shape[] shapes={new Ellipse2D.Double(offset, offset, pointSize, pointSize),
                       new Rectangle2D.Double(offset, offset, pointSize, pointSize),
                       new Rectangle2D.Double(offset, offset, pointSize, pointSize)
        };
        return shapes[index];
    }
    
    public   void initCourbe(Boucle boucle, Integer tab, JCheckBox jcd, JCheckBox jcn,
            Boolean energie,Boolean cout, Boolean co2, Boolean arbre,
           String strMonnaie) {
        DecimalFormat dfnbDec = new DecimalFormat("#,##0.0");
        DecimalFormat dfTh = new DecimalFormat("#,###");
        double d=boucle.currencyRate;
        // Tab 0 or any value outside 1 to 6 keeps the "JOUR" label and one day. Tabs 5 and 6 both
        // give a year of 365 days.
        if(tab==1)  {
            periodLabel=Dico.translate("SEMAINE","tradDirect");
            periodDays = "7";

        }
        if(tab==2){
            periodLabel=Dico.translate("MOIS","tradDirect");
            periodDays = "30";

        }
        if(tab==3)  {
            periodLabel=Dico.translate("TRIMESTRE","tradDirect");
            periodDays = "92";

        }
        if(tab==4)  {
            periodLabel=Dico.translate("SEMESTRE","tradDirect");
            periodDays = "183";

        }
        if(tab==5) {
                    periodLabel=Dico.translate("ANNEE","tradDirect");
                    periodDays = "365";

        }
        if(tab==6)  {
            periodLabel=Dico.translate("ANNEE","tradDirect");
            periodDays = "365";
        }
        perPeriodText=" ";

        // Only the first true measure in the order energy, cost, CO2, trees is applied. With none
        // true the titles stay empty and scaleFactor is unchanged.
        if(energie) {
            graphTitle = Dico.translate("Consommation : ", "tradDirect");
            graphSubtitle = Dico.translate("Estimation de la consommation électrique informatique", "tradDirect");
            yAxisLabel = Dico.translate("Consommation en kWh", "tradDirect");
            detailText = Dico.translate("UC=","tradDirect")
                        +Opt.EnergAveragePower[Glo.AS]+"W/"+dfTh.format(boucle.cpuPower)+"W"
                        +" - "+Dico.translate("Ecran=","tradDirect")+Opt.EnergAverageMonitorPower[Glo.AS]+"W/"+dfTh.format(boucle.monitorPower)+"W";
        }
        else if(cout ){
            graphTitle = Dico.translate("Coût : ", "tradDirect");
            graphSubtitle = Dico.translate("Estimation du coût de la consommation électrique informatique", "tradDirect");
            yAxisLabel = Dico.translate("Coût en ", "tradDirect")+strMonnaie;
            // The price shown is price times rate divided by 10. A price of 2 at a rate of 1 shows
            // 0.2 before formatting, and the scale is multiplied by 2/1000*1 = 0.002.
            detailText = "1 kWh="
                    +dfnbDec.format(Opt.EnergKWhPrice[Glo.AS]*d/10) +" cents "
                    +strMonnaie.replace(" ", "");

            scaleFactor=scaleFactor*Opt.EnergKWhPrice[Glo.AS]/1000d*d;
        }
        else if(co2){
            graphTitle ="CO2 : ";
            graphSubtitle = Dico.translate("Estimation des émissions de CO2 produites pour votre informatique", "tradDirect");
            yAxisLabel = Dico.translate("Emissions de CO2 en kg", "tradDirect");
            // A CO2 option value of 50 is shown as 500 g/kWh and multiplies the scale by 0.5.
            detailText = Dico.translate("Rejet de CO2 : ", "tradDirect")+Opt.EnergReleaseCO2[Glo.AS]*10+" g/kWh";

            scaleFactor=scaleFactor*Opt.EnergReleaseCO2[Glo.AS]/100d;
        }
        else if(arbre) {
            graphTitle = Dico.translate("Arbres : ", "tradDirect");
            graphSubtitle = Dico.translate("Estimation du nombre d'arbres pour compenser votre informatique", "tradDirect");
            yAxisLabel = Dico.translate("Nombre d'arbres", "tradDirect");
            detailText = Dico.translate("1 arbre absorbe 3 kg de CO2 par an", "tradDirect");

            // This is the CO2 factor divided by the 3 kg a tree is said to absorb. A value of 50
            // gives 50/100/3 ≈ 0.167.
            scaleFactor=scaleFactor*Opt.EnergReleaseCO2[Glo.AS]/100d/3;
        }
        // Computer view overrides the labels chosen above. It sets scaleFactor to 60000 outright,
        // discarding any measure multiplication.
        if(computerView){
            this.fileName ="\\7.txt";
            graphTitle = Dico.translate("Ordinateurs : ", "tradDirect");
            graphSubtitle = Dico.translate("Evolution du nombre d'ordinateurs allumés dans votre réseau", "tradDirect");
            yAxisLabel = Dico.translate("Nombre d'ordinateurs", "tradDirect");
            detailText=Dico.translate("Zoomer en encadrant une zone", "tradDirect");
            
            scaleFactor=60000;

            
            // The length test keeps a second call from indexing a one-entry array.
            if(suffixes.length!=1) changeTab(3); //tous les ordinateurs !
            perPeriodText=", par jour, ";
            periodDays ="";
            fileExtension ="";
            computerCount=boucle.computerCount;
        }
        else {
            periodLabel=Dico.translate("Par ","tradDirect")+periodLabel;
            summary=boucle.resumer();
            // Day alone gives series 1, night alone series 2, and neither gives the total. With
            // both checked no narrowing happens, so all four series, the computer series included,
            // stay.
            if(jcd.isSelected() && ! jcn.isSelected()) {
                changeTab(1);
                return;
            }
            else if(!jcd.isSelected() && jcn.isSelected()) {
                changeTab(2);
                return;
            }
            else if(!jcd.isSelected() && !jcn.isSelected()) {
                changeTab(0);
                return;
            }
        } 
    }
}
