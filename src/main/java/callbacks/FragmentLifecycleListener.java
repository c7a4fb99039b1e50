package callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.s0_2;
import androidx.fragment.app.y_2;

/**
 * A fragment manager's lifecycle callback (the library's FragmentLifecycleCallbacks) that hears of
 * a fragment's view being created, with the app's manager and fragment types.
 */
public abstract class FragmentLifecycleListener extends FragmentManager.FragmentLifecycleCallbacks {

    public abstract void onFragmentViewCreated(s0_2 fm, y_2 f, View v);

    @Override
    public final void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        if (f instanceof y_2) {
            onFragmentViewCreated(new s0_2(fm), (y_2) f, v);
        }
    }
}
