package desktopapplication1.TableFic;

import desktopapplication1.Glo;
import desktopapplication1.Phi;

import java.util.Collections;
import java.util.Vector;

import javax.swing.JTable;

public class TableFicListe extends TableFic {

    /**
     * Row reselected by initLememe; set after a cut or a paste.
     */
    private int currentLine = 0;
    private String remPrefix = "rem ,";
    private String Comment = "";
    private Vector listeLignesAvantTraitementsFinaux = new Vector();
    private Vector valeursScripts = new Vector();
    private Vector invoquerlesScripts = new Vector();
    /**
     * Clipboard for values and call lines; both are filled together, so index i pairs one value
     * with one call line.
     */
    private Vector presseScriptsValeursCopies = new Vector();
    private Vector presseScriptsInvoqueCopies = new Vector();
    private String[] loadedFile = new String[0];
    /**
     * The history of generated scripts, its current position and its last valid entry, for undo
     * and redo.
     */
    public Vector historique = new Vector();
    /**
     * position is the historique index of the current text and positionMax the index of the last
     * entry; undo works while position is above 0, redo while it is below positionMax.
     */
    public Integer position = 0;
    public Integer positionMax = 0;
    /**
     * True when the file gave no call rows; a paste then inserts at index 0.
     */
    private Boolean estemptyFile = false;

    public TableFicListe(String rep,
            String filtre,
            JTable jTableFic,
            String[] entetes,
            Integer numero,
            Integer clef) {

        // triable is false, so no sorter is created.
        super(rep, filtre, jTableFic, entetes, numero, clef, false);//pas triable
        // non redimensionnable
        modifierTailleColonneAvecMax(Glo.el1colOS, 50);
        modifierTailleColonneAvecMax(Glo.el1colEditeur, 120);
        modifierTailleColonneAvecMax(Glo.el1colSolution, 120);
        modifierTailleColonneAvecMax(Glo.el1colVersion, 110);
        // historique stays empty here; init puts the file text in as entry 0.
        ajouterScript();// nombre de Scripts
    }

    public void init(String rep, String filtre) {  // POST POST partiel
        // Restarts the history with the file's full text as entry 0.
        historique = new Vector();
        position = 0;
        positionMax = 0;
        String tout = Phi.fichier2UntexteString(rep + "\\" + filtre);
        historique.add(tout);
        initLememe(rep, filtre);
    }

    public void initLememe(String rep, String filtre) {
        // rep is stored without the trailing backslash that TableFicSuite adds; ajouterScript adds
        // its own separator.
        this.rep = rep;
        this.filtre = filtre;
        Comment = "";
        // The lists and the rows are rebuilt together, so row i matches index i again; the
        // clipboard vectors are kept, so a paste works after a reload.
        listeLignesAvantTraitementsFinaux = new Vector();
        valeursScripts = new Vector();
        invoquerlesScripts = new Vector();
        vider();
        ajouterScript(); // --> nombre de scripts créés.
        laLigneSelec = currentLine;
        allerLigne(laLigneSelec);
    }

    public String repSauve() {
        return rep + "\\Sauve";
    }

    public void sauvegarderFichier() {
        String tout = rep + "\\" + filtre;
        tout = Phi.fichier2UntexteString(filtre);
    }

    public String supprimerScripts(String scriptTiers, Boolean avecAnnulation, Boolean estAnnulation) {
        if (estAnnulation == false) {
            presseScriptsValeursCopies = new Vector();
            presseScriptsInvoqueCopies = new Vector();
        }
        Integer nbl = jTableFic.getSelectedRows().length;
        if (nbl == 0) {
            Phi.out("nbl=0 ...");
            return null;
        }
        int uneLigne = 0;
        // Goes from the last selected row to the first, so each removal leaves the indexes still
        // to be handled unchanged.
        for (int i = nbl - 1; i >= 0; i--) {
            uneLigne = jTableFic.getSelectedRows()[i];
            //Les autres cases
            if (valeursScripts.size() > 0) {
                if (!estAnnulation) {
                    presseScriptsValeursCopies.add(valeursScripts.get(uneLigne));
                    presseScriptsInvoqueCopies.add(invoquerlesScripts.get(uneLigne));
                }
                // The slots are blanked rather than removed; genererScripts later drops the
                // blanks, and the list indexes match the rows again.
                valeursScripts.set(uneLigne, "");
                invoquerlesScripts.set(uneLigne, "");
            }
            effacerLigne(uneLigne);
        }
        if (!estAnnulation) {
            //retournement des vector (cas rèmes)
            Collections.reverse(presseScriptsValeursCopies);
            Collections.reverse(presseScriptsInvoqueCopies);
        }
        // After the loop, uneLigne is the topmost selected row.
        laLigneSelec = uneLigne;
        if (avecAnnulation) {
            if (laLigneSelec > 0) {
                laLigneSelec = laLigneSelec - 1;
            }
        }
        allerLigne(laLigneSelec);

        currentLine = laLigneSelec;

        if (!position.equals(positionMax)) {
            // A new edit after an undo drops the redo entries above position before adding a new one.
            for (int i = positionMax; i > position; i--) {
                historique.remove(i);
            }
            positionMax = position;
        }

        position++;
        positionMax++;
        // genererScripts appends the new script to historique, which matches the two increments.
        return genererScripts();
    }

