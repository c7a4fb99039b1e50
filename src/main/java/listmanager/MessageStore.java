package listmanager;

import com.milalia.eptt.core.common.ListManagementResponse;
import com.milalia.eptt.core.platform.JsonParser;

/**
 * The reply side of the list manager, which CallbackAdapter (kind 4) hands each
 * list-management reply to: the parser that reads it, the core's sink for call-related replies,
 * and the callback that gets a list change's result or a search's page of users.
 */
public abstract class MessageStore {
    public final JsonParser parser;
    public final MessageStore callback = this;
    public CoreEventSink listener;
    /** The core's network, whose host status the error events report. */
    public Object networkPlatform;

    protected MessageStore(JsonParser parser) {
        this.parser = parser;
    }

    /** The result of a list change: 0 on success, else a list-management error code. */
    public abstract void notifyResult(int result);

    /** One page of users that a search found, of totalResults in all. */
    public abstract void notifyListResult(int totalResults, int pageNumber, ListManagementResponse.LmEntry[] results);
}
