package com.milalia.eptt.android.viewmodel

import app.call2.CallInstance
import com.milalia.eptt.android.service.EmergencyCall

/** The call is connected: status 3, which the call task forwards once audio has started. */
internal val EmergencyCall.isInCall: Boolean
    get() = status == 3

/** An end of the call was asked for and waits to be carried out. */
internal val EmergencyCall.isKillRequested: Boolean
    get() = (call as CallInstance).pendingCallEnd

/** The talk group's name as the call data holds it; null while the call data has none. */
internal val EmergencyCall.talkGroupAlias: String?
    get() = (call as CallInstance).callData?.title
