package PRILETO;

import PRILETO.GE.GEMSprite;

import java.awt.Color;
import java.awt.Graphics2D;

// class LandingPadTwo <----- GEMSprite <----- Object
//
//	This class also creates a landing pad on the ground.
//

public class LandingPadTwo extends GEMSprite{
	// private instance variables
	//
	private int[] PT_X = {0, 50, 50, 0};
	private int[] PT_Y = {0, 0, -20, -20};
	/**
	 * flip goes to 1 after the first destroy, so spriteDestroy, with its explosion and sound, runs
	 * once rather than on every update the center stays inside.
	 */
	protected int flip = 0;

	// This boolean becomes true when the player successfully lands
	protected boolean hasLanded;

	/* ------------------------------------------------------ */

	public LandingPadTwo(){

		// Set initial position and size of object
		spLocation.x = 650;
		// With y negated, this pad covers x 650 to 700 and y 680 to 700, resting on the terrain
		// base line at y 700.
		spLocation.y = 680;
		spSize = 20;

		hasLanded = false;

	}// end LandingPadTwo

	/* ------------------------------------------------------ */

	public final void spriteDisplay(Graphics2D g2){

		// Create outline in model coordinates
		// Population with line segements
		//
		outline.reset();
		outline.moveTo(PT_X[0],PT_Y[0]);
		for(int index = 1; index < PT_X.length; index++)
			outline.lineTo(PT_X[index],-1*PT_Y[index]);

		// Close the polygon
		//
		outline.closePath();

		// Transform outline
		//
		at.setToTranslation(spLocation.x,spLocation.y);
		outline.transform(at);

		// Register outline for erase
		//
		setErase(outline);

		// Draw outline
		//
		g2.setColor(Color.yellow);
		g2.draw(outline);
		g2.setPaint(Color.orange);
		g2.fill(outline);

	}// end spriteDisplay

	/* ------------------------------------------------------ */

	/*
	 * Empty void method that "overrides" the previous
	 * "public void spriteUpdate()" in the parent GEMSprite.java file
	 */
	public void spriteUpdate(){

	}// end spriteUpdate

	/* ------------------------------------------------------ */

	/*
	 * The landerContact method is called in the MarsLander.java file
	 */
	public void landerContact(Lander lander){
		/*
		 * A landing needs the point just below the lander inside the
		 * landing pad and the lander close to upright; otherwise the
		 * lander is destroyed once when its center hits the pad
		 */
		if(((outline.contains(lander.spLocation.x, lander.spLocation.y
						+	24))) && ((lander.spAngle > 6) || 
						(lander.spAngle < 0.75))){
			// outline holds screen coordinates from the latest spriteDisplay. The point 24 below
			// the center must be inside, and the angle window is uneven: under 0.75 rad one way,
			// over 6 rad the other. hasLanded is never set back to false.
			hasLanded = true;
		}
		else if((outline.contains(lander.spLocation.x, lander.spLocation.y)) && (flip == 0)){
			// This is tested only when the landing test fails, so an upright lander with its foot
			// inside is never destroyed here.
			lander.spriteDestroy();
			flip = 1;
		}
	}// end landerContact

	/* ------------------------------------------------------ */

}// end LandingPadTwo
