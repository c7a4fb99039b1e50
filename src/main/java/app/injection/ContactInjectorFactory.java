/*
 * Maps a DpadContactFragment to a DpadContactFragmentInjector5 built on the held app component,
 * creating a new injector on each selectInjector call.
 */
package app.injection;

import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;
import kb.b_2;
import kb.a_2;

/** Creates injectors for {@link DpadContactFragment}. */
public final class ContactInjectorFactory implements a_2 {
    public final AppComponent2 component;

    public ContactInjectorFactory(AppComponent2 appComponent) {
        component = appComponent;
    }

    @Override
    public final b_2 selectInjector(Object object) {
        DpadContactFragment instance = (DpadContactFragment) object;
        // getClass() throws NullPointerException for a null argument, so no injector is built for
        // null.
        instance.getClass();
        return new DpadContactFragmentInjector5(component);
    }
}
