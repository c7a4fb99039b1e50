/*
 * Holds two fixed rankings of list, message and map view states. Callers read the integer for a
 * state, and any state not listed yields null from get.
 */
package app.viewstate;

import java.util.Map;

import com.milalia.eptt.android.viewState.ViewState;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class ViewStatePriorities {
    public static final Map<ViewState, Integer> priorityMap =
            MapsKt.mapOf(new Pair<>(ContactListViewState.INSTANCE, 0),
                    new Pair<>(ChannelListViewState.INSTANCE, 6), new Pair<>(GroupListViewState.INSTANCE, 7),
                    new Pair<>(MessageViewState.INSTANCE, 2), new Pair<>(MapViewState.INSTANCE, 3),
                    new Pair<>(RecentsListViewState.INSTANCE, 4), new Pair<>(GroupMembersViewState.INSTANCE, 8));

    /**
     * Same keys as priorityMap, but channel list, group list and group members all share rank 1,
     * so they tie here, whereas priorityMap orders them 6, 7 and 8.
     */
    public static final Map<ViewState, Integer> defaultPriorityMap =
            MapsKt.mapOf(new Pair<>(ContactListViewState.INSTANCE, 0),
                    new Pair<>(ChannelListViewState.INSTANCE, 1), new Pair<>(GroupListViewState.INSTANCE, 1),
                    new Pair<>(MessageViewState.INSTANCE, 2), new Pair<>(MapViewState.INSTANCE, 3),
                    new Pair<>(RecentsListViewState.INSTANCE, 4), new Pair<>(GroupMembersViewState.INSTANCE, 1));

    static {
        // These maps are built but not kept
        MapsKt.mapOf(new Pair<>(ContactListViewState.INSTANCE, 0),
                new Pair<>(GroupListViewState.INSTANCE, 7), new Pair<>(MessageViewState.INSTANCE, 2),
                new Pair<>(MapViewState.INSTANCE, 3), new Pair<>(GroupMembersViewState.INSTANCE, 8));

        // This map leaves out group list and group members, while the one above leaves out channel
        // list and recents; neither map affects either field.
        MapsKt.mapOf(new Pair<>(ContactListViewState.INSTANCE, 0),
                new Pair<>(MessageViewState.INSTANCE, 2), new Pair<>(ChannelListViewState.INSTANCE, 6),
                new Pair<>(MapViewState.INSTANCE, 3), new Pair<>(RecentsListViewState.INSTANCE, 4));
    }
}
