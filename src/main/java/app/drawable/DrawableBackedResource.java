/*
 * Wraps a drawable as a cached resource whose behaviour is chosen by kind. Kind 0 is a plain
 * drawable: its size is estimated from its intrinsic size and recycling does nothing. For getSize,
 * getResourceClass and recycle, any other kind is treated as a GifImageDrawable. Its size sums the
 * frame loader and decoder buffers, and recycle stops it and returns its bitmaps and arrays to the
 * pools. initialize treats only kind 1 as GIF and checks the drawable's class for every other
 * value.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.media.j_2;

import com.bumptech.glide.o_2;

import gifdecoding.GifFrameDecoder;

import gifdrawable.FrameLoader;
import gifdrawable.FrameTarget;
import gifdrawable.GifImageDrawable;

import pools.ArrayCache;
import pools.BitmapCache;

public final class DrawableBackedResource extends DrawableResource {
    public final int kind;

    public DrawableBackedResource(Drawable drawable, int kind) {
        super(drawable);
        this.kind = kind;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                int intrinsicWidth = this.drawable.getIntrinsicWidth();
                // Four bytes per pixel: 100 by 50 gives 20000. Math.max keeps the result at least
                // 1 when a drawable reports -1 or 0, for example width -1 and height 10 gives -40
                // and then 1.
                return Math.max(1, this.drawable.getIntrinsicHeight() * intrinsicWidth * 4);
            default:
                FrameLoader state = ((GifImageDrawable) this.drawable).drawableState.frameLoader;
                GifFrameDecoder decoder = (GifFrameDecoder) state.decoder;
                // Adds frameSize, four bytes per int of mainScratch, rawData's limit and the block
                // length. It needs all three decoder buffers present, so it must be called before
                // recycle nulls rawData.
                return state.frameSize + decoder.mainScratch.length * 4 + decoder.rawData.limit() + decoder.block.length;
        }
    }

    @Override
    public final void initialize() {
        switch (this.kind) {
            case 1:
                ((GifImageDrawable) this.drawable).drawableState.frameLoader.firstFrame.prepareToDraw();
                return;
            default:
                // A drawable of neither class is left unprepared.
                if (this.drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) this.drawable).getBitmap().prepareToDraw();
                } else if (this.drawable instanceof GifImageDrawable) {
                    ((GifImageDrawable) this.drawable).drawableState.frameLoader.firstFrame.prepareToDraw();
                }
                return;
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return this.drawable.getClass();
            default:
                return GifImageDrawable.class;
        }
    }

    @Override
    public final void recycle() {
        switch (this.kind) {
            case 0:
                // Plain drawables are not pooled, so there is nothing to return.
                return;
            default:
                GifImageDrawable gifDrawable = (GifImageDrawable) this.drawable;
                // The animation is stopped and marked recycled before any of its frames or buffers
                // are released.
                gifDrawable.stop();
                gifDrawable.recycled = true;
                FrameLoader state = gifDrawable.drawableState.frameLoader;
                state.callbacks.clear();
                Bitmap bitmap = state.firstFrame;
                if (bitmap != null) {
                    state.bitmapPool.release(bitmap);
                    state.firstFrame = null;
                }
                state.running = false;
                FrameTarget target = state.currentFrame;
                o_2 requestManager = state.requestManager;
                // Each frame target that is present is passed to requestManager.l and then nulled.
                // A repeated recycle therefore skips it.
                if (target != null) {
                    requestManager.l(target);
                    state.currentFrame = null;
                }
                target = state.nextFrame;
                if (target != null) {
                    requestManager.l(target);
                    state.nextFrame = null;
                }
                target = state.pendingFrame;
                if (target != null) {
                    requestManager.l(target);
                    state.pendingFrame = null;
                }
                GifFrameDecoder decoder = (GifFrameDecoder) state.decoder;
                decoder.frameHeader = null;
                byte[] bytes = decoder.block;
                j_2 provider = decoder.bitmapProvider;
                // Arrays go back to the ArrayCache only when the provider holds one; otherwise
                // they are just dropped with the decoder's references.
                if (bytes != null) {
                    ArrayCache arrayCache = (ArrayCache) provider.c;
                    if (arrayCache != null) {
                        arrayCache.release(bytes);
                    }
                }
                int[] scratch = decoder.mainScratch;
                if (scratch != null) {
                    ArrayCache arrayCache2 = (ArrayCache) provider.c;
                    if (arrayCache2 != null) {
                        arrayCache2.release(scratch);
                    }
                }
                Bitmap previousImage = decoder.previousImage;
                // The previous frame goes to the BitmapCache in provider.b, which is used without
                // a null check.
                if (previousImage != null) {
                    ((BitmapCache) provider.b).release(previousImage);
                }
                decoder.previousImage = null;
                decoder.rawData = null;
                decoder.savedState = null;
                bytes = decoder.workBuffer;
                if (bytes != null) {
                    ArrayCache arrayCache3 = (ArrayCache) provider.c;
                    if (arrayCache3 != null) {
                        arrayCache3.release(bytes);
                    }
                }
                // cleared is set only after every buffer and target has been handled.
                state.cleared = true;
                return;
        }
    }
}
