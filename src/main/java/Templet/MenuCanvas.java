/*
 * Runs the app's main menu: a full-screen canvas that paints a background, a top and a bottom ad
 * banner and a column of image menu items, and hands key and pointer input to whichever sub-screen
 * the integer state selects. Input changes selectedMenu or state, then refreshScreen repaints
 * synchronously so the next frame shows the change. The help, about, disclaimer, quiz and result
 * screens each get this canvas and are painted and fed events only while state holds their value.
 * Ad images and links are set through setAdData or useDefaultAds.
 */
package Templet;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.OtherAppsCanvas;
import unnamed.OtherAppsListener;
import unnamed.UserAgentLoader;

public final class MenuCanvas extends Canvas implements OtherAppsListener {
	/**
	 * True only when the canvas is exactly the size in ScreenSize; when false, paint shows only
	 * the logo and an error text, and a key or pointer press ends the app.
	 */
	private boolean isSizeSupported;
	protected final void sizeChanged(int w, int h) {
		if(w == ScreenSize.screenWidth && h == ScreenSize.screenHeight) {
			isSizeSupported = true;
		} else {
			isSizeSupported = false;
		}
		screenHeight = h;
		screenWidth = w;
	}
	
	/**
	 * State codes compared against state; each of the values 1 to 6 picks one screen in paint and
	 * in the input handlers.
	 */
	int stateMenu = 1;
	private int stateHelp = 2;
	private int stateAbout = 3;
	private int stateDisclaimer = 4;
	int stateResult = 5;
	private int stateQuiz = 6;
	
	private Timer refreshTimer;
	int state = stateMenu;
	
	private int screenHeight = ScreenSize.screenHeight;
	private int screenWidth = ScreenSize.screenWidth;
	private int itemHeight = 30;
	private int itemGap = 0;
	private int itemCount = 5;
	private int menuX = screenWidth/2;
	// vertically centres the whole menu column
	private int menuY = (screenHeight/2) - ((itemHeight * itemCount) + (itemGap * (itemCount - 1)))/2;
	String topAdUrl = "";
	String bottomAdUrl = "";
	// 0 = top ad, itemCount + 1 = bottom ad, anything in between is a menu item
	private int selectedMenu = 1;
	private boolean []adSlotEnabled =  {true,true};
	private int firstMenu ;
	private int lastMenu ;
	//Menu items
	private Image[] menuImages = new Image[itemCount];
	private Image logoImage;
	private Image[] menuImagesSelected = new Image[itemCount];
	private Image background;
	Image topAdImage = null;
	Image bottomAdImage = null;
	ILoveRanbirKapoor midlet;
	/**
	 * Pixels the top ad is shifted up and the bottom ad shifted down, so both banners sit partly
	 * off the screen edges.
	 */
	int adScrollOffset = 10;
	private UserAgentLoader adLoader = null;
	private UserAgentLoader secondAdLoader = null;
	private final HelpScreen helpScreen;
	private final AboutScreen aboutScreen;
	private final DisclaimerScreen disclaimerScreen;
	private final QuizScreen quizScreen;
	private final ResultScreen resultScreen;
	//initialization
	
	public MenuCanvas(ILoveRanbirKapoor midlet) {
		setFullScreenMode(true);
		if(screenWidth == ScreenSize.screenWidth && screenHeight == ScreenSize.screenHeight) {
			isSizeSupported = true;
		} else {
			isSizeSupported = false;
		}
		this.midlet = midlet;
		adLoader = new UserAgentLoader(this.midlet, "KnowyourActor_Ranveer_other", getWidth(), getHeight(), this);
		secondAdLoader = new UserAgentLoader(this.midlet, "KnowyourActor_Ranveer_other", getWidth(), getHeight(), this);
		// quizScreen must exist before loadImages runs, since loadImages calls its loadImages.
		new Thread(new PeriodicUpdater(this)).start();
		helpScreen = new HelpScreen(this);		
		quizScreen = new QuizScreen(this);
		aboutScreen = new AboutScreen(this);
		disclaimerScreen = new DisclaimerScreen(this);
		resultScreen = new ResultScreen(this);
		loadImages();
		
		// Relies on loadImages having filled menuImages[0]; its height then sets the spacing used
		// by drawMenu and pointerPressed.
		itemHeight = menuImages[0].getHeight();
		menuY = (screenHeight/2) - ((itemHeight * itemCount) + (itemGap * (itemCount - 1)))/2;
		
		if (refreshTimer == null) {
			refreshTimer = new Timer();
			// Runs a ControllerTask after 10 ms and then every 500 ms for the canvas's lifetime.
			refreshTimer.schedule(new ControllerTask(this), 10, 500);
		}
		
		// the ad slots extend the selectable range at either end
		if(adSlotEnabled[0]) {
			// With both slots enabled the selection cycles through 0 to 6: 0 is the top ad, 1 to 5
			// the items, 6 the bottom ad.
			firstMenu = 0;
		} else {
			firstMenu = 1;
		}
		if(adSlotEnabled[1]) {
			lastMenu = itemCount + 1;
		} else {
			lastMenu = itemCount;
		}
		
		new Thread(new ImageLoader(this)).start();
	}

