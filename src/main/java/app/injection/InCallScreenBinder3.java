/*
 * a() casts its argument to InCallScreenFragment, which throws ClassCastException for other types
 * before the presenter is used, then calls createInjectorMap() on the FragmentInjectorComponent
 * kept from construction and throws NullPointerException.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class InCallScreenBinder3 implements ContextualBinding11 {
        public final FragmentInjectorComponent presenter;
        public InCallScreenBinder3(final AppComponent2 appComponent, final FragmentInjectorComponent presenter) {
                this.presenter = presenter;
            }
     @Override
     public final void a(final Object instance) {
    InCallScreenFragment fragment = (InCallScreenFragment) instance;
                Object object = presenter.createInjectorMap();
                throw null;
                }
}
