/*
 * Sorts the names in the Parc list files into folders, one per name prefix, under three schemes A,
 * B and C chosen by files in the Config folder. lancer reads the full and ON lists from the scan
 * OK folder, clears the old A, B and C folders and calls creerRepA_BPourAiderAdmin for each scheme
 * that is set. That method runs creerRepPourAiderAdminViaSplit three times: once to count ON names
 * per group, once to write a folder per group with the full list, and once to add the ON list
 * beside it. Each folder is named after its group and its on+off=total counts.
 */
package desktopapplication1;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Vector;


public class GroupeAutomatique
{
    private String parc;

    /**
     * Config folder two levels above the data tree; it holds CarSep.txt, CarNbr.txt and
     * CarSepC.txt, which switch the schemes on.
     */
    private String conf;

    /**
     * allScan and scan hold the same path; the A, B and C output folders are that path followed by
     * the letter.
     */
    private String allScan;

    private String scan;

    GroupeAutomatique()
    {
    	parc = Glo.dataTree() + "\\Parc";
        conf = Glo.dataTree()+"\\..\\..\\ServOnOff\\Config";

        allScan = parc + "\\" + Glo.ALLSCAN;
        scan = parc + "\\" + Glo.ALLSCAN;

    }

    public void lancer()
    {
        Phi.supprimerFichier(Glo.repParc()+"\\maj");

        Vector v_toutON = new Vector();
        String one[];

        // Both source lists are read before anything is deleted, so a missing or unreadable list
        // returns with the old folders left as they were.
        String fichierParcONpourAffGroupe = allScan + "\\" + "OK" + "\\" + Glo.FILTRE_ALL + Glo.FIC_PARC;
        if (!Phi.fichier_existe(fichierParcONpourAffGroupe)) return;

        one = Phi.fichier2texte(fichierParcONpourAffGroupe);
        if (one == null) return;
        for(int i = 0; i < one.length; i++) v_toutON.add(one[i]);

        Vector v_ON = new Vector();

        fichierParcONpourAffGroupe = scan + "\\" + "OK" + "\\" + Glo.FILTRE_ON + Glo.FIC_PARC;
        if (!Phi.fichier_existe(fichierParcONpourAffGroupe)) return;

        one = Phi.fichier2texte(fichierParcONpourAffGroupe);
        if (one == null) return;
        for(int i = 0; i < one.length; i++) v_ON.add(one[i]);

       String rep = scan + "A";
       // Each scheme's folder is deleted even when its config file is absent, so turning a scheme
       // off leaves none of its old groups behind.
       detruireRepertoiresParc(rep);
       String carSep = Phi.fichier2string(conf + "\\CarSep.txt");
       // Scheme A splits names on the upper-cased separator read from CarSep.txt.
       if ((carSep != null)  && (!carSep.contentEquals("")))
       creerRepA_BPourAiderAdmin(scan, "A", v_toutON, v_ON, true, carSep.toUpperCase(), false, 0);

      String repb = scan + "B";
      detruireRepertoiresParc(repb);

      String carNbr = Phi.fichier2string(conf + "\\CarNbr.txt");
      // Scheme B groups names by their first N characters, with N read from CarNbr.txt; a value of
      // 0 or an empty file turns the scheme off.
      if ((carNbr != null)  && (!carNbr.contentEquals("0")) && (!carNbr.contentEquals("")))
      {
    	  Integer nbr = Phi.String2Integer(carNbr);
          creerRepA_BPourAiderAdmin(scan, "B", v_toutON, v_ON, false, "", true, nbr);
      }

      String repc = scan + "C";
      detruireRepertoiresParc(repc);

      String carSepC = Phi.fichier2string(conf + "\\CarSepC.txt");
      // Scheme C splits names on CarSepC.txt as written. Only its + and - groups are kept, and
      // renommeRepDansScanC then copies them to short names.
      if ((carSepC != null)  && (!carSepC.contentEquals("")))
         creerRepA_BPourAiderAdmin(scan, "C", v_toutON, v_ON, true, carSepC, false, 0);
     renommeRepDansScanC(repc);
    }

