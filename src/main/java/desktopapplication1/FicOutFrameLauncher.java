/*
 * Runs application preparation and JJ.initFrame(3, null), then creates and shows a
 * J4JFrameAffichageFicOut.
 */
package desktopapplication1;

    final class FicOutFrameLauncher implements Runnable {
        public void run() {
            DesktopApplication1.preparer();
            JJ.initFrame(3, null);
            new J4JFrameAffichageFicOut().setVisible(true);
        }
    }
