/*
 * Finds which addresses of the configured ranges answer, then rewrites the park files from the
 * result. scanner reads the ranges through GlobalParc, starts one NetworkHost thread per address,
 * waits for each in turn while moving the progress bar, and keeps the hosts that returned a name.
 * It merges those hosts with the previous park file, writes the ON and ALL name lists, and adds a
 * count line to the history file; run does the same and then refreshes the displays. The static
 * settings are shared with the options dialog, which overwrites netbiosTimeout and queryLevel on
 * OK.
 */
package desktopapplication1;

import java.io.IOException;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

/**
 * Scan du réseau : une requête NetBIOS (NBSTAT, UDP 137) par adresse des plages choisies dans
 * ScanAdresses.txt et ScanAdressesS.txt. Ecrit le fichier du parc (Glo.parcMacIp), les listes de
 * noms du groupe -01-Scan-\OK, les répertoires des plages et une ligne de la courbe des
 * ordinateurs allumés.
 */
public class GHScanNetworkSuite extends Thread {

    /**
     * In milliseconds, the unit InetAddress.isReachable takes; J3JDialogOptions shows this value
     * and replaces it.
     */
    static int netbiosTimeout = 1000;
    static int queryLevel = 1;
    static String repertoireScanPing = Glo.repScanConfig() + "Ping";
    static boolean sortByIp = true;
    static String PARTAGE_STATION = Glo.PARTAGE_STATION;
    static String FIC_ORDINATEURS = Glo.MEM_SCAN + ".Ordinateurs";

    // Requête NBSTAT sur le nom "*" ; la seconde porte le drapeau de diffusion.
    static byte[] nbstatQuery = requete((byte) 0x00);
    /**
     * The two arrays are identical except for the byte at index 3.
     */
    static byte[] nbstatQueryAlt = requete((byte) 0x10);

    private static byte[] requete(byte drapeau) {
        byte[] q = new byte[50];
        q[0] = (byte) 0x82;
        q[1] = (byte) 0x28;
        q[3] = drapeau;
        q[5] = 1;
        q[12] = 0x20;
        q[13] = 'C';
        q[14] = 'K';
        for (int i = 15; i < 45; i++) {
            q[i] = 'A';
        }
        q[47] = 0x21;
        q[49] = 1;
        return q;
    }

    /**
     * Any IOException, including an unknown host name, counts as unreachable.
     */
    static boolean isHostReachable(String host) {
        try {
            return InetAddress.getByName(host).isReachable(netbiosTimeout);
        } catch (IOException e) {
            return false;
        }
    }

    static String[] readFileLines(String fichier, String modification) {
        return Phi.fichier2texteModif(fichier, modification);
    }

    @Override
    public void run() {
        scanner();
        JJ.jpre().raffraichirAffichages(null);
    }

    /**
     * Rend les ordinateurs qui ont répondu, triés par IP ou par nom selon sortByIp.
     */
    public ArrayList scanner() {
        GlobalParc plages = new GlobalParc();
        plages.calculerNomRepertoire();
        ArrayList<NetworkHost> hotes = new ArrayList();
        // Every thread of every range is started before any is joined, so all the probes run at
        // the same time.
        for (int p = 0; p < plages.arrPlagesRep.size(); p++) {
            Phi.creerRepertoire(Glo.repParc() + "\\" + Glo.ALLSCAN + Glo.NOM_REP_IP + "\\" + plages.arrPlagesRep.get(p));
            // Bounds are inclusive: a range with start 1 and end 3 on prefix a.b.c gives a.b.c.1,
            // a.b.c.2 and a.b.c.3, and a start above the end gives none.
            for (int i = (Integer) plages.arrPlagesIPDeb.get(p); i <= (Integer) plages.arrPlagesIPFin.get(p); i++) {
                NetworkHost hote = new NetworkHost(plages.arrPlagesIP3.get(p) + "." + i, (String) plages.arrPlagesRep.get(p));
                hotes.add(hote);
                hote.start();
            }
        }
        ArrayList<NetworkHost> trouves = new ArrayList();
        // Joining in list order moves the progress bar once per host, whatever order the threads
        // finish in.
        for (int i = 0; i < hotes.size(); i++) {
            JJ.jpre().barreString(i + 1, hotes.size(), "Scan : " + hotes.get(i).ip);
            try {
                hotes.get(i).join();
            } catch (InterruptedException e) {
                // An interrupt returns the hosts found so far and writes none of the files.
                return trouves;
            }
            // A host counts as found only when its hostName is non-empty.
            if (!hotes.get(i).hostName.contentEquals("")) {
                trouves.add(hotes.get(i));
            }
        }
        Collections.sort(trouves);
        ArrayList lignes = new ArrayList();
        ArrayList noms = new ArrayList();
        for (int i = 0; i < trouves.size(); i++) {
            lignes.add(trouves.get(i).toIpRow());
            noms.add(trouves.get(i).hostName.toUpperCase());
        }
        // Le parc garde les lignes des ordinateurs qui n'ont pas répondu à ce scan.
        String[] avant = Phi.fichier2texte(Glo.parcMacIp(""));
        for (int i = 0; avant != null && i < avant.length; i++) {
            // Each old line's key is the text before the first PARTAGE_STATION, trimmed and
            // upper-cased, so an old "pc01 !..." matches a fresh "PC01" and is replaced rather
            // than kept twice.
            if (!noms.contains(avant[i].split(PARTAGE_STATION)[0].trim().toUpperCase())) {
                lignes.add(avant[i]);
            }
        }
        String repOK = Glo.repParc() + "\\" + Glo.ALLSCAN + "\\OK";
        Phi.creerRepertoire(repOK);
        Phi.creer_fichier(Glo.parcMacIp(""), lignes.toArray());
        // noms is sorted only after the park lines are built, so ParcMacIp keeps the host sort
        // order while the name lists are alphabetical.
        Collections.sort(noms);
        Phi.creer_fichier(repOK + "\\" + Glo.FILTRE_ON + Glo.FIC_PARC, noms.toArray());
        Phi.creer_fichier(Glo.repParc() + "\\" + Glo.FILTRE_ALL + Glo.FILTRE_ON + Glo.FIC_PARC, noms.toArray());
        String[] anciens = Phi.fichier2texte(repOK + "\\" + Glo.FILTRE_ALL + Glo.FIC_PARC);
        // Without a previous ALL list this scan's names alone become it; otherwise the old list
        // and the new names are merged by Phi.fusionnerPlus.
        String[] tous = anciens == null ? (String[]) noms.toArray(new String[0]) : Phi.fusionnerPlus(anciens, noms.toArray());
        Arrays.sort(tous);
        Phi.creer_fichier(repOK + "\\" + Glo.FILTRE_ALL + Glo.FIC_PARC, tous);
        // repScanConfig ends with a backslash, so "..\" climbs from Config up to the Scan folder;
        // the line written is the date, the time and the number of found hosts joined by SEPMEM.
        new CsvFileWriter(this, Glo.repScanConfig() + "..\\" + FIC_ORDINATEURS, Glo.SEPMEM).writeIfChanged(
                new SimpleDateFormat("yyyy.MM.dd" + Glo.SEPMEM + "HH:mm" + Glo.SEPMEM).format(new Date()) + trouves.size());
        JJ.jpre().barreDeDebut();
        return trouves;
    }
}
