/*
 * Drives mover() directly, without Hilo, around a square: one side ends at the first corner, and
 * after a full lap t stops while x keeps moving.
 */
package tordabex;

import static org.junit.Assert.*;

import org.junit.Test;

/** La regla del movimiento: mover() tal como lo llama el hilo, un dt cada vez. */
public class MiCanvasTest {
  @Test
  public void recorreElCuadradoYParaElTiempoTrasUnaVuelta() {
    MiCanvas canvas = new MiCanvas();
    canvas.setNuevo(4, 1, 1);
    // Steps for one side: sqrt(2) divided by dt, rounded, so positions are checked only to within
    // one dt.
    int pasosLado = (int) Math.round(Math.sqrt(2) / canvas.dt);
    for (int i = 0; i < pasosLado; i++) canvas.mover();
    assertEquals(0, canvas.x, canvas.dt);
    assertEquals(1, canvas.y, canvas.dt);
    assertEquals(1, canvas.nTramo);
    while (!canvas.bTrayectoriaCompleta) canvas.mover();
    double t = canvas.t, x = canvas.x;
    assertEquals(4 * Math.sqrt(2), t, canvas.dt);
    canvas.mover();
    assertEquals(t, canvas.t, 0);
    assertNotEquals(x, canvas.x, 1e-9);
  }
}
