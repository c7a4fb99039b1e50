package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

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

    @Override
    public void onAttach(Context context) {
        l0(context);
    }

    /** onAttach under the short name that subclasses override; it hands on to the library's. */
    public void l0(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        n0(savedInstanceState);
    }

    /** onCreate under the short name that subclasses override. */
    public void n0(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        r0();
    }

    /** onDestroyView under the short name that subclasses override. */
    public void r0() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        B0();
    }

    /** onResume under the short name that subclasses override. */
    public void B0() {
        super.onResume();
    }

    @Override
    public void onPause() {
        E0();
    }

    /** onPause under the short name that subclasses override. */
    public void E0() {
        super.onPause();
    }

    /** The resources of the context the fragment is attached to. */
    public final Resources V() {
        return getResources();
    }

    /** startActivity: opens the activity that intent names. */
    public final void S0(Intent intent) {
        startActivity(intent);
    }

    /** setHasOptionsMenu: whether the fragment adds items to the options menu. */
    public final void Q0(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    /** The lifecycle owner of the fragment's view, for observers that live as long as the view. */
    public final LifecycleOwner b0() {
        return getViewLifecycleOwner();
    }

    public final boolean e0() {
        return isAdded();
    }

    public final boolean f0() {
        return isHidden();
    }

    public final boolean h0() {
        return isVisible();
    }
}
