/*
 * Stand-in for the phone's audio: a player, and its own VolumeControl, that plays nothing. It keeps
 * what a real one would report: its state (realized, prefetched, started), loop count and level.
 */
package javax.microedition.media;

import javax.microedition.media.control.VolumeControl;

/**
 * Plays nothing and never calls a PlayerListener, unlike an MMAPI player, which posts events such
 * as STARTED and END_OF_MEDIA; media time always reads 0, and start() still moves the state to
 * STARTED.
 */
final class SilentPlayer implements Player, VolumeControl {
	private final String contentType;
	private int state = UNREALIZED;
	private int loopCount = 1;
	private int level = 100;
	private boolean muted;

	SilentPlayer(String contentType) {
		this.contentType = contentType;
	}

	public void realize() {
		if (state == UNREALIZED) {
			state = REALIZED;
		}
	}

	public void prefetch() {
		realize();
		if (state == REALIZED) {
			state = PREFETCHED;
		}
	}

	public void start() {
		prefetch();
		state = STARTED;
	}

	public void stop() {
		if (state == STARTED) {
			state = PREFETCHED;
		}
	}

	public void deallocate() {
		if (state > REALIZED) {
			state = REALIZED;
		}
	}

	public void close() {
		state = CLOSED;
	}

	public long setMediaTime(long now) {
		return 0;
	}

	public long getMediaTime() {
		return 0;
	}

	public int getState() {
		return state;
	}

	public long getDuration() {
		return TIME_UNKNOWN;
	}

	public String getContentType() {
		return contentType;
	}

	public void setLoopCount(int count) {
		loopCount = count;
	}

	public void addPlayerListener(PlayerListener listener) {
	}

	public void removePlayerListener(PlayerListener listener) {
	}

	public Control[] getControls() {
		return new Control[] {this};
	}

	public Control getControl(String type) {
		return type.endsWith("VolumeControl") ? this : null;
	}

	public void setMute(boolean mute) {
		muted = mute;
	}

	public boolean isMuted() {
		return muted;
	}

	public int setLevel(int level) {
		this.level = Math.max(0, Math.min(100, level));
		return this.level;
	}

	public int getLevel() {
		return level;
	}
}
