package com.milalia.eptt.android.util;

import activity.ActivityListener;

import callback.ActionCallback;

import kotlin.Unit;

/** The OK button of DialogUtil.showDialogWithEmailSupportAndQuitApp: the error is fatal, so it quits the app. */
public final class DialogUtilKt$showDialogWithEmailSupportAndQuitApp$1 implements ActionCallback {
    private final ActivityListener listener;

    public DialogUtilKt$showDialogWithEmailSupportAndQuitApp$1(ActivityListener listener) {
        this.listener = listener;
    }

    @Override
    public Object invoke() {
        listener.quitApp();
        return Unit.INSTANCE;
    }
}
