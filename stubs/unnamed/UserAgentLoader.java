/*
 * STAND-IN for the ad network's banner loader. The real loader fetches banners from the
 * ad network's server, which is an ad service and can't be had here. This plain stand-in
 * hands the listener the game's own /res/add.png as the banner, with a click-through
 * address that names the app id, or tells it that no banner came.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class UserAgentLoader {

    private final String appId;
    private final OtherAppsListener listener;

    public UserAgentLoader(MIDlet midlet, String appId, int width, int height, OtherAppsListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    // asks for a banner; it comes to the listener from another thread
    public final void update() {
        new UserAgentThread(this).start();
    }

    static void loadUserAgent(UserAgentLoader loader) {
        Vector banner = new Vector();
        try {
            banner.addElement(Image.createImage("/res/add.png"));
        } catch (Exception e) {
            loader.listener.useDefaultAds();
            return;
        }
        banner.addElement("http://www.vendor.example/click?app=" + loader.appId);
        loader.listener.setAdData(banner);
    }
}
