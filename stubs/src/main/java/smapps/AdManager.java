/*
 * Stand-in for the ad SDK (smapps): it shows no ads. start() and stop() hand straight back to the
 * MIDlet, as the SDK does when it has no opening or closing ad; the drawing calls draw nothing.
 */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class AdManager {
	public static int state_blank = 0;

	private AppCallback callback;

	public AdManager(MIDlet midlet, int smid, String stats, AppCallback callback) {
		this.callback = callback;
	}

	private AdManager() {
	}

	public static AdManager getInstance(MIDlet midlet, int width, int height, Canvas canvas,
			AdListener listener, String adsFlag) {
		return new AdManager();
	}

	/** No opening ad: the game starts at once. */
	public void start() {
		callback.startMainApp();
	}

	/** No closing ad: the game exits at once. */
	public void stop() {
		callback.ExisMainApp();
	}

	public void setColor(int color) {
	}

	public void setCanvas(Canvas canvas) {
	}

	public void setFullScreen(boolean fullScreen) {
	}

	public void paint(Graphics g, int x, int y) {
	}

	/** There is no ad to show, so the caller goes on with its own screen. */
	public boolean paintFullScreen(Graphics g) {
		return false;
	}

	public void pointerPressed(int x, int y) {
	}

	public void keyPressed(int keyCode) {
	}

	public void setFocus(boolean first, boolean second) {
	}
}
