package com.bumptech.glide;

import android.content.Context;

/** The app's handle on Glide's single instance. */
public final class b_2 {
    private static b_2 instance;

    public final Glide glide;

    private b_2(Glide glide) {
        this.glide = glide;
    }

    /** The handle on the Glide instance of context's application. */
    public static synchronized b_2 a(Context context) {
        Glide glide = Glide.get(context);
        if (instance == null || instance.glide != glide) {
            instance = new b_2(glide);
        }
        return instance;
    }

    /** What gives out the request managers, for loads tied to context's lifecycle. */
    public static com.bumptech.glide.manager.m_2 b(Context context) {
        b_2 glide = a(context);
        return new com.bumptech.glide.manager.m_2(glide, glide.glide.getRequestManagerRetriever());
    }
}
