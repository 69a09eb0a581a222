/*
 * Runs the menu and the race on the asha501 device profile, where isNokiaAsha501 reports true.
 * BACK is driven through Phone.back(), which hands the screen's backCommand to its commandAction.
 * Pixel checks at the spots where the close and menu buttons would sit show that those buttons are
 * not drawn.
 */
package com.brinoVo;

import static com.brinoVo.Phone.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/** The soft BACK command of the Nokia Asha 501, in place of the drawn back, menu and close buttons. */
public class AshaTest {
	private Indianpiraguarace midlet;

	@Before
	public void startOnTheAsha() throws Exception {
		device = "org/microemu/device/default/asha501.xml";
		midlet = start();
		assertTrue(Indianpiraguarace.isNokiaAsha501());
	}

	@Test
	public void backLeavesSettingsAndHelpThenEndsTheMidletAndNoCloseButtonIsDrawn() throws Exception {
		// Six paints wait out the splash ticks, and a tap then opens the touch menu.
		paint(6);
		tap(1, 1);
		MenuCanvas menu = (MenuCanvas) screen();
		int width = menu.getWidth(), height = menu.getHeight();
		assertNotEquals(0xb02020, pixel(paint(), width * 77 / 100 + 2, height * 41 / 100 + 2));
		tap(width - width / 4 + 2, height / 4);
		// BACK from settings, which the tap in the upper right quarter opens, returns to state 0
		// without ending the midlet. Only a BACK from state 0 ends it.
		back();
		assertEquals(0, get(menu, "screenState"));
		assertFalse(ended(midlet));
		tap(width - width / 4 + 2, height / 4);
		tap(width * 60 / 100, height / 2);
		assertEquals(6, get(menu, "screenState"));
		assertNotEquals(0xa05020, pixel(paint(), width - 2, height - 2));
		back();
		assertEquals(0, get(menu, "screenState"));
		assertFalse(ended(midlet));
		back();
		assertTrue(ended(midlet));
	}

	@Test
	public void backLeavesTheRaceAndNoMenuButtonIsDrawn() throws Exception {
		skipSplash();
		key(FIRE, FIRE);
		GameCanvas game = midlet.gameCanvas;
		assertEquals(0, game.state);
		int width = (Integer) get(game, "screenWidth"), height = (Integer) get(game, "screenHeight");
		assertNotEquals(0xa05020, pixel(paint(), width - 2, height - 2));
		back();
		assertSame(midlet.maincanvas, screen());
	}
}
