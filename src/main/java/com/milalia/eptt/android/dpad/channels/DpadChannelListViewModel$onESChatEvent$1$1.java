package com.milalia.eptt.android.dpad.channels;

import com.milalia.eptt.core.common.GroupList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The job the channel list view model launches: adapts a group list the SDK sent to the channel
 * list on the background dispatcher.
 */
public final class DpadChannelListViewModel$onESChatEvent$1$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DpadChannelListViewModel viewModel;
    public final GroupList groupList;

    public DpadChannelListViewModel$onESChatEvent$1$1(DpadChannelListViewModel viewModel, GroupList groupList, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.groupList = groupList;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return OnESChatGroupListKt.onESChatGroupList(viewModel, groupList, continuation);
    }
}
