package com.milalia.eptt.android.util;

import activity.ActivityListener;

import callback.ActionCallback;

import kotlin.Unit;

/** The email support button of DialogUtil.showDialogUntrusted: opens the email to support. */
public final class DialogUtilKt$showDialogUntrusted$2 implements ActionCallback {
    private final ActivityListener listener;

    public DialogUtilKt$showDialogUntrusted$2(ActivityListener listener) {
        this.listener = listener;
    }

    @Override
    public Object invoke() {
        listener.intentNavigateToEmailSupport();
        return Unit.INSTANCE;
    }
}
