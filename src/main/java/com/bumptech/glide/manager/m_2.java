package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.b_2;
import com.bumptech.glide.o_2;

/** Gives out request managers (Glide's RequestManagerRetriever). */
public final class m_2 {
    public final b_2 glide;
    public final RequestManagerRetriever retriever;

    public m_2(b_2 glide, RequestManagerRetriever retriever) {
        this.glide = glide;
        this.retriever = retriever;
    }

    /** The request manager of context: its activity's, or the application's. */
    public o_2 f(Context context) {
        return new o_2(glide, retriever.get(context), context);
    }
}
