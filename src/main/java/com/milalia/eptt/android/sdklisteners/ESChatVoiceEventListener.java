/*
 * Reports each audio path change by launching a coroutine on the Default dispatcher with the new
 * device array, so the reporting thread does not wait on it.
 */
package com.milalia.eptt.android.sdklisteners;

import com.milalia.eptt.android.common.AudioDevice;
import com.milalia.eptt.android.service.PathListener;

import kotlin.coroutines.CoroutineContext;
import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;
import builders.AlertUtils;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ESChatVoiceEventListener implements CoroutineScope, PathListener {

    public final MutableSharedFlow audioEvents = com.bumptech.glide.f_2.mutableSharedFlow(0, null, 7);

    public final void audioPathChange(AudioDevice[] audioDevices) {
        // The device array is handed to the task as it was received; no copy is made here.
        AlertUtils.launch(this, null, null, new ESChatVoiceEventListener$audioPathChange$1(this, audioDevices, null), 3);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return Dispatchers.Default;
    }
}
