/*
 * Draws a game's menu screens on a full-screen MIDP canvas and turns touches and key presses into
 * moves between them, with screenState picking both what paint draws and how each input handler
 * reacts. The ad manager is painted on every screen except the overlay state 5 and receives every
 * key and touch after this canvas has handled it. Picking settings or credits from the main list
 * goes through state 5 with pendingScreen set. When the overlay finishes, showPendingScreen maps
 * pendingScreen 1 to state 4 and 2 to state 3. Sound on or off is kept in soundOn, flipped through
 * the shared tapCount counter.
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
 * Main menu canvas with several screens picked by screenState: 0 main list, 1 settings, 3 credits,
 * 4 sound options, 5 full-screen overlay from the ad manager, 6 help.
 */
public final class MenuCanvas extends Canvas implements CommandListener, AdListener
{
	/**
	 * closeX and closeY are the top-left corner of the close button in the button layout, kept as
	 * fields so paint and the touch hit test use the same spot.
	 */
	private int screenWidth, screenHeight, closeX, closeY;
	private Image playImage, optionsImage, menuBackgroundImage,helpImage, soundOnImage,
			soundOffImage, settingsBackgroundImage, closeIcon, selectionImage, closeButtonImage;
	/**
	 * On the main list selectedIndex runs from -1 to menuItemCount+1. Only 0 to menuItemCount-1
	 * are drawn as highlighted items; the other values put focus on an ad slot.
	 */
	private int screenState = 0, menuItemCount, menuStartY, menuSpacing, selectedIndex = 0, textSpacing, textStartY,
			menuCenterX;
	public boolean soundOn = false;
	private Command backCommand;
	private Image[] menuImages;
	private String[] lines;
	private Font font;
	private Indianpiraguarace midlet;
	private AdManager adManager;
	private Image menuButtonImage;
	private Image okButtonImage;

