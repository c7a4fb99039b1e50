/*
 * Each refresh call logs the request and then enqueues the show-APW action on apwDialogQueue.
 */
package com.milalia.eptt.android.domain;

import com.milalia.eptt.jcommon.Debugger;

import app.state.Refreshable;

import tracking.ChangeTracker;

public final class ApwManager implements Refreshable {

    public final ChangeTracker apwDialogQueue = new ChangeTracker();

    @Override
    public final void refresh() {
        Debugger.i("SAPL", "showApw for the app");
        this.apwDialogQueue.enqueue(ShowApwMng$showApw$1.INSTANCE);
    }
}
