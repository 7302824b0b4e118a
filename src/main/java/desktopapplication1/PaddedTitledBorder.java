/*
 * Titled border that reports fixed padding insets instead of sizing them from its title.
 */
package desktopapplication1;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.border.TitledBorder;

    final class PaddedTitledBorder extends TitledBorder {

        private J4JFrameAffichageFicOut frame;

        /**
         * Top 2, left 5, bottom 12, right 5 pixels. The same Insets object is returned for every
         * component.
         */
        private Insets padding = new Insets(2, 5, 12, 5);

        PaddedTitledBorder(J4JFrameAffichageFicOut frame, String s) {
            super(s);
            this.frame = frame;

        }

        @Override
        public Insets getBorderInsets(Component c) {
            return padding;
        }
    }
