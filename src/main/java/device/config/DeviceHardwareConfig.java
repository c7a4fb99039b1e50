/*
 * Immutable pair of a hardware string and an Android release string, with equality over both
 * fields, a hash built from both, and a labeled toString.
 */
package device.config;

import com.bumptech.glide.d_2;
import com.google.gson.internal.bind.a_2;

public final class DeviceHardwareConfig {
    public final String hardware;
    public final String androidRelease;

    public DeviceHardwareConfig(final String hardware, final String androidRelease) {
        this.hardware = hardware;
        this.androidRelease = androidRelease;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof DeviceHardwareConfig)) {
            return false;
        }

        final DeviceHardwareConfig that = (DeviceHardwareConfig) o;

        // Fields are checked in declaration order, and the first a_2.d check that fails returns
        // false; objects of any other type were already rejected by the instanceof test above.
        if (!a_2.d(this.hardware, that.hardware)) {
            return false;
        }

        if (!a_2.d(this.androidRelease, that.androidRelease)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null or this throws NullPointerException; with hardware hashing
        // to 1 and androidRelease to 2, the result is 2 + 1 * 31 = 33.
        return androidRelease.hashCode() + (hardware.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return d_2.l(new StringBuilder("DeviceHardwareConfig(hardware=").append(hardware)
                .append(", androidRelease="), androidRelease, ')');
    }
}
