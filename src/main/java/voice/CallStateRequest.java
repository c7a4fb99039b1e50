/*
 * A task that, when run, has manager send one locations request for the single group gid, under
 * the name "getLocations".
 */
package voice;

import com.milalia.eptt.core.webservice.GetLocationsRequest;
import location.VoiceCallState;
import task.Task;

/** Requests the locations of one group's members. */
public final class CallStateRequest extends Task {
    public final VoiceCallState manager;
    public final int gid;

    public CallStateRequest(VoiceCallState manager, int gid) {
        this.manager = manager;
        this.gid = gid;
    }

    @Override
    public final void run() {
        // The user-id argument stays null, so only the group array carries gid.
        manager.send(new GetLocationsRequest(null, new int[] {gid}), "getLocations");
    }
}
