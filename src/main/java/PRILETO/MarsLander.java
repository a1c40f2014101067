package PRILETO;

import PRILETO.GE.GEMFrame;
import PRILETO.GE.GEMSpriteGroup;
import PRILETO.GEAudio.GEMSound;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.KeyListener;
import java.awt.event.WindowListener;
import java.awt.geom.RoundRectangle2D;

// class MarsLander <----- GEMFrame
//
// Mars Lander: the player steers the lander down onto one of the
// 		landing pads against gravity, with sound and a limited
// 		amount of fuel.
//

public class MarsLander extends GEMFrame implements KeyListener, WindowListener{
	// -------------------------------------------------------------------------

	// Class constants
	//
	protected static final int FLARE_LEFT = 1, FLARE_RIGHT = -1;
	protected static final BasicStroke LARGE_STROKE =
		new BasicStroke(3.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
	protected static final BasicStroke NORMAL_STROKE =
		new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);

	// -------------------------------------------------------------------------

	// Class variables
	//
	protected static Lander ship;
	protected static Terrain landmass;
	protected static Flare left, right;
	protected static LandingPad lp;
	protected static LandingPadTwo slp;
	protected static GEMSpriteGroup player, bang, terrain, flares, pad;
	protected static int rocketSoundCountdown = 0;

	public static GEMSound soundLib;

	/**
	 * These indexes follow the order of the addSound calls in GEMsetup; keep the two in step.
	 */
	public static final int TITLE = 0;
	public static final int EXPLOSION = 2;
	public static final int ROCKET = 1;

	// -------------------------------------------------------------------------

	// Constructor
	//
	public MarsLander(){
		sleepTime = 80;
		GEMstart();
	}// end MarsLander

	// -------------------------------------------------------------------------

	// This method is called once at the start of the program
	//
	public synchronized void GEMsetup(){

		soundLib = new GEMSound();
		
		try{
			// Any failure to load a sound ends the program with status 0.
			soundLib.addSound("GetYourAssToMars.wav");
			soundLib.addSound("RocketNew.wav");
			soundLib.addSound("Dynamite.wav");
		}
		catch(Exception ex){
			System.exit(0);
		}

		// Start playing background music
		soundLib.play(TITLE);

		player = new GEMSpriteGroup(1);

		ship = new Lander();
		player.add(ship);

		terrain = new GEMSpriteGroup(1);
		flares = new GEMSpriteGroup(1);
		
		// Terrain
		landmass = new Terrain();
		terrain.add(landmass);

		// Flares
		left = new Flare(ship, FLARE_LEFT);
		right = new Flare(ship, FLARE_RIGHT);
		flares.add(left);
		flares.add(right);

		// Landing Pads
		lp = new LandingPad();
		slp = new LandingPadTwo();
		pad = new GEMSpriteGroup(2);
		pad.add(lp);
		pad.add(slp);

		// bang starts empty and Lander.spriteDestroy adds the explosion to it. It must exist
		// before the first GEMupdate, which updates it.
		bang = new GEMSpriteGroup(1);
	}// end GEMsetup

	// -------------------------------------------------------------------------

	// update --- update all the collidables if they exist
	//
	public void GEMupdate(){
		// A single call to the update method in the GEMSpriteGroup class
		// will update all the
		// sprites in the group
		//
		player.update();
		// Sprites move before the contact tests below. The tests use each outline as last drawn by
		// GEMdisplay.
		bang.update();
		flares.update();

		// Terrain
		landmass.landerCrash(ship);

		// Landing Pads
		lp.landerContact(ship);
		// Terrain is tested before the pads. Each keeps its own flip, so each can destroy the
		// lander once.
		slp.landerContact(ship);
	}// end update

	// -------------------------------------------------------------------------

	//	Draw --- if the collidable list exists
	//	first set the Graphics context to the
	// 	correct transform for the collidable list
	// 	and then draw ALL the collidables in the list
	//
	public synchronized void GEMdisplay(Graphics2D g2){
		// Nothing is drawn until GEMsetup has built the groups; both methods are synchronized on
		// this frame.
		if(player == null) return;

		// Set rendering transform and anti_aliasing
		//
		g2.setStroke(NORMAL_STROKE);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);

		// Keep displaying the fuel remaining for the player
		g2.setColor(Color.white);
		g2.drawString("Fuel Remaining: " + ship.fuel, 50, 50);

		// Draw all the sprites
		player.display(g2);

		bang.display(g2);

		// The following code will make the audio for the lander thrust only
		// activate when "w" is being pressed
		if(ship.flareActive == 1){
			// The flares group is displayed only while thrusting. GEMerase still erases it every
			// frame, which clears the last flare drawn.
			flares.display(g2);
			// This restarts the rocket sound every 9 displayed frames while thrusting: it plays at
			// 0, then counts down for 8 frames. The countdown keeps its value when w is released,
			// so a new burst may wait up to 8 frames for sound.
			if (rocketSoundCountdown == 0)
			{
				soundLib.play(ROCKET);
				rocketSoundCountdown = 8;
			}
			else
				rocketSoundCountdown--;
		}

		// Terrain
		g2.setColor(Color.red);
		terrain.display(g2);

		// Draw landing pads
		pad.display(g2);

		// Failed to land on the pad, hit the mountain(s)?
		if(!ship.spAlive)
		{
			// This is drawn on every frame after the lander dies; the game loop keeps running.
			gameOver(g2);
		}

