/*
 * Adapter for recent-call rows. It holds RecentCallEntry items, uses each entry's id as the stable
 * item id, inflates recent_list_item rows, and binds a name, a direction icon, other participants
 * and a timestamp. Three values must agree on the selection: selectedPosition, selectedEntry and
 * the fragment view model's selected id. setListData replaces the rows through DiffUtil and then
 * restores the selection. toggleSelection passes both the old and the new position to e. The
 * listener is cast to BaseRecentListFragment throughout, so it must be that type.
 */
package app.channellist;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.AbstractCallHistEntry;
import com.milalia.eptt.android.common.GroupCallHistEntry;
import com.milalia.eptt.android.common.IndividualCallHistEntry;
import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.android.di.base.BaseRecentListFragment;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.jcommon.lists.ListHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Pair;

import app.call.RecentCallEntry;
import app.diff.RecentCallDiffCallback;
import app.snackbar.events.SelfUser;
import app.snackbar.events.RecentItemState;
import app.state.CallEntryPolicy;
import app.state.GroupActions;
import tracking.ChangeTracker;

import app.databinding.CallLogItemBindingBase;
import kotlin.text.StringsKt;
import kotlin.collections.MapsKt;
import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;

public final class RecentListAdapter extends a2.v0_2 {
    /**
     * Owning fragment.
     */
    public final RecentsListener listener;

    /**
     * Chooses the row background in g: recents_item_selection when true, list_item_selection when
     * false.
     */
    public final boolean useRecentsSelection;

    /**
     * Contact helper.
     */
    public final ContactListUseCase contactUseCase;

    /**
     * Group Use Cases.
     */
    public final CallEntryPolicy groupUseCase;
    /**
     * List of recents managed by the adapter.
     */
    public final ArrayList<RecentCallEntry> items;

    /**
     * Selected position.
     */
    public int selectedPosition;

    public final ChangeTracker selectionTracker;


    public @Nullable
    AbstractCallHistEntry highlightedEntry;

    /**
     * Selected call entry.
     */
    public @Nullable
    AbstractCallHistEntry selectedEntry;

    /**
     * Direction icon to the tag value set on the icon view.
     */
    public final HashMap<Integer, Integer> iconByType;

    /**
     * Constructor.
     *
     * @param listener listener
     * @param contactUseCase contact list Use Case
     * @param groupUseCase  group list Use Case
     */
    public RecentListAdapter(@NonNull RecentsListener listener,
                             boolean useRecentsSelection,
                             ContactListUseCase contactUseCase,
                             CallEntryPolicy groupUseCase) {
        this.listener = listener;
        this.useRecentsSelection = useRecentsSelection;
        this.contactUseCase = contactUseCase;
        this.groupUseCase = groupUseCase;
        selectionTracker = new ChangeTracker();
        items = new ArrayList<>();
        // Starts with no selected row.
        selectedPosition = RecyclerView.NO_POSITION;

        // Maps each direction drawable to a small tag value: originated 0, answered incoming 1,
        // missed 2. g stores the looked-up value as the direction icon's tag.
        Pair[] pairs = new Pair[]{
                new Pair<>(R.drawable.history_originated_green, 0),
                new Pair<>(R.drawable.history_terminated_green, 1),
                new Pair<>(R.drawable.history_terminated_red, 2)
        };
        iconByType = MapsKt.hashMapOf(pairs);
    }

    /**
     * Reselect the existing selection on the item view when rebinding.
     */
    @Override
    public final void k(androidx.recyclerview.widget.h_2 holder2) {
        @NonNull RecentListViewHolder holder = (RecentListViewHolder) holder2;

        // holder.itemId holds the entry id that g stored, and it is compared with what
        // listener.getPosition() returns. Only the matching row requests focus.
        if (holder.itemId == listener.getPosition()) {
            View view = holder.a;
            view.requestFocus();
        }
    }

