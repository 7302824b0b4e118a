package desktopapplication1;

/**
 * Lancé par Graph.main sur le fil de Swing : prépare le programme comme au démarrage, puis montre
 * la courbe des ordinateurs allumés.
 */
final class MainLauncher implements Runnable {

    public void run() {
        // Runs the usual startup preparation before any Graph is built, as a normal launch does.
        DesktopApplication1.preparer();
        Graph graph = new Graph();
        graph.initCourbes(true, GHScanNetworkSuite.FIC_ORDINATEURS);
        graph.courbes.initCourbe(new Boucle(), 0, null, null, false, false, false, false, "€");
        graph.afficheBarAvecDate(true, true);
    }
}
