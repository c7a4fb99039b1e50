package com.milalia.eptt.android.sdklisteners;

import app.events2.AudioPathChange;
import com.milalia.eptt.android.common.AudioDevice;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that audioPathChange launches: emits AudioPathChange with the devices to audioEvents.
 * The block hands its own continuation on to emit, so the launched coroutine completes when
 * the emission does.
 */
public final class ESChatVoiceEventListener$audioPathChange$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ESChatVoiceEventListener owner;
    public final AudioDevice[] paths;

    public ESChatVoiceEventListener$audioPathChange$1(ESChatVoiceEventListener owner, AudioDevice[] paths, Continuation<?> completion) {
        this.owner = owner;
        this.paths = paths;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return owner.audioEvents.emit(new AudioPathChange(paths), continuation);
    }
}
