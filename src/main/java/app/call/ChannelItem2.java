/*
 * Holds the display state of one channel row and turns it into drawable, color and string resource
 * ids for that row. Most getters combine the group entry's id, type, presence, blocked, listenOnly
 * and canInitiate with mutable flags that callers set, and with the TX channel id held in
 * currentTx. isBoundToCall, isRxQueued, isTxAllowed and part of getStatusText reach the bound
 * service through the static ChatServiceConnection. When the service is unbound or has no core,
 * they give "not bound", "queued" or false, so row output can change without any field changing.
 * equals and hashCode cover the same eighteen fields and leave out pendingRx and stateIds.
 */
package app.call;

import app.injection.ChatServiceConnection;
import app.ui.tunable.PlatformFlags;
import util.StringBuilders;

import com.google.gson.internal.bind.a_2;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.tunable.platforms.ImpulseWirelessVM3;
import com.milalia.eptt.android.domain.channels.ChannelSelection;
import com.milalia.eptt.android.model.DwellTimer;
import com.milalia.eptt.android.model.ESChatChannel;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.core.common.GroupList;

import java.util.HashSet;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.SetsKt;

/** View data needed to display a channel item in the UI. */
public final class ChannelItem2 {
    /**
     * Read without a null check by getName, getIconRes, the id tests and hashCode. Id -3 marks the
     * adhoc placeholder and id -2 another non-regular row.
     */
    public final GroupList.Entry entry;

    /**
     * Null when the row has no call. isBoundToCall matches it against the service's active calls
     * by call id, and a null call never matches.
     */
    public EmergencyCall call;
    public ESChatChannel.RxState rxState;
    public ESChatChannel.TxState txState;
    /**
     * May be null. Only the dwelling check in getStatusText reads its state.
     */
    public DwellTimer dwell;
    public boolean selected;
    public boolean unread;
    public boolean highlighted;
    /**
     * When set, isSelectableForTx returns false and getTxIcon shows the outline, before any other
     * check runs.
     */
    public boolean muted;
    public boolean csmUpdated;
    public final PlatformFlags uiTunables;
    /**
     * Its txChannelGid is compared with entry.id to decide whether this row is the current TX
     * channel.
     */
    public final ChannelSelection currentTx;
    /**
     * Compared in equals and hashCode, unlike pendingRx. toString does not print it.
     */
    public boolean pending;
    // RX change pending for this channel; pending is the TX one. Set by the channel use case's
    // setPendingState and, like pending, left out of equals, hashCode and toString.
    public boolean pendingRx;
    public final boolean searchResult;
    public final boolean divider;
    public boolean ending;
    public boolean deleting;
    /**
     * Read only by equals and hashCode.
     */
    public final boolean locked;
    /**
     * Rebuilt as the set {3, 0} by every call of the main constructor, including the one made by
     * copy.
     */
    public final HashSet stateIds;

    // Each bit set in defaults replaces the matching argument with its default value.
    public ChannelItem2(GroupList.Entry entry,
                       EmergencyCall call,
                       ESChatChannel.RxState rx,
                       ESChatChannel.TxState tx,
                       boolean selected,
                       boolean unread,
                       PlatformFlags uiTunables,
                       ChannelSelection currentTX,
                       boolean searchResult,
                       boolean divider,
                       int defaults) {
        // Worked example: defaults = 6 (bits 2 and 4) gives a null call and RxState.DISABLED, and
        // keeps the passed tx, selected and unread. Only bits 2, 4, 8, 0x20, 0x40, 0x2000 and
        // 0x4000 are tested. Whatever the bits, dwell is null and highlighted, muted, csmUpdated,
        // pending, ending, deleting and locked are false.
        this(entry, (defaults & 2) != 0 ? null : call,
                (defaults & 4) != 0 ? ESChatChannel.RxState.DISABLED : rx,
                (defaults & 8) != 0 ? ESChatChannel.TxState.NOT_SELECTED : tx, null,
                (defaults & 0x20) != 0 ? false : selected, (defaults & 0x40) != 0 ? false : unread,
                false, false, false, uiTunables, currentTX, false,
                (defaults & 0x2000) != 0 ? false : searchResult, (defaults & 0x4000) != 0 ? false : divider,
                false, false, false);
    }

