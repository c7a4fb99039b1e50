/*
 * EmailSupportFragment binding whose constructor keeps no reference to its AppComponent2. Its a
 * method casts the target to EmailSupportFragment, so any other type raises ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding20;
import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportFragmentInjector10 implements ContextualBinding20 {

    public EmailSupportFragmentInjector10(AppComponent2 component) {}

    @Override
    public final void a(Object target) {
        EmailSupportFragment instance = (EmailSupportFragment) target;
        throw null;
    }
}