    /**
     * Order matters. The first call only counts ON names per group. The second writes a folder and
     * a FILTRE_ALL list for each group of the full list, using the ON counts from the first. The
     * third writes the FILTRE_ON lists into those same folders, using the totals from the second.
     */
    public void creerRepA_BPourAiderAdmin(String scan, String r, Vector toutON, Vector ON, Boolean sep, String carSep, Boolean nbr, Integer carNbr)
    {
        Vector v_ON = new Vector(creerRepPourAiderAdminViaSplit(scan, r, Glo.FILTRE_ON, ON, sep, carSep, nbr, carNbr, null, null));
        Vector v_toutON = new Vector(creerRepPourAiderAdminViaSplit(scan, r, Glo.FILTRE_ALL, toutON, sep, carSep, nbr, carNbr, v_ON, null));
        creerRepPourAiderAdminViaSplit(scan, r, Glo.FILTRE_ON, ON, sep, carSep, nbr, carNbr, v_ON, v_toutON);
    }

    // Regroupe les noms par préfixe (séparateur ou nombre de caractères) et crée un répertoire par groupe
    public Vector creerRepPourAiderAdminViaSplit(String scan, String r, String filtre, Vector liste, Boolean sep, String carSep,
    		Boolean nbr, Integer carNbr, Vector comptesON, Vector comptesTous)
    {
        Vector res = new Vector();
        Vector avecSep = new Vector();
        String rep = scan + r;
        // The pass follows from the null arguments. With no ON counts, this is the counting-only
        // first pass. With ON counts but no totals, it is the second pass, which writes folders
        // for the full list.
        Boolean premierPassage = comptesON == null;
        Boolean deuxiemePassage = comptesTous == null;
        String groupe = "";
        String prefixe = "";
        Vector sansPrefixe = new Vector();
        Vector membres = new Vector();
        Integer count = 0;
        Integer countSansPrefixe = 0;
        // A group is a run of consecutive names with the same prefix, so names sharing a prefix
        // must be adjacent in liste to share one folder. For example, with separator - the names
        // PC-01, PC-02 and SRV give group PC with 2 names, put SRV in the no-prefix group -- and
        // put both PC names in the +- group; res then holds PC#2, --#1 and +-#2.
        for(int i = 0; i < liste.size(); i++)
        {
            String nom = liste.get(i).toString();
            if (sep)
            {
                // Pattern.quote makes the separator literal, so characters such as . or | are not
                // read as regex. A name made only of separators splits to nothing and gets the
                // prefix carSep followed by -. A name starting with a separator gets carSep as its
                // prefix.
                String morceaux[] = nom.split(java.util.regex.Pattern.quote(carSep));
                if (morceaux.length == 0) prefixe = carSep + "-";
                else
                {
                    prefixe = morceaux[0];
                    if (prefixe.contentEquals("")) prefixe = carSep;
                }
            }
            if (nbr)
            {
                // A name no longer than carNbr keeps itself as its prefix, which sends it to the
                // no-prefix group below.
                if (carNbr.intValue() <= nom.length()) prefixe = nom.substring(0, carNbr.intValue());
                else prefixe = nom;
            }
            if (!prefixe.contentEquals(nom))
            {
                if (sep) avecSep.add(nom);
                if (!prefixe.contentEquals(groupe))
                {
                    // Flushes the previous run; the call returns 0 here, so count restarts at 1
                    // for the new group's first name.
                    Integer reste = creerRepertoirePourGroupe(membres, groupe, count, premierPassage, deuxiemePassage, rep, filtre, comptesON, comptesTous, res);
                    membres = new Vector();
                    groupe = prefixe;
                    membres.add(nom);
                    count = reste.intValue() + 1;
                }
                else
                {
                    membres.add(nom);
                    count = count.intValue() + 1;
                }
            }
            else
            {
                sansPrefixe.add(nom);
                countSansPrefixe = countSansPrefixe.intValue() + 1;
            }
        }
        // After the loop, this records the last run, then the no-prefix names under - plus the
        // upper-cased separator, then every name that had a prefix under + plus the separator. For
        // scheme B the separator is empty and the + group has no members, so it records nothing.
        creerRepertoirePourGroupe(membres, groupe, count, premierPassage, deuxiemePassage, rep, filtre, comptesON, comptesTous, res);
        creerRepertoirePourGroupe(sansPrefixe, "-" + carSep.toUpperCase(), countSansPrefixe, premierPassage, deuxiemePassage, rep, filtre, comptesON, comptesTous, res);
        creerRepertoirePourGroupe(avecSep, "+" + carSep.toUpperCase(), Integer.valueOf(avecSep.size()), premierPassage, deuxiemePassage, rep, filtre, comptesON, comptesTous, res);
        return res;
    }

