/*
 * Queries SdkExtensions for extension versions 30, 31, 33 and 1000000 when the class loads; FLAGS
 * stays 0.
 */
package support.compat;

import android.os.ext.SdkExtensions;

public abstract class CompatFlags {
    public static final int FLAGS;

    static {
        FLAGS = 0;
        SdkExtensions.getExtensionVersion(30);
        SdkExtensions.getExtensionVersion(31);
        SdkExtensions.getExtensionVersion(33);
        SdkExtensions.getExtensionVersion(1000000);
    }
}
