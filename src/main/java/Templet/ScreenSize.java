package Templet;

/**
 * This class contain information about the screen size.
 */
public final class ScreenSize {
	/**
	 * This is the only supported size; the splash canvas compares the real canvas size with these
	 * values.
	 */
	public static int screenWidth = 176, screenHeight = 220;
}
