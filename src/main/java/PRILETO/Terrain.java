package PRILETO;

import PRILETO.GE.GEMSprite;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;

// class Terrain <----- GEMSprite <----- Object
//
//	This class creates a mountain separating landing pads for big
//	challenge.
//

public class Terrain extends GEMSprite{
	// private instance variables
	//
	private int[] PT_X = {0, 50, 475, 530,
		624, 1000, 1000, 0};
	/**
	 * Only PT_Y[0] is used without negation. From the base (0, 700), the shape starts at y 500,
	 * runs along y 700, peaks at (530, 425) and has its bottom at y 800.
	 */
	private int[] PT_Y = {-200, 0, 0, 275,
		0, 0, -100, -100};
	/**
	 * Set to 1 after the first crash, so spriteDestroy, with its explosion and sound, runs once.
	 */
	protected int flip = 0;

	/* ------------------------------------------------------ */

	public Terrain(){


		// Set initial position and size of object
		spLocation.x = 0;
		spLocation.y = 700;
		spSize = 20;

	}//end Terrain

	/* ------------------------------------------------------ */

	public final void spriteDisplay(Graphics2D g2){

		// Create outline in model coordinates
		// Population with line segements
		//
		outline.reset();
		outline.moveTo(PT_X[0], PT_Y[0]);
		for(int index = 1; index < PT_X.length; index++)
			outline.lineTo(PT_X[index],-1 * PT_Y[index]);

		// Close the polygon
		//
		outline.closePath();

		// Transform outline
		//
		at.setToTranslation(spLocation.x, spLocation.y);
		outline.transform(at);

		// Register outline for erase
		//
		setErase(outline);

		// Draw outline
		//
		g2.setColor(Color.red);
		g2.draw(outline);
		// The gradient is in screen coordinates: red at y 500 fading to black at y 850. Beyond
		// these points the end colours hold.
		GradientPaint grad = new GradientPaint(0.0f,500.0f,Color.red,0.0f,850.0f,Color.black);
		g2.setPaint(grad);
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
	 * The landerCrash method is called in the MarsLander.java file
	 */
	public void landerCrash(Lander lander){
		// Only the lander's center point is tested against the outline last drawn, so the pods can
		// overlap the terrain without a crash.
		if((outline.contains(lander.spLocation.x, lander.spLocation.y)) && (flip == 0)){
			lander.spriteDestroy();
			flip = 1;
		}
	}// end landerCrash

	/* ------------------------------------------------------ */

}// end Terrain
