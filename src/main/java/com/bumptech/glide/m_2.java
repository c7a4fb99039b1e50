package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;

/** One image request (Glide's RequestBuilder): what it loads, its options and where the image goes. */
public final class m_2 extends w3.a_2 {
    public final Context E;

    public m_2(b_2 glide, o_2 requestManager, Class<?> resourceClass, Context context) {
        super(resourceClass == Bitmap.class ? requestManager.requestManager.asBitmap() : requestManager.requestManager.as(resourceClass));
        this.E = context;
    }

    @SuppressWarnings("unchecked")
    private RequestBuilder<Object> builder() {
        return (RequestBuilder<Object>) glideOptions;
    }

    /** Loads model: a uri, or the image's bytes. */
    public m_2 B(Object model) {
        glideOptions = builder().load(model);
        return this;
    }

    /** Applies options to the request. */
    public m_2 w(w3.a_2 options) {
        glideOptions = builder().apply(options.glideOptions);
        a |= options.a;
        return this;
    }

    /** Starts the request with options (the request's own when they are this), to end in target. */
    public <Y extends Target<Object>> Y A(Y target, w3.a_2 options) {
        if (options != this) {
            w(options);
        }
        return builder().into(target);
    }

    /** Starts the request, to show the image in view. */
    public void z(ImageView view) {
        builder().into(view);
    }
}
