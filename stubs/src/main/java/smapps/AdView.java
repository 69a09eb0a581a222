/*
 * Stand-in for the ad SDK (smapps): it shows no ads. An ad view that loads nothing and draws
 * nothing.
 */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class AdView {
	public static int status = 0;

	public static AdView create(MIDlet midlet, int width, int height, Canvas canvas,
			AdViewListener listener, String adsFlag) {
		return new AdView();
	}

	public void prepare() {
	}

	public void load() {
	}

	public void setCanvas(Canvas canvas) {
	}

	public void setOverlayVisible(boolean visible) {
	}

	public void setFullScreen(boolean fullScreen) {
	}

	public void draw(Graphics g, int x, int y) {
	}

	/** There is no ad to show. */
	public boolean drawFullScreen(Graphics g) {
		return false;
	}

	public void setBackgroundColor(int color) {
	}

	public void pointerPressed(int x, int y) {
	}

	public void keyPressed(int keyCode) {
	}

	public void setEnabled(boolean first, boolean second) {
	}
}
