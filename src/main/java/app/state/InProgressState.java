/*
 * Named state labelled InProgress, with a shared INSTANCE beside the public constructor.
 */
package app.state;

public final class InProgressState extends NamedState {
    public static final InProgressState INSTANCE = new InProgressState();

    public InProgressState() {
        super("InProgress");
    }
}
