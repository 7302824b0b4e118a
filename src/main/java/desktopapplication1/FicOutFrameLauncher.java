package desktopapplication1;

    /**
     * Opens a new frame each run; meant to be queued on the event thread.
     */
    final class FicOutFrameLauncher implements Runnable {
        public void run() {
            new J4JFrameAffichageFicOut().setVisible(true);
        }
    }
