/*
 * View click listener holding a ContactInfoDialog and an action code; its click handling does not
 * depend on the code or on the clicked view.
 */
package app.ui.listeners;

import android.view.View;

import com.milalia.eptt.android.dialog.ContactInfoDialog;

public final class ContactInfoDialogClickListener implements View.OnClickListener {
    public final int action;
    public final ContactInfoDialog dialog;

    public ContactInfoDialogClickListener(final ContactInfoDialog dialog, final int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // every action dismisses the dialog
        dialog.dismiss();
    }
}
