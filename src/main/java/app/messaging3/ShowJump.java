/*
 * Compose state labelled Show Jump that passes null as its second base argument, with one shared
 * instance.
 */
package app.messaging3;

import com.milalia.eptt.android.messaging.ComposeState;

public final class ShowJump extends ComposeState {
    public static final ShowJump instance = new ShowJump();

    public ShowJump() {
        super("Show Jump", null);
    }
}
