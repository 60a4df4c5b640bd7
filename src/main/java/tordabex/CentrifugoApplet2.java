/*
 * Builds an applet with a drawing canvas in the center and a control strip at the bottom, then
 * drives a polygon animation on the canvas. Nuevo reads the speed and radius fields and starts the
 * first polygon. Siguiente steps through a fixed list of side counts. Pausa and Paso send codes to
 * hilo, and every handler keeps bPausa and the Pausa label in step.
 */
package tordabex;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;

public class CentrifugoApplet2 extends Applet {
   Panel bevelPanel1 = new Panel();
   Panel bevelPanel2 = new Panel();
   Panel bevelPanel3 = new Panel();
   Button btnNuevo = new Button();
   Button btnSiguiente = new Button();
   Label label1 = new Label();
   TextField textVelocidad = new TextField();
   FlowLayout flowLayout1 = new FlowLayout();
   FlowLayout flowLayout2 = new FlowLayout();
   Panel bevelPanel4 = new Panel();
   Label label2 = new Label();
   TextField textRadio = new TextField();
   FlowLayout flowLayout3 = new FlowLayout();
   TextField textLados = new TextField();
   Panel bevelPanel5 = new Panel();
   Panel bevelPanel6 = new Panel();
   Panel bevelPanel7 = new Panel();
   BorderLayout borderLayout1 = new BorderLayout();
   FlowLayout flowLayout4 = new FlowLayout();
   BorderLayout borderLayout2 = new BorderLayout();
   BorderLayout borderLayout3 = new BorderLayout();
   BorderLayout borderLayout4 = new BorderLayout();
   Button btnPausa = new Button();
   Button btnPaso = new Button();

   //Variables miembro
   Hilo hilo;
   MiCanvas canvas;
   /**
    * Side counts taken in order; indice runs from 0 to 8, and textLados shows poligono[indice].
    */
   final int[] poligono = {3,4,6,8,10,12,18,24,36};
   int indice = 0;
   /**
    * True while the animation should run and the button reads Pausa; false after a pause or a
    * step, so the next Pausa click resumes.
    */
   boolean bPausa= true;

   //Inicializando componentes
   public void init() {
     try {
       jbInit();
     }
     catch(Exception e) {
       e.printStackTrace();
     }
   }
   //Inicializando componentes
   private void jbInit() throws Exception{
      // A missing or non-numeric WIDTH or HEIGHT makes parseInt throw, which init catches and
      // prints, so the rest of the layout and hilo.start are skipped.
      int ancho= Integer.parseInt( getParameter("WIDTH") );
      int alto= Integer.parseInt( getParameter( "HEIGHT") );
      setSize(new Dimension(ancho,alto));
      canvas=new MiCanvas();
      hilo=new Hilo(this);
      bevelPanel1.setBackground(Color.lightGray);
      bevelPanel2.setBackground(Color.lightGray);
      bevelPanel1.setLayout(borderLayout3);
      bevelPanel2.setLayout(flowLayout2);
      bevelPanel3.setLayout(flowLayout1);
      btnNuevo.setLabel("Nuevo");
      btnSiguiente.setLabel("Siguiente >>");
      label1.setText("Velocidad (m/s)");
      ValidaDouble valDouble = new ValidaDouble();
      textVelocidad.addFocusListener(valDouble);
      textRadio.addFocusListener(valDouble);
      textVelocidad.setText("1.0");
      textVelocidad.setColumns(3);
      bevelPanel4.setLayout(flowLayout3);
      label2.setText("Radio (0.5-1 m)");
      textRadio.setText("1.0");
      textRadio.setColumns(3);
      flowLayout3.setAlignment(FlowLayout.RIGHT);
      flowLayout3.setVgap(1);
      textLados.setText("3");
      textLados.setColumns(2);
      bevelPanel7.setBackground(Color.gray);
      // One Accion serves all four buttons and tells them apart by label, so a label set here must
      // match the strings Accion compares.
      Accion accion=new Accion(this);
      btnNuevo.addActionListener(accion);
      btnPaso.addActionListener(accion);
      btnPausa.addActionListener(accion);
      btnSiguiente.addActionListener(accion);
      btnPausa.setLabel("  Pausa  ");
      btnPaso.setLabel("Paso");
      flowLayout4.setVgap(1);
      bevelPanel6.setLayout(borderLayout2);
      bevelPanel7.setLayout(flowLayout4);
      bevelPanel5.setLayout(borderLayout1);
      textLados.setEditable(false);
      flowLayout1.setAlignment(FlowLayout.RIGHT);
      flowLayout1.setVgap(1);
      flowLayout2.setVgap(1);
      setLayout(borderLayout4);
      add(bevelPanel1, BorderLayout.SOUTH);
      add(canvas, BorderLayout.CENTER);
      bevelPanel1.add(bevelPanel5, BorderLayout.CENTER);
      bevelPanel5.add(bevelPanel3,  BorderLayout.NORTH);
      bevelPanel3.add(label1, null);
      bevelPanel3.add(textVelocidad, null);
      bevelPanel5.add(bevelPanel4,  BorderLayout.CENTER);
      bevelPanel4.add(label2, null);
      bevelPanel4.add(textRadio, null);
      bevelPanel1.add(bevelPanel6,  BorderLayout.EAST);
      bevelPanel6.add(bevelPanel7,  BorderLayout.CENTER);
      bevelPanel7.add(btnNuevo, null);
      bevelPanel7.add(btnPausa, null);
      bevelPanel7.add(btnPaso, null);
      bevelPanel6.add(bevelPanel2,  BorderLayout.SOUTH);
      bevelPanel2.add(btnSiguiente, null);
      bevelPanel2.add(textLados, null);
      // Until Nuevo has set up a polygon, only Nuevo can be pressed.
      btnSiguiente.setEnabled(false);
      btnPausa.setEnabled(false);
      btnPaso.setEnabled(false);
      // Started last, once every component and listener exists.
      hilo.start();
   }

