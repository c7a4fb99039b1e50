/*
 * Builds the context menu for a long-pressed contact, with one addItem block per action, each
 * fixing an item id, a title resource and an enabled flag. Each enabled flag is worked out from
 * whether the contact is self or remote, whether the selection is single through
 * isSingleOrEmptySelection, channel-list membership and channel state through channels, and
 * feature checks on common. Every flag is computed once, when the lambda runs, so the menu shows
 * the state at that moment.
 */
package com.milalia.eptt.android.contextmenus

import com.renvetro.eptt.android.R
import com.milalia.eptt.android.domain.DefaultCalleeUseCase
import com.milalia.eptt.android.domain.channels.ChannelListUseCase
import com.milalia.eptt.core.common.ContactList
import com.milalia.eptt.jcommon.lists.ListHelper
import contacts.hasIdleLocation
import contacts.hasNetwork
import app.state.CallManager
import app.state.CoreStateAccessor
import app.ui.tunable.PlatformFlags
import com.milalia.eptt.android.contextmenus.ContactListContextMenu.hasDefaultCallee
import com.milalia.eptt.android.contextmenus.ContactListContextMenu.isSingleOrEmptySelection

/**
 * Populate context menu for a contact list item (for last clicked contact and all selected
 * contacts).
 */
val contact_list_context_menu = {
        common: CoreStateAccessor,
        callManager: CallManager,
        defaultCallee: DefaultCalleeUseCase,
        channels: ChannelListUseCase,
        contact: ContactList.Entry,
        otherSelections: ArrayList<ContactList.Entry>,
        isSelf: Boolean,
        isRemote: Boolean ->
    contextMenu {

        addItem {
            itemId = R.id.contact_info
            titleId = R.string.contact_info
            // Contact info is only for a single local contact other than self.
            enabled = !isSelf && isSingleOrEmptySelection(contact, otherSelections) && !isRemote
        }

        addItem {
            itemId = R.id.alert_call
            titleId = R.string.alert_call
            val singleOrEmptySelection = !isSelf && isSingleOrEmptySelection(contact, otherSelections)
            // With isFeature23Enabled set, a contact already on the channel list can't get an
            // alert call; otherwise only self and multi-selection are excluded.
            if (common.isFeature23Enabled) {
                enabled = singleOrEmptySelection && !channels.isContactInChannelList(contact)
            } else {
                enabled = singleOrEmptySelection
            }
        }

        addItem {
            itemId = R.id.voice_call
            titleId = R.string.voice_call
            // Only isSelf and the clicked contact's number are checked, so a multi-selection still
            // enables voice call whenever that number is valid.
            enabled = !isSelf && ListHelper.isValidNumber(contact.phoneNumber)
        }

        addItem {
            itemId = R.id.send_message
            titleId = R.string.messages
            // The item is enabled if any selected entry can receive messages; for example, a
            // clicked contact without rxMessages plus one other selection with it still enables
            // it. isSelf is not checked here.
            enabled = common.isFeatureFlagSet && (contact.rxMessages || otherSelections.any { it.rxMessages })
        }

        addItem {
            itemId = R.id.show_on_map
            titleId = R.string.show_on_map
            // Uses the same any-of rule over the selection as messages, with hasIdleLocation, but
            // self and remote contacts are left out.
            enabled =
                common.isDeferredAllowed && (contact.hasIdleLocation || otherSelections.any { it.hasIdleLocation })

                        && !isSelf && !isRemote
        }

        addItem {
            itemId = R.id.block_calls
            // Only the clicked contact's blocked flag picks the title, even when others are
            // selected.
            if (contact.blocked) {
                titleId = R.string.unblock_calls
            } else {
                titleId = R.string.block_calls
            }
            // Blocking is not offered for a contact on the channel list when feature 24 is enabled
            enabled = !isSelf && common.isFeatureEnabled(22) &&
                    isSingleOrEmptySelection(contact, otherSelections) &&
                    !(common.isFeature23Enabled && common.isFeatureEnabled(24) &&
                            channels.isContactInChannelList(contact))
        }

        addItem {
            itemId = R.id.set_favorite
            if (contact.favorite) {
                titleId = R.string.unfavorite
            } else {
                titleId = R.string.favorite
            }
            // Unlike most items, favoriting requires a remote contact.
            enabled = isRemote && isSingleOrEmptySelection(contact, otherSelections)
        }

        addItem {
            itemId = R.id.set_to_channel_list
            titleId = R.string.set_on_channel_list
            if (common.isFeature23Enabled) {
                // Set and remove are mutually exclusive through isContactInChannelList. Both need
                // feature 4, no network and a single selection. A null result from
                // findChannelByUids counts as not deleting, because the test is != true.
                enabled =
                    !channels.isContactInChannelList(contact)
                            && common.isFeatureEnabled(4)
                            && !contact.hasNetwork && isSingleOrEmptySelection(contact, otherSelections)
                            && channels.findChannelByUids(intArrayOf(contact.id))?.deleting != true
            } else {
                enabled = false
            }
        }

        addItem {
            itemId = R.id.unset_to_channel_list
            titleId = R.string.remove_from_channel_list
            if (common.isFeature23Enabled) {
                enabled = channels.isContactInChannelList(contact) && common.isFeatureEnabled(4)
                        && !contact.hasNetwork && isSingleOrEmptySelection(contact, otherSelections)
                        && channels.findChannelByUids(intArrayOf(contact.id))?.deleting != true
            } else {
                enabled = false
            }
        }

        addItem {
            itemId = R.id.set_default_callee
            titleId = R.string.set_default_callee
            // The current default contact splits set from remove: if its id equals contact.id only
            // remove can be enabled, and if there is no default contact only set can be. Only set
            // also checks PlatformFlags.isFixed.
            enabled =
                !isSelf && !contact.hasNetwork && hasDefaultCallee(common) && DefaultCalleeUseCase.getDefaultContact()?.id != contact.id
                        && isSingleOrEmptySelection(contact, otherSelections) && !PlatformFlags.isFixed()
                        && channels.findChannelByUids(intArrayOf(contact.id))?.deleting != true
        }

        addItem {
            itemId = R.id.remove_default_callee
            titleId = R.string.remove_default_callee
            enabled =
                !isSelf && !contact.hasNetwork && hasDefaultCallee(common) && DefaultCalleeUseCase.getDefaultContact()?.id == contact.id
                        && isSingleOrEmptySelection(contact, otherSelections)
                        && channels.findChannelByUids(intArrayOf(contact.id))?.deleting != true
        }

        addItem {
            itemId = R.id.remove_contact
            // The title becomes plural as soon as any other entry is selected.
            if (otherSelections.isNotEmpty()) {
                titleId = R.string.remove_contacts
            } else {
                titleId = R.string.remove_contact
            }
            // Removal also needs a running core service from CoreStateAccessor, on top of the
            // local, non-self and feature 3 checks.
            val featureEnabled = CoreStateAccessor.getCoreService() != null && !isRemote &&
                    common.isFeatureEnabled(3) && !isSelf
            enabled = featureEnabled
        }

    }
}
