/*
 * Immutable wrapper holding one linked-list node, printed as Removed[node] with the node's own
 * text.
 */
package app.coroutines.debug;

public final class Removed {
    public final kotlinx.coroutines.internal.LockFreeLinkedListNode node;

    public Removed(kotlinx.coroutines.internal.LockFreeLinkedListNode node) {
        this.node = node;
    }

    @Override
    public final String toString() {
        return "Removed[" + node + ']';
    }
}
