/*
 * An abstract class with no members beyond a public no-argument constructor.
 */
package app.googlemap.state;

public abstract class MapContextOrdinals {
    public MapContextOrdinals() {
    }
}
