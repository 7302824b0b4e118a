/*
 * Mouse listener holding a J5JFrameScriptsDistrib owner. Its click and press handlers are empty,
 * and every other mouse event falls back to MouseAdapter's empty defaults.
 */
package desktopapplication1;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class FrameMouseAdapter extends MouseAdapter {

        private J5JFrameScriptsDistrib owner;

        FrameMouseAdapter(J5JFrameScriptsDistrib owner) {
            super();
            this.owner = owner;
        }

        @Override
        public void mouseClicked(MouseEvent event) {}

        @Override
        public void mousePressed(MouseEvent event) {}
        
    }
