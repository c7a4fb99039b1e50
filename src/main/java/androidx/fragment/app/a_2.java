package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

/**
 * A transaction on the app's fragment manager (s0_2): the library's FragmentTransaction, begun on
 * the manager handed on to, with the short names its callers use. c holds the fragment of each
 * operation added, so a caller can tell an empty transaction and skip committing it.
 */
public final class a_2 {
    public final FragmentTransaction tx;
    public final ArrayList<Fragment> c = new ArrayList<>();

    public a_2(s0_2 manager) {
        this.tx = manager.a.beginTransaction();
    }

    /** Adds the fragment (op 1), or replaces the container's fragments with it (op 2), under tag. */
    public final void d(int containerId, Fragment fragment, String tag, int op) {
        if (op == 2) {
            tx.replace(containerId, fragment, tag);
        } else {
            tx.add(containerId, fragment, tag);
        }
        c.add(fragment);
    }

    /** Caps the fragment's lifecycle at the state given. */
    public final void n(Fragment fragment, Lifecycle.State state) {
        tx.setMaxLifecycle(fragment, state);
        c.add(fragment);
    }

    /** Commits the transaction; it runs on the manager's next pass. */
    public final int i() {
        return tx.commit();
    }

    /** Commits the transaction and runs it at once. */
    public final void k() {
        tx.commitNow();
    }
}
