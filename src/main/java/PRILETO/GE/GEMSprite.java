package PRILETO.GE;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public abstract class GEMSprite
{
   /**
    * One full turn in radians.
    */
   public static final double CIRCLE = 2*Math.PI;

   public Point2D.Double spLocation = new Point2D.Double(0,0); // can be set from outside
   public Point2D.Double spVelocity = new Point2D.Double(0,0); // can be set from outside
   public double spAngle = 0;                      //sprite angle
   public double spSpin = 0;                       //sprite rotation speed
   /**
    * hasCollided uses this as the bounding-circle radius.
    */
   public double spSize;                           //actually a radius, set from outside

   public Rectangle spErase = null;                //for easy clearing of an old image in the screen buffer
   
   public boolean spAlive = true;   //set to false in spriteDestroy()
   
   public GeneralPath outline = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
   public AffineTransform at = new AffineTransform();
   
/*------------------------------------------------------------------------------
   Used for automatically erasing a sprite. This method should check to see
   if there is a rectangle associated with the sprite. If not, do not clear
   anything from the screen buffer.
   
   For all designs of sprites, a rectangle can easily be designed with getBounds
   and then assigned to the spErase variable.
------------------------------------------------------------------------------*/
   public void spriteErase(Graphics2D g2)
   {                                           
      if (spErase!= null) // no need to waste time
      {                                        
         // Erasing fills with the shared frame background, so cleared areas match it.
         g2.setColor(GEMFrame.background);  
         g2.fill(spErase);                      
      }                                        
   }

/*------------------------------------------------------------------------------
   Destroys a Sprite once it leaves the screen at any edge. This method has no
   previsions for changing screen size.
------------------------------------------------------------------------------*/
   protected void edgeDestroy(){
   
      // A sprite is kept only while 0 <= x < screenWidth and 0 <= y < screenHeight. With width
      // 1000, x 999.5 stays and x 1000 is destroyed. Past a corner spriteDestroy runs twice, which
      // only sets spAlive false again.
      if (spLocation.x < 0)
         spriteDestroy();
      else if (spLocation.x >= GEMFrame.screenWidth)
         spriteDestroy();
      
      if (spLocation.y < 0)
         spriteDestroy();
      else if (spLocation.y >= GEMFrame.screenHeight)
         spriteDestroy();
   }
   /*------------------------------------------------------------------------------
      Used for rectilinear sprites and more often, sprites with varying outlines
      than a rectangle. The outline is provided as the parameter, and this method
      returns the GeneralPath as a rectangle for easy erasing.
   ------------------------------------------------------------------------------*/
   protected void setErase(GeneralPath path){
      // The bounds grow 2 pixels on every side, so a 10x10 path at (5,5) erases 14x14 at (3,3).
      spErase = path.getBounds();
      spErase.x -= 2;
      spErase.y -= 2;
      spErase.width += 4;
      spErase.height += 4;
   }
   
/*------------------------------------------------------------------------------
   Abstract method for updating the sprite. You can set how the outline is
   calculated in this method.
------------------------------------------------------------------------------*/
   public abstract void spriteUpdate();

/*------------------------------------------------------------------------------
   Abstract method for displaying the sprites.
------------------------------------------------------------------------------*/
   public abstract void spriteDisplay(Graphics2D g2);

/*------------------------------------------------------------------------------
   spriteDestroy() marks this sprite as no longer alive.
------------------------------------------------------------------------------*/
   public void spriteDestroy()
   {
      // The sprite stays in its group's list, so loops that index that list remain valid.
      spAlive = false;
   }

}
