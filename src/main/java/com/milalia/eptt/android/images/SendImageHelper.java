/*
 * Turns one image Uri, or a list of them, into String results, running each job on the main
 * dispatcher through withContext with the caller's continuation. The work happens in the
 * SendImageHelperImpl$processImage$2 and SendImageHelperImpl$processMultipleImages$2 blocks. Each
 * block is handed this helper, so its public index, bitmap and imageBytes fields are state that
 * those blocks can reach between calls.
 */
package com.milalia.eptt.android.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import builders.CoroutineBuilders;

import com.milalia.eptt.android.messaging.ImageUtil;

import kotlin.coroutines.Continuation;

import app.coroutine.Dispatchers;

import dispatch.Dispatcher;

import glide.SendImageHelperApi;

import java.util.ArrayList;

public final class SendImageHelper implements SendImageHelperApi {
    public final Context cxt;
    public final Dispatcher dispatchers;
    public final ImageUtil imageUtil;
    public int index;
    public Bitmap bitmap;
    public byte[] imageBytes;

    public SendImageHelper(
            Context cxt,
            Dispatcher dispatchers,
            ImageUtil imageUtil
    ) {
        this.cxt = cxt;
        this.dispatchers = dispatchers;
        this.imageUtil = imageUtil;
        // index begins at -1, not the int default of 0, so anything that reads it before
        // processing sees -1.
        this.index = -1;
    }

    /**
     * Suspends in the Kotlin style: the return value is either the result or a suspension marker,
     * and the String reaches the caller through $completion.
     */
    public final Object processImage(Uri uri, Continuation<? super String> $completion) {
        return CoroutineBuilders.withContext(Dispatchers.Main,
                new SendImageHelperImpl$processImage$2(this, uri, null),
                $completion);
    }

    public final Object processMultipleImages(ArrayList<Uri> imageUris, Continuation<? super ArrayList<String>> $completion) {
        return CoroutineBuilders.withContext(Dispatchers.Main,
                new SendImageHelperImpl$processMultipleImages$2(imageUris, this, null),
                $completion);
    }
}
