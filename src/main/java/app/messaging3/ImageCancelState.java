package app.messaging3;

import app.state.NamedState;

/**
 * Scaling of an attached image was cancelled; the attachment is dropped. Has no fields: compare against this shared instance.
 */
public final class ImageCancelState extends NamedState {
    public static final ImageCancelState instance = new ImageCancelState();

    public ImageCancelState() {
        super("ImageCancel");
    }
}
