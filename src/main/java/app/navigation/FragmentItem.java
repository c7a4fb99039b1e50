/*
 * Immutable wrapper around one FragmentTypeEnum value, stored per pager position in the
 * ViewPagerManager fragments map that ViewPagerController swaps.
 */
package app.navigation;

import com.milalia.eptt.android.managers.FragmentTypeEnum;

public final class FragmentItem {
    public final FragmentTypeEnum fragmentTypeEnumType;

    public FragmentItem(FragmentTypeEnum fragmentTypeEnumType) {
        com.google.gson.internal.bind.a_2.k("fragmentTypeEnumType", fragmentTypeEnumType);
        this.fragmentTypeEnumType = fragmentTypeEnumType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FragmentItem)) {
            return false;
        }
        // Enum constants are single instances, so identity comparison is enough.
        if (this.fragmentTypeEnumType != ((FragmentItem) obj).fragmentTypeEnumType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the enum's own hash, which agrees with the identity-based equals.
        return this.fragmentTypeEnumType.hashCode();
    }

    @Override
    public final String toString() {
        return "FragmentItem(fragmentTypeEnumType=" + this.fragmentTypeEnumType + ")";
    }
}
