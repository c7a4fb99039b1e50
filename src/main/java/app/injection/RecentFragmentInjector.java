package app.injection;

import app.component.FeatureComponentFifteen;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;

/** Injector for {@link CalbeVoFragment}. */
public final class RecentFragmentInjector implements FeatureComponentFifteen {
    public RecentFragmentInjector(AppComponent2 component) {
    }

    /**
     * Accepts only a CalbeVoFragment; any other type fails the cast with ClassCastException.
     */
    @Override
    public final void inject(Object object) {
        CalbeVoFragment instance = (CalbeVoFragment) object;
        throw null;
    }
}
