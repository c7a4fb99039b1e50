package app.dpad;

import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;

/**
 * Holds one toolbar controller; the reference is fixed at construction.
 */
public final class ToolbarControllerHolder {
    public final ESChatToolbarController toolbarController;

    public ToolbarControllerHolder(ESChatToolbarController toolbarController) {
        this.toolbarController = toolbarController;
    }

    /** Opens the navigation drawer (the hamburger of the screens that hold this). */
    public final void openDrawer() {
        toolbarController.openDrawer("", true);
    }
}
