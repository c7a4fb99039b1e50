/*
 * Member injector for MessagesListFragment that keeps only the TabFragmentInjector13 and drops the
 * app component. a casts its argument, calls buildBindingMap on the helper, ignores the result,
 * then throws a NullPointerException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListFragmentInjector3 implements app.di.factory.ContextualBinding12 {
    public final TabFragmentInjector13 helper;

    public MessagesListFragmentInjector3(
            AppComponent2 appComponent, TabFragmentInjector13 tabFragmentInjectorComponent) {
        this.helper = tabFragmentInjectorComponent;
    }

    @Override
    public final void a(Object arg) {
        MessagesListFragment messagesListFragment = (MessagesListFragment) arg;
        helper.buildBindingMap();
        throw null;
    }
}