	/**
	 * Sizes, images, sound and text layout are all fixed here once from the full-screen size, so
	 * nothing is recomputed if the canvas changes size later.
	 */
	public MenuCanvas(Indianpiraguarace midlet)
	{
		this.midlet = midlet;
		// Full-screen mode is set before getWidth and getHeight are read, so the stored sizes
		// cover the whole display.
		setFullScreenMode(true);
		screenWidth = getWidth();
		screenHeight = getHeight();

		// On a 240x320 screen this gives closeX = 184 and closeY = 131, because the integer
		// division drops the fractions.
		closeX = screenWidth*77/100;
		closeY = screenHeight*41/100;
		menuItemCount = 5;
		menuImages = new Image[menuItemCount];
		// This canvas is passed both as the canvas and as the AdListener, so the ad manager
		// reports back through showPendingScreen.
		adManager = AdManager.getInstance(midlet, screenWidth, screenHeight, this,this,Indianpiraguarace.isRFWP);
		adManager.setColor(255);

		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
		// On this device a BACK command takes the place of the drawn menu and close buttons, which
		// paint and pointerPressed skip there.
		if(Indianpiraguarace.isNokiaAsha501())
		{
			backCommand = new Command("BACK", Command.BACK, 1);
			addCommand(backCommand);
			setCommandListener(this);
		}
		// A failed load is only printed and construction goes on, so images loaded before the
		// failure stay set and the rest stay null.
		try
		{
			playImage = Image.createImage("/res/play.png");
			optionsImage = Image.createImage("/res/options.png");

			menuBackgroundImage = Image.createImage("/res/menu.jpg");
			menuBackgroundImage = AppUtils.scaleImage(menuBackgroundImage,screenWidth,screenHeight);

			closeIcon = Image.createImage("/res/close.png");
			settingsBackgroundImage = Image.createImage("/res/settings_bg.png");
			soundOnImage = Image.createImage("/res/sound.png");
			soundOffImage = Image.createImage("/res/sound_off.png");
			selectionImage = Image.createImage("/res/menu/selection.png");
			menuButtonImage = Image.createImage("/res/b_menu.png");
			helpImage=Image.createImage("/res/help.jpg");
			helpImage = AppUtils.scaleImage(helpImage,screenWidth,screenHeight);
			okButtonImage = Image.createImage("/res/b_ok.png");
			closeButtonImage = Image.createImage("/res/b_close.png");

			for (int i = 0; i < menuItemCount; i++)
			{

				menuImages[i] = Image.createImage("/res/menu/" + (i + 1) + ".png");
				// Each menu item is stretched to 65% of the width and 13% of the height, for
				// example 156x41 on a 240x320 screen.
				menuImages[i] = AppUtils.scaleImage(menuImages[i],(screenWidth*65/100), (screenHeight*13/100));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		audio=new SoundPlayer(midlet);
		audio.load("/res/water-flowing3.wav", 1);
		// The gap is 2% of the height, for example (320 << 1) / 100 = 6.
		menuSpacing = (screenHeight << 1) / 100;
		// This centres the whole stack vertically: 5 items of height 41 plus 4 gaps of 6 make 229,
		// and (320 - 229) / 2 = 45.
		menuStartY = (screenHeight - ((menuImages[0].getHeight() * menuItemCount) + (menuSpacing * (menuItemCount - 1))))
				/ 2;
		// Half an item's height is added because the items are drawn with VCENTER, so menuStartY
		// is the centre of the first item (45 + 20 = 65).
		menuStartY = menuStartY + (menuImages[0].getHeight() / 2);
		menuCenterX = screenWidth / 2;
		int maxWidth = screenWidth - 20;

		// Wrapping to 20 px less than the width leaves a 10 px margin on each side of the centred
		// lines.
		lines = AppUtils.wrapText(GameInstructions.instructionText, font, maxWidth);

		// The text starts a quarter of the spare height down, for example (320 - 10 * 15) / 4 = 42
		// for ten lines of a 15 px font.
		textStartY = (screenHeight - (font.getHeight() * lines.length)) / 4;
		textSpacing = screenHeight / 100;
	}

	/**
	 * When true, the main screen shows the touch layout of play, options and close images instead
	 * of the key-driven item list.
	 */
	public static boolean showButtons = false;

	protected void paint(Graphics g) 
	{

		System.out.println("value of screen"+screenState);
		System.out.println("code in manincanvas:");
		// The ad manager is pointed at this canvas on every paint before it draws.
		adManager.setCanvas(this);
		if(screenState!=5)
		{
			adManager.setFullScreen(false);
			adManager.paint(g, 0, 0);
		}

		// The menu background is drawn under every state, the overlay included.
		g.drawImage(menuBackgroundImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);

		int startY = menuStartY;
		if (screenState == screenMain)
		{
			g.drawImage(menuBackgroundImage,screenWidth/2,screenHeight/2,Graphics.HCENTER | Graphics.VCENTER);

			if (showButtons)
			{
				// The options image sits at three quarters of the width, centred on a quarter of
				// the height; pointerPressed tests the same box.
				g.drawImage(optionsImage, (screenWidth-(screenWidth/4)), ((screenHeight/4) - optionsImage.getHeight() / 2)
						, Graphics.TOP | Graphics.LEFT);
				g.drawImage(playImage, ((screenWidth/2) - playImage.getWidth() / 2), ((screenHeight/2) - playImage.getHeight() / 2)
						, Graphics.TOP | Graphics.LEFT);
				if(!Indianpiraguarace.isNokiaAsha501())
					g.drawImage(closeButtonImage, closeX,closeY, Graphics.TOP | Graphics.LEFT);
			}
			else
			{
				for (int i = 0; i < menuItemCount; i++)
				{
					g.setColor(255, 255, 255);
					g.drawImage(menuImages[i], menuCenterX, startY, Graphics.HCENTER | Graphics.VCENTER);
					if (i == selectedIndex)
					{
						// The selection markers sit on both sides of the highlighted item with a 5
						// px gap, for example at x = 120 - 83 - 10 = 27 and x = 120 + 78 + 10 + 5
						// = 213 for a 156 px item and a 20 px marker.
						g.drawImage(selectionImage, menuCenterX - (menuImages[i].getWidth() / 2 + 5)
								- selectionImage.getWidth() / 2, startY, Graphics.HCENTER | Graphics.VCENTER);
						g.drawImage(selectionImage, menuCenterX + (menuImages[i].getWidth() / 2) + selectionImage.getWidth() / 2
								+ 5, startY, Graphics.HCENTER | Graphics.VCENTER);
					}
					startY = startY + menuSpacing + menuImages[i].getHeight();
				}
			}
		}
		else if (screenState == screenSettings)
		{
			// The settings panel is centred, and the close icon overlaps its top-right corner by
			// 20 px, the same box the touch handler checks.
			g.drawImage(settingsBackgroundImage, screenWidth/2- settingsBackgroundImage.getWidth()/2,
					screenHeight/2- settingsBackgroundImage.getHeight()/2,  Graphics.TOP | Graphics.LEFT);
			g.drawImage(closeIcon, (screenWidth/2)+settingsBackgroundImage.getWidth()/2-20, 
					screenHeight/2-settingsBackgroundImage.getHeight()/2-20, Graphics.TOP | Graphics.LEFT);
			if (!soundOn)
			{
				// Both sound icons are placed using soundOnImage's size, so they share one spot.
				g.drawImage(soundOffImage, (screenWidth/2)-soundOnImage.getWidth(), (screenHeight/2-soundOnImage.getHeight()/2), Graphics.TOP | Graphics.LEFT);
			}
			else
			{
				g.drawImage(soundOnImage, (screenWidth/2)-soundOnImage.getWidth(), (screenHeight/2-soundOnImage.getHeight()/2), Graphics.TOP | Graphics.LEFT);
			}

			// The OK button's corner is at 57% and 45%; a touch between 57% and 72% wide and 45%
			// and 55% high opens help.
			g.drawImage(okButtonImage, (screenWidth*57/100), (screenHeight*45/100), Graphics.TOP | Graphics.LEFT);

		}
		else if(screenState == screenHelp)
		{
			g.drawImage(helpImage, screenWidth/2, screenHeight/2, Graphics.HCENTER | Graphics.VCENTER);
		}
		else if (screenState == 2)
		{
			// nothing extra is drawn on this screen
		}
		else if (screenState == screenCredits)
		{
			g.setColor(0);

			// The title is placed relative to the middle; with a 15 px font on a 320 px screen,
			// titleY = 160 - (15 - 32) = 177. Each later line moves down by the font height plus
			// 5.
			int titleY = (screenHeight / 2-(font.getHeight()-32));
			g.drawString(AppUtils.titleText, (screenWidth / 2), titleY,  Graphics.HCENTER | Graphics.TOP);

			g.drawString(AppUtils.subtitleText, (screenWidth / 2), titleY + font.getHeight() + 5,  Graphics.HCENTER | Graphics.TOP);
			g.drawString("Developed By", (screenWidth / 2), titleY + (font.getHeight() + 5) * 2,  Graphics.HCENTER | Graphics.TOP);
			g.drawString(AppUtils.developerName, (screenWidth / 2), titleY + (font.getHeight() + 5) * 3,  Graphics.HCENTER | Graphics.TOP);

			g.setColor(0);
			int y = textStartY;
			// The wrapped lines start one textSpacing below textStartY and move by the font height
			// plus textSpacing.
			for (int i = 0; i < lines.length; i++)
			{

				g.drawString(lines[i], (screenWidth / 2), y + textSpacing, Graphics.HCENTER | Graphics.TOP);
				y += font.getHeight() + textSpacing;

			}
		}
		else if (screenState == screenOptions)
		{
			// The icon is drawn with VCENTER, so its centre sits menuSpacing plus half its height
			// above the middle, for example 160 - 6 - 20 = 134.
			int soundImageY = (screenHeight / 2 - menuSpacing - soundOnImage.getHeight() / 2);
			if (soundOn)
			{

				g.drawImage(soundOnImage, (screenWidth / 2), soundImageY, Graphics.HCENTER | Graphics.VCENTER);
			}
			else
			{
				g.drawImage(soundOffImage, (screenWidth / 2), soundImageY, Graphics.HCENTER | Graphics.VCENTER);
			}

		}
		else if (screenState == 5)
		{
			// Full-screen overlay; once it is done, continue to the pending screen
			adManager.setFullScreen(true);
			// paintFullScreen reports whether it still drew the overlay, and false ends state 5.
			boolean adShown=adManager.paintFullScreen(g);

			if(!adShown)
			{
				// When the overlay finishes, showPendingScreen moves to the screen stored in
				// pendingScreen.
				showPendingScreen(AdManager.state_blank);
			}

		}

		// Painting the ad again after the screen content keeps it on top of what this state drew.
		if(screenState!=5)
		{
			adManager.setFullScreen(false);
			adManager.paint(g, 0, 0);
		}
		// The menu button in the bottom-right corner is shown on help, credits, options and state
		// 2, the screens that have no close control of their own.
		if(screenState != screenMain && screenState != 5 && !Indianpiraguarace.isNokiaAsha501() && screenState != screenSettings)
		{
			g.drawImage(menuButtonImage, getWidth(), getHeight(), Graphics.RIGHT | Graphics.BOTTOM);
		}

	}
	private SoundPlayer audio;

	protected void pointerPressed(int x, int y)
	{

		   // The play box is centred. A touch inside it starts the game and then sets the game
		   // canvas sound state.
		   if (screenState == screenMain && showButtons)
			{
				// Play button hit test
					if (y > (screenHeight / 2 - playImage.getHeight() / 2)
							&& y < (screenHeight / 2 + playImage.getHeight() / 2))
					{
						if (x > (screenWidth / 2 - playImage.getWidth() / 2)
								&& x < (screenWidth / 2 + playImage.getWidth() / 2))
						{
							startGame();
							Indianpiraguarace.midlet.gameCanvas.setSoundState(2);
						}
					}
					else if (x > (screenWidth - (screenWidth/4)) && x < (screenWidth - (screenWidth/4) + optionsImage.getWidth()))
					{

						// The options column is only checked when the touch is outside the play
						// button's row, and its upper band opens settings.
						if (y > ((screenHeight/4) - optionsImage.getHeight() / 2)
								&& y < ((screenHeight/4) + optionsImage.getHeight() / 2))
						{
							screenState = screenSettings;
						}
						else if (y > ((screenHeight) - (screenHeight/4) - optionsImage.getHeight() / 2)
								&& y < ((screenHeight) - (screenHeight/4) + optionsImage.getHeight() / 2))
						{
						}

				}

         }

			else if (screenState == screenSettings)
			{
				// Close button hit test
				if (x > (screenWidth/2 + settingsBackgroundImage.getWidth()/2) - 20
						&& x < (screenWidth/2 + settingsBackgroundImage.getWidth()/2) + 40)
				{
					if (y > (screenHeight/2 - settingsBackgroundImage.getHeight()/2 - 20)
							&& y < (screenHeight/2 - settingsBackgroundImage.getHeight()/2 + 20))
					{
						// Touching the close icon's box returns to the main screen.
						screenState = screenMain;
					}
				}
				else if (y > (screenHeight*45/100)
						&& y < (screenHeight*55/100))
				{
					System.out.println("pressssssssssssssss");
					// This box matches where the OK button is drawn and leads to the help screen.
					if (x > (screenWidth*57/100) &&x < (screenWidth*72/100))
					{
						screenState=screenHelp;

					}
					else if (x > (screenWidth*33/100) &&x < (screenWidth*50/100))
					{
						// Odd taps turn sound on, and the second tap turns it off and resets
						// tapCount to 0.
						tapCount++;
						if (tapCount == 1)
						{
							soundOn = true;
						}
						else if (tapCount == 2)
						{
							soundOn = false;
							tapCount = 0;
						}
					}

				}

			}

		// The box's right and bottom limits lie past the screen edge, so any touch in the button's
		// corner area counts.
		if (screenState == screenHelp && !(Indianpiraguarace.isNokiaAsha501()) )
		{

			if (x > screenWidth - menuButtonImage.getWidth() && x < screenWidth + menuButtonImage.getWidth())
			{
				if (y > screenHeight - menuButtonImage.getHeight()&& y < screenHeight + menuButtonImage.getHeight())
				{
					System.out.println("----------------------------");
					// keyPressed(-7) sends this screen back to 0 and passes the key to the
					// ad manager. The assignment after it then sets the settings screen.
					keyPressed(-7);
					System.out.println("++++++++++++++++++");
					screenState =screenSettings;
					repaint();
				}

			}
		}

		// The menu button on the options and credits screens returns to the main menu, as -7 does.
		if ((screenState == screenOptions || screenState == screenCredits) && !(Indianpiraguarace.isNokiaAsha501())
				&& x > screenWidth - menuButtonImage.getWidth() && y > screenHeight - menuButtonImage.getHeight())
		{
			keyPressed(-7);
		}

		// This is checked after the branches above, so a tap that has just switched to settings is
		// not also tested against the close button.
		if (screenState == screenMain && showButtons)
		{
			if(!Indianpiraguarace.isNokiaAsha501())
			{
				if (x > closeX && x < closeX+closeButtonImage.getWidth()
						&& y > closeY && y < closeY+closeButtonImage.getHeight())
				{
					midlet.midpStop();

				}

			}

		} 

		// Every touch is also passed to the ad manager, whatever screen is showing.
		adManager.pointerPressed(x, y);
			// Repaint here so screen changes made by the touch are drawn.
			repaint();
	}

	/**
	 * A single counter serves the settings touch, the options fire key and '#' on the main list,
	 * so a toggle on one screen carries over to the others.
	 */
	private int tapCount;

	/**
	 * Screen ids are plain fields, while states 2 and 5 are written as literal numbers wherever
	 * they are used.
	 */
	private int screenMain = 0;
	private int screenSettings = 1;
	private int screenOptions = 4;
	private int screenCredits = 3;

	private int screenHelp = 6;

	protected void keyPressed(int keyCode)
	{
		if (screenState == screenMain)
		{
			// Moving up from 0 goes to -1, which focuses the top ad; from -1 it wraps to 5
			// (menuItemCount), which focuses the bottom ad, then 4 and so on.
			if (keyCode == -1)
			{

					 if (selectedIndex <= -1)
					{
						selectedIndex = 5;
					}
					else
					{
						selectedIndex--;
					}
					 if (selectedIndex==-1)
						{
							adManager.setFocus(true,false);
						}
					 else if(selectedIndex==menuItemCount)
					 {
						 adManager.setFocus(false,true);
					 }
					 else
					 {
						 adManager.setFocus(false,false);
					 }

			}
			else if (keyCode == -2)
			{
				// Moving down goes 4, 5 (bottom ad), 6 (top ad), then wraps back to 0.
				if (selectedIndex >= menuItemCount+1)
				{
					selectedIndex = 0;
				}
				else
				{
					selectedIndex++;
				}
				if (selectedIndex == menuItemCount)
				{
					adManager.setFocus(false,true);
				}

				else if (selectedIndex == menuItemCount+1)
				{
					adManager.setFocus(true,false);
				}
				else
				{
					 adManager.setFocus(false,false);
				}
			}
			else if (keyCode == -5)
			{

				// Fire only acts on the item indices 0 to 4; on an ad index nothing happens here
				// and the key still reaches the ad manager.
				if (selectedIndex == 0) //Play
				{
					 System.out.println("1111111111111111111111111110000");
					startGame();
					Indianpiraguarace.midlet.gameCanvas.setSoundState(2);
				}
				else if (selectedIndex == 1) // More Game
				{
					Indianpiraguarace.midlet.iOpenUrl("http://apps.example/moreApp/index.html");

				}
				else if (selectedIndex == 2) //Settings
				{
					// Settings and credits both go through the overlay first. pendingScreen later
					// decides the state, and 1 leads to the sound options state, not to settings.
					screenState =  5;
					pendingScreen=1;
				}
				else if (selectedIndex == 3)//Credits
				{

					screenState =  5;
					pendingScreen=2;

				}
				else if (selectedIndex == 4)
				{
					// The game canvas sound state is set before the midlet stops.
					Indianpiraguarace.midlet.gameCanvas.setSoundState(1);
					midlet.midpStop();// Exit
				}
			}
			if (keyCode == '#')
			{
				tapCount++;
				if (tapCount == 1)
				{
					soundOn = true;
				}
				if (tapCount == 2)
				{
					soundOn = false;
					tapCount = 0;
				}
			}

		}
		// These checks are separate ifs, so each one sees any screenState change made above in the
		// same call. selectedIndex is shared with the main list, so the 1 or 2 stored here is
		// still set when the list is shown again.
		if (screenState == screenCredits)
		{
			if (keyCode == -1)
			{

				selectedIndex = 1;

				if (selectedIndex == 1)
				{
					adManager.setFocus(true,false);
				}
				else
				{
					 adManager.setFocus(false,false);
				}

			}
			else if (keyCode == -2)
			{
				selectedIndex = 2;
				if (selectedIndex == 2)
				{
					adManager.setFocus(false,true);
				}
				else
				{
					 adManager.setFocus(false,false);
				}

			}

		}

		if (screenState == screenOptions)
		{
			System.out.println("value of sellindex:"+selectedIndex);
			if (keyCode == -1)
			{

				// On options selectedIndex cycles 0 to 3: up from 0 wraps to 3 and down from 3
				// wraps to 0. 0 focuses the top ad, 3 the bottom ad, and 1 and 2 clear the focus.
				if (selectedIndex <= 0)
				{
					selectedIndex = 3;
				}
				else
				{
					selectedIndex--;
				}
			}
			else if (keyCode == -2)
			{
				if (selectedIndex > 2)
				{
					selectedIndex = 0;
				}
				else
				{
					selectedIndex++;
				}
			}

			else if (keyCode == -5)
			{
				{
					// Fire toggles sound whatever item is selected.
					tapCount++;
					if (tapCount == 1)
					{
						soundOn = true;
					}
					if (tapCount == 2)
					{
						soundOn = false;
						tapCount = 0;
					}
				}
			}
			if (selectedIndex == 0)
			{
				adManager.setFocus(true,false);
			}
			else if (selectedIndex == 3)
			{
				adManager.setFocus(false,true);
			}
			 else
			{
				  adManager.setFocus(false,false);
			}

		}

		if (keyCode == -7)
		{

			// Settings and state 5 are not reset by this key. Settings is left through its close
			// icon or the help path.
			if (screenState == screenOptions || screenState == screenCredits||screenState==screenHelp)
			{
				screenState = screenMain;
			}
		}

		// The ad manager receives every key after this canvas has handled it.
		adManager.keyPressed(keyCode);

		repaint();
	}

	public void refresh()
	{
		// This lets outside code ask for a repaint.
		repaint();
	}
	/**
	 * Must be set before screenState becomes 5, because showPendingScreen reads it when the
	 * overlay ends.
	 */
	private int pendingScreen;

	private void startGame()
	{
		// The game canvas state is set before the display switches to it.
		midlet.gameCanvas.screenState = 3;
		Indianpiraguarace.midlet.callGameCanvas();
	}

	public void commandAction(Command c, Displayable d)
	{
		if(c == backCommand)
		{
			// keyPressed(-7) alone does not leave settings or state 5, so the explicit assignment
			// makes BACK return to the main list from every other screen. On the main list BACK
			// stops the midlet.
			if(screenState != screenMain)
			{
				keyPressed(-7);
				screenState = screenMain;
				return;
			}
			midlet.midpStop();
		}
	}

	/**
	 * When the midlet's flag is 2 the result goes to the game canvas and this canvas keeps its
	 * state. Otherwise pendingScreen 1 gives the options state and 2 gives credits, and any other
	 * value leaves screenState unchanged.
	 */
	@Override
	public void showPendingScreen(int resultCode)
	{
	if (Indianpiraguarace.midlet.flag == 2)
		{
			Indianpiraguarace.midlet.gameCanvas.onEvent(resultCode);
			return;
		}
		else
		{
			{
				if(pendingScreen == 1)
				{
					screenState =screenOptions;
				}
				else if(pendingScreen == 2)
				{
					screenState = screenCredits;

				}
			}
		}
		repaint();

	}
}
