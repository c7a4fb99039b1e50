/*
 * Click listener that hands the two flags fixed at construction straight to the fragment's
 * showValidationError, so each click repeats the same validation display.
 */
package app.fragment.listeners;

import android.view.View;

import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportSendClickListener implements View.OnClickListener {

    public final EmailSupportFragment fragment;

    public final boolean enabled;
    public final boolean visible;

    public EmailSupportSendClickListener(EmailSupportFragment fragment, boolean enabled, boolean visible) {
        this.fragment = fragment;
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final void onClick(View view) {
        int noFlags = EmailSupportFragment.NO_FLAGS;
        fragment.showValidationError(enabled, visible);
    }
}
