/*
 * Runs the whole game end to end: each test starts it through MarsLander.main, picks out the live
 * MarsLander frame, and waits until MarsLander.bang is set again before acting. Tests call the
 * frame's key handlers directly with built key events, poll the shared static sprites with
 * waitFor, and paint into an offscreen image to check pixels. Ship state is changed while holding
 * MarsLander.player's monitor, because the game loop runs on another thread. After each test the
 * loop is stopped, the frame disposed and the timer thread joined.
 */
package PRILETO;

import static org.junit.jupiter.api.Assertions.*;

import PRILETO.GE.GEMFrame;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Jobs 1 to 6: the game as MarsLander.main starts it, played through the
// 		frame's own key handlers (run under Xvfb)
//

public class MarsLanderTest{
	// -------------------------------------------------------------------------

	private MarsLander game;

	@BeforeEach
	public void start() throws Exception{
		// Clearing bang first means the wait below passes only once this run has set it, not on a
		// value left from an earlier test.
		MarsLander.bang = null;
		MarsLander.main(new String[0]);
		// getFrames also returns frames disposed by earlier tests; isDisplayable keeps only the
		// one just started.
		for(Frame f : Frame.getFrames())
			if(f instanceof MarsLander && f.isDisplayable()) game = (MarsLander) f;
		waitFor(() -> MarsLander.bang != null);
	}// end start

	@AfterEach
	public void stop() throws Exception{
		game.GEMstop();
		game.dispose();
		// The timer thread must really end, or its loop would still be running when
		// startShowsTheGameWithOneLoop counts loops in the next test.
		game.timer.join(5000);
		assertFalse(game.timer.isAlive());
	}// end stop

	// -------------------------------------------------------------------------

	private static void waitFor(BooleanSupplier state) throws Exception{
		// Polls every 10 ms and fails with "timed out" after 20 seconds.
		long end = System.currentTimeMillis() + 20000;
		while(!state.getAsBoolean()){
			assertTrue(System.currentTimeMillis() < end, "timed out");
			Thread.sleep(10);
		}
	}// end waitFor

	private void key(int id, char c){
		// The event carries only a key char with VK_UNDEFINED, so the handlers must act on the
		// char; the event queue is bypassed.
		KeyEvent ev = new KeyEvent(game, id, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c);
		if(id == KeyEvent.KEY_PRESSED) game.keyPressed(ev);
		else game.keyReleased(ev);
	}// end key

	private BufferedImage screen(){
		BufferedImage img = new BufferedImage(1000, 800, BufferedImage.TYPE_INT_RGB);
		// The image is the same 1000 by 800 size the frame is checked to have, so the pixel
		// coordinates below match the screen.
		game.paint(img.createGraphics());
		return img;
	}// end screen

	// -------------------------------------------------------------------------

	@Test
	public void startShowsTheGameWithOneLoop() throws Exception{
		waitFor(game::isShowing);
		assertEquals(1000, game.getWidth());
		assertEquals(800, game.getHeight());
		assertEquals(Color.black, game.getBackground());
		assertEquals(80, game.sleepTime);
		// Counts threads whose stack holds GEMFrame.run; exactly one means starting the game does
		// not launch a second loop.
		long loops = Thread.getAllStackTraces().values().stream().filter(st -> {
			for(StackTraceElement e : st)
				if(e.getClassName().equals(GEMFrame.class.getName()) && e.getMethodName().equals("run")) return true;
			return false;
		}).count();
		assertEquals(1, loops);

		assertEquals(3, MarsLander.soundLib.sound.size());
		for(String name : new String[]{"GetYourAssToMars.wav", "RocketNew.wav", "Dynamite.wav"})
			assertNotNull(MarsLander.class.getResource("/GEM2D/audio/" + name), name);

		assertEquals(500, MarsLander.ship.spLocation.x);
		assertEquals(300, MarsLander.ship.fuel);
		assertEquals(100, MarsLander.lp.spLocation.x);
		assertEquals(650, MarsLander.slp.spLocation.x);
		assertEquals(680, MarsLander.slp.spLocation.y);
		BufferedImage img = screen();
		assertEquals(Color.orange.getRGB(), img.getRGB(130, 690));
		assertEquals(Color.orange.getRGB(), img.getRGB(675, 690));
		Color ground = new Color(img.getRGB(300, 720));
		assertTrue(ground.getRed() > 0 && ground.getGreen() == 0, "red terrain");
	}// end startShowsTheGameWithOneLoop

