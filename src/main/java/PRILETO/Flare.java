package PRILETO;

import PRILETO.GE.GEMFrame;
import PRILETO.GE.GEMSprite;

import java.awt.Color;
import java.awt.Graphics2D;

// class Flare <----- GEMSprite <----- Object
//
//	This class draws a thrust flare beside the lander while the
//	lander is thrusting. It is drawn in red.
//

public class Flare extends GEMSprite{
	// private instance variables
	//
	private int[] PT_X = {-22, -25, -28};
	private int[] PT_Y = {22, -25, -22};

	private Lander ship;

	// instance variables
	//
	int leftorRight;

	/* ------------------------------------------------------ */

	public Flare(Lander lander, int side){

		leftorRight = side;

		ship = lander;

		// Set initial position and size of object
		spLocation.x = GEMFrame.screenCenterX;
		spLocation.y = GEMFrame.screenCenterY - 100;
		spSize = 20;

	}// end Flare

	/* ------------------------------------------------------ */

	public final void spriteDisplay(Graphics2D g2){

		// Create outline in model coordinates
		// Population with line segements
		//
		outline.reset();
		// leftorRight is FLARE_LEFT (1) or FLARE_RIGHT (-1) from MarsLander. It mirrors x, so one
		// shape serves both pods.
		outline.moveTo(PT_X[0] * leftorRight, PT_Y[0]);
		for(int index = 1; index < PT_X.length; index++){
			// The second point moves with the thrust timer, so the
			// flare changes shape during thrust
			if(index == 1){
				// Lander adds 0.5 to thrustTimer per thrusting update, so this tip moves 0.25 per
				// update. It returns to its first place when w is released and the timer resets.
				outline.lineTo(PT_X[index] * leftorRight,
						(-1 * PT_Y[index]) + (0.5 * ship.thrustTimer));
			}
			else{
				outline.lineTo(PT_X[index] * leftorRight,
						(-1 * PT_Y[index]));
			}
		}

		// Close the polygon
		//
		outline.closePath();

		/*
		 * These following 3 lines make it so that the flare follows the
		 * landers every move
		 */
		at.setToTranslation(ship.spLocation.x, ship.spLocation.y);
		// This uses the same translate-then-rotate as Lander, so the flare stays on its pod as the
		// lander turns.
		at.rotate(ship.spAngle);
		outline.transform(at);

		// Register outline for erase
		//
		setErase(outline);

		// Draw outline
		//
		g2.setColor(Color.red);
		g2.draw(outline);
	}

	/* ------------------------------------------------------ */

	public final void spriteUpdate(){
		// In the case that the lander dies, so should the flares
		if(!ship.spAlive){
			spriteDestroy();
		}

	}// end spriteUpdate

	/* ------------------------------------------------------ */

	public void spriteDestroy(){
		// Kill the thrust flares from the lander
		spAlive = false;
	}

}// end Flare
