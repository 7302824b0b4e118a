/*
 * Loads the inventory text files into parallel ArrayLists and uses them to build machine lists and
 * HTML inventory tables. chargerGlobalArrs fills the machine, IP, AD and range lists.
 * OrdiPourListe then reads those lists to pick the machines whose address falls in the ranges tied
 * to one tree directory. It reloads them first when doitChanger is set. genererVendorMacTout calls
 * genererVendorMac to add a vendor name to each row of two inventory files, then calls
 * genererVendorMacHtml on each result. The second HTML call continues the row numbering of the
 * first through the rowCount field. Many lists are index-aligned (machine with IP, MAC prefix with
 * vendor, range name with bounds), so entries must always be added to them together.
 */
package desktopapplication1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Classe contenant 
    variables globales parc pour éviter de les charger plusieurs fois. 
 * Génère aussi les fichiers d'inventaire (texte et tableau html).
 */
public class GlobalParc {

    /**
     * Filled only when the tree path is a SCAN-IP directory; each entry is a whole parcMacIp line
     * with spaces and tabs removed.
     */
    public  ArrayList   arrALLFICPARC   = new ArrayList();  // Recup lignes du fichier parcMacIp
    public  ArrayList   arrALL          = new ArrayList();// Recup 1° colonne du fichier parcMacIp
    /**
     * arrALLIP, arrALLIP3 and arrALLIP4 get one entry per arrALL entry in SCAN-IP mode only.
     * Otherwise they stay empty, so OrdiPourListe matches nothing.
     */
    public  ArrayList   arrALLIP        = new ArrayList();// Recup 3° colonne (*.*.*.*) du fichier parcMacIp
    public  ArrayList   arrALLIP3       = new ArrayList();// 3 premiers octets de l'ip
    /**
     * Holds Integers; -1 marks an address that does not split into four dotted parts.
     */
    public  ArrayList   arrALLIP4       = new ArrayList();// dernier octet de l'ip
    /**
     * Concatenation of the ALLON file lines followed by the repTreeOrdiCDOLHSON lines.
     */
    public  ArrayList   arrON           = new ArrayList(); // lignes du fichier ALLON+FIC_PARC + repTreeOrdiCDOLHSON
    public  ArrayList   arrKO           = new ArrayList();// Recup fichier parc/ALLSCAN+REPKO/FILTRE_ALL+FIC_PARC
    public  ArrayList   arrAD           = new ArrayList();// noms de postes de l'AD
    public  ArrayList   arrNotInAD      = new ArrayList();// postes du parc absents de l'AD
    public  ArrayList   arrNotInParc    = new ArrayList();
    public  ArrayList   arrADDisabled   = new ArrayList(); // NOM_REP_ADDISABLED\FIC_PARC
    public  ArrayList   arrADEnabled    = new ArrayList();// arrAD sans arrADDisabled, sauvé dans NOM_REP_ADENABLED\FIC_PARC

    /**
     * The four range lists are parallel, with one entry per line of ScanAdressesS. Deb and Fin
     * bound the last octet and default to 0 and 255.
     */
    public  ArrayList   arrPlagesRep    = new ArrayList(); // nom de répertoire de chaque plage (ScanAdresses.txt)
    public  ArrayList   arrPlagesIP3    = new ArrayList(); // 3 premiers octets de la plage
    public  ArrayList   arrPlagesIPDeb  = new ArrayList(); // début de plage
    public  ArrayList   arrPlagesIPFin  = new ArrayList(); // fin de plage
    
    /**
     * When true, the next OrdiPourListe call reloads everything through chargerGlobalArrs and then
     * resets it to false. genererVendorMacHtml forces a reload itself when the vendor list is
     * empty.
     */
    public Boolean      doitChanger = false;
    
    /**
     * Index-aligned with arrVendorMacName: the position of a prefix here gives its vendor name
     * there. Prefixes are stored in lowercase and compared with the first eight characters of a
     * MAC field.
     */
    public ArrayList arrVendorMacMac=new ArrayList();    // préfixes MAC de VendorMacList.txt
    public ArrayList arrVendorMacName=new ArrayList();   // noms de constructeur correspondants
    
    /**
     * Each key list below holds one entry per stored line, using a run of question marks for lines
     * with fewer than three fields, so indexes stay aligned with the line lists.
     */
    public ArrayList arrALLNetbios=new ArrayList();           // lignes de parcMacIp
    public ArrayList arrALLNoNetbios=new ArrayList();           // lignes de repTreeOrdiCDOLHS
    public ArrayList arrDEVNetbios=new ArrayList();          // 1° colonne de parcMacIp
    public ArrayList arrDEVNoNetbios=new ArrayList();         // 1° colonne de repTreeOrdiCDOLHS
    public ArrayList arrIPNoNetbios=new ArrayList();         // 3° colonne de repTreeOrdiCDOLHS
    /**
     * Reloaded on each genererVendorMacTout call; genererVendorMacHtml checks a NetBIOS row's
     * machine name against these lists in order ping, CDOL, duplicate IP.
     */
    public ArrayList arrWarnPing=new ArrayList();
    public ArrayList arrWarnCdol=new ArrayList();
    public ArrayList arrWarnIpDouble=new ArrayList();

    
    /**
     * Display switches read by genererVendorMacHtml at indexes 0 to 21. 0 is the warning column,
     * 1, 2 and 5 are file fields 0, 1 and 3, 3 and 4 are the raw and padded IP, and 7 to 21 are
     * the per-machine inventory columns.
     */
    public  Boolean[]      affYES  =   {true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true}; // colonnes affichées


