/*
 * Runs the game's menu on a full-screen canvas. The constructor loads and scales images, lays out
 * five stacked menu items and wraps the instruction text. paint then draws the screen that
 * screenState selects, with the ad manager painted before and after it. pointerPressed and
 * keyPressed change screenState, selectedIndex, soundOn and ad focus, then pass the event on to
 * the ad manager and repaint. Menu items 2 and 3 go through state 5 first, and showPendingScreen
 * uses pendingMode to pick the next screen once the ad ends.
 */
package com.brinoVo;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.AdManager;
import smapps.AdListener;
import unnamed.AppUtils;

/**
 * Menu screen. screenState picks what paint draws: 0 main, 1 settings, 3 credits, 4 select, 6
 * help, and 5 hands the whole screen to the ad manager. The ad manager is also drawn on top of
 * every other state.
 */
public final class MenuCanvas extends Canvas
        
        implements CommandListener, AdListener

{
    /**
     * Used for midpStop and the game canvas here. Other calls go through the static
     * Indianpiraguarace.midlet.
     */
    private Indianpiraguarace midlet;
    private int screenWidth, screenHeight;
    private Image playImage, moreImage, optionsImage, closeButtonImage, backImage, helpImage, okImage;
    private Image selectionImage, menuBackground, closeIcon, settingsBackground, soundOnImage,
            soundOffImage;
    /**
     * Starts at 0, the main screen, by field default. Values 2 and 5 have no named field: 2 draws
     * only the background, and 5 is written as a literal.
     */
    private int screenState;
    private int menuStartY, menuCenterX;
    /**
     * Instance ints compared with == against screenState. The values must match the literals in
     * the class comment and in pointerPressed and keyPressed.
     */
    private int STATE_MAIN = 0;
    private int STATE_SETTINGS = 1;
    private int STATE_CREDITS = 3;
    private int STATE_SELECT = 4;
    private int STATE_HELP = 6;
    /**
     * Shared by the main menu (range -1..6) and the select screen (range 0..3). Changing screens
     * does not reset it, so the select screen starts from whatever index the main menu left.
     */
    private int selectedIndex = 0;
    /**
     * Starts false, which keeps it in step with soundToggleCount starting at 0. paint reads it to
     * choose between the on and off icons.
     */
    public boolean soundOn=false;
    private SoundPlayer soundPlayer;
    private Command backCommand;
    /**
     * When true, the main screen draws the play, more, options and close buttons and
     * pointerPressed hit-tests them. When false, the stacked menu list is drawn instead. Nothing
     * in this class sets it.
     */
    public static boolean overlayVisible = false;
    
    public MenuCanvas(Indianpiraguarace midlet) {
        // Called before getWidth and getHeight so the stored size is the full-screen size.
        setFullScreenMode(true);

        this.midlet = midlet;
        screenWidth = getWidth();
        screenHeight = getHeight();

        // menuItemCount is a field initializer, so it already holds 5 when the constructor body
        // runs.
        menuImages = new Image[menuItemCount];

        // This canvas is passed twice, once as the canvas and once as the AdListener.
        adManager = AdManager.getInstance(midlet, screenWidth,
                screenHeight, this, this, Indianpiraguarace.isRFWP);

        adManager.setColor(0xff);

        font = Font.getFont(Font.FACE_MONOSPACE,
                Font.STYLE_PLAIN,
                Font.SIZE_MEDIUM);

        // The BACK command is only added when the midlet's device check is true. Other devices use
        // the drawn back image and close button instead.
        if(Indianpiraguarace.isNokiaAsha501()){
        	
            backCommand = new Command(
                    "BACK",
                    Command.BACK,
                    1);
            addCommand(backCommand);
            setCommandListener(this);
        }
        
        // A failed load is printed and the loop goes on, leaving that image null. The layout below
        // reads menuImages[0], so it needs the first menu image to have loaded.
        try {
            playImage = Image.createImage("/res/play.png");
            optionsImage = Image.createImage("/res/options.png");
            moreImage = Image.createImage("/res/more.png");
            menuBackground = Image.createImage("/res/menu.jpg");
            menuBackground = AppUtils.scaleImage(menuBackground,
                    screenWidth,
                    screenHeight);
            
            closeIcon = Image.createImage("/res/close.png");
            settingsBackground = Image.createImage("/res/settings_bg.png");
            soundOnImage = Image.createImage("/res/sound.png");
            soundOffImage = Image.createImage("/res/sound_off.png");
            selectionImage = Image.createImage("/res/menu/selection.png");
            backImage = Image.createImage("/res/b_menu.png");
            helpImage = Image.createImage("/res/help.jpg");
            helpImage = AppUtils.scaleImage(helpImage,screenWidth, screenHeight);

            okImage = Image.createImage("/res/b_ok.png");
            closeButtonImage = Image.createImage("/res/b_close.png");
            
            for (int i = 0; i < menuItemCount; i++) {
                // The files are named 1.png to 5.png, matching menu indices 0 to 4.
                menuImages[i] = Image.createImage("/res/menu/" + (i + 1) + ".png");

                // Scaled to 65% of the width and 13% of the height. On a 240x320 screen each item
                // is 156x41 (320*13/100 = 41.6, truncated).
                menuImages[i] = AppUtils.scaleImage(menuImages[i], screenWidth * 65 / 100, screenHeight * 13 / 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        soundPlayer = new SoundPlayer(
                midlet);
        soundPlayer.load("/res/water-flowing3.wav", 1);

        // The gap is 2% of the height: 6 px at 320.
        menuGap = screenHeight * 2 / 100;

        // Centres the whole stack vertically. At 320 high the stack is 5*41 + 4*6 = 229, so the
        // top is (320-229)/2 = 45.
        menuStartY = (screenHeight - (
                menuImages[0].getHeight() * menuItemCount
                + menuGap * (menuItemCount - 1))) / 2;
        // Adds half an item height (41/2 = 20), giving 65. paint draws items with VCENTER, so y
        // must be the centre of the first item.
        menuStartY = menuStartY + (menuImages[0].getHeight() / 2);
        menuCenterX = screenWidth / 2;

        // Wraps the text to the screen width minus 20 px, leaving a 10 px margin on each side.
        creditLines = AppUtils.wrapText(GameInstructions.instructionText, font, screenWidth - 20);
        // Places the text a quarter of the way into the unused height, not half.
        textStartY = (screenHeight - (font.getHeight() * creditLines.length)) / 4;
        // The extra line spacing is 1% of the height: 3 px at 320.
        lineGap = screenHeight / 100;

    }

    protected final void paint(Graphics g) {
        // Prints the state on every repaint.
        System.out.println("value of screen"+screenState);
        // Outside state 5 the ad manager is painted both before and after the screen content, so
        // its output ends up on top.
        adManager.setCanvas(this);
        if (screenState != 5) {
            adManager.setFullScreen(false);
            adManager.paint(g, 0, 0);
        }

        // The background is drawn in every state, including 5, before the state-specific content.
        g.drawImage(menuBackground, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);

        int y = menuStartY;

        if (screenState == STATE_MAIN) {
            g.drawImage(menuBackground, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
            if (overlayVisible) {
                // Options sits at width/4+40 and more at x=20, and both use optionsImage height
                // for vertical placement. pointerPressed tests these same coordinates.
                g.drawImage(optionsImage, screenWidth / 4 + 40, screenHeight / 2 - (optionsImage.getHeight()) / 2, 0);
                g.drawImage(moreImage, 20, screenHeight / 2 - (optionsImage.getHeight()) / 2, 0);
                // Play is centred horizontally at a quarter of the height.
                g.drawImage(playImage,  screenWidth / 2- playImage.getWidth() / 2, screenHeight / 4 - (playImage.getHeight()) / 2, 0);
                
                 if(!Indianpiraguarace.isNokiaAsha501())
                g.drawImage(closeButtonImage, screenWidth - screenWidth / 4, screenHeight / 2 - (optionsImage.getHeight()) / 2, 0);
            } else {
                // y starts at the first item's centre and moves down by item height plus gap, so
                // selectedIndex 0..4 lines up with the drawn items.
                for (int i = 0; i < menuItemCount; i++) {
                    g.setColor(0xffffff);

                    g.drawImage(menuImages[i], menuCenterX, y, g.HCENTER | g.VCENTER);

                    // Selection markers on both sides of the highlighted item
                    if (i == selectedIndex) {

                        // The marker's centre is placed half its own width plus 5 px outside the
                        // item's left edge. Its right edge therefore sits 5 px from the item. The
                        // second marker mirrors this on the right.
                        g.drawImage(selectionImage,
                                menuCenterX
                                - ((menuImages[i].getWidth() / 2)
                                + 5)
                                - selectionImage.getWidth() / 2, y,
                                g.HCENTER | g.VCENTER);

                        g.drawImage(selectionImage,
                                menuCenterX
                                + (menuImages[i].getWidth() / 2)
                                + selectionImage.getWidth() / 2
                                + 5, y,
                                g.HCENTER | g.VCENTER);
                    }

                    y = y + menuGap + menuImages[i].getHeight();
                }
            }
        } else if (screenState == STATE_SETTINGS) {

            // The settings panel is centred. The close icon is set 20 px left and 20 px above the
            // panel's top-right corner, matching the hit box in pointerPressed.
            g.drawImage(settingsBackground,
                    screenWidth / 2 - settingsBackground.getWidth() / 2,
                    screenHeight / 2 - settingsBackground.getHeight() / 2,
                    0);

            g.drawImage(closeIcon,
                    screenWidth / 2 + settingsBackground.getWidth() / 2 - 20,
                    screenHeight / 2 - settingsBackground.getHeight() / 2 - 20,
                    0);

            // Both icons are placed using soundOnImage's size, so they sit in the same spot,
            // ending at the centre line.
            if (soundOn ==false) {
                g.drawImage(soundOffImage,
                        screenWidth / 2 - soundOnImage.getWidth(),
                        screenHeight / 2 - soundOnImage.getHeight() / 2,
                        0);
            } else {
                g.drawImage(soundOnImage,
                        screenWidth / 2 - soundOnImage.getWidth(),
                        screenHeight / 2 - soundOnImage.getHeight() / 2,
                        0);
            }

            // The OK image is at 57%/45% of the screen. pointerPressed opens help for taps at x
            // 57–72% and y 45–55%.
            g.drawImage(okImage,
                    screenWidth * 57 / 100,
                    screenHeight * 45 / 100,
                    0);

        } else if (screenState == STATE_HELP) {

            g.drawImage(helpImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        } else if (screenState == 2) {
        } else if (screenState == STATE_CREDITS) {

            g.setColor(0xffffff);

            // The credits header starts just above the centre. Each header line is moved down by
            // font height + 5 px through the += inside the drawString argument, before it is
            // drawn.
            int yPos = screenHeight / 2 - font.getHeight() + 32;
          
            g.drawString(AppUtils.titleText, screenWidth / 2, yPos, g.HCENTER | g.TOP);
            g.drawString(AppUtils.subtitleText, screenWidth / 2, yPos += font.getHeight() + 5, g.HCENTER | g.TOP);
          
            g.drawString("Developed By", screenWidth / 2, yPos += font.getHeight() + 5, g.HCENTER | g.TOP);
            g.drawString(AppUtils.developerName, screenWidth / 2, yPos += font.getHeight() + 5, g.HCENTER | g.TOP);

            // The wrapped lines start at textStartY plus lineGap and each one moves down by font
            // height + lineGap.
            int startY = textStartY;

            for (byte i = 0; i < creditLines.length; i++) {
                g.drawString(creditLines[i], screenWidth / 2, startY + lineGap, g.HCENTER | g.TOP);
                startY += font.getHeight() + lineGap;
            }

        } else if (screenState == STATE_SELECT) {
            // The select screen draws only the current sound icon, centred above the middle by the
            // gap plus half the icon height.
            int yPos = screenHeight / 2 - menuGap - soundOnImage.getHeight() / 2;
            if (soundOn) {
                g.drawImage(soundOnImage, screenWidth / 2, yPos, g.HCENTER | g.VCENTER);
            } else {
                g.drawImage(soundOffImage, screenWidth / 2, yPos, g.HCENTER | g.VCENTER);
            }
        } else if (screenState == 5) {
            adManager.setFullScreen(true);

            // When paintFullScreen reports false, the ad has finished. showPendingScreen then
            // moves on to the screen chosen by pendingMode.
            boolean adShown = adManager.paintFullScreen(g);
            if (!adShown) {
                showPendingScreen(AdManager.state_blank);
            }
        }

        // This second ad paint puts the ad manager's output over the screen content.
        if (screenState != 5) {
            adManager.setFullScreen(false);
            adManager.paint(g, 0, 0);
        }
        
        // The back image is anchored to the bottom-right corner. It is drawn on the help, credits,
        // select and state-2 screens, but not on main, settings or state 5, nor when the device
        // check is true.
        if(screenState != STATE_MAIN && screenState!=5
       		 && !Indianpiraguarace.isNokiaAsha501() && screenState != STATE_SETTINGS	)
        	
           g.drawImage(backImage, getWidth(), getHeight(), Graphics.BOTTOM | Graphics.RIGHT);

    }

    /* Event handlers */
    protected final void pointerPressed(int x, int y) {
        // On the overlay the vertical play band is checked first, so a tap in that band can only
        // hit play, even in the options or more columns.
        if (screenState == STATE_MAIN && overlayVisible) {

            if (y > screenHeight / 4 - playImage.getHeight() / 2 && y < screenHeight / 4 + playImage.getHeight() / 2) {

                if (x > screenWidth / 2 - playImage.getWidth() / 2
                        && x < screenWidth / 2 + playImage.getWidth() / 2) {
                    startGame();
                    Indianpiraguarace.midlet.gameCanvas.controlSound(2);
                }
            } else if (x > screenWidth / 4 + 40 && x < screenWidth / 4 + 40 + optionsImage.getWidth()) {

                if (y > screenHeight / 2 - optionsImage.getHeight() / 2
                        && y < screenHeight / 2 + optionsImage.getHeight() / 2) {
                    screenState = STATE_SETTINGS;
                } else if (y > screenHeight - screenHeight / 2 - optionsImage.getHeight() / 2
                        && y < screenHeight / 2 + optionsImage.getHeight() / 2) {
                }

            } else if (x > 20 && x < 20 + moreImage.getWidth()) {
                
                // The more-games band runs from the top of a quarter-height image down to below
                // the centre. A tap there opens a web page through iOpenUrl.
                if (y > screenHeight / 4 - moreImage.getHeight() / 2
                        && y < screenHeight / 2 + moreImage.getHeight() / 2) {
                   
                	System.out.println("22222222222222222222222222222222222222222222222");
                    Indianpiraguarace.midlet.iOpenUrl(
                    		"http://moregames.example/moreApp/smfa.html");
                }

            }
        } else if (screenState == STATE_SETTINGS) {

            // Matches the close icon position plus a 40 px margin to the right. A tap here returns
            // to the main screen.
            if (x > screenWidth / 2 + (settingsBackground.getWidth()) / 2 - 20
                    && x < screenWidth / 2 + (settingsBackground.getWidth()) / 2 + 40) {
                if (y > screenHeight / 2 - (settingsBackground.getHeight()) / 2 - 20
                        && y < screenHeight / 2 - (settingsBackground.getHeight()) / 2 + 20) {
                    screenState = STATE_MAIN;
                }
            } else if (y > screenHeight * 45 / 100 && y < screenHeight * 55 / 100) {
                System.out.println("pressssssssssssssss");
                if (x > screenWidth * 57 / 100 && x < screenWidth * 72 / 100) {
                    screenState = STATE_HELP;
                } else if (x > screenWidth * 33 / 100 && x < screenWidth * 50 / 100) {
                   
                	// The counter toggles the sound: the first tap makes it 1 and turns sound on,
                	// and the second makes it 2, turns sound off and resets to 0. The pound key
                	// and the select screen's -5 share this counter.
                	soundToggleCount++;
                	if (soundToggleCount == 1) {
                		soundOn=true;
               
                } else if (soundToggleCount == 2) {
                	
                	soundOn=false;
                	soundToggleCount=0;
                }
            } 
            }

        }

        // These checks are not else-if, so they see any screenState set above during the same tap.
        if (screenState == STATE_HELP
        		&& !Indianpiraguarace.isNokiaAsha501()
        		&& x > screenWidth - backImage.getWidth()
                && x < screenWidth + backImage.getWidth()) {

            if (y > screenHeight - (backImage.getHeight())
                    && y < screenHeight + (backImage.getHeight())) {
                System.out.println("----------------------------");
                // keyPressed(-7) moves help to main and forwards the key to the ad manager. The
                // next line then overrides that and returns to settings instead.
                keyPressed(-7);
                System.out.println("++++++++++++++++++");
                screenState = STATE_SETTINGS;
                repaint();

            }


        }

        // The back image on credits and select returns to the main menu, as -7 does.
        if ((screenState == STATE_CREDITS || screenState == STATE_SELECT)
                && !Indianpiraguarace.isNokiaAsha501()
                && x > screenWidth - backImage.getWidth()
                && y > screenHeight - backImage.getHeight()) {
            keyPressed(-7);
        }

       // The close button's hit box uses moreImage width and the options/more vertical band. A tap
       // in it stops the MIDlet.
       if (screenState == STATE_MAIN && overlayVisible && !Indianpiraguarace.isNokiaAsha501() &&
            x > screenWidth - screenWidth / 4 && x < screenWidth - (screenWidth / 4) + moreImage.getWidth()
                && y > screenHeight / 2 - (optionsImage.getHeight()) / 2 && y < screenHeight / 2 + moreImage.getHeight() / 2) {

            midlet.midpStop();

        }
       
      
        // The ad manager sees every tap after the menu handles it.
        adManager.pointerPressed(x, y);
      
        // Repaints after every tap, whether or not anything was hit.
        repaint();

    }
    private int soundToggleCount;

    /**
     * Main menu: indices 0..4 are the menu items. Moving past them gives the ad manager focus
     * instead: -1 or 6 focuses its first target, and 5 focuses its second.
     */
    protected final void keyPressed(int keyCode) {
        if (screenState == STATE_MAIN) {
            // Example: -1 from 0 gives -1 and focuses the first ad target. Another -1 wraps -1 to
            // 5, which focuses the second target.
            if (keyCode == -1) {
                if (selectedIndex <= -1) {
                    selectedIndex = 5;
                } else {
                    selectedIndex--;
                }

                if (selectedIndex == -1) {
                    adManager.setFocus(true, false);
                } else if (selectedIndex == 5) {
                    adManager.setFocus(false, true);
                } else {
                    adManager.setFocus(false, false);
                }

            } else if (keyCode == -2) {
                // -2 walks 4 to 5 (second ad target), then 5 to 6 (first target). From 6, which is
                // menuItemCount + 1, it wraps back to 0.
                if (selectedIndex >= menuItemCount + 1) {
                    selectedIndex = 0;
                } else {
                    selectedIndex++;
                }

                if (selectedIndex == 5) {
                    adManager.setFocus(false, true);
                } else if (selectedIndex == 6) {
                    adManager.setFocus(true, false);
                } else {
                    adManager.setFocus(false, false);
                }
            } else if (keyCode == -5) {

                // Indices -1, 5 and 6 have no action here. The key still reaches the ad manager
                // below.
                if (selectedIndex == 0) {
                	System.out.println("1111111111111111111111111110000");
                    startGame();
                    Indianpiraguarace.midlet.gameCanvas.controlSound(2);
                  
                } else if (selectedIndex == 1) {
                    Indianpiraguarace.midlet.iOpenUrl(
                    		"http://moregames.example/moreApp/smfa.html");
                } else if (selectedIndex == 2) {
                 
                    // Items 2 and 3 show the full-screen ad first. pendingMode records which
                    // screen follows when it closes: 1 select, 2 credits.
                    screenState = 5;
                    pendingMode = 1;
                } else if (selectedIndex == 3) {
                    screenState = 5;
                    pendingMode = 2;

                } else if (selectedIndex == 4) {
                    
                	// Calls controlSound(1) on the game canvas before the MIDlet is stopped.
                	Indianpiraguarace.midlet.gameCanvas.controlSound(1);
                	midlet.midpStop();
                }

            } else if (keyCode == KEY_POUND) {
                // Uses the same counter toggle as the settings tap.
                soundToggleCount++;
                if (soundToggleCount == 1) {
                    soundOn=true;

                } else if (soundToggleCount==2) {
                	soundOn=false;
                    soundToggleCount = 0;

            }

        }
        }

        // -1 and -2 set fixed indices 1 and 2 and move focus to the first or second ad target.
        if (screenState == STATE_CREDITS) {
            if (keyCode == -1) {
                selectedIndex = 1;
                if (selectedIndex == 1) {
                    adManager.setFocus(true, false);
                } else {
                    adManager.setFocus(false, false);
                }
            } else if (keyCode == -2) {
                selectedIndex = 2;
                if (selectedIndex == 2) {
                    adManager.setFocus(false, true);
                } else {
                    adManager.setFocus(false, false);
                }
            }
        }
        // On the select screen the index cycles 0..3, and the two ends hand focus to the ad
        // manager.
        if (screenState == STATE_SELECT) {
            System.out.println("value of sellindex:"+selectedIndex);
            if (keyCode == -1) {
                if (selectedIndex <= 0) {
                    selectedIndex = 3;
                } else {
                    selectedIndex--;
                }
            } else if (keyCode == -2) {

                // Wraps 3 to 0 going down, and 0 (or below) to 3 going up.
                if (selectedIndex > 2) {
                    selectedIndex = 0;
                } else {
                    selectedIndex++;
                }
            } else if (keyCode == -5) {
               
                soundToggleCount++;
                if (soundToggleCount == 1) {
                    soundOn= true;
                } else if (soundToggleCount == 2 ) {
                    soundOn= false;
                    soundToggleCount = 0;
                }

            }

            // Focus is recomputed after every key on this screen, including -5. Index 0 focuses
            // the first ad target and 3 the second.
            if (selectedIndex == 0) {
                adManager.setFocus(true, false);
            } else if (selectedIndex == 3) {
                adManager.setFocus(false, true);
            } else {
                adManager.setFocus(false, false);
            }

        }
        // -7 is ignored on the main and settings screens here. commandAction covers settings on
        // its own.
        if (keyCode == -7 && (screenState == STATE_SELECT
                || screenState == STATE_CREDITS || screenState == STATE_HELP)) {
            screenState = STATE_MAIN;
        }


        // The ad manager receives every key after the menu.
        adManager.keyPressed(keyCode);
        repaint();

    }

    /**
     * Public entry point for repainting the menu.
     */
    public final void refresh() {
        repaint();

    }

    /**
     * Sets the game canvas state to 3 before callGameCanvas switches to it.
     */
    private void startGame() {
     midlet.gameCanvas.state = 3;
     Indianpiraguarace.midlet.callGameCanvas();
    }

    public final void commandAction(Command command, Displayable d) {

        // BACK returns to the main menu from any other screen, as -7 does. On the main menu it stops
        // the MIDlet.
        if (command == backCommand) {

            if (screenState != STATE_MAIN) {
                keyPressed(-7);
                // The explicit assignment also returns settings and states 2 and 5 to the main
                // screen, which keyPressed(-7) alone would leave unchanged.
                screenState = STATE_MAIN;
            } else {
                midlet.midpStop();
            }
        }
    }

    /**
     * paint calls this with AdManager.state_blank when the full-screen ad stops painting.
     */
    public final void showPendingScreen(int type) {

    	// When the midlet's flag is 2, the event goes to the game canvas and the menu state is
    	// left unchanged.
    	if(Indianpiraguarace.midlet.flag ==2){
    		
        Indianpiraguarace.midlet.gameCanvas.onEvent(type);

    	}else {
          // This is reached when the full-screen ad closes. pendingMode picks the next
          // screen. Any other value leaves the state at 5.
          if (pendingMode == 1) {
        	
            screenState = STATE_SELECT;
        } else if (pendingMode == 2) {
            screenState = STATE_CREDITS;
        }
          
          // pendingMode is not cleared, so it keeps its last value until item 2 or 3 is chosen
          // again.
          repaint();
    	}
    }

    private Image[] menuImages;
    /**
     * Sets the menu image count, the index bounds in keyPressed and the stack layout. Any change
     * needs matching files and matching focus indices.
     */
    private int menuItemCount = 5;
    private int menuGap;
    private String[] creditLines;
    private Font font;
    private int textStartY;
    /**
     * pendingMode is 0 by default and is set only when main-menu item 2 or 3 is chosen.
     */
    private int lineGap, pendingMode;
    /**
     * The instance comes from AdManager.getInstance. paint, pointerPressed and keyPressed use it
     * on every call.
     */
    private AdManager adManager;

}
