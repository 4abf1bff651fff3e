package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Result screen class to display results
 */

public final class ResultScreen {

	//Main canvas object
	public MenuCanvas controller;
	// screen height
	int screenBottom = ScreenSize.screenHeight;

	// Screen width
	private int screenWidth = ScreenSize.screenWidth;
	// Marks in percentage
	private int percent,highestPercent;
	// Font used fro text display
	private Font font = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL);

	/**
	 * Initializes some members
	 */
	public ResultScreen(MenuCanvas controller) {
		this.controller = controller;
	}

	/**
	 * render result screen
	 */
	final void paintScreen(Graphics g) {
		// Calculate marks in percentage
		highestPercent = QuizScreen.highScore*100/15;
		// Scores are out of 15, and integer division truncates: 11 gives 1100 / 15 = 73, not 73.3.
		percent =  QuizScreen.currentScore*100/15;
		g.setColor(0,0,0);
		// Set font to be used for drawing text
		g.setFont(font);
		// Display result text and marks
		if(percent==100){
			// Only 15 of 15 gives 100. Scores of 12 to 14 give 80 to 93, and 8 to 11 give 53 to
			// 73.
			g.drawString("Your a true Ranbir Lover!",screenWidth/2,this.controller.topAdImage.getHeight()+10,Graphics.HCENTER|Graphics.TOP);
		}
		else if(percent>75){
			g.drawString("Well done Ranbir Lover!",screenWidth/2,this.controller.topAdImage.getHeight()+10,Graphics.HCENTER|Graphics.TOP);
		}
		else if(percent>50){
			g.drawString("Good work Ranbir Lover!",screenWidth/2,this.controller.topAdImage.getHeight()+10,Graphics.HCENTER|Graphics.TOP);
		}
		else if(percent<50){
			// Scores of 0 to 7 give 0 to 46. No score gives exactly 50, so one of the four
			// messages always shows.
			g.drawString("Need improvement Ranbir Lover!",screenWidth/2,this.controller.topAdImage.getHeight()+10,Graphics.HCENTER|Graphics.TOP);
		}
	
		// The second and third lines sit one font height plus 5 pixels apart below the heading.
		g.drawString("You score:"+QuizScreen.currentScore+"/15("+percent+"%)",screenWidth/2,this.controller.topAdImage.getHeight()+10+font.getHeight()+5,Graphics.HCENTER|Graphics.TOP);
		g.drawString("Highest score:"+QuizScreen.highScore+"/15("+highestPercent+"%)",screenWidth/2,this.controller.topAdImage.getHeight()+10+2*(font.getHeight()+5),Graphics.HCENTER|Graphics.TOP);
		g.drawImage(SplashCanvas.backImage,this.screenWidth-SplashCanvas.backImage.getWidth(),this.screenBottom-SplashCanvas.backImage.getHeight(),Graphics.TOP|Graphics.LEFT);
		//Ad scroll effect
		try{
		 if(this.controller.topAdImage!=null){
			 g.setColor(246, 234, 46);
			 g.fillRect(0, this.controller.topAdImage.getHeight()-controller.adScrollOffset, this.screenWidth, 2);
		 
		 }
		 if(this.controller.bottomAdImage!=null){
			 g.setColor(246, 234, 46);
			 // This bar is placed using the top ad's height and mirrors the top bar's movement.
			 g.fillRect(0, this.screenBottom-this.controller.topAdImage.getHeight()+controller.adScrollOffset-2, this.screenWidth, 2); 
		 }
			
		}catch(Exception dum){
			
		}
		
	}

	/**
	 * this function will handle the key event.
	 */
	protected final void handleKeyEvent(int keyCode) {

		switch (keyCode) {
			case -5 : {
				try {
					// Opens the bottom ad URL; a failure only prints.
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
				// No event on right soft key for result screen
				break;
			}
			// Leaving by key or by the back button both reset currentScore, while highScore is
			// left as it is.
			case -7 : {
				// back to main screen and clear score
				QuizScreen.currentScore = 0;
				controller.state = controller.stateMenu;
				
			}
			break;
		}

	}
	
	/**
	 * Handle the pointer event.
	 */
	protected final void handlePointer(int x, int y) {
	    // The bottom ad strip leaves out the back button's corner and is tested before it, so the
	    // back action cannot fire inside the strip.
	    if((x > 0 && x < this.screenWidth && y > this.screenBottom-this.controller.topAdImage.getHeight() && y < this.screenBottom-SplashCanvas.backImage.getHeight()) || (x > 0 && x < this.screenWidth-SplashCanvas.backImage.getWidth() && y > this.screenBottom-this.controller.topAdImage.getHeight() && y < this.screenBottom)){//if the pointer is on the ad
	    	this.handleKeyEvent(-5);
	    	return;
	    }
		 if((x > 0 && x < this.screenWidth && y > 0 && y < this.controller.topAdImage.getHeight())){//if the pointer is on the ad
	    	this.handleKeyEvent(-5);
	    	return;
	    }
		// Back command
		if(x > this.screenWidth-SplashCanvas.backImage.getWidth() && y > this.screenBottom-SplashCanvas.backImage.getHeight()){
			// Back and clear score
			QuizScreen.currentScore = 0;
			// Same reset as the -7 key.
			controller.state = controller.stateMenu;
		}
	}
}
