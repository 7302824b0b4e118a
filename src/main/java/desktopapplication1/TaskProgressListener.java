/*
 * Maps a background task's property change events onto the status widgets of a
 * DesktopApplication1View. started runs the busy animation with an indeterminate bar, and progress
 * switches the bar to a determinate value. message shows text, and done returns everything to
 * idle. It writes the view's fields directly.
 */
package desktopapplication1;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Met a jour l'animation, le message et la barre de progression selon l'etat de la tache
 */
final class TaskProgressListener implements PropertyChangeListener {  

    private DesktopApplication1View view;

   TaskProgressListener(DesktopApplication1View view) {
        this.view = view;
    }

    public void propertyChange(PropertyChangeEvent event) {
        String propertyName = event.getPropertyName();
        if ("started".equals(propertyName)) {
            // The check keeps an animation that is already running from restarting at frame 0.
            if (!view.busyIconTimer.isRunning()) {
                view.statusAnimationLabel.setIcon(view.busyIcons[0]);
                view.busyIconIndex = 0;
                view.busyIconTimer.start();
            }
            view.progressBar.setVisible(true);
            view.progressBar.setIndeterminate(true);
        } else if ("done".equals(propertyName)) {
            view.busyIconTimer.stop();
            view.statusAnimationLabel.setIcon(view.idleIcon);
            view.progressBar.setVisible(false);
            view.progressBar.setValue(0);
        } else if ("message".equals(propertyName)) {
            String text = (String)(event.getNewValue());
            view.statusMessageLabel.setText((text == null) ? "" : text);
            // Restarting the timer makes its delay count from this latest message.
            view.messageTimer.restart();
        } else if ("progress".equals(propertyName)) {
            // The new value must be an Integer, or the cast fails.
            int value = (Integer)(event.getNewValue());
            view.progressBar.setVisible(true);
            view.progressBar.setIndeterminate(false);
            view.progressBar.setValue(value);
        }
    }
}
