/*
 * Plays the race on GameCanvas, which the menu's Play item opens, and reads its private fields
 * through Phone.get. The game states seen here are 3 for the target screen, 0 for racing, 1 after
 * the canoe touches the bank and 2 after the target is reached. gameStarted is forced false before
 * the splash is passed. Each steering press moves the canoe 4 pixels and adds 1 to the score, by
 * key or by on-screen button.
 */
package com.brinoVo;

import static com.brinoVo.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class RaceTest {
	private Indianpiraguarace midlet;
	private GameCanvas game;
	private int width, height;

	@Before
	public void openTargetScreen() throws Exception {
		MenuCanvas.overlayVisible = false;
		midlet = start();
		game = midlet.gameCanvas;
		set(game, "gameStarted", false);
		skipSplash();
		key(FIRE);
		width = (Integer) get(game, "screenWidth");
		height = (Integer) get(game, "screenHeight");
	}

	private int playerX() throws Exception {
		return (Integer) get(game, "playerX");
	}

	private long score() throws Exception {
		return (Long) get(game, "score");
	}

	/** Steers left until the canoe touches the bank; returns the presses it took. */
	private int steerIntoTheBank() throws Exception {
		key(FIRE);
		int presses = 0;
		// The 100-press cap ends the loop if the bank is never reached. There is a paint between
		// presses, and the state is checked only after it.
		while (game.state == 0 && presses < 100) {
			key(LEFT);
			presses++;
			paint();
		}
		assertEquals(1, game.state);
		return presses;
	}

	@Test
	public void targetThenStartButtonThenSteeringScores() throws Exception {
		assertEquals(500, get(game, "targetScore"));
		key(FIRE);
		assertEquals(0, game.state);
		// FIRE on the target screen enters state 0 with the start button still shown, sampled 70
		// pixels below the centre. A second FIRE sets gameStarted.
		assertEquals(0x30b030, pixel(paint(), width / 2, height / 2 + 70));
		key(FIRE);
		assertTrue((Boolean) get(game, "gameStarted"));
		int x = playerX();
		key(LEFT);
		// LEFT and then RIGHT bring the canoe back to x and score 2 in all.
		assertEquals(x - 4, playerX());
		assertEquals(1, score());
		key(RIGHT);
		assertEquals(x, playerX());
		assertEquals(2, score());
	}

	@Test
	public void theBankEndsTheRaceAndLeftSoftReplaysFromZero() throws Exception {
		int x = playerX();
		int presses = steerIntoTheBank();
		assertTrue(presses > 1);
		paint();
		// The final score equals the number of presses, one point each. Steering on the game-over
		// screen leaves it unchanged, and LEFT_SOFT resets the score and the position.
		assertEquals((long) presses, get(game, "finalScore"));
		key(LEFT, RIGHT);
		paint();
		assertEquals((long) presses, get(game, "finalScore"));
		key(LEFT_SOFT);
		assertEquals(0, game.state);
		assertEquals(0, score());
		assertEquals(x, playerX());
	}

	@Test
	public void theTargetWinsAndNextShowsTheDoubleTarget() throws Exception {
		key(FIRE, FIRE);
		// 250 LEFT-RIGHT pairs make 500 presses, exactly the target of 500. The win state records
		// 500, and LEFT_SOFT then shows the target screen with the target doubled to 1000.
		for (int i = 0; i < 250; i++) {
			key(LEFT, RIGHT);
		}
		paint();
		assertEquals(2, game.state);
		assertEquals(500L, get(game, "finalScore"));
		key(LEFT_SOFT);
		assertEquals(3, game.state);
		assertEquals(1000, get(game, "targetScore"));
	}

	@Test
	public void rightSoftReturnsToTheMenu() throws Exception {
		// RIGHT_SOFT goes back to the menu both from the target screen and from game over.
		// callGameCanvas reopens the race in between.
		key(FIRE, RIGHT_SOFT);
		assertSame(midlet.maincanvas, screen());
		midlet.callGameCanvas();
		steerIntoTheBank();
		key(RIGHT_SOFT);
		assertSame(midlet.maincanvas, screen());
	}

	@Test
	public void onScreenButtonsStartSteerReplayAndGoBack() throws Exception {
		Image ok = (Image) get(game, "okButtonImage");
		// Taps reach the same actions: OK at the centre, start 70 pixels below it, and steering at
		// 13% and 67% of the width and 81% of the height, each moving the canoe 4 pixels.
		tap(width / 2, height / 2 + ok.getHeight() / 2);
		assertEquals(0, game.state);
		tap(width / 2, height / 2 + 70);
		assertTrue((Boolean) get(game, "gameStarted"));
		int x = playerX();
		tap(width * 13 / 100 + 2, height * 81 / 100 + 2);
		assertEquals(x - 4, playerX());
		tap(width * 67 / 100 + 2, height * 81 / 100 + 2);
		assertEquals(x, playerX());

		steerIntoTheBank();
		// After game over, the bottom-left corner replays from zero and the bottom-right corner
		// returns to the menu.
		tap(1, height - 1);
		assertEquals(0, game.state);
		assertEquals(0, score());
		tap(width - 1, height - 1);
		assertSame(midlet.maincanvas, screen());
	}
}
