/*
 * When Enter is typed, copies the field into the parent's answer and hides the parent only if it
 * matches the expected format; otherwise the dialog stays open.
 */
package desktopapplication1;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class QuestionEnterKeyListener extends KeyAdapter {
    private QuestionAvecFormat parent;
    QuestionEnterKeyListener(QuestionAvecFormat parent) {
        this.parent=parent;
    }
    
    @Override
    public void keyTyped(KeyEvent e) {
        QuestionAvecFormat temp=this.parent;
        KeyEvent evt=e;
        if (evt.getKeyChar()=='\n') {
            temp.answer=temp.field.getText();
            if(QuestionAvecFormat.matches(temp.expected, temp.answer) ) {
                temp.setVisible(false);
            }
        }
    }
}
