/*
 * Fills and maintains a Swing table of "master" entries, one row per entry path. Each row comes
 * from a semicolon-separated info file read in creerLigne. Days, hours, type, planning, machine
 * count, progress and version are derived from it, and the row gets a zero-padded sequential key.
 * Marker files in the entry's first path segment under rep add PAUSE, dynamic or stop tags. After
 * rows are loaded, calculerNBS either rebuilds machine counts through a TableFicPoste thread that
 * it waits on, or exports colour lists for finished entries.
 */
package desktopapplication1.TableFic;

import desktopapplication1.Glo;
import desktopapplication1.JJ;
import desktopapplication1.Phi;

import java.awt.Color;
import java.awt.Font;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * permet de controler la table fichier de type "master"
 *
 */
public class TableFicMaster extends TableFic
{

	private TableFicPoste poste;
	/**
	 * Padding chosen in creerLigne keeps keys five digits wide up to 9999: 1 gives "00001", 42
	 * gives "00042", 10000 gets no padding.
	 */
	private static String zerosPad4 = "0000";
	private static String zerosPad3 = "000";
	private static String zerosPad2 = "00";
	private static String zerosPad1 = "0";
	public static Font fontItalic = new Font("Tahoma", Font.ITALIC, 7);
	public static Font fontPAUSE = new Font("Tahoma", Font.BOLD, 10);
	public static Font fontDynamic = new Font("Tahoma", Font.BOLD, 11);
	public static Font fontPAUSEPetite = new Font("Tahoma", Font.BOLD, 8);
	public static Font fontGrasseItalic = new Font("Tahoma", Font.BOLD | Font.ITALIC, 9);
	/**
	 * Appended to the type or action text, or substituted for the row key, by the calculSi methods
	 * below.
	 */
	static String pauseTag = "PAUSE";
	static String stopGreenTag = "++StopGreen";
	static String stopOrangeTag = "++StopOrange";
	static String stopGreenOrangeTag = "++StopGreenOrange";
	static String jourSansFinTag = "++JourSansFin";
	static Color backgroundColor = new java.awt.Color(240, 240, 240);
	static Color greyColor = new java.awt.Color(230, 230, 230);
	private static java.awt.Color gridColor = new java.awt.Color(240, 255, 240);
	static Color greenColor = new java.awt.Color(198, 255, 211);
	static Color orangeColor = new java.awt.Color(255, 222, 145);
	public static Color COLORSELEC = new java.awt.Color(56, 105, 138);

	public TableFicMaster()
	{

	}

	public TableFicMaster(String rep, String clef, JTable table, String[] entetes, Integer tailleMin, Integer tailleMax, Boolean verifier)
	{
		// True is always passed to the superclass; verifier only reaches calculerNBS.
		super(rep, clef, table, entetes, tailleMin, tailleMax, true);
		TableFicMasterSuite(rep, clef, table, entetes, tailleMin, tailleMax, verifier);

	}

	public TableFicMaster(String rep, String clef, JTable table, String[] entetes, Integer tailleMin, Integer tailleMax, int[] colonnes, Boolean verifier)
	{
		super(rep, clef, table, entetes, tailleMin, tailleMax, true, colonnes);
		TableFicMasterSuite(rep, clef, table, entetes, tailleMin, tailleMax, verifier);

	}

	/**
	 * Columns are sized and the renderer installed before files are loaded; counts are checked
	 * only after all rows exist; numeric sorting is set last. The four count columns are 8
	 * narrower than the number column.
	 */
	public void TableFicMasterSuite(String rep, String clef, JTable table, String[] entetes, Integer tailleMin, Integer tailleMax, Boolean verifier)
	{
		Integer marge = 8;
		fixerTailleColonne(Glo.em1colN, Glo.tailleColNombre);
		fixerTailleColonne(Glo.em1colNbS, Glo.tailleColNombre - marge);
		fixerTailleColonne(Glo.em1colNbOK, Glo.tailleColNombre - marge);
		fixerTailleColonne(Glo.em1colNBEC, Glo.tailleColNombre - marge);
		fixerTailleColonne(Glo.em1colNBKO, Glo.tailleColNombre - marge);
		fixerTailleColonne(Glo.em1colDateExe, 98);
		modifierTailleColonneAvecMax(Glo.em1colChaque, 139);
		fixerTailleColonne(Glo.em1colToutesLes, 130);

		TableFicRowRenderer rowRenderer = new TableFicRowRenderer();
		table.setDefaultRenderer(Object.class, rowRenderer);
		table.setShowHorizontalLines(true);
		table.setBackground(backgroundColor);
		table.setGridColor(gridColor);

		ajouterFichiers();
		calculerNBS(verifier);
		ColonnesTriablesEnNombre(Glo.em1colNbS);
		ColonnesTriablesEnNombre(Glo.em1colNbOK);
		ColonnesTriablesEnNombre(Glo.em1colNBEC);
		ColonnesTriablesEnNombre(Glo.em1colNBKO);

	}

