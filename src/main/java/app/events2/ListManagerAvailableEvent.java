/*
 * ESChatEvent that carries a ListManagementDispatcher reference in the listManager field. Its
 * equality, hash and text rest on that one reference.
 */
package app.events2;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.android.service.ListManagementDispatcher;

public final class ListManagerAvailableEvent extends ESChatEvent {
    public final ListManagementDispatcher listManager;

    public ListManagerAvailableEvent(ListManagementDispatcher listManagementDispatcher) {
        super(null);
        // The dispatcher is stored as given, without passing through a_2.k.
        this.listManager = listManagementDispatcher;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality rests on a_2.d applied to the two dispatchers.
            return (obj instanceof ListManagerAvailableEvent) && a_2.d(this.listManager, ((ListManagerAvailableEvent) obj).listManager);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.listManager.hashCode();
    }

    @Override
    public final String toString() {
        // toString shortens the field label to lm.
        StringBuilder sb = new StringBuilder("ListManagerAvailable(lm=");
        sb.append(this.listManager);
        sb.append(")");
        return sb.toString();
    }
}
