/*
 * Immutable pair of a pager position and the fragment type to place there. Lists of these go to
 * ViewPagerController.addOrReplaceFragment, which only replaces positions already present in the
 * fragments map.
 */
package app.navigation;

import com.milalia.eptt.android.managers.FragmentTypeEnum;

public final class SwapFragment {
    public final int position;
    public final FragmentTypeEnum fragmentType;

    public SwapFragment(int position, FragmentTypeEnum fragmentTypeEnumName) {
        com.google.gson.internal.bind.a_2.k("fragmentTypeEnumName", fragmentTypeEnumName);
        this.position = position;
        this.fragmentType = fragmentTypeEnumName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwapFragment)) {
            return false;
        }
        SwapFragment swapFragment = (SwapFragment) obj;
        if (this.position != swapFragment.position) {
            return false;
        }
        return this.fragmentType == swapFragment.fragmentType;
    }

    @Override
    public final int hashCode() {
        // Example: position 1 gives 1*31 plus the enum's hash; both fields count, matching equals.
        return this.fragmentType.hashCode() + (Integer.hashCode(this.position) * 31);
    }

    @Override
    public final String toString() {
        return "SwapFragment(position=" + this.position + ", fragmentTypeEnumName=" + this.fragmentType + ")";
    }
}
