/*
 * Turns SDK event streams into map updates: each collector handles one stream, chosen by kind, and
 * casts every emitted value to that stream's event type. Kind 0 applies configuration and switches
 * tx channel tracking on or off, kind 1 rebuilds contact and group pins from list data, kind 2
 * reacts to call-manager events and any other kind to in-call events. All branches share state
 * held by the MapSdkObserverUseCase: its active flag and callback channel, written by the kind 0
 * path, decide which call events get through. Its optional mapUseCase receives every pin and
 * listener change.
 */
package com.milalia.eptt.android.googlemap.domain

import app.call2.CallInstance as CoreCallInfo
import app.events2.AdhocCallCanceled
import app.events2.CallEnded
import app.events2.EmergencyCancel
import app.events2.EmergencyError
import app.events2.EmergencyEscalate
import app.events2.EmergencyCall as EmergencyCallEvent
import app.events2.FloorDeny
import app.events2.FloorGrant
import app.events2.FloorIdleEvent
import app.events2.FloorRevokeEvent
import app.events2.FloorTakenEvent
import app.events2.GroupCallCanceled
import app.events2.ListDataEvent
import app.events2.LocationEvent
import app.events2.NewCall
import app.events2.SetConfig
import app.events2.StateChange
import app.events2.StateChangeEvent
import app.events2.UpdateEvent
import com.milalia.eptt.android.sdklisteners.event.CallEvent
import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent
import com.milalia.eptt.core.common.ContactList
import com.milalia.eptt.core.common.GroupList
import com.milalia.eptt.core.common.GroupMemberList
import com.milalia.eptt.jcommon.Debugger
import kotlinx.coroutines.flow.FlowCollector

/**
 * One instance serves one stream, and kind fixes the cast applied to every value, so a value of
 * the wrong type for its kind throws ClassCastException.
 */
