/*
 * Immutable view pager snapshot, compared by value: the default tab, a config-change flag, the
 * fragment configuration keyed by Integer, and the current position.
 */
package app.ui2;

import com.bumptech.glide.d_2;
import com.google.gson.internal.bind.a_2;

import java.util.Map;

import app.navigation.FragmentItem;

public final class ViewPagerState {
    public final boolean configChange;
    public final int currentPosition;
    public final int defaultTab;

    public final Map<Integer, FragmentItem> fragmentConfig;

    /**
     * The map is stored by reference without a copy, so a caller that later changes it also
     * changes the result of equals and hashCode for this state.
     */
    public ViewPagerState(int defaultTab, boolean configChange, Map<Integer, FragmentItem> fragmentConfig, int currentPosition) {
        this.defaultTab = defaultTab;
        this.configChange = configChange;
        this.fragmentConfig = fragmentConfig;
        this.currentPosition = currentPosition;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewPagerState)) {
            return false;
        }
        ViewPagerState that = (ViewPagerState) other;
        if (this.defaultTab != that.defaultTab) {
            return false;
        }
        if (this.configChange != that.configChange) {
            return false;
        }
        // The map is compared with a_2.d only after the two int and boolean checks pass.
        if (!a_2.d(this.fragmentConfig, that.fragmentConfig)) {
            return false;
        }
        return this.currentPosition == that.currentPosition;
    }

    /**
     * Dereferences fragmentConfig, so a null map throws NullPointerException; for example,
     * defaultTab 0, configChange false, an empty map (hash 0) and currentPosition 2 give
     * ((0*31+0)*31+0)*31+2 = 2.
     */
    public final int hashCode() {
        int result = Integer.hashCode(this.defaultTab) * 31;
        int result2 = this.configChange ? 1 : 0;
        return Integer.hashCode(this.currentPosition) + ((this.fragmentConfig.hashCode() + ((result + result2) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ViewPagerState(defaultTab=");
        sb.append(this.defaultTab);
        sb.append(", configChange=");
        sb.append(this.configChange);
        sb.append(", fragmentConfig=");
        sb.append(this.fragmentConfig);
        sb.append(", currentPosition=");
        return d_2.j(sb, this.currentPosition, ')');
    }
}