    /**
     * Description : Fonction Genere les Array arrALLFICPARC, arrALL, arrALLIP, arrALLIP3, arrALLIP4,
     arrON arrAD,arrNotInAD, arrNotInParc, arrADDisabled arrADEnabled
        en fonction du repertoire de départ unique
    */
    public  void     chargerGlobalArrs (String cheminArbre)
    {  
       
        int j;
        String[] TAB=null,TABs=null;
        String[] tok=null;
        // Decides whether the IP and range lists are built; outside a SCAN-IP path only arrALL and
        // arrNotInAD get data from parcMacIp.
        Boolean  SCANIP=repDeTypeSCANIP(cheminArbre);
        String   cheminALLON=Glo.repParc()+"\\ALLON"+Glo.FIC_PARC;
        String   cheminTreeOrdiOnCDOLHSON=Glo.repTreeOrdiCDOLHSON();
        String   cheminAD=Glo.repParc()+"\\"+Glo.NOM_REP_AD+"\\"+Glo.FIC_PARC;
        String   cheminADDisabled=Glo.repParc()+"\\"+Glo.NOM_REP_ADDISABLED+"\\"+Glo.FIC_PARC;
        
        // Every AD step depends on this flag: the AD tree, the disabled list, arrNotInAD and the
        // enabled file. Without AD.txt, arrADDisabled ends up empty because TAB stays null.
        Boolean   AD=Phi.fichier_existe(Glo.repParc()+"\\"+Glo.NOM_REP_AD+"\\AD.txt");
        //############CRÉER Arbre AD si besoin et creer tableau des arrADDisabled
        if (AD) {//AD.txt existe 
            // Must run before the parcMacIp loop, because the arrNotInAD test and saveEnabledAD
            // both read arrAD.
            creerArbreAD(Glo.repParc()+"\\"+Glo.NOM_REP_AD);
            TAB=Phi.fichier2texteModif(cheminADDisabled,"maj");
        }// if aD
        
        arrADDisabled.clear();
        if (TAB !=null) { arrADDisabled.addAll(Arrays.asList(TAB));} 
        
        //############CRÉER arrADEnabled
        arrADEnabled.clear();
        
       
        // TAB and TABs are read before arrON is cleared; a null result for either path just adds
        // nothing.
        TAB=Phi.fichier2texte(cheminALLON);
        TABs=Phi.fichier2texte(cheminTreeOrdiOnCDOLHSON);
        //############CRÉER arrON
        arrON.clear();
        if (TAB !=null) { arrON.addAll(Arrays.asList(TAB)); }
        if (TABs !=null) { arrON.addAll(Arrays.asList(TABs)); }
        // TAB is reused here for the parcMacIp lines that feed arrALL and the IP lists.
        TAB=Phi.fichier2texte(Glo.parcMacIp(""));
        //############CRÉER arrALL arrALLIP arrALLIP3 arrALLIP4
        
        arrALL.clear();arrALLFICPARC.clear();
        arrALLIP.clear();
        arrALLIP3.clear();
        arrALLIP4.clear();
        arrPlagesRep.clear();arrPlagesIP3.clear();arrPlagesIPDeb.clear();arrPlagesIPFin.clear();
        arrNotInAD.clear();arrNotInParc.clear();
            
        if (TAB !=null)
            for (j=0;j<TAB.length;j++){
                    // Lines that split into fewer than three fields are skipped entirely, so
                    // arrALL and the IP lists get neither an entry nor a placeholder for them.
                    if (((tok=TAB[j].split(Glo.PARTAGE_STATION)) != null)&& (tok.length>=3)) { 
                            // Spaces and tabs are stripped from the name so it compares equal to
                            // names from the other files.
                            String poste=tok[0].replaceAll(" ", "").replaceAll("\t", "");
                            arrALL.add(poste);
                            if (SCANIP){// c'est le ALLSCANip
                                arrALLFICPARC.add(TAB[j].replaceAll(" ", "").replaceAll("\t", ""));
                                arrALLIP.add(tok[2].replaceAll(" ", "").replaceAll("\t", ""));
                                // arrALLIP3 and arrALLIP4 get an empty entry for an IP that is not
                                // four-part, so their indexes match arrALL.
                                if ((tok=((String)arrALLIP.get(arrALLIP.size()-1)).split("\\."))!=null && tok.length==4) {
                                    arrALLIP3.add(tok[0]+"."+tok[1]+"."+tok[2]);
                                    arrALLIP4.add(Phi.String2Integer(tok[3]));
                                } else { arrALLIP3.add(""); arrALLIP4.add(-1); }//
                            }//
                        // A machine counts as missing from AD only when AD.txt exists and arrAD
                        // holds at least one name. The test is an exact string match.
                        if ( (AD) && ( !arrAD.isEmpty()) && (!arrAD.contains(poste)) ) { arrNotInAD.add(poste);}
                    }//
                }//
            // calculerNomRepertoire appends to the four range lists, which were cleared just
            // above, so each reload rebuilds them once.
            if ( SCANIP ) { // plages d'adresses par répertoire
                calculerNomRepertoire();
            }
            // The vendor table and both inventory key lists load only while arrVendorMacMac is
            // empty, so a second reload does not add duplicate vendor entries.
            if (  (arrVendorMacMac.isEmpty()) ) { loadVendorMacList (Glo.repExe()+"\\VendorMacList.txt");
            initARRinventaire(true);initARRinventaire(false);this.initARRinventaireWarning();}
            // Appends to arrADEnabled, which was cleared above, so the enabled list reflects the
            // arrAD and arrADDisabled just loaded.
            if ( AD ) {saveEnabledAD(cheminArbre);}
            
          
    }//////////////
    
