/*
 * Checks that choosing the loader's banner opens its click-through address from the menu, help and
 * quiz screens, by key and by tap. It also checks that the default banner's address opens once the
 * loader reports no banner.
 */
package Templet;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BannersTest {

	static final String BANNER = "http://www.vendor.example/click?app=KnowyourActor_Ranveer_other";

	// the main menu once the loader's banner has come
	static MenuCanvas menuWithBanner() throws InterruptedException {
		MenuCanvas menu = Phone.menu();
		// The loader hands the banner over from another thread, so this polls every 50 ms for up
		// to 300 rounds, about 15 seconds. The menu comes back even if the banner never arrives.
		for (int i = 0; i < 300 && !BANNER.equals(menu.topAdUrl); i++) {
			Thread.sleep(50);
		}
		return menu;
	}

	@Test
	public void selectingTheLoadersBannerOpensItsAddress() throws Exception {
		MenuCanvas menu = menuWithBanner();
		menu.keyPressed(-1);
		menu.keyPressed(-5);
		assertEquals("top of the menu", BANNER, Phone.request());
		menu.keyPressed(-1);
		menu.keyPressed(-5);
		assertEquals("bottom of the menu", BANNER, Phone.request());
		menu.pointerPressed(88, 10);
		menu.pointerReleased(88, 10);
		assertEquals("tap on the menu", BANNER, Phone.request());
		Phone.open(menu, 3);
		menu.keyPressed(-5);
		assertEquals("help", BANNER, Phone.request());
		menu.pointerReleased(88, 10);
		assertEquals("tap on help", BANNER, Phone.request());
		menu.keyPressed(-7);
		Phone.open(menu, 1);
		menu.keyPressed(-1);
		menu.keyPressed(-5);
		assertEquals("quiz", BANNER, Phone.request());
	}

	@Test
	public void theDefaultBannerShowsWhenNoneComes() throws Exception {
		MenuCanvas menu = menuWithBanner();
		menu.useDefaultAds();
		menu.keyPressed(-1);
		menu.keyPressed(-5);
		assertEquals("http://www.vendor.example/", Phone.request());
	}
}
