package app.injection;

import app.component.AboutFragmentInjector;
import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutFragmentHandler implements AboutFragmentInjector {
    public AboutFragmentHandler(AppComponent androidInjector) {
    }
    @Override
    public final void handle(Object obj) {
        // Non-AboutFragment arguments fail this cast with ClassCastException; null passes it.
        AboutFragment aboutFragment = (AboutFragment) obj;
        throw null;
    }
}