    /**
     * Clears the given lists, then stores every line of path in entries. For each line it adds
     * field 0 to keys and field 2 to values, with spaces and tabs removed, or a question-mark
     * placeholder when there are fewer than three fields. keys and values therefore always match
     * entries in length. values may be null, and a missing file leaves all lists empty.
     */
    private static void loadInventoryFile(String path, ArrayList entries, ArrayList keys, ArrayList values, String separator) {
        int j;
        String[] tab = null, tok = null;
        entries.clear();
        keys.clear();
        if (values != null) {
            values.clear();
        }
        if (Phi.fichier_existe(path) == false) {
            return;
        }
        tab = Phi.fichier2texte(path);
        if (tab == null) {
            return;
        }
        for (j = 0; j < tab.length; j++) {
            entries.add(tab[j]);
            if (((tok = ((String) entries.get(j)).split(separator)) != null) && (tok.length >= 3)) {
                keys.add(tok[0].replaceAll(" ", "").replaceAll("\t", ""));
                if (values != null) {
                    values.add(tok[2].replaceAll(" ", "").replaceAll("\t", ""));
                }
            } else {
                keys.add("??????????????????????????????");
                if (values != null) {
                    values.add("??????????????????????????????");
                }
            }
        }
    }
    
    

    
    /**
     * Keeps the AD names that are not in arrADDisabled, then writes them to the ADENABLED FIC_PARC
     * file. The directory and file are written only when at least one name remains.
     */
    private void saveEnabledAD(String cheminArbre) {
        int j;
        // machines AD non désactivées
         String   cheminADEnabled=Glo.repParc()+"\\"+Glo.NOM_REP_ADENABLED;
        for (j=0;j<arrAD.size();j++) 
               {if  ( !arrADDisabled.contains(arrAD.get(j)) ) {arrADEnabled.add(arrAD.get(j));}
               }// for j
             
             // créer le fichier NOM_REP_ADENABLED\FIC_PARC
            if (!(arrADEnabled.isEmpty()) ) {
                Phi.creerRepertoire(cheminADEnabled);
                Phi.creer_fichier(cheminADEnabled+"\\"+Glo.FIC_PARC,arrADEnabled.toArray());
        }//        if (!(arrADEnabled.isEmpty()) ) 
    }//saveEnabledAD

      /**
       * Crée l'arborescence AD à partir de AD.txt si le fichier majAD existe,
       * sinon recharge arrAD depuis FIC_PARC.
       */
     public void  creerArbreAD (String repertoireAD){
        // Rebuilds only when a majAD file sits in the parent of repertoireAD. That file is deleted
        // first, so the next call falls back to reloading. In the fallback, a non-empty arrAD is
        // kept as is; otherwise arrAD is reloaded from the FIC_PARC file.
        int j, r;
        String[] tokAD = null, tok = null, tabModif = null;
        ArrayList arrAD_sortArbo = new ArrayList();
        ArrayList arrAD_Arborescence = new ArrayList();
        ArrayList arrAD_ApartirArbo = new ArrayList();
        ArrayList arrAD_Computers = new ArrayList();
        String cheminAD = repertoireAD + "\\AD.txt";
        String cheminFicParc = repertoireAD + "\\" + Glo.FIC_PARC;
        String cheminAD_equiv = repertoireAD + "\\..\\majAD";

        if (Phi.fichier_existe(cheminAD_equiv)) {
            Phi.supprimerFichier(cheminAD_equiv);
        } // le fichier 'majAD' du parent de AD demande la mise à jour
        else {
            if (arrAD.isEmpty() == false) {
                return;
            }
            tabModif = Phi.fichier2texteModif(cheminFicParc, "");
            arrAD.clear();
            if ((tabModif != null)) {
                arrAD.addAll(Arrays.asList(tabModif));
            }//    
            return;
        } //

        // A null result for AD.txt leaves arrAD and the tree as they were.
        if ((tokAD = Phi.fichier2texteModif(cheminAD, "")) == null) {
            return;
        }

        arrAD.clear();
        for (j = 0; j < tokAD.length; j++) {
            // Keeps the part before the first ",DC=" and splits it on commas. Lines with a single
            // component are skipped. The first component, minus its first four characters and
            // uppercased, becomes the machine name.
            if ((tok = tokAD[j].split(",DC=")) != null && tok.length > 0) {
                if ((tok = tok[0].split(",")) != null && tok.length > 1) {
                    arrAD.add(tok[0].substring(4).toUpperCase()); //nomPoste
                    // Removing the machine component leaves a string such as
                    // ",OU=Postes,OU=Site,DC=x,DC=y". That string identifies the container and is
                    // used to group machines.
                    tokAD[j] = tokAD[j].replaceFirst(tok[0], "");
                    // A new container appends one entry to each of arrAD_sortArbo,
                    // arrAD_Arborescence and arrAD_Computers, so index r in one matches the
                    // others.
                    if ((r = arrAD_sortArbo.indexOf(tokAD[j]))== -1) {
                        arrAD_sortArbo.add(tokAD[j]);//sortArbo
                        tokAD[j] = "";
                        // Builds the path from the last OU down to the first, dropping three
                        // characters from each. For example, OU=Postes then OU=Site gives
                        // \Site\Postes.
                        for (r = tok.length-1; r > 0; r--) {
                            tokAD[j] = tokAD[j] + "\\" + tok[r].substring(3);
                        }//
                        arrAD_Arborescence.add(tokAD[j]);
                        // A fresh list per container keeps the machine groups from sharing one
                        // list.
                        arrAD_ApartirArbo = new ArrayList();
                        arrAD_ApartirArbo.add(tok[0].substring(4).toUpperCase());
                        arrAD_Computers.add(arrAD_ApartirArbo);
                    }//if
                    else {
                        // Known container: the machine joins the group created when that container
                        // was first seen.
                        arrAD_ApartirArbo = (ArrayList) arrAD_Computers.get(r);
                        arrAD_ApartirArbo.add(tok[0].substring(4).toUpperCase());
                    }//else
                }//if (tok index 1
            }//if (tok index 0=",DC="
        }//for j

        // Each container directory receives its own FIC_PARC file of machines. The top-level
        // FIC_PARC written after the loop receives every name.
        for (j = 0; j < arrAD_Arborescence.size(); j++) //CREER ARBO
        {
            Phi.creerRepertoire(repertoireAD + (String) arrAD_Arborescence.get(j));
            Phi.creer_fichier(repertoireAD + (String) arrAD_Arborescence.get(j) + "\\" + Glo.FIC_PARC, ((ArrayList) arrAD_Computers.get(j)).toArray());
        }//for j ARBO
        Phi.creer_fichier(cheminFicParc, arrAD.toArray());

    }//creerArbreAD
    