    /**
     * Replaces the rows, then restores the selection: the id kept in the view model if there is
     * one, else the first row. A kept id that is missing from the new list selects nothing and
     * only logs a warning; it does not fall back to the first row. Every successful restore also
     * calls onRecentCallSelected on the fragment.
     */
    public final void setListData(@NonNull List<RecentCallEntry> ces) {
        Debugger.v("RLV", "setListData size=" + ces.size());
        // The diff has to be calculated before items is emptied, because items is the old list
        // handed to the callback and is cleared in place on the next lines.
        RecentCallDiffCallback diffCallback = new RecentCallDiffCallback(items, ces);
        androidx.recyclerview.widget.DiffUtil.DiffResult diffResult = androidx.recyclerview.widget.DiffUtil.calculateDiff(diffCallback);
        // items is final, so the list is emptied and refilled in place rather than reassigned.
        items.removeAll(items);
        items.addAll(ces);

        // Dispatched only after the new contents are in place, so the RecyclerView reads the new
        // rows when it handles the updates.
        diffResult.dispatchUpdatesTo(this);

        if (!items.isEmpty()) {
            RecentCallEntry firstRE = CollectionsKt.first(items);
            // -1 stands for "no id", both here and in the view model's selected id.
            long firstId = firstRE != null && firstRE.entry != null ? firstRE.entry.id : -1L;

            BaseRecentListFragment fragment = (BaseRecentListFragment) listener;

            long selectionItemId = firstId;
            long previousId = fragment.getRecentListViewModel().getSelectedId();
            // state is built only for the log line below.
            RecentItemState state = new RecentItemState(previousId);
            if (previousId != -1L) {
                selectionItemId = previousId;
                Debugger.v("RLV", "select previous selection");
            } else {
                Debugger.v("RLV", "select first");
            }

            Debugger.v("RLV", "updateRecentItemSelectionState first=" + firstId + ",state=" + state + ",newSelectionItemId=" + selectionItemId);

            // This is -1 only when there is no kept id and the first row has no entry.
            if (selectionItemId != -1L) {
                RecentCallEntry entry = null;
                // Reads candidate.entry.id directly, so every item needs a non-null entry by this
                // point.
                for (RecentCallEntry candidate : items) {
                    if (candidate.entry.id == selectionItemId) {
                        entry = candidate;
                        break;
                    }
                }
                // Uses the same match as the loop above, so whenever an entry was found, index is
                // its position and is at least 0.
                int index = -1;
                for (int x = 0; x < items.size(); x++) {
                    if (items.get(x).entry.id == selectionItemId) {
                        index = x;
                        break;
                    }
                }
                // A fresh RecentCallEntry is built from the matched history entry and its index,
                // and it replaces the matched row. For example, with ids [7, 5, 3] and kept id 5,
                // row 1 is replaced, selectedPosition becomes 1 and the view model holds 5. With
                // kept id 9, nothing matches, a warning is logged and the selection fields stay as
                // they were.
                RecentCallEntry result = entry != null ? new RecentCallEntry(false, entry.entry, index,1) : null;
                if (result != null) {
                    int selectedIndex = result.selectedIndex;
                    Debugger.v("RLV", "updateRecentItemSelectionState " + selectedIndex);
                    // Marked selected before it is written back at the same index, so the list
                    // holds the selected copy.
                    result.selected = true;
                    items.set(selectedIndex, result);

                    // Highlight the entry that should be selected
                    selectedEntry = result.entry;
                    this.selectedPosition = selectedIndex;
                    e(selectedIndex);

                    fragment.getRecentListViewModel().setSelected(selectedEntry.id);

                    // selectedPosition already equals selectedIndex, so toggleSelection sees the
                    // same old and new position. It sets the view model id again and tells the
                    // fragment through onRecentCallSelected.
                    toggleSelection(result, selectedIndex);
                } else if (result == null) {
                    Debugger.w("RLV", "no entry to select");
                }
            }
        } else {
            Debugger.v("RLV", "updateRecentItemSelectionState: empty list, do nothing");
        }
    }

    /**
     * Order: log, store the id in the view model, notify the fragment, mark re as selected, then
     * move selectedEntry and selectedPosition. The old entry's selected flag is not cleared; g
     * decides row activation from selectedEntry's id only.
     */
    public final void toggleSelection(@NonNull RecentCallEntry re, int position) {
        StringBuilder builder = com.bumptech.glide.d_2.m("toggleSelection pos=", position, ",originator=");
        AbstractCallHistEntry entry = re.entry;
        CallHistEntry.Participant originator = entry.originator;
        com.bumptech.glide.d_2.u(builder, originator != null ? originator.username : null, "RLV");

        BaseRecentListFragment recentListFragment = (BaseRecentListFragment) listener;
        recentListFragment.getRecentListViewModel().setSelected(entry.id);

        recentListFragment.onRecentCallSelected(entry);

        if (!re.selected) {
            re.selected = true;
        }

        e(position);   // Select the new index highlight

        // Deselect the previously selected index highlight
        selectedEntry = entry;
        // The old position is captured before it is overwritten, so both the old row and the new
        // row can be passed to e.
        int previousPosition = selectedPosition;
        selectedPosition = position;
        e(previousPosition);  // Deselect
        e(selectedPosition);  // Select the new index highlight
    }

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final long b(int position) {
        // The entry id doubles as the stable item id, and k and indexOfItem rely on it.
        return items.get(position).entry.id;
    }