    /**
     * Stores every argument as given. pendingRx is not a parameter and starts false.
     */
    public ChannelItem2(final GroupList.Entry entry,
                       EmergencyCall call,
                       ESChatChannel.RxState rx,
                       ESChatChannel.TxState tx,
                       DwellTimer dwell,
                       boolean selected,
                       boolean unread,
                       boolean highlighted,
                       boolean muted,
                       boolean csmUpdated,
                       PlatformFlags uiTunables,
                       ChannelSelection currentTX,
                       boolean isPending,
                       boolean searchResult,
                       boolean divider,
                       boolean isEnding,
                       boolean deleting,
                       final boolean locked) {
        a_2.k("rx", rx);
        a_2.k("tx", tx);
        a_2.k("uiTunables", uiTunables);
        a_2.k("currentTX", currentTX);

        this.entry = entry;
        this.call = call;
        this.rxState = rx;
        this.txState = tx;
        this.dwell = dwell;
        this.selected = selected;
        this.unread = unread;
        this.highlighted = highlighted;
        this.muted = muted;
        this.csmUpdated = csmUpdated;
        this.uiTunables = uiTunables;
        this.currentTx = currentTX;
        this.pending = isPending;
        this.searchResult = searchResult;
        this.divider = divider;
        this.ending = isEnding;
        this.deleting = deleting;
        this.locked = locked;
        this.stateIds = SetsKt.hashSetOf(new Integer[]{3, 0});
    }

    /** The channel's messaging is on, so its row shows the mail icon: selected, as Kotlin callers name it. */
    public final boolean getMessagesEnabled() {
        return selected;
    }

    public final void setMessagesEnabled(boolean enabled) {
        selected = enabled;
    }

    /** The same channel state over another entry (a newer copy of the group from the list). */
    public final ChannelItem2 copy(GroupList.Entry entry) {
        // Builds a new item with every field except entry taken from this one, sharing the same
        // call, dwell, uiTunables and currentTx references. pendingRx is copied by hand because
        // the constructor has no parameter for it.
        ChannelItem2 item = new ChannelItem2(entry, call, rxState, txState, dwell, selected, unread, highlighted, muted,
                csmUpdated, uiTunables, currentTx, pending, searchResult, divider, ending, deleting, locked);
        item.pendingRx = pendingRx;
        return item;
    }

    /**
     * unread is tested first, so an unread row shows the enabled icon even when chat is disabled.
     * Otherwise the grey disabled icon is used only while isChatDisabled holds.
     */
    public final int getMailIcon() {
        int res;
        if (unread) res = R.drawable.ic_groupitem_mailenabled;
        else if (isChatDisabled()) res = R.drawable.ic_groupitem_maildisabled_grey;
        else res = R.drawable.ic_groupitem_maildisabled;

        return res;
    }

    public final boolean isEmergency() {
        return call != null && call.isEmergencyActive();
    }

    /**
     * Network type 0 chooses between single-contact icons (group type 6) and group icons, and any
     * other network type uses the radio icons. In every branch presence 2 is checked before
     * chat-disabled. For example, network 1, presence 0, classic mode, rx DISABLED and no bound
     * call gives radiooff_grey.
     */
    public final int getIconRes() {
        int icon = 0;
        if (entry.networkType == 0) {
            if (entry.groupType == 6) {
                if (entry.presence == 2) icon = R.drawable.channel_icon_single_incall;
                else if (isChatDisabled()) icon = R.drawable.channel_icon_single_muted;
                else icon = R.drawable.channel_icon_single;
            } else if (entry.presence == 2) icon = R.drawable.groups_available;
            else if (isChatDisabled()) icon = R.drawable.group_tab_icon_grey;
            else icon = R.drawable.group_tab_icon;
        } else {
            if (entry.presence == 2) icon = R.drawable.ic_groupitem_icon_radioon;
            else if (isChatDisabled()) icon = R.drawable.ic_groupitem_icon_radiooff_grey;
            else icon = R.drawable.ic_groupitem_icon_radiooff;
        }

        return icon;
    }

