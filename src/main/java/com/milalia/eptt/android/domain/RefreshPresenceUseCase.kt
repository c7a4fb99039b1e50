package com.milalia.eptt.android.domain

class RefreshPresenceUseCase {
    /**
     * Entry names are PascalCase, so the enum naming inspection is silenced.
     */
    @Suppress("EnumEntryName")
    enum class UiRequestReason(val code: Int) {
        MapRefresh(1),
        ShowChannelAsActive(2),
        ClassicModeGroupCallStarted(3),
        OnResumeGroupMemberFragment(4),
        OnResumeDpadContactListFragment(5),
        OnResumeGroupListFragment(6),
        OnResumeChannelListFragment(7),
        OnResumeContactListFragment(8),
        OnResumeDpadChannelsFragment(9),
        OnViewCreatedCreateGroupFragment(10),
        ScreenActionDpadChannelList(11),
        ScreenActionDpadContactList(12),
        SoftKeyDpadContactListFragment(13),
        SwipeDownGroupMembers(14),
        SwipeDownGroupList(15),
        SwipeDownChannelList(16),
        SwipeDownContactList(17),
        SwipeDownCreateGroupFragment(18),
        OnCallEnd(19)
    }
}
