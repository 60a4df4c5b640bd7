/*
 * Routes each button click by its action command to the matching applet handler; any command other
 * than Nuevo, Paso or Siguiente >> goes to the pause toggle.
 */
package tordabex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Accion implements ActionListener{
  CentrifugoApplet2 applet;
  public Accion(CentrifugoApplet2 applet) {
    this.applet = applet;
  }
  public void actionPerformed(ActionEvent e) {
    String titulo = e.getActionCommand();
    if(titulo.equals("Nuevo"))
       applet.btnNuevo_actionPerformed(e);
    else if(titulo.equals("Paso"))
       applet.btnPaso_actionPerformed(e);
    else if(titulo.equals("Siguiente >>"))
       applet.btnSiguiente_actionPerformed(e);
    else applet.btnPausa_actionPerformed(e);
  }
};
