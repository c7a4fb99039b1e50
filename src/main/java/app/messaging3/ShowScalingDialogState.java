package app.messaging3;

import app.state.NamedState;

/**
 * An attached image is being scaled down; a cancellable progress dialog shows. Has no fields: compare against this shared instance.
 */
public final class ShowScalingDialogState extends NamedState {
    public static final ShowScalingDialogState instance = new ShowScalingDialogState();

    public ShowScalingDialogState() {
        super("ShowScalingDialog");
    }
}
