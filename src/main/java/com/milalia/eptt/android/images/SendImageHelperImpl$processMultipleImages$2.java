/*
 * Captures a list of image Uris and the helper. On invoke it hands both to the top-level
 * processMultipleImages, whose list of Strings becomes the coroutine's result.
 */
package com.milalia.eptt.android.images;

import android.net.Uri;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * SendImageHelper.processMultipleImages's block: the images prepared one by one by the helper
 * (SendImageHelper.kt's processMultipleImages).
 */
public final class SendImageHelperImpl$processMultipleImages$2 implements Function2<Object, Continuation<? super ArrayList<String>>, Object> {
    /**
     * This is the caller's own ArrayList, held by reference, so changes the caller makes before
     * the block runs are seen here.
     */
    public final ArrayList<Uri> imageUris;
    public final SendImageHelper helper;

    public SendImageHelperImpl$processMultipleImages$2(ArrayList<Uri> imageUris, SendImageHelper helper, Continuation<?> completion) {
        this.imageUris = imageUris;
        this.helper = helper;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super ArrayList<String>> continuation) {
        return SendImageHelperKt.processMultipleImages(helper, imageUris, continuation);
    }
}
