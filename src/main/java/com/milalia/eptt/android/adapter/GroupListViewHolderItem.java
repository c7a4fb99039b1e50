/*
 * Binds a full group row: tap and context menu listeners, activated state for the selected group,
 * presence background, name, a type label built from the group's type code, and a star. The row
 * tap goes through AdapterClickListener kind 2 and the star through kind 1, while the context menu
 * is posted to attachedObservers. Two of these depend on adapter state: a fixed platform flag
 * removes the row tap, and an attached selector hides the star. Each bind sets the listener,
 * activated state, texts and star visibility again, so values from a previously bound group are
 * overwritten.
 */
package com.milalia.eptt.android.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import app.call.GroupItem;
import app.databinding.GroupItemBaseBinding;
import logging.Logger2;
import app.ui.tunable.PlatformFlags;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.android.fragment.GroupListFragment;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.List;

public final class GroupListViewHolderItem extends GroupListViewHolderBase {
    public static final int NO_FLAGS = 0x0;
    public final GroupListAdapter adapter4;
    public final GroupItemBaseBinding binding;
    public final String naLabel;

    public GroupListViewHolderItem(GroupListAdapter adapter, GroupItemBaseBinding binding) {
        super(adapter, binding);
        this.adapter4 = adapter;
        this.binding = binding;
        // Extract the "N/A" string once for the type-field label reused on every bind().
        Context context = binding.k.getContext();
        String naString = context.getString(R.string.na);
        com.google.gson.internal.bind.a_2.j("layout.root.context.getString(R.string.na)", naString);
        this.naLabel = naString;
    }

    @Override
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        GroupItem groupItem = currentGroup();
        if (groupItem != null) {
            GroupItem groupItem2 = groupItem;
            GroupListAdapter adapter4 = this.adapter4;
            GroupListViewHolderItemContextMenuAction argument = new GroupListViewHolderItemContextMenuAction(contextMenu, groupItem2, adapter4, this);
            adapter4.attachedObservers.execute(argument);
        }
    }

    @Override
    public final void bind(GroupItem group) {
        // The log line records the platform flag and csmAttached; the flag is then read again to
        // choose the listener.
        StringBuilder sb = new StringBuilder("setGeneralClickListener isFixedCsm=");
        GroupListAdapter adapter4 = this.adapter4;

        PlatformFlags flags = adapter4.rowSource;
        flags.getClass();
        sb.append(PlatformFlags.isFixed()).append(" csmAttached=");
        Logger2.status(sb, adapter4.csmAttached, "GLA");
        flags = adapter4.rowSource;
        flags.getClass();
        boolean isFixedCsm = PlatformFlags.isFixed();

        GroupItemBaseBinding binding = this.binding;
        GroupList.Entry lastGroup = group.entry;

        // On a fixed platform the row gets no tap listener, and any listener from an earlier bind
        // is cleared rather than left in place.
        if (!isFixedCsm) {
            binding.k.setOnClickListener(new AdapterClickListener((Object) this, (Object) adapter4, (Object) lastGroup, 2));
        } else {
            binding.k.setOnClickListener(null);
        }

        binding.k.setOnCreateContextMenuListener(this);

        // A row is activated only when a group is selected and its id matches; with no selection,
        // every row is deactivated.
        boolean isActivated = false;
        GroupList.Entry selectedGroup = adapter4.selectedGroup;
        if (selectedGroup != null) {
            isActivated = lastGroup.id == ((List.Entry) selectedGroup).id;
        }

        View rootLayout = binding.k;
        rootLayout.setActivated(isActivated);

        AdapterClickListener favoriteClickListener = new AdapterClickListener((Object) adapter4, (Object) group, (Object) this, 1);

        ImageView favStarGroupsView = binding.favStarGroups;
        favStarGroupsView.setOnClickListener(favoriteClickListener);

        Drawable drawable = adapter4.controller.getPresenceDrawable(lastGroup);
        binding.groupPresence.setBackground(drawable);

        binding.groupName.setText(ParticipantNames.groupDisplayName(lastGroup));

        int groupTypeValue = lastGroup.groupType;
        AppCompatTextView groupType = binding.groupType;
        String typeLabel = this.naLabel;
        // Type codes 0 and 6 both map to personal, and codes outside 0 to 6 keep the N/A label.
        // For code 2, large wins over listen-only: a large group gives enterprise_group_large;
        // otherwise listenOnly gives listen_only_group, else enterprise_group.
        switch (groupTypeValue) {
            case 0:
            case 6:
                typeLabel = groupType.getContext().getString(R.string.personal_group);
                break;
            case 1: {
                Context context = groupType.getContext();

                String temp = lastGroup.getOwner();
                // An empty owner name is replaced by the N/A label before formatting; for example,
                // an empty owner gives member_group formatted with N/A.
                temp = temp.length() == 0 ? typeLabel : temp;
                String name = temp;

                int resId = R.string.member_group;
                typeLabel = context.getString(resId, name);
                break;
            }
            case 2: {
                Context context = groupType.getContext();

                boolean largeGroup = lastGroup.largeGroup;
                int resId = !largeGroup ? (!lastGroup.listenOnly ? R.string.enterprise_group : R.string.listen_only_group) : R.string.enterprise_group_large;
                typeLabel = context.getString(resId);
                break;
            }
            case 3:
                typeLabel = groupType.getContext().getString(R.string.broadcast_group);
                break;
            case 4: {
                Context context = groupType.getContext();
                int resId = !lastGroup.largeGroup ? R.string.dispatch_group : R.string.dispatch_group_large;
                typeLabel = context.getString(resId);
                break;
            }
            case 5: {
                Context context = groupType.getContext();

                boolean large = lastGroup.largeGroup;
                int resId = !large ? R.string.surveillance_group : R.string.surveillance_group_large;
                typeLabel = context.getString(resId);
                break;
            }
            default:
                break;
        }

        groupType.setText(typeLabel);

        ImageView favStarGroups = binding.favStarGroups;
        com.google.gson.internal.bind.a_2.j("layout.favStarGroups", favStarGroups);

        // The star is shown only while no selector is attached; when csmAttached is true it is set
        // to GONE.
        if (!adapter4.csmAttached) {
            favStarGroups.setVisibility(View.VISIBLE);

            GroupItem currentGroup = currentGroup();
            int icon;

            // The star is read from currentGroup(), not from the group passed in, so it follows
            // the entry at the holder's current index. Default callee outranks favorite, and a
            // null current group or entry gives the empty star.
            if (currentGroup != null && ((GroupListFragment) adapter4.listener).isDefaultCallee(currentGroup.entry)) {
                icon = R.drawable.ic_star_default_callee;
            } else {
                GroupItem newGroup = currentGroup();
                GroupList.Entry newEntry;
                boolean isFavorite = newGroup != null && (newEntry = newGroup.entry) != null && newEntry.favorite;
                icon = isFavorite ? R.drawable.ic_star_full : R.drawable.ic_star_empty;
            }

            favStarGroups.setImageResource(icon);
        } else {
            favStarGroups.setVisibility(View.GONE);
        }
    }
}
