package com.milalia.eptt.android.adapter;

import kotlin.Unit;

/**
 * The click on a received message's image: the adapter's listener opens the image.
 */
public final class MessageThreadAdapter$onCreateViewHolder$2 implements cd.l_2<String, Unit> {
    public final MessageThreadAdapter adapter;

    public MessageThreadAdapter$onCreateViewHolder$2(MessageThreadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Unit invoke(String uri) {
        adapter.getThreadAdapterListener().imageClicked(uri);
        return Unit.INSTANCE;
    }
}
