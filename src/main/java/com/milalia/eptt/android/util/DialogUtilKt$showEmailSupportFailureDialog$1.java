package com.milalia.eptt.android.util;

import callback.ActionCallback;

import kotlin.Unit;

/** The OK button of DialogUtil.showEmailSupportFailureDialog: it only closes the dialog. */
public final class DialogUtilKt$showEmailSupportFailureDialog$1 implements ActionCallback {
    public static final DialogUtilKt$showEmailSupportFailureDialog$1 INSTANCE = new DialogUtilKt$showEmailSupportFailureDialog$1();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
