/*
 * Remembers the last contact chosen and reports selections to one optional listener. consumeEntry
 * passes each contact entry to the listener and stores it, and drops other list entry kinds. A
 * null entry replays the stored contact and forgets it, so a second null in a row does nothing.
 * While listener is null, selections are still stored.
 */
package app.state;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.List;

public final class DefaultCalleeSelector implements EntryConsumer {
    public final DefaultCalleeUseCase defaultCalleeUseCase;

    public EntryCallback listener;

    public ContactList.Entry selectedEntry;

    public DefaultCalleeSelector(DefaultCalleeUseCase defaultCalleeUseCase) {
        a_2.k("defaultCalleeUseCase", defaultCalleeUseCase);
        this.defaultCalleeUseCase = defaultCalleeUseCase;
    }

    @Override
    public final void consumeEntry(List.Entry entry) {
        ContactList.Entry entrySelected = null;
        // A non-contact, non-null entry leaves entrySelected null and also fails the null check
        // below, so it changes nothing.
        if (entry instanceof ContactList.Entry) {
            entrySelected = (ContactList.Entry) entry;
        }
        if (entrySelected != null) {
            EntryCallback callback = this.listener;
            if (callback != null) {
                callback.onEntrySelected(entrySelected);
            }
            this.selectedEntry = entrySelected;
        }

        // A null entry reports the previous selection once more and clears it
        ContactList.Entry entrySelected2 = this.selectedEntry;
        // Only a null entry passes, so a contact stored by the block above is never cleared in the
        // same call.
        if (entrySelected2 != null && entry == null && entrySelected2 != null) {
            EntryCallback callback2 = this.listener;
            if (callback2 != null) {
                callback2.onEntrySelected(entrySelected2);
            }
            this.selectedEntry = null;
        }
    }
}
