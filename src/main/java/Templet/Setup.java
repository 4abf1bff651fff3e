package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws short lines of text in fixed-width character cells
 */
final class Setup {
	// Font used for the text
	private Font font;

	public Setup() {
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	}

	/**
	 * Draws the text centred on x with its top at y, each character centred
	 * in a cell charWidth wide and charHeight high
	 */
	final void drawText(Graphics g, String text, int x, int y, int charWidth, int charHeight) {
		g.setFont(font);
		int left = x - text.length() * charWidth / 2;
		for (int i = 0; i < text.length(); i++) {
			g.drawChar(text.charAt(i), left + i * charWidth + charWidth / 2, y + charHeight, Graphics.BASELINE | Graphics.HCENTER);
		}
	}
}
