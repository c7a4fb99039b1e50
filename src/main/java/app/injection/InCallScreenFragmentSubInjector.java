/*
 * Another InCallScreenFragment injector, this one backed by a MainComponent delegate. inject
 * checks the target type with a cast and then asks the delegate for buildComponentMap.
 */
package app.injection;

import com.milalia.eptt.android.fragment.InCallScreenFragment;
import app.di.factory.ContextualBinding11;

public final class InCallScreenFragmentSubInjector implements ContextualBinding11 {

    public final MainComponent delegate;

    public InCallScreenFragmentSubInjector(AppComponent2 appComponent, MainComponent delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void inject(Object target) {
        InCallScreenFragment inCallScreenFragment = (InCallScreenFragment) target;

        delegate.buildComponentMap();
        throw null;
    }
}