    /**
     * Never returns null: a missing name becomes the empty string.
     */
    public final String getName() {
        if (entry.name == null) {
            return "";
        } else {
            return entry.name;
        }
    }

    /** Whether a call is held by this channel row. */
    public final boolean hasCall() {
        return call != null;
    }

    public final boolean isPlaceholder() {
        return entry.id == -3;
    }

    /**
     * Excludes both special ids, -3 and -2.
     */
    public final boolean isRegularEntry() {
        return !isPlaceholder() && entry.id != -2;
    }

    /** A group channel: a regular entry that is not a contact's channel (group type 6). */
    public final boolean isGroup() {
        return isRegularEntry() && entry.groupType != GroupList.GROUP_TYPE_CONTACT;
    }

    /** The adhoc call's channel (id -3). */
    public final boolean isAdHocCall() {
        return isPlaceholder();
    }

    /** A channel that cannot be selected for TX. */
    public final boolean isRestricted() {
        return !isSelectableForTx();
    }

    /**
     * True only for a selected call while no active call in the service has priority 2. A selected
     * call also counts as queued when the service cannot be reached. For example, active calls
     * with priorities 3 and 0 give true, and one with priority 2 gives false.
     */
    public final boolean isRxQueued() {
        if (call != null && call.isSelected()) {
            Boolean isTransmitting = null;
            LocalBinder binder;
            PttService coreManager;
            if (ChatServiceConnection.bound && (binder = ChatServiceConnection.serviceCore) != null
                    && (coreManager = binder.service.coreManager) != null) {
                EmergencyCall[] calls = coreManager.callManager.getActiveCalls();
                isTransmitting = false;
                if (calls != null) {
                    for (EmergencyCall active : calls) {
                        if (active.getPriority() == 2) {
                            isTransmitting = true;
                            break;
                        }
                    }
                }
            }
            if (isTransmitting == null || !isTransmitting) {
                return true;
            }
        }
        return false;
    }

    /**
     * False when the service is unbound, has no core, reports no active calls, or this row's call
     * is null. Otherwise true when an active call shares this call's id.
     */
    public final boolean isBoundToCall() {
        Boolean res = null;
        if (ChatServiceConnection.bound) {
            LocalBinder binder = ChatServiceConnection.serviceCore;
            if (binder != null) {
                PttService coreManager = binder.service.coreManager;
                if (coreManager != null) {
                    EmergencyCall[] calls = coreManager.callManager.getActiveCalls();
                    boolean found = false;
                    if (calls != null) {
                        for (EmergencyCall active : calls) {
                            if (call != null && active.getCallId() == call.getCallId()) {
                                found = true;
                                break;
                            }
                        }
                    }
                    res = found;
                }
            }
        }
        return res != null ? res : false;
    }

    /**
     * True for the channel whose id equals the current TX gid, unless that entry is blocked.
     */
    public final boolean isActiveChannel() {
        return entry.id == currentTx.txChannelGid.get() && !entry.blocked;
    }

    public final boolean isTxSelected() {
        return txState == ESChatChannel.TxState.SELECTED || txState == ESChatChannel.TxState.MONITOR_ONLY_SELECTED;
    }

    /**
     * Needs an emergency on the row's call, plus either feature key 24 in the service or classic
     * channel mode.
     */
    public final boolean isAlertActive() {
        return (isTxAllowed() || uiTunables.isClassicChannelMode()) && isEmergency();
    }

    /**
     * Precedence is: a bound call, then deleting, then the feature-key-24 tunable, then blocked,
     * then listenOnly. For a bound call, an emergency gives red; otherwise priority 2 gives TX, 3
     * gives RX, and anything else, including a null call, gives idle.
     */
    public final int getStatusColor() {
        int color;
        if (isBoundToCall()) {
            if (isEmergency()) {
                color = R.color.eschat_red;
            } else {
                Integer pri = call != null ? call.getPriority() : null;
                if (pri != null && pri == 2) {
                    color = R.color.channel_tx;
                } else if (pri != null && pri == 3) {
                    color = R.color.channel_rx;
                } else {
                    color = R.color.channel_idle;
                }
            }
        } else if (deleting) {
            color = R.color.channel_standby;
        } else if (uiTunables.isFeatureKey24Enabled()) {
            if (!isActiveChannel()) {
                color = R.color.channel_blocked;
            } else {
                color = entry.listenOnly ? R.color.listen_only : R.color.channel_standby;
            }
        } else if (entry.blocked) {
            color = R.color.channel_blocked;
        } else {
            color = entry.listenOnly ? R.color.listen_only : R.color.channel_standby;
        }

        return color;
    }