    /**
     * Remplit arrPlagesRep, arrPlagesIP3, arrPlagesIPDeb et arrPlagesIPFin
     * à partir de ScanAdresses.txt et ScanAdressesS.txt.
    */ 
     public  void     calculerNomRepertoire()
    {  
       
        String[]    LIGNES1,LIGNES2; 
        String      PLAGE_IP="";
        Integer Ideb=0,Ifin=255;
        // Both configuration files are required; if either is missing, the range lists stay as
        // they were (cleared by chargerGlobalArrs).
        LIGNES1=Phi.fichier2texte(Glo.DATA_TREE+"\\..\\..\\ServOnOff\\Config"+"\\ScanAdresses.txt");
        LIGNES2=Phi.fichier2texte(Glo.DATA_TREE+"\\..\\..\\ServOnOff\\Config"+"\\ScanAdressesS.txt");
        if (LIGNES1==null) {return;}//Oups PAS DE FICHIER ScanAdresses
        if (LIGNES2==null) {return;}//Oups PAS DE FICHIER ScanAdressesS
        for (int u=0;  u<LIGNES2.length; u++) {
            // The bounds are reset for every line, so a range line without bounds covers the whole
            // last octet, 0 to 255.
            Ideb=0;Ifin=255;
            // Each ScanAdressesS line is an index into ScanAdresses. A range line split on "+"
            // gives: 1 field for the network only; 2 fields for network and directory name, stored
            // as "name=network"; 3 fields for network and bounds. With 4 fields the bounds come
            // from fields 1 and 2 and the name from field 3.
            String[] Ls=LIGNES1[Phi.String2Integer(LIGNES2[u])].split("\\+");
                if (Ls.length==1) { PLAGE_IP=Ls[0];}
                else if (Ls.length==2) { PLAGE_IP=Ls[1]+"="+Ls[0];}
                else if (Ls.length==3) { PLAGE_IP=Ls[0];Ideb=Phi.String2Integer(Ls[1]);Ifin=Phi.String2Integer(Ls[2]);}
                else if (Ls.length==4) { PLAGE_IP=Ls[3]+"="+Ls[0];Ideb=Phi.String2Integer(Ls[1]);Ifin=Phi.String2Integer(Ls[2]);}
                // For example, "10.1.2+Salle" has two fields, giving directory "Salle=10.1.2",
                // network "10.1.2" and bounds 0 to 255. arrPlagesIP3 always takes the network
                // field, Ls[0].
                arrPlagesRep.add(PLAGE_IP);
                arrPlagesIP3.add(Ls[0]);
                arrPlagesIPDeb.add(Ideb);
                arrPlagesIPFin.add(Ifin); 
        }// for u
        
    }////////
 
 /**
  * True when the path contains the segment ALLSCAN+NOM_REP_IP between backslashes.
  */
 public Boolean  repDeTypeSCANIP (String cheminArbre) {return cheminArbre.contains("\\"+Glo.ALLSCAN+Glo.NOM_REP_IP+"\\");}
 /**
  * True when the path contains ALLSCAN followed by a segment starting with -NotIn.
  */
 public Boolean  repDeTypeAD (String cheminArbre) {return cheminArbre.contains("\\"+Glo.ALLSCAN+"\\-NotIn");}

    /**
     * Returns the sorted, de-duplicated names of machines whose address lies in a range whose
     * directory name equals the last segment of cheminArbre. Names listed in arrKO are left out.
     */
    public  ArrayList    OrdiPourListe(String cheminArbre)//-doitChanger 
    {
        int j,s;
        
        //CHARGER les bonnes données en globales 
        if (doitChanger) {chargerGlobalArrs(cheminArbre);}if (repDeTypeSCANIP(cheminArbre)) {
            // For SCAN-IP paths arrKO is reloaded on every call, whether or not doitChanger
            // triggered a full reload.
            String[] TAB=Phi.fichier2texte(Glo.repParc()+"\\"+ Glo.ALLSCAN+Glo.REPKO+"\\"+Glo.FILTRE_ALL+Glo.FIC_PARC);
            arrKO.clear();if ((TAB !=null)) { arrKO.addAll(Arrays.asList(TAB)); }}
            // Reset after any reload, so the lists are reused until something sets the flag again.
            doitChanger=false;
        ArrayList arrListeSortie=new ArrayList(); //retour
        // Holds the indexes of every range whose name matches the directory; several ranges can
        // share one name.
        ArrayList arrListeIndex=new ArrayList(); //évite de parcourir toute la liste
        String[] tombeSurRep2str=null;
        
        //FAIRE LA LISTE DE SORTIE
        if ((tombeSurRep2str=cheminArbre.split("\\\\"))==null ) { return arrListeSortie;}
        if (tombeSurRep2str.length==0 ) { return arrListeSortie;}
            
        // For example, a path ending in \Salle=10.1.2 gives "Salle=10.1.2", which matches the
        // range name built from "10.1.2+Salle".
        String  nomRep=tombeSurRep2str[tombeSurRep2str.length-1];
        //CHERCHER correspondance répertoire !
        for (s=0;s<arrPlagesRep.size();s++) { if (nomRep.contentEquals((String)arrPlagesRep.get(s))) { arrListeIndex.add(s);} }
        int TAILLE=arrListeIndex.size(),TAILLE2=arrALLIP3.size();   
        for (j=0;j<TAILLE2;j++) {for (s=0;s<TAILLE;s++) {
                    if ((((String)arrALLIP3.get(j)).contentEquals((String)arrPlagesIP3.get((int)arrListeIndex.get(s)) ))&& 
                    ((int)arrALLIP4.get(j)>=(int)arrPlagesIPDeb.get((int)arrListeIndex.get(s))) &&((int)arrALLIP4.get(j)<=(int)arrPlagesIPFin.get((int)arrListeIndex.get(s))) )
                        {
                    // A machine that matches several ranges is still added once, and arrKO entries
                    // are never added.
                    if (!arrListeSortie.contains(arrALL.get(j))) {if (!arrKO.contains(arrALL.get(j))) { arrListeSortie.add(arrALL.get(j));} }
                 }//if
            }// for
        }// //for arrALLIP3.size
        // Names are sorted in natural String order before returning.
        Collections.sort(arrListeSortie);
        return arrListeSortie;
    }////////

    
    ////////
    private void loadVendorMacList(String cheminVendorMacList) {
        // Appends without clearing; chargerGlobalArrs calls this only while arrVendorMacMac is
        // empty. Each line needs at least two comma-separated fields. The prefix is lowercased and
        // the name goes through formatLabel, which cuts it at maxNameLength.
        int j;
        String[] tab = null, tok = null;

        if (Phi.fichier_existe(cheminVendorMacList) == false) {
            return;
        }
        tab = Phi.fichier2texte(cheminVendorMacList);
        if (tab == null) {
            return;
        }
        for (j = 0; j < tab.length; j++)
            if (((tok = tab[j].split(",")) != null) && (tok.length >= 2)) {
                arrVendorMacMac.add(tok[0].toLowerCase());
                arrVendorMacName.add(formatLabel(tok[1]));
            }//s
    }//////// loadVendorMacList

