/*
 * Keeps the coroutine jobs that run the call event listener work on the app scope. Registering
 * cancels and clears every tracked job before launching one new job. Unregistering only cancels
 * and clears.
 */
package com.milalia.eptt.android.domain.channels;

import builders.AlertUtils;
import app.coroutine.CoroutineScope;
import app.coroutine.CoroutineJob;

import com.milalia.eptt.android.sdklisteners.CallEventListener;
import com.milalia.eptt.jcommon.Debugger;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class LastTalker {
    private static final String TAG = "LT";
    public final CoroutineScope appScope;
    public final CallEventListener callEventListener;

    public final ConcurrentHashMap talkers = new ConcurrentHashMap<>();

    public final HashSet<CoroutineJob> jobs = new HashSet<>();

    public LastTalker(final CoroutineScope appScope, final CallEventListener callEventListener) {
        this.appScope = appScope;
        this.callEventListener = callEventListener;
    }

    public final void registerCallListeners(final boolean shouldRegister) {
        Debugger.v(TAG, "registerCallListeners " + shouldRegister);
        // Because old jobs are cancelled first, registering with true again leaves only the newly
        // launched job in the set.
        if (shouldRegister) {
            Iterator<CoroutineJob> iter = jobs.iterator();
            while (iter.hasNext()) {
                iter.next().cancel(null);
            }
            jobs.clear();

            jobs.add(AlertUtils.launch(appScope, null, null, new LastTalker$registerCallListeners$2(this, null), 3));
        } else {
            Iterator<CoroutineJob> iter = jobs.iterator();
            while (iter.hasNext()) {
                iter.next().cancel(null);
            }
            jobs.clear();
        }
    }
}
