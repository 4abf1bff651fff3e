package Templet;

/**
 * This class contain information about the screen size.
 */
public final class ScreenSize {
	public static int screenWidth = 176, screenHeight = 220;

	static {
		int[] oneEighth = {0, 2,
			32, 36, 40, 44, 48, 52,
			57, 61, 66, 69, 74, 76};
	}

}
