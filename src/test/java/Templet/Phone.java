package Templet;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Runs the game in MicroEmulator's headless phone, as PROJECT.md starts it, and reaches its screens.
 */
public final class Phone {

	/**
	 * MicroEmulator reports each address the game asks to open as a message with this prefix, and
	 * the listener strips the prefix to keep the address.
	 */
	private static final String REQUEST = "MIDlet requests that the device handle the following URL: ";
	// Addresses the game has asked the phone to open
	private static final Vector requests = new Vector();

	public static synchronized void start() {
		// The MIDlet starts once per JVM, and later calls reuse it, so screens and static fields
		// carry over between tests.
		if (ILoveRanbirKapoor.filmGuru != null) {
			return;
		}
		// The listener is registered before the start, so no early request is missed.
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String message, Throwable throwable) {
				if (message.startsWith(REQUEST)) {
					requests.addElement(message.substring(REQUEST.length()));
				}
			}
		});
		// Records are kept in memory and the game's classes come from the system class loader, so
		// the tests see the same static fields as the game.
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Templet.ILoveRanbirKapoor"});
	}

	public static Displayable current() {
		return Display.getDisplay(ILoveRanbirKapoor.filmGuru).getCurrent();
	}

	/** Starts the game, waits for the main menu after the splash, and comes back to it with item 1 selected */
	public static MenuCanvas menu() throws InterruptedException {
		start();
		// Waits up to 200 rounds of 50 ms, about 10 s, for the splash to give way; if it never
		// does, the cast below throws.
		for (int i = 0; i < 200 && !(current() instanceof MenuCanvas); i++) {
			Thread.sleep(50);
		}
		MenuCanvas menu = (MenuCanvas) current();
		// The right soft key brings any open screen back to the menu.
		if (menu.state != menu.stateMenu) {
			menu.keyPressed(-7);
		}
		// Pressing item 1 selects it without opening it, since only a release opens.
		menu.pointerPressed(88, 54);
		return menu;
	}

	/** Taps a menu item (1 to 5) and lets go of it, which opens it */
	public static void open(MenuCanvas menu, int item) {
		// Item 5, for example, is at 54 + 4 * 28 = 166.
		int y = 54 + (item - 1) * 28;
		menu.pointerPressed(88, y);
		menu.pointerReleased(88, y);
	}

	/** Whether the game's MIDlet has ended */
	public static boolean ended() {
		return MIDletBridge.getCurrentMIDlet() != ILoveRanbirKapoor.filmGuru;
	}

	/** The next address the game asks the phone to open, or null when none comes */
	public static String request() throws InterruptedException {
		// Waits up to 40 rounds of 50 ms, about 2 s. Requests come out first in, first out, one
		// per call, so an unread earlier one is returned before later ones.
		for (int i = 0; i < 40 && requests.isEmpty(); i++) {
			Thread.sleep(50);
		}
		if (requests.isEmpty()) {
			return null;
		}
		String url = (String) requests.firstElement();
		requests.removeElementAt(0);
		return url;
	}

	/** A blank 176x220 picture to paint a screen into */
	public static Image picture() {
		return Image.createImage(ScreenSize.screenWidth, ScreenSize.screenHeight);
	}

	public static int pixel(Image picture, int x, int y) {
		int[] rgb = new int[1];
		picture.getRGB(rgb, 0, 1, x, y, 1, 1);
		// Dropping the alpha byte lets colours compare as 0xRRGGBB.
		return rgb[0] & 0xffffff;
	}

	/**
	 * A Graphics that keeps the text painted on it, a line for each drawString and
	 * the drawn characters run together, and draws nothing
	 */
	public static final class Text extends Graphics {
		public final Vector lines = new Vector();
		private final StringBuffer chars = new StringBuffer();

		public String toString() {
			// The lines come in brackets, followed by the drawn characters.
			return lines.toString() + chars;
		}

		public void drawString(String text, int x, int y, int anchor) {
			lines.addElement(text);
		}

		public void drawChar(char character, int x, int y, int anchor) {
			chars.append(character);
		}

		/**
		 * These do nothing, so painting records only text.
		 */
		public void setColor(int red, int green, int blue) {
		}

		public void setColor(int rgb) {
		}

		public void setFont(Font font) {
		}

		public void setClip(int x, int y, int width, int height) {
		}

		public void fillRect(int x, int y, int width, int height) {
		}

		public void drawRect(int x, int y, int width, int height) {
		}

		public void drawImage(Image image, int x, int y, int anchor) {
		}
	}
}