    /**
     * Uses the same precedence as getStatusColor. For a bound call, priority 3 is split into
     * queued, storing and receiving, and priority 0 into emergency, dwell and idle; priority 2
     * means TX and any other value means idle.
     */
    public final int getStatusText() {
        int text;
        if (isBoundToCall()) {
            Integer pri = call != null ? call.getPriority() : null;
            if (pri != null && pri == 3) {
                if (isRxQueued()) {
                    text = R.string.channel_rx_selected;
                } else {
                    Boolean isStoring = null;
                    LocalBinder binder;
                    PttService coreManager;
                    if (ChatServiceConnection.bound && (binder = ChatServiceConnection.serviceCore) != null
                            && (coreManager = binder.service.coreManager) != null) {
                        // Storing means the event bridge reports feature key int 6 above zero.
                        // When the service is unreachable, isStoring stays null and the text falls
                        // back to receiving.
                        isStoring = coreManager.eventBridge.getFeatureKeyInt(6) > 0;
                    }
                    text = a_2.d(isStoring, Boolean.TRUE) ? R.string.channel_rx_storing
                            : R.string.channel_rx_receiving;
                }
            } else if (pri != null && pri == 0) {
                if (call != null && call.isEmergencyActive()) {
                    text = R.string.channel_idle_emergency;
                } else {
                    // Dwelling when another channel is the current TX, or this one's dwell timer is running.
                    boolean dwelling = false;
                    // Example: tunable on, txState SELECTED, TX gid 7 and entry id 5 gives dwell
                    // text. For entry id 7 it needs a non-null dwell in the DWELLING state.
                    if (uiTunables.isDwellTimerActive() && txState == ESChatChannel.TxState.SELECTED) {
                        if (currentTx.txChannelGid.get() == entry.id) {
                            dwelling = txState != ESChatChannel.TxState.DWELL_TIMER_ACTIVE
                                    && dwell != null && dwell.state == DwellTimer.State.DWELLING;
                        } else {
                            dwelling = true;
                        }
                    }
                    text = dwelling ? R.string.channel_idle_dwell : R.string.channel_idle;
                }
            } else if (pri != null && pri == 2) {
                text = R.string.channel_tx;
            } else {
                text = R.string.channel_idle;
            }
        } else if (deleting) {
            text = R.string.deleting_channel;
        } else if (uiTunables.isFeatureKey24Enabled()) {
            if (!isActiveChannel()) {
                text = R.string.channel_blocked;
            } else {
                text = entry.listenOnly ? R.string.monitor_only : R.string.channel_standby;
            }
        } else if (entry.blocked) {
            text = R.string.channel_blocked;
        } else {
            text = entry.listenOnly ? R.string.monitor_only : R.string.channel_standby;
        }

        return text;
    }

    /**
     * A muted row always returns false. A non-regular row on an available platform skips the
     * remaining checks and is selectable. Other rows fail on a restricted platform unless it is
     * infinite, a Telo device or ImpulseWirelessVM3. They also need a bound call, canInitiate or
     * listenOnly.
     */
    public final boolean isSelectableForTx() {
        boolean restricted = PlatformFlags.isAvailable();
        if (muted) {
            return false;
        }
        if (!restricted || isRegularEntry()) {
            if (restricted &&
                    !PlatformFlags.isInfinite() &&
                    !uiTunables.isTeloFamily &&
                    !(uiTunables.tunables instanceof ImpulseWirelessVM3)) {
                return false;
            }
            if (!isBoundToCall() && !entry.canInitiate && !entry.listenOnly) {
                return false;
            }
        }
        return true;
    }

