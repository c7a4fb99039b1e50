package androidx.activity;

import android.os.Handler;

import app.cluster.ClusterHandler;
import app.tasks.DeferredAction;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.milalia.eptt.android.service.PttService;

/**
 * Decompiled library internals that stood in {@link b_2} (ComponentActivity's menu and draw
 * executor, Material's SideSheetBehavior settle, e6 text-field delegates, the maps cluster handler):
 * nothing in the app constructs these kinds, and they use private members of served classes. Kept
 * out of the build (excluded-sources.txt). Kind 15 (a session state change through a DeferredAction
 * and PttService.session, which exist nowhere) is not constructed either.
 */
public final class b_2Lib implements Runnable {
    public final int a;
    public final Object b;

    public b_2Lib(int kind, Object target) {
        a = kind;
        b = target;
    }

    @Override
    public final void run() {
        int kind = a;
        switch (kind) {
            case 0:
                ((l_2) b).invalidateOptionsMenu();
                return;
            case 1:
                {
                    NextDrawExecutor holder = (NextDrawExecutor) b;
                    // The pending task runs once and is then cleared, so a later run does not
                    // repeat it.
                    Runnable pending = holder.b;
                    if (pending != null) {
                        pending.run();
                        holder.b = null;
                    }
                    return;
                }
            case 2:
                m_2.a((m_2) b);
                return;
            case 7:
                {
                    m4.k_2 tracker = (m4.k_2) b;
                    // Cleared before either branch, so the flag is false whenever this run
                    // returns.
                    tracker.c = false;
                    f1.d_2 dragHelper = ((SideSheetBehavior) tracker.b).i;
                    // While the drag helper is still settling, b is called again with the same
                    // target. Otherwise the behaviour is only moved to d when its h equals 2.
                    if (dragHelper != null && dragHelper.h()) {
                        tracker.b(tracker.d);
                    } else {
                        SideSheetBehavior behavior = (SideSheetBehavior) tracker.b;
                        if (behavior.h == 2) {
                            behavior.s(tracker.d);
                        }
                    }
                    return;
                }
            case 8:
                ((e6.e_2) b).t(true);
                return;
            case 9:
                {
                    e6.l_2 delegate = (e6.l_2) b;
                    boolean popupShowing = delegate.h.isPopupShowing();
                    // The same popup state is passed to t and stored in m, so both stay in step.
                    delegate.t(popupShowing);
                    delegate.m = popupShowing;
                    return;
                }
            case 10:
                {
                    Handler handler = (ClusterHandler) b;
                    int clinit = ClusterHandler.$r8$clinit;
                    // Posts message code 1 to the cluster handler.
                    handler.sendEmptyMessage(1);
                    return;
                }
            case 15:
                {
                    PttService service = (PttService) ((DeferredAction) b).target;
                    // The state is changed only while the session is active.
                    if (service.session.isActive()) {
                        service.session.setState(2, false);
                    }
                    return;
                }
        }
    }
}
