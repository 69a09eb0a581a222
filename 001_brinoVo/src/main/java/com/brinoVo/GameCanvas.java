/*
 * Runs a vertically scrolling paddle race on a full-screen MIDP canvas, as a state machine on the
 * int field state: start (the race itself), game over, win, target and loading. The constructor
 * loads and scales images, prepares ads and sound, and schedules a CanvasRepaintTask built with
 * this canvas every 50 or 100 ms. paint both draws the current state and advances the race
 * (background scroll, animation frame, obstacle drift, wall collisions and the target check), so
 * game speed follows the repaint rate. pointerPressed turns taps into key codes (-3 left, -4
 * right, -5 ok/start, -6 replay/next, -7 menu) and passes them to keyPressed, which moves the
 * player, counts score and switches states.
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

import smapps.AdView;
import smapps.AdViewListener;
import unnamed.AppUtils;

/**
 * Draws itself, takes keys and taps directly, handles the optional BACK command, and serves as the
 * ad view's canvas and listener.
 */
public final class GameCanvas extends Canvas implements CommandListener, AdViewListener {
	// our images
	private static int screenWidth, screenHeight;
	private Image backgroundImage, menuButtonImage, okButtonImage,
			levelUpImage, nextButtonImage, scoreBoxImage, drawBgImage,
			targetBgImage, replayButtonImage, treeImage, leftWallImage,
			rightWallImage, playerImage, startButtonImage, leftButtonImage,
			rightButtonImage;

	/**
	 * Compared against the state fields below; state 0 (start) covers both the waiting screen and
	 * the running race.
	 */
	int state = 0;// start state
	private int stateStart = 0, stateGameOver = 1, stateWin = 2,stateTarget = 3,
	stateLoading = 6;
	/**
	 * scrollY is the top of the lower background copy; frameIndex cycles 0..8 over the nine frames
	 * of the 3x3 player sheet.
	 */
	private int scrollY,frameIndex;
	
	private Sprite playerSprite, obstacleSprite,treeSprite, leftWallSprite, rightWallSprite;
	
	/**
	 * Field initializers run before the constructor body calls setFullScreenMode, so they use the
	 * canvas size at that moment; resetGame recomputes the same percentages later.
	 */
	private int playerX =  getWidth() * 35/100, playerY =  getHeight() * 65/100;
	//player 1
	private int leftObstacleX = getWidth() * 15/100, enemyRenderY;
	//player 2
	 private int rightObstacleX = getWidth() * 55/100, enemyY = getHeight() * 65/100;
	
	//road
	private int roadY;
	
	//tree
	private int treeX = getWidth() * 24 / 100, treeY = getHeight() * 40 / 100;
	
	private int startX, startY;
	private int rightWallX, leftWallX;
	/**
	 * The target is baseTarget times level, so level 1 needs 500 points and level 2 needs 1000.
	 */
	private int baseTarget,level = 1;
	private long score = 0;
	private Font scoreFont;
	/**
	 * Only keyCode -5 in the start state sets this, and nothing in this class clears it, so after
	 * the first start the start button is no longer drawn.
	 */
	private static boolean gameStarted;
	private final AdView adView;
	// button x,y
	private int leftButtonX, leftButtonY, rightButtonX, rightButtonY;
	private SoundPlayer soundPlayer;
	private Command backCommand;
	/**
	 * Counts left/right presses; every fifth press resets it and moves the player up (see
	 * keyPressed).
	 */
	private int hitCount = 0;
	/**
	 * True from a left/right press until the next key or pointer release; while it is false, paint
	 * lets roadY drift up by 1 px per frame.
	 */
	private boolean  keyHeld;
	//cloud
	private int  cloudOffset;
	private int targetScore;
	private int waitFrames = 0;

	 
	/**
	 * Keeps the score for the win and game-over screens, because a win sets score back to 0.
	 */
	private long finalScore;
	
