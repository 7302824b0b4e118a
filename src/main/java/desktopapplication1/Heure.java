/*
 * Thread that starts itself on construction and then, once a second and without end, writes the
 * current time of day as hh:mm:ss into the given label, ignoring any exception.
 */
package desktopapplication1;

import java.sql.Time;
import java.util.Date;

import javax.swing.JLabel;

    public class Heure extends Thread {
	private JLabel hL;

	Heure(JLabel L) {
	    hL = L;
	    start();
	}

	public String calculerHeure() {
	    Date today = new Date();
	    Time date = new Time(today.getTime());
	    return date.toString();
	}

	public void run() {
	    while (true) {
		try {
		    hL.setText(calculerHeure());
		    sleep(1000);
		} catch (Exception e) {
		}

	    }
	}
    }