		// Successfully landed on the pad!
		if (lp.hasLanded || slp.hasLanded)
		{
			youWin(g2);
		}
	}// end display

	// -------------------------------------------------------------------------

	/*
	 * The gameOver method prints out the words "game over" to the
	 * screen by way of many line drawings
	 */
	private void gameOver(Graphics2D g2){
		// The letters are line segments inside the rounded box drawn last, spanning x 370 to 630
		// and y 380 to 420. LARGE_STROKE stays set on g2 after this method returns.
		g2.setStroke(LARGE_STROKE);
		g2.setColor(Color.red);

		// G
		g2.drawLine(400, 390, 380, 390);	// Top
		g2.drawLine(380, 390, 380, 410);	// Left
		g2.drawLine(380, 410, 400, 410);	// Bottom
		g2.drawLine(400, 410, 400, 400);	// Right
		g2.drawLine(400, 400, 390, 400);	// Middle

		// A
		g2.drawLine(410, 410, 410, 390);	// Left
		g2.drawLine(410, 390, 430, 390);	// Top
		g2.drawLine(430, 390, 430, 410);	// Right
		g2.drawLine(410, 400, 430, 400);	// Middle

		// M
		g2.drawLine(440, 410, 440, 390);	// Left
		g2.drawLine(440, 390, 460, 390);	// Top
		g2.drawLine(460, 390, 460, 410);	// Right
		g2.drawLine(450, 390, 450, 400);	// Center

		// E
		g2.drawLine(490, 410, 470, 410);	// Bottom
		g2.drawLine(470, 410, 470, 390);	// Left
		g2.drawLine(470, 390, 490, 390);	// Top
		g2.drawLine(470, 400, 480, 400);	// Middle
		g2.drawRect(510, 390, 20, 20);		// O

		g2.drawLine(540, 390, 540, 400);	// V Left
		g2.drawLine(540, 400, 550, 410);	// V Left
		g2.drawLine(550, 410, 560, 400);	// V Right
		g2.drawLine(560, 400, 560, 390);	// V Right

		// E
		g2.drawLine(590, 410, 570, 410);	// Bottom
		g2.drawLine(570, 410, 570, 390);	// Left
		g2.drawLine(570, 390, 590, 390);	// Top
		g2.drawLine(570, 400, 580, 400);	// Middle

		g2.drawRect(600, 390, 20, 10);		//R Box
		g2.drawLine(600, 410, 600, 400);     // R leg
		g2.drawLine(610, 400, 620, 410);     // R diag

		g2.draw(new RoundRectangle2D.Double(370, 380, 260, 40, 10, 10));	// Rounded Box

	}//end gameOver

	// -------------------------------------------------------------------------

	/*
	 * The youWin method draws the same line lettering as gameOver,
	 * in green, when a landing is successful, and then stops the game
	 */
	private void youWin(Graphics2D g2){
		// This uses the same lettering and box as gameOver; only the colour and the call to
		// GEMstop differ. GEMstop comes after the drawing, so the banner is part of this frame.
		g2.setStroke(LARGE_STROKE);
		g2.setColor(Color.green);

		// G
		g2.drawLine(400, 390, 380, 390);	// Top
		g2.drawLine(380, 390, 380, 410);	// Left
		g2.drawLine(380, 410, 400, 410);	// Bottom
		g2.drawLine(400, 410, 400, 400);	// Right
		g2.drawLine(400, 400, 390, 400);	// Middle

		// A
		g2.drawLine(410, 410, 410, 390);	// Left
		g2.drawLine(410, 390, 430, 390);	// Top
		g2.drawLine(430, 390, 430, 410);	// Right
		g2.drawLine(410, 400, 430, 400);	// Middle

		// M
		g2.drawLine(440, 410, 440, 390);	// Left
		g2.drawLine(440, 390, 460, 390);	// Top
		g2.drawLine(460, 390, 460, 410);	// Right
		g2.drawLine(450, 390, 450, 400);	// Center

		// E
		g2.drawLine(490, 410, 470, 410);	// Bottom
		g2.drawLine(470, 410, 470, 390);	// Left
		g2.drawLine(470, 390, 490, 390);	// Top
		g2.drawLine(470, 400, 480, 400);	// Middle
		g2.drawRect(510, 390, 20, 20);		// O

		g2.drawLine(540, 390, 540, 400);	// V Left
		g2.drawLine(540, 400, 550, 410);	// V Left
		g2.drawLine(550, 410, 560, 400);	// V Right
		g2.drawLine(560, 400, 560, 390);	// V Right

		// E
		g2.drawLine(590, 410, 570, 410);	// Bottom
		g2.drawLine(570, 410, 570, 390);	// Left
		g2.drawLine(570, 390, 590, 390);	// Top
		g2.drawLine(570, 400, 580, 400);	// Middle

		g2.drawRect(600, 390, 20, 10);		//R Box
		g2.drawLine(600, 410, 600, 400);     // R leg
		g2.drawLine(610, 400, 620, 410);     // R diag

		g2.draw(new RoundRectangle2D.Double(370, 380, 260, 40, 10, 10));	// Rounded Box

		// stop the game, successful landing
		GEMstop();

	}// end youWin

	// -------------------------------------------------------------------------

	public synchronized void GEMerase(Graphics2D g2){
		// Erase can run before GEMsetup has built the groups, hence the null checks.
		if(player != null) player.erase(g2);
		if(bang != null) bang.erase(g2);
		if(terrain != null) terrain.erase(g2);
		if(flares != null) flares.erase(g2);
		if(pad != null) pad.erase(g2);
	}// end erase

	// -------------------------------------------------------------------------

	public void GEMcleanup(){
	}// end cleanup

	// -------------------------------------------------------------------------

	// main() function
	//
	public static void main(String[] param){
		MarsLander game = new MarsLander();
		game.setVisible(true);
	}// end main( )

	// -------------------------------------------------------------------------
}// end MarsLander
