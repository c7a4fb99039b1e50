/*
 * Starts the chat service once a selection-changed callback fires. It casts the stored context to
 * an Android Context, which throws ClassCastException if it is not one, logs a message, and passes
 * the stored startCore flag through.
 */
package com.milalia.eptt.android.service;

import android.content.Context;
import android.util.Log;

import app.messages.AndroidLogObserver;

public final class CoreStartCallback implements SelectorCallbacks {

    public final Object context;

    public final boolean startCore;

    public CoreStartCallback(Object context, boolean startCore) {
        this.context = context;
        this.startCore = startCore;
    }

    @Override
    public final void onSelectionChanged() {
        Context ctx = (Context) context;
        Log.e(AndroidLogObserver.logTag, "Done creating keys. Start core");
        ESChatService.startEsChatService(ctx, startCore);
    }
}