    /**
     * Precedence is: muted, then disabled, then alert, then the TX state. The && terms bind
     * tighter than ||, so deleting alone is enough for the disabled icon.
     */
    public final int getTxIcon() {
        int icon;
        if (muted) {
            icon = R.drawable.green_outline;
        } else if (!isBoundToCall() && !entry.canInitiate &&
                !entry.listenOnly || deleting) {
            icon = R.drawable.tx_disabled_grey;
        } else if (isAlertActive()) {
            icon = R.drawable.alert;
        } else {
            switch (txState) {
                case SELECTED:
                    icon = R.drawable.ll_tx_green_solid;
                    break;
                case NOT_SELECTED:
                    icon = R.drawable.ll_tx_green_empty;
                    break;
                case MONITOR_ONLY_SELECTED:
                    // The solid icon for monitor-only-selected appears only while the service
                    // reports feature key 24.
                    icon = isTxAllowed() ? R.drawable.ll_tx_green_solid : R.drawable.rx_only;
                    break;
                case MONITOR_ONLY:
                    icon = R.drawable.rx_only;
                    break;
                case DWELL_TIMER_ACTIVE:
                    icon = R.drawable.dwell_full_opacity;
                    break;
                default:
                    // Fails fast on an enum value that has no icon case.
                    throw new NoWhenBranchMatchedException();
            }
        }

        return icon;
    }

    /**
     * Static because it reads only the service. It is true only when the event bridge is reachable
     * and reports feature key 24, and false otherwise.
     */
    public static boolean isTxAllowed() {
        LocalBinder binder;
        PttService coreManager;
        Boolean res;
        if (ChatServiceConnection.bound && (binder = ChatServiceConnection.serviceCore) != null
                && (coreManager = binder.service.coreManager) != null) {
            res = coreManager.eventBridge.hasFeatureKey(24);
        } else {
            res = null;
        }
        return a_2.d(res, Boolean.TRUE);
    }

    /**
     * Unlike status color and text, deleting is tested before the bound call here. Solid shapes
     * mean a bound call and empty shapes mean none; red means emergency, yellow means listenOnly,
     * and green covers the rest.
     */
    public final int getIndicatorDrawable() {
        int drawable;
        if (deleting) {
            drawable = R.drawable.shape_indicator_grey_empty;
        } else if (isBoundToCall()) {
            drawable = isEmergency() ?
                    R.drawable.shape_indicator_red_solid : entry.listenOnly ?
                    R.drawable.shape_indicator_yellow_solid : R.drawable.shape_indicator_green_solid;
        } else {
            if (uiTunables.isFeatureKey24Enabled()) {
                if (!isActiveChannel()) {
                    drawable = R.drawable.shape_indicator_grey_empty;
                } else {
                    drawable = entry.listenOnly ?
                            R.drawable.shape_indicator_yellow_empty : R.drawable.shape_indicator_green_empty;
                }
            } else {
                if (entry.blocked) {
                    drawable = R.drawable.shape_indicator_grey_empty;
                } else {
                    drawable = entry.listenOnly ?
                            R.drawable.shape_indicator_yellow_empty : R.drawable.shape_indicator_green_empty;
                }
            }
        }

        return drawable;
    }

