/*
 * Routes a view click to one of three actions on an email support fragment, chosen by the action
 * code fixed at construction. Code 0 shows the validation state from the email and message checks,
 * code 1 sends the support message, and any other code pops the fragment and navigates back
 * through its host activity.
 */
package app.fragment.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.milalia.eptt.android.fragment.EmailSupportFragment;
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt;

public final class EmailSupportClickListener implements View.OnClickListener {
    public final EmailSupportFragment fragment;

    public final int action;

    public EmailSupportClickListener(EmailSupportFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        EmailSupportFragment fragment = this.fragment;
        switch (action) {
        case 0: {
            int noFlags = EmailSupportFragment.NO_FLAGS;
            fragment.showValidationError(fragment.isEmailValid(), fragment.hasMessage());
            return;
        }
        case 1: {
            int noFlags = EmailSupportFragment.NO_FLAGS;
            fragment.sendSupportMessage();
            return;
        }
        default: {
            int noFlags = EmailSupportFragment.NO_FLAGS;
            FragmentActivity activity = fragment.getActivity();
            // getActivity returns null once the fragment is detached, so the back navigation is
            // skipped instead of failing.
            if (activity != null) {
                // 3 is the default-argument mask of the extension function
                FragmentActivityExtKt.popFragmentAndNavBackWithDefaults(activity, false, 3);
            }
            return;
        }
        }
    }
}
