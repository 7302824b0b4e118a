/*
 * Represents one scanned network machine, built from an IP and a '+'-separated name string. When
 * run as a thread, it fills its host name, group and name fields from info.lookupHost. Equality
 * and hashing use the IP, group and host name. Ordering follows GHScanNetworkSuite.sortByIp: by
 * padded IP or by host name. toRow and toIpRow format the fields as tab-separated rows, with each
 * field after the first prefixed by GHScanNetworkSuite.PARTAGE_STATION.
 */
package desktopapplication1;

import java.net.InetAddress;
import java.net.UnknownHostException;

    final class NetworkHost extends Thread implements Comparable {

        public String ip = "";
        private String label = "";
        public String hostName = "";
        public String group = "";
        private String netbiosName = "";
        /**
         * Holds the lookup results that run copies into the fields above.
         */
        public NetBiosQuery info = new NetBiosQuery();

        //
        // Constructor
        //
        public NetworkHost(String ip, String netbiosName) {
            String[] Split = null;
            this.ip = ip;

            // The netbiosName argument is only used to build label.
            Split = netbiosName.split("\\+");

            if (Split == null) {
                return;
            }

            // Examples: "A" or "A+B+C" gives "A", "A+B" gives "B=A", and "A+B+C+D" gives "D=A".
            // Five or more parts leave label empty.
            if ((Split.length == 1) || (Split.length == 3)) {
                this.label = Split[0];
            } else if (Split.length == 2) {
                this.label = Split[1] + "=" + Split[0];
            } else if (Split.length == 4) {
                this.label = Split[3] + "=" + Split[0];
            }
        }

        @Override
        public boolean equals(Object o) {
            // Any argument that is not a NetworkHost throws ClassCastException, and null throws
            // NullPointerException.
            NetworkHost obj = (NetworkHost) o;

            if (!this.ip.contentEquals(obj.ip)) {
                return false;
            }
            if (!this.group.contentEquals(obj.group)) {
                return false;
            }
            return this.hostName.contentEquals(obj.hostName);
        }

        @Override
        public int hashCode() {  // Returns the hash code value for this object
            // Hashes the same three fields as equals, so equal hosts hash alike.
            int hash = 7;
            hash = 67 * hash + (this.ip != null ? this.ip.hashCode() : 0);
            hash = 67 * hash + (this.hostName != null ? this.hostName.hashCode() : 0);
            hash = 67 * hash + (this.group != null ? this.group.hashCode() : 0);
            return hash;
        }

        public int compareTo(Object o) {
            NetworkHost computer = (NetworkHost) o;
            // Negating the reversed comparison gives ascending, case-insensitive order of this
            // host against the other.
            return GHScanNetworkSuite.sortByIp
                    ? -ipTriable(computer.ip).compareToIgnoreCase(ipTriable(this.ip)) : -computer.hostName
                    .compareToIgnoreCase(this.hostName);
        }

        // Each part of the IP right-aligned on three characters, so .2 sorts before .10.
        private static String ipTriable(String ip) {
            String triable = "";
            for (String partie : ip.split("\\.")) {
                triable += String.format("%3s", partie);
            }
            return triable;
        }

        /**
         * Checks by hostName, which stays empty until run has filled it.
         */
        public boolean isReachable() {
            return GHScanNetworkSuite.isHostReachable(hostName);
        }

        public String toRow() {
            return ip + "\t" + GHScanNetworkSuite.PARTAGE_STATION + hostName
                    + "\t" + GHScanNetworkSuite.PARTAGE_STATION + group
                    + "\t" + GHScanNetworkSuite.PARTAGE_STATION + netbiosName;
        }

        public String toIpRow() {
            // ip needs at least four dot-separated parts, or the indexing throws. Any further
            // parts are dropped.
            String[] totalip = ip.split("\\.");
            return hostName + "\t"
                    + GHScanNetworkSuite.PARTAGE_STATION + group
                    + "\t"
                    + GHScanNetworkSuite.PARTAGE_STATION
                    + totalip[0] + "." + totalip[1] + "." + totalip[2] + "." + totalip[3]
                    + "\t"
                    + GHScanNetworkSuite.PARTAGE_STATION
                    + netbiosName;
        }

        public String getHostName() {
            return hostName;
        }

        public String getGroup() {
            return group;
        }

        public String getIp() {
            return ip;
        }

        /**
         * Runs on start(). On an unknown host it prints a message and keeps the empty defaults.
         */
        @Override
        public void run() {
            InetAddress IP;
            String[] sp = null;

            try {
                IP = InetAddress.getByName(this.ip);
                this.info.lookupHost(IP);

                // group takes the MAC address from info, and netbiosName takes the upper-cased
                // workgroup.
                this.netbiosName = this.info.workgroup.toUpperCase();
                this.group = this.info.macAddress;
                // hostName keeps only the part before the first dot, e.g. pc1 from pc1.lan.
                sp = this.info.serverName.split("\\.");
                this.hostName = sp[0];
            } catch (UnknownHostException error) {
                System.out.println("IP KO");
            }
        }
    }
