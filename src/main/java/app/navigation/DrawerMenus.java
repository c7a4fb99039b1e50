/*
 * Immutable value holding the list of drawer tab menus, with equals, hashCode and toString based
 * only on that list.
 */
package app.navigation;

import java.util.ArrayList;
import java.util.List;

public final class DrawerMenus {
    public final List<DrawerTabMenu> menuDrawers;

    /**
     * Keeps the passed ArrayList itself, so later changes to that list show through menuDrawers.
     */
    public DrawerMenus(ArrayList menuDrawers) {
        com.google.gson.internal.bind.a_2.k("menuDrawers", menuDrawers);
        this.menuDrawers = menuDrawers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawerMenus)) {
            return false;
        }
        if (!com.google.gson.internal.bind.a_2.d(menuDrawers, ((DrawerMenus) obj).menuDrawers)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash follows the list's own hash, so it changes if the list changes after
        // construction.
        return menuDrawers.hashCode();
    }

    @Override
    public final String toString() {
        return "DrawerMenus(menuDrawers=" + menuDrawers + ")";
    }
}
