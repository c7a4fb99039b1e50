package com.milalia.eptt.android.sdklisteners;

import com.milalia.eptt.android.sdklisteners.event.LocationManagerEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that dispatchEvent launches: emits the event to locationEvents.
 * The block hands its own continuation on to emit, so the launched coroutine completes when
 * the emission does.
 */
public final class LocationManagerEventListener$dispatchEvent$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final LocationManagerEventListener owner;
    public final LocationManagerEvent event;

    public LocationManagerEventListener$dispatchEvent$1(LocationManagerEventListener owner, LocationManagerEvent event, Continuation<?> completion) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return owner.locationEvents.emit(event, continuation);
    }
}
