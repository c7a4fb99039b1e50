package voice;

import com.milalia.eptt.core.webservice.GetLocationsRequest;
import location.VoiceCallState;
import task.Task;

/** Requests the locations of the given users (all visible users when userIds is null). */
public final class CallStatesRequest extends Task {
    public final VoiceCallState manager;
    public final int[] userIds;

    public CallStatesRequest(VoiceCallState manager, int[] userIds) {
        this.manager = manager;
        this.userIds = userIds;
    }

    @Override
    public final void run() {
        manager.send(new GetLocationsRequest(userIds, null), "getLocations");
    }
}
