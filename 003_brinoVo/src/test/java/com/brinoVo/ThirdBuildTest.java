/*
 * Runs the third build's menu, whose touch buttons lie on the middle row: more games at x 30,
 * options a quarter across plus 42 and close three quarters across plus 2, with play a quarter
 * down. These spots act only once the overlay is on, which openTouchMenu does by tapping the
 * splash after six paints. By keys, the same list reaches play, more games, sound, credits and
 * exit, and the credits frame has to contain a white pixel.
 */
package com.brinoVo;

import static com.brinoVo.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

/** The third build: its own menu, with a "more" button, over 001. */
public class ThirdBuildTest {
	private Indianpiraguarace midlet;
	private MenuCanvas menu;
	private int width, height;

	@Before
	public void launch() throws Exception {
		MenuCanvas.overlayVisible = false;
		midlet = start();
		menu = midlet.maincanvas;
		width = menu.getWidth();
		height = menu.getHeight();
	}

	private int state() throws Exception {
		return (Integer) get(menu, "screenState");
	}

	private void openTouchMenu() throws Exception {
		paint(6);
		tap(1, 1);
		assertTrue(MenuCanvas.overlayVisible);
	}

	@Test
	public void touchMenuPlaysAsksForMoreGamesOpensOptionsAndCloses() throws Exception {
		openTouchMenu();
		key(DOWN);
		// The play button a quarter down opens the target screen even with the next item
		// highlighted, and asks for no URL. FIRE there starts racing.
		assertFalse(printed(() -> tap(width / 2, height / 4)).contains("iOpenUrl"));
		assertSame(midlet.gameCanvas, screen());
		assertEquals(3, midlet.gameCanvas.state);
		key(FIRE);
		assertEquals(0, midlet.gameCanvas.state);
		midlet.callMainCanvas();
		assertTrue(printed(() -> tap(30, height / 2)).contains("iOpenUrl http://moregames.example/"));
		tap(width / 4 + 42, height / 2);
		assertEquals(1, state());
		tap(width / 2 + 70, height / 2 - 60);
		assertEquals(0, state());
		tap(width - width / 4 + 2, height / 2);
		assertTrue(ended(midlet));
	}

	@Test
	public void menuKeysPlayMoreGamesSoundCreditsInWhiteAndExit() throws Exception {
		skipSplash();
		// Before the overlay is on, taps on the close and play spots do nothing.
		tap(width - width / 4 + 2, height / 2);
		tap(width / 2, height / 4);
		assertSame(menu, screen());
		assertFalse(ended(midlet));
		key(FIRE);
		assertEquals(3, midlet.gameCanvas.state);
		midlet.callMainCanvas();
		assertTrue(printed(() -> key(DOWN, FIRE)).contains("iOpenUrl http://moregames.example/"));
		key(DOWN, FIRE);
		paint();
		assertEquals(4, state());
		key(FIRE);
		assertTrue(menu.soundOn);
		key(UP, UP, FIRE);
		assertFalse(menu.soundOn);
		assertSame(menu, screen());
		key(DOWN, DOWN, RIGHT_SOFT, DOWN, FIRE);
		Image credits = paint(2);
		assertEquals(3, state());
		// The whole credits frame is scanned for any pixel whose RGB is 0xffffff.
		int[] pixels = new int[width * height];
		credits.getRGB(pixels, 0, width, 0, 0, width, height);
		boolean white = false;
		for (int i = 0; i < pixels.length; i++) {
			white |= (pixels[i] & 0xffffff) == 0xffffff;
		}
		assertTrue(white);
		key(RIGHT_SOFT, DOWN, FIRE);
		assertTrue(ended(midlet));
	}

	@Test
	public void settingsFlipTheSoundOpenHelpAndGoBack() throws Exception {
		openTouchMenu();
		tap(width / 4 + 42, height / 2);
		tap(width * 40 / 100, height / 2);
		assertTrue(menu.soundOn);
		assertEquals(0x40c040, pixel(paint(), width * 40 / 100, height / 2));
		tap(width * 60 / 100, height / 2);
		assertEquals(6, state());
		tap(width - 2, height - 2);
		assertEquals(1, state());
		tap(width / 2 + 70, height / 2 - 60);
		assertEquals(0, state());
		key('#');
		assertFalse(menu.soundOn);
		// With the overlay turned off again, the keys open the sound screen, and its bottom-right
		// corner returns to state 0.
		MenuCanvas.overlayVisible = false;
		key(DOWN, DOWN, FIRE);
		paint();
		tap(width - 2, height - 2);
		assertEquals(0, state());
	}

	@Test
	public void onTheAshaBackFromSettingsReturnsToTheMenu() throws Exception {
		device = "org/microemu/device/default/asha501.xml";
		midlet = start();
		// device is reset right after launch so that later tests start on the default device.
		device = null;
		openTouchMenu();
		// menu is read again from the relaunched midlet, since state() reads screenState from it.
		menu = midlet.maincanvas;
		tap(width / 4 + 42, height / 2);
		assertEquals(1, state());
		back();
		assertEquals(0, state());
		assertFalse(ended(midlet));
	}
}