   //Mensajes al hilo: 0 parar, 1 paso, 2 andar
   void btnNuevo_actionPerformed(ActionEvent e) {
      btnPausa.setEnabled(true);
      btnPaso.setEnabled(true);
      btnPausa.setLabel("  Pausa  ");
      bPausa=true;
      btnSiguiente.setEnabled(true);
      indice=0;
      textLados.setText( String.valueOf( poligono[indice] ) );
      // Double.valueOf throws NumberFormatException on non-numeric text and nothing here catches
      // it, so the buttons stay enabled while the canvas keeps its old figure and hilo gets no
      // message.
      double velocidad= Double.valueOf(textVelocidad.getText()).doubleValue();
      double radio= Double.valueOf(textRadio.getText()).doubleValue();
      // The three-argument form stores velocity and radius in the canvas, and Siguiente later
      // reuses them through the one-argument form; with indice 0 this draws a triangle.
      canvas.setNuevo(poligono[indice], velocidad, radio);
      hilo.putMsg(2);
    }

    /**
     * Each press moves to the next side count, for example from 3 to 4, and keeps the speed and
     * radius given at Nuevo.
     */
    void btnSiguiente_actionPerformed(ActionEvent e) {
      btnPausa.setEnabled(true);
      btnPaso.setEnabled(true);
      btnPausa.setLabel("  Pausa  ");
      bPausa=true;
      // Past the last polygon, the button is disabled and the canvas keeps the last figure, set
      // running as the label says. Only Nuevo resets indice to 0.
      indice++;
      if(indice>=poligono.length){
         btnSiguiente.setEnabled(false);
         hilo.putMsg(2);
         return;
      }
      textLados.setText( String.valueOf( poligono[indice] ) );
      canvas.setNuevo(poligono[indice]);
      hilo.putMsg(2);
    }

    void btnPausa_actionPerformed(ActionEvent e) {
       // When running, sends 0 and shows Continua; when paused, sends 2 and restores the Pausa
       // label.
       if(bPausa){
          hilo.putMsg(0);
          btnPausa.setLabel("Continua");
          bPausa=false;
       }
       else{
          btnPausa.setLabel("  Pausa  ");
          hilo.putMsg(2);
          bPausa=true;
       }
    }

    void btnPaso_actionPerformed(ActionEvent e) {
       // A step leaves the animation stopped, so the state is set to paused and the next Pausa
       // click sends 2 to resume.
       hilo.putMsg(1);
       btnPausa.setLabel("Continua");
       bPausa=false;
    }

   //Información acerca de Applet
   public String getAppletInfo() {
      return "(C) Autor Ejemplo. Universidad Ejemplo (Espa\u00f1a)";
   }
}
