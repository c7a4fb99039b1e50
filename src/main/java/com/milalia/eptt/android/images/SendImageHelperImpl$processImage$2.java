/*
 * Captures the helper and one image Uri. invoke delegates to the top-level processImage and
 * returns whatever that suspending call returns.
 */
package com.milalia.eptt.android.images;

import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * SendImageHelper.processImage's block: the image prepared by the helper (SendImageHelper.kt's
 * processImage: resized, upright, Base64).
 */
public final class SendImageHelperImpl$processImage$2 implements Function2<Object, Continuation<? super String>, Object> {
    public final SendImageHelper helper;
    public final Uri uri;

    public SendImageHelperImpl$processImage$2(SendImageHelper helper, Uri uri, Continuation<?> completion) {
        this.helper = helper;
        this.uri = uri;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super String> continuation) {
        // The call may suspend; its result comes back through the continuation unchanged.
        return SendImageHelperKt.processImage(helper, uri, continuation);
    }
}
