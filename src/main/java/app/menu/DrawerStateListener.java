/*
 * Reacts to a DrawerLayout opening, closing or changing state. It works in one of two modes fixed
 * at construction. With a toolbar controller it pushes the drawer state and the open/closed flag
 * into the controller's fields. Without one, it only turns the back callback on when the drawer
 * opens and off when it closes.
 */
package app.menu;

import android.view.View;

import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.jcommon.Debugger;

import androidx.activity.OnBackPressedCallback;
import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerStateListener implements DrawerLayout.DrawerListener {

    public final ESChatToolbarController toolbar;

    // The touch tab screen's drawer: its back callback (t_2 kind 19) is on while the drawer is open.
    public final OnBackPressedCallback backCallback;

    /**
     * Toolbar mode; backCallback stays null, so it is never touched in this mode.
     */
    public DrawerStateListener(ESChatToolbarController toolbar) {
        this.toolbar = toolbar;
        this.backCallback = null;
    }

    /**
     * Back-callback mode; toolbar is null, and tabFragment is not kept.
     */
    public DrawerStateListener(Object tabFragment, OnBackPressedCallback backCallback) {
        this.toolbar = null;
        this.backCallback = backCallback;
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        com.bumptech.glide.d_2.t("drawer state change ", newState, "ETC");
        // In back-callback mode, state changes are only logged.
        if (this.toolbar == null) return;
        this.toolbar.sessionState.setValue(newState);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // NOP
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        Debugger.i("ETC", "drawer open");
        // The null toolbar marks back-callback mode, in which backCallback must be non-null.
        if (this.toolbar == null) {
            this.backCallback.setEnabled(true);
            return;
        }
        this.toolbar.drawerOpenState.setValue(Boolean.TRUE);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        Debugger.i("ETC", "drawer close");
        if (this.toolbar == null) {
            this.backCallback.setEnabled(false);
            return;
        }
        this.toolbar.drawerOpenState.setValue(Boolean.FALSE);
    }
}
