/*
 * Reacts to values emitted into the email-support screen, with the kind given at construction
 * choosing the path: kind 0 takes screen actions and any other kind takes key events. Both paths
 * share one send rule: the support message goes out only when the email is valid and a message is
 * present; otherwise the validation error is shown with both results. Activate hides the toolbar
 * and navigates to the activation screen. Every call returns the same unit value, whatever path
 * ran.
 */
package app.emailsupport.dpad;

import com.milalia.eptt.android.dpad.DpadPttActivity2;
import com.milalia.eptt.android.dpad.SoftKeyStates;
import com.milalia.eptt.android.dpad.device.DpadDevice;
import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.navigation.ESChatScreen;
import com.milalia.eptt.android.navigation.ScreenAction;
import app.menu.MenuHost;
import keyevent.KeyEventData;
import pd.d_2;
import dpad.events.SoftKeyManager;
import xc.c_2;
import kotlin.jvm.internal.Intrinsics;

public final class DpadEmailSupportHandler implements d_2 {
    /**
     * Picks the branch in emit: 0 casts each value to ScreenAction, every other value casts it to
     * KeyEventData, so a mismatched kind throws ClassCastException.
     */
    public final int kind;
    public final DpadEmailSupport support;

    public DpadEmailSupportHandler(DpadEmailSupport dpadEmailSupport, int kind) {
        this.kind = kind;
        this.support = dpadEmailSupport;
    }

    @Override
    public final Object emit(Object obj, c_2 continuation) {
        vc.c_2 unitValue = vc.c_2.a;
        int handlerKind = this.kind;
        DpadEmailSupport dpadEmailSupport = this.support;
        switch (handlerKind) {
            case 0:
                ScreenAction screenAction = (ScreenAction) obj;
                if (screenAction == ScreenAction.EmailSupportSend) {
                    int flags = DpadEmailSupport.DEFAULT_FLAGS;
                    boolean isEmailValid = dpadEmailSupport.isEmailValid();
                    if (isEmailValid && dpadEmailSupport.hasMessage()) {
                        dpadEmailSupport.sendSupportMessage();
                    } else {
                        // Both checks are asked again, so the error gets each result separately;
                        // for example, a valid email with no message passes true and false.
                        dpadEmailSupport.showValidationError(dpadEmailSupport.isEmailValid(), dpadEmailSupport.hasMessage());
                    }
                } else if (screenAction == ScreenAction.Activate) {
                    ESChatToolbarController eSChatToolbarController = dpadEmailSupport.toolbarController;
                    // Each late-set dependency throws if read before it is assigned, so Activate
                    // before setup fails here instead of navigating.
                    if (eSChatToolbarController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("toolbarController");
                        throw null;
                    }
                    MenuHost toolbarHost = eSChatToolbarController.screenView;
                    // A missing screen view only skips hiding the toolbar, and navigation still
                    // happens; the host must be a DpadPttActivity2 or the cast fails.
                    if (toolbarHost != null) {
                        ((DpadPttActivity2) toolbarHost).hideToolbar();
                    }
                    ESChatNavigation eSChatNavigation = dpadEmailSupport.navigation;
                    if (eSChatNavigation == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navigation");
                        throw null;
                    }
                    eSChatNavigation.navigateTo(ESChatScreen.Activation);
                }
                break;
            default:
                KeyEventData keyEventData = (KeyEventData) obj;
                // Logged for every key event, including the ones ignored below.
                com.bumptech.glide.d_2.t("processKeyCode keyCode=", keyEventData.keyCode, "ESF");
                DpadDevice dpadDevice = dpadEmailSupport.dpadDevice;
                if (dpadDevice == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dpadDevice");
                    throw null;
                }
                // Only the device's second button counts, and only while the d-pad is enabled;
                // other keys do nothing beyond the log line.
                if (keyEventData.keyCode == dpadDevice.getButton2KeyCode() && dpadDevice.isDpadEnabled()) {
                    SoftKeyManager dpadSoftKeyManager = dpadEmailSupport.dpadSoftKeyMng;
                    if (dpadSoftKeyManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dpadSoftKeyMng");
                        throw null;
                    }
                    // The soft-key state must be EMAIL_SUPPORT, so the same button does not send
                    // while another soft-key screen is active.
                    if (dpadSoftKeyManager.stateFlow.getValue() == SoftKeyStates.EMAIL_SUPPORT) {
                        boolean isEmailValid2 = dpadEmailSupport.isEmailValid();
                        if (isEmailValid2 && dpadEmailSupport.hasMessage()) {
                            dpadEmailSupport.sendSupportMessage();
                        } else {
                            dpadEmailSupport.showValidationError(dpadEmailSupport.isEmailValid(), dpadEmailSupport.hasMessage());
                        }
                    }
                }
                break;
        }
        return unitValue;
    }
}
