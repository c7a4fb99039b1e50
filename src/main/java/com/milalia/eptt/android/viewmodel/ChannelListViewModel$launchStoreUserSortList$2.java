/*
 * Wraps a call to storeUserSortList as a coroutine body. The constructor captures its three
 * arguments. invoke makes one plain call with them, ignoring scope and continuation, and returns
 * Unit when the call finishes.
 */
package com.milalia.eptt.android.viewmodel;

import android.content.Context;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Runs storeUserSortList on the context it is given (the IO dispatcher).
 */
public final class ChannelListViewModel$launchStoreUserSortList$2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final Context context;
    public final List list;
    public final String activationCode;

    public ChannelListViewModel$launchStoreUserSortList$2(Context context, List list, String activationCode, Continuation<?> completion) {
        this.context = context;
        this.list = list;
        this.activationCode = activationCode;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // No continuation is passed, so this call cannot suspend; any exception it throws leaves
        // invoke and fails the coroutine.
        StoreUserSortListKt.storeUserSortList(context, list, activationCode);
        return Unit.INSTANCE;
    }
}
