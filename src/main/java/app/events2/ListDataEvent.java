/*
 * ESChatEvent that wraps one core List value; equals, hashCode and toString all delegate to that
 * list.
 */
package app.events2;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.core.common.List;

public final class ListDataEvent extends ESChatEvent {
    public final List list;

    public ListDataEvent(List list) {
        super(null);
        // The list is stored as given, with no a_2.k call, unlike the call-based events.
        this.list = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ListDataEvent) && a_2.d(this.list, ((ListDataEvent) obj).list);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the list's own hash, matching equals, which compares only the list.
        return this.list.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ListData(list=");
        sb.append(this.list);
        sb.append(")");
        return sb.toString();
    }
}
