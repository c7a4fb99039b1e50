package app.injection;

import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;
import app.di.injector.AndroidInjector;
import app.di.injector.FragmentInjectorFactory;

/** Creates injectors for {@link DpadContactFragment}. */
public final class ContactInjectorFactory implements FragmentInjectorFactory {
    public final AppComponent2 component;

    public ContactInjectorFactory(AppComponent2 appComponent) {
        component = appComponent;
    }

    /**
     * The argument must be a DpadContactFragment. A null one throws NullPointerException at
     * getClass, and another type throws ClassCastException.
     */
    @Override
    public final AndroidInjector selectInjector(Object object) {
        DpadContactFragment instance = (DpadContactFragment) object;
        instance.getClass();
        return new DpadContactFragmentInjector5(component);
    }
}
