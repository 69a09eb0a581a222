/*
 * Runs the second build's screens with the shared Phone helpers. In this build the overlay flag is
 * MenuCanvas.showButtons, the splash fields are splashTimer and frameCount, the credits lines are
 * in lines, and the race keeps target and lastScore. Each launch first clears showButtons and sets
 * device to null, so it starts on the default device with the key-driven menu. gameStarted is
 * forced false. The tests cover the same flows as 001 with these field names and this build's
 * screen positions.
 */
package com.brinoVo;

import static com.brinoVo.Phone.*;
import static org.junit.Assert.*;

import java.util.Timer;

import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.Test;

/** The second build: its own splash, menu and race over 001. */
public class SecondBuildTest {
	private Indianpiraguarace midlet;
	private GameCanvas game;

	@Before
	public void launch() throws Exception {
		MenuCanvas.showButtons = false;
		device = null;
		midlet = start();
		game = midlet.gameCanvas;
		set(game, "gameStarted", false);
	}

	private int state(Object screen) throws Exception {
		return (Integer) get(screen, "screenState");
	}

	@Test
	public void splashShowsItsLogoBarThenAKeyOpensTheListAndATouchTheButtons() throws Exception {
		SplashCanvas splash = (SplashCanvas) screen();
		int width = splash.getWidth(), height = splash.getHeight();
		((Timer) get(splash, "splashTimer")).cancel();
		set(splash, "frameCount", 0);
		// With the timer stopped and frameCount at 0, five paints do not yet show the bar's colour
		// 18 pixels above the bottom, and the sixth paint does. FIRE then opens the menu with
		// showButtons still false, while a second launch passed by a tap turns it on.
		assertNotEquals(0xf0f0f0, pixel(paint(5), width / 2, height - 18));
		assertEquals(0xf0f0f0, pixel(paint(), width / 2, height - 18));
		key(FIRE);
		assertSame(midlet.maincanvas, screen());
		assertFalse(MenuCanvas.showButtons);
		start();
		paint(6);
		tap(1, 1);
		assertTrue(screen() instanceof MenuCanvas);
		assertTrue(MenuCanvas.showButtons);
	}

	@Test
	public void menuKeysOpenMoreAppsSoundCreditsAndExitAndTheHiddenButtonsTakeNoTaps()
			throws Exception {
		skipSplash();
		MenuCanvas menu = (MenuCanvas) screen();
		// While showButtons is false, taps where the close and play buttons would sit change
		// nothing.
		tap(menu.getWidth() * 77 / 100 + 2, menu.getHeight() * 41 / 100 + 2);
		tap(menu.getWidth() / 2, menu.getHeight() / 2);
		assertSame(menu, screen());
		assertFalse(ended(midlet));
		assertTrue(printed(() -> key(DOWN, FIRE)).contains("iOpenUrl http://apps.example/"));
		key(DOWN, FIRE);
		paint();
		assertEquals(4, state(menu));
		key(FIRE);
		assertTrue(menu.soundOn);
		key(UP, UP, FIRE);
		assertFalse(menu.soundOn);
		assertSame(menu, screen());
		// RIGHT_SOFT leaves the sound screen, and the keys that follow open credits, whose first
		// line starts with the instruction text.
		key(DOWN, DOWN, RIGHT_SOFT, DOWN, FIRE);
		paint();
		assertEquals(3, state(menu));
		assertEquals(GameInstructions.instructionText.substring(0, 5),
				((String[]) get(menu, "lines"))[0].substring(0, 5));
		// The bottom-right tap leaves credits, and the next item down is Exit.
		tap(menu.getWidth() - 2, menu.getHeight() - 2);
		key(DOWN, FIRE);
		assertTrue(ended(midlet));
	}

	@Test
	public void onTheAshaBackFromSettingsReturnsToTheMenu() throws Exception {
		device = "org/microemu/device/default/asha501.xml";
		midlet = start();
		paint(6);
		tap(1, 1);
		MenuCanvas menu = (MenuCanvas) screen();
		// On the asha501 profile, BACK from settings returns to state 0 and leaves the midlet
		// running.
		tap(menu.getWidth() * 3 / 4 + 2, menu.getHeight() / 4);
		assertEquals(1, state(menu));
		back();
		assertEquals(0, state(menu));
		assertFalse(ended(midlet));
	}

	@Test
	public void menuTouchOpensSettingsHelpAndBackAndCloseEnds() throws Exception {
		paint(6);
		tap(1, 1);
		MenuCanvas menu = (MenuCanvas) screen();
		int width = menu.getWidth(), height = menu.getHeight();
		tap(width - width / 4 + 2, height / 4);
		assertEquals(1, state(menu));
		tap(width * 40 / 100, height / 2);
		assertTrue(menu.soundOn);
		tap(width * 60 / 100, height / 2);
		assertEquals(6, state(menu));
		tap(width - 2, height - 2);
		assertEquals(1, state(menu));
		// Settings close at 70 pixels right of and 60 above the centre. The centre then plays, and
		// callMainCanvas brings the menu back so the close button can be tapped.
		tap(width / 2 + 70, height / 2 - 60);
		assertEquals(0, state(menu));
		tap(width / 2, height / 2);
		assertSame(game, screen());
		assertEquals(3, state(game));
		midlet.callMainCanvas();
		tap(width * 77 / 100 + 2, height * 41 / 100 + 2);
		assertTrue(ended(midlet));
	}

	@Test
	public void raceStepsScoresEndsAtTheBankWinsAndReplays() throws Exception {
		skipSplash();
		key(FIRE);
		assertEquals(3, state(game));
		// The race gives the same numbers as 001. The target is 500 and each press moves the canoe
		// 4 pixels and scores 1. lastScore stays frozen against steering after game over. 500
		// presses win, and LEFT_SOFT after the win doubles the target to 1000.
		assertEquals(500, get(game, "target"));
		key(FIRE, FIRE);
		int x = (Integer) get(game, "playerX");
		key(LEFT);
		assertEquals(x - 4, get(game, "playerX"));
		assertEquals(1L, get(game, "score"));
		while (state(game) == 0) {
			key(LEFT);
			paint();
		}
		assertEquals(1, state(game));
		paint();
		Object last = get(game, "lastScore");
		key(LEFT, RIGHT);
		paint();
		assertEquals(last, get(game, "lastScore"));
		key(LEFT_SOFT);
		assertEquals(0, state(game));
		assertEquals(0L, get(game, "score"));
		for (int i = 0; i < 250; i++) {
			key(LEFT, RIGHT);
		}
		paint();
		assertEquals(2, state(game));
		assertEquals(500L, get(game, "lastScore"));
		key(LEFT_SOFT);
		assertEquals(3, state(game));
		assertEquals(1000, get(game, "target"));
		key(FIRE, RIGHT_SOFT);
		assertSame(midlet.maincanvas, screen());
	}

	@Test
	public void theRaceStartsTheWaterAndGameOverStopsIt() throws Exception {
		skipSplash();
		key('#', FIRE);
		// The player is read from the sound field here. After '#', FIRE on Play already leaves it
		// STARTED with 1000 loops.
		Player water = ((SoundPlayer) get(game, "sound")).player;
		assertEquals(Player.STARTED, water.getState());
		assertEquals(1000, get(water, "loopCount"));
		key(FIRE, FIRE);
		while (state(game) == 0) {
			key(LEFT);
			paint();
		}
		assertEquals(Player.PREFETCHED, water.getState());
	}
}
