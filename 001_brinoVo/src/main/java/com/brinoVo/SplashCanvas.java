/*
 * Shows the start-up splash. A timer asks for a repaint every second, and each paint advances
 * tickCount, which decides what is drawn. The first two paints show mainImage on black and later
 * ones show the splash image scaled to the screen. After skipAfterTicks paints a prompt appears if
 * skipping is allowed, and a key or tap then stops the timer and asks the MIDlet for the main
 * canvas. The timer stops while the canvas is hidden and restarts when it is shown again.
 */
package com.brinoVo;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashCanvas extends Canvas {

	private Image splashImage, mainImage;

	/**
	 * tickCount counts paint calls, so a system repaint advances it as well as a timer tick.
	 */
	private int skipAfterTicks = 5, tickCount = 0, screenWidth, screenHeight;

	private Timer timer;

	private Indianpiraguarace midlet;

	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);

	public boolean skipEnabled = false;

	public SplashCanvas(Indianpiraguarace midlet, boolean allowSkip) {

		setFullScreenMode(true);
		this.skipEnabled = allowSkip;
		this.midlet = midlet;

		screenHeight = getHeight();
		screenWidth = getWidth();

		try {
			splashImage = Image.createImage("/res/Splash/splash.jpg");
			mainImage = Image.createImage("/res/Splash/main.png");
			splashImage = unnamed.AppUtils.scaleImage(splashImage, screenWidth, screenHeight);
		} catch (Exception e) {
			e.printStackTrace();
		}

		startTimer();

	}

	/**
	 * Start the timer to re-paint the Canvas repeatedly
	 */
	private void startTimer() {
		// The null check keeps showNotify from starting a second timer.
		if (timer == null) {
			timer = new Timer();
			// The first repaint comes at once, then one every 1000 ms.
			timer.schedule(new SplashTickTask(this), 0, 1000);
		}
	}

	/**
	 * stop the timer
	 */
	private void stopTimer() {
		System.out.println("call logo");
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * A splash that is hidden stops its timer, so one replaced before any skip does not keep it
	 * running; shown again, it starts it once more.
	 */
	protected void hideNotify() {
		stopTimer();
	}

	protected void showNotify() {
		startTimer();
	}

	public void paint(Graphics paintGraphics) {

		paintGraphics.setFont(font);

		tickCount++;

		paintGraphics.setColor(0xffffff);
		paintGraphics.fillRect(0, 0, screenWidth, screenHeight);
		// Tick counts 1 and 2 show mainImage; from 3 on, the splash image is drawn.
		if (splashImage != null && tickCount > 2) {
			paintGraphics.drawImage(splashImage, screenWidth / 2, 0,
					Graphics.HCENTER | Graphics.TOP);
		}
		if (tickCount <= 2) {
			if (mainImage != null) {
				paintGraphics.setColor(0x000000);
				paintGraphics.fillRect(0, 0, screenWidth, screenHeight);

				paintGraphics.drawImage(mainImage, screenWidth / 2, screenHeight / 2,
						Graphics.VCENTER | Graphics.HCENTER);
			}
		}
		if (skipEnabled && tickCount > skipAfterTicks) {
			// Screens 128 px wide or narrower get a shorter prompt on a thinner bar.
			if(screenWidth > 128){
			paintGraphics.setColor(0x000000);
			paintGraphics.fillRect(0, (screenHeight - (font.getHeight() + 20)),
					screenWidth, (font.getHeight() + 20));
			paintGraphics.setColor(0xffffff);
			paintGraphics.drawString("Press Any Key/Touch Screen",
					screenWidth / 2, (screenHeight - (font.getHeight() + 10)),
					Graphics.HCENTER | Graphics.TOP);
			}
			else{
				paintGraphics.setColor(0x000000);
				paintGraphics.fillRect(0, (screenHeight -( font.getHeight() + 5)), screenWidth, (font.getHeight() + 5));
				paintGraphics.setColor(0xffffff);
				paintGraphics.drawString("Press Any Key", screenWidth / 2, (screenHeight - (font.getHeight() + 8)),
						Graphics.HCENTER | Graphics.TOP);
			}
			
		}

	}

	protected void pointerPressed(int x, int y) {
		if (tickCount > skipAfterTicks) {
			// This is set on any tap past the skip point, even when skipping is disabled.
			MenuCanvas.overlayVisible = true;
			if (skipEnabled) {
				// The timer is stopped before switching so it no longer repaints this canvas.
				stopTimer();
				midlet.callMainCanvas();
			}
		}
	}

	protected void keyPressed(int keyCode) {
		if (tickCount > skipAfterTicks) {
			if (skipEnabled) {
				stopTimer();
				midlet.callMainCanvas();
			}
		}
	}

	/**
	 * Repaint the Canvas.
	 */
	public void requestRepaint() {
		repaint();
	}

}
