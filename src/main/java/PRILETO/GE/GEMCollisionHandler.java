package PRILETO.GE;

public class GEMCollisionHandler
{
   private GEMSpriteGroup alpha;
   private GEMSpriteGroup beta;

/*------------------------------------------------------------------------------
   Constructor accepts two SpriteGroups for collision detection.
   
   Warning: if you make both of the parameters reference to the same sprite
   group, it is possible that this collision handler will increase in complexity 
   to n**2 and could cause slow-down.
------------------------------------------------------------------------------*/
   public GEMCollisionHandler(GEMSpriteGroup alphaGroup, GEMSpriteGroup betaGroup)
   {
      alpha = alphaGroup;
      beta  = betaGroup;
   }

/*------------------------------------------------------------------------------
   Calculates the bounding circle collision of two sprites by taking the distance
   between two sprites. Two sprites collide when the square of the distance
   between their locations is no more than the square of the sum of their radii.
------------------------------------------------------------------------------*/
   public boolean hasCollided(GEMSprite s1, GEMSprite s2)
   {
      // Squared radii sum is compared with squared distance, so no square root is needed. Radii 3
      // and 4 give 49; centres 7 apart (distanceSq 49) count as a hit.
      double sep = s1.spSize + s2.spSize;
      sep *= sep;
      return s1.spLocation.distanceSq(s2.spLocation)<=sep;
   }

/*------------------------------------------------------------------------------
   Both SpriteGroups are iterated through to locate matching collision. When 2
   collide, handleSprites() is executed.
------------------------------------------------------------------------------*/
   public final synchronized void collide()
   {
      if (alpha.list.size()>0 && beta.list.size()>0)
         for (int i = alpha.list.size()-1; i>=0; i--) { //reverse iterator
            GEMSprite s1 = alpha.list.get(i);
            // Dead alpha sprites are skipped before any pair is tested.
            if (!s1.spAlive) continue;
            if (beta.list.size()>0)
               for (int j = beta.list.size()-1; j>=0; j--) {
                  GEMSprite s2 = beta.list.get(j);
                  // A beta sprite marked dead by an earlier pair in this pass is not handled
                  // again.
                  if (!s2.spAlive) continue;
                  if (hasCollided(s1,s2)) handleSprites(s1,s2);
               }
         }
   }

/*------------------------------------------------------------------------------
   Override this method to add in your game logic. Remember:
   do NOT destroy sprites in your SpriteGroup - the list will break.
------------------------------------------------------------------------------*/
   public void handleSprites(GEMSprite s1, GEMSprite s2){
      // This only flags both sprites, so the lists and indices used in collide() stay intact.
      s1.spriteDestroy();
      s2.spriteDestroy();   
   }
}
