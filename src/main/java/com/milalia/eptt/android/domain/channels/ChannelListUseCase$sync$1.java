package com.milalia.eptt.android.domain.channels;

import com.milalia.eptt.core.common.GroupList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine ChannelFlowCollector starts for each new group list: adapts the channels to it
 * (syncAdapt); SyncAdaptCompleted runs when it ends.
 */
public final class ChannelListUseCase$sync$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ChannelListUseCase useCase;
    public final GroupList groupList;

    public ChannelListUseCase$sync$1(ChannelListUseCase useCase, GroupList groupList, Continuation<?> completion) {
        this.useCase = useCase;
        this.groupList = groupList;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return SyncAdaptKt.syncAdapt(useCase, groupList, continuation);
    }
}
