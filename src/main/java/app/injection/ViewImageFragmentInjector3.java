package app.injection;

import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageFragmentInjector3 implements app.di.factory.ContextualBinding6 {

    public ViewImageFragmentInjector3(
            AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object arg) {
        // Any argument that is not a ViewImageFragment fails here with ClassCastException.
        ViewImageFragment fragment = (ViewImageFragment) arg;
        throw null;
    }
}
