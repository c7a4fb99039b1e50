/*
 * Member injector for MessagesListFragment whose work goes through a FragmentInjectorComponent,
 * messageSource, which it asks to create its injector map on each call.
 */
package app.injection;

import app.di.factory.ContextualBinding12;
import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListFragmentInjectorTwo implements ContextualBinding12 {
    public final FragmentInjectorComponent messageSource;

    public MessagesListFragmentInjectorTwo(AppComponent2 component, FragmentInjectorComponent messageSource) {
        this.messageSource = messageSource;
    }

    @Override
    public void injectMembers(Object instance) {
        MessagesListFragment fragment = (MessagesListFragment) instance;
        // Reached only for a null or MessagesListFragment instance, because the cast above runs
        // first.
        messageSource.createInjectorMap();
        // Injection always ends in a NullPointerException.
        throw null;
    }
}