	// constructor
	public GameCanvas(Indianpiraguarace midlet) {
		
		// Switched to full screen before the size is read, so the layout below uses the whole
		// display.
		setFullScreenMode(true);
		GameCanvas.screenWidth = getWidth();
		GameCanvas.screenHeight = getHeight();
		
		
		// Must be set before updateTarget runs; otherwise the level 1 target would be 0.
		baseTarget = 500;
		
		// Buttons are placed by percentage; on a 240x320 screen the left button sits at (31, 259)
		// and the right one at (160, 259).
		leftButtonX = screenWidth * 13 / 100;
		leftButtonY = screenHeight * 81 / 100;
		rightButtonX = screenWidth * 67 / 100;
		rightButtonY = screenHeight * 81 / 100;
		updateTarget();
	
		// ads
		adView = AdView.create(midlet, screenWidth, screenHeight, this,this, Indianpiraguarace.isRFWP);	
		
		// check for device asha 501
		if (Indianpiraguarace.isNokiaAsha501()) {
			// Only on devices that pass isNokiaAsha501 is a BACK command added; commandAction maps
			// it to -7, and the drawn menu button is skipped on those devices.
			this.backCommand = new Command("BACK", Command.BACK, 1);
			addCommand(this.backCommand);
			setCommandListener(this);
		}
		
		// Any failing resource load ends the whole block, so the images after it stay null and
		// only a message is printed.
		try {
			// add images
			this.backgroundImage = Image.createImage("/res/background/back.jpg");
			this.backgroundImage = AppUtils.scaleImage(backgroundImage,screenWidth,screenHeight);
		
			//left scroll
			leftWallImage = Image.createImage("/res/background/left.png");
			// Both walls are scaled to 10% of the width and the full height; on a 240-wide screen
			// each is a 24 px strip.
			leftWallImage = AppUtils.scaleImage(leftWallImage,screenWidth* 10/100,screenHeight);
			leftWallSprite = new Sprite(leftWallImage);
			
			//right scroll
			rightWallImage = Image.createImage("/res/background/right.png");
			rightWallImage = AppUtils.scaleImage(rightWallImage,screenWidth* 10/100,screenHeight);
			rightWallSprite = new Sprite(rightWallImage);
			
			//tree
			treeImage =  Image.createImage("/res/tree.png");
			treeSprite = new Sprite(treeImage,treeImage.getWidth(),treeImage.getHeight());
			
			//start button
			startButtonImage = Image.createImage("/res/b_start.png");
			startButtonImage = AppUtils.scaleImage(startButtonImage,
					AppUtils.percentOf(getWidth(), 22), AppUtils.percentOf(getHeight(), 13));
			
			leftButtonImage = Image.createImage("/res/b_left.png");
			leftButtonImage = AppUtils.scaleImage(leftButtonImage,
					AppUtils.percentOf(getWidth(), 20), AppUtils.percentOf(getHeight(), 10));
			
			rightButtonImage = Image.createImage("/res/b_right.png");
			rightButtonImage = AppUtils.scaleImage(rightButtonImage,
					AppUtils.percentOf(getWidth(), 20), AppUtils.percentOf(getHeight(), 10));
			
			playerImage = Image.createImage("/res/player.png");
			 
			// The player sheet is split into a 3x3 grid of frames; the obstacle sprite shares the
			// same image and frames.
			playerSprite = new Sprite(playerImage,playerImage.getWidth()/3,playerImage.getHeight()/3);
			obstacleSprite = new Sprite(playerImage,playerImage.getWidth()/3,playerImage.getHeight()/3);
			menuButtonImage = Image.createImage("/res/b_menu.png");
			
			Image.createImage("/res/gameOver.png");
			 
			replayButtonImage = Image.createImage("/res/b_replay.png");
			 
			targetBgImage = Image.createImage("/res/targetBg.png");
			okButtonImage = Image.createImage("/res/b_ok.png");
			
			drawBgImage = Image.createImage("/res/drawBg.png");
			drawBgImage = AppUtils.scaleImage(drawBgImage,screenWidth * 80/100, screenHeight * 66/100);
			Image.createImage("/res/life.png");
			nextButtonImage = Image.createImage("/res/b_next.png");
			
			levelUpImage = Image.createImage("/res/levelUp.png");
			scoreBoxImage = Image.createImage("/res/scoreBox.png");
			
			// Screens at least 320 px wide get a 42%-wide level-up banner, narrower ones a
			// 60%-wide banner.
			if(screenWidth >= 320){
			levelUpImage = AppUtils.scaleImage(levelUpImage,42 * screenWidth/100, 8 * screenHeight/100);
			}else
			levelUpImage = AppUtils.scaleImage(levelUpImage,60 * screenWidth/100, 8 * screenHeight/100);
			
		} catch (Exception e) {
			System.out.println("exception");
		}

		
		
		// The large font is used only for these exact widths; every other width gets the small
		// font.
		if(screenWidth  == 320 || screenWidth  == 400 || screenWidth  == 240)
		{
			scoreFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
		}else
		{
			scoreFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
		}
		
		// prepare and load the ads
		adView.prepare();
		adView.load();
		
		soundPlayer = new SoundPlayer(midlet);
		soundPlayer.load("/res/water-flowing3.wav", 1);
	
		Timer timer = new Timer();
		CanvasRepaintTask repaintTask = new CanvasRepaintTask(this);
		// paint advances the game once per call, so the slower 100 ms period on screens 220 px
		// tall or less halves the motion per second: the 6 px scroll step gives 120 px/s at 50 ms
		// but 60 px/s at 100 ms.
		if (getHeight() > 220) {
			timer.schedule(repaintTask, 0, 50);
		} else {
			timer.schedule(repaintTask, 0, 100);
		}
		
		// Places the right wall flush with the right edge, e.g. 240 - 24 = 216.
		this.rightWallX = screenWidth - this.rightWallImage.getWidth();
		this.leftWallX = 0;
		
		startX = 0;
		startY = 0;
		
		// The obstacle row starts at 65% of the height, the same row as the player.
		resetRoad();
	}

