/*
 * Opens the menu by tapping the splash after six paints, which turns the button overlay on, and
 * then works it by touch. Settings open from the upper right quarter. Inside, the sound toggle
 * sits at 40% of the width and help at 60%. The bottom-right corner leaves help, and the top-right
 * corner of the settings background leaves settings.
 */
package com.brinoVo;

import static com.brinoVo.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

/** The menu's buttons and the settings, by touch. */
public class TouchMenuTest {
	private Indianpiraguarace midlet;
	private MenuCanvas menu;
	private int width, height;

	@Before
	public void openMenu() throws Exception {
		midlet = start();
		paint(6);
		tap(1, 1);
		menu = (MenuCanvas) screen();
		width = menu.getWidth();
		height = menu.getHeight();
	}

	@Test
	public void playOpensTheTargetScreenWhateverItemIsHighlighted() throws Exception {
		key(DOWN);
		// The centre play button opens the target screen even with the second item highlighted,
		// and asks for no URL.
		assertFalse(printed(() -> tap(width / 2, height / 2)).contains("iOpenUrl"));
		assertSame(midlet.gameCanvas, screen());
		assertEquals(3, midlet.gameCanvas.state);
	}

	@Test
	public void settingsFlipTheSoundOpenHelpAndGoBack() throws Exception {
		tap(width - width / 4 + 2, height / 4);
		assertEquals(1, get(menu, "screenState"));
		int soundX = width * 40 / 100, soundY = height / 2;
		tap(soundX, soundY);
		assertTrue(menu.soundOn);
		assertEquals(0x40c040, pixel(paint(), soundX, soundY));
		tap(soundX, soundY);
		assertFalse(menu.soundOn);
		assertEquals(0x808080, pixel(paint(), soundX, soundY));

		tap(width * 60 / 100, height / 2);
		assertEquals(6, get(menu, "screenState"));
		tap(width - 2, height - 2);
		assertEquals(1, get(menu, "screenState"));

		Image background = (Image) get(menu, "settingsBackground");
		tap(width / 2 + background.getWidth() / 2, height / 2 - background.getHeight() / 2);
		assertEquals(0, get(menu, "screenState"));
	}

	@Test
	public void closeEndsTheMidlet() throws Exception {
		// The close button, at 77% across and 41% down, ends the midlet.
		tap(width * 77 / 100 + 2, height * 41 / 100 + 2);
		assertTrue(ended(midlet));
	}
}
