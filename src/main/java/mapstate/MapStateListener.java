package mapstate;

/**
 * A marker with no members; MapUseCase, which keeps the map's context and pins, is one.
 */
public interface MapStateListener {}
