package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenFragmentInjector12 implements ContextualBinding11 {
    public final FragmentFactoryMap inCallPresenter;

    public InCallScreenFragmentInjector12(AppComponent2 appComponent, FragmentFactoryMap inCallPresenter) {
        this.inCallPresenter = inCallPresenter;
    }

    @Override
    public final void a(Object instance) {
        // The cast comes before buildInjector(), so anything other than an InCallScreenFragment fails
        // before inCallPresenter is touched.
        InCallScreenFragment inCallScreenFragment = (InCallScreenFragment) instance;
        this.inCallPresenter.buildInjector();
        throw null;
    }
}
