package app.menu;

import android.view.View;

import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.jcommon.Debugger;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Mirrors drawer callbacks into the controller. Raw state changes go to the session state, open
 * and close set drawerOpenState, and slide progress is ignored.
 */
public final class DrawerStateListener implements DrawerLayout.DrawerListener {

    public final ESChatToolbarController toolbar;

    public DrawerStateListener(ESChatToolbarController toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        com.bumptech.glide.d_2.t("drawer state change ", newState, "ETC");
        this.toolbar.sessionState.setValue(newState);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // NOP
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        Debugger.i("ETC", "drawer open");
        this.toolbar.drawerOpenState.setValue(Boolean.TRUE);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        Debugger.i("ETC", "drawer close");
        this.toolbar.drawerOpenState.setValue(Boolean.FALSE);
    }
}
