package desktopapplication1;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * Performs a NetBIOS name lookup to retrieve hostname, workgroup, and MAC
 * address.
 */
final class NetBiosQuery {

	/**
	 * Filled in by lookupHost; they keep their previous values when no usable reply arrives.
	 */
	String serverName = "";
	String workgroup = "";
	String macAddress = "";
	/**
	 * Kept as a field so the finally block can close it on every exit path.
	 */
	DatagramSocket socket = null;

	/**
	 * Sends a NetBIOS status query to the given host on UDP port 137 and
	 * parses its reply.
	 *
	 * @param address
	 *            the host to query.
	 *
	 */
	public void lookupHost(InetAddress address) {

		try {

			byte[] receiveData = new byte[1024];
			socket = new DatagramSocket();
			socket.setSoTimeout(GHScanNetworkSuite.netbiosTimeout);
			// Connecting limits receive to datagrams from this host and port.
			socket.connect(address, 137);

			// Query levels 3 and above send the alternate query packet.
			if (GHScanNetworkSuite.queryLevel >= 3) {
				socket.send(new DatagramPacket(GHScanNetworkSuite.nbstatQueryAlt,
						GHScanNetworkSuite.nbstatQueryAlt.length));
			} else {
				socket.send(new DatagramPacket(GHScanNetworkSuite.nbstatQuery, GHScanNetworkSuite.nbstatQuery.length));
			}

			DatagramPacket packet = new DatagramPacket(receiveData, receiveData.length);
			socket.receive(packet);

			// A reply shorter than 57 bytes does not reach the name count at offset 56.
			if (packet.getLength() < 57) {
				return;
			}

			// Masking reads the count as unsigned, 0 to 255.
			int numNames = (((int) receiveData[56]) & 0xFF);
			if (numNames <= 1) {
				return;
			}

			// Each name entry is 18 bytes. For example, 3 names need at least 57 + 36 = 93 bytes.
			if (packet.getLength() < 57 + 18 * (numNames - 1)) {
				return;
			}

			// Start at offset 57...first 18 bytes is the server name and
			// attributes.
			// The next names are the workgroup.
			// Parse all the names until we get to a workgroup name.
			// Then, stop parsing and just get the MAC address...then get out!

			parseResponse(receiveData, numNames);
			// An all-zero MAC in the reply falls back to the "IP+MAC" lines of the ping scan
			// result file.
			if (macAddress.contentEquals("00-00-00-00-00-00")) {
				// no MAC in the reply: look it up in the ping scan results
				final String IP = address.toString().replace("/", "");
				String[] ResultIPMAC;
				if ((ResultIPMAC = GHScanNetworkSuite.readFileLines(GHScanNetworkSuite.repertoireScanPing + "\\RESULT+IPMAC",
						"")) != null) {
					for (int k = 0; k < ResultIPMAC.length; k++) {
						if (ResultIPMAC[k].startsWith(IP + "+")) {
							final String[] MAC_Qui_Suit = ResultIPMAC[k].split("\\+");
							if (MAC_Qui_Suit != null && MAC_Qui_Suit.length >= 2) {
								macAddress = MAC_Qui_Suit[1];
							}
						}
					}
				}
			}

		} catch (SocketTimeoutException e) {
			// no reply: the results stay unchanged
		} catch (SocketException e) {
		} catch (Exception exception) {
		} finally {
			// Runs on success, early return and exceptions alike.
			if (socket != null) {
				socket.close();
			}
		}

	} // fin de lookupHost()

	/**
	 * Expects numNames >= 2 and a buffer covering the whole name table.
	 */
	private void parseResponse(byte[] receiveData, int numNames) {

		// The first entry's 15-byte name, without its 16th suffix byte.
		this.serverName = new String(receiveData, 57, 15).trim();

		for (int i = 1; i < numNames; i++) {
			// Takes the first later entry whose suffix byte is 0x00 and whose flags carry the 0x80
			// bit.
			if (Boolean.valueOf((((int) receiveData[72 + i * 18]) & 0xFF) == 0x00
					&& ((receiveData[73 + i * 18] & 0xFF) + (receiveData[74 + i * 18] & 0xFF) * 255 & 0x80) > 0)

			) {
				this.workgroup = readNameAt(receiveData, i);
				// Exit the loop - we parsed the only workgroup name we care
				// about.
				break;
			}
		}

		// With no flagged entry, the first three names decide. If names 1 and 2 are equal, name 1
		// becomes the server and name 0 the workgroup.
		if (this.workgroup.contentEquals("")) {
			String nom[] = new String[3];
			for (int i = 0; i < 3; i++) {
				nom[i] = readNameAt(receiveData, i);
			}
			if (nom[1].contentEquals(nom[2])) {
				this.serverName = nom[1];
				this.workgroup = nom[0];
			} else {
				this.workgroup = "_NO_GROUP_";
			}
		}

		// The MAC follows the name table directly. With 3 names it occupies bytes 111 to 116.
		this.macAddress = formatMacByte(receiveData, numNames, 0) + "-" + formatMacByte(receiveData, numNames, 1) + "-"
				+ formatMacByte(receiveData, numNames, 2) + "-" + formatMacByte(receiveData, numNames, 3) + "-"
				+ formatMacByte(receiveData, numNames, 4) + "-" + formatMacByte(receiveData, numNames, 5);

		// These two values are cleared rather than reported as a server name.
		if (this.serverName.contentEquals("U702")) {
			this.serverName = "";
		}
		if (this.serverName.contentEquals("WORKGROUP")) {
			this.serverName = "";
		}
	}

	// Reads the name of the entry at the given index of the name table.
	private static String readNameAt(byte[] receiveData, int i) {
		// Entry i starts at 57 + 18 * i. The 15-byte name has its padding trimmed.
		return new String(receiveData, 57 + i * 18, 15).trim();
	}

	// Formats one byte of the MAC address that follows the name table as two
	// hex digits.
	private static String formatMacByte(byte[] receiveData, int numNames, int byteIdx) {
		// Figure out the index of the byte we're interested in.
		int idx = 57 + numNames * 18 + byteIdx;
		// Unsigned byte as two lowercase hex digits, for example 0x0A gives "0a".
		return String.format("%02x", ((int) receiveData[idx]) & 0xFF);
	}

}