    /**
     * highlighted wins over everything. A bound call uses the grey icon for group type 3 and the
     * alert icon for an emergency. Otherwise the icon follows rxState.
     */
    public final int getRxIcon() {
        int icon;
        if (highlighted) {
            icon = R.drawable.green_outline;
        } else if (isBoundToCall()) {
            icon = isEmergency() ?
                    R.drawable.alert : (entry.groupType == 3 ?
                    R.drawable.rx_grey_text_grey_border : R.drawable.ll_rx_green_solid);
        } else {
            switch (rxState) {
                case DISABLED:
                    icon = R.drawable.rx_white_text_green_border;
                    break;
                case INITIATE_ONLY:
                case SINGLE_CHANNEL_MODE:
                    icon = R.drawable.rx_grey_text_grey_border;
                    break;
                case ENABLED:
                    icon = call != null && call.isEmergencyActive() ?
                            R.drawable.alert : R.drawable.ll_rx_green_solid;
                    break;
                case ENABLED_UNPRESSABLE:
                    icon = R.drawable.ic_rx_green_white_text_orange_bars;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        return icon;
    }

    /**
     * Calls isBoundToCall, so getMailIcon and getIconRes also query the service on every call.
     */
    public final boolean isChatDisabled() {
        return uiTunables.isClassicChannelMode() &&
                rxState == ESChatChannel.RxState.DISABLED &&
                !isBoundToCall();
    }

    public final void setTxState(ESChatChannel.TxState tx) {
        a_2.k("<set-?>", tx);
        this.txState = tx;
    }

    @Override
    public final String toString() {
        // The entry is printed by id only. highlighted and muted follow rx and tx after unlabeled
        // commas. selected, unread, pending, deleting, locked, uiTunables and currentTx are not
        // printed.
        StringBuilder builder = (new StringBuilder("{")).append("entry=")
                .append(this.entry.id)
                .append(",call=")
                .append(this.call)
                .append(",rx=")
                .append(this.rxState)
                .append(',')
                .append(this.highlighted)
                .append(",tx=")
                .append(this.txState)
                .append(',')
                .append(this.muted)
                .append(",timer=")
                .append(this.dwell)
                .append(",csmUpdate=")
                .append(this.csmUpdated)
                .append(",searchResult=")
                .append(this.searchResult)
                .append(",divider=")
                .append(this.divider)
                .append(",ending=");
        return StringBuilders.appendAndClose(builder, this.ending, '}');
    }

    @Override
    public final boolean equals(Object o) {
        // Identity returns true first. Then each field is compared in declaration order, and the
        // first mismatch ends in false.
        if (this != o) {
            if (o instanceof ChannelItem2) {
                if (a_2.d(this.entry, ((ChannelItem2) o).entry)) {
                    if (a_2.d(this.call, ((ChannelItem2) o).call)) {
                        if (this.rxState == ((ChannelItem2) o).rxState) {
                            if (this.txState == ((ChannelItem2) o).txState) {
                                if (a_2.d(this.dwell, ((ChannelItem2) o).dwell)) {
                                    if (this.selected == ((ChannelItem2) o).selected) {
                                        if (this.unread == ((ChannelItem2) o).unread) {
                                            if (this.highlighted == ((ChannelItem2) o).highlighted) {
                                                if (this.muted == ((ChannelItem2) o).muted) {
                                                    if (this.csmUpdated == ((ChannelItem2) o).csmUpdated) {
                                                        if (a_2.d(this.uiTunables, ((ChannelItem2) o).uiTunables)) {
                                                            if (a_2.d(this.currentTx, ((ChannelItem2) o).currentTx)) {
                                                                if (this.pending == ((ChannelItem2) o).pending) {
                                                                    if (this.searchResult == ((ChannelItem2) o).searchResult) {
                                                                        if (this.divider == ((ChannelItem2) o).divider) {
                                                                            if (this.ending == ((ChannelItem2) o).ending) {
                                                                                if (this.deleting == ((ChannelItem2) o).deleting) {
                                                                                    if (this.locked == ((ChannelItem2) o).locked) {
                                                                                        return true;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold over the same fields as equals, so equal items hash equal. A
        // null call or dwell adds 0 and booleans add 1 or 0.
        int result = entry.hashCode();

        result = result * 31;
        result += call == null ? 0 : call.hashCode();

        result = result * 31 + rxState.hashCode();
        result = result * 31 + txState.hashCode();
        result = result * 31 + (dwell == null ? 0 : dwell.hashCode());

        result = result * 31 + (selected ? 1 : 0);
        result = result * 31 + (unread ? 1 : 0);
        result = result * 31 + (highlighted ? 1 : 0);
        result = result * 31 + (muted ? 1 : 0);
        result = result * 31 + (csmUpdated ? 1 : 0);
        result = result * 31 + uiTunables.hashCode();
        result = result * 31 + currentTx.hashCode();
        result = result * 31 + (pending ? 1 : 0);
        result = result * 31 + (searchResult ? 1 : 0);
        result = result * 31 + (divider ? 1 : 0);
        result = result * 31 + (ending ? 1 : 0);
        result = result * 31 + (deleting ? 1 : 0);
        result = result * 31 + (locked ? 1 : 0);

        return result;
    }
}
