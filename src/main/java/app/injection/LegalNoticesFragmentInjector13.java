/*
 * Implements ContextualBinding22 for LegalNoticesFragment: the class has no fields, the
 * constructor ignores its AppComponent2, and a(Object) casts its argument to LegalNoticesFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding22;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;

public final class LegalNoticesFragmentInjector13 implements ContextualBinding22 {

    public LegalNoticesFragmentInjector13(AppComponent2 appComponent){}


    @Override
    public final void a(Object injectedInstance) {



        LegalNoticesFragment legalnoticesfragment = (LegalNoticesFragment) injectedInstance;
        throw null;
    }

}