    /**
     * true loads parcMacIp, split on PARTAGE_STATION, with no IP list; false loads
     * repTreeOrdiCDOLHS, split on tabs, and also fills arrIPNoNetbios.
     */
    public void  initARRinventaire(Boolean netBios) { 
        // true : fichier parcMacIp, false : fichier repTreeOrdiCDOLHS
       if (netBios) {
       loadInventoryFile(Glo.parcMacIp(""), arrALLNetbios, arrDEVNetbios, null, Glo.PARTAGE_STATION);
       return;
       }
       loadInventoryFile(Glo.repTreeOrdiCDOLHS(), arrALLNoNetbios, arrDEVNoNetbios,
       arrIPNoNetbios, "\t");
    }// initARRinventaire

    public void  initARRinventaireWarning(){
      // Refreshes the three warning lists from the FILTRE_ALL files of their warning directories.
      Phi.initArrayViaFichier (arrWarnPing,Glo.repTreeOrdiWarning()+"\\"+Glo.WarningPing+"\\"+Glo.FILTRE_ALL+Glo.FIC_PARC);
      Phi.initArrayViaFichier (arrWarnCdol,Glo.repTreeOrdiWarning()+"\\"+Glo.WarningCdolll+"\\"+Glo.FILTRE_ALL+Glo.FIC_PARC);
      Phi.initArrayViaFichier (arrWarnIpDouble,Glo.repTreeOrdiWarning()+"\\"+Glo.WarningIpDouble+"\\"+Glo.FILTRE_ALL+Glo.FIC_PARC);
    }//initARRinventaireWarning
    
    

    ////////
    public String genererVendorMac(String action,String nomFic,Integer compteur,String sep,String replace) {
        // Reads repParc\nomFic, skips the first compteur lines and emits a header plus one line
        // per row with at least two fields. Each line has replace removed and gets a tab and a
        // vendor name appended, or __UNKNOWN__. The result is written to the INVENTORY directory
        // as action+nomFic and its path returned; a missing or unreadable input returns null.
        int j;
        String[] tab = null, tok = null;
        String cheminSortieFichier = null;
        Integer trouve;
        ArrayList arrINV = new ArrayList();
        if (Phi.fichier_existe(cheminSortieFichier = Glo.repParc()+"\\" +nomFic) == false) {
            return null;
        }
        if ((tab = Phi.fichier2texte(cheminSortieFichier)) == null) {
            return null;
        }
        arrINV.add("NOM\tMAC ADRESSE\tIP\tGROUPE\tCARTE R&eacute;SEAU");
        for (j = compteur; j < tab.length; j++)
            if (((tok = tab[j].split(sep)) != null) && (tok.length >= 2)) {
                // The lookup uses the first eight characters of field 1, so that field needs at
                // least eight characters. The match is exact: "aa:bb:cc:dd:ee:ff" looks up
                // "aa:bb:cc", and only a lowercase prefix can match the lowercased table.
                if ((trouve=arrVendorMacMac.indexOf(tok[1].substring(0, 8))) != -1) {
                    arrINV.add(tab[j].replaceAll(replace,"") +"\t"+(String)arrVendorMacName.get(trouve));
                }//if
                else {
                    arrINV.add(tab[j].replaceAll(replace,"") +"\t"+ "__UNKNOWN__");
                }//else
            }// for j
        Phi.creerRepertoire(Glo.repTreeGoMemINVENTORY());
        // An older output file is deleted first, so the file is rebuilt from arrINV alone.
        if (Phi.fichier_existe(cheminSortieFichier = Glo.repTreeGoMemINVENTORY() + "\\" + action + nomFic) == true) {
            Phi.supprimerFichier(cheminSortieFichier);
        }
        Phi.creer_fichierViaArray(cheminSortieFichier, arrINV);
        return cheminSortieFichier;
    }//  genererVendorMac////////

