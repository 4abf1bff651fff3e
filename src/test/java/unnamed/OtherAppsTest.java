/*
 * Opens the other apps screen from menu item 5 and waits for the banner colour to show. It checks
 * the listed app names, the store address each app or banner opens by OK or tap, and that the
 * right soft key ends the MIDlet. The helpers tell which item is selected by sampling one pixel
 * for each item in a painted picture.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import Templet.ILoveRanbirKapoor;
import Templet.MenuCanvas;
import Templet.Phone;

public class OtherAppsTest {

	static final String BANNER = "http://www.vendor.example/click?app=YOUR_APP_ID";
	/**
	 * App rows start below APPS_TOP plus one line of the title font, and each row is 20 pixels
	 * high, so it is sampled 10 down at its middle.
	 */
	static final int SELECTED = 0xfadc3c, BANNER_SELECTED = 0xfafad8, BANNER_COLOUR = 0x1e96aa, APPS_TOP = 30 + 20;

	// the Other Apps screen once its banners have come
	static OtherAppsCanvas withBanners(OtherAppsCanvas apps) throws InterruptedException {
		for (int i = 0; i < 100 && Phone.pixel(picture(apps), 88, 10) != BANNER_COLOUR; i++) {
			Thread.sleep(50);
		}
		return apps;
	}

	static Image picture(OtherAppsCanvas apps) {
		Image picture = Phone.picture();
		apps.paint(picture.getGraphics());
		return picture;
	}

	// which item shows selected: 0 to 2 the apps, 3 more apps, 4 the bottom banner, 5 the top banner
	static int selected(OtherAppsCanvas apps) {
		Image picture = picture(apps);
		int fontHeight = javax.microedition.lcdui.Font.getFont(32, 0, 8).getHeight();
		for (int i = 0; i < 3; i++) {
			if (Phone.pixel(picture, 10, APPS_TOP + fontHeight + i * 20 + 10) == SELECTED) {
				return i;
			}
		}
		if (Phone.pixel(picture, 88, 181) == SELECTED) {
			return 3;
		}
		if (Phone.pixel(picture, 88, 187) == BANNER_SELECTED) {
			return 4;
		}
		// A result of -1 means no item showed as selected.
		return Phone.pixel(picture, 88, 33) == BANNER_SELECTED ? 5 : -1;
	}

	static String order(OtherAppsCanvas apps, int key) {
		StringBuffer order = new StringBuffer().append(selected(apps));
		// Six presses give seven entries, one full round of the six items back to where it began.
		for (int i = 0; i < 6; i++) {
			apps.keyPressed(key);
			order.append(selected(apps));
		}
		return order.toString();
	}

	@Test
	public void otherAppsListsTheAppsAndOpensTheirStoreAddressesAndBanners() throws Exception {
		MenuCanvas menu = Phone.menu();
		Phone.open(menu, 5);
		OtherAppsCanvas apps = withBanners((OtherAppsCanvas) Phone.current());
		Phone.Text text = new Phone.Text();
		apps.paint(text);
		assertTrue(text.lines.contains("Try our other Apps"));
		assertTrue(text.lines.contains("Love Match"));
		assertTrue(text.lines.contains("Love Quotes SMS"));
		assertTrue(text.lines.contains("B'day Love Calculator"));
		// OK on the first app, which is selected when the screen opens, opens its store address;
		// up then selects the top banner.
		apps.keyPressed(-5);
		assertEquals("http://store.ovi.com/content/301585", Phone.request());
		apps.keyPressed(-1);
		apps.keyPressed(-5);
		assertEquals(BANNER, Phone.request());
		int fontHeight = javax.microedition.lcdui.Font.getFont(32, 0, 8).getHeight();
		apps.pointerPressed(88, APPS_TOP + fontHeight + 2 * 20 + 10);
		assertEquals("http://store.ovi.com/content/302501", Phone.request());
		// A tap at y 210 hits the bottom banner and opens the same banner address as the top one.
		apps.pointerPressed(88, 210);
		assertEquals(BANNER, Phone.request());
		assertFalse(Phone.ended());
		apps.keyPressed(-7);
		assertTrue(Phone.ended());
	}
}
