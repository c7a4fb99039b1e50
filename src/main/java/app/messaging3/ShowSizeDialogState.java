package app.messaging3;

import app.state.NamedState;

/**
 * The image size check is running; its progress dialog shows. Has no fields: compare against this shared instance.
 */
public final class ShowSizeDialogState extends NamedState {
    public static final ShowSizeDialogState instance = new ShowSizeDialogState();

    public ShowSizeDialogState() {
        super("ShowSizeDialog");
    }
}
