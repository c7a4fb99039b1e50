package com.milalia.eptt.android.domain;

import com.milalia.eptt.core.common.GroupList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that setGroupEntry launches on the main dispatcher: emits the chosen group entry,
 * handing on to the Kotlin setGroupEntry.
 */
public final class PttViewModelUseCaseImpl$setGroupEntry$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final PttViewModelUseCase useCase;
    public final GroupList.Entry entry;

    public PttViewModelUseCaseImpl$setGroupEntry$1(PttViewModelUseCase useCase, GroupList.Entry entry, Continuation<?> completion) {
        this.useCase = useCase;
        this.entry = entry;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return PttViewModelUseCaseSetGroupEntryKt.setGroupEntry(useCase, entry, continuation);
    }
}
