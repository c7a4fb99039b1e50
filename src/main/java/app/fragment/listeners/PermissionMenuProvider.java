/*
 * Supplies the options menu for either a single-permission fragment (type 0) or a permission list
 * fragment (any other type), casting the stored fragment to match. onCreateMenu clears the menu
 * and inflates the matching resource, onPrepareMenu makes the items visible, and
 * onMenuItemSelected dispatches them. The type must match the fragment's class, or the casts in
 * onMenuItemSelected throw.
 */
package app.fragment.listeners;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.di.base.ESChatDaggerFragment;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.fragment.PermissionFragment;
import com.milalia.eptt.android.fragment.PermissionListFragment;

import androidx.core.view.MenuProvider;
import app.permission.PermissionItemRequest;

public final class PermissionMenuProvider implements MenuProvider {

    public final ESChatDaggerFragment fragment;
    public final int type;

    public PermissionMenuProvider(ESChatDaggerFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        switch (type) {
        case 0: {
        // Clearing first removes items from an earlier inflation, so creating the menu again does
        // not duplicate them.
        menu.clear();
        menuInflater.inflate(R.menu.menu_permission, menu);
        return;
        }
        default: {
        menu.clear();
        menuInflater.inflate(R.menu.menu_permissions, menu);
        return;
        }
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        boolean handled;
        switch (type) {
        case 0: {
        PermissionFragment permissionFragment = (PermissionFragment) fragment;
        PermissionItemRequest request = permissionFragment.request;
        boolean changing;
        // Settings is handled only when a request is present; otherwise false is returned, so the
        // selection passes on to other handlers.
        if (changing =
        request != null && menuItem.getItemId() == R.id.settings) {
            permissionFragment.showSettings(request.data.permissionId);
        }
        return changing;
        }
        default: {
        // Starts as handled and is cleared only for an item id that is not settings, refresh or
        // help.
        handled = true;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.settings) {
                ((PermissionListFragment) fragment).showSettings();
        } else if (itemId == R.id.refresh) {
                ((PermissionListFragment) fragment).refreshPermissions();
        } else if (itemId == R.id.help) {
                DialogFactory.showPermissionHelpDialog(((PermissionListFragment) fragment).getDialogFactory());
        } else {
                handled = false;
        }
        return handled;
        }
        }
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        MenuItem findItem;
        switch (type) {
        case 0: {
        // findItem returns null if the inflated menu lacks the id, so each item is checked before
        // it is made visible.
        findItem = menu.findItem(R.id.settings);
        if (findItem != null) {
                findItem.setVisible(true);
        }
        return;
        }
        default: {
        // The list menu repeats the same null-checked pattern for settings, refresh and help.
        findItem = menu.findItem(R.id.settings);
        if (findItem != null) {
                findItem.setVisible(true);
        }
        MenuItem findItem2 = menu.findItem(R.id.refresh);
        if (findItem2 != null) {
                findItem2.setVisible(true);
        }
        MenuItem findItem3 = menu.findItem(R.id.help);
        if (findItem3 != null) {
                findItem3.setVisible(true);
        }
        return;
        }
        }
    }
}
