/*
 * Receives one load result for DpadImageLoader. c reports false through the loader's callback, and
 * h does nothing. i saves the bitmap with MediaSaver, passing the same callback, then posts a
 * share intent to saveMutex when saving gave a Uri and shouldSave is set.
 */
package com.milalia.eptt.android.dpad.messaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.milalia.eptt.jcommon.Debugger;

import media.MediaSaver;

/**
 * Receives the result of one loadDecodedBitmap request.
 */
public final class DpadImageTarget extends x3.c_2 {
    public final Context context;
    public final DpadImageLoader loader;
    public final boolean shouldSave;

    public DpadImageTarget(Context context, DpadImageLoader loader, boolean shouldSave) {
        super();
        this.context = context;
        this.loader = loader;
        this.shouldSave = shouldSave;
    }

    @Override
    public final void c(Drawable drawable) {
        loader.showSuccessOrFailCb.invoke(Boolean.FALSE);
    }

    @Override
    public final void h(Drawable drawable) {}

    @Override
    public final void i(Object image) {
        // The loaded resource must be a Bitmap, or the cast throws.
        Bitmap resource = (Bitmap) image;
        Debugger.i("TAG", "onResourceReady : image ready to save");
        Uri uri = MediaSaver.saveBitmap(context, resource, loader.showSuccessOrFailCb);
        if (uri != null && shouldSave) {
            loader.saveMutex.post(DpadImageLoaderDecodeDpadBitmap1OnResourceReady11Kt.buildAndLaunchShareIntent(uri));
        }
    }
}
