/*
 * Describes a right-hand panel that can attach and detach a map, report its container id and view
 * state, and show, pop or clear fragments.
 */
package ui.tab;

import com.milalia.eptt.android.fragment.MapFragment;
import com.milalia.eptt.android.viewState.ViewState;

public interface RightPanelContract {
    // Uses false for automated when bit 2 of flags is set
    static void showRightFragment(RightPanelContract panel, ViewState tvs, boolean automated, int flags) {
        // The automated value is passed as animate, and the last argument is always false; for
        // example, flags 2 forces animate to false, while flags 1 keeps automated.
        panel.applyRightFragment(tvs, (flags & 2) != 0 ? false : automated, false);
    }

    void attachMap(MapFragment mapFragment);

    void detachMap();

    Integer getContainerId();

    ViewState getViewState();

    void applyRightFragment(ViewState viewState, boolean animate, boolean auto);

    void popRightFragment(boolean automated);

    void clearFragments();
}
