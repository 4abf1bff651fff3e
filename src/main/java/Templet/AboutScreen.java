package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * About us screen class to display information about game

 */

public final class AboutScreen {

	// Main canvas object
	public MenuCanvas controller;
	// Screen height
	int screenBottom = ScreenSize.screenHeight;
	// Screen width
	private int screenWidth = ScreenSize.screenWidth;
	// Font object used for drawing text
	private Font font = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_LARGE);

	/**
	 * Intializes some members
	 */
	public AboutScreen(MenuCanvas controller) {
		this.controller = controller;
	}

	/**
	 * render about us screen
	 */
	final void paintScreen(Graphics g) {
	
		g.setColor(0,0,0);
		// Set font to be used for drawing text
		g.setFont(font);
		// Display text lines and back button
		g.drawString("I Love Ranbir Kapoor",screenWidth/2,this.controller.topAdImage.getHeight()+5,Graphics.HCENTER|Graphics.TOP);
		// Each later line sits one font height plus a 5-pixel gap lower; with a 20-pixel top ad
		// and a 16-pixel font, the lines start at y = 25, 46, 67 and 88.
		g.drawString("Version: 1.0.0",screenWidth/2,this.controller.topAdImage.getHeight()+5+font.getHeight()+5,Graphics.HCENTER|Graphics.TOP);
		g.drawString("Developed By:",screenWidth/2,this.controller.topAdImage.getHeight()+5+2*(font.getHeight()+5),Graphics.HCENTER|Graphics.TOP);
		g.drawString("Brightleaf Studio",screenWidth/2,this.controller.topAdImage.getHeight()+5+3*(font.getHeight()+5),Graphics.HCENTER|Graphics.TOP);
		// The back image is anchored at the bottom-right corner, so its top-left is the screen
		// size minus the image size.
		g.drawImage(SplashCanvas.backImage,this.screenWidth-SplashCanvas.backImage.getWidth(),this.screenBottom-SplashCanvas.backImage.getHeight(),Graphics.TOP|Graphics.LEFT);
		// Banner ad scroll effect
		try{
		 // Any exception while drawing the ad bars is swallowed, so the bars never break a frame.
		 if(this.controller.topAdImage!=null){
			 g.setColor(246, 234, 46);
			 // The 2-pixel bar moves up as adScrollOffset grows, while the bottom bar moves down
			 // by the same amount.
			 g.fillRect(0, this.controller.topAdImage.getHeight()-controller.adScrollOffset, this.screenWidth, 2);
		 
		 }
		 if(this.controller.bottomAdImage!=null){
			 g.setColor(246, 234, 46);
			 g.fillRect(0, this.screenBottom-this.controller.bottomAdImage.getHeight()-2+controller.adScrollOffset, this.screenWidth, 2); 
		 }
			
		}catch(Exception dum){
			
		}
		
	}

	/**
	 * this function will handel the input from the keyboard.
	 */
	protected final void handleKeyEvent(int keyCode) {
		
		switch (keyCode) {
			// Key code -5 opens the bottom ad URL, and taps on either ad reuse this path; a failed
			// request only prints.
			case -5 : {
				try {
					this.controller.midlet.platformRequest(this.controller.bottomAdUrl);
				} catch (Exception e) {
					System.out.println("Add");
				}
			}
			break;
			case -1 : {
				break;
			}
			case -2 : {
				break;
			}
			case -6 : {
				// right soft key event
				break;
			}
			case -7 : {
				controller.state = controller.stateMenu;
			}
			break;
		}

	}
	
	/**
	 * function will handle the pointer input
	 */
	protected final void handlePointer(int x, int y) {
	    // The bottom ad strip is one top-ad height tall and leaves out the back button's corner.
	    // It is tested before the back button, so taps inside the strip open the ad.
	    if((x > 0 && x < this.screenWidth && y > this.screenBottom-this.controller.topAdImage.getHeight() && y < this.screenBottom-SplashCanvas.backImage.getHeight()) || (x > 0 && x < this.screenWidth-SplashCanvas.backImage.getWidth() && y > this.screenBottom-this.controller.topAdImage.getHeight() && y < this.screenBottom)){//if the pointer is on the ad
	    	handleKeyEvent(-5);
	    	return;
	    }
		 // Strict comparisons leave x = 0 and y = 0 outside the top ad strip.
		 if((x > 0 && x < this.screenWidth && y > 0 && y < this.controller.topAdImage.getHeight())){//if the pointer is on the ad
	    	this.handleKeyEvent(-5);
	    	return;
	    }
		// Back command
		if(x > this.screenWidth-SplashCanvas.backImage.getWidth() && y > this.screenBottom-SplashCanvas.backImage.getHeight()){
			
			// This is reached only when the tap missed both ad regions.
			controller.state = controller.stateMenu;
		}
	}

}
