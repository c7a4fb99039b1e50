/*
 * Suspends, feeding each list event to a GroupMemberListCollector built with this view model and
 * 1.
 */
package com.milalia.eptt.android.viewmodel

import app.groupchat.GroupMemberListCollector

suspend fun AddContactToGroupViewModel.collectGroupMemberEvents() {
    listManagerEventListener.listEvents.collect(GroupMemberListCollector(this, 1))
}
