/*
 * Routes clicks on activation screen views to ActivationFragment, using the integer code fixed at
 * construction to pick the action. Code 0 opens the free-trial URL and 1 shows the exit dialog.
 * Code 2 opens email support only when the chat service is bound and ready. Code 3 clears the
 * activation code field and focuses it, and 4 requests phone permission and fills that field with
 * the IMEI. Code 5 runs the provision button handler, and any other code shows the provision
 * instructions.
 */
package app.fragment.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.databinding.ProvisionBindingBase;
import app.injection.ChatServiceConnection;
import app.kotlin.UnitValue;
import app.text.StringUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.fragment.ActivationFragment;
import com.milalia.eptt.android.permissions.PermissionIdEnum;
import com.milalia.eptt.android.permissions.PermissionScopeEnum;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt;
import com.milalia.eptt.jcommon.Debugger;

/**
 * Single consolidated click listener for Activation Fragment views.
 * Handles various click actions based on the specified action type.
 */
public final class ActivationClickListener implements View.OnClickListener {

    /**
     * Set once at construction, so every click this instance receives takes the same branch.
     */
    public final int action;
    public final ActivationFragment fragment;

    public ActivationClickListener(ActivationFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 1:
                int defaultValue = ActivationFragment.DEFAULT_VALUE;
                fragment.showExitDialog();
                break;
            case 2:
                int defaultValue2 = ActivationFragment.DEFAULT_VALUE;
                LocalBinder serviceCore;
                FragmentActivity activity;
                UnitValue Code;
                // Each link is checked in order before it is used: the bound flag, the shared
                // serviceCore, its service's coreManager, and the fragment's activity, which is
                // null once the fragment is detached. If any check fails, the support screen is
                // not shown.
                if (ChatServiceConnection.bound && (serviceCore = ChatServiceConnection.serviceCore) != null
                        && serviceCore.service.coreManager != null && (activity = fragment.getActivity()) != null) {
                    FragmentActivityExtKt.showEmailSupport(activity);
                    Code = UnitValue.INSTANCE;
                } else {
                    Code = null;
                }

                // Code stays null only when a check above failed, so this warning is the only
                // trace of a skipped navigation.
                if (Code == null) {
                    Debugger.w("ACF", "service not bound, cannot nav to email support");
                }

                break;
            case 3:
                int defaultValue3 = ActivationFragment.DEFAULT_VALUE;
                // The text is cleared in place and focus is requested so the user can type a new
                // code at once; getText can return null, which the check guards against.
                TextInputEditText activationCodeEditText = fragment.getBinding().activationCodeEditText;
                Editable text = activationCodeEditText.getText();
                if (text != null) {
                    text.clear();
                }
                activationCodeEditText.requestFocus();
                break;
            case 4:
                int defaultValue4 = ActivationFragment.DEFAULT_VALUE;
                fragment.requestPermission(PermissionIdEnum.PHONE, PermissionScopeEnum.PROVISIONED);

                Editable text1;
                int length;

                com.google.gson.internal.a_2.C("ACF",
                        "handleStateImei text=" + fragment.getBinding().activationCodeEditText.getText());

                // The field is emptied before the IMEI is written, so a previous entry never
                // survives when no usable IMEI exists.
                text1 = fragment.getBinding().activationCodeEditText.getText();
                if (text1 != null) {
                    text1.clear();
                }

                String imei = fragment.getImei();
                // Only a non-null IMEI that passes the isBlank check is written; otherwise the
                // field stays empty.
                boolean hasImei = imei != null && !StringUtils.isBlank(imei);

                if (hasImei) {
                    fragment.getBinding().activationCodeEditText.setText(fragment.getImei());
                }

                ProvisionBindingBase binding = fragment.getBinding();

                // Puts the cursor after the last character: a 15-digit IMEI gives selection 15,
                // and an empty or null text gives 0.
                length = 0;
                Editable text2 = fragment.getBinding().activationCodeEditText.getText();
                if (text2 != null) {
                    length = text2.length();
                }
                binding.activationCodeEditText.setSelection(length);
                break;
            case 5:
                int defaultValue5 = ActivationFragment.DEFAULT_VALUE;
                fragment.handleProvisionButtonClick();
                break;
            default:
                int defaultValue6 = ActivationFragment.DEFAULT_VALUE;
                fragment.showProvisionInstructions();
                break;
            // Case 0 comes after default in the source, but a switch matches by value, so code 0
            // still reaches this branch.
            case 0:
                int defaultValue0 = ActivationFragment.DEFAULT_VALUE;
                try {
                    // The NoSuchFieldError catch covers the resource lookup, so the step is
                    // skipped silently when that string is absent. A failure to start the viewing
                    // activity, such as no app handling the URL, is only logged.
                    String brandedUrl = fragment.getString(R.string.freeTrialUrl);
                    try {
                        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(brandedUrl)));
                    } catch (Exception ex) {
                        Debugger.w("ACF", "Fail goToUrl: " + ex);
                    }
                } catch (NoSuchFieldError ignored) {
                }

                break;
        }
    }

}
