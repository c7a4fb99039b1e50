package com.milalia.eptt.android.dpad;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that onSoftkeySelected launches: emits the pressed soft key to softKeyFlow. It
 * hands its own continuation on to emit, so the coroutine completes when the emission does.
 */
public final class KyoceraSoftKeyManager$emitSoftKey$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DpadSoftKey key;

    public KyoceraSoftKeyManager$emitSoftKey$1(DpadSoftKey key, Continuation<?> completion) {
        this.key = key;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return KyoceraSoftKeyManager.softKeyFlow.emit(key, continuation);
    }
}
