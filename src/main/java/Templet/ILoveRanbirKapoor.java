package Templet;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The constructor, not startApp, shows the splash and builds the menu canvas.
 */
public class ILoveRanbirKapoor extends MIDlet {
	// Canvas for displaying the splash screen
	private SplashCanvas splashCanvas;
	// MIDlet canvas
	private MenuCanvas controller;
	// Reference to this midlet
	public static ILoveRanbirKapoor filmGuru;
	
	public ILoveRanbirKapoor(){
		// Initialize MIDlet object
	  filmGuru = this;
		// Create and display spash screen canvas
		splashCanvas = new SplashCanvas(this);
		// The splash is made current first; the menu canvas replaces it only through
		// showMainScreen.
		Display.getDisplay(this).setCurrent(splashCanvas);
		// Create MIDlet processing canvas
		controller = new MenuCanvas(this);
	}	

	/**
	 * All setup is done in the constructor, so a resume after pause redoes nothing.
	 */
	protected void startApp(){
	}

	protected void destroyApp(boolean unconditional){
	}

	protected void pauseApp(){
	}

	//This push the mainscreen to the display device
	final void showMainScreen(){
		Display.getDisplay(this).setCurrent(controller);
	}

	/**
	 * This method is used by midlet to open URL
	 */
	 public void iOpenUrl(String url){
		 System.out.println("oepn URL"+url);
	
		try{
			// Failures are ignored after the URL is printed.
			this.platformRequest(url);
		}catch(Exception e){
		
		}
	 }
}
