/*
 * Named state labelled Idle; INSTANCE is the shared copy IdleStateHolder uses as its starting
 * value.
 */
package app.state;

public final class IdleState extends NamedState {
    public static final IdleState INSTANCE = new IdleState();

    public IdleState() {
        super("Idle");
    }
}
