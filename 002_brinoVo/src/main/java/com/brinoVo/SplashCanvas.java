/*
 * Shows a splash sequence driven by a count of paint calls. The first two paints show mainImage
 * centred on black; later paints show the screen-sized splash image. Once more than five paints
 * have happened and skipping is allowed, a bottom bar appears with a logo, or with "Press Any Key"
 * on narrow screens. A one-second timer runs while the canvas is shown, and a key or tap after the
 * delay stops it and asks the MIDlet for the main canvas.
 */
package com.brinoVo;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AppUtils;

// --------SPLASCHCANVAS CLASS-------------
public final class SplashCanvas extends Canvas {

	private int screenHeight;
	private int screenWidth;
	private Timer splashTimer;
	private Image splashImage, mainImage, logoImage;
	private Indianpiraguarace midlet;
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);
	/**
	 * Counts paint calls, not seconds.
	 */
	private int frameCount = 0;
	public boolean skipEnabled = false;
	/**
	 * Number of paints after which the skip bar appears and input is accepted.
	 */
	private int skipDelay = 5;

	public SplashCanvas(Indianpiraguarace midlet, boolean skipEnabled) {
		setFullScreenMode(true);
		this.skipEnabled = skipEnabled;
		this.midlet = midlet;
		screenHeight = getHeight();
		screenWidth = getWidth();
		try {
			logoImage = Image.createImage("/res/Splash/tt.png");
			splashImage = Image.createImage("/res/Splash/splash.png");
			mainImage = Image.createImage("/res/Splash/main.png");
			splashImage = AppUtils.scaleImage(splashImage, screenWidth, screenHeight);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// --------SPLASCHTASK CALLED-------------
		startSplashTimer();
	}

	// --------START PLASCHTIMER-------------
	private final void startSplashTimer() {
		// The null check keeps repeated showNotify calls from starting a second timer.
		if (splashTimer == null) {
			splashTimer = new Timer();
			// SplashTickTask runs every 1000 ms, starting at once.
			splashTimer.schedule(new SplashTickTask(this), 0, 1000);
		}
	}

	// --------STOP PLASCHTIMER-------------
	private final void stopSplashTimer() {
		System.out.println("call logo");
		if (splashTimer != null) {
			splashTimer.cancel();
			// Cleared so that a later startSplashTimer can create a new timer.
			splashTimer = null;
		}
	}

	// --------HIDE AND SHOW NOTIFY-------------
	// A hidden splash stops its timer, so one replaced before any skip does not keep it running.
	// Shown again, it starts it once more.
	protected final void hideNotify() {
		stopSplashTimer();
	}

	protected final void showNotify() {
		startSplashTimer();
	}

	// --------PAINT METHOD-------------
	public final void paint(final Graphics g) {
		g.setFont(font);
		frameCount++;
		g.setColor(0xffffff);
		g.fillRect(0, 0, screenWidth, screenHeight);
		// For the first two paints the black screen with mainImage covers everything; after that
		// the splash image is drawn instead.
		if (splashImage != null && frameCount > 2) {
			g.drawImage(splashImage, screenWidth / 2, 0, Graphics.TOP
					| Graphics.HCENTER);
		}
		if (frameCount <= 2) {
			if (mainImage != null) {
				g.setColor(0x000000);
				g.fillRect(0, 0, screenWidth, screenHeight);
				g.drawImage(mainImage, screenWidth / 2, screenHeight / 2,
						Graphics.VCENTER | Graphics.HCENTER);
			}
		}
		if (skipEnabled && frameCount > skipDelay) {
			// Screens wider than 128 px show the logo in a bar one font height plus 20 px tall;
			// narrower ones show text in a shorter bar.
			if (screenWidth > 128) {
				g.setColor(0x000000);
				g.fillRect(0, screenHeight - (font.getHeight() + 20),
						screenWidth, font.getHeight() + 20);
				g.setColor(0xffffff);
				g.drawImage(logoImage, screenWidth / 2, screenHeight
						- (font.getHeight() + 20), Graphics.TOP
						| Graphics.HCENTER);
			} else {
				g.setColor(0x000000);
				g.fillRect(0, screenHeight - (font.getHeight() + 5),
						screenWidth, font.getHeight() + 5);
				g.setColor(0xffffff);
				g.drawString("Press Any Key", screenWidth / 2, screenHeight
						- (font.getHeight() + 8), Graphics.TOP
						| Graphics.HCENTER);
			}
		}
	}

	// --------POINTER PRESSED METHOD-------------
	protected final void pointerPressed(int x, int y) {
		if (frameCount > skipDelay) {
			// Set on any tap after the delay, even when skipEnabled is false. Key presses never set
			// it.
			MenuCanvas.showButtons = true;
			if (skipEnabled) {
				stopSplashTimer();
				midlet.callMainCanvas();
			}
		}
	}

	// --------KEY PRESSED METHOD-------------
	protected final void keyPressed(int keyCode) {
		// Same skip rule as a tap, but a key never sets MenuCanvas.showButtons.
		if (frameCount > skipDelay) {
			if (skipEnabled) {
				stopSplashTimer();
				midlet.callMainCanvas();
			}
		}
	}

	// --------REQUEST REPAINT METHOD-------------
	public void requestRepaint() {
		repaint();
	}
}
