/*
 * Stand-in for the phone's audio (MMAPI Manager): these machines have no audio line, and
 * MicroEmulator gives no player for "audio/wav". It must come before MicroEmulator on the classpath.
 */
package javax.microedition.media;

import java.io.InputStream;

public final class Manager {
	/** A player for the stream that keeps its state, loop count and level and plays nothing. */
	public static Player createPlayer(InputStream stream, String type) {
		return new SilentPlayer(type);
	}
}
