package com.milalia.eptt.android.dpad.messaging;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The listening job the message list actions start once: observeMessageEvents collects the
 * message manager's events, which keep the delete and mark-read actions in step.
 */
public final class DpadMessageListActions$onStarted$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DpadMessageListActions actions;

    public DpadMessageListActions$onStarted$1(DpadMessageListActions actions, Continuation<?> completion) {
        this.actions = actions;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return DpadMessageListActionsOnStarted1Kt.observeMessageEvents(actions, continuation);
    }
}
