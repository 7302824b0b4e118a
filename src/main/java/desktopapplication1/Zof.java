/*
 * Stores the components of one view in typed arrays and turns the user's choices in them into
 * command lines and a summary for running actions on postes. Each absorber overload may first set
 * up its component, then stores it in the next free slot of its type. Counters start at 1, so slot
 * 0 stays empty and later code reaches components by absorption order, as in list[3], arb[2],
 * jc[1] or jch[2]. genererAction builds one action entry; genererActions turns every entry of
 * list[3] into a command line plus a summary. parametreActionOk checks that such entries exist,
 * and confirmerGo sets up and shows the confirmation dialog.
 */
package desktopapplication1;

import desktopapplication1.TableFic.TableFicMaster;

import java.awt.Color;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;

/**
 * Contrôleur d'une vue : absorbe ( = range dans ses tableaux) les composants de la vue
 * et génère les actions à exécuter à partir des sélections.
 */

public class Zof {

    /**
     * Field initializers run in order, so this size is set before the arrays below use it, and
     * changing it later does not resize them. Since slot 0 is skipped, each type holds at most 19
     * components; a 20th absorber call for one type throws ArrayIndexOutOfBoundsException.
     */
    public Integer MAXFRAMEOBJET = 20 ;
    /**
     * Next free slot of each array, always one more than the number of components of that type
     * absorbed so far.
     */
    public Integer nbarb, nblist, nbjt, nbjc, nbjl, nbjta, nbjs, nbjtb, nbtam, nbjch, nbpo;
    /**
     * Set true by every absorber call that fills an array; the master view, frame and dialog
     * overloads leave it unchanged.
     */
    public Boolean initOk;

    public Arbre [ ] arb = new Arbre [ MAXFRAMEOBJET ];
    public Liste [ ] list = new Liste [ MAXFRAMEOBJET ];
    public JTextField [ ] jt = new JTextField [ MAXFRAMEOBJET ];
    public JComboBox [ ] jc = new JComboBox [ MAXFRAMEOBJET ];
    public JLabel [ ] jl = new JLabel [ MAXFRAMEOBJET ];
    public JTextArea [ ] jta = new JTextArea [ MAXFRAMEOBJET ];
    public JTable [ ] jtb = new JTable [ MAXFRAMEOBJET ];
    public JScrollPane [ ] js = new JScrollPane [ MAXFRAMEOBJET ];
    public TableFicMaster [ ] tam = new TableFicMaster [ MAXFRAMEOBJET ];
    public JCheckBox [ ] jch = new JCheckBox [ MAXFRAMEOBJET ];
    public JPopupMenu [] jpo = new JPopupMenu [ MAXFRAMEOBJET ];
    public DesktopApplication1View maFrame;
    public JFrame jf;
    public JDialog jd;
    private Color highlightColor = Color.YELLOW;
    private Color accentColor = Color.ORANGE;

    Zof ( ) {
        nbarb=nblist=nbjt=nbjc=nbjl=nbjta=nbjs=nbjtb=nbtam=nbjch=nbpo=1;
        initOk = false;
    }

    /**
     * Cette fonction absorbe ( = récupère dans son tableau) chaque composant contrôlé par ce controler
     */
    public void absorber( JTree arbre ) {
        initOk = true;
        arb[nbarb++] = new Arbre( arbre );
    }

    public void absorber( JTree arbre, JComboBox racine, String subdirHeritee, String customHeritee, String ModeHerite, Integer levelheritage, String selectionHeritee, Integer nbrelementsparbranches, Boolean notifyEtat, String labelMetier ) {
        initOk = true;
        arb[nbarb++] = new Arbre( arbre, racine, subdirHeritee, customHeritee, ModeHerite, levelheritage, selectionHeritee, nbrelementsparbranches, notifyEtat, labelMetier, true);
    }

    public void absorber(JList liste, String[] valeursparDefaut) {
        initOk = true;
        // The wrapper is stored first so that the empty-list branch can clear it through
        // list[nblist-1], the slot just filled.
        list[nblist++] = new Liste(liste);
        if (valeursparDefaut != null ) {
            liste.setListData( valeursparDefaut );
        } else {
            list[nblist-1].effacerTout ();
        }
    }

