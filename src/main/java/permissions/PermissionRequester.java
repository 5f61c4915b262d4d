/*
 * Holds a request code and a request, and runs a given runnable on the calling thread.
 */
package permissions;

/** Starts a request whose resolution comes back under requestCode. */
public final class PermissionRequester {
    public final int requestCode;
    public final Runnable request;

    public PermissionRequester(int requestCode, Runnable request) {
        this.requestCode = requestCode;
        this.request = request;
    }

    /**
     * Runs the runnable it is given, not the stored request field.
     */
    public void start(Runnable request) {
        request.run();
    }
}
