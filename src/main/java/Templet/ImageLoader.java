package Templet;

import java.io.IOException;

import javax.microedition.lcdui.Image;

final class ImageLoader implements Runnable{
	//Reference to the mail canvas
	private final MenuCanvas controller;
	
	
	ImageLoader(MenuCanvas controller){
		this.controller = controller;
	}
	
	
	
	/**
	 * This thread will check the value of top and bottom image add if it is not the it will create the images
	 */
	public final  void run() {
		
		// This polls forever with a 1 ms sleep. The bottom ad is checked only on a pass where the
		// top ad was still null.
		while(true){
			try {
				//checking the top image
				if(controller.topAdImage ==null){
					//setting the add image and url
					try {
						// Both ads load the same image resource and point to the same URL.
						controller.topAdImage = Image.createImage("/res/add.png");
						controller.topAdUrl = "http://www.brightleafstudio.example/";
	
						
					} catch (IOException e) {
						e.printStackTrace();
					}
					
					//checking the bottom image
				    if(controller.bottomAdImage ==null){
				    	//creating the add image and url
				    	try {
							controller.bottomAdImage = Image.createImage("/res/add.png");
		
							controller.bottomAdUrl = "http://www.brightleafstudio.example/";
						} catch (IOException e) {
							e.printStackTrace();
						}
				    }
					
					
				}	
				
				
				// Any exception, including an interrupt, is swallowed, and polling continues.
				Thread.sleep(1);
				
			} catch (Exception e) {
			}
		}
		
	}

}
