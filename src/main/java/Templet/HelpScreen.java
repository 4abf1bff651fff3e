package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Help screen class used to display help screen
 */

public final class HelpScreen {

	// Main canvas object
	public MenuCanvas controller;
	// Screen height
	int screenBottom = ScreenSize.screenHeight;
	// Screen width
	private int screenWidth = ScreenSize.screenWidth;
	private int lineIndex, textY;
	// Text to display
	private String helpText = "How to use application : !1. Launch application by clicking the app ico n. ! 2. Select Start Quiz to begi n. ! 3. Choose correct answer using arrow ke y. ! 4. Press OK key to select ans.";
	private String[] lines;
	// Font to be used for text dispaly
	private Font font =Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL);

	/**
	 * Constructor, initialize some members
	 */
	public HelpScreen(MenuCanvas controller) {
		this.controller = controller;
	}

	/**
	 * render help screen
	 */
	final void paintScreen(Graphics g) {
		
		g.setColor(0,0,0);
		
		// Get help text splitted into multiple lines to fit screen width
		lines = QuizScreen.wrapText(helpText,font,this.screenWidth);
		
		// Initialize text y position and line count
		textY = this.controller.topAdImage.getHeight()+3;
		// Unlike the disclaimer screen, this text is neither clipped nor scrolled; every line is
		// drawn downward from 3 pixels below the top ad.
		lineIndex = 0;
		// Set font to be used fro drawing text
		g.setFont(font);
		// Display help text lines
		while(lineIndex < lines.length){
			// In MIDP, an anchor of 0 is taken as TOP|LEFT.
			g.drawString(lines[lineIndex], 2, textY, 0);
			textY += font.getHeight();
			lineIndex++;
		}
		// Back button
		g.drawImage(SplashCanvas.backImage,this.screenWidth-SplashCanvas.backImage.getWidth(),this.screenBottom-SplashCanvas.backImage.getHeight(),Graphics.TOP|Graphics.LEFT);
		// Banner ad scroll effect
		try{
		 if(this.controller.topAdImage!=null){
			 g.setColor(246, 234, 46); //Yellow color is updated
			 // The bar moves up as adScrollOffset grows, and the bottom bar mirrors it downward.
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
	 * this funtion will handle the iput from the user for the help screen
	 */
	protected final void handleKeyEvent(int keyCode) {
	
		switch (keyCode) {
			// Key code -5 opens the bottom ad URL, and pointer taps on the ads reuse it.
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
				// No event for right softkey under help screen
				break;
			}
			case -7 : {
				// Go to Menu screen
				controller.state = controller.stateMenu;
			}
			break;
		}

	}
	
	
	/**
	 * this function will handle the pointer event 
	 */
	protected final void handlePointer(int x, int y) {
	    // The bottom ad strip leaves out the back button's corner and is checked first.
	    if((x > 0 && x < this.screenWidth && y > this.screenBottom-this.controller.topAdImage.getHeight() && y < this.screenBottom-SplashCanvas.backImage.getHeight()) || (x > 0 && x < this.screenWidth-SplashCanvas.backImage.getWidth() && y > this.screenBottom-this.controller.topAdImage.getHeight() && y < this.screenBottom)){//if the pointer is on the ad
	    	handleKeyEvent(-5);
	    	return;
	    }
		 // Top ad strip, from just below y = 0 to the ad's height.
		 if((x > 0 && x < this.screenWidth && y > 0 && y < this.controller.topAdImage.getHeight())){//if the pointer is on the ad
	    	this.handleKeyEvent(-5);
	    	return;
	    }
		// Back command
		if(x > this.screenWidth-SplashCanvas.backImage.getWidth() && y > this.screenBottom-SplashCanvas.backImage.getHeight()){
			// Go to menu screen
			controller.state = controller.stateMenu;
		}
	}

}
