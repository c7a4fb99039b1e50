/*
 * Reacts to each chat event a flow emits. For an error event it closes the sign-in and sign-out
 * progress dialogs, then passes the error code and extra data to the shared error-popup routine,
 * together with the dialog factory, activity, listener, snackbar helper and view stored by the
 * constructor. emit returns the coroutine suspension marker when that routine suspends, and the
 * unit value in every other case, including non-error events.
 */
package app.state;

import android.view.View;

import activity.ActivityListener;
import kotlin.coroutines.Continuation;
import app.events2.ESChatError;
import app.flow.FlowCollector;
import app.kotlin.UnitValue;

import com.milalia.eptt.android.di.base.BaseActivity;
import com.milalia.eptt.android.domain.DialogUseCase;
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.android.util.DialogUtil;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ChatEventCollector implements FlowCollector {
    public final DialogUseCase dialogUseCase;
    public final BaseActivity diComponent;
    public final ActivityListener chatHandler;
    public final View view;

    public ChatEventCollector(DialogUseCase dialogUseCase, BaseActivity baseActivity, ActivityListener activityListener, View view) {
        this.dialogUseCase = dialogUseCase;
        this.diComponent = baseActivity;
        this.chatHandler = activityListener;
        this.view = view;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ESChatEvent event = (ESChatEvent) obj;
        if (event instanceof ESChatError) {
            // The dialogs are closed before the early return below, so they are gone even when no
            // popup follows.
            dialogUseCase.getDialogFactory().dismissDialogs("SIGNING_IN", "SIGNING_OUT");
            int errorCode = ((ESChatError) event).error;
            // Error code 9 is dropped while the config-update timeout dialog is showing, so a
            // second popup does not stack on top of it.
            if (errorCode == 9 && dialogUseCase.getDialogFactory().isDialogShowing("TAG_CONFIG_UPDATE_FAILURE_TIMEOUT")) {
                return UnitValue.INSTANCE;
            }
            Object apply = DialogUtil.handleErrorPopups(errorCode, ((ESChatError) event).extra, dialogUseCase.getDialogFactory(), diComponent, chatHandler, dialogUseCase.getSnackBarUtil(), view, true, new xc.c_2.Of(continuation));
            // Returning the suspension marker unchanged lets the coroutine machinery resume this
            // collector once the popup routine completes.
            if (apply == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return apply;
            }
        }
        return UnitValue.INSTANCE;
    }
}
