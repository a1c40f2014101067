package PRILETO.GE;

import java.awt.Graphics2D;
import java.util.ArrayList;

public class GEMSpriteGroup
{
   public ArrayList<GEMSprite> list;

/*------------------------------------------------------------------------------
   Constructor sets up a group that will hold n sprites.
------------------------------------------------------------------------------*/
   public GEMSpriteGroup(int n)
   {
      // n is only the starting capacity; add can go past it.
      list = new ArrayList<GEMSprite>(n);
   }

/*------------------------------------------------------------------------------
   Adds a sprite to the group.
------------------------------------------------------------------------------*/
   public synchronized void add(GEMSprite s)
   {
      list.add(s);
   }

/*------------------------------------------------------------------------------
   Updates every living sprite, then takes the dead ones out of the list.
------------------------------------------------------------------------------*/
   public synchronized void update()
   {
      // Walking from the end lets remove(i) run mid-loop, since it only shifts entries already
      // visited.
      for (int i = list.size()-1; i>=0; i--) { //reverse iterator
         GEMSprite s = list.get(i);
         if (s.spAlive) s.spriteUpdate();
         // Checked again after the update, so a sprite that dies during its own update leaves in
         // the same pass, and one already dead is dropped without an update.
         if (!s.spAlive) list.remove(i);
      }
   }

/*------------------------------------------------------------------------------
   Displays every sprite in the list.
------------------------------------------------------------------------------*/
   public synchronized void display(Graphics2D g2)
   {
      for (GEMSprite s : list) s.spriteDisplay(g2);
   }

/*------------------------------------------------------------------------------
   Erases every sprite in the list.
------------------------------------------------------------------------------*/
   public synchronized void erase(Graphics2D g2)
   {
      for (GEMSprite s : list) s.spriteErase(g2);
   }
}
