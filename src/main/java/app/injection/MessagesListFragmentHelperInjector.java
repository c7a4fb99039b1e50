/*
 * Member injector for MessagesListFragment that keeps only its TabFragmentInjector12 and drops the
 * app component. Its a method casts the argument, calls createFragmentMap on that helper and
 * discards the result, then throws a NullPointerException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListFragmentHelperInjector implements app.di.factory.ContextualBinding12 {
    public final TabFragmentInjector12 helper;

    public MessagesListFragmentHelperInjector(
            AppComponent2 appComponent, TabFragmentInjector12 tabFragmentInjectorComponent) {
        this.helper = tabFragmentInjectorComponent;
    }

    @Override
    public final void a(Object arg) {
        MessagesListFragment messagesListFragment = (MessagesListFragment) arg;
        helper.createFragmentMap();
        throw null;
    }
}
