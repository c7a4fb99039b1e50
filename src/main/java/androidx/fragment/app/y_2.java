package androidx.fragment.app;

import android.content.Context;

/**
 * The app's base fragment: the library's Fragment, with the short names its callers use.
 */
public abstract class y_2 extends Fragment {

    /** The activity the fragment is attached to, or null. */
    public final b0_2 P() {
        return (b0_2) getActivity();
    }

    /** The manager of this fragment's child fragments. */
    public final t0_2 Q() {
        return new t0_2(getChildFragmentManager());
    }

    /** The context the fragment is attached to, or null. */
    public final Context R() {
        return getContext();
    }

    public final String X(int resId) {
        return getString(resId);
    }
}
