/*
 * After a size change to 240 by 320, the splash shows a notice that the size is not supported, and
 * an OK press then ends the MIDlet.
 */
package Templet;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SizeTest {

	@Test
	public void anotherScreenSizeIsNotSupportedAndAKeyEndsTheGame() throws Exception {
		Phone.start();
		SplashCanvas splash = (SplashCanvas) Phone.current();
		splash.sizeChanged(240, 320);
		Phone.Text text = new Phone.Text();
		splash.paint(text);
		assertTrue(text.lines.contains("SIZE NOT SUPORTED"));
		splash.keyPressed(-5);
		assertTrue(Phone.ended());
	}
}
