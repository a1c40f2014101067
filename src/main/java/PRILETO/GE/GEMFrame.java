package PRILETO.GE;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.BitSet;

public abstract class GEMFrame extends Frame implements Runnable,KeyListener,WindowListener
{
   public Thread timer;
   public boolean gameRunning;
   
   public int sleepTime;
   
   public static Color background = Color.black;
   public static BitSet pressed;  //store pressed buttons
   
   public static boolean altKeyDown;    //defaulted to false
   public static boolean ctrlKeyDown;   //defaulted to false
   public static boolean metaKeyDown;   //defaulted to false
   
   public static int screenWidth;  //accessible from outside
   public static int screenHeight; //accessible from outside
   public static int screenCenterX;
   public static int screenCenterY;
   
/*------------------------------------------------------------------------------
   Constructor used to set up a 1000x800 window.
   
   Adds a keylistener so keys can be used in the frame and adds a windowListener
   for closing.
------------------------------------------------------------------------------*/
   public GEMFrame()
   {
      setUpFrame(1000,800);
   }
   
   public GEMFrame(int w, int h)
   {
      setUpFrame(w,h);
   }
   
   private void setUpFrame(int w, int h)
   {
      // Each new frame replaces the shared static BitSet, which drops keys recorded by any earlier
      // frame. 256 is only the starting size, and the BitSet grows for higher char codes.
      pressed = new BitSet(256);
      setSize(w,h);
      addKeyListener(this); 
      addWindowListener(this);
      setBackground(background);
      // These statics hold the size of the most recently built frame. With an odd width the centre
      // rounds down, e.g. 1001 gives 500.
      screenCenterX = w/2; //These are public static fields!
      screenCenterY = h/2;
      screenWidth = w;
      screenHeight = h;
   }
   
/*------------------------------------------------------------------------------
   Start begins the multithreaded game in motion. Do not override this method.
------------------------------------------------------------------------------*/   
   public final void GEMstart()
   {
      // Each call starts another thread running run(), and timer keeps only the latest one.
      timer = new Thread(this);
      timer.start();
   }
   
/*------------------------------------------------------------------------------
   Stop stops the game. Do not override this method.
------------------------------------------------------------------------------*/
   public final void GEMstop()
   {
      // This only clears the flag. The loop exits after its current update and sleep, then calls
      // GEMcleanup.
      gameRunning = false;
   }

/*------------------------------------------------------------------------------
   paint automatically calls your GEMdisplay and GEMerase methods.
   This is so that GEMdisplay and GEMerase do not have to be thread combatible.
------------------------------------------------------------------------------*/
   public void paint(Graphics g)
   {
      Graphics2D g2 = (Graphics2D) g;
      
      // Erase runs before display, so old sprite areas are cleared before new images are drawn.
      GEMerase(g2);
      GEMdisplay(g2);
   }
   
/*------------------------------------------------------------------------------
   run() is an automatic method. This is where the GEMsetup method is called, and
   then the game thread spins through GEMupdate, GEMdisplay, GEMerase, sleeps for
   however long is specified, and continues. When the game is stopped, GEMcleanup
   is called to clean up the frame and memory. Do not override this method.
------------------------------------------------------------------------------*/
   public final void run()
   {
      // The flag is set on the game thread, so a GEMstop made before this point is overwritten.
      gameRunning = true;
      GEMsetup();
      // GEMupdate always runs at least once, even if GEMsetup stops the game.
      do{
         GEMupdate();
         
         // repaint only queues a paint. paint runs later on the AWT event thread, not on this one.
         repaint();
         
         // sleep is static and pauses the calling game thread for sleepTime milliseconds.
         // sleepTime must not be negative. An interrupt ends the loop the same way GEMstop does.
         try{timer.sleep(sleepTime);}
         catch(InterruptedException ex){gameRunning= false;}
         
      } while (gameRunning);
      GEMcleanup();
   }
   
/*------------------------------------------------------------------------------
   Called by run() on the game thread before the game loop begins.
------------------------------------------------------------------------------*/
   public abstract void GEMsetup();
   
/*------------------------------------------------------------------------------
   Called by run(), can be overridden, and be synchronized. This method should
   handle the logic of the game.
------------------------------------------------------------------------------*/
   public abstract void GEMupdate();
   
/*------------------------------------------------------------------------------
   Called by paint(), can be overridden, and should be non-synchronized. This
   method should be used to display the content of the frame.
   
   warning:Do NOT modify variables here. This may cause threading problems.
------------------------------------------------------------------------------*/
   public abstract void GEMdisplay(Graphics2D g2);
   
/*------------------------------------------------------------------------------
   Called by paint(), can be overridden, and should be non-synchronized. This
   method should be used to erase the content of the frame.
   
   warning:Do NOT modify variables here. This may cause threading problems.
------------------------------------------------------------------------------*/
   public abstract void GEMerase(Graphics2D g2);

/*------------------------------------------------------------------------------
   Called by run(), can be overridden, and is where the thread is cleaned up.
------------------------------------------------------------------------------*/
   public abstract void GEMcleanup(); //use for clossing the frame
   
/*------------------------------------------------------------------------------
   Currently there is nothing to do here, but it must be overridden here, and
   maybe later in the game.
------------------------------------------------------------------------------*/
   public void keyTyped(KeyEvent ev){};
   
/*------------------------------------------------------------------------------
   keyPressed needs to be overridden when it is being used by keyListener.
------------------------------------------------------------------------------*/
   public void keyPressed(KeyEvent ev)
   {
      // The bit index is the char code. Keys without a character report CHAR_UNDEFINED and share
      // that single bit.
      pressed.set(ev.getKeyChar()); //getKeyChar can be used for keys like Escape
      
      // Modifier flags are rebuilt from every event, so they show the state at the latest press or
      // release.
      altKeyDown = (ev.getModifiersEx() & KeyEvent.ALT_DOWN_MASK)!=0;
      ctrlKeyDown = (ev.getModifiersEx() & KeyEvent.CTRL_DOWN_MASK)!=0;
      metaKeyDown = (ev.getModifiersEx() & KeyEvent.META_DOWN_MASK)!=0;
   }

/*------------------------------------------------------------------------------
   keyReleased needs to be overridden when it is being used by keyListener.
------------------------------------------------------------------------------*/
   public void keyReleased(KeyEvent ev)
   {
      pressed.set(ev.getKeyChar(),false); //getKeyChar can be used for keys like Escape
      
      altKeyDown = (ev.getModifiersEx() & KeyEvent.ALT_DOWN_MASK)!=0;
      ctrlKeyDown = (ev.getModifiersEx() & KeyEvent.CTRL_DOWN_MASK)!=0;
      metaKeyDown = (ev.getModifiersEx() & KeyEvent.META_DOWN_MASK)!=0;
   }

/*------------------------------------------------------------------------------
   isKeyDown is a method like getKeyState on the desktops. It checks to see if
   the key is being pressed, and it returns true if pressed. This allows for
   multiple keys to be pressed simultaneously.
------------------------------------------------------------------------------*/
   public final static boolean isKeyDown(char key){
      // Keys are looked up by character, matching keyPressed. pressed exists only once a frame has
      // been constructed.
      return pressed.get(key);
   }
   
   public void windowDeactivated(WindowEvent ev){}
   public void windowActivated(WindowEvent ev){}   
   public void windowDeiconified(WindowEvent ev){}
   public void windowIconified(WindowEvent ev){}
   public void windowOpened(WindowEvent ev){}
   public void windowClosed(WindowEvent ev){}
   
   public void windowClosing(WindowEvent ev){
      // This clears the flag, so the game thread stops after its current sleep and runs
      // GEMcleanup.
      gameRunning = false;
      dispose();
   }
}
