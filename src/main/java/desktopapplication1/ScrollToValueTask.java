package desktopapplication1;

import javax.swing.JScrollPane;

/**
 * Place l'ascenseur vertical sur une valeur, à lancer sur le fil de Swing.
 */
final class ScrollToValueTask implements Runnable {

    private JScrollPane scrollPane;
    private Integer valeur;

    ScrollToValueTask(JScrollPane scrollPane, Integer valeur) {
        this.scrollPane = scrollPane;
        this.valeur = valeur;
    }

    public void run() {
        // The scrollbar model clamps values out of range. A null valeur throws on unboxing.
        scrollPane.getVerticalScrollBar().setValue(valeur);
    }
}
