package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

/** Starts image requests within one lifecycle (Glide's RequestManager). */
public final class o_2 {
    public final b_2 a;
    public final Context b;
    public final RequestManager requestManager;

    public o_2(b_2 glide, RequestManager requestManager, Context context) {
        this.a = glide;
        this.requestManager = requestManager;
        this.b = context;
    }

    /** A request that loads a bitmap. */
    public m_2 k() {
        return new m_2(a, this, Bitmap.class, b);
    }
}
