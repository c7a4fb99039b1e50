/*
 * Immutable set of five drawer flags compared by value, so two states built from the same booleans
 * are equal and hash alike.
 */
package app.ui2;

import textutil.Logger2;

public final class DrawerViewState {
    public final boolean allowLocation;

    public final boolean deactivateClient;

    public final boolean drawerDnd;
    public final boolean drawerSettings;
    public final boolean dutyMode;

    /**
     * Parameter order differs from the field order in the class body: callers pass drawerDnd,
     * drawerSettings, deactivateClient, dutyMode, then allowLocation.
     */
    public DrawerViewState(boolean drawerDnd, boolean drawerSettings, boolean deactivateClient, boolean dutyMode, boolean allowLocation) {
        this.drawerDnd = drawerDnd;
        this.drawerSettings = drawerSettings;
        this.deactivateClient = deactivateClient;
        this.dutyMode = dutyMode;
        this.allowLocation = allowLocation;
    }

    /**
     * Compares all five flags in constructor order and stops at the first that differs; an object
     * of any other type is never equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrawerViewState)) {
            return false;
        }
        DrawerViewState that = (DrawerViewState) other;
        if (this.drawerDnd != that.drawerDnd) {
            return false;
        }
        if (this.drawerSettings != that.drawerSettings) {
            return false;
        }
        if (this.deactivateClient != that.deactivateClient) {
            return false;
        }
        if (this.dutyMode != that.dutyMode) {
            return false;
        }
        return this.allowLocation == that.allowLocation;
    }

    /**
     * Folds each flag as 0 or 1 into a base-31 polynomial in constructor order; for example, only
     * drawerDnd true gives 31^4 = 923521, and all five true give 954305.
     */
    public final int hashCode() {
        int result = this.drawerDnd ? 1 : 0;
        int r0 = result * 31;
        int result2 = this.drawerSettings ? 1 : 0;
        int i = (r0 + result2) * 31;
        int r02 = this.deactivateClient ? 1 : 0;
        int result3 = (i + r02) * 31;
        int r03 = this.dutyMode ? 1 : 0;
        int i2 = (result3 + r03) * 31;
        int r04 = this.allowLocation ? 1 : 0;
        return i2 + r04;
    }

    /**
     * Lists the fields in constructor order; the last value and the closing parenthesis go through
     * Logger2.appendBooleanAndClose.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("DrawerViewState(drawerDnd=");
        sb.append(this.drawerDnd);
        sb.append(", drawerSettings=");
        sb.append(this.drawerSettings);
        sb.append(", deactivateClient=");
        sb.append(this.deactivateClient);
        sb.append(", dutyMode=");
        sb.append(this.dutyMode);
        sb.append(", allowLocation=");
        return Logger2.appendBooleanAndClose(sb, this.allowLocation, ')');
    }
}
