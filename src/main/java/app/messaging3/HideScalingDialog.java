/*
 * Named state with one shared instance, which passes the name HideScalingDialog to NamedState.
 */
package app.messaging3;

import app.state.NamedState;

public final class HideScalingDialog extends NamedState {
    public static final HideScalingDialog instance = new HideScalingDialog();

    public HideScalingDialog() {
        super("HideScalingDialog");
    }
}