	public String[] getChampsViaInfo(String action)
	{
		String[] lignes;
		// Returns null when the info file is missing or has fewer than 10 lines, so callers skip
		// the entry.
		if ((lignes = Phi.fichier2texte(calculerRepPLouLOG(getFicAction(action) + Glo.GH_INFOTXT))) == null)
		{
			return null;
		}

		if (lignes.length < 10)
		{
			return null;
		}
		String[] champs = new String[lignes.length];
		for (int i = 0; i < lignes.length; i++)
		{
			// Each field is the text after the first ';': "user;bob" gives "bob". "user;" splits
			// to one piece because trailing empties are dropped, so it gives "".
			if (lignes[i].split(";").length > 1)
			{
				champs[i] = lignes[i].split(";")[1];
			}
			else
			{
				champs[i] = "";
			}
		}

		return champs;
	}

	/**
	 * A plain TYPE_OFF becomes TYPE_OFF_NO_LOGGED when the action's .bat.bat file contains the
	 * OnlyAvailableComputer marker. A type ending in "+TYPE_OFF" keeps all but its last four
	 * characters and gets "+TYPE_OFF_NO_LOGGED" appended.
	 */
	public String calculSiTypeOFF(String typeAction, String chemin)
	{
		if (typeAction.contentEquals(Glo.TYPE_OFF))
		{
			if (Phi.fichier2UntexteString(calculerRepPLouLOG(getFicAction(chemin) + ".bat.bat")).contains("set OnlyAvailableComputer=YesEnd"))
			{
				typeAction = Glo.TYPE_OFF_NO_LOGGED;
			}
		}
		else if (typeAction.endsWith("+" + Glo.TYPE_OFF))
		{
			if (Phi.fichier2UntexteString(calculerRepPLouLOG(getFicAction(chemin) + ".bat.bat")).contains("set OnlyAvailableComputer=YesEnd"))
			{
				if (typeAction.length() > 4)
				{
					typeAction = typeAction.substring(0, typeAction.length() - 4) + "+" + Glo.TYPE_OFF_NO_LOGGED;
				}
			}
		}
		return typeAction;
	}

	/**
	 * ajoute le repère PAUSE si le sous repertoire contient _PAUSE_
	 *
	 * @param type
	 * @param chemin
	 * @return le type, avec le repère PAUSE le cas échéant
	 */
	public String calculSiTypePAUSE(String type, String chemin)
	{
		// Only the first backslash segment of chemin is used: "JOB1\\x" checks rep +
		// "JOB1\\_PAUSE_".
		String repFic = rep + chemin.split("\\\\")[0];
		if (Phi.fichier_existe(repFic + "\\_PAUSE_"))
		{
			type += pauseTag;
		}
		return type;
	}

	/**
	 * la planification est remplacée par PAUSE si _PAUSE_ existe, sinon par
	 * DAY si COLOR\ComplexeDailyLoop existe
	 *
	 * @param planif
	 * @param chemin
	 * @return la planification éventuellement remplacée
	 */
	public String calculSiPlanifPAUSE(String planif, String chemin)
	{
		String repFic = rep + chemin.split("\\\\")[0];
		// PAUSE takes priority; the ComplexeDailyLoop check runs only when no _PAUSE_ file exists.
		if (Phi.fichier_existe(repFic + "\\_PAUSE_"))
		{
			planif = pauseTag;
		}
		else if (Phi.fichier_existe(repFic + "\\COLOR\\ComplexeDailyLoop"))
		{
			planif = "DAY";
		}
		return planif;
	}

	public String calculSiPlanifDynamic(String planif, String chemin)
	{
		String repFic = rep + chemin.split("\\\\")[0];
		// All asterisks are stripped first, so repeated calls never stack them: "**A" becomes "A",
		// then "*A" if the dynamic marker file exists.
		String resultat = planif.replaceAll("\\*", "");
		if (Phi.fichier_existe(repFic + Glo.PLR_DYNAMIC))
		{
			resultat = "*" + resultat;
		}

		return resultat;
	}

	/**
	 * créé des repères dans le texte de planification
	 *
	 * @param planif
	 * @param chemin
	 * @return la planification avec les repères ajoutés
	 */
	public String calculSiStopIfAllIs(String planif, String chemin)
	{
		String repFic = rep + chemin.split("\\\\")[0];

		// The checks are independent, so several tags can accumulate, in this order.
		if (Phi.fichier_existe(repFic + "\\COLOR\\StopIfAllIsGREEN"))
		{

			planif += stopGreenTag;
		}
		if (Phi.fichier_existe(repFic + "\\COLOR\\StopIfAllIsORANGE"))
		{
			planif += stopOrangeTag;
		}
		if (Phi.fichier_existe(repFic + "\\COLOR\\StopIfAllIsORANGEorGREEN"))
		{
			planif += stopGreenOrangeTag;
		}
		if (Phi.fichier_existe(repFic + "\\COLOR\\ComplexeDailyLoop"))
		{
			planif += jourSansFinTag;
		}

		return planif;
	}

