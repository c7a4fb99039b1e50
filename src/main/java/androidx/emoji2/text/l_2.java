package androidx.emoji2.text;

/** The app's renamed emoji helper: i is the lock that emoji span edits are made under. */
public final class l_2 {
    public static final Object i = new Object();

    private l_2() {
    }
}
