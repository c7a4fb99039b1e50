/*
 * Holds the fragment so the adapter's bind step can reach its default-callee use case through the
 * listener.
 */
package app.evmelin;

import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;

public final class DpadContactCallback implements DpadContactListener {
    public final DpadContactFragment fragment;

    public DpadContactCallback(final DpadContactFragment fragment) {
        this.fragment = fragment;
    }

}
