package tordabex;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

public class MiCanvas  extends Canvas{
   //Variables miembro
   int wAncho;      //Ancho del area del applet.
   int wAlto;       //Altura del area del applet.
   int cAlto;
   int cAncho;
   int orgXvector;  //Origen de la escala de posiciones.
   int orgYvector;
   int orgX;        //Origen de las escalas de origen y tiempo.
   int orgY;
   double escala;   //Escala para la representación de posiciones.
   double velocidad=1;         //En m/s
   double radio=1;             //En m
   final double radioMax=1;    //Radio de la espira
   int nLados;      //Nº de lados del poligono regular.
   int nTramo=0;    //Tramo que sirve de disparadero (o tramo actual?).
   boolean bTrayectoriaCompleta=false;
   double angulo;   //Direccion de la velocidad al final de la trayectoria.
   double x,x0;     //Posicion del movil, posicion inicial del tramo actual.
   double y,y0;
   double camino;		//Camino recorrido.
   final double dt=.02;
   double t=0;
   int[] verticeX =new int[37];
   int[] verticeY=new int[37];
   Image  imag;
   Graphics  gBuffer;
   Dimension  dim;

   //Construir el componente
   public MiCanvas() {
      this.setBackground( Color.white );
   }

   void origenEscalas(Graphics g) {
     wAncho = getSize().width;
     wAlto = getSize().height;
     cAlto = g.getFontMetrics().getHeight();
     cAncho = g.getFontMetrics().stringWidth("0");
     //Pensar para el método mover la escala en metros
     //seria: 1 m/s
     //Se resta cAncho para dejar margen en la derecha
     escala =(wAlto-2*cAncho)/2d;
     orgX = cAncho+(int)(radioMax*escala);
     orgY = wAlto/2;
   }

   void setNuevo(int nLados,double velocidad,double radio){
      this.velocidad=velocidad;
      this.radio=radio;
      setNuevo(nLados);
   }

   /**
    * Starts on vertex 0 at (radio, 0), heading along the chord to vertex 1. For 4 sides angulo is
    * 3π/4, pointing toward (0, radio).
    */
   void setNuevo(int nLados){
      this.nLados=nLados;
      double angCentral = 2*Math.PI/nLados;
      angulo = Math.PI/2+angCentral/2;
      x = x0 = radio;
      y0 = 0;
      y = 0;
      camino = 0;
      nTramo=0;
      t=0;
      bTrayectoriaCompleta=false;
      // Vertices are stored in pixels with y flipped for the screen, using the escala from the
      // last paint. A later resize does not move them.
      for(int i=0;i<nLados;i++) {
         verticeX[i]=orgX+(int)(escala*radio*Math.cos(i*angCentral));
         verticeY[i]=orgY-(int)(escala*radio*Math.sin(i*angCentral));
      }
      repaint();
   }

   void mover() {
      camino += velocidad*dt;
      double angCentral = 2*Math.PI/nLados;
      // Chord length: radio 1 with 6 sides gives 1 m.
      double lado = 2*radio*Math.sin(angCentral/2);
      // The position is measured along the current chord from its start vertex, so the overshoot
      // past a vertex carries into the next chord.
      x = x0+(camino-nTramo*lado)*Math.cos(angulo);
      y = y0+(camino-nTramo*lado)*Math.sin(angulo);
      if(camino>(nTramo+1)*lado) {
         nTramo++;
         //El punto x0 e y0 siempre son del tramo siguiente.
         //Pero si nTramo>nLados empieza b.t. necesito x0 e y0
         //del primer tramo.
         x0 = radio*Math.cos(nTramo*angCentral);
         // Restarting from the exact vertex keeps rounding error from building up over the lap.
         y0 = radio*Math.sin(nTramo*angCentral);
         angulo += angCentral;	// En el siguiente tramo!!
         if(nTramo>=nLados) {
            nTramo = 0;
            camino = 0;
            bTrayectoriaCompleta=true;
         }
      }
      // Time stops counting after the first full lap, while the point keeps going round.
      if(!bTrayectoriaCompleta) t+=dt;
      repaint();
   }

   void dispositivo(Graphics g) {
      g.setColor(Color.black);
      int r = (int)(radio*escala);
      g.drawOval(orgX-r ,orgY-r, 2*r, 2*r);
      //Punto central
      g.fillOval (orgX-2, orgY-2, 4, 4);
      int x1=orgX+(int)(x*escala); //Posicion del movil
      int y1=orgY-(int)(y*escala);
      g.setColor(Color.red);
      if(bTrayectoriaCompleta){
	/*Figura cerrada*/
         for(int i=1; i<nLados; i++)
	    g.drawLine(verticeX[i-1], verticeY[i-1], verticeX[i],verticeY[i]);
	    g.drawLine(verticeX[0], verticeY[0], verticeX[nLados-1],verticeY[nLados-1]);
      }
      else{
         for(int i=1; i<=nTramo; i++)
            g.drawLine(verticeX[i-1], verticeY[i-1], verticeX[i],verticeY[i]);
	    g.drawLine(verticeX[nTramo], verticeY[nTramo], x1, y1);
      }
      g.fillOval (x1-2, y1-2, 4, 4);
   }

