/*
 * One click listener class serves three row actions, chosen by the kind code given at
 * construction. The owner, item and extra fields are untyped and are cast per kind inside onClick.
 * Kind 0 forwards to ContactListItemViewHolder.toggleFavorite. Kind 1 flips a group's favorite
 * flag through the group list screen. Any other kind marks a group row as tapped and notifies the
 * adapter's two observer trackers. Callers must pass objects of the types that kind casts to, or
 * onClick throws ClassCastException.
 */
package com.milalia.eptt.android.adapter;

import android.view.View;

import app.call.ContactItem;
import app.call.GroupItem;
import app.channellist.ContactListAdapter4;
import app.state.GroupActions;
import tracking.ChangeTracker;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.fragment.GroupListFragment;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.jcommon.Debugger;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 is the contact star, 1 is the group star, and any other value
     * is a group row tap (GroupListViewHolderItem.bind passes 2).
     */
    public final int kind;
    public final Object owner;
    public final Object item;
    public final Object extra;

    public AdapterClickListener(Object owner, Object item, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        Object owner = this.owner;
        Object item = this.item;
        Object extra = this.extra;
        switch (kind) {
            case 0: {
                ContactListItemViewHolder.toggleFavorite((ContactListAdapter4) owner, (ContactItem) item, (ContactListItemViewHolder) extra);
                break;
            }
            case 1: {
                GroupListAdapter GLA = (GroupListAdapter) owner;
                GroupItem group = (GroupItem) item;
                GroupListViewHolderBase GLAVHI = (GroupListViewHolderItem) extra;
                int NOFLAGS = GroupListViewHolderItem.NO_FLAGS;

                com.google.gson.internal.bind.a_2.k("this$0", GLA);
                com.google.gson.internal.bind.a_2.k("$group", group);
                com.google.gson.internal.bind.a_2.k("this$1", GLAVHI);

                GroupListFragment listener = (GroupListFragment) GLA.listener;
                // The default callee's star cannot be toggled, so a tap on it does nothing.
                if (listener.isDefaultCallee(group.entry)) {
                    break;
                }

                // The group is looked up again from the holder's current index rather than taken
                // from the captured item, so the toggle acts on the row shown now. A null result
                // means there is no valid row, and the tap is dropped.
                GroupItem groupItem = GLAVHI.currentGroup();
                if (groupItem == null) {
                    break;
                }

                GroupList.Entry group2 = groupItem.entry;
                // The message names the change being made: a favorite group shows the removing
                // message, and its flag is then written as the negation, false.
                int strId = group2.favorite ? R.string.removing_favorite : R.string.adding_favorite;
                String message = listener.getString(strId);
                com.google.gson.internal.bind.a_2.j("getString(strId)", message);
                listener.showMessage(0, message);
                boolean param2 = !group2.favorite;
                ((GroupActions) listener.getViewModel().groupListUseCase).setFavoriteGroup(group2, param2);
                break;
            }
            default: {
                GroupListViewHolderItem GLAVHI = (GroupListViewHolderItem) owner;
                GroupListAdapter GLA = (GroupListAdapter) item;
                GroupList.Entry group = (GroupList.Entry) extra;
                final int NOFLAGS = GroupListViewHolderItem.NO_FLAGS;

                com.google.gson.internal.bind.a_2.k("this$0", GLAVHI);
                com.google.gson.internal.bind.a_2.k("this$1", GLA);
                com.google.gson.internal.bind.a_2.k("$group", group);
                Debugger.i("GLA", "tapped a group item");

                // The row's activated look flips at once, before the observers act on the tap.
                View itemLayout = GLAVHI.binding.rootLayout;
                boolean isActivated = itemLayout.isActivated();
                itemLayout.setActivated(!isActivated);

                // Each tap first sends the general click marker to selectedObservers and then
                // sends the holder and group to attachedObservers, in that order.
                GroupListItemGeneralClick argument1 = GroupListItemGeneralClick.INSTANCE;
                ChangeTracker observers = GLA.selectedObservers;
                observers.execute(argument1);

                GroupListItemClickAction argument2 = new GroupListItemClickAction(GLAVHI, group);
                ChangeTracker observers2 = GLA.attachedObservers;
                observers2.execute(argument2);
                break;
            }
        }
    }
}
