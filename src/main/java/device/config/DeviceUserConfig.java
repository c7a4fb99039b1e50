/*
 * Immutable record of five user and server strings, with field-by-field equality, a polynomial
 * hash over the same five fields and a labeled toString. equals and hashCode use the same fields
 * in the same order, so equal instances get equal hashes.
 */
package device.config;

import com.bumptech.glide.d_2;
import com.google.gson.internal.bind.a_2;

public final class DeviceUserConfig {
    public final String userName;
    public final String fullName;
    public final String customer;
    public final String department;
    public final String server;

    public DeviceUserConfig(final String userName, final String fullName, final String customer,
                            final String department, final String server) {
        this.userName = userName;
        this.fullName = fullName;
        this.customer = customer;
        this.department = department;
        this.server = server;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof DeviceUserConfig)) {
            return false;
        }

        final DeviceUserConfig that = (DeviceUserConfig) o;

        // Each field goes through a_2.d in declaration order, and the first check that fails
        // returns false.
        if (!a_2.d(this.userName, that.userName)) {
            return false;
        }

        if (!a_2.d(this.fullName, that.fullName)) {
            return false;
        }

        if (!a_2.d(this.customer, that.customer)) {
            return false;
        }

        if (!a_2.d(this.department, that.department)) {
            return false;
        }

        if (!a_2.d(this.server, that.server)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Every field must be non-null or this throws NullPointerException; if all five hash to 1,
        // the running result goes 1, 32, 993, 30784, 954305, and larger hashes wrap silently on
        // int overflow.
        int result = userName.hashCode();
        result = 31 * result + fullName.hashCode();
        result = 31 * result + customer.hashCode();
        result = 31 * result + department.hashCode();
        result = 31 * result + server.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return d_2.l(new StringBuilder("DeviceUserConfig(userName=").append(userName).append(", fullName=")
                .append(fullName).append(", customer=").append(customer).append(", department=").append(department)
                .append(", server="), server, ')');
    }
}
