/*
 * Watches text edits for an email support fragment and acts after each change, keyed by the action
 * code from construction. Code 0 saves the email address to preferences under a package-prefixed
 * key when the fragment has an activity, then refreshes the send button. Code 1 only refreshes the
 * send button, and any other code opens the account picker when the text is empty. The before and
 * during change callbacks do nothing.
 */
package app.fragment.listeners;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.FragmentActivity;

import com.milalia.eptt.android.fragment.EmailSupportFragment;
import com.milalia.eptt.jcommon.Debugger;

import util.AlertUtils;

public final class EmailSupportTextWatcher implements TextWatcher {

    public final EmailSupportFragment fragment;

    public final int action;

    public EmailSupportTextWatcher(EmailSupportFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {

        int action = this.action;
        EmailSupportFragment fragment = this.fragment;
        switch (action) {
        case 0: {
            String email = String.valueOf(fragment.getBinding().emailAdr.getText());
            FragmentActivity activity = fragment.getActivity();
            // Without an activity the save is skipped and logged, but the send button is still
            // updated. If the context is null, packageName stays null and StringBuilder appends
            // the text "null" before the key.
            if (activity != null) {
                String packageName = null;
                Context context = fragment.getContext();
                if (context != null) {
                    packageName = context.getPackageName();
                }
                // the preference key is prefixed with the package name
                com.google.gson.internal.bind.a_2.putStringPreference(activity,
                        new StringBuilder().append(packageName).append("emailAddress").toString(), email);
            } else {
                Debugger.w("ESF", "saveEmailPrefs skip");
            }
            EmailSupportFragment.updateSendButton(fragment);
            return;
        }
        case 1: {
            if (s != null) EmailSupportFragment.updateSendButton(fragment);
            return;
        }
        default: {
            // A null Editable counts as empty. The picker opens only if the tunable is on and the
            // accounts permission is held, so a non-empty field never triggers it.
            if ((s != null ? s.length() == 0 : true) && fragment.getUiTunables().accountPickerEnabled
                    && AlertUtils.hasPermission(fragment.getContext(), "android.permission.GET_ACCOUNTS")) {
                fragment.launchAccountPicker();
            }
            return;
        }
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int fm, int fn, int sp) {
    }

    @Override
    public final void onTextChanged(CharSequence ce, int i, int i1, int i2) {
    }

}
