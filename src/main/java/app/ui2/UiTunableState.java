/*
 * Immutable pair of flags, showEmgBtn and disablePttBtn, compared by value.
 */
package app.ui2;

import textutil.Logger2;

public final class UiTunableState {
    public final boolean disablePttBtn;
    public final boolean showEmgBtn;

    /**
     * Arguments come in showEmgBtn, disablePttBtn order, the reverse of the field declarations.
     */
    public UiTunableState(boolean showEmgBtn, boolean disablePttBtn) {
        this.showEmgBtn = showEmgBtn;
        this.disablePttBtn = disablePttBtn;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UiTunableState)) {
            return false;
        }
        UiTunableState that = (UiTunableState) other;
        if (this.showEmgBtn != that.showEmgBtn) {
            return false;
        }
        return this.disablePttBtn == that.disablePttBtn;
    }

    /**
     * Each flag counts as 0 or 1 in a base-31 sum: showEmgBtn alone gives 31, disablePttBtn alone
     * gives 1 and both give 32, so all four combinations hash differently.
     */
    public final int hashCode() {
        int result = this.showEmgBtn ? 1 : 0;
        int r0 = result * 31;
        int result2 = this.disablePttBtn ? 1 : 0;
        return r0 + result2;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UiTunableState(showEmgBtn=");
        sb.append(this.showEmgBtn);
        sb.append(", disablePttBtn=");
        return Logger2.appendBooleanAndClose(sb, this.disablePttBtn, ')');
    }
}
