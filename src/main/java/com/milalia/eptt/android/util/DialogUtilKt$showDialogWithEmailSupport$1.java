package com.milalia.eptt.android.util;

import callback.ActionCallback;

import kotlin.Unit;

/** The OK button of DialogUtil.showDialogWithEmailSupport: it only closes the dialog. */
public final class DialogUtilKt$showDialogWithEmailSupport$1 implements ActionCallback {
    public static final DialogUtilKt$showDialogWithEmailSupport$1 INSTANCE = new DialogUtilKt$showDialogWithEmailSupport$1();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
