/*
 * Implements ContextualBinding12 for MessagesListFragment and holds a FragmentInjectorProvider2
 * passed in at construction. a() casts its argument to MessagesListFragment, which throws
 * ClassCastException for any other type, and then calls that provider's createInjectorMap.
 */
package app.injection;

import app.di.factory.ContextualBinding12;
import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListHelper implements ContextualBinding12 {
    public final FragmentInjectorProvider2 helper;

    public MessagesListHelper(AppComponent2 appComponent2, FragmentInjectorProvider2 fragmentInjectorProvider2) {
        this.helper = fragmentInjectorProvider2;
    }

    @Override // app.di.factory.ContextualBinding12
    public final void a(Object obj) {
        MessagesListFragment messagesListFragment = (MessagesListFragment) obj;
        this.helper.createInjectorMap();
        throw null;
    }
}
