package com.milalia.eptt.android.util;

import callback.ActionCallback;

import kotlin.Unit;

/** The OK button of DialogUtil.showDialogUntrusted: it only closes the dialog. */
public final class DialogUtilKt$showDialogUntrusted$1 implements ActionCallback {
    public static final DialogUtilKt$showDialogUntrusted$1 INSTANCE = new DialogUtilKt$showDialogUntrusted$1();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
