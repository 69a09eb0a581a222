/*
 * MIDlet that reads the application properties into AppUtils, then uses a flag in the record store
 * to decide whether ads are enabled, meaning isRFWP equals "Yes". If the flag is set, it creates
 * the menu and game canvases and starts AdManager at once. If not, it shows a SplashCanvas and
 * prepares a thread that asks AdsClient. A "Yes" answer is saved under the same key, so later
 * launches skip the request. The static midlet and display fields let other classes switch screens
 * through callMainCanvas and callGameCanvas.
 */
package com.brinoVo;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.AdManager;
import smapps.AppCallback;
import unnamed.AppUtils;

/**
 * Entry point. All setup runs in the constructor, so the canvases and ads exist only after
 * construction completes; when the ad server is asked, only once its answer is in. startApp only
 * starts that request.
 */
public class Indianpiraguarace extends MIDlet implements AppCallback {
    public static Display display;
    /**
     * Set in the constructor so other classes can reach this instance, e.g. GameCanvas calling
     * callMainCanvas.
     */
    public static Indianpiraguarace midlet;
    public MenuCanvas maincanvas;
    public GameCanvas gameCanvas;
    /**
     * Used by iOpenUrl when it is given an empty URL or one not starting with "http".
     */
    private String fallbackUrl = "http://moreapps.example/moreApp/smfa.html";

    private AdManager adManager;

    /**
     * The flag value, always compared ignoring case.
     */
    public static String pasString = "Yes";
    private String checkAddKey = "CheckADD";
    /**
     * Starts as "" rather than null, so equalsIgnoreCase calls on it work before the store is
     * read; also passed to AdView.create.
     */
    public static String isRFWP = "";

    /**
     * Set only when the background request answers "Yes".
     */
    private boolean adSkipped = false;
    public int fulladSkipAction;
    public int flag;
    private Thread adCheck;

    public Indianpiraguarace() {
        display = Display.getDisplay(this);

        // read the application properties
        try {
            AppUtils.version = "Version " + getAppProperty("MIDlet-Version");
            AppUtils.vendor = getAppProperty("MIDlet-Vendor");
            AppUtils.appName = getAppProperty("MIDlet-Name");
            AppUtils.smid = getAppProperty("SMID");
            AppUtils.stats = getAppProperty("STATS");
            AppUtils.iof = getAppProperty("IOF");
            getAppProperty("ZID");
            getAppProperty("IA-X-appID");
            getAppProperty("WWWD");
            // A missing or non-numeric SMID throws here and is caught below; the fields already
            // assigned above keep their values.
            AppUtils.smidNumber = Integer.parseInt(AppUtils.smid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        midlet = this;
        try {
            // When IOF is "No", the flag is written as "Yes" first, so the read below sees it and
            // the ad branch runs.
            if (AppUtils.iof.equalsIgnoreCase("No")) {
                isRFWP = pasString;
                RecordStoreUtil.setValue(checkAddKey, pasString);
            }

            // getValue returns "" when the key was never stored, which sends the first launch down
            // the splash branch.
            isRFWP = RecordStoreUtil.getValue(checkAddKey);
            if (isRFWP.equalsIgnoreCase(pasString)) {
                maincanvas = new MenuCanvas(this);
                createGameCanvas();
                startAds();
            } else {
                final SplashCanvas splash = new SplashCanvas(Indianpiraguarace.this,
                        false);
                display.setCurrent(splash);
                // The request waits on the network, so it runs on its own thread, which startApp
                // starts, and the splash shows meanwhile.
                adCheck = new Thread() {
                    public void run() {
                        String val = "";
                        try {
                            // A failed request and a null answer both end up as "", so they take
                            // the branch without ads.
                            val = AdsClient.getInstance().requestAdsEnabled();
                        } catch (Exception e) {

                        }
                        if (val == null) {
                            val = "";
                        }

                        // Both branches create the two canvases. Only "Yes" saves the flag and
                        // starts ads; otherwise the splash is told it may be skipped.
                        if (val.equalsIgnoreCase(pasString)) {
                            adSkipped = true;
                            isRFWP = pasString;
                            RecordStoreUtil.setValue(checkAddKey, pasString);
                            maincanvas = new MenuCanvas(Indianpiraguarace.this);
                            createGameCanvas();
                            startAds();
                        } else {
                            maincanvas = new MenuCanvas(Indianpiraguarace.this);
                            createGameCanvas();
                            splash.skipEnabled = true;
                        }
                    }
                };
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startApp() {
        // The reference is cleared after start, so a later startApp after a pause does not start
        // the same Thread again, which would throw.
        if (adCheck != null) {
            adCheck.start();
            adCheck = null;
        }
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        // Destruction just notifies the platform; nothing is saved or stopped here.
        notifyDestroyed();
    }

    public void ExisMainApp() {
        destroyApp(true);
    }

    public void callMainCanvas() {
        display.setCurrent(maincanvas);
    }

    public void callGameCanvas() {
        display.setCurrent(gameCanvas);
    }

    public void iOpenUrl(String url) {
        System.out.println("iOpenUrl " + url);
        // A URL that is empty or does not start with "http" is replaced by fallbackUrl.
        if (url.length() == 0 || !url.startsWith("http")) {
            url = fallbackUrl;
        }
        try {
            System.out.println("iOpenUrl " + url);
            // Any exception from platformRequest is swallowed.
            platformRequest(url);
        } catch (Exception e) {
        }
    }

    public static boolean isNokiaAsha501() {
        boolean isNokiaAsha501 = false;
        // True only when the platform property exists and contains both "50" and "Asha"; a missing
        // property gives false.
        String pl = System.getProperty("microedition.platform");
        if (pl != null && pl.indexOf("50") != -1 && pl.indexOf("Asha") != -1)
            isNokiaAsha501 = true;
        return isNokiaAsha501;
    }

    private void createGameCanvas() {
        gameCanvas = new GameCanvas(this);
    }

    private void startAds() {
        // The manager gets the SMID number, the STATS property and this MIDlet as callback.
        adManager = new AdManager(this, AppUtils.smidNumber, AppUtils.stats, Indianpiraguarace.this);
        adManager.start();
    }

    public void midpStop() {
        // Without the flag the app exits. With it, the AdManager that startAds started is stopped.
        if (!isRFWP.equalsIgnoreCase(pasString)) {
            destroyApp(true);
        } else {
            // Creates a manager when none exists, so stop always has an object to act on.
            if (adManager == null)
                adManager = new AdManager(this, AppUtils.smidNumber, AppUtils.stats, Indianpiraguarace.this);
            adManager.stop();
        }
    }

    public void startMainApp() {
        // Both branches show a new SplashCanvas built with true, so the flag and adSkipped do not
        // change what is shown.
        if (isRFWP.equalsIgnoreCase(pasString) && !adSkipped) {
            SplashCanvas splash = new SplashCanvas(Indianpiraguarace.this, true);
            display.setCurrent(splash);
        } else {
            SplashCanvas splash = new SplashCanvas(Indianpiraguarace.this, true);
            display.setCurrent(splash);
        }
    }
}
