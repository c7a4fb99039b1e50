/*
 * Reacts to focus changes for an email support fragment, with behavior picked by the action code
 * given at construction. Code 0 handles the email field: when it gains focus while empty and the
 * account picker is enabled, the picker opens if the accounts permission is held, and otherwise
 * contacts permission is requested once. Any other code swaps the send image between focused and
 * unfocused drawables.
 */
package app.fragment.listeners;

import android.view.View;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.di.base.BaseFragment;
import com.milalia.eptt.android.fragment.EmailSupportFragment;
import com.milalia.eptt.android.permissions.PermissionIdEnum;
import com.milalia.eptt.android.permissions.PermissionStateUiEnum;
import com.milalia.eptt.jcommon.Debugger;

import util.AlertUtils;
import app.databinding.EditFieldsBindingBase;

public final class EmailSupportFocusChangeListener implements View.OnFocusChangeListener {
    public final EmailSupportFragment fragment;
    public final int action;

    public EmailSupportFocusChangeListener(EmailSupportFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int action = this.action;
        EmailSupportFragment fragment = this.fragment;
        switch (action) {
        case 0: {
            int noFlags = EmailSupportFragment.NO_FLAGS;
            if (hasFocus) {
            // Losing focus, a filled field or a disabled picker tunable all fall through to return
            // with no action.
            if (fragment.isEmailEmpty() && fragment.getUiTunables().accountPickerEnabled) {
                Debugger.i("ESF", "emailAdr focused: contactsPermissionState=" + fragment.contactsPermissionState + " this=" + fragment);
                if (AlertUtils.hasPermission(fragment.getContext(), "android.permission.GET_ACCOUNTS")) {
                    fragment.launchAccountPicker();
                } else {
                    // The state moves from IDLE to ASKED before the request, so later focus events
                    // find it not IDLE and do not ask again.
                    if (fragment.contactsPermissionState ==
                        PermissionStateUiEnum.IDLE) {
                        fragment.contactsPermissionState = PermissionStateUiEnum.ASKED;
                        BaseFragment.requestContextualPermission(fragment, PermissionIdEnum.CONTACTS);
                    }
                }
            }
            }
            return;
        }
        default: {
            int noFlags = EmailSupportFragment.NO_FLAGS;
            EditFieldsBindingBase binding = fragment.getBinding();
            int rdi;
            // Gaining focus shows the send_focused drawable; losing it shows send_on.
            if (hasFocus) {
                rdi = R.drawable.email_support_send_focused;
            } else {
                rdi = R.drawable.email_support_send_on;
            }
            binding.imageView.setImageResource(rdi);
            return;
        }
        }
    }
}