	/**
	 * Loads item i's normal image from "/res/menu/(i+1).png" and its highlighted one from
	 * "(i+1)s.png"; any failure is printed and the arrays keep null for the items not reached.
	 */
	private void loadImages() {
		try {
			for(int i = 0; i < itemCount; i++) {
				System.out.println("Loading " + i);
				menuImages[i] = Image.createImage("/res/menu/" + (i + 1) +".png");
				menuImagesSelected[i] = Image.createImage("/res/menu/" + (i + 1) + "s.png");
			}
			background = Image.createImage("/res/background.png");
			quizScreen.loadImages();
		} catch(Exception e) {
			System.out.println(e.toString());
		}
	}
	
	//graphics
	public final void paint(final Graphics g) {
		if(isSizeSupported) {
			g.setColor(0xffffff);
			g.fillRect(0, 0, screenWidth, screenHeight);
			
			// The background is drawn after the white fill, so the fill shows only where the
			// background image does not cover.
			g.drawImage(background, 0 , 0, Graphics.TOP | Graphics.LEFT);
			
			//ADs
			drawTopAndBottomAds(g);
			if(state == stateMenu) {
				drawMenu(g);
			} else {
				//sub menu
				if(state == stateHelp) {
					helpScreen.paintScreen(g);
				} else if(state == stateQuiz) {
					quizScreen.paint(g);
				} else if (state == stateAbout) {
					aboutScreen.paintScreen(g);
				} else if (state == stateDisclaimer) {
					disclaimerScreen.paintScreen(g);
				} else if (state == stateResult) {
					resultScreen.paintScreen(g);
				}
			}
		} else {
			g.setColor(0xffffff);
			g.fillRect(0, 0, screenWidth, screenHeight);
			try {
				// The logo is reloaded on each paint while the size is unsupported.
				logoImage = Image.createImage("/res/logo.png");
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			g.drawImage(logoImage, screenWidth/2, screenHeight/2 - 2*logoImage.getHeight(), Graphics.TOP | Graphics.HCENTER);
			g.setColor(0x000000);
			g.drawString("SIZE NOT SUPORTED", screenWidth/2, screenHeight/2,
					Graphics.TOP | Graphics.HCENTER);
		}
	}
	
	/**
	 * The ad images stay null until setAdData or useDefaultAds runs; the catch swallows the
	 * exception so paint carries on without ads.
	 */
	private void drawTopAndBottomAds(final Graphics g) {
		try {
		if(selectedMenu == 0) {
			// A filled bar behind the selected banner marks it as focused; it is drawn first so
			// the ad image lands on top.
			g.setColor(246, 234, 46);
			g.fillRect(0,  - adScrollOffset, topAdImage.getWidth(), topAdImage.getHeight() + 2);
		}
		if(selectedMenu == itemCount + 1) {
			g.setColor(246, 234, 46);
			g.fillRect(0, (screenHeight - (bottomAdImage.getHeight())) - 2 + adScrollOffset, bottomAdImage.getWidth(), bottomAdImage.getHeight());
		}
		
		// During the quiz only the bottom banner is drawn, leaving the top of the screen to the
		// quiz.
		if(state == stateQuiz) {
			g.drawImage(bottomAdImage, 0, screenHeight - bottomAdImage.getHeight() + adScrollOffset , Graphics.TOP | Graphics.LEFT);
		} else {
			g.drawImage(bottomAdImage, 0, screenHeight - bottomAdImage.getHeight() + adScrollOffset , Graphics.TOP | Graphics.LEFT);
			g.drawImage(topAdImage, 0, - adScrollOffset , Graphics.TOP | Graphics.LEFT);
		}
		}catch(Exception e) {
			
        }
	}
	
	
	
	/**
	 * Item i is drawn highlighted when selectedMenu equals i + 1; with menuY 85 and items 30 high
	 * they sit at y 85, 115, 145, 175 and 205.
	 */
	private void drawMenu(final Graphics g) {
		int y = menuY;
		for(int i = 0; i < itemCount; i++) {
			if(selectedMenu == i + 1) {
				g.drawImage(menuImagesSelected[i],menuX , y, Graphics.TOP | Graphics.HCENTER);
			} else {
				g.drawImage(menuImages[i],menuX , y, Graphics.TOP | Graphics.HCENTER);
			}
				y += itemHeight + itemGap;
		}
	}
	
	//updates
	public final void refreshScreen() {
		// serviceRepaints blocks until the pending paint has run, so callers see the new frame on
		// return.
		repaint();
		serviceRepaints();
	}
	
	/* (non-Javadoc)
	 * @see javax.microedition.lcdui.Canvas#keyPressed(int)
	 */
	@Override
	protected final void keyPressed(final int keyCode) {
		if(isSizeSupported) {
			if(state == stateMenu) {
				actionMenu(keyCode);
			} else if (state == stateHelp) {
				helpScreen.handleKeyEvent(keyCode);
			} else if (state == stateAbout) {
				aboutScreen.handleKeyEvent(keyCode);
			} else if (state == stateQuiz) {
				quizScreen.handleKey(keyCode);
			} else if (state == stateDisclaimer) {
				disclaimerScreen.handleKeyEvent(keyCode);
			} else if (state == stateResult) {
				resultScreen.handleKeyEvent(keyCode);
			}
			// Repaints after every key in any state, since sub-screens change their own data but
			// do not repaint.
			refreshScreen();
		}
		if(!isSizeSupported) {
			// On an unsupported screen size any key press quits the app.
			midlet.notifyDestroyed();
		}
	}
	
	protected final void pointerPressed(int x, int y) {
		if(isSizeSupported) {
			System.out.println("menu X = " + x + " y = " + y);
			if(state == stateMenu) {
				if(y < topAdImage.getHeight()) {
					System.out.println("Top ADS");
					selectedMenu = 0;
				} else {
					if (y >= screenHeight - topAdImage.getHeight()) {
						System.out.println("Bottum ADS");
						selectedMenu = itemCount + 1;
					} else {
						// Maps the touch row to an item: with menuY 85 and itemHeight 30, y 120
						// gives 35 / 30 + 1 = 2, the second item.
						selectedMenu = (y - menuY) / itemHeight + 1;
						System.out.println("selectedMenu = " + selectedMenu);
					}
				}
			} else if (state == stateHelp) {
				if( y < helpScreen.controller.topAdImage.getHeight()) {
					System.out.println("Top ADS");
				} else {
					if (y >= (helpScreen.screenBottom - helpScreen.controller.topAdImage.getHeight())) {
						System.out.println("Bottum ADS");
					}
				}
			} else if (state == stateAbout) {
				if( y < aboutScreen.controller.topAdImage.getHeight()) {
					System.out.println("Top ADS");
				} else {
					if (y >= (aboutScreen.screenBottom - aboutScreen.controller.topAdImage.getHeight())) {
						System.out.println("Bottum ADS");
					}
				}
			} else if (state == stateDisclaimer) {
				if( y < disclaimerScreen.controller.topAdImage.getHeight()) {
					System.out.println("Top ADS");
				} else {
					if (y >= (disclaimerScreen.screenBottom - disclaimerScreen.controller.topAdImage.getHeight())) {
						System.out.println("Bottum ADS");
					}
				}
			} else if (state == stateQuiz) {
				
					quizScreen.selectAtPoint(x, y);
				
			} else if (state == stateResult) {
				if( y < resultScreen.controller.topAdImage.getHeight()) {
					System.out.println("Top ADS");
				} else {
					if (y >= (resultScreen.screenBottom - resultScreen.controller.topAdImage.getHeight())) {
						System.out.println("Bottum ADS");
					}
				}
			}
			refreshScreen();
		}
		if(!isSizeSupported) {
			midlet.notifyDestroyed();
		}
	}
	
	protected final void pointerDragged(int x, int y) {
	}
	
	protected final void pointerReleased(int x, int y) {
		if(isSizeSupported) {
			if(state == stateMenu) {
				// A tap on the menu works in two steps: the press above moves the selection, and
				// the release is turned into the select key so the chosen entry is opened.
				keyPressed(-5);
			} else if (state == stateHelp) {
				helpScreen.handlePointer(x, y);
			} else if (state == stateAbout) {
				aboutScreen.handlePointer(x, y);
			} else if (state == stateDisclaimer) {
				disclaimerScreen.handlePointer(x, y);
			} else if (state == stateQuiz) {
				quizScreen.releaseAtPoint( x, y);
			} else if (state == stateResult) {
				resultScreen.handlePointer(x, y);
			}
			
			refreshScreen();
		}
	}

	
	
	/**
	 * Expects element 0 to be an Image and element 1 its link String; both banners take these same
	 * two entries.
	 */
	public final void setAdData(final Vector adData) {
		topAdImage = (Image)adData.elementAt(0);
		topAdUrl = (String)adData.elementAt(1);
		bottomAdImage = (Image)adData.elementAt(0);
		bottomAdUrl = (String)adData.elementAt(1);
	}

	
	public final void useDefaultAds() {
		try {
		topAdImage = Image.createImage("/res/add.png");
		// Both banners share the single bundled image and the same link.
		bottomAdImage = topAdImage;
		topAdUrl = "http://www.vendor.example/";
		bottomAdUrl = "http://www.vendor.example/";
		}catch(IOException e) {e.printStackTrace();}

	}
	
	private void actionMenu(final int keyCode) {
		if(isSizeSupported) {
				// -5: select
				if (keyCode == (-5)) {
				// Selection 0 opens the top ad's link through the platform; a failure is only
				// printed.
				if(selectedMenu == 0) {
					try {
						midlet.platformRequest(topAdUrl);
					}
					catch(Exception e) {
						System.out.println("Add");
					}
				
				} else {
					if(selectedMenu ==  1) {
						System.out.println("Start Game Screen");
						state =  stateQuiz;
					} else if(selectedMenu == 2) {
						state = stateDisclaimer;
					} else if(selectedMenu == 3) {
						state =  stateHelp;
					} else if (selectedMenu == 4) {
						state = stateAbout;
					} else if(selectedMenu == 5) {
						// Item 5 switches the display away from this canvas to a separate screen
						// instead of changing state.
						OtherAppsCanvas otherAppsCanvas = new OtherAppsCanvas(ILoveRanbirKapoor.filmGuru);
						Display.getDisplay(ILoveRanbirKapoor.filmGuru).setCurrent(otherAppsCanvas);
					}  else if(selectedMenu == 6) {
						try
						 {
							 // Selection 6 matches lastMenu when the bottom slot is on, that is
							 // itemCount + 1 with five items.
							 midlet.platformRequest(bottomAdUrl);
						 }
						 catch(Exception e)
						 {
							 System.out.println("Add");
						 }
					}
				}
			// -2: down
			} else if (keyCode == (-2)) {
				System.out.println("selectedMenu ="+ selectedMenu);
				selectedMenu++;
				if(selectedMenu  > lastMenu) {
					// Going down past lastMenu wraps to firstMenu, so from the bottom ad (6) the
					// selection returns to the top ad (0).
					selectedMenu = firstMenu;
				}
			// -1: up
			} else if (keyCode == (-1)) {
				System.out.println("selectedMenu ="+ selectedMenu);
				selectedMenu--;
				if(selectedMenu  < firstMenu) {
					// Going up below firstMenu wraps to lastMenu, the reverse of the step down.
					selectedMenu = lastMenu;
				}
			}		

	}
	}
	
	/**
	 * Static accessors hand out the two ad loaders created in the constructor to code holding this
	 * canvas.
	 */
	static UserAgentLoader getAdLoader (MenuCanvas m) {
		return m.adLoader;
	}
	
	static UserAgentLoader getSecondAdLoader (MenuCanvas m) {
		return m.secondAdLoader;
	}
}
