/*
 * Builds a dialog fragment that shows the details of one contact, found by uid in the contact list
 * of the bound chat service. onCreateDialog turns each field of the entry into a label span and a
 * value span, joins them into one text block, appends the caller's extra label and value rows, and
 * puts the result in a TextView. When the service or the entry is missing, the text is just the
 * unknown string. The OK button and the area around the content both report to
 * ContactInfoDialogClickListener, told apart by index 0 and 1. onCreateView only makes the window
 * background transparent.
 */
package com.milalia.eptt.android.dialog;

import static com.bumptech.glide.e_2.G;
import static com.bumptech.glide.e_2.H;
import static com.bumptech.glide.e_2.O;
import static com.bumptech.glide.e_2.T;
import static com.bumptech.glide.e_2.i;
import static com.bumptech.glide.e_2.n;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.DepartmentList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.jcommon.lists.ListHelper;

import app.databinding.ButtonCardBinding;
import app.snackbar.events.CallLauncher;
import app.injection.ChatServiceConnection;
import app.ui.listeners.ContactInfoDialogClickListener;
import app.tasks.IdleState;
import app.calls.util.DialOrEmailSpan;

import java.util.ArrayList;

public final class ContactInfoDialog extends DialogFragment {
    /**
     * Index given to the OK button's listener; the surrounding area uses DEFAULT_INDEX + 1, so the
     * listener can tell the two apart.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Uid looked up in the contact list each time the dialog is built; it is not saved in
     * arguments.
     */
    public final int uid;
    /**
     * Each inner list must hold a label at index 0 and a value at index 1, or building the text
     * throws IndexOutOfBoundsException; null or empty adds no rows.
     */
    public final ArrayList<ArrayList<String>> extraRows;

    public ContactInfoDialog(ArrayList<ArrayList<String>> strings, int uid) {
        this.uid = uid;
        extraRows = strings;
    }

