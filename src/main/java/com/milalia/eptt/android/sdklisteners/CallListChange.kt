package com.milalia.eptt.android.sdklisteners

import com.milalia.eptt.android.service.EmergencyCall

/**
 * A change of the call list: the calls ([first]), the index of the call that started and the index
 * of the call that ended (the same index when a call only started). The call detail view model
 * shows the started call.
 */
data class CallListChange(val first: List<EmergencyCall>, val fromIndex: Int, val toIndex: Int)