    /**
     * The NetBIOS file comes first, with the page start and the affAll filter, and produces the
     * Begin page. The non-NetBIOS file then skips one line, adds no filter and closes the table to
     * produce the End page. The End page is appended to a copy of the Begin page under reponseMac.
     * If the first step fails, the result is null.
     */
    public String genererVendorMacTout(String iNetbios,String iNoNetbios,String reponseMac,Boolean affAll){
         String result=null;
         this.initARRinventaireWarning();//Rafraichir chaque fois
         if ((result = genererVendorMacHtml(genererVendorMac("Netbios",iNetbios,0,"!","!"),true,false,true,affAll)) == null) {return null;}//PREMIERE
         String result2= genererVendorMacHtml(genererVendorMac("NoNetbios",iNoNetbios,1,"\t",""),false,true,false,null);
        // Any previous reponseMac file is removed before the Begin page is copied over it.
        Phi.supprimerFichier(reponseMac = Glo.repTreeGoMemINVENTORY() + "\\" + reponseMac);
        
        Phi.copierFichier(result,reponseMac);
        if (result2!=null) {Phi.ajouterTexteEnFinDeFichier(reponseMac, Phi.fichier2UntexteString(result2));}
        return reponseMac;
    }//     
    
    
    /**
     * Crée le fichier html du parc à partir d'un fichier produit par genererVendorMac.
     * AGauche : début de page et ligne d'en-tête, APartir : suite de la numérotation et fin de tableau,
     * netBios : type du fichier lu, AFiltrer : null toutes les lignes, true seulement les lignes
     * avec warning, false seulement les lignes sans warning. */
    public String genererVendorMacHtml(String iNetbios,Boolean AGauche,Boolean APartir,Boolean netBios,Boolean AFiltrer) {
         if (( iNetbios==null)) {return null;}
         if (Phi.fichier_existe(iNetbios)==false) {return null;}
         String   result=null, TAB[]=null;
         String[] tok=null;
         int              i, j;
         Integer compteurwarning=0;
        String WarningKind="";
        if ((TAB=Phi.fichier2texte(iNetbios))==null) {return null;}
        // Refreshes the key lists for the kind of file being rendered before rows are classified.
        initARRinventaire(netBios);
        String chemin=JJ.pre().arb[1].cheminArbre();
        // A still-empty vendor table forces a full reload using the first tree's path.
        if (arrVendorMacMac.isEmpty()) {doitChanger = true;GlobalParc.this.chargerGlobalArrs(chemin);}//cheminArbre
        ArrayList arrFicTAB=new ArrayList();
        JJ.jpre().initAffYES();
        // Only the call that starts the page writes the document head and the opening table tag.
        if (AGauche) {
        arrFicTAB.add("<!DOCTYPE html>\r\n" + "<html>\r\n");
        arrFicTAB.add(Phi.fichier2UntexteString(Glo.repHtml()+"\\SortParc.html"));
        arrFicTAB.add("<head><style>" + "body {" + "    background-color: #85e7f9;" + "}" + "</style></head><body>");
        arrFicTAB.add("<table border=\"1\" align=\"center\">");
        }
        String PaS="",AF="";// style ajouté aux lignes, zéros devant le numéro de ligne
        Integer numColonne=1;
        // A continuing call starts from rowCount-1. The next file's header line is counted but not
        // written, so if the first call ended at 120, the header takes 120 and the first written
        // row is 121.
        compteurwarning=(!AGauche&&APartir)? (rowCount-1):0;
        chemin=chemin==null?"":chemin;
        // In an archive or warning tree, rows whose field 3 equals archivesSuffix stay visible;
        // elsewhere they are filtered out.
        Boolean warning=chemin.endsWith(archivesSuffix)|| chemin.endsWith(Glo.WARNING),pcTrouve=false;
        
        String recup="";
       
        for (j = 0; j < TAB.length; j++) {
        JJ.jpre().barreString(j+1,TAB.length,j+" / "+String.valueOf((int) TAB.length-1));
            // Only the first line of the file that starts the page becomes the header row.
            if (((( TAB[j].split("\t"))!=null))&&(j == 0&&AGauche)) {
                arrFicTAB.add("<tr style=\"background-color:#ff3b1f;font:10pt Tahoma;\" align=\"center\">");
                arrFicTAB.add("<td><span onclick=TableOrder(event,0)>&#9660;</span><span onclick=TableOrder(event,1)>&#9650;</span></td></td>");
                if (affYES[0]) { arrFicTAB.add("<td>Warning<span onclick=TableOrder(event,0)>&#9660;</span><span onclick=TableOrder(event,1)>&#9650;</span></td></td>");}
                // Field 0 maps to affYES[1], field 1 to [2] and field 3 to [5]. Field 2, the IP,
                // yields two cells ([3] and [4]). Fields after 3 keep numColonne at 5 from the
                // previous pass.
                for (i =0; i < TAB[j].split("\t").length; i++){
                if (i!=2)  {
                   if (i==0) {numColonne=1;}
                   if (i==1) {numColonne=2;}
                   if (i==3) {numColonne=5;}
                   if (affYES[numColonne])
                     { arrFicTAB.add("<td>" + Phi.toutePremiereLettreEnMajsucule(TAB[j].split("\t")[i]) + "<span onclick=TableOrder(event,0)>&#9660;</span><span onclick=TableOrder(event,1)>&#9650;</span></td>");}
                }//!2
                    else //i==2
                   {
                    if (affYES[3]) { arrFicTAB.add("<td>" + Phi.toutePremiereLettreEnMajsucule(TAB[j].split("\t")[i]) + "</td>");}
                    if (affYES[4]) { arrFicTAB.add("<td>" + Phi.toutePremiereLettreEnMajsucule(TAB[j].split("\t")[i]) + "<span onclick=TableOrder(event,0)>&#9660;</span><span onclick=TableOrder(event,1)>&#9650;</span></td>");}
                   }
                } //     for (i...split

                    String AFg="<td> ";String AFc ="<td \" align=\"center\"> ";String AFo="<span onclick=TableOrder(event,0)>&#9660;</span><span onclick=TableOrder(event,1)>&#9650;</span></td>";
                
                    // Header cells for the inventory columns, each included only when its switch
                    // is on. Disk 1 and disk 2 each add a name cell and a size cell.
                    recup=(!affYES[7])?"":     AFc        + "Dernier Scan" + AFo;
                    recup=recup + ((!affYES[8])?"": AFg    + "Utilisateur" + AFo);
                    recup=recup + ((!affYES[9])?"": AFg    + "OS Version" +AFo);
                    recup=recup + ((!affYES[10])?"":AFg    + "Build Version" + AFo);
                    recup=recup + ((!affYES[11])?"":AFg    + "Cl&egrave d'activation" + AFo);
                    recup=recup + ((!affYES[12])?"": AFg  + "C: totale" + AFo);
                    recup=recup + ((!affYES[13])?"": AFg  + "C: libre" + AFo);
                    recup=recup + ((!affYES[14])?"": AFg     + "Constructeur" + AFo);
                    recup=recup + ((!affYES[15])?"": AFg     + "Mod&egrave;le" + AFo);
                    recup=recup + ((!affYES[16])?"": AFg     + "Num\u00e9ro de s&eacute;rie" + AFo);
                    recup=recup + ((!affYES[17])?"": AFc    + "M&eacute;moire" + AFo);
                    recup=recup + ((!affYES[18])?"": AFg     + "Processeur" + AFo);
                    recup=recup + ((!affYES[19])?"": AFg     + "Carte Graphique" + AFo);
                    recup=recup + ((!affYES[20])?"": AFg     + "Disque Dur 1" + AFo+AFg   + "Taille 1" + AFo);
                    recup=recup + ((!affYES[21])?"": AFg     + "Disque Dur 2" + AFo+AFg   + "Taille 2" + AFo);
                    arrFicTAB.add(recup);
                    arrFicTAB.add("</tr>");
        } 
        else
        {
                // The machine name in field 0 drives the warning lookup.
                recup=TAB[j].split("\t")[0];
                // Non-NetBIOS rows get one of two kinds depending on whether the name contains a
                // dot. NetBIOS rows take the first match among ping, CDOL and duplicate-IP lists,
                // then a missing SCAN.csv, and otherwise no warning.
                if (!netBios) {
                   WarningKind=recup.contains(".")?Glo.WarningNetbiosIP:Glo.WarningNetbios;
                }
                else if (arrWarnPing.contains(recup)) {WarningKind=Glo.WarningPing;}
                else if (arrWarnCdol.contains(recup)) {WarningKind=Glo.WarningCdolll;}
                else if (arrWarnIpDouble.contains(recup)) {WarningKind=Glo.WarningIpDouble;}
                else if (!Phi.fichier_existe(Glo.repInventory(recup)+"\\..\\SCAN\\SCAN.csv")) {WarningKind=Glo.WarningScan; }
                else {WarningKind="";}
        // The warning label is made readable by turning underscores into spaces and "KO" into
        // "Ko".
        WarningKind=WarningKind.replaceAll("_", " ").replaceAll("KO", "Ko");
        // With AFiltrer null every row passes. With true only rows with a warning pass, and with
        // false only rows without one. Archived rows pass only in archive or warning trees. Every
        // line needs at least four tab fields for the [3] lookup.
        Boolean pasSansIPouAffTout= (AFiltrer==null?true:( AFiltrer&&(!WarningKind.contentEquals(""))   ||   !AFiltrer&&(WarningKind.contentEquals(""))   )) && ( !TAB[j].split("\t")[3].contentEquals(archivesSuffix) || warning );
        if (pasSansIPouAffTout) {
        // The counter moves before the j!=0 test, which is why the skipped header of a continued
        // file still uses up a number.
        compteurwarning=compteurwarning+1;
        if ((j!=0)||AGauche)
        {
            // Row colour alternates on the parity of the running counter, so stripes continue
            // across the two files.
            if (compteurwarning%2==0) { arrFicTAB.add("<tr style=\"background-color:#39C8E2;font:10pt Tahoma;"+PaS+"\">"); }//PAIR
                else  { arrFicTAB.add("<tr style=\"background-color:#1dacc5;font:10pt Tahoma;"+PaS+"\">");} //IMPAIR
                    // Row numbers are zero-padded to four digits: 7 gives 0007, 45 gives 0045, 999
                    // gives 0999. From 1000 up, AF stays empty.
                    if (compteurwarning<10000) {AF="";} if (compteurwarning<1000) {AF="0";}if (compteurwarning<100) {AF="00";}if (compteurwarning<10) {AF="000";}
                    arrFicTAB.add("<td>"+AF+compteurwarning+"</td>");
                    if (affYES[0])
                { 
                    arrFicTAB.add("<td >" + WarningKind + "</td>");
                }
                    for (i = 0; i < TAB[j].split("\t").length; i++) {
                    if (i == 2) { //Les ip colonne 3
                        if (affYES[3])
                        { arrFicTAB.add("<td>" + TAB[j].split("\t")[i] + "</td>");}
                        recup = TAB[j].split("\t")[i];
                        tok = recup.split("\\.");
                            
                        if  (affYES[4] && tok != null && tok.length == 4) {
                        String trois=tok[2],quatre=tok[3];
                        if (tok[3].length() == 1) {quatre = "00" + quatre;}
                        if (tok[3].length() == 2) {quatre = "0" + quatre;}
                        if (tok[2].length() == 1) {trois = "00" + trois;}
                        if (tok[2].length() == 2) {trois = "0" + trois;}
                        arrFicTAB.add("<td>" + tok[0] + "." + tok[1] + "." + trois + "." + quatre + "</td>");
                         } //fin if tok l
                    }// if i==2
                    else  //différent de i 2
                    {
                    if (i==0) {numColonne=1;}
                    if (i==1) {numColonne=2;}
                    if (i==3) {numColonne=5;}
                        // Fields 0 and 3 are written as they are; the other displayed fields go
                        // through Phi.toutePremiereLettreEnMajsucule.
                        if ( affYES[numColonne]&&(i==(0)||i==(3)))
                        {  arrFicTAB.add("<td>" + TAB[j].split("\t")[i] + "</td>");}
                        else if ( affYES[numColonne])
                        {  arrFicTAB.add("<td>" + Phi.toutePremiereLettreEnMajsucule(TAB[j].split("\t")[i]) + "</td>");
                        }//else
                    }//else de if i==2
                    // After the last field of the row, the inventory cells are appended, read from
                    // files in that machine's inventory directory.
                    if ( i+1 == TAB[j].split("\t").length) {
                            String AFg="<td> ";String AFo="</td> ";String AFc="<td \" align=\"center\"> ";

                            String machine=TAB[j].split("\t")[0];
                            String cheminInv=Glo.repInventory(machine)+"\\";

                            recup=(!affYES[7])?"":    AFc + AFo;
                            // The last-scan cell shows the date of SCAN.csv when the file exists,
                            // and otherwise stays an empty centred cell.
                            if (affYES[7] && Phi.fichier_existe(cheminInv+"..\\SCAN\\SCAN.csv")) {recup=AFc + Phi.dateFichierSeule(cheminInv+"..\\SCAN\\SCAN.csv") + AFo;}
                            recup=recup + ((!affYES[8])?"":AFg   + Phi.toutePremiereLettreEnMajsucule(Phi.fichier2string(cheminInv+"UserName.txt")) + AFo);
                            recup=recup + ((!affYES[9])?"":AFg   + Phi.toutePremiereLettreEnMajsucule(Phi.fichier2string(cheminInv+"OSVersion.txt")) + "-" + Phi.fichier2string(cheminInv+"OSVersionSP.txt") + AFo);
                            recup=recup + ((!affYES[10])? "":AFg + Phi.fichier2string(cheminInv+"WindowsBuildVersionCode.txt") + AFo);
                            recup=recup + ((!affYES[11])? "":AFg + Phi.fichier2string(cheminInv+"MicrosoftKeyWindows.txt") + AFo);
                            recup=recup + ((!affYES[12])? "":AFc + formatPartitionSize(Phi.fichier2string(cheminInv+"PartitionSizeC.txt")) + AFo);
                            recup=recup + ((!affYES[13])? "":AFc + formatPartitionSize(Phi.fichier2string(cheminInv+"PartitionFreeSpaceC.txt")) + AFo);
                            recup=recup + ((!affYES[14])? "":AFg + formatLabel(Phi.toutePremiereLettreEnMajsucule(Phi.fichier2string(cheminInv+"Manufacturer.txt"))) + AFo);
                            recup=recup + ((!affYES[15])? "":AFg + formatLabel(Phi.fichier2string(cheminInv+"Model.txt")) + AFo);
                            recup=recup + ((!affYES[16])? "":AFg + Phi.fichier2string(cheminInv+"SerialNumber.txt") + AFo);
                            recup=recup + ((!affYES[17])? "":AFc + Phi.fichier2string(cheminInv+"MemorySize.txt") + AFo);
                            recup=recup + ((!affYES[18])? "":AFg + formatTruncated(Phi.fichier2string(cheminInv+"CPUName.txt").replaceAll("CPU-","").replaceAll("\\(R\\)","").replaceAll("\\(TM\\)","").replaceAll("\\(tm\\)",""),33) + AFo);
                            recup=recup + ((!affYES[19])? "":AFg + formatTruncated(Phi.fichier2string(cheminInv+"GPUProduct.txt").replaceAll("\\(R\\)","").replaceAll("\\(TM\\)","").replaceAll("-Chipset-Family","").replaceAll("-Graphics-Adapter",""),35) + AFo);
                            recup=recup + ((!affYES[20])? "":AFg + formatTruncated(Phi.fichier2string(cheminInv+"DiskDriveName1.txt"),30) + AFo + AFc + formatSizeGo(Phi.fichier2string(cheminInv+"DiskDriveSize1.txt")) + AFo);
                            recup=recup + ((!affYES[21])? "":AFg + formatTruncated(Phi.fichier2string(cheminInv+"DiskDriveName2.txt"),30) + AFo + AFc + formatSizeGo(Phi.fichier2string(cheminInv+"DiskDriveSize2.txt")) + AFo);
                        arrFicTAB.add(recup.replaceAll("!", "</td>").replaceAll("\u201a", "&eacute;").replaceAll("-", " "));
                    }// if i+1 =TAB[j].split("\t").length 
                }// for i
                arrFicTAB.add("</tr>");
            }//  (j!=0||AGauche)
        } // pasSansIPouAffTout valide 
        }
    }// for j
        // Only the call that ends the page closes the table.
        if (APartir) {arrFicTAB.add("</table>");}
        // With both flags the page is name.html. With only AGauche it is nameBegin.html, with only
        // APartir nameEnd.html, and with neither name.html again.
        result=iNetbios.replace(".txt", ".html");
        if (!AGauche||!APartir) {
        if (AGauche) {result=iNetbios.replace(".txt", "Begin.html");}
        if (APartir) {result=iNetbios.replace(".txt", "End.html");} 
        }
        Phi.supprimerFichier(result);
        Phi.creer_fichierViaArray(result,arrFicTAB);
        // Stored so the next continuing call can carry on the row numbering.
        rowCount=compteurwarning;
        JJ.jpre().barreDeDebut();
        return result;
    }// genererVendorMacHtml

    

