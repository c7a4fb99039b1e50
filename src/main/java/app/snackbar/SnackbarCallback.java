package app.snackbar;

/**
 * The handle SnackbarManager keeps for one snackbar: its records refer to it weakly, and it names
 * the snackbar (target) that the show and dismiss messages are posted for.
 */
public final class SnackbarCallback {
    public final BaseSnackbar target;

    public SnackbarCallback(BaseSnackbar target) {
        this.target = target;
    }
}
