/*
 * Runs once, on the first global layout pass of the hosting activity's root view. It removes
 * itself from the view tree observer and then launches the widget's initial-position coroutine in
 * the activity's lifecycle scope on the IO dispatcher. An IllegalStateException raised during this
 * is logged as a warning instead of being thrown.
 */
package com.milalia.eptt.android.eschatwidget;

import android.view.ViewTreeObserver;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.milalia.eptt.android.PttActivity2;
import com.milalia.eptt.jcommon.Debugger;

import app.coroutine.Dispatchers;
import app.coroutines.debug.IoDispatcher;
import scheduling.DefaultDispatcher;
import builders.AlertUtils;

public final class InitialPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ESChatWidget widget;
    public InitialPositionListener(ESChatWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onGlobalLayout() {
        try {
            // Only a live observer can have listeners removed; the cast assumes the widget's host
            // is a PttActivity2 and is not guarded.
            if (((PttActivity2) widget.hostingActivity).getBinding().getRoot().getViewTreeObserver().isAlive()) {
                ((PttActivity2) widget.hostingActivity).getBinding().getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                com.google.gson.internal.a_2.q("EWT", "setupInitialPosition onGlobalLayout");
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(widget.hostingActivity);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                // Because the coroutine runs in the activity's lifecycle scope, it is cancelled if
                // the activity is destroyed before it finishes.
                AlertUtils.launchCoroutine(lifecycleScope, IoDispatcher.INSTANCE, null, new ESChatWidget$setupInitialPosition$1$onGlobalLayout$1(widget, null), 2);
            }
        } catch (IllegalStateException ex) {
            Debugger.w("EWT", "setupInitialPosition IllegalStateException=" + ex.getMessage());
        }

    }
}
