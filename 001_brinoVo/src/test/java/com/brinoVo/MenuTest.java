/*
 * Drives the key-operated menu list after the splash, with the touch overlay turned off before
 * launch. Markers are found by colour at computed positions. The x position is the left edge of
 * the centred first item image less 11, and the rows follow from menuY, menuItemGap and the item
 * height. The other tests reach Play, More apps, Sound, Credits and Exit with zero to four DOWN
 * presses before FIRE.
 */
package com.brinoVo;

import static com.brinoVo.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

/** The menu's list, by keys. */
public class MenuTest {
	private Indianpiraguarace midlet;
	private MenuCanvas menu;

	@Before
	public void openMenu() throws Exception {
		MenuCanvas.overlayVisible = false;
		midlet = start();
		skipSplash();
		menu = (MenuCanvas) screen();
	}

	@Test
	public void upAndDownMoveTheMarkers() throws Exception {
		Image item = ((Image[]) get(menu, "menuItemImages"))[0];
		// Example: a 240-wide screen and a 100-wide item give 120 - 50 - 5 - 6 = 59, just left of
		// the item.
		int x = menu.getWidth() / 2 - item.getWidth() / 2 - 5 - 6;
		int firstItemY = (Integer) get(menu, "menuY");
		int secondItemY = firstItemY + (Integer) get(menu, "menuItemGap") + item.getHeight();
		key(DOWN);
		Image frame = paint();
		assertEquals(0xf0e040, pixel(frame, x, secondItemY));
		assertNotEquals(0xf0e040, pixel(frame, x, firstItemY));
		key(UP);
		assertEquals(0xf0e040, pixel(paint(), x, firstItemY));
	}

	@Test
	public void playOpensTheTargetScreen() throws Exception {
		key(FIRE);
		assertSame(midlet.gameCanvas, screen());
		assertEquals(3, midlet.gameCanvas.state);
	}

	@Test
	public void moreAppsAsksForItsAddress() throws Exception {
		// printed() captures System.out, where the request to open a URL shows up as an iOpenUrl
		// line.
		assertTrue(printed(() -> key(DOWN, FIRE)).contains("iOpenUrl http://moreapps.example/"));
	}

	@Test
	public void soundScreenFlipsTheSoundAndRightSoftReturns() throws Exception {
		key(DOWN, DOWN, FIRE);
		paint();
		// The sound toggle is sampled 20 pixels above the menu gap above the middle of the screen.
		// Its colour there changes as soundOn flips. UP, UP, FIRE flips it once more, and the menu
		// stays the current screen.
		int y = menu.getHeight() / 2 - (Integer) get(menu, "menuItemGap") - 20;
		assertEquals(0x808080, pixel(paint(), menu.getWidth() / 2, y));
		key(FIRE);
		assertTrue(menu.soundOn);
		assertEquals(0x40c040, pixel(paint(), menu.getWidth() / 2, y));
		key(FIRE);
		assertFalse(menu.soundOn);
		key(UP, UP, FIRE);
		assertTrue(menu.soundOn);
		assertSame(menu, screen());
		key(RIGHT_SOFT);
		assertEquals(0, get(menu, "screenState"));
	}

	@Test
	public void creditsWrapTheInstructionsToTheScreenAndTheirBackButtonReturns() throws Exception {
		key(DOWN, DOWN, DOWN, FIRE);
		paint();
		assertEquals(3, get(menu, "screenState"));
		String[] lines = (String[]) get(menu, "creditLines");
		Font font = (Font) get(menu, "font");
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < lines.length; i++) {
			// Every wrapped line has to fit the screen width less 20. Rejoined with single spaces,
			// the lines must give the instruction text back, since AppUtils.wrapText breaks only
			// at spaces.
			assertTrue(lines[i], font.stringWidth(lines[i]) <= menu.getWidth() - 20);
			text.append(i == 0 ? "" : " ").append(lines[i]);
		}
		assertTrue(lines.length > 1);
		assertEquals(GameInstructions.instructionText, text.toString());
		tap(menu.getWidth() - 2, menu.getHeight() - 2);
		assertEquals(0, get(menu, "screenState"));
	}

	@Test
	public void theHiddenCloseAndPlayButtonsDoNothing() throws Exception {
		int width = menu.getWidth(), height = menu.getHeight();
		// With the overlay off, taps where the close and play buttons would sit do nothing.
		tap(width * 77 / 100 + 2, height * 41 / 100 + 2);
		assertFalse(ended(midlet));
		tap(width / 2, height / 2);
		assertSame(menu, screen());
	}

	@Test
	public void exitEndsTheMidlet() throws Exception {
		key(DOWN, DOWN, DOWN, DOWN, FIRE);
		assertTrue(ended(midlet));
	}

	@Test
	public void poundFlipsTheSound() throws Exception {
		// The pound key flips the sound straight from the list.
		key('#');
		assertTrue(menu.soundOn);
		key('#');
		assertFalse(menu.soundOn);
	}
}
