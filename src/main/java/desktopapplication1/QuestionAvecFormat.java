package desktopapplication1;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Question modale dont la réponse doit suivre un format : Entrée ne ferme la fenêtre que si la
 * réponse correspond à l'expression attendue.
 */
public class QuestionAvecFormat extends JDialog {

    JTextField field = new JTextField(20);
    String answer = "";
    String expected;

    QuestionAvecFormat(Frame parent, String question, String expected) {
        // Modal, so setVisible blocks the caller until the dialog closes.
        super(parent, true);
        this.expected = expected;
        getContentPane().add(new JLabel(Dico.translate(question, "question")), BorderLayout.NORTH);
        getContentPane().add(field, BorderLayout.CENTER);
        field.addKeyListener(new QuestionEnterKeyListener(this));
        pack();
        setLocationRelativeTo(parent);
    }

    /**
     * expected is a Java regex that must match the whole answer. A null answer never matches, and
     * a malformed pattern throws PatternSyntaxException.
     */
    static Boolean matches(String expected, String answer) {
        return answer != null && answer.matches(expected);
    }
}
