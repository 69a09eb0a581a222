/*
 * Wraps one media Player for a WAV resource. load creates, realizes and prefetches it, and
 * playSound restarts it only while volumeLevel is 1. The constructor argument is not stored.
 */
package com.brinoVo;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

final class SoundPlayer {
	Player player;

	public int volumeLevel = 1;

	VolumeControl volumeControl;

	public SoundPlayer(Indianpiraguarace app) {
	}

	final void load(String url, int loopCount) {
		try {
			InputStream is = getClass().getResourceAsStream(url);
			player = Manager.createPlayer(is, "audio/wav");

			player.setLoopCount(loopCount);
			player.realize();
			player.prefetch();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Restarts the sound at volume 100, looping loopCount times, if volumeLevel is 1.
	 */
	final void playSound(int loopCount) {
		// load must run first, because this reads player, which stays null if loading failed or
		// never happened.
		volumeControl = (VolumeControl) player.getControl("VolumeControl");
		volumeControl.setLevel(100);
		if (volumeLevel == 1) {
			try {
				// Stopping first makes the sound start over; exceptions from stop or start are
				// ignored.
				player.stop();
				player.setLoopCount(loopCount);
				player.start();
			} catch (Exception e) {

			}
		}
	}

}
