package app.messaging;

/**
 * Whether the message screens should close their message actors: true once messaging is found
 * to be switched off for the user.
 */
public final class CloseMessageActors {
    public final boolean closeActors;

    public CloseMessageActors(boolean closeActors) {
        this.closeActors = closeActors;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof CloseMessageActors && closeActors == ((CloseMessageActors) other).closeActors);
    }

    @Override
    public int hashCode() {
        return closeActors ? 1 : 0;
    }

    @Override
    public String toString() {
        return "CloseMessageActors(closeActors=" + closeActors + ')';
    }
}
