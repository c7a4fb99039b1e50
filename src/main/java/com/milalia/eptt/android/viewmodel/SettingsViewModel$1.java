package com.milalia.eptt.android.viewmodel;

import app.events2.SetConfig;
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The coroutine the settings view model starts: each configuration the chat listener hands to
 * the UI (SetConfig) is posted to configurationLive, so the settings screen rebuilds from it.
 */
public final class SettingsViewModel$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final SettingsViewModel owner;

    public SettingsViewModel$1(SettingsViewModel owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return owner.eschatEventListener.getEventFlow().collect(new FlowCollector<ESChatEvent>() {
            @Override
            public Object emit(ESChatEvent event, Continuation<? super Unit> c) {
                if (event instanceof SetConfig && ((SetConfig) event).configuration != null) {
                    owner.configurationLive.postValue(((SetConfig) event).configuration);
                }
                return Unit.INSTANCE;
            }
        }, continuation);
    }
}
