package menu;

import android.view.MenuItem;

/**
 * Listener Interface with triggers for MenuItem clicks.
 */
public interface MenuItemClickListener {
    /**
     * Called with each clicked menu item and returns a boolean result to the caller.
     */
    boolean onMenuItemClick(MenuItem item);
}