	@Override
	public Boolean creerLigne(String chemin)
	{

		String[] champsViaInfo;

		if ((champsViaInfo = getChampsViaInfo(chemin)) == null)
		{
			return false;
		}

		String[] avancement = lireAvancement(chemin);

		String jours = Glo.afficherJourSchtasks(champsViaInfo[Glo.CHjourRepeter]) + "=>" + champsViaInfo[Glo.CHjourJusque];
		// The days text is blanked only when both source fields are VIDE.
		if (champsViaInfo[Glo.CHjourRepeter].contentEquals(Glo.VIDE) && champsViaInfo[Glo.CHjourJusque].contentEquals(Glo.VIDE))
		{
			jours = "";
		}

		// substring(0, 5) keeps "HH:MM" from values such as "08:30:00". It runs before the VIDE
		// test, so both times need at least five characters.
		String heures = Phi.calculerMinuteRep(champsViaInfo[Glo.CHheureRepeter]) + "mn de " + champsViaInfo[Glo.CHheureExe].substring(0, 5) + " à " + champsViaInfo[Glo.CHheureJusque].substring(0, 5);
		if (champsViaInfo[Glo.CHheureRepeter].contentEquals(Glo.VIDE))
		{
			heures = "";
		}

		String version = "0";
		// Shorter info files lack version and group fields; defaults "0" and "OK" apply. Dots are
		// dropped: "1.2.3" gives "123".
		if (champsViaInfo.length > 15)
		{
			version = champsViaInfo[Glo.CHVersion].replace(".", "");
		}

		String groupe = "OK";
		if (champsViaInfo.length > 16)
		{
			groupe = champsViaInfo[Glo.CHGroupe];
		}

		String planifDynamic = calculSiPlanifDynamic(groupe, chemin);

		String dateExe = champsViaInfo[Glo.CHdateExe];
		String zeros = "";
		Integer nombre;
		// The key number is the current row count plus one.
		if ((nombre = this.tab.rows.size() + 1) < 10)
		{
			zeros = zerosPad4;
		}
		else if (nombre < 100)
		{
			zeros = zerosPad3;
		}
		else if (nombre < 1000)
		{
			zeros = zerosPad2;
		}
		else if (nombre < 10000)
		{
			zeros = zerosPad1;
		}
		String clef = zeros + nombre;

		// When the action field exists, the numeric key can become PAUSE or DAY. Stop tags are
		// added only when numero is 2.
		if (champsViaInfo.length > Glo.CHtexteAction)
		{
			clef = calculSiPlanifPAUSE(clef, chemin);
			champsViaInfo[Glo.CHtexteAction] = calculSiTypeOFF(Glo.ch(champsViaInfo, Glo.CHtexteAction), chemin);
			if (numero == 2)
			{
				champsViaInfo[Glo.CHtexteAction] = calculSiStopIfAllIs(Glo.ch(champsViaInfo, Glo.CHtexteAction), chemin);

			}

		}

		// Column order must match the header and the Glo.em1col indexes read back by the getters
		// below.
		ajouterLigne(new String[]
		{
			clef, chemin, "0", champsViaInfo[Glo.CHuser], jours, heures, champsViaInfo[Glo.CHheureExe].substring(0, 5) + "-" + dateExe, Glo.ch(champsViaInfo, Glo.CHtexteAction), planifDynamic, champsViaInfo[Glo.CHnbPoste], avancement[0], avancement[1], avancement[2], version
		});

		return true;

	}

	/**
	 * Stores the chosen machine index as text in the selected row's SelP column.
	 */
	public void setLigneSelecPoste(Integer integer)
	{
		Object[][] os =
		{
			{
				Glo.em1colSelP, integer + ""
			}
		};
		modifierLigne(laLigneSelec, os);
	}

	public Integer getLigneSelecPoste()
	{
		// Integer.valueOf throws NumberFormatException if the stored text is not a number.
		return Integer.valueOf((String) lireLigne(laLigneSelec)[Glo.em1colSelP]);
	}

	public Integer getVersion()
	{
		return Integer.valueOf((String) lireLigne(laLigneSelec)[Glo.em1colVersion]);
	}

