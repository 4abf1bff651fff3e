package Templet;

/**
 * this class perform the all the patiodic updates 
 *
 */
final class PeriodicUpdater implements Runnable{
	//Reference to the mail canvas
	private final MenuCanvas controller;
	
	
	PeriodicUpdater(MenuCanvas controller){
		this.controller = controller;
	}
	
	/**
	 * the new thread starts to update the image in the certain interval
	 */
	public final void run() {
		
		while(true){
			// Update images in list
			try {
				MenuCanvas.getAdLoader(controller).update();
				MenuCanvas.getSecondAdLoader(controller).update();
				// Both loaders update every 10 seconds; exceptions are ignored so the loop never
				// ends.
				Thread.sleep(10000);
				
			} catch (Exception e) {
			}
		}
		
	}

}
