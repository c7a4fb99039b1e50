package com.milalia.eptt.android.domain;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The lookup getRecentCalls runs on the IO dispatcher: every recent call of the bound service,
 * the one with the given row id marked selected.
 */
public final class RecentListUseCaseImpl$getRecentCalls$2 implements Function2<Object, Continuation<Object>, Object> {
    public final long selectedId;

    public RecentListUseCaseImpl$getRecentCalls$2(long selectedId, Continuation<?> completion) {
        this.selectedId = selectedId;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        return RecentListUseCaseGetRecentCallsKt.getRecentCalls(selectedId);
    }
}