	public void modifierFicMasterNbPostes(Integer ligne, String nbS, Integer nbOK, Integer nbEC, Integer nbKO)
	{
		modifierLigne(ligne, new Object[][]
		{
			{
				Glo.em1colNbS, nbS
			}, {
				Glo.em1colNbOK, nbOK + ""
			}, {
				Glo.em1colNBEC, nbEC + ""
			}, {
				Glo.em1colNBKO, nbKO + ""
			}
		});
	}

	/**
	 * Progress comes from the first line of the progress file. It must split into exactly three
	 * parts; otherwise three "0" values are returned.
	 */
	public String[] lireAvancement(String chemin)
	{
		String[] valeurs =
		{
			"0", "0", "0"
		};
		String[] lignes;
		if ((lignes = Phi.fichier2texte(nomFichierAvancement(chemin))) == null)
		{
			return valeurs;
		}
		if (lignes.length == 0)
		{
			return valeurs;
		}

		String[] morceaux;
		if ((morceaux = lignes[0].split(Glo.SEP_SPLIT)).length != 3)
		{
			return valeurs;
		}
		return morceaux;
	}

	/**
	 * il faut calculer le nombre de machine (postes)
	 *
	 */
	public void calculerNBS(Boolean verifier)
	{
		// Only tables rooted in a REP_PLU directory are processed.
		if (!rep.endsWith(Glo.REP_PLU + "\\"))
		{
			return;
		}
		Integer nbs, nbOK, nbKO;

		Object[] ligne;
		nombreLignes();
		for (int i = 0; i < nombreLignes(); i++)
		{
			// The selected row is skipped, except when it is row 0.
			if (i != laLigneSelec || i == 0)
			{
				ligne = lireLigne(i);
				nbs = Phi.String2Integer((String) ligne[Glo.em1colNbS]);
				nbOK = Phi.String2Integer((String) ligne[Glo.em1colNbOK]);
				nbKO = Phi.String2Integer((String) ligne[Glo.em1colNBKO]);

				// With verification on, a row whose total differs from OK plus KO is recounted.
				// The TableFicPoste thread is started and joined, so this call blocks until it
				// finishes. Consistent rows go to cleanup instead.
				if (verifier && (nbs != nbOK + nbKO))
				{
					String clef = (String) ligne[Glo.em1colClef];
					poste = new TableFicPoste(rep, clef, JJ.aff().jtb[4], Glo.entetePoste, 0, 1, this);
					poste.uneFoisLeThread = 0;
					poste.initSuiteFichiers();
					poste.maLigneSelecFicMaster = i;
					poste.start();
					try
					{
						poste.join();
					}
					catch (InterruptedException ex)
					{
						Logger.getLogger(TableFicMaster.class.getName()).log(Level.SEVERE, null, ex);
					}
				}

				else
				{
					nettoyerPLUFinie(rep, (String) ligne[Glo.em1colClef]);
				}
			}
		}
		// Resets the progress bar after the loop.
		JJ.jaff().barre(0, 1, "");

	}

	public void nettoyerPLUFinie(String rep, String clef)
	{
		if (!rep.endsWith(Glo.REP_PLU + "\\"))
		{
			return;
		}
		String repClef = rep + clef.split("\\\\")[0];
		// Cleanup happens only once COLOR\BLUE exists. Colour lists are exported before the KO
		// directory under COLOR is removed.
		if (!Phi.rep_existe(repClef + "\\COLOR\\BLUE"))
		{
			return;
		}
		creerFichierCouleurs(repClef);

		supprimerRepertoireKO(repClef + "\\COLOR");
	}

	public void creerFichierCouleurs(String rep)
	{
		exportColorList(rep, "RED");
		exportColorList(rep, "ORANGE");
		exportColorList(rep, "GREEN");
		exportColorList(rep, "BLUE");
		exportColorList(rep, "GREY");
	}

	/**
	 * Writes <couleur>Parc.txt with the files found under COLOR\<couleur>. Nothing is written when
	 * the folder is missing or empty.
	 */
	private static void exportColorList(String dossier, String couleur)
	{
		String[] fichiers;
		if ((fichiers = Phi.rep2tabStringFicFiltreFin(dossier + "\\COLOR\\" + couleur, "")) == null)
		{
			return;
		}
		if (fichiers.length == 0)
		{
			return;
		}

		Phi.creer_fichier(dossier + "\\" + couleur + "Parc.txt", fichiers);
	}

	@Override
	public void allerLigne(Integer laLigneChoisie)
	{
		// The chosen row is always recorded; the selection follows it only while the checkbox
		// jch[1] is ticked.
		this.laLigneChoisie = laLigneChoisie;
		if (JJ.aff().jch[1].isSelected())
		{

			laLigneSelec = laLigneChoisie;
		}
		tab.fireTableDataChanged();

		// Scrolling is deferred with invokeLater so it runs after the table has processed the data
		// change.
		SwingUtilities.invokeLater(new TableFicMasterScrollTask(this));
	}

}
