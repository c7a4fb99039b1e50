/*
 * Casts the list manager listener to ListManagerEventListener and collects its list events into a
 * GroupEventCollector given 1.
 */
package com.milalia.eptt.android.viewmodel

import app.groupchat.GroupEventCollector
import com.milalia.eptt.android.sdklisteners.ListManagerEventListener

internal class GroupMembersListCollector(private val viewModel: GroupMembersViewModel) {
    suspend fun collect() {
        (viewModel.listManagerEventListener as ListManagerEventListener).listEvents.collect(
            GroupEventCollector(viewModel, 1)
         )
    }
}
