package androidx.fragment.app;

/**
 * The manager of an activity's or a fragment's fragments, as the app's activities and fragments
 * hand it out.
 */
public final class t0_2 extends s0_2 {

    public t0_2(FragmentManager manager) {
        super(manager);
    }
}
