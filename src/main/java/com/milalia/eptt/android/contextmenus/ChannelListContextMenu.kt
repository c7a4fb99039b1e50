/*
 * Builds the context menu for one entry in the channel list. A single lambda takes the core state,
 * the default-callee use case, the channel and a restriction switch, and adds a fixed set of items
 * in a fixed order. Each item's enabled flag comes from the channel's call, receive state and
 * entry fields, combined with feature checks, platform flags and layout tunables. Several items
 * come in mutually exclusive pairs: enable and disable receive, remove and delete, and set and
 * remove default callee.
 */
package com.milalia.eptt.android.contextmenus

import app.call.ChannelItem2 as ChannelItem
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.domain.DefaultCalleeUseCase
import com.milalia.eptt.android.model.ESChatChannel.RxState
import app.state.CoreStateAccessor
import app.ui.tunable.PlatformFlags
import com.milalia.eptt.android.contextmenus.ContactListContextMenu.hasDefaultCallee

/**
 * Each item is added on every call, and only its enabled flag changes. When skipRestricted is
 * true, messaging, map, remove, delete and both default-callee items are disabled.
 */
val channel_list_context_menu = { common: CoreStateAccessor,
                                  defaultCallee: DefaultCalleeUseCase,
                                  channel: ChannelItem,
                                  skipRestricted: Boolean ->
    contextMenu {

        addItem {
            itemId = R.id.acknowledge_emergency
            titleId = R.string.emergency_call_acknowledge_menu
            // A channel with no call gives false. Otherwise the item is enabled only while an
            // emergency is active and not yet acknowledged.
            enabled = channel.call?.run { isEmergencyActive() && !isAcked() } ?: false
        }

        addItem {
            itemId = R.id.enable_rx_channel
            titleId = R.string.enable_rx_channel
            // A channel bound to a call counts as receiving. For example, a channel with DISABLED
            // state that is bound to a call offers only the disable item.
            enabled =
                PlatformFlags.isClassicChannelMode() && channel.rxState == RxState.DISABLED
                        && !channel.isBoundToCall() && !common.isFeatureEnabled(24)
        }

        addItem {
            itemId = R.id.disable_rx_channel
            titleId = R.string.disable_rx_channel
            enabled =
                PlatformFlags.isClassicChannelMode()
                        && (channel.rxState == RxState.ENABLED || channel.isBoundToCall()) && !common.isFeatureEnabled(24)
        }

        addItem {
            itemId = R.id.send_channel_message
            titleId = R.string.messages
            enabled = !skipRestricted && common.isFeatureFlagSet() && channel.entry.rxMessages
        }

        addItem {
            itemId = R.id.show_on_map
            titleId = R.string.show_on_map
            enabled = !skipRestricted && common.isDeferredAllowed() && channel.entry.run { hasLocation && !largeGroup } && !common.uiTunables.hasCompactLayout
        }

        addItem {
            itemId = R.id.nav_to_in_call
            titleId = R.string.nav_to_in_call
            enabled = channel.isBoundToCall() && common.uiTunables.hasCompactLayout
        }

        addItem {
            itemId = R.id.remove_channel
            titleId = R.string.remove_channel

            // Remove is for channels the configured user does not own, and delete is for channels
            // they do own. With a null configuration, the owner is compared against null.
            enabled = !skipRestricted && CoreStateAccessor.getCoreService() != null
                    && common.isFeatureEnabled(4)
                    && channel.entry.editorOption && !channel.isPlaceholder()
                    && channel.entry.owner != common.getConfiguration()?.username && !common.uiTunables.hasCompactLayout
        }

        addItem {
            itemId = R.id.delete_channel
            titleId = R.string.delete_channel
            enabled = !skipRestricted && CoreStateAccessor.getCoreService() != null
                    && common.isFeatureEnabled(4)
                    && channel.entry.owner == common.getConfiguration()?.username && !channel.isPlaceholder() && !common.uiTunables.hasCompactLayout
        }


        addItem {
            itemId = R.id.unset_to_channel_list
            titleId = R.string.remove_from_channel_list
            // This item ignores skipRestricted and the compact layout.
            enabled = common.isFeatureEnabled(4)
                    && channel.entry.groupType == 6
        }

        addItem {
            itemId = R.id.set_default_callee
            titleId = R.string.set_default_callee
            // The current default callee matches this channel if its id equals either the entry's
            // id or its uid. Set also requires that the platform is not fixed. Entry id -3 is
            // excluded from both items.
            enabled = !skipRestricted && hasDefaultCallee(common) && !arrayOf(
                channel.entry.id,
                channel.entry.uid,
            ).contains(DefaultCalleeUseCase.getDefaultCallee()?.id) && !PlatformFlags.isFixed() && channel.entry.id != -3
        }

        addItem {
            itemId = R.id.remove_default_callee
            titleId = R.string.remove_default_callee
            enabled = !skipRestricted && hasDefaultCallee(common) && arrayOf(
                channel.entry.id,
                channel.entry.uid,
            ).contains(DefaultCalleeUseCase.getDefaultCallee()?.id) && channel.entry.id != -3
        }
    }
}