    public void absorber( JTextField jtextfield) {
        initOk = true;
        jt[nbjt++] = jtextfield;
    }

    public void absorber( JTextField jtextfield, String texte ) {
        jtextfield.setText( texte );
        absorber(jtextfield);
    }

    public void absorber( JTextField jtextfield, String texte, String texteinfobulle) {
        jtextfield.setText( texte );
        // A null tooltip text throws here; a non-empty one becomes the tooltip.
        if (!texteinfobulle.contentEquals("")){
            jtextfield.setToolTipText( texteinfobulle );
        }
        absorber( jtextfield );
    }

    public void absorber( JTextField jtextfield, Boolean visible) {
        jtextfield.setVisible(visible);
        absorber(jtextfield);
    }


    public void absorber( JComboBox jcombobox ) {
        initOk = true;
        jc[nbjc++] = jcombobox;
    }

    public void absorber( JComboBox jcombobox, String selection ) {
        if (selection!=null) {jcombobox.setSelectedItem( selection );}
        initOk = true;
        jc[nbjc++] = jcombobox;
    }

    // Permet de définir un certain préfixe à chaque valeur du JCombobox
    public void absorber( JComboBox jcombobox, String[] contenuListe, String prefixe ) {
        // Items are appended after any the box already holds; a null array adds nothing. Example:
        // prefix "> " with {"a","b"} adds "> a" and "> b".
        if (contenuListe!=null) {
            for (int i=0; i< contenuListe.length; i++) {
                jcombobox.addItem(prefixe+contenuListe[i]);
            }
        }
        initOk = true;
        jc[nbjc++] = jcombobox;
    }

    public void absorber( JComboBox jcombobox, Integer n ) {
        // A null index throws on unboxing, and an index below -1 or past the last item makes
        // JComboBox throw IllegalArgumentException before the box is stored.
        jcombobox.setSelectedIndex( n );
        initOk = true;
        jc[nbjc++] = jcombobox;
    }

    public void absorber( JCheckBox jcheckbox, Boolean coche ) {
        if (coche!=null) {jcheckbox.setSelected ( coche );}
        initOk = true;
        jch[nbjch++] = jcheckbox;
    }

    public void absorber( JPopupMenu jpopupmenuDeScripterMenu ) {
        initOk = true;
        jpo[nbpo++] = jpopupmenuDeScripterMenu;
    }

    public void absorber( JLabel jlabel , Boolean visible) {
        jlabel.setVisible(visible);
        absorber(jlabel);
    }

    public void absorber( JLabel jlabel , String texte) {
        if(texte != null) {jlabel.setText( texte );}
        absorber (jlabel);
    }

    public void absorber( JLabel jlabel ) {
        initOk = true;
        jl[nbjl++] = jlabel;
    }

    public void absorber( JTextArea jtextarea) {
        initOk = true;
        jta[nbjta++] = jtextarea;
    }

    public void absorber( JTextArea jtextarea, String texte ) {
        jtextarea.setText( texte );
        absorber(jtextarea);
    }

    public void absorber( JTextArea jtextarea, String texte, String texteinfobulle) {
        jtextarea.setText( texte );
        // As for text fields, a non-empty second string becomes the tooltip, and a null one
        // throws.
        if (!texteinfobulle.contentEquals("")){
            jtextarea.setToolTipText( texteinfobulle );
        }
        absorber( jtextarea );
    }

    public void absorber( JTextArea jtextarea, Boolean visible) {
        jtextarea.setVisible(visible);
        absorber(jtextarea);
    }

    public void absorber( JTable jtable) {
        initOk = true;
        jtb[nbjtb++] = jtable;
    }

    public void absorber( JTable jtable, Boolean visible) {
        initOk = true;
        jtable.setVisible(visible);
        jtb[nbjtb++] = jtable;
    }

    public void absorber( TableFicMaster masterTable) {
        initOk = true;
        tam[nbtam++] = masterTable;
    }



    public void absorber(JScrollPane jscrollpane) {
        initOk = true;
        js[nbjs++] = jscrollpane;
    }

    public void absorber (  DesktopApplication1View masterFrame ) {
        maFrame = masterFrame;
    }

    public void absorber (  JFrame jframe, Boolean visible, Boolean nofrench ) {
        jframe.setVisible( visible );
        jf = jframe;
    }

