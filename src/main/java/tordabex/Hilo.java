/*
 * Runs the animation off the AWT thread: the applet posts a message with putMsg, run() blocks
 * while it is 0, otherwise calls canvas.mover() and sleeps.
 */
package tordabex;

/**
 * Hilo de la animacion. Mensajes del applet: 0 parar, 1 paso, 2 andar.
 * Andando llama a mover() cada 20 ms, el dt que mover() suma al tiempo.
 */
class Hilo extends Thread{
  CentrifugoApplet2 applet;
  int msg=0;
  public Hilo(CentrifugoApplet2 applet) {
    this.applet = applet;
  }
  /**
   * Synchronized so notify() is legal; it wakes run() out of wait() once a nonzero message
   * arrives.
   */
  synchronized void putMsg(int msg) {
    this.msg = msg;
    notify();
  }
  public void run() {
    try {
      while(true) {
        synchronized(this) {
          while(msg==0) wait();
          //Un paso y queda parado
          if(msg==1) msg=0;
        }
        applet.canvas.mover();
        sleep(20);
      }
    }
    catch(InterruptedException e) {
    }
  }
};
