package com.milalia.eptt.android.domain;

import app.state.Refreshable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The show action of ShowApwMng.showApw, as ApwManager queues it: each observer refreshes.
 */
final class ShowApwMng$showApw$1 implements Function1<Refreshable, Unit> {
    static final ShowApwMng$showApw$1 INSTANCE = new ShowApwMng$showApw$1();

    @Override
    public Unit invoke(Refreshable observer) {
        observer.refresh();
        return Unit.INSTANCE;
    }
}