    /**
     * Records one group as symb#count in res and, outside the first pass, creates a folder named
     * after the symbol plus on+off=total holding the members in fich + FIC_PARC. In the C folder,
     * only symbols starting with + or - are handled; any other symbol returns 0 with nothing
     * recorded. An empty group records nothing and returns count unchanged.
     */
    private static Integer creerRepertoirePourGroupe(Vector membres, String symb, Integer count, Boolean premierPassage, Boolean deuxiemePassage,
    		String r, String fich, Vector comptesON, Vector comptesTous, Vector res)
    {
    	String symbole;
        String dossier = "";
        if (r.endsWith(Glo.ALLSCAN+"C"))
        {
        	symbole = symb;
        	if (symbole == "") return 0;
        	else
        	{
        		symbole = symb.substring(0, 1);
        		if (!symbole.contentEquals("+") && !symbole.contentEquals("-")) return 0;
        	}
        }

        if (membres.size() != 0)
        {
            // The first pass, and any symbol rejected by Glo.caracteresPourNomOrdiKO, only add to
            // the counts; no folder is created.
            if (premierPassage || Glo.caracteresPourNomOrdiKO(symb)) {}
            else
            {
            	String comptes = "", nbr;
                // The second pass takes the ON count from comptesON and the total from this group;
                // the third takes the total from comptesTous. Both build the same name, for
                // example " 3+2=5" for 3 ON out of 5, so the ON list lands in the folder made for
                // the full list. A group with no ON entry gives " 0+4=4" for 4 names.
                if (deuxiemePassage)
                {
                	symbole = symb;
                	dossier = r + "\\";
                	nbr = findSplitValue(symb, comptesON, count);
                	Integer nbON = Phi.String2Integer(nbr);
                	Integer nbTous = count;
                	comptes = " "+nbr+"+"+(nbTous - nbON)+"="+nbTous+"";
                }
                else
                {
                	dossier = r + "\\";
                	symbole = symb;
                	String nbr2 = findSplitValue(symb, comptesTous, count);
                	Integer nbON = count;
                	Integer nbTous = Phi.String2Integer(nbr2);
                	comptes = " "+nbON+"+"+(nbTous - nbON)+"="+nbr2+"";
                }
                Phi.creerRepertoire(dossier + symbole + comptes);
                Phi.creer_fichier(dossier+symbole +comptes + "\\"+fich + Glo.FIC_PARC, membres.toArray());
            }
            res.add(symb + "#" + count);
            return 0;
        }
        return count;
    }
    /**
     * Returns the count after "#" for the first entry whose key equals groupe, or "0" when there
     * is none.
     */
    private static String findSplitValue(String groupe, Vector comptes, Integer cpt)
    {
    	String cle;
        String valeur = "0";
        for(int j = 0; j < comptes.size(); j++)
        {
            cle = (String)comptes.get(j);
            // Entries have the form key#count, as creerRepertoirePourGroupe writes them to res.
            cle = cle.split("#")[0];
            if (cle.contentEquals(groupe))
            {
            	valeur = (String)comptes.get(j);
            	valeur = valeur.split("#")[1];
            	break;
            }
        }
    	return valeur;
    }

