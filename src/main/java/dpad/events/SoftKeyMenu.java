/*
 * Holds the left, center and right soft-key labels for one state, with equals and hashCode both
 * built from all three labels.
 */
package dpad.events;

import util.Logger2;
import com.google.gson.internal.bind.a_2;

public final class SoftKeyMenu {
    public final String centerMenu;
    public final String leftMenu;
    public final String rightMenu;

    /**
     * The arguments are ordered left, center, right, although the fields are declared with center
     * first.
     */
    public SoftKeyMenu(String leftMenu, String centerMenu, String rightMenu) {
        this.leftMenu = leftMenu;
        this.centerMenu = centerMenu;
        this.rightMenu = rightMenu;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if(!(other instanceof SoftKeyMenu)) {
            return false;
        }
        SoftKeyMenu obj = (SoftKeyMenu)other;
        // The labels are compared in the order left, center, right, and the comparison stops at
        // the first mismatch.
        if (!a_2.d(leftMenu, obj.leftMenu)) {
            return false;
        }
        if (!a_2.d(centerMenu, obj.centerMenu)) {
            return false;
        }
        return a_2.d(rightMenu, obj.rightMenu);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on each label, so none may be null; with label hashes 1, 2 and 3 the
        // result is (1*31+2)*31+3 = 1026.
        return (((leftMenu.hashCode() * 31) + centerMenu.hashCode()) * 31) + rightMenu.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder().append("SoftKeyMenu(leftMenu=").append(leftMenu).append(", centerMenu=").append(centerMenu).append(", rightMenu=");
        return Logger2.appendAndBuild(s, rightMenu, ")");
    }

}
