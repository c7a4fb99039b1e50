/*
 * Value wrapper around a list of OptionsMenuItem entries; its equality, hash and text form are all
 * derived from that list alone.
 */
package app.optionsmenu;

import com.google.gson.internal.bind.a_2;

import java.util.ArrayList;
import java.util.List;

public final class OptionsMenu {
    public final List<OptionsMenuItem> menus;

    /**
     * Takes an ArrayList but stores it under the List type, first passing it to a_2.k with the
     * label "menus".
     */
    public OptionsMenu(ArrayList<OptionsMenuItem> menus) {
        a_2.k("menus", menus);
        this.menus = menus;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OptionsMenu)) return false;
        OptionsMenu right = (OptionsMenu) other;
        // The two lists are compared through a_2.d, while hashCode below uses the list's own
        // hashCode.
        if (!a_2.d(this.menus, right.menus)) return false;
        return true;
    }

    @Override
        public int hashCode() {
            return this.menus.hashCode();
        }

    @Override
    public String toString() {
        return "OptionsMenu(menus=" + this.menus + ')';
    }
}