    public void absorber (  JDialog jdialog, Boolean visible, Boolean localecodecase ) {
        // When the flag is true, closing the dialog from its title bar does nothing, so the dialog
        // must be closed by code.
        if (localecodecase) { jdialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE); }
        jdialog.setVisible(visible);
        jd = jdialog;
    }

 public void annulerModifJframe() {
        calculModifJframe(0,1);
 }

 public void sauvegarderModifJframe() {
        calculModifJframe(1,0);
 }

 /**
  * Text fields are handled as pairs from slot 1, (1,2), (3,4) and so on, so an even number of
  * absorbed fields is expected, and the second field of each pair is hidden. For the pair starting
  * at i0, the text of slot i0+j is copied into slot i0+i. annulerModifJframe passes (0,1), copying
  * the second field back into the first; sauvegarderModifJframe passes (1,0), copying the first
  * into the second. Example: four absorbed fields give nbjt 5, so pairs (1,2) and (3,4) are
  * handled.
  */
 public void calculModifJframe(int i, int j) {
    for (int i0 = 1; i0 < nbjt; i0=i0+2 ) {
        jt[i0+i].setText(jt[i0+j].getText());
        jt[i0+1].setVisible(false);
    }
 }





    // Construit, pour chaque action ajoutée dans list[3], la ligne de commande à exécuter
    // ainsi que la pièce jointe qui résume toutes les actions

    public String[][] genererActions(String lequelExecuter) {

        list[3].toutSelectionner();// récupère TOUT
        String resume = "";
        // Each entry is overwritten in place by its command line below, so the returned array
        // holds commands, not entries.
        String[] listeDesSelections = list[3].valeurSelec();
        String dateRUNAS = Glo.buildStamp();// Lu avant la boucle pour que la date soit la même pour toutes les actions
        // Always empty here, so each marker built below shrinks to two characters and '=', such as
        // "+T=".
        String remChemin = "";

        Integer dernier = listeDesSelections.length-1;
        // Each entry has the layout genererAction writes: the file name, three spaces, then
        // editor, application and version, then the command part, then Glo.SEPARE_ACTION and the
        // criteria. Splitting on three spaces therefore yields the file name and the editor
        // application version text.
        for (int k = 0; k < listeDesSelections.length; k++){
            JJ.jpre().barre(k, dernier);

            //Détermine chaque critère de l'action à ajouter
            String [] champs = listeDesSelections[k].split(Glo.SEPARE_ACTION);
            String [] repertoireAction = champs[0].split("   ");// [0] : nom du fichier de l'action, [1] : éditeur, appli et version

            // The criteria come back in the order genererAction wrote them after
            // Glo.SEPARE_ACTION: mode folder, programme label text and extension.
            String [] criteres = champs[1].split(" "+Glo.SEP_SPLIT+Glo.SEP_SPLIT+" ");
            String metier = criteres[0];
            String programme = criteres[1];
            String extension =  criteres[2];// extension du script de base

            String search = repertoireAction[0].toUpperCase();
            String GHREM;
            // The branches run from most to least specific, because a name holding both the test
            // and the uninstall markers would also match the test-only branch. Example: a name
            // with only the configuration marker gives "+C="; a name with none of the markers
            // gives "++=".
            if (search.contains(Opt.chaineTeste)&&search.contains(Opt.chaineDesinstalation)) {
                GHREM = "-T"+remChemin+"=";
            }
            else if (search.contains(Opt.chaineTeste)) {
                GHREM = "+T"+remChemin+"=";
            }
            else if (search.contains(Opt.chaineDesinstalation)){
                GHREM = "--"+remChemin+"=";
            }
            else  if (search.contains(Opt.chaineConfiguration)) {
                GHREM = "+C"+remChemin+"=";
            }
            else  if (search.contains(Opt.chaineExecution)) {
                GHREM = "+E"+remChemin+"=";
            }
            else {
                GHREM = "++"+remChemin+"=";
            }
            GHREM = Glo.SEP2+GHREM;

            String [] editeurAppliVersion = repertoireAction[1].split(" ");
            // GH_ZZZ_GH is the marker genererAction puts in place of an unknown version.
            if (!editeurAppliVersion[2].contentEquals("GH_ZZZ_GH")) {// la version est connue
                // Dot piece 1 of the file name forms the suffix, with piece 2 added when there are
                // at least four pieces. Example: "a.b.c.d" gives "=b.c", while "a.b.c" gives "=b".
                String [] morceaux = repertoireAction[0].split("\\.");
                String suffixe = "="+morceaux[1];
                if (morceaux.length >= 4) {
                    suffixe += "."+morceaux[2];
                }
                resume += (GHREM+editeurAppliVersion[1]+editeurAppliVersion[2]+suffixe);

            } else {// reprend la remarque en tête du script CodeUser associé
                String [] lignes = Phi.fichier2texte(Glo.repOsEditorScript()+"\\bat\\"+programme+"\\"+repertoireAction[1].split(" ")[0]+"\\"+metier+"\\CodeUser\\"+repertoireAction[0]);
                Integer numlign = 0;// saute une première ligne "goto" éventuelle
                if ((lignes!=null)&&(lignes.length > 1) && (lignes[0].contentEquals("goto " + Glo.END_GHREM))) {
                    numlign = 1;
                }
                // The remark is the chosen line minus its first five characters. A null result, a
                // file of fewer than two lines, or a line of five characters or less falls back to
                // the marker and the file name.
                if ((lignes!=null)&&(lignes.length > 1) && (lignes[numlign].length() >5)) {
                    String remarque = lignes[numlign].substring(5);
                    resume += Glo.SEP2+remarque;
                } else {
                    resume += (GHREM+"+"+repertoireAction[0]);
                }

            }
            // A mode folder without a backslash means the action has no subfolder; this flag
            // drives the rename below and the folder handling in genererFichierExecutable.
            Boolean sansRepertoire = !metier.contains("\\");

            // The index is the dot-piece count minus one, so this picks the last dot piece.
            // Example: "setup.x.cmd" gives "cmd".
            String subdircodeUser = repertoireAction[0].split("\\.")[search.split("\\.").length-1];
            if (sansRepertoire) {
                String codeUser = repertoireAction[0]+"."+editeurAppliVersion[1]+"."+subdircodeUser;
                // Example: file "s.cmd" with application "App" turns the file name at the start of
                // the entry into "s.cmd.App.cmd", keeping the rest of the entry unchanged.
                champs[0] = codeUser+champs[0].substring(repertoireAction[0].length());
            }

            JJ.jenv().creerFichiersBase(subdircodeUser);

            //La création de l'action pour l'objet
            String initEnvi = Phi.fichier2string(Glo.repOsEditorBaseScript(extension)+"\\"+Glo.NOM_BASESCRIPT+"0Running."+extension);

            // The command line is the base running script text, a space, then the generated-code
            // folder for this programme, extension and run stamp, followed by the editor, the mode
            // folder and the possibly renamed entry.
            listeDesSelections[k] = initEnvi+" "+Glo.repGenCode(programme,extension,dateRUNAS)+"\\"+editeurAppliVersion[0]+"\\"+metier+"\\"+champs[0];

            // The last dot piece, not the extension criterion, is passed as the extension
            // argument.
            genererFichierExecutable (repertoireAction[0], programme, repertoireAction[1].split(" "), sansRepertoire, metier, subdircodeUser, dateRUNAS);
        }
        JJ.jpre().barre(0, 1);

        if (lequelExecuter.contentEquals(" ON ") || lequelExecuter.contentEquals(Glo.INFORMATIQUE_VERTE_ON_OFF)) {
            resume = "ON"+resume;
        }

        // Détermine si on doit ajouter les taches qui éteignent l'ordinateur
        if (lequelExecuter.startsWith(" ouiVert") ) {

            // The shutdown commands of Glo.ETEINDRE_BAT[0] are appended after the generated
            // commands, and Glo.ETEINDRE_BAT[1][0] joins the summary after a '+'.
            String [] action = new String [ listeDesSelections.length +Glo.ETEINDRE_BAT[0].length];
            for ( int i = 0; i < listeDesSelections.length; i++ ) {
                action[i] = listeDesSelections[i];//récupère toutes les actions déjà créées
            }
            for ( int i = 0; i < Glo.ETEINDRE_BAT[0].length; i++ ) {
                action[i+listeDesSelections.length] = Glo.ETEINDRE_BAT[0][i];
            }
            return new String [ ] [ ] {action, {resume+"+"+Glo.ETEINDRE_BAT[1][0]}};

        } else {
            return new String [ ] [ ] {listeDesSelections, {resume}};
        }

    }

    public void genererFichierExecutable(String nomFichier, String programme, String [] editeurAppliVersion, Boolean sansRepertoire, String metier, String extension, String date) {
        String programmeEditeurAppli = programme+"\\"+editeurAppliVersion[0]+"\\"+editeurAppliVersion[1];

        if (!sansRepertoire) {
            // Keeps only the text between the first backslash and any second one. Example: "x\y"
            // gives "y".
            metier = metier.split("\\\\")[1];
        }
        JJ.jenv().genererFichierExeOuInitVarGlobales(true, programmeEditeurAppli, nomFichier, sansRepertoire, metier, extension, date);
    }

    public String [] genererAction(String lequelExecuter) {
        return genererAction(lequelExecuter, (String) list[2].jl.getSelectedValue());
    }
    
    public String [] genererAction(String lequelExecuter,  String fileName) {
        String [] action = new String [2];
        String repertoireUser = arb[2].cheminArbre();
        String editeurAppliVersion;
        String [] path = arb[2].EditorAppliVersion();
        // A known editor, application and version fill both the entry text and action[1]; a null
        // path, or a path whose second element contains ScriptListe, leaves action[1] null.
        if ((path!=null) && (!path[1].contains("ScriptListe"))) {
            // The three leading spaces separate this part from the file name, and genererActions
            // splits the entry on them.
            editeurAppliVersion = "   "+path[0]+" "+path[1]+" "+path[2]+"  ";
            action[1] = path[0]+"\\"+path[1]+"\\"+path[2]+"  ";
        } else {// éditeur, appli ou version inconnus : remplacés par des marqueurs
            // Unknown parts come from the backslash pieces of the tree path, with markers for the
            // missing ones. Example: "r\Ed\App" gives "   Ed App GH_ZZZ_GH  ", and "r\Ed" gives "
            // Ed GH_YYY_GH GH_ZZZ_GH  ".
            String [] morceaux = repertoireUser.split("\\\\");
            if (morceaux.length == 3) {
                editeurAppliVersion = "   "+morceaux[1]+" "+morceaux[2]+" GH_ZZZ_GH"+"  ";

            } else if (morceaux.length == 2) {
                editeurAppliVersion = "   "+morceaux[1]+" GH_YYY_GH"+" GH_ZZZ_GH"+"  ";

            } else {
                editeurAppliVersion = "   GH_XXX_GH GH_YYY_GH GH_ZZZ_GH  ";
            }
        }
        String cheminSoft = " \""+Glo.SOFT_TREE+"\""+" ";
        String utilisateur = "\""+JJ.pre().jc[2].getSelectedItem() + "\" ";
        String operation = " "+jc[1].getSelectedItem() + " ";


        // The operation comes from this view's jc[1]. The user, mode folder, programme label and
        // extension come from the view reached through JJ.pre(), whose jc[4] must hold a selected
        // String item; that item's first character is dropped.
        action[0] = fileName+editeurAppliVersion+operation+cheminSoft+utilisateur+"\""+Glo.repExe() +"\" %1 %2 %3 "+Glo.SEPARE_ACTION+lequelExecuter+Glo.nomRepExecOuInst(JJ.pre().jc[3])+" "+Glo.SEP+Glo.SEP+" "+JJ.pre().jl[2].getText()+" "+Glo.SEP+Glo.SEP+" "+
                ((String) JJ.pre().jc[4].getSelectedItem()).substring(1);

        return action;
    }

    /*
     * Vérifie qu'au moins une action a été ajoutée, sinon indique ce qu'il manque
     */
    public boolean parametreActionOk () {

    // Selecting everything first makes pasDeSelection test whether list[3] holds any action at
    // all.
    list[3].toutSelectionner();
        if (list[3].pasDeSelection()) {
            // détermine si un chemin a bien été sélectionné dans l'arbre
            String cheminServer = arb[2].cheminArbre();
            // Each check stops at the first merci_de call that returns true; if neither returns
            // true, the user is asked to add the selected action. Every branch returns false while
            // list[3] is empty.
            if (JJ.jpre().merci_de(cheminServer, "la version de l'application à installer")){
                return false;
            }

            String actionChoisie = ""+list[2].jl.getSelectedValue();
            if (JJ.jpre().merci_de(actionChoisie, "l'action à gérer")){
                return false;
            }

            JJ.jpre().msgbox("Merci d'ajouter votre action sélectionnée !");
            return false;
        }

        return true;
    }

    /*
     * Prépare et affiche le dialogue de confirmation avant de lancer l'action sur les postes
     */
    public boolean confirmerGo(String theDialogName, Integer nblignesselection, String sousActionChoisie, String premieres2car, Boolean notif) {
        String nn = Phi.GenGNSP(Dico.langue, "ordinateur", true, nblignesselection, "dem");
        String lequelExecuter = Dico.translate(theDialogName, "gererDesActions");
        jl[1].setText( "... "+ lequelExecuter +" "+nn+" ?" );
        jd.setLocationRelativeTo( jd.getParent() );
        // By absorption order, jch[1] serves as the Go checkbox and jch[2] as the OFF checkbox.
        JCheckBox jcbGo = jch[1], jcbOFF = jch[2];

        // vraiGO is false for notifications and for the TYPE_SCAN, TYPE_OFF, TYPE_OFF_ON,
        // TYPE_VEILLE and TYPE_GHBAT_WHO_IS_HERE sub-actions. In that case only the OFF checkbox
        // is labelled, using the whole translated action text.
        Boolean vraiGO = !notif && !sousActionChoisie.contentEquals(Glo.TYPE_SCAN)
                && !sousActionChoisie.contentEquals(Glo.TYPE_OFF) && !sousActionChoisie.contentEquals(Glo.TYPE_OFF_ON)
                && !sousActionChoisie.contentEquals(Glo.TYPE_VEILLE) && !sousActionChoisie.contentEquals(Glo.TYPE_GHBAT_WHO_IS_HERE);
        // OFF can be ticked only in ouiVert mode or for the off, off-on and sleep sub-actions.
        jcbOFF.setEnabled( premieres2car.startsWith(" ouiVert") || sousActionChoisie.contentEquals(Glo.TYPE_OFF) || sousActionChoisie.contentEquals(Glo.TYPE_OFF_ON) || sousActionChoisie.contentEquals(Glo.TYPE_VEILLE));
        jcbGo.setVisible( vraiGO );
        if (!vraiGO) {
            jcbOFF.setText( genererTexteCheck ( lequelExecuter, nblignesselection,sousActionChoisie,premieres2car ) );
        } else {
            jcbGo.setText( genererTexteCheck ( lequelExecuter.split(" ")[0], nblignesselection,sousActionChoisie,premieres2car ) );
            jcbOFF.setText( genererTexteCheck ( Dico.translate("éteindre", "gererDesActions"), nblignesselection,sousActionChoisie,premieres2car ) );
        }
        jcbOFF.setVisible( !sousActionChoisie.contentEquals(Glo.TYPE_GHBAT_WHO_IS_HERE) );

        // The backgrounds reflect the state each checkbox has when the dialog opens; null restores
        // the look-and-feel default.
        if (jcbOFF.isSelected()) {
            jcbOFF.setBackground( Glo.colorOFF );
        } else {
            jcbOFF.setBackground( null );
        }

        if (jcbGo.isSelected()) {
            jcbGo.setBackground( Glo.colorGO );
        } else {
            jcbGo.setBackground( null );
        }

        Glo.MODE_NIMBUS.booleanValue();
        jd.pack();
        jd.setVisible(true);

        return  true;

    }

    public String genererTexteCheck(String lequelExecuter, Integer nbdePostes, String sousAction, String premieres2car ){
        // More than one poste gives the plural phrase, and 1 or fewer the singular one; a null
        // count throws on unboxing.
        if (nbdePostes > 1) {
            return lequelExecuter +" : "+Dico.translate("si ils sont délogués", "gererDesActions");
        } else {
            return lequelExecuter +" : "+Dico.translate("si il est délogué", "gererDesActions");
        }
    }

}
