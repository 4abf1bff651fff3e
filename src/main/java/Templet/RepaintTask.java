package Templet;

import java.util.TimerTask;

/**
 * Timer task that refreshes the splash canvas
 */
final class RepaintTask extends TimerTask {
	
	// Reference to the splash canvas
	private SplashCanvas splash;
	
	public RepaintTask(SplashCanvas splash) {
		// Initialize this object
		this.splash = splash;
	}
	public final void run() {
		splash.repaint();
	}
}
