/*
 * Draws the main menu and its sub-screens on one full-screen canvas, choosing what to paint and
 * how to react from screenState, which taps, keys and the BACK command change. Layout positions
 * and images are computed once in the constructor from the canvas size. Choosing sound or credits
 * first enters state 5, where the ad manager paints a full-screen ad; when none is shown,
 * showPendingScreen moves on to the screen saved in nextState. Every paint, key and tap is also
 * passed to the shared ad manager. soundOn is flipped through a counter that the settings, menu
 * and sound screens share.
 */
package com.brinoVo;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuCanvas extends Canvas implements CommandListener, smapps.AdListener {

	/**
	 * Owning MIDlet: its midpStop ends the app and its gameCanvas is started from here.
	 */
	private Indianpiraguarace midlet;

	/**
	 * Read once at construction; all layout below is derived from this size.
	 */
	private int canvasWidth;

	private int canvasHeight;

	/**
	 * Values used: stateMenu 0, stateSettings 1, 2 (draws nothing), stateCredits 3, stateSound 4,
	 * 5 (full-screen ad) and stateHelp 6.
	 */
	private int screenState;

	/**
	 * menuY is the vertical centre of the first menu item and menuCenterX the column centre; paint
	 * steps down from menuY.
	 */
	private int menuY, menuCenterX;
	private int stateMenu = 0;
	private int stateSettings = 1;

	private int stateCredits = 3;
	private int stateSound = 4;

	private int stateHelp = 6;

	/**
	 * On the menu this runs from -1 to 6: 0–4 are the drawn items, and -1, 5 and 6 hand focus to
	 * the ad manager. The credits and sound screens reuse it with their own ranges.
	 */
	private int selectedIndex = 0;

	public boolean soundOn = false;

	private SoundPlayer soundPlayer;
	private Image playButton, optionsButton, closeButton;
	private Image closeImage;
	private Image settingsBackground, soundOnImage, soundOffImage;
	private Image selectionImage, menuBackground;

	private Image backButton;
	private Image helpImage;

	private Command backCommand;

	/**
	 * Static so the splash canvas can set it; when true the menu shows the play, options and close
	 * buttons instead of the item list.
	 */
	public static boolean overlayVisible = false;

	private Image okButton;
	/**
	 * Top-left corner of the exit button on the button-style menu.
	 */
	private int closeX, closeY;

	private Image[] menuItemImages;

	private int menuItemCount = 5;

	private int menuItemGap;

	private smapps.AdManager adManager;

	/**
	 * Lines of GameInstructions.instructionText wrapped to the canvas width, drawn on the credits
	 * screen.
	 */
	private String[] creditLines;

	private Font font;

	private int creditsY;

	private int creditLineGap;

	/**
	 * Screen to open after the full-screen ad, read by showPendingScreen.
	 */
	private int nextState;

	/**
	 * Holds 0 or 1 between presses: the first press sets soundOn, the second clears it and resets
	 * the count.
	 */
	private int soundToggleCount;

	public MenuCanvas(Indianpiraguarace midlet) {

		setFullScreenMode(true);

		this.midlet = midlet;

		canvasWidth = getWidth();
		canvasHeight = getHeight();
		
		// With a 240 x 320 canvas this puts the exit button at (184, 131).
		closeX = canvasWidth * 77 / 100;
		closeY = canvasHeight * 41 / 100;
		menuItemImages = new Image[menuItemCount];
		// This canvas is passed twice to the ad manager; as the AdListener, its refresh method
		// repaints the menu.
		adManager = smapps.AdManager.getInstance(midlet, canvasWidth, canvasHeight, this, this,
				Indianpiraguarace.isRFWP);
		adManager.setColor(255);
		font = Font.getFont(Font.FACE_MONOSPACE,
				Font.STYLE_PLAIN,
				Font.SIZE_MEDIUM);

		// The BACK command is added only when the device check in Indianpiraguarace is true; other
		// devices get a drawn back button and tap areas instead.
		if (!Indianpiraguarace.isNokiaAsha501()) {

		} else {
			backCommand = new Command("BACK", Command.BACK, 1);
			addCommand(backCommand);
			setCommandListener(this);
		}

		// A failed load is only printed, but menuItemImages[0] must load, because the layout below
		// reads its height.
		try {
			playButton = Image.createImage("/res/play.png");
			optionsButton = Image.createImage("/res/options.png");
			menuBackground = Image.createImage("/res/menu.jpg");
			menuBackground = unnamed.AppUtils.scaleImage(menuBackground, canvasWidth, canvasHeight);
			closeImage = Image.createImage("/res/close.png");
			settingsBackground = Image.createImage("/res/settings_bg.png");
			soundOnImage = Image.createImage("/res/sound.png");
			soundOffImage = Image.createImage("/res/sound_off.png");
			selectionImage = Image.createImage("/res/menu/selection.png");
			backButton = Image.createImage("/res/b_menu.png");
			helpImage = Image.createImage("/res/help.jpg");
			okButton = Image.createImage("/res/b_ok.png");
			closeButton = Image.createImage("/res/b_close.png");

			for (int i = 0; i < menuItemCount; i++) {
				menuItemImages[i] = Image.createImage("/res/menu/" + (i + 1)
						+ ".png");
				// Each item is scaled to 65% of the canvas width and 13% of its height.
				menuItemImages[i] = unnamed.AppUtils.scaleImage(menuItemImages[i], canvasWidth
						* 65 / 100, canvasHeight * 13 / 100);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		soundPlayer = new SoundPlayer(midlet);
		soundPlayer.load("/res/water-flowing3.wav", 1);

		menuItemGap = canvasHeight * 2 / 100;

		// Centres the block of five items and four gaps. For example, items 41 px high with a 6 px
		// gap give 5*41 + 4*6 = 229, and (320 - 229) / 2 = 45 on a 320 px screen.
		menuY = (canvasHeight - (menuItemImages[0].getHeight() * menuItemCount + menuItemGap
				* (menuItemCount - 1))) / 2;
		// Adding half an item height moves from the top of the block to the centre of the first
		// item, which matches the VCENTER anchor used in paint; in the example 45 becomes 65.
		menuY += menuItemImages[0].getHeight() / 2;
		menuCenterX = canvasWidth / 2;

		creditLines = unnamed.AppUtils.wrapText(GameInstructions.instructionText,
				font, canvasWidth - 20);
		creditsY = (canvasHeight - font.getHeight() * creditLines.length) / 4;
		creditLineGap = canvasHeight / 100;
	}

	protected void paint(Graphics paintGraphics) {

		System.out.println("value of screen" + screenState);
				
		// The ad manager is painted before and again after the screen content, so it ends up on
		// top. Only state 5 paints it full screen.
		adManager.setCanvas(this);
		if (screenState != 5) {
			adManager.setFullScreen(false);
			adManager.paint(paintGraphics, 0, 0);
		}
		
		paintGraphics.drawImage(menuBackground, canvasWidth / 2, canvasHeight
				/ 2, Graphics.HCENTER | Graphics.VCENTER);
		// Starts at the first item's centre and moves down by one item height plus the gap for
		// each item.
		int menuItemY = menuY;
		if (screenState == stateMenu) {
			paintGraphics.drawImage(menuBackground, canvasWidth / 2,
					canvasHeight / 2, Graphics.HCENTER
							| Graphics.VCENTER);
			// The button layout uses the same positions that pointerPressed tests, so moving a
			// button means changing both places.
			if (MenuCanvas.overlayVisible) {
				paintGraphics.drawImage(optionsButton, canvasWidth
						- canvasWidth / 4, canvasHeight / 4
						- optionsButton.getHeight() / 2, Graphics.TOP
						| Graphics.LEFT);
				paintGraphics.drawImage(playButton, (canvasWidth / 2)
						- (playButton.getWidth() / 2), (canvasHeight / 2)
						- (playButton.getHeight() / 2), Graphics.TOP
						| Graphics.LEFT);
				if (!Indianpiraguarace.isNokiaAsha501()) {
					paintGraphics.drawImage(closeButton, closeX, closeY,
							Graphics.TOP | Graphics.LEFT);
				}
			} else {
				for (int i = 0; i < menuItemCount; i++) {
					paintGraphics.setColor(255, 255, 255);
					paintGraphics.drawImage(menuItemImages[i], menuCenterX,
							menuItemY, Graphics.HCENTER
									| Graphics.VCENTER);
					// The selection marker is drawn on both sides of the item, 5 px clear of it;
					// indices -1, 5 and 6 match no item, so no marker is drawn for them.
					if (i == selectedIndex) {
						paintGraphics
								.drawImage(
										selectionImage,
										(menuCenterX
												- (menuItemImages[i].getWidth() / 2 + 5) - (selectionImage
												.getWidth() / 2)),
										menuItemY, Graphics.HCENTER
												| Graphics.VCENTER);

						paintGraphics
								.drawImage(
										selectionImage,
										(menuCenterX
												+ menuItemImages[i].getWidth()
												/ 2 + selectionImage.getWidth()
												/ 2 + 5), menuItemY,
										Graphics.HCENTER
												| Graphics.VCENTER);
					}
					menuItemY += (menuItemGap + menuItemImages[i].getHeight());
				}
			}
		}

		else if (screenState == stateSettings) {

			// The panel is centred and the close icon sits 20 px beyond its top-right corner. The
			// OK button at 57% x 45% of the canvas falls inside the area pointerPressed treats as
			// opening help.
			paintGraphics.drawImage(settingsBackground, canvasWidth / 2
					- settingsBackground.getWidth() / 2, canvasHeight / 2
					- settingsBackground.getHeight() / 2, Graphics.LEFT
					| Graphics.TOP);

			paintGraphics.drawImage(closeImage, (canvasWidth / 2)
					+ (settingsBackground.getWidth() / 2) - 20, (canvasHeight / 2)
					- (settingsBackground.getHeight() / 2) - 20, Graphics.LEFT
					| Graphics.TOP);
			if (soundOn == false) {

				paintGraphics.drawImage(soundOffImage, (canvasWidth / 2)
						- soundOnImage.getWidth(), (canvasHeight / 2)
						- soundOnImage.getHeight() / 2, Graphics.LEFT
						| Graphics.TOP);
			} else {
				paintGraphics.drawImage(soundOnImage, (canvasWidth / 2)
						- soundOnImage.getWidth(), (canvasHeight / 2)
						- soundOnImage.getHeight() / 2, Graphics.LEFT
						| Graphics.TOP);
			}
			paintGraphics.drawImage(okButton, canvasWidth * 57 / 100, canvasHeight * 45
					/ 100, Graphics.LEFT | Graphics.TOP);

		}

		else if (screenState == stateHelp) {
			paintGraphics.drawImage(helpImage, canvasWidth / 2, canvasHeight / 2,
					Graphics.HCENTER | Graphics.VCENTER);

		} else if (screenState == 2) {

		} else if (screenState == stateCredits) {
			paintGraphics.setColor(0x000000);
			// The title block starts 32 px below the middle minus one font height; its four lines
			// are spaced one font height plus 5 px apart.
			int titleY = canvasHeight / 2 - font.getHeight() + 32;
			paintGraphics.drawString(unnamed.AppUtils.titleText, canvasWidth / 2, titleY,
					Graphics.HCENTER | Graphics.TOP);
			paintGraphics.drawString(unnamed.AppUtils.subtitleText, canvasWidth / 2, titleY
					+ font.getHeight() + 5, Graphics.HCENTER | Graphics.TOP);
			paintGraphics.drawString("Developed By", canvasWidth / 2, titleY + 2
					* (font.getHeight() + 5),
					Graphics.HCENTER | Graphics.TOP);
			paintGraphics.drawString(unnamed.AppUtils.developerName, canvasWidth / 2, titleY + 3
					* (font.getHeight() + 5), Graphics.HCENTER | Graphics.TOP);

			// show instruction to user
			paintGraphics.setColor(0x000000);
			// Each line is drawn creditLineGap below its slot, and the slot advances by one font
			// height plus that gap.
			int instructionY = creditsY;
			for (int i = 0; i < creditLines.length; i++) {
				paintGraphics.drawString(creditLines[i], canvasWidth / 2, instructionY
						+ creditLineGap,
						Graphics.HCENTER | Graphics.TOP);
				instructionY += (font.getHeight() + creditLineGap);
			}
		} else if (screenState == stateSound) {

			int soundImgY = (canvasHeight / 2 - menuItemGap - soundOnImage.getHeight() / 2);
			if (soundOn) {
				paintGraphics.drawImage(soundOnImage, canvasWidth / 2, soundImgY,
						Graphics.HCENTER | Graphics.VCENTER);
			} else {
				paintGraphics.drawImage(soundOffImage, canvasWidth / 2, soundImgY,
						Graphics.HCENTER | Graphics.VCENTER);
			}
		}

		else if (screenState == 5) {
			adManager.setFullScreen(true);
			// When the ad manager has nothing to show, showPendingScreen opens the pending screen
			// at once.
			boolean adShown = adManager.paintFullScreen(paintGraphics);

			if (!adShown) {
				showPendingScreen(smapps.AdManager.state_blank);
			}

		}

		if (screenState != 5) {
			adManager.setFullScreen(false);
			adManager.paint(paintGraphics, 0, 0);
		}
		// The drawn back button appears on help, credits, sound and state 2, except when the BACK
		// command is in use.
		if (screenState != stateMenu
				&& screenState != 5
				&& !Indianpiraguarace.isNokiaAsha501()
				&& screenState != stateSettings) {
			paintGraphics
					.drawImage(backButton, getWidth(), getHeight(),
							Graphics.BOTTOM | Graphics.RIGHT);
		}

	}

	protected void pointerPressed(int x, int y) {
		// The play test checks the row first. A tap in the play row but outside its width does
		// nothing, and only taps in other rows reach the options column test.
		if (screenState == stateMenu && MenuCanvas.overlayVisible) {
			if ((y > ((canvasHeight / 2) - (playButton.getHeight() / 2)) && y < ((canvasHeight / 2) + (playButton
					.getHeight() / 2)))) {
				if ((x > ((canvasWidth / 2) - (playButton.getWidth() / 2)) && x < ((canvasWidth / 2) + (playButton
						.getWidth() / 2)))) {
					startGame();
					Indianpiraguarace.midlet.gameCanvas.controlSound(2);
				}

			} else if ((x > (canvasWidth - canvasWidth / 4) && x < (canvasWidth - canvasWidth / 4)
					+ optionsButton.getWidth())) {
				if ((y > (canvasHeight / 4 - optionsButton.getHeight() / 2) && y < (canvasHeight / 4)
						+ (optionsButton.getHeight() / 2))) {
					screenState = stateSettings;

				} else if ((y > (canvasHeight - canvasHeight / 4 - optionsButton
						.getHeight() / 2) && y < (canvasHeight - canvasHeight / 4)
						+ (optionsButton.getHeight() / 2))) {
				}
			}
		} else if (screenState == stateSettings) {
			// The close hit box runs from 20 px left of the panel's right edge to 40 px right of
			// it, and 20 px either side of the panel's top edge.
			if ((x > ((canvasWidth / 2) + (settingsBackground.getWidth() / 2)) - 20 && x < (canvasWidth / 2)
					+ (settingsBackground.getWidth() / 2) + 40)) {
				if ((y > ((canvasHeight / 2) - (settingsBackground.getHeight() / 2)) - 20 && y < (canvasHeight / 2)
						- (settingsBackground.getHeight() / 2) + 20)) {
					screenState = stateMenu;
				}
			} else if ((y > (canvasHeight * 45 / 100) && y < (canvasHeight * 55 / 100))) {
				System.out.println("pressssssssssssssss");
				if ((x > (canvasWidth * 57 / 100) && x < (canvasWidth * 72 / 100))) {
					screenState = stateHelp;

				} else if ((x > (canvasWidth * 33 / 100) && x < (canvasWidth * 50 / 100))) {

					soundToggleCount++;
					if (soundToggleCount == 1) {
						soundOn = true;
					} else if (soundToggleCount == 2) {
						soundOn = false;
						soundToggleCount = 0;
					}
				}
			}
		}

		// keyPressed(-7) first returns to the menu and passes -7 to the ad manager. The state is
		// then set to settings, so going back from help lands on settings.
		if (screenState == stateHelp && !Indianpiraguarace.isNokiaAsha501()) {
			if ((x > (canvasWidth - backButton.getWidth()) && x < canvasWidth
					+ backButton.getWidth())
					&& (y > (canvasHeight - backButton.getHeight()) &&
					y < (canvasHeight) + backButton.getHeight())) {
				System.out.println("----------------------------");
				keyPressed(-7);
				System.out.println("++++++++++++++++++");
				screenState = stateSettings;
				repaint();
			}
		}

		// The back button on the sound and credits screens returns to the menu, as -7 does.
		if ((screenState == stateSound || screenState == stateCredits)
				&& !Indianpiraguarace.isNokiaAsha501()
				&& x > canvasWidth - backButton.getWidth() && y > canvasHeight - backButton.getHeight()) {
			keyPressed(-7);
		}

		// On the button-style menu, the close button ends the app.
		if (screenState == stateMenu && MenuCanvas.overlayVisible && !Indianpiraguarace.isNokiaAsha501()) {

			if ((x > closeX && x < closeX + closeButton.getWidth())
					&& (y > closeY && y < closeY + closeButton.getHeight())) {
				midlet.midpStop();
			}
		}

		// Every tap goes to the ad manager, whatever the screen.
		adManager.pointerPressed(x, y);
		repaint();
	}

	/**
	 * -1 moves the selection up, -2 moves it down and -5 selects.
	 */
	protected void keyPressed(int keyCode) {
		if (screenState == stateMenu) {
			if (keyCode == -1) {
				// Up from -1 wraps to 5, so pressing up repeatedly from 0 gives -1, 5, 4, 3, 2, 1,
				// 0.
				if (selectedIndex <= -1) {
					selectedIndex = 5;
				} else {
					selectedIndex--;
				}

				// Index -1 and 6 set the ad manager's first focus flag; 5 sets the second. Items
				// 0–4 clear both.
				if (selectedIndex == -1) {
					adManager.setFocus(true, false);
				} else if (selectedIndex == 5) {
					adManager.setFocus(false, true);
				} else {
					adManager.setFocus(false, false);
				}
			} else if (keyCode == -2) {
				// Down from 6 wraps to 0, so pressing down repeatedly from 0 gives 1 through 6 and
				// then 0.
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

				// Items 2 and 3 do not open their screen directly; they go through the full-screen
				// ad state with nextState set.
				if (selectedIndex == 0) {
					System.out.println("1111111111111111111111111110000");
					startGame();
					Indianpiraguarace.midlet.gameCanvas.controlSound(2);
				} else if (selectedIndex == 1) {
					// Item 1 asks the MIDlet to open the more-apps page.
					Indianpiraguarace.midlet
							.iOpenUrl("http://moreapps.example/moreApp/smfa.html");
				} else if (selectedIndex == 2) {
					screenState = 5;
					nextState = stateSound;
				} else if (selectedIndex == 3) {
					screenState = 5;
					nextState = stateCredits;
				} else if (selectedIndex == 4) {
					// Item 4 calls controlSound(1) on the game canvas before ending the app.
					Indianpiraguarace.midlet.gameCanvas.controlSound(1);
					midlet.midpStop();
				}
			} else if (keyCode == KEY_POUND) {
				soundToggleCount++;
				if (soundToggleCount == 1) {
					soundOn = true;
				} else if (soundToggleCount == 2) {
					soundOn = false;
					soundToggleCount = 0;
				}
			}
		}

		// On credits, up and down only move focus to the ad manager.
		if (screenState == stateCredits) {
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
			} else if (keyCode == -5 && selectedIndex != 1) {
			}
		}

		if (screenState == stateSound) {
			System.out.println("value of sellindex:" + selectedIndex);
			// On the sound screen, the index cycles through 0–3. 0 and 3 give focus to the ad
			// manager.
			if (keyCode == -1) {
				if (selectedIndex <= 0) {
					selectedIndex = 3;
				} else {
					selectedIndex--;
				}
			} else if (keyCode == -2) {
				// Down from 3 wraps to 0, e.g. 2 → 3 → 0.
				if (selectedIndex > 2) {
					selectedIndex = 0;
				} else {
					selectedIndex++;
				}
			} else if (keyCode == -5) {

				// Select toggles sound whichever index has focus.
				soundToggleCount++;
				if (soundToggleCount == 1) {
					soundOn = true;
				} else if (soundToggleCount == 2) {
					soundOn = false;
					soundToggleCount = 0;
				}
			}
			if (selectedIndex == 0) {
				adManager.setFocus(true, false);
			} else if (selectedIndex == 3) {
				adManager.setFocus(false, true);
			} else {
				adManager.setFocus(false, false);
			}
		}

		// Back only leaves sound, credits and help; on the menu, on settings and in state 5 it
		// changes nothing here.
		if (keyCode == -7
				&& (screenState == stateSound || screenState == stateCredits || screenState == stateHelp)) {
			screenState = stateMenu;
		}
		// Every key reaches the ad manager after the screen has handled it, including the -7 sent
		// by pointerPressed and commandAction.
		adManager.keyPressed(keyCode);
		repaint();
	}

	@Override
	public void refresh() {
		repaint();
	}

	private void startGame() {
		midlet.gameCanvas.state = 3;
		Indianpiraguarace.midlet.callGameCanvas();
	}

	/**
	 * BACK acts like -7 and returns to the menu from any other screen; on the menu it exits.
	 */
	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			if (screenState != stateMenu) {
				keyPressed(-7);
				// This assignment also covers state 5 and settings, which keyPressed(-7) leaves as
				// they are.
				screenState = stateMenu;
			} else {
				midlet.midpStop();
			}

		}
	}

	public void showPendingScreen(int state) {
		// When the MIDlet's flag is 2, the pending state goes to the game canvas instead of this
		// menu.
		if (Indianpiraguarace.midlet.flag == 2) {
			Indianpiraguarace.midlet.gameCanvas.onEvent(state);
			return;
		} else {
			// Only sound and credits are handled; any other nextState leaves screenState
			// unchanged.
			if (nextState == stateSound) {
				screenState = stateSound;
			} else if (nextState == stateCredits) {
				screenState = stateCredits;
			}
			repaint();
		}

	}
}
