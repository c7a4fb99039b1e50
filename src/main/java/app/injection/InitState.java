/*
 * A SessionState2 with a shared INSTANCE whose toString returns "Init".
 */
package app.injection;

public final class InitState extends SessionState2 {
    public static final InitState INSTANCE = new InitState();

    @Override
    public final String toString() {
        return "Init";
    }
}