    public void copierScripts() {
        presseScriptsValeursCopies = new Vector();
        presseScriptsInvoqueCopies = new Vector();
        Integer nbl = jTableFic.getSelectedRows().length;
        if (nbl == 0) {
            Phi.out("nbl=0 ...");
            return;
        }
        // Copies in selection order and replaces any earlier clipboard.
        for (int i = 0; i < nbl; i++) {
            int uneLigne = jTableFic.getSelectedRows()[i];
            if (valeursScripts.size() > 0) {
                presseScriptsValeursCopies.add(valeursScripts.get(uneLigne));
                presseScriptsInvoqueCopies.add(invoquerlesScripts.get(uneLigne));
            }
        }
    }

    public String collerScripts(String scriptTiers) {
        if (presseScriptsValeursCopies.isEmpty()) {
            return null; // presseScriptsInvoqueCopies est en mêmetemps
        }
        int nbl = jTableFic.getSelectedRows().length;
        if (nbl == 0) {
            Phi.out("nbl=0 ...");
            return null;
        }
        // Pastes after the first selected row, e.g. row 2 with two copies inserts them at 3 and 4.
        int uneLigne = jTableFic.getSelectedRows()[0];
        if (estemptyFile) {
            uneLigne = -1;// insertion en tête quand le fichier est vide
        }
        int laligneEntamee;
        for (int i = 0; i < presseScriptsValeursCopies.size(); i++) {
            laligneEntamee = uneLigne + i + 1;
            if (valeursScripts.size() >= 0) {
                valeursScripts.add(laligneEntamee, presseScriptsValeursCopies.get(i));
                invoquerlesScripts.add(laligneEntamee, presseScriptsInvoqueCopies.get(i));
            }
        }
        // Points to the first pasted row.
        currentLine = uneLigne + 1;

        //à partir de l'actuelle effacer le reste
        if (!position.equals(positionMax)) {
            for (int i = positionMax; i > position; i--) {
                historique.remove(i);
            }
            positionMax = position;
        }

        position++;
        positionMax++;
        return genererScripts();
    }

    public String annulerScripts(String ret) {
        if (this.position == 0) {
            return null;
        }
        // Post-decrement: reads entry position - 1, then lowers position by one.
        ret = this.historique.get(this.position-- - 1).toString();
        return ret;
    }

    public String retablirScripts(String ret) {
        if (this.position.equals(this.positionMax)) {
            return null;
        }
        // Post-increment: reads entry position + 1, then raises position by one.
        ret = this.historique.get(this.position++ + 1).toString();
        return ret;
    }

    public String genererScripts() {
        String crlf = "\n";
        String deb = listeLignesAvantTraitementsFinaux.get(0) + crlf;
        String milieu = deb + "rem ";
        for (int i = 0; i < valeursScripts.size(); i++) {
            if (!valeursScripts.get(i).toString().contentEquals("")) {
                // Skips blanked values, e.g. a, "", b gives "rem ,a,b".
                milieu = milieu + "," + valeursScripts.get(i);
            }
        }
        // Il faut supprimer les vides qui de maintiennent..
        for (int i = valeursScripts.size() - 1; i >= 0; i--) {
            if (valeursScripts.get(i).toString().contentEquals("")) {
                valeursScripts.remove(i);
            }
        }
        //---------------------
        milieu = milieu + crlf;
        milieu = milieu + listeLignesAvantTraitementsFinaux.get(2) + crlf;
        milieu = milieu + listeLignesAvantTraitementsFinaux.get(3) + crlf;
        for (int i = 0; i < invoquerlesScripts.size(); i++) {
            if (!invoquerlesScripts.get(i).toString().contentEquals("")) {
                // Each kept call line has " %1 %2 %3" replaced by " %8 %9".
                milieu = milieu + invoquerlesScripts.get(i).toString().replace(" %1 %2 %3", " %8 %9") + crlf;
            }
        }// Il faut supprimer les vides
        for (int i = invoquerlesScripts.size() - 1; i >= 0; i--) {
            if (invoquerlesScripts.get(i).toString().contentEquals("")) {
                invoquerlesScripts.remove(i);
            }
        }
        //---------------------
        this.historique.add(milieu);
        return milieu;
    }

