/*
 * A SessionState2 value whose shared instance is FOREGROUND and whose toString gives "Foreground".
 */
package app.injection;

public final class ForegroundState extends SessionState2 {
    public static final ForegroundState FOREGROUND = new ForegroundState();

    @Override
    public String toString() { return "Foreground"; }
}
