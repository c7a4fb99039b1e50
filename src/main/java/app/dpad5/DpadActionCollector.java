/*
 * Collects values from two different flows for a DpadActivationFragment, and classId picks which
 * flow one instance serves. With id 0 it takes ScreenAction values: it first opens the toolbar
 * drawer, then acts on the action's ordinal. With any other id it takes KeyEventData values and
 * maps key codes to IMEI submission, setting or provisioning, depending on whether the D-pad is
 * enabled and on the soft key state. Each emit returns UnitValue.INSTANCE.
 */
package app.dpad5;

import android.text.Editable;

import kotlin.coroutines.Continuation;
import app.flow.FlowCollector;
import keyevent.KeyEventData;
import app.kotlin.UnitValue;

import com.google.android.material.textfield.TextInputEditText;
import com.milalia.eptt.android.dpad.SoftKeyStates;
import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.navigation.ScreenAction;
import com.milalia.eptt.jcommon.Debugger;

import dpad.events.SoftKeyManager;
import kotlin.jvm.internal.Intrinsics;

public final class DpadActionCollector implements FlowCollector {
    /**
     * Chooses the branch in emit: 0 means screen actions, and any other value means key events.
     */
    public final int $r8$classId;
    public final DpadActivationFragment this$0;

    public DpadActionCollector(DpadActivationFragment dpadActivationFragment, int classId) {
        this.$r8$classId = classId;
        this.this$0 = dpadActivationFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        UnitValue unitValue = UnitValue.INSTANCE;
        int classId = this.$r8$classId;
        DpadActivationFragment dpadActivationFragment = this.this$0;
        switch (classId) {
            case 0:
                ScreenAction screenAction = (ScreenAction) obj;
                Debugger.i("DPAF", " observeScreenAction screenAction = " + screenAction);
                ESChatToolbarController eSChatToolbarController = dpadActivationFragment.toolbarController;
                if (eSChatToolbarController == null) {
                    // Throws if the fragment's toolbarController is not yet set; the following
                    // throw null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("toolbarController");
                    throw null;
                }
                // Every screen action, including ordinals with no case below, first calls
                // openDrawer with an empty string and false.
                eSChatToolbarController.openDrawer("", false);
                // Dispatches on the enum ordinal, so reordering ScreenAction constants changes
                // which branch runs; ordinals other than 17, 19, 20 and 21 do nothing more.
                switch (screenAction.ordinal()) {
                    case 20:
                        dpadActivationFragment.showExitDialog();
                        break;
                    case 21:
                        dpadActivationFragment.showProvisionInstructions();
                        break;
                    case 17:
                        dpadActivationFragment.setDpadImei();
                        break;
                    // Empties the activation code field if it has text, then gives it focus.
                    case 19: {
                        TextInputEditText imeiEditText = dpadActivationFragment.getBinding().activationCodeEditText;
                        Editable text = imeiEditText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        imeiEditText.requestFocus();
                        break;
                    }
                    default:
                        break;
                }
                return unitValue;
            default:
                KeyEventData keyEvent = (KeyEventData) obj;
                // With the D-pad disabled, only the submit key code has an effect: it submits the
                // typed IMEI.
                if (!dpadActivationFragment.getDpadDevice().isDpadEnabled()) {
                    if (!dpadActivationFragment.getDpadDevice().isDpadEnabled() && keyEvent.keyCode == dpadActivationFragment.getDpadDevice().getSubmitKeyCode()) {
                        dpadActivationFragment.submitTypedImei();
                    }
                } else {
                    int keyCode = keyEvent.keyCode;
                    SoftKeyManager softKeyManager = dpadActivationFragment.softKeyMng;
                    if (softKeyManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("softKeyMng");
                        throw null;
                    }
                    // Reads the soft key manager's current state; set-IMEI, provision and submit
                    // keys act only in IMEI_ACTIVATE or ACTIVATE, and other keys or states are
                    // ignored.
                    SoftKeyStates softKeyStates = (SoftKeyStates) softKeyManager.stateFlow.getValue();
                    if (softKeyStates == SoftKeyStates.IMEI_ACTIVATE || softKeyStates == SoftKeyStates.ACTIVATE) {
                        // Key codes are tested in this order, so if the device reported two equal
                        // codes, the earlier action would win.
                        if (keyCode == dpadActivationFragment.getDpadDevice().getSetImeiKeyCode()) {
                            dpadActivationFragment.setDpadImei();
                        } else if (keyCode == dpadActivationFragment.getDpadDevice().getProvisionKeyCode()) {
                            dpadActivationFragment.handleProvisionButtonClick();
                        } else if (keyCode == dpadActivationFragment.getDpadDevice().getSubmitKeyCode()) {
                            dpadActivationFragment.submitTypedImei();
                        }
                    }
                }
                return unitValue;
        }
    }
}
