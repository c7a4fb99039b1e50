package app.messaging3;

import app.state.NamedState;

/**
 * The image size check is over; its progress dialog closes. Has no fields: compare against this shared instance.
 */
public final class HideSizeDialogState extends NamedState {
    public static final HideSizeDialogState instance = new HideSizeDialogState();

    public HideSizeDialogState() {
        super("HideSizeDialog");
    }
}
