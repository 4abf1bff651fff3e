/*
 * Runs UserAgentLoader.loadUserAgent for one loader on its own thread, catching and printing any
 * exception so it does not escape run.
 */
package unnamed;

final class UserAgentThread extends Thread {

    private final UserAgentLoader loader;

    UserAgentThread(UserAgentLoader loader) {
        this.loader = loader;
    }

    public final void run() {
        try {
            UserAgentLoader.loadUserAgent(this.loader);
        } catch (Exception e) {
            System.out.println("Exeption in get User Agent");
            System.out.println(e.toString());
        }
    }
}
