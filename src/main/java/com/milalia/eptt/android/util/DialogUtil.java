/*
 * Maps an integer error code to a user-facing response: a dialog with email-support and optional
 * quit actions, a plain error or network-offline dialog, a snackbar, or nothing. handleErrorPopups
 * is the entry point and works in coroutine style. It returns the suspension marker when the
 * snackbar call suspends and the unit value otherwise. The two helper methods build yes/no dialogs
 * whose second button's action gets the listener. They differ in the tag they pass and in whether
 * the first button's action also gets the listener.
 */
package com.milalia.eptt.android.util;

import android.view.View;

import activity.ActivityListener;

import app.snackbar.events.ShowErrorSnackBar;
import app.snackbar.events.ShowNetworkOfflineSnackBar;

import com.bumptech.glide.e_2;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.ui.ErrorWrapper;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.di.base.BaseActivity;
import com.milalia.eptt.core.common.ErrorCode;
import com.milalia.eptt.jcommon.Debugger;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import xc.c_2;

public abstract class DialogUtil {
    public static final Object handleErrorPopups(
        final int e,
        final String x,
        final DialogFactory dialogFactory,
        final BaseActivity ctx,
        final ActivityListener listener,
        final SnackBarUtil util,
        final View layout,
        final boolean dialog,
        final c_2 continuation
    ) {
        // Logs every call, including the extra text, before any branching.
        Debugger.v("DU", "handleErrorPopups e=" + e + " extra=" + x + " listener=" + listener + " util=" + util + " layout=" + layout + " dialog=" + dialog);
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        final vc.c_2 unit = vc.c_2.a;
        // Codes not listed below fall to default and return unit with nothing shown.
        switch (e) {
            case 0:
            // Title and text come from the code. The second button, labelled with the
            // email-support string, gets an action built with the listener, and the dialog is
            // tagged ERROR.
            case 20: {
                com.google.gson.internal.bind.a_2.k("dialogFactory", dialogFactory);
                com.google.gson.internal.bind.a_2.k("ctx", ctx);
                com.google.gson.internal.bind.a_2.k("listener", listener);
                Debugger.e("DU", "showDialogUntrusted: e=" + ErrorCode.getName(e) + ", x=" + x);
                DialogFactory.showYesNoDialog(dialogFactory, e_2.errorWrapper(ctx, e).title, e_2.errorText(ctx, e, false), ctx.getString(R.string.ok), DialogUtilKt$showDialogUntrusted$1.INSTANCE, ctx.getString(R.string.email_support), new DialogUtilKt$showDialogUntrusted$2(listener), "ERROR", 896);
                break;
            }
            case 1:
            case 2:
            case 23:
            case 48: {
                // These codes, and code 11 unless it is skipped, use the variant whose OK action
                // is also built with the listener.
                showDialogWithEmailSupportAndQuitApp(e, x, dialogFactory, ctx, listener);
                break;
            }
            case 3:
            case 5:
            case 8:
            case 12:
            case 13:
            case 15:
            case 16:
            case 17:
            case 28:
            case 29:
            case 33:
            case 34:
            case 36:
            case 37:
            case 47:
            case 60: {
                // When dialog is true, a single-button error dialog is shown. Otherwise a snackbar
                // is posted if a SnackBarUtil was given, and with neither nothing appears.
                if (dialog) {
                    com.google.gson.internal.bind.a_2.k("context", ctx);
                    com.google.gson.internal.bind.a_2.k("dialogFactory", dialogFactory);
                    Debugger.i("DU", "showErrorDialog error=" + e);
                    final ErrorWrapper errorWrapper = e_2.errorWrapper(ctx, e);
                    final String message = e_2.errorText(ctx, e, false);
                    final String ok = ctx.getString(R.string.ok);
                    dialogFactory.showNoOpDialog(errorWrapper.title, message, "ERROR", ok);
                    break;
                }
                if (util != null) {
                    final Object processSnackBarEvent = util.processSnackBarEvent(new ShowErrorSnackBar(layout, e), continuation);
                    // Returning the suspension marker lets the caller suspend and resume later.
                    // Any other result means the snackbar call finished, so unit is returned.
                    if (processSnackBarEvent == suspended) {
                        return processSnackBarEvent;
                    }
                    return unit;
                }
                break;
            }
            case 4:
            case 19: {
                if (dialog) {
                    final Integer errorCode = new Integer(e);
                    com.google.gson.internal.bind.a_2.k("context", ctx);
                    com.google.gson.internal.bind.a_2.k("dialogFactory", dialogFactory);
                    Debugger.i("DU", "showNetworkOfflineDialog " + errorCode + " -1");
                    final int code = errorCode;
                    final String name;
                    // Text is looked up, with the true flag, only for codes 3, 4 and 19; an empty
                    // result means no dialog is shown.
                    if (code != 3 && code != 4 && code != 19) {
                        name = "";
                    }
                    else {
                        name = e_2.errorText(ctx, code, true);
                    }
                    if (name.length() > 0) {
                        // The dialog has no title and is tagged NETWORK_OFFLINE.
                        DialogFactory.showNoOpDialogWithDefaults(dialogFactory, null, name, "NETWORK_OFFLINE", ctx.getString(R.string.ok), 1);
                    }
                    break;
                }
                if (util != null) {
                    final Object processSnackBarEvent = util.processSnackBarEvent(new ShowNetworkOfflineSnackBar(new Integer(e), layout, -1, ""), continuation);
                    // Same rule as the error snackbar: the suspension marker is passed through,
                    // otherwise unit is returned.
                    if (processSnackBarEvent == suspended) {
                        return processSnackBarEvent;
                    }
                    return unit;
                }
                break;
            }
            case 9: {
                // Same email-support dialog as the generic group, but tagged
                // TAG_CONFIG_UPDATE_FAILURE_TIMEOUT.
                showDialogWithEmailSupport(e, x, dialogFactory, ctx, listener, "TAG_CONFIG_UPDATE_FAILURE_TIMEOUT");
                break;
            }
            case 11: {
                // A startup failure matching the Core already running text is only logged when the
                // listener also reports the core as running. In every other case the quit dialog
                // is shown.
                if (com.google.gson.internal.bind.a_2.d(x, "Core already running") && listener.isCoreRunning()) {
                    Debugger.w("DU", "Skip startup failure because core is running");
                    break;
                }
                showDialogWithEmailSupportAndQuitApp(e, x, dialogFactory, ctx, listener);
                break;
            }
            case 21:
            case 26:
            case 31:
            case 35:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 59: {
                showDialogWithEmailSupport(e, x, dialogFactory, ctx, listener, "ERROR");
                break;
            }
            case 58: {
                com.google.gson.internal.bind.a_2.k("dialogFactory", dialogFactory);
                com.google.gson.internal.bind.a_2.k("ctx", ctx);
                Debugger.w("DU", "showEmailSupportFailureDialog: e=" + ErrorCode.getName(e) + ", x=" + x);
                // Single-button alert using the code's true-flag text, tagged
                // EMAIL_SUPPORT_FAILURE; the listener is not used here.
                dialogFactory.showYesDialog(ctx.getString(R.string.alert), e_2.errorText(ctx, e, true), ctx.getString(R.string.ok), DialogUtilKt$showEmailSupportFailureDialog$1.INSTANCE, "EMAIL_SUPPORT_FAILURE");
                break;
            }
            default: {
                break;
            }
        }
        // Reached after every dialog branch and for codes with no handling.
        return unit;
    }

