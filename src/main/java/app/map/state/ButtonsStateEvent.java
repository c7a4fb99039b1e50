/*
 * Immutable value object that records the state of five map buttons: three passed-in enum states
 * and two flags. equals and hashCode both work over all five fields, so two events with the same
 * button states compare equal and hash alike.
 */
package app.map.state;

import com.milalia.eptt.android.googlemap.domain.LocationUseCase;
import com.milalia.eptt.android.googlemap.viewmodel.MapViewModel;

public final class ButtonsStateEvent {
    public final MapViewModel.Listener.GeoButtonStateEnum geoSelectButton;
    public final boolean configureButton;
    public final MapViewModel.Listener.ShowAllButtonStateEnum showAllButton;
    public final boolean refreshButton;
    public final LocationUseCase.Listener.TrackMeButtonStateEnum trackMeButton;

    public ButtonsStateEvent(MapViewModel.Listener.GeoButtonStateEnum geoSelectButton, MapViewModel.Listener.ShowAllButtonStateEnum showAllButton, LocationUseCase.Listener.TrackMeButtonStateEnum trackMeButton) {
        this.geoSelectButton = geoSelectButton;
        // The constructor fixes configureButton and refreshButton to true, so every instance
        // carries true for both, yet equals and hashCode still include them.
        this.configureButton = true;
        this.showAllButton = showAllButton;
        this.refreshButton = true;
        this.trackMeButton = trackMeButton;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ButtonsStateEvent)) {
            return false;
        }
        ButtonsStateEvent that = (ButtonsStateEvent) other;
        if (geoSelectButton != that.geoSelectButton) return false;
        if (configureButton != that.configureButton) return false;
        if (showAllButton != that.showAllButton) return false;
        if (refreshButton != that.refreshButton) return false;
        return trackMeButton == that.trackMeButton;
    }

    @Override
    public final int hashCode() {
        // Precondition: all three enum fields must be non-null, because each is dereferenced here.
        // The booleans add 1 or 0 before each multiply, so for example configureButton true adds 1
        // to the running sum before it is multiplied by 31.
        int r = geoSelectButton.hashCode() * 31;
        int adj = configureButton ? 1 : 0;
        r = (r + adj) * 31;
        r = (r + showAllButton.hashCode()) * 31;
        adj = refreshButton ? 1 : 0;
        r = (r + adj) * 31;
        return r + trackMeButton.hashCode();
    }

    @Override
    public final String toString() {
        return "ButtonsStateEvent(geoSelectButton=" + geoSelectButton + ", configureButton=" + configureButton + ", showAllButton=" + showAllButton + ", refreshButton=" + refreshButton + ", triMeButton=" + trackMeButton + ")";
    }
}
