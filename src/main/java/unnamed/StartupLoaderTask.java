package unnamed;

/**
 * Loads the banners of the other apps screen when it opens
 */
final class StartupLoaderTask implements Runnable {

    // Reference to the other apps screen
    private final OtherAppsCanvas otherApps;

    StartupLoaderTask(OtherAppsCanvas otherApps) {
        this.otherApps = otherApps;
    }

    public final void run() {
        OtherAppsCanvas.getLoader(otherApps).update();
    }
}
