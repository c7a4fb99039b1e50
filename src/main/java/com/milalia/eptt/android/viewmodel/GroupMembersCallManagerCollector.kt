/*
 * Casts the call manager listener to CallManagerEventListener, throwing ClassCastException for any
 * other type, and collects its event flow into a GroupEventCollector given 0.
 */
package com.milalia.eptt.android.viewmodel

import app.groupchat.GroupEventCollector
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener

internal class GroupMembersCallManagerCollector(private val viewModel: GroupMembersViewModel) {
    suspend fun collect() {
        (viewModel.callManagerEventListener as CallManagerEventListener).eventFlow.collect(
            GroupEventCollector(viewModel, 0)
         )
    }
}
