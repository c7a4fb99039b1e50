/*
 * Single-binding a_2 factory: createBinding casts to DpadChannelsFragment, rejects null through
 * getClass(), and on each call returns a new DpadChannelsFragmentInjector4 built from the stored
 * component.
 */
package app.injection;

import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;
import kb.b_2;
import kb.a_2;

public final class DpadChannelsBindingFactory implements a_2 {
    public final AppComponent2 component;

    @Override
    public final b_2 createBinding(Object instance) {
        DpadChannelsFragment instance2 = (DpadChannelsFragment) instance;
        instance2.getClass();
        return new DpadChannelsFragmentInjector4(component);
    }

    public DpadChannelsBindingFactory(AppComponent2 component) {
        this.component = component;
    }
}
