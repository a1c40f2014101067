package PRILETO;

import static org.junit.jupiter.api.Assertions.*;

import PRILETO.GE.GEMCollisionHandler;
import PRILETO.GE.GEMFrame;
import PRILETO.GE.GEMSpriteGroup;

import java.awt.geom.Point2D;
import java.util.List;

import org.junit.jupiter.api.Test;

// Job 7: the engine's sprite groups and collision handler, with the
// 		game's own sprites
//

public class EngineTest{
	// -------------------------------------------------------------------------

	@Test
	public void updateMovesTheLivingAndTakesOutTheDead(){
		GEMFrame.screenWidth = 1000;
		GEMFrame.screenHeight = 800;
		Explosion living = new Explosion();
		living.init(new Point2D.Double(100, 100), new Point2D.Double(1, 0));
		LandingPad dead = new LandingPad();
		dead.spriteDestroy();
		LandingPad pad = new LandingPad();
		GEMSpriteGroup group = new GEMSpriteGroup(3);
		group.add(living);
		group.add(dead);
		group.add(pad);

		group.update();
		// The dead pad is removed and the others keep their order.
		assertEquals(List.of(living, pad), group.list);
		// One update moves the living sprite by its velocity: 100 + 1 = 101.
		assertEquals(101, living.spLocation.x);
	}// end updateMovesTheLivingAndTakesOutTheDead

	// -------------------------------------------------------------------------

	@Test
	public void collideDestroysOverlappingLivingPairsOnly(){
		LandingPad a = new LandingPad(), b = new LandingPad();
		LandingPadTwo far = new LandingPadTwo();
		GEMSpriteGroup alpha = new GEMSpriteGroup(1), beta = new GEMSpriteGroup(3);
		alpha.add(a);
		beta.add(b);
		beta.add(far);
		GEMCollisionHandler handler = new GEMCollisionHandler(alpha, beta);

		handler.collide();
		assertFalse(a.spAlive);
		assertFalse(b.spAlive);
		// Only overlapping pairs are destroyed; the second pad is out of reach.
		assertTrue(far.spAlive);

		// a is dead now: a new pad on top of it is left alone
		LandingPad c = new LandingPad();
		beta.add(c);
		// A dead sprite takes no part in collisions, even when another overlaps it.
		handler.collide();
		assertTrue(c.spAlive);

		// bounding circles that just touch collide
		c.spLocation.x += 40;
		assertTrue(handler.hasCollided(a, c));
		// Just past touching distance no longer counts as a collision.
		c.spLocation.x += 0.1;
		assertFalse(handler.hasCollided(a, c));
	}// end collideDestroysOverlappingLivingPairsOnly

	// -------------------------------------------------------------------------
}// end EngineTest
