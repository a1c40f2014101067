/*
 * Creates a short-lived burst of white rays that drifts at a fixed velocity and grows each update.
 * init fills the paired coordinate arrays with random rays in all four quarter-turns and must run
 * before the first display.
 */
package PRILETO;

import PRILETO.GE.GEMSprite;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

// class Explosion <----- GEMSprite <----- Object
//
//	This class creates a spray of lines.
//

public class Explosion extends GEMSprite
{
	// private instance variables
	//
	private int[]  PT_X;
	private int[]  PT_Y;
	
	// class constants
	//
	private static final int MAX_LIFETIME = 15;
	private static final int MIN_EDGES = 5;
	private static final int RANGE_EDGES = 10;

	// protected instance variables
	//
	protected double spScale = 1.0;
	protected int lifeTime;

	/* ------------------------------------------------------ */


	public void init(Point2D.Double locn, Point2D.Double vel){
		
		lifeTime = MAX_LIFETIME;

		spLocation.x = locn.x;
		spLocation.y = locn.y;
		spVelocity.x  = vel.x;
		spVelocity.y  = vel.y;
		spSize = 1.0;
		
		// q is 5 to 14, so the arrays hold 4q segments, q per quarter-turn, with index i the inner
		// end and i+1 the outer end.
		int q = MIN_EDGES + (int) (Math.random() * RANGE_EDGES);
		int s = 8*q;

		PT_X = new int[s];
		PT_Y = new int[s];

		for (int i = 0; i < 2*q; i += 2){
			setLine(i, Math.PI * 0.5 * Math.random());
		}
		for (int i = 2*q; i < 4*q; i += 2){
			setLine(i, Math.PI * (0.5 + 0.5 * Math.random()));
		}
		for (int i = 4*q; i < 6*q; i += 2){
			setLine(i, Math.PI * (1 + 0.5 * Math.random()));
		}
		for (int i = 6*q; i < 8*q; i += 2){
			setLine(i, Math.PI * (1.5 + 0.5 * Math.random()));
		}
	}

	private void setLine(int i, double th){
		double r0, r1, cs, sn;
	
		r0 = 1 + Math.random() * 4;
		// Each ray starts 1 to 5 units out and is 2 to 6 units long before scaling.
		r1 = r0 + 2 + Math.random() * 4;
		cs = Math.cos(th);
		sn = Math.sin(th);

		PT_X[i] = (int) (cs * r0 + 0.5);
		PT_X[i+1] = (int) (cs * r1 + 0.5);
		PT_Y[i] = (int) (sn * r0 + 0.5);
		PT_Y[i+1] = (int) (sn * r1 + 0.5);
	}

	/* ------------------------------------------------------ */

	public void spriteDisplay(Graphics2D g2){

		outline.reset();
		for(int index = 0; index < PT_X.length; index += 2){
			outline.moveTo(PT_X[index], PT_Y[index]);
			outline.lineTo(PT_X[index + 1], PT_Y[index + 1]);
		}
		outline.closePath();

		// Transform outline
		at.setToTranslation(spLocation.x,spLocation.y);
		// Scaling after translating enlarges the rays about spLocation, not the screen origin.
		at.scale(spScale,spScale);
		outline.transform(at);

		// Register outline for erase
		setErase(outline);

		// Draw outline
		g2.setColor(Color.white);
		g2.draw(outline);
		
	}// end spriteDisplay

	/* ------------------------------------------------------ */

	public void spriteUpdate(){
		// Update Explosion position
		spLocation.x += spVelocity.x;
		spLocation.y += spVelocity.y;

		// After 16 updates the scale is about 9.36, so a ray ending almost 11 units out reaches
		// almost 103.
		spScale *= 1.15;

		edgeDestroy();

		// Update Explosion lifetime
		lifeTime--;
		// Starting at 15, lifeTime hits -1 on the 16th update.
		if (lifeTime < 0){ spAlive = false; }

	}// end spriteUpdate

	/* ------------------------------------------------------ */

}// end Explosion
