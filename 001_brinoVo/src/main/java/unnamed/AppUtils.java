package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * Application values read from the JAD by the MIDlet, the credits lines, and image and text helpers
 * shared by the canvases.
 */
public final class AppUtils {
	public static String version, vendor, appName, smid, stats, iof;
	public static int smidNumber;
	/** Sent to the ad server by AdsClient. */
	public static String appId = "";

	/** The credits screen: the game's name, its version line and its maker. */
	public static String titleText = "Indian Piragua Race";
	public static String subtitleText = "Version 1.0.0";
	public static String developerName = "brinoVo";

	/**
	 * Returns the image stretched to width x height, nearest pixel, keeping its transparency.
	 */
	public static Image scaleImage(Image source, int width, int height) {
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();
		int[] sourcePixels = new int[sourceWidth * sourceHeight];
		source.getRGB(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			int sourceRow = (y * sourceHeight / height) * sourceWidth;
			for (int x = 0; x < width; x++) {
				pixels[y * width + x] = sourcePixels[sourceRow + x * sourceWidth / width];
			}
		}
		return Image.createRGBImage(pixels, width, height, true);
	}

	public static int percentOf(int value, int percent) {
		return value * percent / 100;
	}

	/**
	 * Breaks the text at spaces into lines no wider than maxWidth; a single word wider than that
	 * stands on a line of its own.
	 */
	public static String[] wrapText(String text, Font font, int maxWidth) {
		Vector lines = new Vector();
		String line = "";
		int start = 0;
		while (start < text.length()) {
			int end = text.indexOf(' ', start);
			if (end == -1) {
				end = text.length();
			}
			String word = text.substring(start, end);
			String joined = line.length() == 0 ? word : line + " " + word;
			if (line.length() > 0 && font.stringWidth(joined) > maxWidth) {
				lines.addElement(line);
				line = word;
			} else {
				line = joined;
			}
			start = end + 1;
		}
		if (line.length() > 0) {
			lines.addElement(line);
		}
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}
}