class MapEventCollector(
    val useCase: MapSdkObserverUseCase,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Kinds 0 and 1 go to handleChatEvent, 2 to call-manager handling and any other value to
     * in-call handling; event types without a branch are dropped silently.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0, 1 -> handleChatEvent(value as ESChatEvent)
            2 -> {
                // CallManagerEvent
                val event = value as CallManagerEvent
                // mapUseCase may be null, so every branch checks for it before use.
                val mapUseCase = useCase.mapUseCase
                when (event) {
                    is StateChange -> {
                        if (mapUseCase != null) {
                            // Only state 1 enables the map listener; any other state value
                            // disables it.
                            val serviceStarted = event.state == 1
                            (mapUseCase as MapUseCase).listener?.setEnabled(serviceStarted)
                        }
                    }
                    is NewCall -> {
                        val call = event.call
                        // The resolved channel may be null when no channel matches the call, and a
                        // null channel fails the filter below while tracking is on.
                        val channel = useCase.channelListUseCase.findChannelForCall(call)

                        // While tx channel tracking is active, only calls on the tracked channel are shown
                        val currentSelectedChannel = useCase.callback
                        // With tracking off every call passes; with it on, both the tracked
                        // callback and the call's channel must exist and share an entry id.
                        // Example: active true and callback id 7, so a call on channel id 7 passes
                        // while channel id 9 or a null channel is skipped.
                        val shouldProcess = !useCase.active || (currentSelectedChannel != null && channel?.entry?.id == currentSelectedChannel.entry.id)

                        if (shouldProcess) {
                            Debugger.i("MSOUC", "call=$call")
                            if (mapUseCase != null) {
                                mapUseCase as MapUseCase
                                val pinAger = mapUseCase.pinAger
                                val callData = (call.call as CoreCallInfo).callData
                                // Aging follows the new call's data: it is enabled only when
                                // callData exists and has showPin set, so a call without callData
                                // turns aging off.
                                pinAger.agingEnabled = callData != null && callData.showPin
                                mapUseCase.listener?.onServiceBound(call)
                            }
                        }
                    }
                    is AdhocCallCanceled -> {
                        if (mapUseCase != null) {
                            mapUseCase as MapUseCase
                            // Both cancel branches clear aged pins before notifying the listener,
                            // passing false for ad hoc and true for group calls; only the group
                            // branch forwards the emergency auto retry value.
                            mapUseCase.pinAger.reset()
                            mapUseCase.listener?.onCallState(false, event.reason, null)
                        }
                    }
                    is GroupCallCanceled -> {
                        if (mapUseCase != null) {
                            mapUseCase as MapUseCase
                            mapUseCase.pinAger.reset()
                            mapUseCase.listener?.onCallState(true, event.reason, event.emergencyAutoRetry)
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                // CallEvent
                val event = value as CallEvent
                val mapUseCase = useCase.mapUseCase
                val currentSelectedChannel = useCase.channelListUseCase.txChannel

                // Unlike the NewCall filter, this compares the current tx channel with the tracked
                // callback rather than the event's own call, so while tracking is on every in-call
                // event is skipped if either is null or their entry ids differ.
                val shouldProcess = !useCase.active || (currentSelectedChannel != null && currentSelectedChannel.entry.id == useCase.callback?.entry?.id)

                if (shouldProcess) {
                    when (event) {
                        is StateChangeEvent -> { /* ignored */ }
                        is UpdateEvent -> useCase.onParticipantsUpdated(event.call, true)
                        is CallEnded -> {
                            if (mapUseCase != null) {
                                mapUseCase as MapUseCase
                                // Aged pins are cleared before the listener hears the end reason
                                // and whether the local user ended the call.
                                mapUseCase.pinAger.reset()
                                mapUseCase.listener?.onUserSpeaking(event.reason, event.byMe)
                            }
                        }
                        is LocationEvent -> {
                            if (mapUseCase != null) {
                                mapUseCase as MapUseCase
                                val uid = event.participantUid
                                val locationInfo = event.locationInfo
                                Debugger.sv("MUC", "onLocation: uid=$uid loc=${locationInfo.getCsvString()}")

                                // Location updates always land in the CURRENT_SELECTED_TX_CALL
                                // context: an existing pin for the uid is moved, otherwise a pin
                                // is created for the uid with a null second argument.
                                val pin = MapContextEnum.CURRENT_SELECTED_TX_CALL.context.pins[uid]
                                if (pin != null) {
                                    mapUseCase.updatePinLocation(pin, locationInfo)
                                } else {
                                    mapUseCase.createPin(uid, null, locationInfo)
                                }
                            }
                        }
                        is FloorIdleEvent -> mapUseCase?.updateTalkerPin(0)
                        is FloorGrant -> mapUseCase?.updateTalkerPin(useCase.myUserId, null, true)
                        is FloorDeny -> mapUseCase?.updateTalkerPin(0)
                        is FloorRevokeEvent -> mapUseCase?.updateTalkerPin(0)
                        is FloorTakenEvent -> {
                            if (mapUseCase != null) {
                                val p = event.participant
                                mapUseCase.updateTalkerPin(p.userId, p)
                            }
                        }
                        is EmergencyCallEvent -> useCase.onParticipantsUpdated(event.call, false)
                        is EmergencyEscalate -> useCase.onParticipantsUpdated(event.call, false)
                        is EmergencyError -> useCase.onParticipantsUpdated(event.call, false)
                        is EmergencyCancel -> useCase.onParticipantsUpdated(event.call, false)
                        else -> {}
                    }
                }
            }
        }
    }

    suspend fun handleChatEvent(chatEvent: ESChatEvent) {
        // Kind 0 reacts only to SetConfig; any other kind reaching here reacts only to
        // ListDataEvent.
        if (kind == 0) {
            // SetConfig
            when (chatEvent) {
                is SetConfig -> {
                    useCase.updateSetup(chatEvent.configuration)
                    val configuration = chatEvent.configuration
                    // Tracking turns on only when a configuration exists and its feature key at
                    // index 23 is set; a null configuration still goes to updateSetup but turns
                    // tracking off.
                    val txActive = configuration != null && configuration.featureKeys[23]
                    useCase.active = txActive

                    val clUseCase = useCase.channelListUseCase
                    // Turning tracking on stores the current tx channel as callback and subscribes
                    // the use case to tx channel updates; turning it off clears callback and
                    // unsubscribes, after which every call event passes the filters.
                    if (txActive) {
                        useCase.callback = clUseCase.txChannel
                        clUseCase.txUpdates.addListener(useCase)
                    } else {
                        useCase.callback = null
                        clUseCase.txUpdates.removeListener(useCase)
                    }
                }
                else -> {}
            }
        } else {
            // ListData
            when (chatEvent) {
                is ListDataEvent -> {
                    val mapUseCase = useCase.mapUseCase
                    if (mapUseCase != null) {
                        mapUseCase as MapUseCase
                        val list = chatEvent.list

                        // Stays false unless the refreshed data belongs to the context currently
                        // shown, and only then is the listener restarted.
                        var processed = false
                        if (list is ContactList) {
                            // refreshPins works on a copy without holding any lock, and the live
                            // pin map is then cleared and refilled while holding the context's
                            // lock.
                            var pins = MapContextEnum.ALL_CONTACTS.context.copyPins()
                            // ALL_CONTACTS gets both an updater for existing pins and a factory
                            // for new entries.
                            mapUseCase.refreshPins(pins, list, MapUseCaseOnListData1(mapUseCase), MapUseCaseOnListData2(mapUseCase))

                            // Swap the refreshed pins in under the context's lock
                            val allContactsContext = MapContextEnum.ALL_CONTACTS.context
                            synchronized(allContactsContext) {
                                synchronized(allContactsContext) {
                                    allContactsContext.pins.clear()
                                }
                                allContactsContext.pins.putAll(pins)
                            }

                            pins = MapContextEnum.CONTACTS.context.copyPins()
                            // The CONTACTS refresh passes null where the ALL_CONTACTS refresh
                            // passed a pin factory.
                            mapUseCase.refreshPins(pins, list, MapUseCaseOnListData3(mapUseCase), null)
                            val contactsContext = MapContextEnum.CONTACTS.context
                            synchronized(contactsContext) {
                                synchronized(contactsContext) {
                                    contactsContext.pins.clear()
                                }
                                contactsContext.pins.putAll(pins)
                            }

                            // Both contact contexts were just refreshed, so showing either one
                            // counts as processed.
                            processed = (mapUseCase.mapContext == MapContextEnum.ALL_CONTACTS
                                || mapUseCase.mapContext == MapContextEnum.CONTACTS)
                        } else if (list is GroupList && list.type == 1) {
                            val ctx = MapContextEnum.GROUP.context
                            // A gid of 0 or less means no group is selected, so nothing is looked
                            // up, though processed below still depends only on the shown context.
                            if (ctx.gid > 0) {
                                val entry = list.getEntryById(ctx.gid) as? GroupList.Entry
                                if (entry != null) {
                                    // A selected group still in the list gets its entry refreshed
                                    // and the listener stopped; a group no longer listed is
                                    // cleared, and the listener is told the context is ready only
                                    // if GROUP is on screen.
                                    MapContextEnum.GROUP.setGroup(entry, false)
                                    mapUseCase.listener?.onStop()
                                } else {
                                    MapContextEnum.GROUP.setGroup(null)
                                    if (mapUseCase.mapContext == MapContextEnum.GROUP) {
                                        mapUseCase.listener?.onContextReady(MapContextEnum.GROUP)
                                    }
                                }
                            }

                            processed = mapUseCase.mapContext == MapContextEnum.GROUP
                        } else if (list is GroupMemberList) {
                            // Member lists of other groups are ignored, and the selected group's
                            // pins are refreshed directly in the live map, without the
                            // copy-and-swap used for contacts.
                            if (list.id == MapContextEnum.GROUP.context.gid) {
                                mapUseCase.refreshPins(MapContextEnum.GROUP.context.pins, list,
                                    MapUseCaseOnListData4(mapUseCase),
                                    MapUseCaseOnListData5(mapUseCase)
                                )

                                processed = mapUseCase.mapContext == MapContextEnum.GROUP
                            }
                        }

                        if (processed) {
                            mapUseCase.listener?.onStart()
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
