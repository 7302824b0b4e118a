package desktopapplication1;

/**
 * Passed to an event-queue call to build and show the visualisation frame.
 */
final class VisualisationLauncher implements Runnable {
    /** Creates a J6FrameVisualisation window and makes it visible. */
    public void run() {
        // preparer runs first, so the frame is built on a prepared program.
        DesktopApplication1.preparer();
        new J6FrameVisualisation().setVisible(true);
    }
}
