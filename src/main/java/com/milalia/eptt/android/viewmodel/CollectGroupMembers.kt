/*
 * Uses the same collector type as the list events, but with 0, fed from the general event flow.
 */
package com.milalia.eptt.android.viewmodel

import app.groupchat.GroupMemberListCollector

suspend fun AddContactToGroupViewModel.collectGroupMembers() {
    eschatEventListener.eventFlow.collect(GroupMemberListCollector(this, 0))
}
