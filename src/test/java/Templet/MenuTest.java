/*
 * Judges the main menu's selection by painting it into a blank picture and sampling the colour in
 * the middle column, so key moves and taps are checked by what shows.
 */
package Templet;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class MenuTest {

	static final int SELECTED = 0xf0961e, YELLOW = 0xf6ea2e, HELP = 2, ABOUT = 3;

	// the colour of the middle of menu item 1 to 5
	static int item(MenuCanvas menu, int item) {
		// Items sit 28 pixels apart from y 54, so item 4 is sampled at 54 + 3 * 28 = 138.
		return row(menu, 54 + (item - 1) * 28);
	}

	// the colour of the middle of row y of the menu
	static int row(MenuCanvas menu, int y) {
		Image picture = Phone.picture();
		menu.paint(picture.getGraphics());
		return Phone.pixel(picture, 88, y);
	}

	@Test
	public void upAndDownMoveThroughBannersAndItemsWrappingAtBothEnds() throws Exception {
		MenuCanvas menu = Phone.menu();
		assertEquals(SELECTED, item(menu, 1));
		// Up from item 1 lands on the top banner and up again on the bottom banner. Down from the
		// bottom banner wraps to the top banner, and three more downs reach item 3.
		menu.keyPressed(-1);
		assertEquals("top banner", YELLOW, row(menu, 21));
		menu.keyPressed(-1);
		assertEquals("bottom banner", YELLOW, row(menu, 198));
		menu.keyPressed(-2);
		assertEquals("top banner again", YELLOW, row(menu, 21));
		menu.keyPressed(-2);
		menu.keyPressed(-2);
		menu.keyPressed(-2);
		assertEquals(SELECTED, item(menu, 3));
		menu.keyPressed(-5);
		assertEquals(HELP, menu.state);
	}

	@Test
	public void aTapSelectsAnItemAndItsReleaseOpensIt() throws Exception {
		MenuCanvas menu = Phone.menu();
		menu.pointerPressed(88, 54 + 3 * 28);
		assertEquals(SELECTED, item(menu, 4));
		// A press only moves the selection, and the item opens on release.
		assertEquals(menu.stateMenu, menu.state);
		menu.pointerReleased(88, 54 + 3 * 28);
		assertEquals(ABOUT, menu.state);
	}
}
