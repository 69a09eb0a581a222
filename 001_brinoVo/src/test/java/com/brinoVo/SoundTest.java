/*
 * Checks the water sound's Player, read from GameCanvas's soundPlayer field. '#' turns the sound
 * on in the menu, and opening the race then leaves the player STARTED with a loop count of 1000
 * and a volume level of 100. Game over, a win and the return to the menu put it back to
 * PREFETCHED.
 */
package com.brinoVo;

import static com.brinoVo.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import org.junit.Before;
import org.junit.Test;

/** The water sound during the race. */
public class SoundTest {
	private Indianpiraguarace midlet;
	private GameCanvas game;

	@Before
	public void openMenu() throws Exception {
		MenuCanvas.overlayVisible = false;
		midlet = start();
		game = midlet.gameCanvas;
		skipSplash();
	}

	private Player water() throws Exception {
		return ((SoundPlayer) get(game, "soundPlayer")).player;
	}

	private void assertPlaying() throws Exception {
		assertEquals(Player.STARTED, water().getState());
		assertEquals(1000, get(water(), "loopCount"));
		assertEquals(100, ((VolumeControl) water().getControl("VolumeControl")).getLevel());
	}

	@Test
	public void playByKeyStartsTheWaterLoopingAtFullLevel() throws Exception {
		// '#' turns the sound on, and FIRE on Play opens the race, which starts the loop.
		key('#', FIRE);
		assertPlaying();
	}

	@Test
	public void playByTouchStartsIt() throws Exception {
		// With the overlay on, a tap at the screen's centre is the play button.
		MenuCanvas.overlayVisible = true;
		key('#');
		tap(midlet.maincanvas.getWidth() / 2, midlet.maincanvas.getHeight() / 2);
		assertPlaying();
	}

	@Test
	public void gameOverStopsItReplayStartsItAndTheMenuStopsIt() throws Exception {
		key('#', FIRE, FIRE, FIRE);
		while (game.state == 0) {
			key(LEFT);
			paint();
		}
		assertEquals(Player.PREFETCHED, water().getState());
		key(LEFT_SOFT);
		assertEquals(0, game.state);
		assertEquals(0L, get(game, "score"));
		assertPlaying();
		key(RIGHT_SOFT);
		assertEquals(Player.PREFETCHED, water().getState());
	}

	@Test
	public void theWinScreenStopsIt() throws Exception {
		key('#', FIRE, FIRE, FIRE);
		for (int i = 0; i < 250; i++) {
			key(LEFT, RIGHT);
		}
		paint(2);
		assertEquals(2, game.state);
		assertEquals(Player.PREFETCHED, water().getState());
	}

	@Test
	public void withTheSoundOffNothingStartsAndTheRaceRuns() throws Exception {
		// Without '#' the race still runs and scores, but the player never leaves PREFETCHED.
		key(FIRE, FIRE, FIRE, LEFT);
		assertEquals(Player.PREFETCHED, water().getState());
		assertEquals(1L, get(game, "score"));
	}
}
