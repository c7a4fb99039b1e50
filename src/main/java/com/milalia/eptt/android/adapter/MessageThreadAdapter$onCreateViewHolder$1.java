package com.milalia.eptt.android.adapter;

import kotlin.Unit;

/**
 * The click on a sent message's image: the adapter's listener opens the image.
 */
public final class MessageThreadAdapter$onCreateViewHolder$1 implements cd.l_2<String, Unit> {
    public final MessageThreadAdapter adapter;

    public MessageThreadAdapter$onCreateViewHolder$1(MessageThreadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Unit invoke(String uri) {
        adapter.getThreadAdapterListener().imageClicked(uri);
        return Unit.INSTANCE;
    }
}
