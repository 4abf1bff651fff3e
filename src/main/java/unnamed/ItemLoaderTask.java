package unnamed;

/**
 * Opens the item of the other apps screen that a tap has selected
 */
final class ItemLoaderTask implements Runnable {

    // Reference to the other apps screen
    private final OtherAppsCanvas otherApps;

    ItemLoaderTask(OtherAppsCanvas otherApps) {
        this.otherApps = otherApps;
    }

    // does what the OK key does for the selected item, and repaints
    public final void run() {
        otherApps.keyPressed(-5);
    }
}
