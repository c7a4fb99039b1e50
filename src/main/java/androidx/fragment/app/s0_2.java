package androidx.fragment.app;

import java.util.List;

/**
 * The app's view of a FragmentManager (the library's, handed on to), with the short names its
 * callers use. The fragments it finds are the app's own (y_2).
 */
public class s0_2 {
    /** The manager handed on to. */
    public final FragmentManager a;

    public s0_2(FragmentManager manager) {
        this.a = manager;
    }

    public final y_2 C(int containerId) {
        return (y_2) a.findFragmentById(containerId);
    }

    public final y_2 D(String tag) {
        return (y_2) a.findFragmentByTag(tag);
    }

    /** The number of entries on the back stack. */
    public final int E() {
        return a.getBackStackEntryCount();
    }

    /** The fragments added to the manager. */
    @SuppressWarnings("unchecked")
    public final List<y_2> H() {
        return (List<y_2>) (List<?>) a.getFragments();
    }

    /** Whether the manager's state is saved, so a transaction now would be lost. */
    public final boolean P() {
        return a.isStateSaved();
    }

    /** Pops the top back stack entry. */
    public final void U() {
        a.popBackStack();
    }

    /** Stops the lifecycle callback from hearing of the manager's fragments. */
    public final void j0(FragmentManager.FragmentLifecycleCallbacks callback) {
        a.unregisterFragmentLifecycleCallbacks(callback);
    }
}
