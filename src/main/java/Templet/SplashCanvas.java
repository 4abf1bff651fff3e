package Templet;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Splash screen canvas
 */

public final class SplashCanvas extends Canvas {

	// Timer object required for updating screen
	private Timer timer;
	// Logo image displayed on splash screen
	private Image logoImage, mainImage;
	// Canvas height
	private int canvasHeight = ScreenSize.screenHeight, canvasWidth = ScreenSize.screenWidth;
	private Setup textRenderer;
	// Back button image to be displayed on screen
	public static Image backImage;
	// Coordinates and dimensions of loading bar and some other variables
	private int barOffset =50, progress =0, frame=0, barYOffset=80, progressStep=4,textYOffset=70;
	private ILoveRanbirKapoor midlet;

	/**
	 * Initialize some class members and prepare canvas to display
	 */
	public SplashCanvas(ILoveRanbirKapoor midlet) {
		// Put canvas into full screen mode so that it will not show any
		// operator name, battery and signal strength.
		setFullScreenMode(true);
		// The real full-screen size replaces the defaults and decides whether the splash runs or
		// an unsupported-size message shows.
		canvasHeight = getHeight();
		canvasWidth = getWidth();
		textRenderer = new Setup(); 
		this.midlet = midlet;	
		// Read image from resources stored in jar file
		try {
			// Images are stored under the res folder
			System.out.println("before loading");
			logoImage = Image.createImage("/res/logo.png");
			System.out.println("before loading2");
			mainImage = Image.createImage("/res/main.png");
			// backImage is static, and the other screens draw it. A load failure here is ignored
			// and leaves the image null.
			backImage = Image.createImage("/res/back.png");

		} catch(Exception i) {
		}

		// Schedule repaint task for this object using a timer
		if(timer == null){
			timer = new Timer();
			// Starts after 10 ms and repeats every 500 ms.
			timer.schedule(new RepaintTask(this), 10, 500);
		}
	}

	/**
	 * Renders the splash animation or the unsupported size message
	 */
	final public void paint(Graphics g) {
		// Set background color to white
		g.setColor(255, 255, 255);
		// Fill screen to display background color
		g.fillRect(0, 0, canvasWidth, canvasHeight);
		// If canvas width and height are equal to screen size then display
		// splash screen animation
		if(canvasWidth==ScreenSize.screenWidth && canvasHeight==ScreenSize.screenHeight){
			
		g.drawImage(logoImage,canvasWidth/2,canvasHeight/2-2*(logoImage.getHeight()),Graphics.HCENTER|Graphics.TOP);
		// Display loading bar representing progress percentage
		g.setColor(255, 0, 0);
		// progress rises by 4 on frames 0 to 4 up to 20, and 20 × 5 pixels fills the 100-pixel
		// outline centred 50 pixels left of the middle.
		g.fillRect(canvasWidth/2 - barOffset, canvasHeight-barYOffset,progress*5,5);
		g.setColor(0, 0, 0);
		g.drawRect(canvasWidth/2 - barOffset, canvasHeight-barYOffset, 100, 5);
	    // Text
	    g.setColor(255,0,0);
	    textRenderer.drawText(g,"www.brightleafstudio.example",canvasWidth/2,canvasHeight-textYOffset,5,6);
		if(frame<6){
			// Increase bar length slowly to reach 100%
			if(progress<20){
				progress += progressStep;
			}
		}
		else if(frame >5 && frame <=10){
			// Frames 6 to 10 draw the main image over the whole splash.
			g.drawImage(mainImage,0,0,Graphics.TOP|Graphics.LEFT);
		
		}
		else if(frame == 11){
				// Stop timer to as we got 100% progress
				if(frame>6){
				// At frame 11, about 10 + 11 × 500 ms = 5.5 s in, the timer is cancelled so frame
				// stops advancing, and then the menu is shown.
				if(timer != null){
					timer.cancel();
					timer = null;
				}
			// Got screen size 176x220 show menu screen
			if(canvasWidth==ScreenSize.screenWidth && canvasHeight==ScreenSize.screenHeight){
		
				midlet.showMainScreen();
			}
			
			}
			}
			// frame advances once per paint, so any extra repaint speeds up the animation.
			frame++;
	}
	else{
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, canvasWidth, canvasHeight);
			
		try {
			// On an unsupported size the logo is reloaded on every paint; any key or tap then
			// exits.
			logoImage = Image.createImage("/res/logo.png");
	
		} catch (IOException e) {
			e.printStackTrace();
		}
		g.drawImage(logoImage,canvasWidth/2,canvasHeight/2-2*(logoImage.getHeight()),Graphics.HCENTER|Graphics.TOP);
		g.setColor(0, 0, 0);
		g.drawString("SIZE NOT SUPORTED",canvasWidth/2,canvasHeight/2,Graphics.HCENTER|Graphics.TOP);
	
	}
}
	
    //The size changed will be called 
	protected final void sizeChanged(int w, int h) {
		canvasHeight = h;
		canvasWidth = w;
		// Got screen size 176x220 show menu screen
		if(canvasWidth==ScreenSize.screenWidth && canvasHeight==ScreenSize.screenHeight){
			// A later change to 176x220 shows the menu at once, skipping the rest of the splash.
			midlet.showMainScreen();
		}
	}
	//Pointer the event handler
	protected final void pointerPressed(int x, int y) {
		// Look like we are running on some unsupported platform
		if(canvasWidth!=ScreenSize.screenWidth || canvasHeight!=ScreenSize.screenHeight){
			// Taps exit only when the size is unsupported; otherwise they are ignored.
			midlet.notifyDestroyed();
		}
		
	}

	//The keyevent hanlder for the splash canvas
	protected final void keyPressed(int keyCode) {
		// Look like we are running on some unsupported platform
		if(canvasWidth!=ScreenSize.screenWidth || canvasHeight!=ScreenSize.screenHeight){
			midlet.notifyDestroyed();
		}
	}

}
