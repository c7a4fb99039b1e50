/*
 * Adapts a list of ContactItem rows for a D-pad driven contact list. It reports the row count and
 * stable ids from entries, inflates a ContactListItemBinding for each holder, and on binding fills
 * in the display name, presence icon, star and selected state. The star step reaches the fragment
 * through the listener, so the listener must be a DpadContactCallback. When a holder whose item id
 * equals focusedItemId is attached, that row requests focus. Lookup helpers turn contact ids or
 * items into positions by scanning entries.
 */
package app.evmelin;

import a2.v0_2;

import app.call.ContactItem;
import app.channellist.ContactActionListener;
import app.databinding.ContactListItemBinding;
import app.snackbar.events.PresenceIcons;
import app.state.CoreStateAccessor;
import tracking.ChangeTracker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.android.dpad.contacts.DpadContactViewHolder;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class DpadContactAdapter extends v0_2 {
    public final CoreStateAccessor contactsViewModel;
    /**
     * Always a DpadContactCallback, because the constructor takes that type; binding casts it back
     * to reach the fragment's default-callee use case.
     */
    public final DpadContactListener listener;
    /**
     * Row data in display order. The positions and ids reported to the list come from here, and
     * every lookup method scans it front to back.
     */
    public final ArrayList<ContactItem> entries;
    public final ChangeTracker<ContactMenuHost> presenceStates;
    public final ChangeTracker<ContactActionListener> favoriteStates;
    public final ChangeTracker<ContactFragmentHost> callStates;
    public int selectedPosition;
    /**
     * -1 means no focused row; k requests focus only when this is above -1 and equals a holder's
     * item id.
     */
    public long focusedItemId;
    public ContactItem selectedEntry;

    public DpadContactAdapter(final CoreStateAccessor contactsViewModel, final DpadContactCallback listener) {
        this.contactsViewModel = contactsViewModel;
        this.listener = listener;
        this.entries = new ArrayList<>();
        this.presenceStates = new ChangeTracker();
        this.favoriteStates = new ChangeTracker();
        this.callStates = new ChangeTracker();
        this.selectedPosition = -1;
        this.focusedItemId = -1L;
    }

    /**
     * The row count is the size of entries, so an empty list gives 0 rows.
     */
    @Override
    public final int a() {
        return this.entries.size();
    }

    /**
     * The stable id is the contact entry's id. Positions outside 0..size-1, such as -1 for no
     * position, yield -1 instead of throwing.
     */
    @Override
    public final long b(int position) {
        if (position > -1 && position < this.entries.size()) {
            return this.entries.get(position).entry.id;
        }
        return -1L;
    }

    /**
     * The position must lie within entries, or get throws. When the display name is empty, the
     * unknown string is shown instead.
     */
    @Override
    public final void g(final int position, final androidx.recyclerview.widget.h_2 holder) {
        final DpadContactViewHolder contact = (DpadContactViewHolder)holder;
        final Object value = this.entries.get(position);
        com.google.gson.internal.bind.a_2.j("entries[position]", value);
        final ContactItem item = (ContactItem)value;
        final ContactListItemBinding binding = contact.getBinding();
        final TextView usernameText = binding.usernameText;
        final ContactList.Entry entry = item.entry;
        String string2 = ParticipantNames.contactDisplayName(entry, false);
        final View root = binding.k;
        if (string2.length() == 0) {
            string2 = root.getContext().getString(R.string.unknown);
            com.google.gson.internal.bind.a_2.j("binding.root.context.getString(R.string.unknown)", string2);
        }
        usernameText.setText(string2);
        // Blocked wins over presence. Otherwise the blue icon is used only when the entry has no
        // presence and presence is not 2. Example: hasPresence false with presence 2 still goes to
        // setPresenceIcon.
        if (entry.blocked) {
            final ImageView presenceIcon = binding.presenceIcon;
            final Map icon_BY_STATE = PresenceIcons.ICON_BY_STATE;
            com.google.gson.internal.bind.a_2.j("ivPresence", presenceIcon);
            presenceIcon.setBackgroundResource(R.drawable.user_blocked);
        }
        else if (!entry.hasPresence && entry.presence != 2) {
            final ImageView presenceIcon2 = binding.presenceIcon;
            final Map icon_BY_STATE2 = PresenceIcons.ICON_BY_STATE;
            com.google.gson.internal.bind.a_2.j("ivPresence", presenceIcon2);
            presenceIcon2.setBackgroundResource(R.drawable.user_blue);
        }
        else {
            final ImageView presenceIcon3 = binding.presenceIcon;
            final Map icon_BY_STATE3 = PresenceIcons.ICON_BY_STATE;
            com.google.gson.internal.bind.a_2.j("ivPresence", presenceIcon3);
            PresenceIcons.setPresenceIcon(presenceIcon3, entry.presence);
        }
        // The constructor's parameter type makes this cast hold. If the fragment's
        // defaultCalleeUseCase is unset, binding stops with an uninitialized-property exception,
        // even though the callee itself is read through a static call.
        final DpadContactCallback callback = (DpadContactCallback)contact.getAdapter().listener;
        if (callback.fragment.defaultCalleeUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defaultCalleeUseCase");
            throw null;
        }
        final List.Entry defaultCallee = DefaultCalleeUseCase.getDefaultCallee();
        // The default callee's star is chosen before the favorite star. When neither applies,
        // the star is hidden.
        if (defaultCallee != null && defaultCallee.id == entry.id) {
            final ImageView favStar = binding.favStar;
            com.google.gson.internal.bind.a_2.j("favStar", favStar);
            favStar.setVisibility(View.VISIBLE);
            final ImageView favStar2 = binding.favStar;
            com.google.gson.internal.bind.a_2.j("favStar", favStar2);
            favStar2.setBackgroundResource(R.drawable.ic_star_default_callee);
        }
        else if (entry.favorite) {
            final ImageView favStar3 = binding.favStar;
            com.google.gson.internal.bind.a_2.j("favStar", favStar3);
            favStar3.setVisibility(View.VISIBLE);
            final ImageView favStar4 = binding.favStar;
            com.google.gson.internal.bind.a_2.j("favStar", favStar4);
            favStar4.setBackgroundResource(R.drawable.ic_star_full);
        }
        else {
            final ImageView favStar5 = binding.favStar;
            com.google.gson.internal.bind.a_2.j("favStar", favStar5);
            favStar5.setVisibility(View.GONE);
        }
        // The highlight follows the item's own selected flag, so a recycled view is reset on every
        // bind.
        root.setSelected(item.selected);
    }

    /**
     * Each holder gets a fresh binding inflated against the parent and is given this adapter,
     * which g later reads back through getAdapter.
     */
    @Override
    public final androidx.recyclerview.widget.h_2 h(final RecyclerView recyclerView, final int n) {
        com.google.gson.internal.bind.a_2.k("parent", recyclerView);
        return new DpadContactViewHolder(this, ContactListItemBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView));
    }

    /**
     * Runs for each attached holder, but only the one whose item id equals focusedItemId requests
     * focus. The log records whether requestFocus succeeded and the row's username, or null when
     * the holder has no contact.
     */
    @Override
    public final void k(final androidx.recyclerview.widget.h_2 holder) {
        final DpadContactViewHolder contact = (DpadContactViewHolder)holder;
        final long focusedItemId = this.focusedItemId;
        if (focusedItemId > -1L && contact.getItemId() == focusedItemId) {
            final boolean requestFocus = contact.a.requestFocus();
            final ContactItem currentContact = contact.currentContact();
            ContactList.Entry entry;
            String name;
            if (currentContact != null && (entry = currentContact.entry) != null) {
                name = entry.username;
            } else {
                name = null;
            }
            Debugger.sv("DCLA",
                    "onViewAttachedToWindow requestFocus focused=" + requestFocus + " name=" + name + " itemId="
                    + contact.getItemId() + " pos=" + contact.getAdapterPosition());
        }
    }

    /**
     * Linear scan that returns the first position whose entry id equals n, or -1 if none does.
     * With duplicate ids, the earliest position wins.
     */
    public final int indexOfId(final int n) {
        final Iterator iterator = this.entries.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            if (((ContactItem)iterator.next()).entry.id == n) {
                return i;
            }
            ++i;
        }
        return -1;
    }

    /**
     * Matches by entry id, not by identity. A null item, or an item with a null entry, never
     * matches, so the full scan ends with -1.
     */
    public final int indexOfEntry(final ContactItem o) {
        final Iterator iterator = this.entries.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            final ContactItem contactItem = (ContactItem)iterator.next();
            List.Entry entry;
            if (o != null && (entry = o.entry) != null && contactItem.entry.id == entry.id) {
                return i;
            }
            ++i;
        }
        return -1;
    }

    /**
     * Finds the position of the contact's id the same way indexOfId does and passes it to e,
     * including -1 when no entry has that id.
     */
    public final void selectContact(final ContactList.Entry o) {
        com.google.gson.internal.bind.a_2.k("contact", o);
        final Iterator iterator = this.entries.iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            }
            if (((ContactItem)iterator.next()).entry.id == o.id) {
                break;
            }
            ++i;
        }
        this.e(i);
    }

}
