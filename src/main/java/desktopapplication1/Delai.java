/*
 * A thread that either runs the test and/or reset actions at once or sleeps for a delay, then runs
 * the one named action if it was given. Test and reset mode skip the sleep entirely.
 */
package desktopapplication1;

public class Delai extends Thread {
    private Integer delayMs =0; //millisecondes
    private Boolean runTest=false;
    private Boolean resetMode=false;
    private String action = "";
    
    Delai(){}
    Delai(Integer delayS) {
        this.delayMs =delayS*1000;   
    }
    Delai(Integer delayUnite, Integer facteur) {
        // The delay is unit times factor, so (500, 4) waits 2000 ms.
        this.delayMs =delayUnite*facteur;
    }
    Delai(Boolean runTest,Boolean resetMode){
        this.delayMs =0;   
        this.runTest=runTest;
        this.resetMode=resetMode;        
    }
    Delai(Integer delayS, String action) {
        this.delayMs =delayS*1000;   
        this.action=action;
    }


    @Override
    public void run() {
        if(runTest==true || resetMode==true) {
            if(runTest) JJ.jpre().essai01();
            if(resetMode) Glo.md(false);
        }
        else {
            try  {                
                this.sleep(delayMs.intValue());
            }
            catch (Exception e) { }
        }
        // This check runs after either branch, but only the seconds-and-action constructor sets
        // action.
        if(action.contentEquals("AfficherJ4FrameAfficheFicOut")) JJ.jpre().afficherFrameFicOut();
        return;
    }
}
