/*
 * Tests the running Android version. isAtLeastT accepts API 33 or newer, or an API 32 preview
 * build whose codename sorts at or after Tiramisu. FLAGS stays 0; on API 30 and above the static
 * block reads CompatFlags.FLAGS, which initialises that class.
 */
package support.compat;

import android.os.Build;

import java.util.Locale;

public abstract class BuildCompat {
    public static final int FLAGS;

    static {
        FLAGS = 0;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
            int flags = CompatFlags.FLAGS;
        }
        if (sdk >= 30) {
            int flags = CompatFlags.FLAGS;
        }
        if (sdk >= 30) {
            int flags = CompatFlags.FLAGS;
        }
        if (sdk >= 30) {
            int flags = CompatFlags.FLAGS;
        }
    }

    /** True on API 33 and on API 32 pre-release builds whose codename is at least "Tiramisu". */
    public static boolean isAtLeastT() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 33) {
            return true;
        }
        if (sdk >= 32) {
            String codename = Build.VERSION.CODENAME;
            // A release build reports codename REL and is never counted; the comparison
            // upper-cases both sides in Locale.ROOT, so case does not matter.
            return !"REL".equals(codename)
                    && codename.toUpperCase(Locale.ROOT).compareTo("Tiramisu".toUpperCase(Locale.ROOT)) >= 0;
        }
        return false;
    }
}
