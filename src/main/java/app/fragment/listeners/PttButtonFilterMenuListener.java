/*
 * Menu click handler that flips the PTT button setting fragment's bonded filter flag, redisplays
 * the bonded devices, refreshes the stored menu item's appearance and always reports the click as
 * consumed.
 */
package app.fragment.listeners;

import android.view.MenuItem;

import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;
import com.milalia.eptt.jcommon.Debugger;

public final class PttButtonFilterMenuListener implements MenuItem.OnMenuItemClickListener {

    public final PTTButtonSettingFragment fragment;

    public final MenuItem menuItem;

    public PttButtonFilterMenuListener(PTTButtonSettingFragment fragment, MenuItem menuItem) {
        this.fragment = fragment;
        this.menuItem = menuItem;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        int noneValue = PTTButtonSettingFragment.NONE_VALUE;

        MenuItem menuItem = this.menuItem;
        Debugger.i("BLEPREF", "filter menu clicked");

        // toggle the bonded-device filter
        {
            final boolean toBe = !fragment.bondedFilterActive;
            fragment.bondedFilterActive = toBe;
        }
        // The flag is flipped before both calls, so the device list and the menu item read the new
        // state.
        PTTButtonSettingFragment.showBondedDevices(fragment);
        // Updates the menu item given at construction, not the clicked item passed as it.
        PTTButtonSettingFragment.updateMenuItemUi(fragment, menuItem);

        return true;

    }
}
