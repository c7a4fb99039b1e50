package app.call.modes;

/**
 * The map screen a call mode shows its calls on (ContactsCallMode.mapView); the map fragment
 * registers itself there while its view exists.
 */
public interface MapCallHost {
}