   void tabla(Graphics g) {
      double angCentral = 2*Math.PI/nLados;
      double dv = 2 * velocidad *Math.sin(angCentral/2);
      // Before the first vertex is reached there is no velocity change to show.
      if(!bTrayectoriaCompleta && nTramo==0) return;
      int lon=(int)(2*cAlto*velocidad);
      //Vector inicial
      dibujaFlecha(g, lon, angulo-angCentral, Color.red,
      verticeX[nTramo], verticeY[nTramo]);
      //Vector final
      dibujaFlecha(g, lon, angulo, Color.blue,
      verticeX[nTramo], verticeY[nTramo]);
      //Vector cambio de velocidad
      lon=(int)(2*cAlto*dv);
      // The difference of two equal-length vectors at angulo-θ and angulo points along
      // angulo+π/2-θ/2. Its size is dv: speed 1 with 4 sides gives about 1.41.
      dibujaFlecha(g, lon, angulo+Math.PI/2-angCentral/2, Color.black,
      verticeX[nTramo], verticeY[nTramo]);
      int orgXDatos = orgX+(int)(radioMax*escala) + 5*cAncho;
      // Rounds to two decimals; the double cast makes the division exact.
      String texto = String.valueOf((double)Math.round(dv*100)/100);
      g.drawString("cambio de velocidad (m/s) ".concat(texto), orgXDatos, cAlto);
      texto = String.valueOf((double)Math.round(t*100)/100);
      g.drawString("tiempo (s) ".concat(texto), orgXDatos, 2*cAlto );
      if(bTrayectoriaCompleta){
           // nLados·dv approaches 2π·velocidad as the sides grow: 36 sides at 1 m/s gives 6.28.
           texto = String.valueOf( (double)Math.round(nLados*dv*100) / 100 );
           g.drawString("cambio total (m/s) ".concat(texto), orgXDatos, 3*cAlto );
           texto = String.valueOf( (double)Math.round(velocidad*velocidad*100/radio) / 100 );
           g.drawString("aceleraci\u00f3n (m/s2) ".concat(texto), orgXDatos, 4*cAlto);
      }
      else{
           texto = String.valueOf((double)Math.round(nTramo*dv*100)/100);
           g.drawString("cambio total (m/s) ".concat(texto), orgXDatos, 3*cAlto );
      }
      g.setColor(Color.red);
      g.fillRect(orgXDatos, wAlto/2, cAlto, cAncho);
      g.setColor(Color.blue);
      g.fillRect(orgXDatos, wAlto/2+cAlto, cAlto, cAncho);
      g.setColor(Color.black);
      g.fillRect(orgXDatos, wAlto/2+2*cAlto, cAlto, cAncho);
      g.drawString("cambio de velocidad",orgXDatos+cAlto+cAncho,wAlto/2+5*cAlto/2);
      g.drawString("velocidad inicial",orgXDatos+cAlto+cAncho,wAlto/2+cAlto/2);
      g.drawString("velocidad final",orgXDatos+cAlto+cAncho,wAlto/2+3*cAlto/2);
   }

   void dibujaFlecha(Graphics g, int lon, double fi, Color c, int x1, int y1) {
      int cap = g.getFontMetrics().getHeight()/2;
      int x2=x1+(int)(lon*Math.cos(fi));
      int y2=y1-(int)(lon*Math.sin(fi));
      g.setColor(c);
      g.drawLine(x1, y1, x2, y2);
      // The two head strokes run back from the tip at 30° either side of the shaft, each half a
      // text line long.
      int x3=x2-(int)(cap*Math.cos(fi-Math.PI/6));
      int y3=y2+(int)(cap*Math.sin(fi-Math.PI/6));
      g.drawLine(x2, y2, x3, y3);
      x3=x2-(int)(cap*Math.sin(-fi+60*Math.PI/180));
      y3=y2+(int)(cap*Math.cos(-fi+60*Math.PI/180));
      g.drawLine(x2, y2, x3, y3);
   }

   //Dibujar el componente
   public void paint(Graphics g) {
      // Recalculates the scales and, once Nuevo has set a polygon, redraws the frame through
      // update, so a stopped canvas that is uncovered is not left blank.
      origenEscalas(g);
      if(nLados>0) update(g);
   }

   //Doble buffering
   public void update(Graphics g) {
      Dimension d = getSize();
      // The off-screen image is rebuilt only on the first call or when the size changes. Drawing
      // there and copying it once avoids flicker.
      if(gBuffer==null ||d.width !=dim.width||d.height !=dim.height) {
         dim = d;
         imag = createImage(d.width, d.height);
         gBuffer = imag.getGraphics();
      }
      gBuffer.setColor(getBackground());
      gBuffer.fillRect(0, 0, d.width, d.height);
      dispositivo(gBuffer);
      tabla(gBuffer);
      g.drawImage(imag, 0, 0, null); //No llama a paint
   }
}
