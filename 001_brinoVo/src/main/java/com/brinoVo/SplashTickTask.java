package com.brinoVo;

import java.util.TimerTask;

/**
 * Timer task whose only job is to ask the splash canvas for a repaint.
 */
final class SplashTickTask extends TimerTask {

	private SplashCanvas splash;

	/**
	 * Constructor: a SplashTickTask instance is created previously to
	 * scheduling.
	 * 
	 * @param canvas
	 *            the Canvas to be repainted.
	 */
	public SplashTickTask(SplashCanvas canvas) {
		this.splash = canvas;
	}

	/**
	 * This is the task that will be repeatedly executed until it is canceled.
	 */
	public final void run() {
		// Each resulting paint advances the splash's tick counter.
		splash.requestRepaint();
	}
}
