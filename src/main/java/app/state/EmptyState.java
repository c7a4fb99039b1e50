/*
 * Exposes one shared EmptyState instance, a StateBase with no members of its own.
 */
package app.state;

public final class EmptyState extends StateBase {
    public static final EmptyState INSTANCE = new EmptyState();
}
