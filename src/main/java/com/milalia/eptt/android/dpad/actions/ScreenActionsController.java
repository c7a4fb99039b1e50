/*
 * Registry of the D-pad screens' ActionGroups. The constructor seeds it with the group of each of
 * the seven screen-action objects it receives. Later changes go by screenId: addAction skips a
 * group whose screenId is already registered, and removeAction drops the groups that SameScreenId
 * matches for the caller's group. The set keeps insertion order and every access here holds its
 * lock. Readers get a snapshot list rather than the live set.
 */
package com.milalia.eptt.android.dpad.actions;

import dpad.actions.ActionGroup;

import com.milalia.eptt.android.dpad.activation.ActivationScreenAction;
import com.milalia.eptt.android.dpad.channels.ChannelScreenActions;
import com.milalia.eptt.android.dpad.contacts.ContactDpadScreenActions;
import com.milalia.eptt.android.dpad.incallscreen.InCallScreenActions;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListActions;
import com.milalia.eptt.android.dpad.playback.PlayBackScreenActions;
import com.milalia.eptt.android.dpad.settings.PttButtonSettings;
import com.milalia.eptt.jcommon.Debugger;

import collections.CollectionUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ScreenActionsController {
    /**
     * LinkedHashSet order is the order the groups were added, and getActions returns them in that
     * order.
     */
    public final Set<ActionGroup> _actions;

    public ScreenActionsController(ActivationScreenAction activationScreenAction, ChannelScreenActions channelScreenActions, ContactDpadScreenActions contactDpadScreen, DpadMessageListActions dpadMessageListActions, PlayBackScreenActions playBackScreenActions, InCallScreenActions inCallScreenActions, PttButtonSettings pttButtonSettings) {
        com.google.gson.internal.bind.a_2.k("activationScreenAction", activationScreenAction);
        com.google.gson.internal.bind.a_2.k("channelScreenActions", channelScreenActions);
        com.google.gson.internal.bind.a_2.k("contactDpadScreenAction", contactDpadScreen);
        com.google.gson.internal.bind.a_2.k("dpadMessListAction", dpadMessageListActions);
        com.google.gson.internal.bind.a_2.k("playBackScreenActions", playBackScreenActions);
        com.google.gson.internal.bind.a_2.k("showCallScreenAction", inCallScreenActions);
        com.google.gson.internal.bind.a_2.k("pttButtonSettingActions", pttButtonSettings);
        // Collections.synchronizedSet requires manual locking on the set while iterating.
        // addAction, removeAction and getActions do this, and any other code that iterates _actions must too.
        Set<ActionGroup> setSynchronizedSet = Collections.synchronizedSet(new LinkedHashSet());
        this._actions = setSynchronizedSet;
        Debugger.i("SAC", "init");
        // Seeding uses plain add, not addAction, so no screenId check runs here. Only a repeat of
        // the same object is collapsed by the set.
        setSynchronizedSet.add(channelScreenActions.layout);
        setSynchronizedSet.add(playBackScreenActions.layout);
        setSynchronizedSet.add(contactDpadScreen.layout);
        setSynchronizedSet.add(dpadMessageListActions.layout());
        // ActivationScreenAction.layout() builds a new group on each call, so any later call
        // returns a different object from the one stored here.
        setSynchronizedSet.add(activationScreenAction.layout());
        setSynchronizedSet.add(inCallScreenActions.layout());
        setSynchronizedSet.add(pttButtonSettings.layout);
    }

    /**
     * A copy of the registered groups, taken under the set's lock, for callers that go through
     * them (the toolbar builds its action menu from it).
     */
    public final List<ActionGroup> getActions() {
        synchronized (this._actions) {
            return new ArrayList<>(this._actions);
        }
    }

    public final void addAction(ActionGroup actionGroup) {
        Set<ActionGroup> set = this._actions;
        com.google.gson.internal.bind.a_2.j("_actions", set);
        // The scan and the add run under one lock, so two threads cannot both pass the check and
        // register the same screenId.
        synchronized (set) {
            Set<ActionGroup> set2 = this._actions;
            com.google.gson.internal.bind.a_2.j("_actions", set2);
            // z10 stays true unless an existing group has the same screenId, and an empty set
            // skips the loop and adds the group. Example: with groups for screenIds 3 and 5
            // registered, adding one with screenId 5 stops at the second entry and adds nothing.
            boolean z10 = true;
            if (!set2.isEmpty()) {
                Iterator<ActionGroup> it = set2.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (it.next().screenId == actionGroup.screenId) {
                        z10 = false;
                        break;
                    }
                }
            }
            if (z10) {
                this._actions.add(actionGroup);
            }
        }
    }

    public final void removeAction(ActionGroup actionGroup) {
        Set<ActionGroup> set = this._actions;
        com.google.gson.internal.bind.a_2.j("_actions", set);
        synchronized (set) {
            Set<ActionGroup> set2 = this._actions;
            com.google.gson.internal.bind.a_2.j("_actions", set2);
            // Entries are removed in place, and holding the lock keeps this pass from overlapping
            // addAction or getActions.
            CollectionUtils2.removeMatching(set2, new SameScreenId(actionGroup));
        }
    }
}
