package reflect;

/**
 * Marker parameter type of the synthetic constructors that the event and dispatcher classes keep
 * beside their plain ones (the Kotlin default-constructor marker). It is never created: callers
 * pass null, and its only job is to give those constructors a signature of their own.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
