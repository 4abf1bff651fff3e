package Templet;

import java.util.TimerTask;

/**
 * Timer task that refreshes the main canvas
 */
final class ControllerTask extends TimerTask {
	
	// Reference to MIDlets canvas
	private MenuCanvas controller;
	
	public ControllerTask(MenuCanvas controller) {
		// Initialize this object
		this.controller = controller;
	}
	/**
	 * This runs on the Timer's background thread, not the UI event thread.
	 */
	public final void run() {
		controller.refreshScreen();
	}
}