    public void ajouterScript() {
        loadedFile = Phi.fichier2texte(rep + "\\" + filtre);
        if (loadedFile != null) {
            for (int i = 0; i < loadedFile.length; i++) {
                if (loadedFile[i] == null) {
                    continue;
                }
                if (loadedFile[i].startsWith("call ") == true) {
                    // Runs of four, three and then two spaces are collapsed before splitting;
                    // lines of seven or fewer tokens are skipped because token 7 is read.
                    String tem[] = loadedFile[i].replaceAll("    ", " ").replaceAll("   ", " ").replaceAll("  ", " ").split(" ");
                    if (tem == null) {
                        continue;
                    } else if (tem.length <= 7) {
                        continue;
                    }
                    // The last backslash segment of token 1 is shown as the path, e.g. "C:\a\b"
                    // gives "b".
                    String temSplit[] = tem[1].split("\\\\");  // on coupe des sous chaine et en a besoin de la dernère
                    if (temSplit == null) {
                        continue;
                    } else if (temSplit.length <= 0) {
                        continue;
                    }
                    int var = temSplit.length - 1;
                    String lepath = temSplit[var];

                    // ligne, IV, Path, JPG, VI, Options,Runtime
                    creerNouvelleLigne(nbl1() + "", "coucou", lepath, tem[7].replace("\"", ""), tem[2], tem[3], tem[4]);//numero de ligne + position --> pour le tri
                    //tem[0]{call},tem[1]{repertoire VI}, tem[2]{IV}, tem[3]{Lang I}, tem[4]{Options}, tem[5]{Cible}, tem[6]>>}
                    //, tem[7]{source Java},
                    invoquerlesScripts.add(loadedFile[i]);
                    continue;
                } else if (loadedFile[i] == null) {
                    continue;
                } else {
                    listeLignesAvantTraitementsFinaux.add(loadedFile[i]);
                    if (i == 1)//COMMENT POUR CONSTRUIRE LES CASE
                    {
                        Comment = loadedFile[i].replaceFirst(remPrefix, "");
                        // Il faut récupérer une liste de valeur, c'est le commentaire.
                        String[] tem = Comment.split(",");
                        if (tem != null) {
                            if (tem.length > 0) {
                                for (int k = 0; k < tem.length; k++) {
                                    valeursScripts.add(tem[k]);
                                }
                            }
                        }
                    }//i=1
                }//else
            }// for
        }
        // A file without call rows gets one blank row, so selection and paste have a row to anchor
        // on.
        estemptyFile = nombreLignes() == 0;
        if (estemptyFile) {
            creerNouvelleLigne("", "", "", "", "", "", "");
            //Cette ligne ci-dessus sera "rescusée" par "copierScripts()" ou "collerScripts()"
            valeursScripts = new Vector();
            invoquerlesScripts = new Vector();
        }
    }

    public void creerNouvelleLigne(String n, String i, String p, String j, String v, String rc, String rt) {
        ajouterLigne(new String[]{n, i, p, j, v, rc, rt});
    }

    public String recuperer2ClickScripts() {
        int nbl = jTableFic.getSelectedRows().length;
        String invoquer = "";
        if (nbl == 0) {
            Phi.out("nbl=0 ...");
            return invoquer;
        }
        int uneLigne = 0;
        for (int i = 0; i < nbl; i++) {
            // Only the last selected row's result is kept; the method returns early with "" if any
            // row lacks a usable call line.
            uneLigne = jTableFic.getSelectedRows()[i];
            // A row with no call line, such as the blank row of an empty file, has no script.
            if (uneLigne >= invoquerlesScripts.size()) {
                return invoquer;
            }
            String script = this.invoquerlesScripts.get(uneLigne).toString();
            if (script == null) {
                return invoquer;
            }
            // Splits the raw line on single spaces, so runs of spaces make empty tokens that count
            // towards the indexes used below.
            String[] tem = script.split(" ");// Attention un espace
            if (tem == null) {
                return invoquer;
            }
            if (tem.length < 15) {
                return invoquer;
            }
            // Joins tokens 12, 13, 5 and 6 with backslashes and then removes the quotes.
            invoquer = tem[12] + "\\" + tem[13] + "\\" + tem[5] + "\\" + tem[6];
            invoquer = invoquer.replaceAll("\"", "");
        }
        return invoquer;
    }
}
