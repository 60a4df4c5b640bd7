/*
 * Puts back a TextField's earlier text when focus leaves it holding something Double.valueOf
 * rejects.
 */
package tordabex;

import java.awt.TextField;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Al perder el foco, un campo que Double.valueOf no puede leer recupera el texto que tenia al
 * ganarlo.
 */
class ValidaDouble extends FocusAdapter{
  /**
   * Set only by focusGained, so focusLost restores whatever the most recently focused field held.
   */
  String texto;
  public void focusGained(FocusEvent e) {
    texto = ((TextField)e.getSource()).getText();
  }
  public void focusLost(FocusEvent e) {
    TextField campo = (TextField)e.getSource();
    try {
      Double.valueOf(campo.getText());
    }
    catch(NumberFormatException ex) {
      campo.setText(texto);
    }
  }
};
