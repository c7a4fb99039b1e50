package androidx.appcompat.widget;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * The app's API 26 platform calls (the platform's own methods, handed on to): foreground service
 * start, keyguard dismissal and the device identifiers of both SIM slots.
 */
public final class b1_2 {
    private b1_2() {
    }

    /** The IMEI of slot 0, or null when there is none. */
    public static String j(TelephonyManager telephonyManager) {
        return telephonyManager.getImei(0);
    }

    /** The IMEI of slot 1, or null when there is none. */
    public static String B(TelephonyManager telephonyManager) {
        return telephonyManager.getImei(1);
    }

    /** The MEID of slot 0, or null when there is none. */
    public static String C(TelephonyManager telephonyManager) {
        return telephonyManager.getMeid(0);
    }

    /** The MEID of slot 1, or null when there is none. */
    public static String D(TelephonyManager telephonyManager) {
        return telephonyManager.getMeid(1);
    }

    /** Asks the keyguard to go away over activity; nobody is told the outcome. */
    public static void m(KeyguardManager keyguardManager, Activity activity) {
        keyguardManager.requestDismissKeyguard(activity, null);
    }

    /** Starts intent's service in the foreground. */
    public static void r(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
