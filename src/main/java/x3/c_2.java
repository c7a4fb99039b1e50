package x3;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target of the image's full size that hands a load's outcome to i (the image),
 * c (a failure) and h (a clear).
 */
public abstract class c_2 extends CustomTarget<Object> {

    public abstract void c(Drawable errorDrawable);

    public abstract void h(Drawable placeholder);

    public abstract void i(Object resource);

    @Override
    public final void onResourceReady(Object resource, Transition<? super Object> transition) {
        i(resource);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        c(errorDrawable);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        h(placeholder);
    }
}
