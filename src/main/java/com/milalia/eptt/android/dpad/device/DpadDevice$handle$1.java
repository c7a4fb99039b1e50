package com.milalia.eptt.android.dpad.device;

import android.view.KeyEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that handle launches for a released key: DpadDeviceHandleAction emits the key to
 * the device's keyEvents, completing when the emission does.
 */
public final class DpadDevice$handle$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DpadDeviceHandleAction action;

    public DpadDevice$handle$1(DpadDevice device, int keyCode, View view, KeyEvent event, Continuation<?> completion) {
        this.action = new DpadDeviceHandleAction(device, keyCode, view, event);
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return action.invoke(continuation);
    }
}
