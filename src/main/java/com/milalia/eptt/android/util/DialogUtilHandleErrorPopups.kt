package com.milalia.eptt.android.util

import activity.ActivityListener
import android.view.View
import com.milalia.eptt.android.di.base.BaseActivity
import com.milalia.eptt.android.dialog.DialogFactory
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The Kotlin callers' form of DialogUtil.handleErrorPopups: maps the error code to a dialog, a
 * snackbar or nothing, suspending only while the snackbar call does.
 */
suspend fun handleErrorPopups(
    errorCode: Int,
    detailMessage: String?,
    dialogFactory: DialogFactory,
    ctx: BaseActivity,
    listener: ActivityListener,
    util: SnackBarUtil,
    layout: View,
    dialog: Boolean,
) {
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        DialogUtil.handleErrorPopups(
            errorCode, detailMessage, dialogFactory, ctx, listener, util, layout, dialog, xc.c_2.Of(continuation)
        )
    }
}