    /**
     * Empties and removes a scheme folder. For each entry other than a bare FIC_PARC file, its
     * four known list files are deleted before the entry itself, and the folder goes last. A
     * folder that still exists afterwards is reported through Phi.out.
     */
    public void detruireRepertoiresParc(String parc)
    {
        if (!Phi.rep_existe(parc)) return;
        String rep[] = Phi.rep2tabStringFicFiltreFin(parc, "");
        String dossier = parc+"\\";
        for(int i = 0; i < rep.length; i++)
        {
            if (!rep[i].contentEquals(Glo.FIC_PARC))
            {
                Phi.supprimerFichier(dossier + rep[i] + "\\" + Glo.FILTRE_ALL + Glo.FIC_PARC);
                Phi.supprimerFichier(dossier + rep[i] + "\\" + Glo.FILTRE_ON + Glo.FIC_PARC);
                Phi.supprimerFichier(dossier + rep[i] + "\\" + Glo.FILTRE_OFF + Glo.FIC_PARC);
                Phi.supprimerFichier(dossier + rep[i] + "\\" + Glo.FIC_PARC);
            }
            Phi.supprimerFichier(dossier + rep[i]);
        }
        Phi.supprimerFichier(dossier);
        if (Phi.rep_existe(dossier)) Phi.out("Marche pas : il existe encore : "+dossier);
    }
    /**
     * In the C folder, each group folder whose name starts with - or + is copied, not renamed, to
     * a folder named by its text before the first space. For example, "+- 2+1=3" is copied to "+-"
     * and the original stays in place.
     */
    public void renommeRepDansScanC(String parc)
    {
        if (!Phi.rep_existe(parc)) return;
        String lesGroupes[] = Phi.rep2tabStringFicFiltreFin(parc, "");
        String dossier = parc + "\\";

        for(int i = 0; i < lesGroupes.length; i++)
        {
            String signe = "-";
            if (lesGroupes[i].substring(0, 1).contentEquals(signe))
            {
                String plusMoins[] = lesGroupes[i].split(" ");
                if (plusMoins.length != 0)
                {
                    String nomCourt = plusMoins[0];
                    try {
						copierRepertoire(dossier + lesGroupes[i], dossier + nomCourt);
					} catch (IOException e) {
						e.printStackTrace();
					}
                }
            }



            signe = "+";
            if (lesGroupes[i].substring(0, 1).contentEquals(signe))
            {
                String plusMoins[] = lesGroupes[i].split(" ");
                if (plusMoins.length != 0)
                {
                    String nomCourt = plusMoins[0];
                    try {
						copierRepertoire(dossier + lesGroupes[i], dossier + nomCourt);
					} catch (IOException e) {
						e.printStackTrace();
					}
                }
            }


        }
    }

    /**
     * Resolves both paths with Phi.chemin, then copies a file or a whole folder tree; I/O errors
     * pass to the caller.
     */
    public static void copierRepertoire(String from, String to) throws IOException{
        copyFileOrDirectory(new File(Phi.chemin(from)), new File(Phi.chemin(to)));
      }

      /**
       * Creates directories when missing and walks them recursively. Each file is copied through
       * channels that the finally block closes even when the copy throws, and an existing target
       * file is overwritten.
       */
      private static void copyFileOrDirectory(File from, File to) throws IOException{
        if (from.isDirectory()){
          if (!to.exists()) {
            to.mkdir();
          }
          for (String child: from.list()){
            copyFileOrDirectory(new File(from, child), new File(to, child));
          }
        }
        else{
          FileChannel source = null;
          FileChannel dest = null;
          try{
            source = new FileInputStream(from).getChannel();
            dest = new FileOutputStream(to).getChannel();
            source.transferTo(0, source.size(), dest);
          }finally{
            if(source != null) source.close();
            if(dest != null) dest.close();
          }
        }
      }
    }
