package app.snackbar.events;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.jcommon.Debugger;

import java.util.Locale;

/**
 * Places a circuit-switched (cellular) call to a contact: the phone's dialer opens with the
 * contact's number, as the app's number links open it (ACTION_DIAL). The screens name it startCall,
 * startCsCall, startVoiceCall and call.
 */
public final class CallLauncher {
    private CallLauncher() {
    }

    public static void startCall(ContactList.Entry contact, Context context) {
        String number = contact.phoneNumber;
        // A contact without a phone number cannot be called over the phone network.
        if (number == null || number.isEmpty()) {
            Debugger.w("CSCL", "no phone number uid=" + contact.id);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number)));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startCsCall(ContactList.Entry contact, Context context) {
        startCall(contact, context);
    }

    public static void startVoiceCall(ContactList.Entry contact, Context context) {
        startCall(contact, context);
    }

    public static void call(ContactList.Entry contact, Context context) {
        startCall(contact, context);
    }

    /**
     * The number formatted for the contact's country (an ISO country code), or for the SIM's
     * country when the contact has none; a number that cannot be formatted is returned as given.
     */
    public static String formatNumber(Context context, String number, String countryCode) {
        String country = countryCode;
        if (country == null || country.isEmpty()) {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            country = telephony != null ? telephony.getSimCountryIso() : null;
        }
        if (number == null || country == null || country.isEmpty()) {
            return number;
        }
        String formatted = PhoneNumberUtils.formatNumber(number, country.toUpperCase(Locale.ROOT));
        return formatted != null ? formatted : number;
    }
}
