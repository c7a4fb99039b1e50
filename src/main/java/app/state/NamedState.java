/*
 * Base for states identified by a fixed name string set at construction.
 */
package app.state;

public abstract class NamedState {
    public final String name;

    public NamedState(final String name) {
        this.name = name;
    }
}
