package app.menu;

import app.util.HashCodes;

/**
 * Holds four int values for a service's on and off presentation, two text values and two state
 * values. It is compared field by field.
 */
public final class ServiceStateValues {

    public final int onText;
    public final int offText;
    public final int onState;
    public final int offState;

    public ServiceStateValues(int onText, int offText, int onState, int offState) {
        this.onText = onText;
        this.offText = offText;
        this.onState = onState;
        this.offState = offState;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ServiceStateValues)) return false;

        var otherObj = (ServiceStateValues) other;

        if (onText != otherObj.onText) return false;
        if (offText != otherObj.offText) return false;
        if (onState != otherObj.onState) return false;
        return offState == otherObj.offState;
    }

    @Override
    public int hashCode() {
        // Folds onText, offText, onState and offState in that order with multiplier 31, using
        // HashCodes.combine for the middle two. Because the order matters, swapping the on and off
        // values can change the hash.
        int result = Integer.hashCode(onText) * 31;
        result = HashCodes.combine(offText, result, 31);
        result = HashCodes.combine(onState, result, 31);
        return Integer.hashCode(offState) + result;
    }

    @Override
    public String toString() {
        return com.bumptech.glide.d_2.k(new StringBuilder("ServiceStateValues(onText=").append(onText).append(", offText=")
                .append(offText).append(", onState=").append(onState).append(", offState="), offState, ")");
    }
}
