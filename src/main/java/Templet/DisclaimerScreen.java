package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Disclaimer screen class used for displaying disclaimer screen
 */

public final class DisclaimerScreen {

	// Main canvas object
	public MenuCanvas controller;
	// Screen height
	int screenBottom = ScreenSize.screenHeight;
	// Screen width
	private int screenWidth = ScreenSize.screenWidth;
	/**
	 * These fields are reset on every paint and hold no state between frames.
	 */
	private int lineIndex, textY;
	// Disclaimer string
	private String disclaimerText = "This app is for fun and entertainment "+"based on questions about film star "+"Ranbir Kapoor's film and life achievements. "+"The results are for entertainment purposes only, "+"and as such, they come with no guarantee of accuracy "+"or usability of the information and advice contained within.";
	private String[] lines;

	// Font used for drawing text
	private Font font = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL);
	// Scroll text offset
	private int scrollOffset;

	/**
	 * Initizes some members
	 */
	public DisclaimerScreen(MenuCanvas controller) {
		this.controller = controller;
	}

	/**
	 * render disclaimer screen
	 */
	final void paintScreen(Graphics g) {
		// Display back button
		g.drawImage(SplashCanvas.backImage, this.screenWidth
				- SplashCanvas.backImage.getWidth(), this.screenBottom
				- SplashCanvas.backImage.getHeight(), Graphics.TOP | Graphics.LEFT);

		g.setColor(0, 0, 0);

		// Divide disclaimer text into lines of text which fits into screen
		lines = QuizScreen.wrapText(disclaimerText, font, screenWidth);
		// Intialize text y position to span and line index
		textY = this.controller.topAdImage.getHeight() + 5 - scrollOffset;
		lineIndex = 0;
		// Set font to be used for drawing text
		g.setFont(font);
		// Set parimeters for clipping
		g.setClip(0, this.controller.topAdImage.getHeight() + 5,
				screenWidth, screenBottom - 2
						* this.controller.topAdImage.getHeight() - 10);
		// Display disclaimer text lines
		while (lineIndex < lines.length) {
			// textY can start above the visible window. The clip set above keeps text between the
			// ads: with a 220-pixel screen and a 20-pixel ad, it runs from y = 25 to 195.
			g.drawString(lines[lineIndex], 2, textY, 0);
			textY += font.getHeight();
			lineIndex++;
		}
		// The full-screen clip is restored so the ad bars drawn below are not cut off.
		g.setClip(0, 0, screenWidth, screenBottom);

		// Keep scrolling while text extends below the visible area
		if (textY > screenBottom - this.controller.topAdImage.getHeight()) {
			// textY now lies just past the last line. While that is below the bottom ad edge, each
			// paint scrolls the text up 5 pixels.
			scrollOffset += 5;
		}
		// Reset scroll offset
		if (textY < screenBottom - this.controller.topAdImage.getHeight()) {
			// The offset goes negative so the text restarts at the window bottom: with 220 and 20,
			// offset = -220 + 50 = -170, and the first line starts at 25 + 170 = 195.
			scrollOffset = -screenBottom + 2
					* (this.controller.topAdImage.getHeight() + 5);
		}
		try {
			// Yellow bar below the top advertisement
			if (this.controller.topAdImage != null) {
				g.setColor(246, 234, 46);
				g.fillRect(0, this.controller.topAdImage.getHeight()
						- controller.adScrollOffset, screenWidth, 2);

			}
			// Yellow bar above the bottom advertisement
			if (this.controller.bottomAdImage != null) {
				g.setColor(246, 234, 46);
				g
						.fillRect(0, this.screenBottom
								- this.controller.bottomAdImage.getHeight()
								- 2 + controller.adScrollOffset, screenWidth,
								2);
			}

		} catch (Exception dum) {

		}

	}

	/**
	 * Handle keyboard events.
	 */
	protected final void handleKeyEvent(int keyCode) {

		switch (keyCode) {

			case -5 : {

				try {
					// Opens the bottom ad URL; a failure only prints.
					this.controller.midlet
							.platformRequest(this.controller.bottomAdUrl);
				} catch (Exception e) {
					System.out.println("Add");
				}

			}
				break;
			case -6 : {
				// No event on right soft key for disclaimer screen
				break;
			}
			case -7 : {
				// Go to menu
				controller.state = controller.stateMenu;
			}
				break;

		}

	}

	/**
	 * THis methiod will handle the pointer events
	 */
	protected final void handlePointer(int x, int y) {
		// The bottom ad strip leaves out the back button's corner and is tested before it.
		if ((x > 0 && x < this.screenWidth
				&& y > this.screenBottom - this.controller.topAdImage.getHeight() && y < this.screenBottom
				- SplashCanvas.backImage.getHeight())
				|| (x > 0
						&& x < this.screenWidth
								- SplashCanvas.backImage.getWidth()
						&& y > this.screenBottom
								- this.controller.topAdImage.getHeight() && y < this.screenBottom)) {// if the pointer is on the ad
			handleKeyEvent(-5);
			return;
		}
		// This is the top ad strip; strict comparisons leave the edges at 0 outside it.
		if ((x > 0 && x < this.screenWidth && y > 0 && y < this.controller.topAdImage
				.getHeight())) {// if the pointer is on the ad
			handleKeyEvent(-5);
			return;
		}
		// Back command
		if (x > this.screenWidth - SplashCanvas.backImage.getWidth()
				&& y > this.screenBottom - SplashCanvas.backImage.getHeight()) {
			controller.state = controller.stateMenu;
		}
	}

}
