package app.map.state;

/**
 * The map screen a map view model reports to (MapViewModel.viewState); the map fragment
 * registers itself there while resumed and the view model's tracking updates reach it through it.
 */
public interface ViewStateHolder {
}
