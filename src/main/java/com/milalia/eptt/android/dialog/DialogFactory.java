/*
 * Builds and shows the app's DialogFragment-based dialogs on the fragment manager of an attached
 * activity, and finds or dismisses them by tag. attachHost must run first: it sets host, activity
 * and fragmentManager, and every show method returns without showing anything while host is null.
 * Each show method first dismisses any dialog under its tag, then packs the title, message, button
 * labels and flags into a Bundle under fixed keys, gives BaseDialog the callbacks, and passes it
 * to showDialog. showDialog adds the dialog under the tag only when the activity is present and
 * not finishing. Lookup and dismissal walk the manager's current fragments and match them by tag
 * and by DialogFragment type.
 */
package com.milalia.eptt.android.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.s0_2;
import androidx.fragment.app.t0_2;
import androidx.fragment.app.Fragment;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.di.base.BaseActivity;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.Objects;

import callback.ActionCallback;

// Static overloads taking an int "defaults" use its bits to select the default value of the matching parameter.
public final class DialogFactory {

    /**
     * Set together with activity by attachHost, to the same object; the show methods check it for
     * null and use it to resolve string resources.
     */
    public BaseActivity host;

    /**
     * Derived from the activity in attachHost and null when no activity is attached, in which case
     * lookup, dismissal and showing do nothing.
     */
    public t0_2 fragmentManager;

    /**
     * Tags cleared by dismissAllDialogs. Other tags used in this class, such as SIGN_OUT, QUIT,
     * TAG_PERMISSION_HELP, CONTACT_INFO, TAG_SCALING_IMAGE and TAG_REPORT_FATAL_CRUSH, are not in
     * the list and are left alone.
     */
    public final ArrayList<String> dialogTags = new ArrayList<>() {{
        add("TAG_ALERT_CALL_ALERTING");
        add("TAG_ALERT_CALL_BEING_ALERTED");
        add("TAG_ALERT_CALL_TERMINATOR_REJECTED_CALL");
        add("TAG_ALERT_CALL_TERMINATOR_DID_NOT_ANSWER_CALL");
        add("TAG_DELETE_RECENTS_ALL");
        add("TAG_DELETE_RECENT_CALL");
        add("TAG_CONTACT_ADDED_TO_GROUP");
        add("TAG_NO_CONTACTS_SELECTED");
        add("TAG_BLOCK_CALL");
        add("TAG_END_CALL_DIALOG");
        add("TAG_REMOVE_CONTACT");
        add("TAG_BLOCK_CONTACT_OR_GROUP");
        add("TAG_REMOVE_GROUP");
        add("TAG_DELETE_GROUP");
        add("TAG_REMOVE_CHANNEL");
        add("TAG_DELETE_CHANNEL");
        add("TAG_MAX_CONTACTS_SELECTED");
    }};
    /**
     * Checked by showDialog, which refuses to add a dialog while this is null or finishing.
     */
    public BaseActivity activity;

    /**
     * Returns true as soon as one fragment with an equal tag is a DialogFragment. It checks only
     * tag and type, so a dialog fragment that has been added but is not yet on screen also counts.
     * A null tag matches fragments added without a tag, since Objects.equals treats two nulls as
     * equal.
     */
    public boolean isDialogShowing(final @Nullable String tag) {
        boolean isShowing = false;

        t0_2 frag = fragmentManager;
        if (null != frag) {
            Iterable<Fragment> fragments = frag.a.getFragments();
            if (null != fragments) {
                for (Fragment f : fragments) {
                    // Null entries are skipped, and a non-dialog fragment that shares the tag does
                    // not count.
                    if (null != f
                            && Objects.equals(f.getTag(), tag)
                            && DialogFragment.class.isAssignableFrom(f.getClass())) {
                        isShowing = true;
                        break;
                    }
                }
            }
        }

        return isShowing;
    }

    /**
     * Dismisses in list order, and each tag triggers its own full scan of the fragment list.
     */
    public void dismissAllDialogs() {
        for (String tag : dialogTags) {
            dismissDialog(tag);
        }
    }

