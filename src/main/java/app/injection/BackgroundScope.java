/*
 * Single shared scope object whose text form is "Background".
 */
package app.injection;

public final class BackgroundScope extends SessionState2 {
    public static final BackgroundScope INSTANCE = new BackgroundScope();

    @Override
    public final String toString() {
        return "Background";
    }
}
