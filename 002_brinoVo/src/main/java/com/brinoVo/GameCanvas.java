/*
 * Runs a vertical river race on a full-screen canvas, plus the game-over, level-win and target
 * screens around it, all switched by screenState. A java.util.Timer task repaints every 50 ms
 * (every 100 ms on screens 220 px tall or less). paint both draws and advances the race: it
 * scrolls the background, moves the enemy row, tests edge collisions and checks the score against
 * the target. pointerPressed hit-tests taps and turns them into key codes, so all state changes
 * and steering live in keyPressed. resetGame and updateTarget restore positions and the level goal
 * between rounds.
 */
package com.brinoVo;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import unnamed.AppUtils;

/**
 * Ad callbacks arrive through onEvent, which does nothing here.
 */
public final class GameCanvas extends Canvas implements CommandListener,
		smapps.AdViewListener {

	/**
	 * Static, so the size is shared by every GameCanvas instance and is overwritten by each
	 * constructor after full-screen mode is set.
	 */
	private static int screenWidth;
	private static int screenHeight;
	private Image backgroundImage, menuImage, okImg, levelUpImg, nextImg,
			scoreImg, drawBgImg, targetBgImg, replayImg, treeImage, leftImage,
			rightImage, playerImage, startImage, leftImg;
	private Image rightImg;
	/**
	 * Current screen, matched against the state constants below; 0 is the race itself rather than
	 * a menu.
	 */
	int screenState = 0;
	private int stateMenu = 0;
	private int stateGameOver = 1;
	private int stateWin = 2;
	private int stateTarget = 3;

	/**
	 * Selects the full-screen ad branch of paint.
	 */
	private int stateOverlay = 6;
	/**
	 * backgroundY is the scroll offset of the tiled background; frameIndex is the animation frame,
	 * 0 to 8, shared by the player and both enemies.
	 */
	private int backgroundY, frameIndex;
	private Sprite playerSprite;
	private Sprite enemySprite;
	private Sprite treeSprite;
	private Sprite leftSprite;
	private Sprite rightSprite;

	/**
	 * Field initializers run before the constructor body, so these percentages use the canvas size
	 * from before setFullScreenMode(true); resetGame recomputes them at the full-screen size.
	 */
	private int playerX = ((getWidth() * 35) / 100);
	private int playerY = ((getHeight() * 65) / 100);

	private int enemyX = ((getWidth() * 15) / 100);
	/**
	 * Only copied from enemyY_right and printed; paint draws both enemies at bottomY.
	 */
	private int enemyY;
	private int enemyX_right = ((getWidth() * 55) / 100);
	private int enemyY_right = ((getHeight() * 65) / 100);

	private int treeX = ((getWidth() * 24) / 100);
	private int treeY = ((getHeight() * 40) / 100);
	private int baseTarget;
	private int level = 1;
	private long score = 0;
	private Font font;
	private static boolean gameStarted = false;
	private final smapps.AdView adView;
	private int leftButtonX;
	private int leftButtonY;
	private int rightButtonX;
	private int rightButtonY;
	private SoundPlayer sound;
	private Command backCommand;

	/**
	 * Selects which ad mode setEnabled receives after an up or down key.
	 */
	private int pendingAction = 0;
	/**
	 * Counts steering presses since the last step-up; at 5 the player climbs and the count returns
	 * to 0.
	 */
	private int hitCount = 0;
	/**
	 * True from a steering key until any key or pointer release; while it is true, paint stops the
	 * enemy row from rising.
	 */
	private boolean pressed = false;
	private int target;
	/**
	 * Counts race frames up to 3; resetGame zeroes it.
	 */
	private int popupTimer = 0;
	/**
	 * Score shown on the win and game-over screens, because a win zeroes score before the win
	 * screen is painted.
	 */
	private long lastScore;

	// --------CONSTRUCTOR----------------

	public GameCanvas(Indianpiraguarace canvasMIDlet) {
		// Full-screen mode comes first so that getWidth and getHeight below return the whole
		// display. Both buttons sit at 81% of the height; e.g. on 240x320 the left button is at
		// (31, 259) and the right one at (160, 259).
		setFullScreenMode(true);
		screenWidth = getWidth();
		screenHeight = getHeight();
		baseTarget = 500;
		leftButtonX = ((screenWidth * 13) / 100);
		leftButtonY = ((screenHeight * 81) / 100);
		rightButtonX = ((screenWidth * 67) / 100);
		rightButtonY = ((screenHeight * 81) / 100);
		// At level 1 this gives a target of 500.
		updateTarget();
		this.adView = smapps.AdView.create(canvasMIDlet, screenWidth,
				screenHeight, this, this, Indianpiraguarace.isRFWP);

		// When the MIDlet's device check is true, a BACK command is added and commandAction maps
		// it to the right soft key; otherwise the menu image drawn in the corner plays that role.
		if (Indianpiraguarace.isNokiaAsha501()) {
			backCommand = new Command("BACK", Command.BACK, 1);
			addCommand(backCommand);
			setCommandListener(this);
		}

		// A failing image load is caught below, so every image after the one that failed stays
		// null.
		try {
			backgroundImage = Image.createImage("/res/background/back.jpg");
			backgroundImage = AppUtils.scaleImage(backgroundImage, screenWidth,
					screenHeight);

			leftImage = Image.createImage("/res/background/left.png");
			// The edge strips are 10% of the width and the full height; the race ends when the
			// player sprite touches either one.
			leftImage = AppUtils.scaleImage(leftImage, (screenWidth*10)/100, screenHeight);
			leftSprite = new Sprite(leftImage);
				
			rightImage = Image.createImage("/res/background/right.png");
			rightImage = AppUtils.scaleImage(rightImage,(screenWidth*10)/100, screenHeight);
			rightSprite = new Sprite(rightImage);
				
			treeImage = Image.createImage("/res/tree.png");
			
			treeSprite = new Sprite(treeImage,treeImage.getWidth(),treeImage.getHeight());

			startImage = Image.createImage("/res/b_start.png");
			startImage = AppUtils.scaleImage(startImage, AppUtils.percentOf(getWidth(), 22),
					AppUtils.percentOf(getHeight(), 13));

			leftImg = Image.createImage("/res/b_left.png");
			leftImg = AppUtils.scaleImage(leftImg, AppUtils.percentOf(getWidth(), 20),
					AppUtils.percentOf(getHeight(), 10));

			rightImg = Image.createImage("/res/b_right.png");
			rightImg = AppUtils.scaleImage(rightImg, AppUtils.percentOf(getWidth(), 20),
					AppUtils.percentOf(getHeight(), 10));

			playerImage = Image.createImage("/res/player.png");
			// player.png is a 3x3 grid of frames, so the sprite has 9 frames, indices 0 to 8; the
			// enemy sprite uses the same image.
			playerSprite = new Sprite(playerImage, playerImage.getWidth() / 3,
					playerImage.getHeight() / 3);

			enemySprite = new Sprite(playerImage, playerImage.getWidth() / 3,
					playerImage.getHeight() / 3);

			menuImage = Image.createImage("/res/b_menu.png");

			Image.createImage("/res/gameOver.png");
			replayImg = Image.createImage("/res/b_replay.png");

			targetBgImg = Image.createImage("/res/targetBg.png");
			okImg = Image.createImage("/res/b_ok.png");

			drawBgImg = Image.createImage("/res/drawBg.png");

			drawBgImg = AppUtils.scaleImage(drawBgImg, (screenWidth * 80) / 100,
					(screenHeight * 66) / 100);

			Image.createImage("/res/life.png");

			nextImg = Image.createImage("/res/b_next.png");

			levelUpImg = Image.createImage("/res/levelUp.png");

			scoreImg = Image.createImage("/res/scoreBox.png");

			// Screens at least 320 px wide get a 42%-wide level-up banner; narrower ones get 60%.
			if (screenWidth >= 320) {
				levelUpImg = AppUtils.scaleImage(levelUpImg,
						(screenWidth * 42) / 100, (screenHeight * 8) / 100);
			} else {
				levelUpImg = AppUtils.scaleImage(levelUpImg,
						(screenWidth * 60) / 100, (screenHeight * 8) / 100);
			}
		} catch (Exception e) {
			System.out.println("exception");
		}

		// The large bold font is used only at widths of exactly 240, 320 or 400.
		if (screenWidth == 320 || screenWidth == 400 || screenWidth == 240) {
			font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
		} else {
			font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
		}

		sound = new SoundPlayer(canvasMIDlet);
		sound.load("/res/water-flowing3.wav", 1);

		Timer timer = new Timer();

		CanvasRepaintTask repaintTask = new CanvasRepaintTask(this);

		if (getHeight() > 220) {

			timer.schedule(repaintTask, 0, 50);

		} else {
			timer.schedule(repaintTask, 0, 100);

		}

		// Places the right strip flush with the right edge; e.g. at 240 px wide the strip is 24
		// px, so x is 216.
		rightSpriteX =  screenWidth - rightImage.getWidth();
		rightSpriteY = 0;
		
		scrollX = 0;
		
		scrollY = 0;
		layoutBottom();
	}
	private int scrollX,scrollY,rightSpriteX,rightSpriteY;
	
	private void layoutBottom() {
		// Vertical position of the enemy row, reset to 65% of the height. paint takes 1 px off it
		// each frame, which moves the row up, and advanceTrack adds 5 px for each steering press.
		bottomY = ((getHeight()*65)/100);
	}
	private int bottomY;
	// --------PAINT METHOD-------------
	protected final void paint(Graphics g) {

		System.out.println("value of screen:" + screenState);
		System.out.println("code in gamecanvas:");
		// The ad view is rebound and its overlay hidden on every paint, before the current screen
		// is drawn.
		adView.setCanvas(this);
		adView.setOverlayVisible(false);

		if (screenState == stateMenu) {
			
			// The background is drawn a second time, one image height above the first, so the
			// vertical scroll never shows a gap.
			g.drawImage(backgroundImage, 0, backgroundY, 0);
			g.drawImage(backgroundImage, 0, backgroundY - backgroundImage.getHeight(), 0);

			playerSprite.setFrame(frameIndex);
			playerSprite.setRefPixelPosition(playerX, playerY);
			playerSprite.paint(g);
		
			enemySprite.setFrame(frameIndex);
			// One enemySprite is moved and painted twice to draw both enemies at bottomY.
			enemySprite.setRefPixelPosition(enemyX, bottomY);
			enemySprite.paint(g);

			enemySprite.setFrame(frameIndex);
			enemySprite.setRefPixelPosition(enemyX_right, bottomY);
			enemySprite.paint(g);


			leftSprite.setFrame(0);
			leftSprite.setRefPixelPosition(0, 0);
			leftSprite.paint(g);
			rightSprite.setFrame(0);
			rightSprite.setRefPixelPosition(rightSpriteX, 0);
			rightSprite.paint(g);
			
			// A pixel-level collision with either edge strip ends the round and stops the sound.
			// The rest of this frame still draws, and the game-over screen appears on the next
			// paint.
			if (playerSprite.collidesWith(rightSprite, true)) {
				System.out.println("##################");
				screenState = stateGameOver;
				setSoundState(1);
				
			}
			else if (playerSprite.collidesWith(leftSprite, true)) {
				System.out.println("##################");
				screenState = stateGameOver;
				setSoundState(1);
				
			}
			
			// The start button is centred 70 px below the middle of the screen; pointerPressed
			// tests the same rectangle.
			if (!gameStarted) {
				g.drawImage(startImage,
						(screenWidth / 2) - (startImage.getWidth() / 2),
						(screenHeight / 2) - (startImage.getHeight() / 2) + 70,
						0);
			}

			// Called before the gameStarted check, so the background also scrolls on the start
			// screen.
			scrollBackground();
			if (gameStarted) {
				// Cycles 0 to 8, then back to 0, matching the 9 sprite frames.
				frameIndex = frameIndex < 8 ? ++frameIndex : 0;
				
				// With no key held, the row rises 1 px per frame until it sits one frame height
				// above the top of the screen.
				if (!pressed && bottomY > -playerImage.getHeight()/3) {
					
					bottomY--;

					
				}
				
				// While enemyY_right is at least a quarter of the screen height above the top, it
				// grows by 1 each frame; it is only copied into enemyY and not drawn.
				if (enemyY_right >= -screenHeight / 4) {
					enemyY_right++;
					enemyY = enemyY_right;

				} else if (enemyY_right < screenHeight + screenHeight / 4) {
					System.out.println("ENEmyyyyy    " + enemyY_right);
					enemyY_right--;
					enemyY = enemyY_right;

				}

				 g.drawImage(leftImg, leftButtonX, leftButtonY, 0);
				 g.drawImage(rightImg, rightButtonX, rightButtonY, 0);
				
					
			}

			adView.setFullScreen(false);

			adView.draw(g, 0, 0);

			if (!Indianpiraguarace.isNokiaAsha501()) {
				// Anchored to the bottom-right corner; pointerPressed treats a tap there as the
				// right soft key.
				g.drawImage(menuImage, getWidth(), getHeight(),
						Graphics.RIGHT | Graphics.BOTTOM);
			}

			if (popupTimer < 3) {
				popupTimer++;
			}
			// Reaching the target switches to the win screen, raises the level and the target, and
			// saves the score before zeroing it. For example, at level 1 the 500th steering press
			// gives 500 >= 500, so level becomes 2 and target becomes 1000.
			if (score >= target) {

				if (score > ((target) - 20)) {
					// The tree is drawn only in the frame in which the target is reached.
					treeSprite.setRefPixelPosition( treeX ,treeY);
					treeSprite.paint(g);
				}
				
				
				screenState = stateWin;
				level++;
				updateTarget();
				lastScore = score;
				score = 0;
			}

			g.setColor(0);
			// The score box is centred and shifted 15 px right; the score text uses the same
			// offset.
			g.drawImage(scoreImg, ((screenWidth / 2) - (scoreImg.getWidth() / 2))
					+ 15, 0, 0);

			g.setFont(font);

			g.drawString("Score:" + score, ((screenWidth / 2)) + 15, 30,
					Graphics.HCENTER | Graphics.BASELINE);

		} else if (screenState == stateGameOver) {
			screenState = stateGameOver;
			// Copied on every game-over paint. Steering scores only in the race, so it keeps the
			// score at the moment of game over.
			lastScore = score;
			// The game-over and win screens share one layout: a panel centred on screen with text
			// lines at fixed percentages of the height.
			g.drawImage(backgroundImage, 0, 0, 0);
			g.drawImage(drawBgImg, (((screenWidth) / 2)), (((screenHeight) / 2)),
					Graphics.HCENTER | Graphics.VCENTER);

			g.setColor(0);
			g.setFont(font);

			g.drawString("Game Over!", ((screenWidth * 50) / 100),
					((screenHeight * 27) / 100), Graphics.HCENTER
							| Graphics.BASELINE);

			g.drawString("Score!", ((screenWidth * 50) / 100),
					((screenHeight * 43) / 100), Graphics.HCENTER
							| Graphics.BASELINE);

			g.drawString("" + lastScore, ((screenWidth * 50) / 100),
					((screenHeight * 57) / 100), Graphics.HCENTER
							| Graphics.BASELINE);

			adView.setFullScreen(false);

			adView.draw(g, 0, 0);

			// The replay button sits bottom-left; pointerPressed tests this area.
			g.drawImage(replayImg, 0, screenHeight - replayImg.getHeight(),
					0);

		} else if (screenState == stateTarget) {

			g.drawImage(backgroundImage, 0, 0, 0);

			g.setColor(255, 255, 255);
			g.setFont(font);
			g.drawImage(targetBgImg,
					(screenWidth / 2) - (targetBgImg.getWidth() / 2),
					(screenHeight / 2) - (targetBgImg.getHeight() / 2),
					0);
			// The OK button's top edge is at the vertical middle, just below the two text lines.
			g.drawString("YOUR TARGET IS :", screenWidth / 2,
					(screenHeight / 2) - 30,
					Graphics.HCENTER | Graphics.BASELINE);
			g.drawString("" + target, screenWidth / 2,
					(screenHeight / 2) - 10,
					Graphics.HCENTER | Graphics.BASELINE);

			g.drawImage(okImg,(screenWidth / 2) - (okImg.getWidth() / 2),(screenHeight/2), 0);

			adView.setFullScreen(false);

			adView.draw(g, 0, 0);

		} else if (screenState == stateWin) {
			g.drawImage(backgroundImage, 0, 0, 0);

			g.drawImage(drawBgImg, (((screenWidth) / 2)), (((screenHeight) / 2)),
					Graphics.HCENTER | Graphics.VCENTER);

			g.setColor(0);
			g.setFont(font);
			g.drawImage(levelUpImg, (((screenWidth * 50) / 100)),
					(((screenHeight * 27) / 100)), Graphics.HCENTER
							| Graphics.VCENTER);
			g.drawString("You Win! ", ((screenWidth * 50) / 100),
					((screenHeight * 43) / 100), Graphics.HCENTER
							| Graphics.BASELINE);

			g.drawString("Score! ", ((screenWidth * 50) / 100),
					((screenHeight * 57) / 100), Graphics.HCENTER
							| Graphics.BASELINE);

			g.drawString("" + lastScore, ((screenWidth * 50) / 100),
					((screenHeight * 72) / 100), Graphics.HCENTER
							| Graphics.BASELINE);

			// Positioned using the replay image's height, so both end screens put their button in
			// the same bottom-left spot.
			g.drawImage(nextImg, 0, screenHeight - replayImg.getHeight(),
					0);
			// The sound is stopped on every paint of the win screen.
			setSoundState(1);

			adView.setFullScreen(false);
			adView.draw(g, 0, 0);

		} else if (screenState == stateOverlay) {
			adView.setBackgroundColor(0xFF009DF4);
			// The full-screen ad replaces the whole canvas on a blue background.
			adView.setFullScreen(true);

			if (!adView.drawFullScreen(g)) {
				int status = smapps.AdView.status;
			}

		}
	}

	// --------POINTER PRESSED METHOD-------------
	protected final void pointerPressed(int x, int y) {
		// Taps are turned into key codes so that keyPressed holds every state change; a tap on the
		// start button sends select (-5).
		if (screenState == stateMenu) {
			if ((y > (screenHeight / 2) - (startImage.getHeight() / 2) + 70)
					&& y < ((screenHeight / 2) + (startImage.getHeight() / 2) + 70)
					&& x > ((screenWidth / 2) - (startImage.getWidth() / 2))
					&& x < ((screenWidth / 2) + (startImage.getWidth() / 2))) {
				keyPressed(-5);
			}

			// Bounds are strict, so a tap on a button's exact edge pixel misses.
			if (x > leftButtonX
					&& x < (leftButtonX + leftImg.getWidth())
					&& y > leftButtonY
					&& y < (leftButtonY + leftImg.getHeight())) {

				keyPressed(-3);

			}

			if (x > rightButtonX
					&& x < (rightButtonX + rightImg.getWidth())
					&& y > rightButtonY
					&& y < (rightButtonY + rightImg.getHeight())) {

				keyPressed(-4);
			}
		} else if (screenState == stateTarget) {
			// Uses the same rectangle that paint draws the OK button in.
			if (x > (screenWidth / 2) - (okImg.getWidth() / 2)
					&& x <(screenWidth / 2) + (okImg.getWidth()/2)
					&& y >(screenHeight/2)
					&& y < (screenHeight/2)+(okImg.getHeight())) {
				keyPressed(-5);
			}
		} else if (screenState == stateGameOver || screenState == stateWin) {
			// On both end screens, a tap in the bottom-left replay area sends the left soft key
			// and then resetGame; on the win screen, keyPressed(-6) has already switched to the
			// target screen. The next branch is reached only by taps outside the replay width but
			// inside the next width.
			if (y > (screenHeight - replayImg.getHeight())
					&& y < screenHeight) {
				if (x > 0 && x < replayImg.getWidth()) {
					keyPressed(-6);
					resetGame();
				} else if (y > (screenHeight - nextImg.getHeight())
						&& y < screenHeight && x > 0
						&& x < nextImg.getWidth()) {
					keyPressed(-6);
				}
			}
		}
		// Only on the play and game-over screens, and never on Asha 501, where the menu image is
		// not drawn. A tap in the bottom-right corner acts as the right soft key. Any other tap
		// repaints and is passed on to the ad view.
		if (((screenState == stateMenu || screenState == stateGameOver) && !Indianpiraguarace.isNokiaAsha501())
				&& (y > screenHeight - menuImage.getHeight() && y < screenHeight
						+ menuImage.getHeight())
				&& (x > screenWidth - menuImage.getWidth() && x < screenWidth
						+ menuImage.getWidth())) {
			keyPressed(-7);
			adView.setEnabled(false, false);
		} else {

			repaint();
			adView.pointerPressed(x, y);

		}
	}

	// --------POINTER RELEASED METHOD-------------
	protected final void pointerReleased(int x, int y) {
		pressed = false;
	}

	// --------KEY PRESSED METHOD-------------
	// Key codes: -1 up, -2 down, -3 left, -4 right, -5 select,
	// -6 left soft key, -7 right soft key
	protected final void keyPressed(int keyCode) {
		if (screenState == stateMenu) {
			// gameStarted is static and is set only here, so the start button shows only before
			// the first start.
			if (keyCode == -5) {
				gameStarted = true;

			} else if (keyCode == -1) {
				pendingAction = 2;

				if (pendingAction == 2) {
					adView.setEnabled(true, false);
				} else
					adView.setEnabled(false, false);
			}
		} else if (screenState == stateTarget) {
			// Confirming the target resets positions and returns to the race; score was already
			// zeroed when the level was won.
			if (keyCode == -5) {
				resetGame();
				screenState = stateMenu;
			}
			
			else if (keyCode == -1) {
				pendingAction = 2;

				if (pendingAction == 2) {
					adView.setEnabled(true, false);
				} else
					adView.setEnabled(false, false);
			} else if (keyCode == -2) {
				pendingAction = 3;
				if (pendingAction == 3) {

					adView.setEnabled(false, true);
				} else
					adView.setEnabled(false, false);
			}
		} else if (screenState == stateGameOver) {
			// The left soft key on game over restarts the sound, resets the round and returns to
			// the race.
			if (keyCode == -6) {
				setSoundState(2);
				resetGame();
				screenState = stateMenu;

			} else if (keyCode == -7) {
				setSoundState(1);
				Indianpiraguarace.midlet.callMainCanvas();
			}
		}
		// These checks come after the chain, so they see the state as the chain left it; a left
		// soft key on the win screen goes to the target screen.
		if (screenState == stateWin && keyCode == -6) {
			setSoundState(2);
			System.out.println("ffffffffffffffff");
			screenState = stateTarget;
		}
		if (screenState == stateMenu && keyCode == -7) {
			setSoundState(1);
			Indianpiraguarace.midlet.callMainCanvas();
		}
		// Steering is checked outside the screenState branches, for the race only. Each press moves
		// the player 4 px and adds 1 to score.
		if (screenState == stateMenu && keyCode == -3) {
			
			// Each left or right press moves the player 4 px, pauses the row's rise through
			// pressed, and pushes the row down through advanceTrack.
			playerX -= 4;
			
			hitCount++;
			score+=1;
			
			pressed = true;
			advanceTrack();
			if (enemyY_right < (screenHeight + screenHeight / 8)) {
				enemyY_right += 5;
				enemyY = enemyY_right;
			}

			System.out.println("en111111111   :  " + enemyY);

		} else if (screenState == stateMenu && keyCode == -4) {
			playerX += 4;
			hitCount++;
			score+=1;

			pressed = true;
			advanceTrack();
			if (enemyY_right > -screenHeight / 8) {
				enemyY_right += 5;
				enemyY = enemyY_right;
			}
			System.out.println("en2222222   :  " + enemyY);
		}

		
		// Every fifth steering press lifts the player 5 px while it is below a quarter of the
		// height. For example, at 320 px high playerY starts at 208 and steps 203, ..., 83, 78,
		// where it stays.
		if (hitCount == 5) {
			hitCount = 0;
			
			
			playerY = playerY > screenHeight/4 ? playerY-5 : playerY;  
			enemyY_right = enemyY_right < screenHeight - screenHeight/4 && enemyY_right > screenHeight/4 ? enemyY_right+10 : enemyY_right;
			enemyY = enemyY_right;
		}

		// Every key repaints and is passed on to the ad view, whatever the screen.
		repaint();
		adView.keyPressed(keyCode);
	}

	private void advanceTrack() {
		// Pushes the row down 5 px per press, up to one frame height below the bottom of the
		// screen.
		if (bottomY < screenHeight + playerImage.getHeight()/3) {
			bottomY +=5;
		}
	}

	// --------KEY RELEASED METHOD-------------
	protected final void keyReleased(int keyCode) {
		pressed = false;
	}

	public final void onEvent(int keyCode) {
	}

	// --------GAMECANVAS REQUEST REPAINT METHOD-------------
	public final void repaintScreen() {
		repaint();
	}

	// --------SCROLLING BACKGROUND-------------
	
	private int cloudOffset;
	
	public final void scrollBackground() {
		
		
		// The image is scaled to the screen height, so the wrap returns close to 0; e.g. at 320 px
		// high the offset goes 318, 324, then 4.
		if (backgroundY >= getHeight())
			backgroundY = backgroundY - backgroundImage.getHeight();
		else
			backgroundY += 6;

		
		// Cycles from 0 to screenHeight in steps of 5.
		cloudOffset = cloudOffset < screenHeight ? cloudOffset+5 : 0 ;

		
				
	}

	// --------UPDATE TARGET FROM METHOD-------------
	private void updateTarget() {
		target = baseTarget * level;
	}

	// --------RESET GAME METHOD-------------
	private void resetGame() {
		// Restores score and positions but keeps level and gameStarted, so the next round uses the
		// current target.
		popupTimer = 0;
		score = 0;
		
		layoutBottom();
		
		playerX = ((getWidth() * 35) / 100);
		playerY = ((getHeight() * 65) / 100);

		enemyX = ((getWidth() * 15) / 100);
		enemyY = ((getHeight() * 65) / 100);
		enemyX_right = ((getWidth() * 55) / 100);
		enemyY_right = ((getHeight() * 65) / 100);
	
	}

	// --------SOUND METHOD-------------
	public final void setSoundState(int state) {
		// Does nothing while the main canvas has sound off. State 1 stops the player and prints
		// any exception; state 2 calls playSound(1000).
		if (Indianpiraguarace.midlet.maincanvas.soundOn) {
			if (state == 1) {

				try {
					sound.player.stop();
					System.out.println("stop sound: ");

				} catch (Exception e) {
					System.out.println("stop ex==> " + e);
				}
			} else if (state == 2) {
				System.out.println("sound is play");
				sound.playSound(1000);
			}
		}
	}

	// --------COMMANDACTION METHOD-------------
	public final void commandAction(Command c, Displayable d) {

		// The BACK command acts as the right soft key.
		if (c == backCommand) {
			keyPressed(-7);
		}
	}
}
