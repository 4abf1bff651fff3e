/*
 * Checks that help, about and disclaimer open from the menu and return by the right soft key or by
 * a tap on the back image. It also checks that help wraps into lines, that the disclaimer moves
 * between paints, and that wrapText fits each line into a width.
 */
package Templet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ScreensTest {

	static final int HELP = 2, ABOUT = 3, DISCLAIMER = 4;

	@Test
	public void helpAboutAndDisclaimerOpenAndReturnWithTheRightSoftKeyOrTheBackImage() throws Exception {
		MenuCanvas menu = Phone.menu();
		// Each pair holds a menu item and the state it opens: item 3 help, item 4 about, item 2
		// disclaimer.
		int[][] screens = { {3, HELP}, {4, ABOUT}, {2, DISCLAIMER} };
		for (int i = 0; i < screens.length; i++) {
			Phone.open(menu, screens[i][0]);
			assertEquals(screens[i][1], menu.state);
			menu.keyPressed(-7);
			assertEquals(menu.stateMenu, menu.state);
			Phone.open(menu, screens[i][0]);
			menu.pointerPressed(170, 215);
			menu.pointerReleased(170, 215);
			assertEquals(menu.stateMenu, menu.state);
		}
	}

	@Test
	public void helpIsWrappedToTheScreenWithANewLineAtEachBreak() throws Exception {
		MenuCanvas menu = Phone.menu();
		Phone.open(menu, 3);
		Phone.Text text = new Phone.Text();
		menu.paint(text);
		assertEquals("How to use application:", text.lines.elementAt(0));
		assertEquals("1. Launch application by clicking the app icon.", text.lines.elementAt(1) + " " + text.lines.elementAt(2));
		assertEquals("2. Select Start Quiz to begin.", text.lines.elementAt(3));
	}

	@Test
	public void disclaimerScrollsBetweenTheBannersYellowBars() throws Exception {
		MenuCanvas menu = Phone.menu();
		Phone.open(menu, 2);
		Image first = Phone.picture(), second = Phone.picture();
		menu.paint(first.getGraphics());
		menu.paint(second.getGraphics());
		int[] a = new int[176 * 220], b = new int[176 * 220];
		first.getRGB(a, 0, 176, 0, 0, 176, 220);
		second.getRGB(b, 0, 176, 0, 0, 176, 220);
		// Two paints in a row differ, so each paint moves the text, while the yellow bars at y 20
		// and 198 stay in place.
		assertFalse(java.util.Arrays.equals(a, b));
		assertEquals(MenuTest.YELLOW, Phone.pixel(first, 5, 20));
		assertEquals(MenuTest.YELLOW, Phone.pixel(first, 5, 198));
	}

	@Test
	public void wrapTextKeepsEachLineWithinTheWidth() throws Exception {
		Phone.start();
		Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		String text = "one two three four five six seven eight nine ten eleven twelve";
		String[] lines = QuizScreen.wrapText(text, font, 60);
		StringBuffer joined = new StringBuffer();
		for (int i = 0; i < lines.length; i++) {
			assertTrue(lines[i], font.stringWidth(lines[i]) <= 60);
			joined.append(i > 0 ? " " : "").append(lines[i]);
		}
		assertTrue(lines.length > 2);
		// Rejoining the lines with single spaces must give back the text, so wrapping breaks only
		// at spaces and drops no word.
		assertEquals(text, joined.toString());
	}
}
