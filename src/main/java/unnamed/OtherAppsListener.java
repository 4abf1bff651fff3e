package unnamed;

import java.util.Vector;

/**
 * Receives banners from the ad loader
 */
public interface OtherAppsListener {

    /**
     * A banner has come: element 0 its Image, element 1 its click-through address
     */
    void setAdData(Vector adData);

    /**
     * No banner has come
     */
    void useDefaultAds();
}
