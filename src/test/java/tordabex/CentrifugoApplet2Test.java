/*
 * Starts CentrifugoApplet2 through a stub that supplies WIDTH and HEIGHT, then drives its buttons
 * and fields by calling their listeners directly. Tests sleep so the animation thread, stepping
 * every 20 ms, can advance canvas.t, and @After interrupts that thread so none outlives its test.
 */
package tordabex;

import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.image.BufferedImage;
import java.net.URL;
import org.junit.After;
import org.junit.Test;

/** El applet tal como lo arranca el host: parametros WIDTH y HEIGHT del JNLP, luego init(). */
public class CentrifugoApplet2Test {
  CentrifugoApplet2 applet;

  /**
   * Only WIDTH varies; HEIGHT is always 400 and any other parameter reads null. init() runs after
   * setStub so its getParameter calls reach this stub.
   */
  CentrifugoApplet2 arrancar(String ancho) {
    applet = new CentrifugoApplet2();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return null; }
      public URL getCodeBase() { return null; }
      public String getParameter(String name) {
        return name.equals("WIDTH") ? ancho : name.equals("HEIGHT") ? "400" : null;
      }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) {}
    });
    applet.init();
    return applet;
  }

  /**
   * Calls the first registered listener with an ACTION_PERFORMED event, so no window or event
   * queue is needed and any exception from the listener reaches the caller.
   */
  void pulsar(Button boton) {
    boton.getActionListeners()[0].actionPerformed(
        new ActionEvent(boton, ActionEvent.ACTION_PERFORMED, boton.getActionCommand()));
  }

  @After
  public void parar() {
    // The interrupt ends Hilo.run through its InterruptedException catch; hilo is null when init
    // built nothing.
    if (applet != null && applet.hilo != null) applet.hilo.interrupt();
  }

  @Test
  public void initConstruyeLaInterfaz() {
    arrancar("600");
    assertSame(applet, applet.canvas.getParent());
    assertTrue(applet.btnNuevo.isEnabled());
    assertFalse(applet.btnPausa.isEnabled());
    assertFalse(applet.btnPaso.isEnabled());
    assertFalse(applet.btnSiguiente.isEnabled());
    assertEquals("3", applet.textLados.getText());
  }

  @Test
  public void anchoNoEnteroNoConstruyeNada() {
    arrancar("ancho");
    assertEquals(0, applet.getComponentCount());
    assertNull(applet.hilo);
  }

  @Test
  public void nuevoArrancaElTriangulo() throws Exception {
    arrancar("600");
    applet.textVelocidad.setText("2.0");
    applet.textRadio.setText("0.5");
    pulsar(applet.btnNuevo);
    assertEquals(3, applet.canvas.nLados);
    assertEquals(2.0, applet.canvas.velocidad, 0);
    assertEquals(0.5, applet.canvas.radio, 0);
    Thread.sleep(200);
    assertTrue(applet.canvas.t > 0);
  }

  @Test
  public void nuevoConVelocidadNoNumericaNoTocaElCanvas() {
    arrancar("600");
    applet.textVelocidad.setText("abc");
    // The exception escapes before the canvas is touched, so nLados stays 0 and velocidad keeps
    // 1.0.
    assertThrows(NumberFormatException.class, () -> pulsar(applet.btnNuevo));
    assertEquals(0, applet.canvas.nLados);
    assertEquals(1.0, applet.canvas.velocidad, 0);
  }

  @Test
  public void pausaParaYContinuaReanuda() throws Exception {
    arrancar("600");
    // A real parent frame with peers gives the canvas a size, which the paint check below needs.
    Frame ventana = new Frame();
    ventana.add(applet);
    ventana.setSize(600, 400);
    ventana.addNotify();
    ventana.validate();
    pulsar(applet.btnNuevo);
    Thread.sleep(100);
    pulsar(applet.btnPausa);
    assertEquals("Continua", applet.btnPausa.getLabel());
    Thread.sleep(100);
    double t = applet.canvas.t;
    Thread.sleep(200);
    assertEquals(t, applet.canvas.t, 0);
    // Parado, el sistema repinta el canvas descubierto: no debe quedar en blanco.
    BufferedImage imagen = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
    // Paints onto an offscreen image; the bottom-right pixel of the canvas must come out white.
    applet.canvas.paint(imagen.getGraphics());
    assertEquals(Color.white.getRGB(),
        imagen.getRGB(applet.canvas.getWidth() - 1, applet.canvas.getHeight() - 1));
    pulsar(applet.btnPausa);
    assertEquals("  Pausa  ", applet.btnPausa.getLabel());
    Thread.sleep(200);
    assertTrue(applet.canvas.t > t);
    ventana.dispose();
  }

  @Test
  public void pasoAvanzaUnDt() throws Exception {
    arrancar("600");
    pulsar(applet.btnNuevo);
    pulsar(applet.btnPausa);
    Thread.sleep(100);
    double t = applet.canvas.t;
    pulsar(applet.btnPaso);
    Thread.sleep(200);
    // Paso lets Hilo run exactly one mover(), which adds dt once; the label stays Continua because
    // the animation stops again.
    assertEquals(t + applet.canvas.dt, applet.canvas.t, 1e-9);
    assertEquals("Continua", applet.btnPausa.getLabel());
  }

  @Test
  public void siguienteRecorreLosPoligonosHasta36() throws Exception {
    arrancar("600");
    applet.textVelocidad.setText("2.0");
    applet.textRadio.setText("0.5");
    pulsar(applet.btnNuevo);
    // Siguiente steps through this fixed list of side counts, keeping the velocidad and radio set
    // by Nuevo.
    for (int lados : new int[] {4, 6, 8, 10, 12, 18, 24, 36}) {
      pulsar(applet.btnSiguiente);
      assertEquals(lados, applet.canvas.nLados);
      assertEquals(String.valueOf(lados), applet.textLados.getText());
    }
    assertEquals(2.0, applet.canvas.velocidad, 0);
    assertEquals(0.5, applet.canvas.radio, 0);
    Thread.sleep(200);
    assertTrue(applet.canvas.t > 0);
    // Pasado el ultimo, parado: la etiqueta dice Pausa, asi que debe andar.
    pulsar(applet.btnPausa);
    Thread.sleep(100);
    double t = applet.canvas.t;
    // At 36 Siguiente disables itself without changing nLados, yet t must keep growing afterwards.
    pulsar(applet.btnSiguiente);
    assertFalse(applet.btnSiguiente.isEnabled());
    assertEquals(36, applet.canvas.nLados);
    Thread.sleep(200);
    assertTrue(applet.canvas.t > t);
  }

  @Test
  public void validaDoubleDevuelveElTextoSiNoEsNumero() {
    arrancar("600");
    // Both a non-number and the empty string fail Double.valueOf, so each restores the 1.0 saved
    // on focus gain.
    for (String texto : new String[] {"abc", ""}) {
      enfocarYEscribir(texto);
      assertEquals("1.0", applet.textVelocidad.getText());
    }
    enfocarYEscribir("1.5");
    assertEquals("1.5", applet.textVelocidad.getText());
  }

  /** Los eventos que AWT manda al campo, a sus oyentes: el applet no se muestra. */
  void enfocarYEscribir(String texto) {
    // Takes the first focus listener as the validator; focusGained must come before setText so the
    // old value is saved.
    FocusListener valida = applet.textVelocidad.getFocusListeners()[0];
    valida.focusGained(new FocusEvent(applet.textVelocidad, FocusEvent.FOCUS_GAINED));
    applet.textVelocidad.setText(texto);
    valida.focusLost(new FocusEvent(applet.textVelocidad, FocusEvent.FOCUS_LOST));
  }
}
