package com.brinoVo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.app.Headless;

/** Starts the game headless in MicroEmulator from the module's JAD and acts on its screens. */
public class Phone {
	public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6,
			RIGHT_SOFT = -7;

	/**
	 * Starts the MIDlet from the JAD, with its lines replaced by the given "Name: value" lines; the
	 * record store lasts for this launch only, unless rmsFile is set. device names MicroEmulator's
	 * device, when it is not the default one.
	 */
	public static boolean rmsFile;
	public static String device;

	public static Indianpiraguarace start(String... jadLines) throws Exception {
		String jad = new String(Files.readAllBytes(Paths.get(System.getProperty("jad"))), "UTF-8");
		for (String line : jadLines) {
			String name = line.substring(0, line.indexOf(':') + 1);
			jad = jad.replaceAll("(?m)^" + name + ".*$", line);
		}
		Path file = Files.createTempFile("game", ".jad");
		Files.write(file, jad.getBytes("UTF-8"));
		String[] args = {"--rms", rmsFile ? "file" : "memory", "--appclassloader", "system",
				"--propertiesjad", file.toString(), "com.brinoVo.Indianpiraguarace"};
		if (device != null) {
			args[0] = "--device";
			args[1] = device;
		}
		Headless.main(args);
		awaitAdCheck(3000);
		return Indianpiraguarace.midlet;
	}

	/** Waits up to the given time for the thread on which a first launch asks the ad server. */
	public static void awaitAdCheck(long millis) throws Exception {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getEnclosingClass() == Indianpiraguarace.class) {
				thread.join(millis);
			}
		}
	}

	/** The screen shown once the events queued so far have run. */
	public static Displayable screen() throws Exception {
		final Object done = new Object();
		synchronized (done) {
			Indianpiraguarace.display.callSerially(new Runnable() {
				public void run() {
					synchronized (done) {
						done.notify();
					}
				}
			});
			done.wait(5000);
		}
		return Indianpiraguarace.display.getCurrent();
	}

	public static void key(int... codes) throws Exception {
		for (int code : codes) {
			call(screen(), "keyPressed", code);
		}
	}

	/** The screen's BACK command, as the phone hands it on. */
	public static void back() throws Exception {
		Displayable screen = screen();
		call(screen, "commandAction", get(screen, "backCommand"), screen);
	}

	public static void tap(int x, int y) throws Exception {
		call(screen(), "pointerPressed", x, y);
	}

	/** Paints the current screen the given number of times and returns the last frame. */
	public static Image paint(int times) throws Exception {
		Displayable screen = screen();
		Image frame = Image.createImage(screen.getWidth(), screen.getHeight());
		for (int i = 0; i < times; i++) {
			Method paint = method(screen.getClass(), "paint");
			paint.invoke(screen, frame.getGraphics());
		}
		return frame;
	}

	public static Image paint() throws Exception {
		return paint(1);
	}

	public static int pixel(Image frame, int x, int y) {
		int[] rgb = new int[1];
		frame.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}

	/** Passes the splash the way a player does: waits out its ticks, then presses a key. */
	public static void skipSplash() throws Exception {
		paint(6);
		key(FIRE);
	}

	public interface Action {
		void run() throws Exception;
	}

	/** What the action prints on the console. */
	public static String printed(Action action) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			action.run();
		} finally {
			System.setOut(console);
		}
		return out.toString();
	}

	public static boolean ended(MIDlet midlet) throws Exception {
		Field destroyed = MIDlet.class.getDeclaredField("destroyed");
		destroyed.setAccessible(true);
		return destroyed.getBoolean(midlet);
	}

	public static Object get(Object target, String name) throws Exception {
		return field(target.getClass(), name).get(target);
	}

	public static void set(Object target, String name, Object value) throws Exception {
		field(target.getClass(), name).set(target, value);
	}

	private static Field field(Class type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	private static Method method(Class type, String name) {
		for (; type != null; type = type.getSuperclass()) {
			for (Method method : type.getDeclaredMethods()) {
				if (method.getName().equals(name)) {
					method.setAccessible(true);
					return method;
				}
			}
		}
		throw new IllegalArgumentException(name);
	}

	private static void call(Object target, String name, Object... args) throws Exception {
		method(target.getClass(), name).invoke(target, args);
	}
}
