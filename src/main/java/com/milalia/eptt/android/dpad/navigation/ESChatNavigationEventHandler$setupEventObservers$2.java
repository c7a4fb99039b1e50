package com.milalia.eptt.android.dpad.navigation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * An observer job setupUi launches: NavigationEventObserver2 collects the D-pad device's key events
 * for the navigation handler until the activity's scope ends.
 */
public final class ESChatNavigationEventHandler$setupEventObservers$2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ESChatNavigationEventHandler handler;

    public ESChatNavigationEventHandler$setupEventObservers$2(ESChatNavigationEventHandler handler, Continuation<?> completion) {
        this.handler = handler;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return new NavigationEventObserver2(handler).run(continuation);
    }
}
