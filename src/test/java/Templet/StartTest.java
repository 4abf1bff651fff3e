/*
 * Checks that the splash draws the address character by character and stays for more than 3
 * seconds before the menu comes. The menu must then be in its menu state.
 */
package Templet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

	@Test
	public void splashShowsLoadingAndAddressThenTheMenu() throws Exception {
		Phone.start();
		SplashCanvas splash = (SplashCanvas) Phone.current();
		Phone.Text text = new Phone.Text();
		splash.paint(text);
		assertTrue(text.toString(), text.toString().endsWith("www.brightleafstudio.example"));
		long started = System.currentTimeMillis();
		MenuCanvas menu = Phone.menu();
		long waited = System.currentTimeMillis() - started;
		assertTrue("splash for " + waited + " ms", waited > 3000);
		assertEquals(menu.stateMenu, menu.state);
	}

}
