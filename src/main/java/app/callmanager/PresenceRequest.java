/*
 * Per-gid pendingRequests value; pending marks presence waiting for a matching list.
 */
package app.callmanager;

public final class PresenceRequest {
    public boolean pending;
}
