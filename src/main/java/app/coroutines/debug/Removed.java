package app.coroutines.debug;

/**
 * Holds one node; toString gives Removed[ then the node then ].
 */
public final class Removed {
    public final kotlinx.coroutines.internal.a_2 node;

    public Removed(kotlinx.coroutines.internal.a_2 node) {
        this.node = node;
    }

    @Override
    public final String toString() {
        return "Removed[" + node + ']';
    }
}
