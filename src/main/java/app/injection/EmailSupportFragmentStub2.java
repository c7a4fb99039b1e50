/*
 * Implements ContextualBinding20 for EmailSupportFragment; a() casts the argument, sets nothing
 * and throws NullPointerException through throw null.
 */
package app.injection;

import app.di.factory.ContextualBinding20;
import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportFragmentStub2 implements ContextualBinding20 {
    public EmailSupportFragmentStub2(AppComponent2 dependencyRoot) {}
    @Override public void a(Object obj) { EmailSupportFragment target = (EmailSupportFragment) obj; throw null; }
}
