/*
 * A clickable text span that, when tapped, passes its whole text either to the phone dialer or to
 * an email chooser, depending on the action fixed at construction. The fragment starts the
 * activity, and any failure to start it is only logged as a warning.
 */
package app.calls.util;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.jcommon.Debugger;

/**
 * ClickableSpan which handles either dialing a phone number or starting an email.
 */
public final class DialOrEmailSpan extends ClickableSpan {

    /**
     * 0 selects dialing; every other value selects email.
     */
    public final int action;

    public final Fragment fragment;

    public final SpannableString text;

    /**
     * Constructor
     *
     * @param action 0 to dial, otherwise email
     * @param text   The text span
     */
    public DialOrEmailSpan(int action, SpannableString text, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
        this.text = text;
    }

    public final void onClick(View view) {
        String obj;
        Intent createChooser;
        int action = this.action;
        Fragment fragment = this.fragment;
        switch (action) {
            case 0:
                a_2.k("widget", view);
                // The span's full text becomes the number, so text 12345 yields the URI tel:12345.
                obj = this.text.toString();
                a_2.j("ss.toString()", obj);
                a_2.k("<this>", fragment);
                try {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    fragment.startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:".concat(obj))));
                } catch (Exception e) {
                    Debugger.w("SSA", "Fail openDialerPad: " + e);
                }
                break;
            default:
                a_2.k("widget", view);
                obj = this.text.toString();
                a_2.j("ss.toString()", obj);
                try {
                    // The text is sent as the single recipient address, and the chooser lets the
                    // user pick the mail app.
                    createChooser = Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/html").putExtra(Intent.EXTRA_EMAIL, new String[]{obj}), "Email:");
                    fragment.startActivity(createChooser);
                } catch (Exception e) {
                    // A missing handler app or any other start failure ends here, so the tap does
                    // nothing visible.
                    Debugger.w("SSA", "Fail openEmailClient: " + e);
                }
                break;
        }
    }
}
