/*
 * Member injector for DpadMessageListFragment under FeatureComponentTen. inject casts its
 * argument, so a non-null object of another type throws ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentTen;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;

public final class MessageListInjector implements FeatureComponentTen {


    public MessageListInjector(AppComponent2 appComponent) {
    }

    @Override
    public void inject(Object frag) {

        DpadMessageListFragment messageListFragment = (DpadMessageListFragment) frag;
        throw null;
    }
}