    /**
     * Scans every current fragment rather than stopping at the first match, so every dialog
     * fragment carrying the tag is dismissed.
     */
    public void dismissDialog(final @NonNull String tag) {
        t0_2 manager = fragmentManager;
        if (null != manager) {
            Iterable<Fragment> fragments = manager.a.getFragments();
            if (null != fragments) {
                for (Fragment f : fragments) {
                    DialogFragment dialog = null;
                    if (null != f
                            && Objects.equals(f.getTag(), tag)
                            && DialogFragment.class.isAssignableFrom(f.getClass())) {
                        dialog = (DialogFragment) f;
                    }
                    if (null != dialog) {
                        // Wraps the dialog's own parent fragment manager; the result of P() on the
                        // wrapper picks between dismissAllowingStateLoss and the plain dismiss.
                        s0_2 frag = new s0_2(dialog.getParentFragmentManager());
                        if (frag != null && frag.P()) {
                            dialog.dismissAllowingStateLoss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes any number of tags; with none it does nothing.
     */
    public void dismissDialogs(String... tags) {
        for (String tag : tags) {
            dismissDialog(tag);
        }
    }

    /**
     * Passing null detaches: host, activity and fragmentManager all become null, so later show
     * calls skip and isDialogShowing returns false.
     */
    public void attachHost(@Nullable BaseActivity activity) {
        this.fragmentManager = activity != null ? activity.L() : null;
        this.host = activity;
        this.activity = activity;
    }

    /**
     * With no fragment manager this returns without logging, while a missing or finishing activity
     * logs a warning instead of showing.
     */
    public void showDialog(final @NonNull DialogFragment d, final @Nullable String tag) {
        if ((null != activity) && (!activity.isFinishing())) {
            t0_2 manager = this.fragmentManager;
            if (null != manager) {
                androidx.fragment.app.a_2 ft = new androidx.fragment.app.a_2(manager);
                ft.d(0, d, tag, 1);
                ft.i();
            }
        } else {
            Debugger.w("DF", "activity finishing don't show dialog");
        }
    }

    /**
     * Dismisses any earlier permission help dialog first, then shows a new PermissionHelpDialog
     * only if a host is attached.
     */
    public static void showPermissionHelpDialog(DialogFactory factory) {
        factory.dismissDialog("TAG_PERMISSION_HELP");
        if (null != factory.host) {
            factory.showDialog(new PermissionHelpDialog(), "TAG_PERMISSION_HELP");
        }
    }

    public void showNoContactsSelectedDialog() {
        dismissDialog("TAG_NO_CONTACTS_SELECTED");
        if (null != host) {
            String title = host.getString(R.string.no_selected_contacts);
            String message = host.getString(R.string.contact_selection_desc);
            // defaults 8 has only bit 8 set: (8 & 1) is 0, so the title is kept, and (8 & 8) is
            // nonzero, so the no button becomes the Cancel string and the null passed here is
            // ignored.
            showNoOpDialogWithDefaults(this, title, message, "TAG_NO_CONTACTS_SELECTED", null, 8);
        }
    }

    /**
     * The confirm action runs signOutListener through its wrapper in the first BaseDialog slot,
     * while the other two slots get shared instances.
     */
    public void showSignOutDialog(final @NonNull ActionCallback signOutListener, final boolean isRecording) {
        dismissDialog("SIGN_OUT");
        if (null != host) {
            final String title = host.getString(R.string.deactivate, host.getString(com.sonimtech.csmlib.R.string.app_name));

            // The app name fills both format arguments of the warning; when isRecording is true, a
            // space and the recording warning are appended.
            final String message = host.getString(R.string.deactivate_warning,
                host.getString(com.sonimtech.csmlib.R.string.app_name),
                host.getString(com.sonimtech.csmlib.R.string.app_name)) +
                (isRecording ? " " + (this.host != null ? this.host.getString(R.string.deactivate_warning_recording) : null) : "");

            final String okText = host.getString(R.string.ok);
            final String cancelText = host.getString(R.string.cancel);

            BaseDialog d = new BaseDialog(new DialogFactoryShowSignOutDialog1_1(signOutListener),
                    DialogFactoryShowSignOutDialog1_2.INSTANCE, DialogData3.INSTANCE);
            Bundle b = new Bundle();
            b.putString("TITLE", title);
            b.putString("MESSAGE", message);
            b.putString("YES_BUTTON", okText);
            b.putString("NO_BUTTON", cancelText);
            b.putString("NEUTRAL_BUTTON", null);
            // Every builder here writes -1 for ICON_RESID.
            b.putInt("ICON_RESID", -1);
            d.setArguments(b);

            showDialog(d, "SIGN_OUT");
        }
    }

    /**
     * Same construction as showSignOutDialog, but under tag QUIT, with the quit strings and no
     * recording suffix.
     */
    public void showQuitDialog(ActionCallback quitListener) {
        dismissDialog("QUIT");
        if (null != host) {
            final String title = host.getString(R.string.quit, host.getString(com.sonimtech.csmlib.R.string.app_name));

            final String message = host.getString(R.string.quit_warning,
                host.getString(com.sonimtech.csmlib.R.string.app_name),
                host.getString(com.sonimtech.csmlib.R.string.app_name));

            final String okText = host.getString(R.string.ok);
            final String cancelText = host.getString(R.string.cancel);

            BaseDialog d = new BaseDialog(new DialogFactoryShowQuitDialog1_1(quitListener),
                    DialogFactoryShowQuitDialog1_2.INSTANCE, DialogData3.INSTANCE);
            Bundle b = new Bundle();
            b.putString("TITLE", title);
            b.putString("MESSAGE", message);
            b.putString("YES_BUTTON", okText);
            b.putString("NO_BUTTON", cancelText);
            b.putString("NEUTRAL_BUTTON", null);
            b.putInt("ICON_RESID", -1);
            d.setArguments(b);

            showDialog(d, "QUIT");
        }
    }

    /**
     * Bit 1 replaces title with an empty string, and bit 8 replaces noButton with the host's
     * Cancel string, or with null when no host is attached; other bits are ignored. For example,
     * defaults 9 clears the title and sets the no label to Cancel.
     */
    public static void showNoOpDialogWithDefaults(DialogFactory factory, String title, String message,
                                      String tag, String noButton, int defaults) {
        if ((defaults & 1) != 0) {
            title = "";
        }
        if ((defaults & 8) != 0) {
            noButton = null != factory.host ? factory.host.getString(R.string.cancel) : null;
        }
        factory.showNoOpDialog(title, message, tag, noButton);
    }

    // Basic no op dialog manipulation
    public void showNoOpDialog(final @NonNull String title, final @NonNull String message,
                               final @NonNull String tag, String noButton) {
        dismissDialog(tag);
        if (null != host) {
            // YES_BUTTON is null below, so among the buttons only the caller's noButton label is
            // set.
            BaseDialog d = new BaseDialog(DialogFactoryShowNoOpDialog1_1.INSTANCE, DialogData2.INSTANCE, DialogData3.INSTANCE);
            Bundle b = new Bundle();
            b.putString("TITLE", title);
            b.putString("MESSAGE", message);
            b.putString("YES_BUTTON", null);
            b.putString("NO_BUTTON", noButton);
            b.putString("NEUTRAL_BUTTON", null);
            b.putInt("ICON_RESID", -1);
            d.setArguments(b);

            showDialog(d, tag);
        }
    }

    public void showProgressDialog(final @Nullable String title,
                                   final @Nullable String message,
                                   final @NonNull String tag,
                                   final boolean isCancelable) {
        // Marked with IS_PROGRESS true and the caller's cancelable flag; unlike the other
        // builders, it puts no NEUTRAL_BUTTON key.
        dismissDialog(tag);
        if (null != host) {
            BaseDialog d = new BaseDialog(DialogData1.INSTANCE, DialogData2.INSTANCE, DialogData3.INSTANCE);
            Bundle b = new Bundle();
            b.putString("TITLE", title);
            b.putString("MESSAGE", message);
            b.putString("YES_BUTTON", null);
            b.putString("NO_BUTTON", null);
            b.putInt("ICON_RESID", -1);
            b.putBoolean("IS_CANCELABLE", isCancelable);
            b.putBoolean("IS_PROGRESS", true);
            d.setArguments(b);

            showDialog(d, tag);
        }
    }

    public void showYesDialog(final @Nullable String title,
                              final @NonNull String message,
                              final @Nullable String yesButtonText,
                              final @NonNull ActionCallback yesListener,
                              final String tag) {
        dismissDialog(tag);
        if (null != host) {
            // Only a yes button: NO_BUTTON and NEUTRAL_BUTTON are null, and yesListener is wrapped
            // in the first slot.
            BaseDialog d = new BaseDialog(new DialogFactoryShowYesDialog2_1(yesListener), DialogData2.INSTANCE, DialogData3.INSTANCE);
            Bundle b = new Bundle();
            b.putString("TITLE", title);
            b.putString("MESSAGE", message);
            b.putString("YES_BUTTON", yesButtonText);
            b.putString("NO_BUTTON", null);
            b.putString("NEUTRAL_BUTTON", null);
            b.putInt("ICON_RESID", -1);
            d.setArguments(b);

            showDialog(d, tag);
        }
    }

    // Handle yes/no questions
    public static void showYesNoDialog(
            DialogFactory factory,
            @Nullable String title,
            final @NonNull String message,
            @Nullable String yesButtonText,
            @NonNull ActionCallback yesListener,
            @Nullable String noButtonText,
            @NonNull ActionCallback noListener,
            final @Nullable String tag,
            final int defaults) {
        // Bits: 1 clears the title, 4 the yes label, 8 swaps in a default yes listener, 0x10
        // clears the no label, 0x20 swaps in a default no listener, 0x80 makes the dialog
        // cancelable and 0x200 gives a default cancel listener. Without 0x200 the cancel listener
        // is null. For example, defaults 0x89 leaves the title null, uses the default yes listener
        // and turns cancelable on.
        if ((defaults & 1) != 0) {
            title = null;
        }
        if ((defaults & 4) != 0) {
            yesButtonText = null;
        }
        if ((defaults & 8) != 0) {
            yesListener = DialogFactoryShowYesNoDialog1.INSTANCE;
        }
        if ((defaults & 0x10) != 0) {
            noButtonText = null;
        }
        if ((defaults & 0x20) != 0) {
            noListener = DialogFactoryShowYesNoDialog2.INSTANCE;
        }
        final boolean isCancelable = (defaults & 0x80) != 0;
        final ActionCallback cancelListener = (defaults & 0x200) != 0 ? DialogFactoryShowYesNoDialog3.INSTANCE : null;

        // Dismissal runs after the defaults are resolved but before the host check, so an old
        // dialog under this tag is dismissed even when no new one is shown.
        factory.dismissDialog(tag);
        if (null != factory.host) {
            // The three slots wrap the yes, no and cancel listeners, in that order.
            BaseDialog d = new BaseDialog(new DialogFactoryShowYesNoDialog4_D1(yesListener),
                    new DialogFactoryShowYesNoDialog4_D2(noListener),
                    new DialogFactoryShowYesNoDialog4_D3(cancelListener));
            Bundle b = new Bundle();
            b.putString("TITLE", title);
            b.putString("MESSAGE", message);
            b.putString("YES_BUTTON", yesButtonText);
            b.putString("NO_BUTTON", noButtonText);
            b.putString("NEUTRAL_BUTTON", null);
            b.putInt("ICON_RESID", -1);
            d.setArguments(b);
            // The cancelable flag goes to the fragment and also to its Dialog when that already exists.
            d.setCancelable(isCancelable);
            Dialog dialog = d.getDialog();
            if (null != dialog) {
                dialog.setCancelable(isCancelable);
            }

            factory.showDialog(d, tag);
        }
    }

    /*
     * Shows a standard yes/cancel dialog.
     */
    public static void showYesCancelDialog(final int defaults,
                                           DialogFactory factory,
                                           @Nullable String title,
                                           final @NonNull String message,
                                           @Nullable String yesButtonText,
                                           final @Nullable String tag,
                                           @NonNull ActionCallback yesListener,
                                           @NonNull ActionCallback cancelListener) {
        // Bits 1, 4 and 8 work as in showYesNoDialog, but here 0x10 swaps in a default cancel
        // listener and 0x40, not 0x80, sets cancelable. For example, defaults 0x41 clears the
        // title and makes the dialog cancelable while keeping both caller listeners.
        if ((defaults & 1) != 0) {
            title = null;
        }
        if ((defaults & 4) != 0) {
            yesButtonText = null;
        }
        if ((defaults & 8) != 0) {
            yesListener = DialogFactoryShowYesCancelDialog1.INSTANCE;
        }
        if ((defaults & 0x10) != 0) {
            cancelListener = DialogFactoryShowYesCancelDialog2.INSTANCE;
        }
        final boolean isCancelable = (defaults & 0x40) != 0;

        factory.dismissDialog(tag);
        if (null != factory.host) {
            // The middle slot gets a shared instance and NO_BUTTON is null, so there is no no
            // button; the cancel listener goes to the third slot.
            BaseDialog d = new BaseDialog(new DialogFactoryShowYesCancelDialog3_D1(yesListener),
                    DialogFactoryShowYesCancelDialog3_D2.INSTANCE,
                    new DialogFactoryShowYesCancelDialog3_D3(cancelListener));
            Bundle b = new Bundle();
            b.putString("TITLE", title);
            b.putString("MESSAGE", message);
            b.putString("YES_BUTTON", yesButtonText);
            b.putString("NO_BUTTON", null);
            b.putString("NEUTRAL_BUTTON", null);
            b.putInt("ICON_RESID", -1);
            d.setArguments(b);
            d.setCancelable(isCancelable);
            Dialog dialog = d.getDialog();
            if (null != dialog) {
                dialog.setCancelable(isCancelable);
            }

            factory.showDialog(d, tag);
        }
    }

    /**
     * Always uses tag TAG_REPORT_FATAL_CRUSH and is never cancelable, both on the fragment and on
     * its Dialog if one exists; all three button labels come from the caller.
     */
    public void showYesNoNeutralDialog(final @Nullable String title,
                                       final @Nullable String message,
                                       final @Nullable String yesButton,
                                       final @Nullable String noButton,
                                       final @Nullable String neutralButton,
                                       final ActionCallback yesCallback,
                                       final ActionCallback noCallback,
                                       final ActionCallback cancelCallback) {
        dismissDialog("TAG_REPORT_FATAL_CRUSH");
        if (null != host) {
            BaseDialog d = new BaseDialog(new DialogFactoryShowYesNoNeutralDialog4_D1(yesCallback),
                    new DialogFactoryShowYesNoNeutralDialog4_D2(noCallback),
                    new DialogFactoryShowYesNoNeutralDialog4_D3(cancelCallback));
            Bundle b = new Bundle();
            b.putString("TITLE", title);
            b.putString("MESSAGE", message);
            b.putString("YES_BUTTON", yesButton);
            b.putString("NO_BUTTON", noButton);
            b.putString("NEUTRAL_BUTTON", neutralButton);
            b.putInt("ICON_RESID", -1);
            d.setArguments(b);
            d.setCancelable(false);
            Dialog dialog = d.getDialog();
            if (null != dialog) {
                dialog.setCancelable(false);
            }

            showDialog(d, "TAG_REPORT_FATAL_CRUSH");
        }
    }

    /**
     * Bit 2 drops the contacts list, and bit 4 sets the tag to CONTACT_INFO. Without bit 4 the tag
     * stays null, so dismissal matches untagged dialog fragments and the new one is added without
     * a tag. For example, defaults 6 gives a null list under CONTACT_INFO.
     */
    public static void showContactInfoDialog(DialogFactory factory, final int contactItemId,
                                             @Nullable ArrayList contacts, final int defaults) {
        String tag = null;
        if ((defaults & 2) != 0) {
            contacts = null;
        }
        if ((defaults & 4) != 0) {
            tag = "CONTACT_INFO";
        }
        factory.dismissDialog(tag);
        if (null != factory.host) {
            factory.showDialog(new ContactInfoDialog(contacts, contactItemId), tag);
        }
    }

    public static void cancellableProgressDialog(DialogFactory factory,
                                                 final @Nullable String title,
                                                 final @Nullable String message,
                                                 final @Nullable String okButton,
                                                 final @NonNull ActionCallback callback
    ) {
        // The cancel action always uses this shared default rather than a listener from the
        // caller.
        ActionCallback cancelCallback = DialogFactoryCancellableProgressDialog2.INSTANCE;

        factory.dismissDialog("TAG_SCALING_IMAGE");
        if (null != factory.host) {

            // The caller's callback goes to the first slot, a shared instance to the second and
            // the default cancel callback to the third.
            BaseDialog d = new BaseDialog(new DialogFactoryCancellableProgressDialog3_1(callback)
                    , DialogFactoryCancellableProgressDialog3_2.INSTANCE
                    , new DialogFactoryCancellableProgressDialog3_3(cancelCallback));
            Bundle b = new Bundle();
            b.putString("TITLE", title);
            b.putString("MESSAGE", message);
            b.putString("YES_BUTTON", okButton);
            b.putString("NO_BUTTON", null);
            b.putInt("ICON_RESID", -1);
            // Always cancelable and shown as a progress dialog, with okButton as its only button
            // label.
            b.putBoolean("IS_CANCELABLE", true);
            b.putBoolean("IS_PROGRESS", true);
            d.setArguments(b);
            factory.showDialog(d, "TAG_SCALING_IMAGE");
        }
    }

}
