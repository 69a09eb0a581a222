/*
 * Follows the splash one frame at a time. Its timer is cancelled and tickCount reset so that only
 * the test's paints move it on. Centre pixels identify the first image and then the splash, and a
 * pixel near the bottom shows the prompt's bar. A key before the prompt is ignored; after it, a
 * key opens the menu with the overlay off and a tap opens it with the overlay on.
 */
package com.brinoVo;

import static com.brinoVo.Phone.*;
import static org.junit.Assert.*;

import java.util.Timer;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class StartTest {
	@Test
	public void splashShowsMainImageThenSplashThenPromptAndAKeyOpensTheList() throws Exception {
		start();
		SplashCanvas splash = (SplashCanvas) screen();
		// The splash is shown while the ad check runs, so its timer may have painted already.
		((Timer) get(splash, "timer")).cancel();
		set(splash, "tickCount", 0);
		Image frame = paint();
		assertEquals(0xd08020, pixel(frame, splash.getWidth() / 2, splash.getHeight() / 2));
		frame = paint(2);
		assertEquals(0x1e6fb0, pixel(frame, splash.getWidth() / 2, splash.getHeight() / 2));
		key(FIRE);
		assertSame("no skip before the prompt", splash, screen());
		frame = paint(3);
		assertEquals("the prompt's bar", 0, pixel(frame, 1, splash.getHeight() - 2));
		key(FIRE);
		assertTrue(screen() instanceof MenuCanvas);
		assertFalse(MenuCanvas.overlayVisible);
	}

	@Test
	public void aTouchOnTheSplashOpensTheButtonMenu() throws Exception {
		start();
		paint(6);
		tap(5, 5);
		assertTrue(screen() instanceof MenuCanvas);
		assertTrue(MenuCanvas.overlayVisible);
	}
}
