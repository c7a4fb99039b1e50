/*
 * Passes each entry chosen through EntryCallback on to the fragment's viewAdapter, which looks up
 * the entry's position by contact id and hands that index on.
 */
package app.evmelin;

import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;
import com.milalia.eptt.core.common.ContactList;

import app.state.EntryCallback;
import kotlin.jvm.internal.Intrinsics;

public final class DpadContactSelectionAdapterListener implements EntryCallback {
    public final DpadContactFragment fragment;

    public DpadContactSelectionAdapterListener(final DpadContactFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * viewAdapter is read on each call, so an adapter assigned after this listener was created is
     * still used.
     */
    @Override
    public final void onEntrySelected(final ContactList.Entry entry) {
        final DpadContactAdapter adapter = this.fragment.viewAdapter;
        // With no adapter, Intrinsics.throwUninitializedPropertyAccessException runs, and if it returns, throw null raises NullPointerException.
        if (adapter != null) {
            adapter.selectContact(entry);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
            throw null;
        }
    }
}