    /**
     * Shows the code's title and text with an OK button and an email-support button whose action
     * gets the listener. The last String argument is passed through as the dialog tag.
     */
    public static final void showDialogWithEmailSupport(
        final int e,
        final String extra,
        final DialogFactory dialogFactory,
        final BaseActivity ctx,
        final ActivityListener listener,
        final String getErrorMessage
    ) {
        com.google.gson.internal.bind.a_2.k("dialogFactory", dialogFactory);
        com.google.gson.internal.bind.a_2.k("ctx", ctx);
        com.google.gson.internal.bind.a_2.k("listener", listener);
        Debugger.w("DU", "showDialogWithEmailSupport: e=" + ErrorCode.getName(e) + ", x=" + extra);
        DialogFactory.showYesNoDialog(dialogFactory, e_2.errorWrapper(ctx, e).title, e_2.errorText(ctx, e, false), ctx.getString(R.string.ok), DialogUtilKt$showDialogWithEmailSupport$1.INSTANCE, ctx.getString(R.string.email_support), new DialogUtilKt$showDialogWithEmailSupport$2(listener), getErrorMessage, 896);
    }

    /**
     * Same as showDialogWithEmailSupport with the ERROR tag, except that the OK button's action is
     * also built with the listener.
     */
    public static final void showDialogWithEmailSupportAndQuitApp(int e, String x, final DialogFactory dialogFactory, final BaseActivity baseActivity, final ActivityListener listener) {
        com.google.gson.internal.bind.a_2.k("dialogFactory", dialogFactory);
        com.google.gson.internal.bind.a_2.k("ctx", baseActivity);
        com.google.gson.internal.bind.a_2.k("listener", listener);
        Debugger.w("DU", "showDialogWithEmailSupportAndQuit: e=" + ErrorCode.getName(e) + ", x=" + x);
        DialogFactory.showYesNoDialog(dialogFactory, e_2.errorWrapper(baseActivity, e).title, e_2.errorText(baseActivity, e, false), baseActivity.getString(R.string.ok), new DialogUtilKt$showDialogWithEmailSupportAndQuitApp$1(listener), baseActivity.getString(R.string.email_support), new DialogUtilKt$showDialogWithEmailSupportAndQuitApp$2(listener), "ERROR", 896);
    }
}