    /**
     * Drops the last three characters, then pads through formatSizeGo. For example, "500107" gives
     * "500", which gives "0500Go". Three characters or fewer give "".
     */
    private static String formatPartitionSize(String rawSize) {
        if (rawSize.length() > 3) {
            return formatSizeGo(rawSize.substring(0, rawSize.length() - 3));
        }
        return "";
    }

    /**
     * Pads to at least four digits and adds "Go": "5" gives "0005Go" and "1024" gives "1024Go". An
     * empty string is returned unchanged.
     */
    private static String formatSizeGo(String value) {
        if (value.length() == 1) {
            return "000" + value + "Go";
        }
        if (value.length() == 2) {
            return "00" + value + "Go";
        }
        if (value.length() == 3) {
            return "0" + value + "Go";
        }
        if (value.length() > 3) {
            return value + "Go";
        }
        return value;
    }

    private String formatLabel(String value) {
        return formatTruncated(value, maxNameLength);
    }

    /**
     * null gives "". Otherwise hyphens become spaces and the text is capitalized. If it is longer
     * than maxLength it is cut and "..." added, so a 30-character label with limit 24 keeps 24
     * characters plus "...".
     */
    private static String formatTruncated(String value, Integer maxLength) {
        if (value == null) {
            return "";
        }
        value = Phi.toutePremiereLettreEnMajsucule(value.replaceAll("-", " "));
        if (value.length() > maxLength.intValue()) {
            return value.substring(0, maxLength.intValue()) + "...";
        }
        return value;
    }

    // Valeurs conservées entre deux appels
    
    private Integer     rowCount = 0;
    /**
     * Limit used by formatLabel for vendor, manufacturer and model names.
     */
    private Integer     maxNameLength = 24;
    /**
     * Field-3 value that marks archived rows, and the path ending that identifies an archive tree.
     */
    private String      archivesSuffix = "__ARCHIVES__";
}// clase GlobalParc