	// -------------------------------------------------------------------------

	@Test
	public void thrustUsesFuelUntilItRunsOut() throws Exception{
		Lander ship = MarsLander.ship;
		key(KeyEvent.KEY_PRESSED, 'w');
		// Thrust shows up as fuel below its starting 300, the flare on and the vertical velocity
		// rising above zero.
		waitFor(() -> ship.fuel < 300 && ship.flareActive == 1 && ship.spVelocity.y > 0);
		key(KeyEvent.KEY_RELEASED, 'w');
		waitFor(() -> ship.flareActive == 0);

		// With the tank empty, holding w must leave gravity in charge: velocity keeps dropping,
		// fuel stays 0 and no flare shows.
		ship.fuel = 0;
		double vy = ship.spVelocity.y;
		key(KeyEvent.KEY_PRESSED, 'w');
		waitFor(() -> ship.spVelocity.y < vy - 0.1);
		assertEquals(0, ship.fuel);
		assertEquals(0, ship.flareActive);
	}// end thrustUsesFuelUntilItRunsOut

	// -------------------------------------------------------------------------

	@Test
	public void gravitySpinAndSpace() throws Exception{
		Lander ship = MarsLander.ship;
		// Before steering, wait until gravity alone has built a downward speed past 0.5 while the
		// ship is still above y 205.
		waitFor(() -> ship.spVelocity.y < -0.5 && ship.spLocation.y > 205);

		key(KeyEvent.KEY_PRESSED, 'a');
		waitFor(() -> ship.spSpin < 0);
		key(KeyEvent.KEY_RELEASED, 'a');
		double spin = ship.spSpin;
		key(KeyEvent.KEY_PRESSED, 'd');
		waitFor(() -> ship.spSpin > spin);
		key(KeyEvent.KEY_RELEASED, 'd');

		key(KeyEvent.KEY_PRESSED, ' ');
		waitFor(() -> ship.spVelocity.y > -0.031);
	}// end gravitySpinAndSpace

	// -------------------------------------------------------------------------

	@Test
	public void crashOnTheMountainExplodesOnce() throws Exception{
		Lander ship = MarsLander.ship;
		synchronized(MarsLander.player){
			// A fast drop of 8 per frame drives the ship into the mountain rather than onto a pad.
			ship.spVelocity.y = -8;
		}
		waitFor(() -> !ship.spAlive);
		waitFor(() -> {
			synchronized(MarsLander.bang){
				return MarsLander.bang.list.size() > 0 && ((Explosion) MarsLander.bang.list.get(0)).lifeTime < 12;
			}
		});
		// However many frames the crash spans, only one explosion is made.
		assertEquals(1, MarsLander.bang.list.size());
		waitFor(() -> !MarsLander.left.spAlive && !MarsLander.right.spAlive);
		// The screen at 390, 390 shows red after a crash and, in the landing test, green after a
		// landing.
		assertEquals(Color.red.getRGB(), screen().getRGB(390, 390));
	}// end crashOnTheMountainExplodesOnce

	// -------------------------------------------------------------------------

	@Test
	public void uprightLanderLandsOnPadTwo() throws Exception{
		Lander ship = MarsLander.ship;
		synchronized(MarsLander.player){
			// Puts the ship at rest above pad two, which sits at 650, 680, so it falls straight
			// onto that pad.
			ship.spLocation.setLocation(675, 600);
			ship.spVelocity.setLocation(0, 0);
		}
		waitFor(() -> MarsLander.slp.hasLanded && !game.gameRunning);
		assertFalse(MarsLander.lp.hasLanded);
		assertEquals(Color.green.getRGB(), screen().getRGB(390, 390));
	}// end uprightLanderLandsOnPadTwo

	// -------------------------------------------------------------------------

	@Test
	public void closingTheWindowEndsTheGame() throws Exception{
		// Posted through the system queue so the frame's own window handling runs, unlike the
		// direct key calls.
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
				new WindowEvent(game, WindowEvent.WINDOW_CLOSING));
		waitFor(() -> !game.isDisplayable() && !game.timer.isAlive());
	}// end closingTheWindowEndsTheGame

	// -------------------------------------------------------------------------
}// end MarsLanderTest
