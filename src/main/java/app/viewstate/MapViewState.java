package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class MapViewState extends ViewState {
    /**
     * Has priority 3 in both priority maps.
     */
    public static final MapViewState INSTANCE = new MapViewState();
    public MapViewState() { super("MapViewState", true, false, 4, null); }
}
