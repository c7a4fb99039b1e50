/*
 * Routes values from four event streams into a ChannelListViewModel, with the integer source
 * choosing how each value is cast and handled: 0 and 1 take chat events, 2 takes call manager
 * events, and any other source takes message manager events. Chat events either apply a new
 * configuration or react to session state and list data, call events refresh the list, and message
 * events are mapped to a channel number. Every handler works by calling back into the owner, so
 * the collector holds no state beyond owner and source. The casts are unchecked, so a value of the
 * wrong type for its source throws a ClassCastException.
 */
package com.milalia.eptt.android.viewmodel

import app.events2.AdhocCallCanceled
import app.events2.ErrorEvent2
import app.events2.GroupCallCanceled
import app.events2.ListDataEvent
import app.events2.NewCall
import app.events2.SessionState2
import app.events2.SetConfig
import app.groupchat.NoneSelected
import app.state.GroupActions
import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent
import com.milalia.eptt.android.sdklisteners.event.MessageManagerEvent
import com.milalia.eptt.core.common.ContactList
import com.milalia.eptt.core.common.GroupList
import com.milalia.eptt.jcommon.Debugger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import util.GoogleMapUtils

/**
 * The source is fixed for the collector's lifetime and picks the branch in emit; nothing checks
 * that the emitted values match it.
 */
class ChannelListCollector(private val owner: ChannelListViewModel, private val source: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (source) {
            0, 1 -> {
                // Sources 0 and 1 share this cast, and handleChatEvent then splits them again by
                // source.
                handleChatEvent(value as ESChatEvent)
            }
            2 -> {
                (value as CallManagerEvent).apply {
                    when (this) {
                        is NewCall -> {
                            Debugger.i("CHLVM", "new call index=${call.callId}")
                            call.apply {
                                Debugger.s("CHLVM", "new call title=$title")
                                // An active new call turns user sorting off only when it is
                                // currently true; a null or false value is left as it is.
                                if (isActive && owner.userSortEnabled.value == true) {
                                    owner.setUserSortEnabled(false)
                                }
                                // Each handled call event ends with emitList so the list reflects
                                // the change, while other call manager events fall through to the
                                // empty else and are ignored.
                                owner.emitList()
                            }
                        }

                        is AdhocCallCanceled -> {
                            Debugger.i("CHLVM", "AdhocCallCanceled reason=$reason")
                            owner.emitList()
                        }

                        is GroupCallCanceled -> {
                            Debugger.i("CHLVM", "GroupCallCanceled reason=$reason,emergencyAutoRetry=$emergencyAutoRetry")
                            owner.emitList()
                        }

                        is ErrorEvent2 -> {
                            Debugger.i("CHLVM", "call error index=$index,error=$error,extra=$extra")
                            owner.emitList()
                        }
                        else -> {
                        }
                    }
                }
            }
            else -> {
                // A channel number of -1 means no channel: only other numbers emit a message
                // channel and refresh the list, and -1 logs a warning instead.
                owner.inCallMessaging.toChannelNumber(value as MessageManagerEvent)
                    .toInt()
                    .takeIf { it != -1 }
                    ?.apply {
                        // emitMessageChannel is started through owner.launch and not awaited, so
                        // emitList on the next line can run before it finishes.
                        owner.launch { owner.emitMessageChannel(this@apply) }
                        owner.emitList()
                    } ?: Debugger.w("CHLVM", "onMessageManagerEvent invalid id")
            }
        }
    }

    private suspend fun handleChatEvent(value: ESChatEvent) {
        when (source) {
            0 -> {
                if (value is SetConfig) {
                    // Feature keys are set up before the configuration is posted; a null
                    // configuration skips the setup but is still posted.
                    value.configuration?.let {
                        it.featureKeys?.let { keys -> owner.setupFeatures(keys) }
                    }
                    owner.configuration.postValue(value.configuration)
                }
            }
            else -> {
                when (value) {
                    is SessionState2 -> {
                        // state 14: deregistering
                        if (value.state == 14) {
                            Debugger.i("CHLVM", "deregistering, clear channel list")
                            owner.releaseResources()
                        }
                    }
                    is ListDataEvent -> {
                        Debugger.i("CHLVM", "listData g=${value.list is GroupList} c=${value.list is ContactList} size=${value.list.entries?.size}")
                        value.list.apply {
                            when (this) {
                                is ContactList -> {
                                    // For each channel with groupType 6 not already being deleted,
                                    // the incoming contact list is searched by uid; if it is
                                    // missing, the channel is marked deleting before dispatch, so
                                    // a later contact list does not dispatch it again.
                                    owner.channelUseCase.channelMap.values.filter { it.entry.groupType == 6 && !it.deleting }.forEach { ci ->
                                        getEntryByUid(ci.entry.uid) ?: run {
                                            ci.deleting = true
                                            GroupActions.dispatchGroupEvent(ci.entry)
                                        }
                                    }
                                }

                                is GroupList -> {
                                    owner.groupLists.postValue(this)
                                    // channels arriving on the same channel number are reported
                                    entries.distinctBy { (it as GroupList.Entry).channelNumber }.apply {
                                        // For example, entries with channel numbers 1, 2 and 2
                                        // leave 2 distinct entries against an entryCount of 3, so
                                        // the selection is reset to NoneSelected.
                                        if (this.size != entryCount) {
                                            Debugger.w("CHLVM", "channel numbers not distinct")
                                            owner.emitEvent(NoneSelected.INSTANCE)
                                        }
                                    }
                                    with(GoogleMapUtils) { owner.searchString.repostIfLongerThanTwo() }
                                    // The channels are refreshed only after the group list is
                                    // posted and the search string reposted.
                                    owner.refreshChannels()
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}

/** Every ESChat event from the view model's start: a new configuration sets the features up (source 0). */
internal suspend fun handleChannelListEvent(owner: ChannelListViewModel, event: Any?) =
    ChannelListCollector(owner, 0).emit(event)

/** The ESChat events while feature key 23 is on: sessions, group and contact lists (source 1). */
internal suspend fun handleChannelFkEvent(owner: ChannelListViewModel, event: Any?) =
    ChannelListCollector(owner, 1).emit(event)

/** The call manager events while feature key 23 is on (source 2). */
internal suspend fun handleCallManagerFkEvent(owner: ChannelListViewModel, event: Any?) =
    ChannelListCollector(owner, 2).emit(event)

/** The message manager events while feature key 7 is on (source 3). */
internal suspend fun handleMessageListEvent(owner: ChannelListViewModel, event: Any?) =
    ChannelListCollector(owner, 3).emit(event)
