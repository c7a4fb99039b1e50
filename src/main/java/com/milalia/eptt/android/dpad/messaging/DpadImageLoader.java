/*
 * Loads an image sent as URL-safe Base64 text. The text is decoded to bytes and an image request
 * is built for them with Glide's classes. Options are added to that request, and the result goes
 * to a DpadImageTarget that saves it and reports through showSuccessOrFailCb.
 */
package com.milalia.eptt.android.dpad.messaging;

import android.content.Context;
import android.util.Base64;

import com.bumptech.glide.m_2;

import tracking.ChangeTracker;

import k3.n_2;

public final class DpadImageLoader {
    public final ChangeTracker<app.dpad.messaging.ImageNotifyScope> saveMutex = new ChangeTracker<>();
    public final kotlinx.coroutines.flow.g_2 saveState = com.google.gson.internal.bind.a_2.mutableStateFlow(ImageSaveState.DEFAULT);
    public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> showSuccessOrFailCb = DpadImageLoaderShowSuccessOrFailCb1Kt.showSuccessOrFailCb(this);

    public final void loadDecodedBitmap(Context context, String encodedBitmap, boolean shouldSave) {
        // Malformed Base64 makes Base64.decode throw IllegalArgumentException here, before any
        // request exists.
        m_2 request = com.bumptech.glide.b_2.b(context).f(context).k().B(Base64.decode(encodedBitmap, Base64.URL_SAFE));
        boolean strategySet = w3.a_2.g(request.a, 4);
        k3.m_2 strategy = n_2.a;
        if (!strategySet) {
            request = request.w((w3.e_2) new w3.e_2().d(strategy));
        }
        // Shared options object, created and locked once
        if (!w3.a_2.g(request.a, 256)) {
            // E is static, so the first call builds the options and every later call, from any
            // loader, reuses that instance.
            if (w3.e_2.E == null) {
                w3.e_2 options = (w3.e_2) new w3.e_2().p(true);
                if (options.x && !options.z) {
                    throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
                }
                options.z = true;
                options.x = true;
                w3.e_2.E = options;
            }
            request = request.w(w3.e_2.E);
        }
        m_2 finalRequest = (m_2) request.d(strategy);
        // Each call gets its own target carrying that call's shouldSave.
        finalRequest.A(new DpadImageTarget(context, this, shouldSave), finalRequest);
    }
}
