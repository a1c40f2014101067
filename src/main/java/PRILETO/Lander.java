package PRILETO;

import PRILETO.GE.GEMFrame;
import PRILETO.GE.GEMSprite;

import java.awt.Color;
import java.awt.Graphics2D;

// class Lander <----- GEMSprite <----- Object
//
//	This class manages the craft flown by the player. The ship is
//	drawn as a body with an engine pod on each side.
//

public class Lander extends GEMSprite{
	// -------------------------------------------------------------------------

	// private instance variables
	//
	private int[] PT_X = {-15, -10, 10, 15,	// Lower Body Center
							-15, -10, 10, 15,	// Upper Body Center
							25, 28, 22, 25,		// Right Engine Pod
							10, -10,				// Bottom Center
							-25, -22, -28, -25};// Left Engine Pod
	/**
	 * Every y value but the first is negated when drawn; the first is 0 either way.
	 */
	private int[] PT_Y = {0, 10, 10, 0,
							0, -10, -10, 0,
							-20, -22, -22, -20,
							-10, -10,
							-20, -22, -22, -20};
	private static final double SHIP_RCS = 0.0040;
	private static final double SHIP_ENGINE = 0.75/10;
	private static final double GRAVITY_PULL = 0.030;

	// -------------------------------------------------------------------------

	// protected instance variables
	//
	protected double thrust = 0.0;
	protected int fuel = 300;
	protected double thrustTimer;
	protected int flareActive;

	protected Explosion newExp;

	// -------------------------------------------------------------------------

	// constructor
	//
	public Lander(){

		// Set initial position and size of object
		spLocation.x = GEMFrame.screenCenterX;
		spLocation.y = GEMFrame.screenCenterY - 200;
		spSize = 20;
		flareActive = 0;
		thrustTimer = 0;

	}// end Lander

	// -------------------------------------------------------------------------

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
		at.rotate(spAngle);
		outline.transform(at);

		// Register outline for erase
		//
		setErase(outline);

		// Draw outline
		//
		g2.setColor(Color.white);
		g2.draw(outline);
	}// end spriteDisplay

	// -------------------------------------------------------------------------

	public final void spriteUpdate(){
		// aT starts at 0 on every update, so thrust acts only in updates where w is held and does
		// not build up.
		double aT = 0, aX, aY;

		/*
		 * The following code deals with how the lander moves with user
		 * input, monitoring fuel and whether or not the engines are
		 * thrusting
		 */

		// check for the s key
		if (MarsLander.isKeyDown('s'))
		{
			if ((aT - SHIP_ENGINE) <= 0.0)
			{
				aT = 0;
				fuel--;
			}
			else
			{
				aT -= SHIP_ENGINE;
				fuel--;
			}
		}
		else if (MarsLander.isKeyDown('w') && fuel > 0){
			aT += SHIP_ENGINE;
			fuel--;
			flareActive = 1;
			thrustTimer += 0.5;
		}

		// no thrust flares while the w key is released
		if(!(MarsLander.isKeyDown('w'))){
			flareActive = 0;
			thrustTimer = 0;
		}

		// check for key a key press
		if(MarsLander.isKeyDown('a')){
			// spSpin keeps its value between updates. Each update that a is held adds 0.004 rad of
			// turn per update, until d takes it back.
			spSpin -= SHIP_RCS;
		}
		// check for a key d press
		else if(MarsLander.isKeyDown('d')){
			spSpin += SHIP_RCS;
		}

		// space stops the vertical motion
		if(MarsLander.isKeyDown(' ')) {
			spVelocity.y = 0;
		}

		// destroyed at the edges
		edgeDestroy();

		// Adjust angle due to spin
		spAngle += spSpin;
		// This keeps spAngle within [0, CIRCLE) while one update's spin is under CIRCLE. The
		// landing pads' upright test depends on this range.
		if(spAngle<0){ spAngle += CIRCLE; }
		else if(spAngle>=CIRCLE){ spAngle -= CIRCLE; }

		/*
		 * The following code deals with how the ship is affected by
		 * thrust and gravity
		 */

		// Calculate acceleration components
		aX = aT*Math.sin(spAngle);
		aY = aT*Math.cos(spAngle);

		// Update position using Newton's equations of motion
		// include changes due to acceleration
		spLocation.x += spVelocity.x + 0.5*aX;
		// Screen y grows downward while spVelocity.y counts upward, hence the minus. Upright full
		// thrust nets 0.075 - 0.03 = 0.045 upward per update; in free fall from rest, spVelocity.y
		// is -0.3 after 10 updates.
		spLocation.y -= spVelocity.y + 0.5*aY;
		spVelocity.x += aX;
		spVelocity.y += aY - GRAVITY_PULL;

	}// end spriteUpdate

	// -------------------------------------------------------------------------

	public void spriteDestroy(){

		spAlive = false;
		//lander crashed into terrain and exploded

		newExp = new Explosion();
		// Explosion.init copies the x and y values, so the explosion does not follow the lander
		// after this.
		newExp.init(spLocation, spVelocity);
		// Adding the explosion to bang lets MarsLander update and draw it.
		MarsLander.bang.add(newExp);

		MarsLander.soundLib.play(MarsLander.EXPLOSION);
	}

	// -------------------------------------------------------------------------

}// end Lander
