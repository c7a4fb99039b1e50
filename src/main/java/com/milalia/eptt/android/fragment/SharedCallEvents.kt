package com.milalia.eptt.android.fragment

import app.groupchat.SharedFragmentViewModel
import app.snackbar.events.SingleEventLiveData
import com.milalia.eptt.android.service.EmergencyCall

/**
 * The call swiped to on the channel list, which the in-call screen then shows: the shared view
 * model's call events, under the name the in-call screen reads.
 */
@Suppress("UNCHECKED_CAST")
val SharedFragmentViewModel.swipedCall: SingleEventLiveData<EmergencyCall>
    get() = callEvents as SingleEventLiveData<EmergencyCall>

/** The same call events, under the name the channel list posts the swiped channel's call with. */
val SharedFragmentViewModel.preAttachCall: SingleEventLiveData<EmergencyCall>
    get() = swipedCall