	/***********************************************************************************************
	 * ************************************ 2.paint method********************
	 * ****************************************
	 ***********************************************************************************************/
	protected final void paint(Graphics g) {

		// update ads
		adView.setCanvas(this);
		// Every state starts with the ad overlay hidden; each branch then draws the ad itself.
		adView.setOverlayVisible(false);

		/*******************************************************************************************
		 * *********************************** 2.1------> Start state
		 ******************************************************************************************/
		if (this.state == stateStart) {
			// loop background 
			
			g.drawImage(backgroundImage, 0, this.scrollY, 0);
			// Two copies are stacked, one at scrollY and one just above it, so the screen stays
			// covered while scrollY grows and wraps in scrollBackground.
			g.drawImage(backgroundImage, 0, this.scrollY - this.backgroundImage.getHeight(), 0);

			//player
			playerSprite.setFrame(frameIndex);
			// With the default reference pixel at (0,0), these positions are the sprite's top-left
			// corner.
			playerSprite.setRefPixelPosition(playerX, playerY);
			playerSprite.paint(g);
			
			// One sprite is painted twice per frame, at two x positions on the same roadY row; the
			// obstacles are not tested for collisions.
			obstacleSprite.setFrame(frameIndex);
			obstacleSprite.setRefPixelPosition(leftObstacleX, roadY);
			obstacleSprite.paint(g);
			
			obstacleSprite.setFrame(frameIndex);
			obstacleSprite.setRefPixelPosition(rightObstacleX, roadY);
			obstacleSprite.paint(g);
			
			//left scroll
			leftWallSprite.setFrame(0);
			leftWallSprite.setRefPixelPosition(leftWallX, 0);
			leftWallSprite.paint(g);
			
			//right scroll
			rightWallSprite.setFrame(0);
			rightWallSprite.setRefPixelPosition(rightWallX, 0);
			rightWallSprite.paint(g);
			
			
			//player collision with scroll
			if(playerSprite.collidesWith(this.rightWallSprite, true)){
				System.out.println("##################");
				this.state = this.stateGameOver;
				controlSound(1);
			}else if(playerSprite.collidesWith(this.leftWallSprite, true)){
				System.out.println("##################");
				this.state = this.stateGameOver;
				controlSound(1);
			}
			
			if(!gameStarted){
			// The start button is centred and shifted 70 px down; pointerPressed tests the same
			// rectangle.
			g.drawImage(startButtonImage,screenWidth/2 - startButtonImage.getWidth()/2, screenHeight/2 - startButtonImage.getHeight()/2 + 70, 0);
			}
			
			//scroll background
			this.scrollBackground();
			//game start
			if(gameStarted){
			//player
				if (frameIndex < 8) {
					frameIndex++;
				} else {
					frameIndex = 0;
				}
			
				//road
				if(!this.keyHeld){
					// Idle drift stops one frame height above the top; moveRoad pushes the row
					// back down by 5 px per press.
					if(roadY > -playerImage.getHeight()/3){
					roadY--;
					}
				}
				//enemy
				if(enemyY >= -screenHeight/4){
					this.enemyRenderY = ++enemyY;
				}else if(enemyY < screenHeight + screenHeight/4){
					System.out.println("ENEmyyyyy    "+enemyY);
					this.enemyRenderY = --enemyY;
				}
			
				
				g.drawImage(leftButtonImage, leftButtonX, leftButtonY, 0);
				g.drawImage(rightButtonImage, rightButtonX, rightButtonY, 0);
			}
			//--------->>Call of ads code
			adView.setFullScreen(false);
			adView.draw(g, 0, 0);
			if (!Indianpiraguarace.isNokiaAsha501() ){
			 g.drawImage(menuButtonImage, screenWidth, screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
			}
		
			if(waitFrames < 3){
				waitFrames++;
			}
			
			//check for target
			if(score >= this.targetScore){
				if(score > targetScore - 20){
					treeSprite.setRefPixelPosition(treeX, treeY);
					treeSprite.paint(g);
				}

			state = stateWin;
			level++;
			updateTarget();
			finalScore = score;
			score = 0;
			}

			g.setColor(255, 255, 255);
			// The score box is offset 15 px right of centre, and the text is centred on the same
			// point with its baseline at y 30.
			g.drawImage(scoreBoxImage, screenWidth/2 - scoreBoxImage.getWidth()/2 + 15, 0, 0);
			g.setFont(scoreFont);
			g.drawString("Score:"+score, screenWidth/2 +15, 30,
					Graphics.BASELINE | Graphics.HCENTER);
			
		}
			
			/*******************************************************************************************
			 * *********************************** 2.2------> game over state
			 ***************************************************************************************/
			else if (this.state == this.stateGameOver) {
			// finalScore is refreshed every frame. Left and right score only in the race, so it
			// shows the score at the moment of game over.
			state = stateGameOver;
			finalScore = score;
			
			// backgroundImage
			g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
			// The panel is centred with VCENTER|HCENTER anchors, so its scaled size (80% by 66%)
			// sets its margins.
			g.drawImage(drawBgImage,screenWidth/2,screenHeight/2,Graphics.VCENTER|Graphics.HCENTER);
			
				g.setColor(0xFFFFFF);
				g.setFont(scoreFont);
				g.drawString("Game Over!", screenWidth * 50 / 100, screenHeight * 27 / 100,
						Graphics.BASELINE | Graphics.HCENTER);

				g.drawString("Score!", screenWidth * 50 / 100, screenHeight * 43 / 100,
						Graphics.BASELINE | Graphics.HCENTER);
				
				g.drawString(finalScore+"", screenWidth * 50 / 100, screenHeight * 57 / 100,
						Graphics.BASELINE | Graphics.HCENTER);

		
			// -----------------call of ads code ------------>
			adView.setFullScreen(false);
			adView.draw(g, 0, 0);
			// replayButtonImage
			g.drawImage(replayButtonImage, 0, screenHeight
					- replayButtonImage.getHeight(), 0);

		}
		else if (this.state == this.stateTarget) {
			// background image
			
			g.drawImage(backgroundImage, 0, 0, Graphics.TOP| Graphics.LEFT);
			
			//target
			g.setColor(255,255,255);
			g.setFont(scoreFont);
			// The OK button's top edge is the screen centre, matching the hit test in
			// pointerPressed.
			g.drawImage(targetBgImage, screenWidth/2 - targetBgImage.getWidth()/2, screenHeight / 2 - targetBgImage.getHeight()/2, 0);
			g.drawString("YOUR TARGET IS :", screenWidth/2, screenHeight / 2 - 30,
					Graphics.BASELINE | Graphics.HCENTER);
			
			
			g.drawString(targetScore +"", screenWidth/2, screenHeight / 2 - 10,
					Graphics.BASELINE | Graphics.HCENTER);
			
			g.drawImage(okButtonImage, screenWidth/2 - okButtonImage.getWidth()/2, screenHeight / 2 , 0);
			// -----------------call of ads code ------------>
				adView.setFullScreen(false);
				adView.draw(g, 0, 0);
		}
		else if (this.state == this.stateWin) {
			// backgroundImage
			g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
			
			g.drawImage(drawBgImage,screenWidth/2,screenHeight/2,Graphics.VCENTER|Graphics.HCENTER);
			
			g.setColor(0xFFFFFF);
			g.setFont(scoreFont);
			g.drawImage(levelUpImage,screenWidth * 50 / 100,screenHeight * 27 / 100, Graphics.VCENTER | Graphics.HCENTER);
			
			g.drawString("You Win! ", screenWidth * 50 / 100, screenHeight * 43 / 100,
					Graphics.BASELINE | Graphics.HCENTER);
			
			g.drawString("Score! ", screenWidth * 50 / 100, screenHeight * 57 / 100,
					Graphics.BASELINE | Graphics.HCENTER);
			g.drawString(finalScore+"", screenWidth * 50 / 100, screenHeight * 72 / 100,
					Graphics.BASELINE | Graphics.HCENTER);
			
			// nextButtonImage
			g.drawImage(nextButtonImage, 0, screenHeight
					- replayButtonImage.getHeight(), 0);
			
			// Runs on every frame while the win screen is shown, so the sound is stopped again and
			// again.
			controlSound(1);
			
			// -----------------call of ads code ------------>
					adView.setFullScreen(false);
					adView.draw(g, 0, 0);	

		} else if (this.state == this.stateLoading) {
			// The loading state draws only a full-screen ad on this colour, with no game graphics.
			adView.setBackgroundColor(0xFF009DF4);
			adView.setFullScreen(true);
			boolean adAvailable = adView.drawFullScreen(g);
			if (!adAvailable) {
				int adStatus = AdView.status;
			}
		}
	}

	/*******************************************************************************************
	 * ******************************* 3.pointer pressed and released method*********************
	 ******************************************************************************************/
	protected final void pointerPressed(int x, int y) {
	if(state == stateStart){
		// Strict inequalities, so taps on the exact edges of the start button are ignored.
		if(y > screenHeight/2 - startButtonImage.getHeight()/2 + 70 && y < screenHeight/2  + startButtonImage.getHeight()/2  + 70
		&& x > screenWidth/2 - startButtonImage.getWidth()/2  && x < screenWidth/2 + startButtonImage.getWidth()/2){
			keyPressed(-5);
		}
		// Arrow taps become the same key codes as hardware keys (-3 left, -4 right), so one path
		// handles both.
		if (x > leftButtonX && x < leftButtonX + leftButtonImage.getWidth()
				&& y > leftButtonY && y < leftButtonY + leftButtonImage.getHeight()) {
			keyPressed(-3);
		}
		
		if (x > rightButtonX && x < rightButtonX + rightButtonImage.getWidth() &&
				y > rightButtonY && y < rightButtonY + rightButtonImage.getHeight()) {
			keyPressed(-4);
		}	
	}else if(state == this.stateTarget){
		if (x > screenWidth/2 - okButtonImage.getWidth()/2
				&& x < screenWidth/2 + okButtonImage.getWidth()/2 &&
				y > screenHeight/2 && y < screenHeight/2 + okButtonImage.getHeight()) {
			keyPressed(-5);
		}
	}else if(state == stateGameOver || state == stateWin){
		// In win and game-over, a tap in the bottom-left rectangle sends -6 and then resets
		// positions and score; in the win state -6 leads to the target screen.
		if (y > screenHeight - replayButtonImage.getHeight()
				&& y < screenHeight) {
			if (x > 0 && x < replayButtonImage.getWidth()) {
				keyPressed(-6);
				resetGame();
			}else if (y > screenHeight - nextButtonImage.getHeight()
				&& y < screenHeight) {
			if (x > 0 && x < nextButtonImage.getWidth()) {
				keyPressed(-6);
			}
		}
	  }
	}
	// For exit...
	if ((state == stateStart || state == stateGameOver) && !Indianpiraguarace.isNokiaAsha501()) {
		// The lower and right bounds reach past the screen edge, so any tap in the bottom-right
		// corner area the size of the menu image counts.
		if((y > screenHeight - menuButtonImage.getHeight())
				&& (y < screenHeight + menuButtonImage.getHeight()) && (x > screenWidth - menuButtonImage.getWidth())
				&& (x < screenWidth + menuButtonImage.getWidth())) {
			// Leaving for the menu disables the ads and returns early, so no repaint is made and
			// the tap is not passed to the ad view.
			keyPressed(-7);
			adView.setEnabled(false, false);
			return;
		}
	}
	// Every other tap repaints and is also passed to the ad view.
	repaint();
	adView.pointerPressed(x, y);
	}

	protected final void pointerReleased(int x, int y) {
		keyHeld = false;
	}
	
	/**
	 * The later if blocks read state again after the first chain may have changed it. Game over
	 * with -6 falls through into start, where only -7, -3 and -4 act, and win with -6 moves to
	 * target, which none of the later blocks handle, so neither key is acted on twice.
	 */
	protected final void keyPressed(int keyCode) {
		if (state == stateStart) {
			if (keyCode == -5) {
				gameStarted = true;
			}
		} else if (state == this.stateTarget) {
			if (keyCode == -5) {
				resetGame();
				state = stateStart;
			}

		} else if (state == this.stateGameOver) {
			if (keyCode == -6) {
				controlSound(2);
				resetGame();
				state = stateStart;
			} else if (keyCode == -7) {
				controlSound(1);
				Indianpiraguarace.midlet.callMainCanvas();
			}

		}

		if (state == stateWin) {
			if (keyCode == -6) {
				controlSound(2);
				System.out.println("ffffffffffffffff");
				state = stateTarget;
			}
		}

		if (state == stateStart) {
			 if (keyCode == -7) {
				controlSound(1);
				Indianpiraguarace.midlet.callMainCanvas();
			 }
		}

		if (state == stateStart && keyCode == -3) {
			// Left and right apply only in the race. Each press moves the player 4 px and adds 1 to
			// the score, so level 1 takes 500 presses.
			playerX -= 4;	
			hitCount++;
			score++;
			this.keyHeld = true;
			//road
			moveRoad();
			//enemy
			if(enemyY < screenHeight + screenHeight/8){
				this.enemyRenderY = enemyY += 5;
			}
			System.out.println("en111111111   :  " +enemyRenderY);
		}else if(state == stateStart && keyCode == -4){
		
			playerX += 4;
			hitCount++;
			score++;
			this.keyHeld = true;
			//road
			moveRoad();
			//enemy
			if(enemyY > -screenHeight/8){
				this.enemyRenderY = enemyY += 5;
			}
			System.out.println("en2222222   :  " +enemyRenderY);
		}
		
		// Every fifth left/right press lifts the player 5 px until the top quarter is reached. On
		// a 320-high screen the player starts at 208 and stops at 78 after 26 lifts, which is 130
		// presses.
		if(hitCount == 5){
			hitCount = 0;
			// enemyY gets +10 only while it lies between one quarter and three quarters of the
			// height.
			playerY = (playerY > screenHeight/4)? playerY - 5 : playerY;
			enemyY =enemyRenderY = (enemyY < screenHeight - (screenHeight/4) && enemyY > screenHeight/4)?
					enemyY + 10 : enemyY;
		}
		
		// Each key is also passed to the ad view, whatever the state.
		repaint();
		adView.keyPressed(keyCode);
	}
	
	private void moveRoad(){
		// Stops once the row is one frame height below the bottom edge, so repeated presses cannot
		// push it further.
		if(roadY < screenHeight + playerImage.getHeight()/3){
		roadY += 5;
		}
	}
	
	protected final void keyReleased(int keyCode) {
		this.keyHeld = false;
	}

	// scroll background method
	public final void scrollBackground() {
		// background
		if (this.scrollY >= getHeight()) {
			this.scrollY -= this.backgroundImage.getHeight();
		} else {
			this.scrollY += 6;
		}
	
		// Adds 5 each call and wraps to 0 once it reaches the screen height.
		cloudOffset = (cloudOffset < screenHeight) ? cloudOffset + 5 : 0;
	}
	
	private void updateTarget(){
		// Level 3, for example, gives 500 * 3 = 1500.
		targetScore = baseTarget * level;
	}
	
	private void resetGame(){
		// Restores score and positions only; level, target and gameStarted stay as they are, and
		// the caller sets the state.
		waitFrames = 0;
		score = 0;
		//road
		resetRoad();
		//player 1
		playerX        = getWidth() * 35/100;
		playerY = getHeight() * 65/100;
		
		leftObstacleX = getWidth() * 15/100;
		enemyRenderY  = getHeight() * 65/100;
		
		//player 2
		rightObstacleX = getWidth() * 55/100;
		enemyY         = getHeight() * 65/100;
		
	}
	
	private void resetRoad(){
		roadY = getHeight() * 65/100;
	}

	// Control sound
	public final void controlSound(int val) {
		// Does nothing unless the menu canvas has sound on; 1 stops the player (a failure is only
		// printed), 2 plays through SoundPlayer.playSound.
		if (Indianpiraguarace.midlet.maincanvas.soundOn) {
			if (val == 1) {
				try {
					soundPlayer.player.stop();
					System.out.println("stop sound: ");
				} catch (Exception exception) {
					System.out.println("stop ex==> " + exception);
				}
			} else if (val == 2) {
				System.out.println("sound is play");
				soundPlayer.playSound(1000);
			}

		}
	}
	
	public final void commandAction(Command c, Displayable d) {
		// Treats BACK exactly like the -7 menu key, so the same state rules apply.
		if (c == this.backCommand) {
			keyPressed(-7);
		}
	}

	/**
	 * Ad events are received and ignored.
	 */
	public final void onEvent(int event) {

	}

	/**
	 * Lets code outside this class ask for a repaint.
	 */
	public final void repaintScreen() {
		repaint();
	}
}
