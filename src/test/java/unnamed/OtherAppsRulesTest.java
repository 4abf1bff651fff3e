/*
 * Opens the other apps screen once for the class and waits for its banners. It checks the key
 * order through the items with and without a banner, and the pixel size of the icons and the more
 * apps button.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import Templet.Phone;

public class OtherAppsRulesTest {

	static OtherAppsCanvas apps;

	@BeforeClass
	public static void openOtherApps() throws Exception {
		Phone.open(Phone.menu(), 5);
		apps = OtherAppsTest.withBanners((OtherAppsCanvas) Phone.current());
	}

	@Test
	public void keysMoveThroughAppsMoreAppsAndBannersAndWrap() throws Exception {
		// Down runs apps 0 to 2, then more apps, the bottom banner and the top banner, and wraps
		// back to app 0; up runs the same way backwards.
		assertEquals("0123450", OtherAppsTest.order(apps, -2));
		assertEquals("0543210", OtherAppsTest.order(apps, -1));
		Vector none = new Vector();
		none.addElement(null);
		none.addElement("");
		// A banner with a null image removes both banners from the order, so keys cycle through
		// the three apps and more apps only.
		apps.setAdData(none);
		assertEquals("0123012", OtherAppsTest.order(apps, -2));
		assertEquals("2103210", OtherAppsTest.order(apps, -1));
	}

	@Test
	public void iconsAndTheMoreAppsButtonAreScaledToTheScreen() throws Exception {
		Image picture = OtherAppsTest.picture(apps);
		int top = OtherAppsTest.APPS_TOP + javax.microedition.lcdui.Font.getFont(32, 0, 8).getHeight();
		// Icons must end exactly at 20 pixels wide, and three rows must end exactly at 60 pixels,
		// with black just past each edge.
		assertTrue("icons 20 wide", Phone.pixel(picture, 19, top) != 0);
		assertEquals(0, Phone.pixel(picture, 20, top));
		assertTrue("icons 20 high", Phone.pixel(picture, 0, top + 3 * 20 - 1) != 0);
		assertEquals(0, Phone.pixel(picture, 0, top + 3 * 20));
		assertTrue("more apps 63 wide", Phone.pixel(picture, 57, 173) != 0 && Phone.pixel(picture, 119, 173) != 0);
		assertEquals(0, Phone.pixel(picture, 56, 173));
		assertEquals(0, Phone.pixel(picture, 120, 173));
		assertTrue("more apps 17 high", Phone.pixel(picture, 88, 189) != 0);
		assertEquals(0, Phone.pixel(picture, 88, 172));
	}
}