    /**
     * Used by the framework when it rebuilds the dialog. No contact or extra rows are known then.
     */
    public ContactInfoDialog() {
        // A dialog rebuilt this way looks up uid 0 and shows no extra rows.
        this(null, 0);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builder that receives the inflated view below and makes the returned Dialog.
        IdleState generalDialog = new IdleState(requireContext());

        LayoutInflater inflater = LayoutInflater.from(requireContext());
        // Inflated with no parent and without attaching, because the builder's dialog window hosts
        // the root view later.
        ButtonCardBinding b = DataBindingUtil.inflate(inflater, R.layout.dialog_contact_info, null, false, null);

        View diagContactInfoRoot = b.buttonLayout;
        View diagContactInfoChild = b.contentLayout;
        View okay = b.okButton;
        TextView info = b.messageView;

        CharSequence text;
        // Each link from the service connection down to the contact list is checked, so an unbound
        // service, a missing core or manager, or a missing list yields null instead of throwing.
        final ContactList.Entry e = (ChatServiceConnection.bound && ChatServiceConnection.serviceCore != null &&
                ChatServiceConnection.serviceCore.service.coreManager != null &&
                ChatServiceConnection.serviceCore.service.coreManager.contactList != null) ?
                ChatServiceConnection.serviceCore.service.coreManager.contactList.getEntryByUid(uid) :
                null;
        if (e == null) {
            text = getString(R.string.unknown);
        } else {
            // Each label has the localized caption plus a trailing space, so the value follows on
            // the same line.
            SpannableString userNameTitle = G(this, i(this, O(this, getString(R.string.contact_info_username) + " ")));
            SpannableString nameTitle = G(this, i(this, O(this, getString(R.string.contact_info_name) + " ")));
            SpannableString phoneNumberTitle = G(this, i(this, O(this, getString(R.string.contact_info_phone_number) + " ")));
            SpannableString networkTypeTitle = G(this, i(this, O(this, getString(R.string.contact_info_networktype) + " ")));
            // Optional labels start as empty text and stay empty when their field is null, so they
            // add nothing to the joined block.
            CharSequence networkDisplayNameTitle = "";
            if (e.networkDisplayName != null) {
                networkDisplayNameTitle = G(this, i(this, O(this, getString(R.string.contact_info_network_display_name) + " ")));
            }
            CharSequence externalAliasTitle = "";
            if (e.externalAlias != null) {
                externalAliasTitle = G(this, i(this, O(this, getString(R.string.contact_info_network_display_name) + " ")));
            }
            CharSequence emailAddressTitle = "";
            if (e.emailAddress != null) {
                emailAddressTitle = G(this, i(this, O(this, getString(R.string.contact_info_email_address) + " ")));
            }
            CharSequence presenceTitle = "";
            if (e.hasPresence) presenceTitle = G(this, i(this, O(this, getString(R.string.contact_info_presence) + " ")));
            SpannableString customerTitle = G(this, i(this, O(this, getString(R.string.contact_info_customer) + " ")));
            SpannableString departmentTitle = G(this, i(this, O(this, getString(R.string.contact_info_department) + " ")));
            SpannableString blocked = G(this, i(this, O(this, getString(R.string.contact_info_blocked) + " ")));
            SpannableString rxMsgs = G(this, i(this, O(this, getString(R.string.contact_info_receive_messages) + " ")));
            SpannableString rxAlertCalls = G(this, i(this, O(this, getString(R.string.contact_info_receive_alert_calls) + " ")));
            SpannableString rxBargeCalls = G(this, i(this, O(this, getString(R.string.contact_info_receive_barge_calls) + " ")));
            SpannableString rxMultiAdhocCalls = G(this, i(this, O(this, getString(R.string.contact_info_receive_multi_adhoc_calls) + " ")));
            SpannableString reportsLocationIdle = G(this, i(this, O(this, getString(R.string.contact_info_reports_location_idle) + " ")));
            SpannableString reportsLocationCall = G(this, i(this, O(this, getString(R.string.contact_info_reports_location_incall) + " ")));

            SpannableString userName = T(this, O(this, e.username));
            // First and last name are joined with a space only when the first name is present,
            // e.g. first "Ann", last null gives "Ann ", and both null give an empty value.
            SpannableString name = n(R.color.eschat_green, O(this, (e.firstName != null ? e.firstName + " " : "") + (e.lastName != null ? e.lastName : "")), this);
            CharSequence networkDisplayName = e.networkDisplayName != null ? T(this, O(this, e.networkDisplayName)) : "";
            SpannableString phoneNumber = null;
            // Only a number that passes ListHelper.isValidNumber gets a span; otherwise the n/a
            // text is shown with no span.
            if (ListHelper.isValidNumber(e.phoneNumber)) {
                Context cntxt = getContext();
                if (cntxt != null) {
                    String phoneNumberText = e.phoneNumber != null ? e.phoneNumber : getString(R.string.unknown);
                    // left-to-right override keeps the digits in order
                    String fmtNumber = "\u202d" + CallLauncher.formatNumber(cntxt, e.phoneNumber, e.countryCode);
                    phoneNumber = H(this,  O(this, fmtNumber == null ? phoneNumberText : fmtNumber));
                    // The span covers the whole shown text, the override mark included; its first
                    // argument is 0 here, while the email span passes 1.
                    phoneNumber.setSpan(new DialOrEmailSpan(0, phoneNumber, this), 0, phoneNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            } else {
                phoneNumber = H(this,  O(this, getString(R.string.na)));
            }
            // Network type 0 shows the app name string from the csmlib resources; any other value
            // is named by List.NetworkType.getName.
            SpannableString networkType = T(this, O(this, e.networkType == 0 ? getString(com.sonimtech.csmlib.R.string.app_name): List.NetworkType.getName(e.networkType)));
            CharSequence externalAlias = e.externalAlias != null ? T(this, O(this, e.externalAlias)) : "";
            CharSequence email = "";
            if (e.emailAddress != null){
                SpannableString emailSpan = H(this,  O(this, e.emailAddress));
                // add email span
                emailSpan.setSpan(new DialOrEmailSpan(1, emailSpan, this), 0, emailSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                email = emailSpan;
            }
            CharSequence presenceString = "";
            if (e.hasPresence) {
                int presenceResId;
                // Presence codes 0 to 8 each map to their own string; any other code shows the
                // unknown presence string.
                switch (e.presence) {
                    case 0:
                        presenceResId = R.string.presence_unavailable;
                        break;
                    case 1:
                        presenceResId = R.string.presence_available;
                        break;
                    case 2:
                        presenceResId = R.string.presence_in_call;
                        break;
                    case 3:
                        presenceResId = R.string.presence_dnd;
                        break;
                    case 4:
                        presenceResId = R.string.presence_not_responding;
                        break;
                    case 5:
                        presenceResId = R.string.presence_silent;
                        break;
                    case 6:
                        presenceResId = R.string.presence_urgent_comm_only;
                        break;
                    case 7:
                        presenceResId = R.string.presence_circuit_call;
                        break;
                    case 8:
                        presenceResId = R.string.presence_signed_out;
                        break;
                    default:
                        presenceResId = R.string.presence_unknown;
                        break;
                }
                String presenceTxt = getString(presenceResId);
                presenceString = T(this, O(this, presenceTxt));
            }
            SpannableString customer = T(this, O(this, e.customer));
            String deptName = null;
            // Same null-checked chain as the entry lookup, done again so the contact list is read
            // fresh for the department search.
            final PttService pttService = ChatServiceConnection.bound && ChatServiceConnection.serviceCore != null && ChatServiceConnection.serviceCore.service.coreManager != null ? ChatServiceConnection.serviceCore.service.coreManager : null;
            final ContactList contactList = pttService != null ? pttService.contactList : null;
            if (contactList != null) {
                // name of the first department that lists this contact
                DepartmentList departmentList = contactList.departmentList;
                if (departmentList != null && departmentList.departments != null) {
                    // The labeled break leaves both loops at the first match, so a contact listed
                    // under several departments shows the first one in the list's order.
                    departments:
                    for (DepartmentList.Department department : departmentList.departments) {
                        ContactList.Entry[] entries = contactList.getEntriesUnderDepartment(department.dId);
                        if (entries != null) {
                            for (ContactList.Entry contactEntry : entries) {
                                // Matched by the entry's id, not by the uid used for the lookup.
                                if (contactEntry.id == e.id) {
                                    deptName = department.name;
                                    break departments;
                                }
                            }
                        }
                    }
                }
                // No department lists the contact, so n/a is shown in its place.
                if (deptName == null) {
                    deptName = getString(R.string.na);
                }
            } else {
                deptName = getString(R.string.na);
            }
            SpannableString department = n(R.color.eschat_gold, O(this, deptName), this);
            SpannableString isBlocked = T(this, O(this, booleanText(e.blocked)));
            SpannableString receiveMsgs = T(this, O(this, booleanText(e.rxMessages)));
            SpannableString receiveAlertCalls = T(this, O(this, booleanText(e.rxAlertCalls)));
            SpannableString receiveBargeCalls = T(this, O(this, booleanText(e.rxBargeCalls)));
            SpannableString receiveMultiAdHocCalls = T(this, O(this, booleanText(e.rxMultiAdhocCalls)));
            SpannableString idleLocation = T(this, O(this, booleanText(e.hasLocationIdle)));
            SpannableString callLocation = T(this, O(this, booleanText(e.hasLocationCall)));

            // The network display name, external alias and email lines add their newline only when
            // their field is set, so a missing field leaves no empty line; the double newlines
            // split the block into identity, presence and blocked, then permission groups.
            text = TextUtils.concat(userNameTitle, userName, "\n",
                    nameTitle, name, "\n",
                    phoneNumberTitle, phoneNumber, "\n",
                    networkTypeTitle,networkType,"\n",
                    networkDisplayNameTitle, networkDisplayName, e.networkDisplayName != null ? "\n" : "",
                    externalAliasTitle, externalAlias, e.externalAlias != null ? "\n" : "",
                    emailAddressTitle, email, e.emailAddress != null ? "\n" : "",
                    customerTitle, customer, "\n",
                    departmentTitle, department, "\n\n",
                    presenceTitle , presenceString, "\n",
                    blocked, isBlocked, "\n\n",
                    rxMsgs, receiveMsgs, "\n",
                    reportsLocationIdle, idleLocation, "\n",
                    reportsLocationCall, callLocation, "\n",
                    rxAlertCalls, receiveAlertCalls, "\n",
                    rxBargeCalls, receiveBargeCalls, "\n",
                    rxMultiAdhocCalls, receiveMultiAdHocCalls);
            // Add any extra rows if they are set
            if(extraRows != null && !extraRows.isEmpty()) {
                // This newline plus the one before each row puts a blank line between the standard
                // fields and the extra rows.
                text = TextUtils.concat(text, "\n");
                for (ArrayList<String> pair: extraRows) {
                    // Each pair adds its own line, formatted like the standard rows, with index 0
                    // as the label and index 1 as the value.
                    text = TextUtils.concat(text, "\n",
                            G(this, i(this, O(this, pair.get(0)))),
                            T(this, O(this, pair.get(1))));
                }
            }
        }

        TextView displayText = info;
        displayText.setText(text);
        // Index 0 for the OK button.
        View.OnClickListener positiveButtonClick = new ContactInfoDialogClickListener(this, DEFAULT_INDEX);
        okay.setOnClickListener(positiveButtonClick);

        View.OnClickListener negativeButtonClick = new ContactInfoDialogClickListener(this, DEFAULT_INDEX + 1);
        // Index 1 for taps on the outer layout around the content.
        diagContactInfoRoot.setOnClickListener(negativeButtonClick);
        diagContactInfoChild.setOnClickListener(null);// prevent root handler from stealing all clicks

        // LinkMovementMethod passes taps on the text to any ClickableSpan in it; without a
        // movement method the TextView ignores taps on spans.
        displayText.setMovementMethod(LinkMovementMethod.getInstance());
        generalDialog.setView(b.getRoot());
        return generalDialog.create();
    }

    public final String booleanText(boolean val) {
        Context cntxt = getContext();
        // getText returns a CharSequence; toString drops any styling, because the result is
        // wrapped in new spans by the caller.
        return cntxt.getResources().getText(val ? R.string.trueString : R.string.falseString).toString();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DialogFragment calls onCreateDialog before onCreateView, so the dialog normally exists
        // here; the transparent background lets the inflated layout's own background show in place
        // of the window's default.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Returning null leaves the dialog with the view set on the builder, since no content view
        // replaces it.
        return null;
    }
}
