/*
 * Checks the ad decision made at launch against a local AdServer, which the MIDlet reaches through
 * the http.proxyPort property. It covers what the first launch stores under CheckADD, what isRFWP
 * becomes, whether a later launch reuses the stored record, and how Exit behaves. Before each test
 * the record-store directory is emptied and file-backed RMS is switched on. Records therefore
 * survive between the start() calls inside one test but not from one test to the next. serve() has
 * to run before start() so the ad request finds the server, and after() always stops it.
 */
package com.brinoVo;

import static com.brinoVo.Phone.*;
import static org.junit.Assert.*;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;

import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import adserver.AdServer;

/** The ad check at start, the ads path and exit through the ad SDK. */
public class AdsTest {
	private AdServer server;

	/**
	 * The server runs on its own thread. The port read back from it becomes the proxy port for the
	 * MIDlet's HTTP request. The argument is the answer it serves, Yes or No in these tests.
	 */
	private void serve(String adsEnabled) throws Exception {
		server = new AdServer(0, adsEnabled);
		new Thread(server).start();
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	private void stopServer() throws Exception {
		if (server != null) {
			server.close();
		}
		// Moving the proxy port away from the stopped server means the next launch in the same
		// test finds no server to ask.
		System.setProperty("http.proxyPort", "9");
	}

	@Before
	public void emptyRecordStore() {
		// MicroEmulator's file RMS keeps this suite's stores under the user's home directory, so
		// deleting them makes every test a first launch.
		File suite = new File(System.getProperty("user.home"), ".microemulator/suite-null");
		File[] stores = suite.listFiles();
		for (int i = 0; stores != null && i < stores.length; i++) {
			stores[i].delete();
		}
		// With file-backed RMS, a second start() in the same test sees the record that the first
		// launch wrote.
		rmsFile = true;
	}

	@After
	public void after() throws Exception {
		stopServer();
	}

	@Test
	public void firstLaunchWithAdsOnStoresItAndExitsThroughTheSdk() throws Exception {
		serve("Yes");
		Indianpiraguarace midlet = start();
		// With ads on, the first launch writes Yes under CheckADD and sets isRFWP to Yes. Four
		// DOWN presses then reach the Exit item, and FIRE on it destroys the midlet.
		assertEquals("Yes", RecordStoreUtil.getValue("CheckADD"));
		assertEquals("Yes", Indianpiraguarace.isRFWP);
		skipSplash();
		assertSame(midlet.maincanvas, screen());
		key(DOWN, DOWN, DOWN, DOWN, FIRE);
		assertTrue(ended(midlet));
	}

	@Test
	public void aLaterLaunchWithTheRecordTakesTheAdsPathWithoutAsking() throws Exception {
		serve("Yes");
		start();
		// The server is gone for the second launch, so its Yes comes from the stored record.
		// skipEnabled is already true, so the splash is not waiting on any request.
		stopServer();
		Indianpiraguarace midlet = start();
		assertEquals("Yes", Indianpiraguarace.isRFWP);
		assertTrue(((SplashCanvas) screen()).skipEnabled);
		skipSplash();
		assertSame(midlet.maincanvas, screen());
	}

	@Test
	public void adsOffOrNoServerStoreNothingAndExitDirectly() throws Exception {
		serve("No");
		Indianpiraguarace midlet = start();
		// A No answer stores nothing: CheckADD reads as empty and isRFWP stays empty. The relaunch
		// without a server stores nothing either, and the splash can still be skipped.
		assertEquals("", RecordStoreUtil.getValue("CheckADD"));
		assertEquals("", Indianpiraguarace.isRFWP);
		stopServer();
		midlet = start();
		assertEquals("", RecordStoreUtil.getValue("CheckADD"));
		assertTrue(((SplashCanvas) screen()).skipEnabled);
		skipSplash();
		key(DOWN, DOWN, DOWN, DOWN, FIRE);
		assertTrue(ended(midlet));
	}

	@Test(timeout = 20000)
	public void aServerThatDoesNotAnswerHoldsUpNothingButTheSkip() throws Exception {
		// A bound socket that never replies keeps the ad request hanging, so the splash stays
		// unskippable and no menu canvas exists yet. Closing the socket ends the request, and
		// awaitAdCheck then waits up to ten seconds for the check thread.
		ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
		Indianpiraguarace midlet = start();
		SplashCanvas splash = (SplashCanvas) screen();
		assertFalse(splash.skipEnabled);
		assertNull(midlet.maincanvas);
		silent.close();
		awaitAdCheck(10000);
		assertTrue(splash.skipEnabled);
		skipSplash();
		assertSame(midlet.maincanvas, screen());
	}

	@Test
	public void iofNoStoresTheRecordAndTakesTheAdsPathWithNoRequest() throws Exception {
		// Replacing the JAD's IOF line with No stores Yes and takes the ads path, with no server
		// started.
		start("IOF: No");
		assertEquals("Yes", RecordStoreUtil.getValue("CheckADD"));
		assertEquals("Yes", Indianpiraguarace.isRFWP);
	}

	@Test
	public void settingAStoredKeyReplacesItsRecordAndAnUnknownKeyReadsEmpty() throws Exception {
		start();
		assertEquals("", RecordStoreUtil.getValue("Never"));
		RecordStoreUtil.setValue("Level", "1");
		RecordStoreUtil.setValue("Level", "2");
		assertEquals("2", RecordStoreUtil.getValue("Level"));
		// Setting the same key twice leaves a single record in the loveSMS_11 store, so setValue
		// replaces the record rather than adding another.
		RecordStore store = RecordStore.openRecordStore("loveSMS_11", false);
		assertEquals(1, store.getNumRecords());
		store.closeRecordStore();
	}
}