    /*
     * Get inner view.
     */
    @NonNull
    @Override
    public final androidx.recyclerview.widget.h_2 h(@NonNull RecyclerView parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CallLogItemBindingBase binding = (CallLogItemBindingBase) androidx.databinding.e_2.N(inflater,
                R.layout.recent_list_item, parent, false, null);

        return new RecentListViewHolder(this, binding);
    }

    @Override
    public final void g(int position, androidx.recyclerview.widget.h_2 holder2) {
        // row of the current history entry
        RecentListViewHolder holder1 = (RecentListViewHolder) holder2;
        AbstractCallHistEntry recentEntry = items.get(position).entry;

        // Set the text for the RecyclerView item, our holder
        CallLogItemBindingBase binding = holder1.recentBinding;
        View rootLayout = binding.rootLayout;
        Context context = binding.k.getContext();
        RecentListAdapter adapter = holder1.adapter;
        // The same adapter flag picks the background for every row.
        int layout = adapter.useRecentsSelection ? R.drawable.recents_item_selection : R.drawable.list_item_selection;
        rootLayout.setBackground(ContextCompat.getDrawable(context, layout));

        RecentsListener recentsListener = adapter.listener;

        // First column: individual or group call name
        String callTypeText = null;
        // Individual calls use the holder's display name and fall back to the unknown name when it
        // is empty.
        if (recentEntry instanceof IndividualCallHistEntry) {
            callTypeText = holder1.getDisplayName(recentEntry);
            if (callTypeText.length() == 0) {
                callTypeText = holder1.getUnknownName();
            }

        } else if (recentEntry instanceof GroupCallHistEntry) {
            GroupCallHistEntry groupEntry = (GroupCallHistEntry) recentEntry;
            BaseRecentListFragment groupFragment = (BaseRecentListFragment) recentsListener;
            String groupName = groupEntry.groupName;
            // For "COCL" group names, the name is resolved in three steps: the group found by id,
            // then a contact id embedded in the name, then the R.string.unknown text.
            if (groupName != null && StringsKt.startsWith(groupName, "COCL", false)) {
                ContactListUseCase contactListUseCase = groupFragment.contactListUseCase;
                int groupId = groupEntry.groupId;
                // A group id of 0 or less skips the group lookup.
                if (groupId > 0) {
                    callTypeText = ParticipantNames.groupDisplayName(GroupActions.getGroupByGid(groupId));
                } else {
                    callTypeText = null;
                }
                int atIndex = StringsKt.indexOf(groupEntry.groupName, '@', 0, false);
                if (callTypeText == null || callTypeText.length() == 0) {
                    String cocName = groupEntry.groupName;
                    // Requiring atIndex > 4 leaves at least one character between the four-letter
                    // prefix and '@'. For example, "COCL123@host" gives idPart "123" and contact
                    // 123, while "COCL12%3@host" is cut at '%' and gives "12".
                    if (cocName != null && StringsKt.startsWith(cocName, "COCL", false) && atIndex > 4) {
                        // The contact id follows the "COCL" prefix
                        String idPart = groupEntry.groupName.substring(4, atIndex);
                        int length = idPart.length();
                        if (StringsKt.contains(idPart, "%", false)) {
                            length = StringsKt.indexOf(idPart, '%', 0, false);
                        } else if (StringsKt.contains(idPart, "@", false)) {
                            length = StringsKt.indexOf(idPart, '@', 0, false);
                        }
                        String contactId = idPart.substring(0, length);
                        if (contactId.length() > 0) {
                            // A non-numeric id is ignored, and the text stays as it was before.
                            try {
                                callTypeText = ParticipantNames.contactDisplayName(
                                        contactListUseCase.getContactEntry(Integer.parseInt(contactId)), false);
                            } catch (NumberFormatException e) {}
                        }
                    }
                }
                // Only a null text is replaced here; an empty text is handled by the fallback
                // after this branch.
                if (callTypeText == null) {
                    callTypeText = groupFragment.X(R.string.unknown);
                }
            } else {
                // A missing group gives a null network type, and that takes the group display name
                // path below.
                GroupList.Entry group = GroupActions.getGroupByGid(groupEntry.groupId);
                Integer networkType;
                if (group != null) {
                    networkType = group.networkType;
                } else {
                    networkType = null;
                }
                // Only a network type of exactly 0 builds the name from the parsed group name; any
                // other value uses the group's display name.
                if (networkType == null || networkType.intValue() != 0) {
                    callTypeText = ParticipantNames.groupDisplayName(GroupActions.getGroupByGid(groupEntry.groupId));
                } else {
                    String displayGroupName = groupFragment.X(R.string.unknown);
                    String groupLabel = groupFragment.X(R.string.group);
                    ListHelper.EntryInfo info = ListHelper.parseName(groupEntry.groupName, 0);
                    String name = info.name;
                    if (name != null && name.length() > 0) {
                        displayGroupName = info.name;
                    }
                    CallHistEntry.Participant groupOriginator = groupEntry.originator;
                    // With an originator username, the text is the username followed by the group
                    // in parentheses, for example "user1 (Ops)", unless the parsed name starts
                    // with "COCL". Without a username it becomes the group label and name,
                    // followed by the owner in parentheses when there is one.
                    if (groupOriginator != null && (callTypeText = groupOriginator.username) != null) {
                        if (!displayGroupName.startsWith("COCL")) {
                            callTypeText = callTypeText + " (" + displayGroupName + ")";
                        }
                    } else {
                        callTypeText = info.owner != null
                                ? groupLabel + " " + displayGroupName + " (" + info.owner + ")"
                                : groupLabel + " " + displayGroupName;
                    }
                }
            }
            // An empty result falls back first to the holder's display name and then to the
            // unknown name.
            if (callTypeText.length() == 0) {
                callTypeText = holder1.getDisplayName(recentEntry);
                if (callTypeText.length() == 0) {
                    callTypeText = holder1.getUnknownName();
                }
            }

        } else {
            callTypeText = holder1.getUnknownName();
        }
        binding.callTypeText.setText(callTypeText);

        // 3rd column: originating or terminating icon
        ImageView ivDirection = binding.directionIcon;

        // Select the image to use
        int id;
        // Originated is checked first, so only incoming calls can show as missed (red).
        if (recentEntry.mobileOriginated) {
            id = R.drawable.history_originated_green;
        } else if (recentEntry.missed) {
            id = R.drawable.history_terminated_red;
        } else {
            id = R.drawable.history_terminated_green;
        }

        // Stores 0, 1 or 2 from iconByType as the tag, so the direction can be read back without
        // comparing drawables.
        ivDirection.setTag(adapter.iconByType.get(id));
        ivDirection.setImageDrawable(ContextCompat.getDrawable(ivDirection.getContext(), id));

        // 4th column: other participants and call time
        StringBuilder timeText = new StringBuilder();

        BaseRecentListFragment fragment = (BaseRecentListFragment) recentsListener;
        SelfUser user = fragment.getUserInfo();
        String originatedBy = recentEntry.originator != null ? recentEntry.originator.username : null;

        // Other participants are listed only on the row whose id matches the view model's selected
        // id, and only when the call had more than two participants. Self and the originator are
        // skipped, names are joined with ", ", and a line break comes before the time.
        if ((recentEntry.id == fragment.getRecentListViewModel().getSelectedId()) && (recentEntry.participants != null && recentEntry.participants.size() > 2)) {
            for (CallHistEntry.Participant p : recentEntry.participants) {

                String pu = p.username;
                if (!Objects.equals(user.selfUserName, pu) && !Objects.equals(originatedBy, p.username)) {
                    // Neither ourselves nor the originator
                    if (timeText.length() > 0) {
                        timeText.append(", ");
                    }

                    // Not myself. Get the display name
                    @Nullable
                    String name = ParticipantNames.joinNames(p.username, p.firstName, p.lastName);
                    // Fall back to the unknown name
                    if (name.length() == 0) {
                        name = holder1.getUnknownName();
                    }
                    timeText.append(name);
                }
            }
            timeText.append("\n");
        }

        long timestamp = recentEntry.timestamp;
        // Picks a 24-hour or a 12-hour skeleton from the device setting; getBestDateTimePattern
        // then orders its fields for the default locale.
        String pattern = DateFormat.is24HourFormat(binding.k.getContext()) ?
                "dd MMM yyyy HH:mm:ss" : "dd MM yyyy h:mm:ss";
        String bestDateTimePattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), pattern);
        // The timestamp is taken as seconds: Date needs milliseconds, so 1,700 becomes 1,700,000.
        Date date = new Date(timestamp * 1000);
        timeText.append(DateFormat.format(bestDateTimePattern, date));
        binding.timestampText.setText(timeText);

        // Stored so that k can compare it when the view is attached.
        holder1.itemId = recentEntry.id;
        RecentCallEntry re = items.get(position);
        AbstractCallHistEntry selected = adapter.selectedEntry;
        // Activation follows selectedEntry's id rather than the row's selected flag.
        boolean activated = selected != null && selected.id == re.entry.id;
        holder1.a.setActivated(activated);
    }

    /**
     * Position of the recent item with the given id.
     */
    public final int indexOfItem(long recentListItemId) {

        // Linear scan that returns the first row with the id, or NO_POSITION (-1) when none
        // matches.
        int index = 0;
        for (RecentCallEntry re : items) {
            if (re.entry.id == recentListItemId) {
                return index;
            }
            index++;
        }
        return RecyclerView.NO_POSITION;
    }
}
