/*
 * Fills an ImagePickerFragment through three switches on one id: inject casts the argument,
 * injectInstance forwards it, and injectMembers acts. Overloaded constructors set id from the
 * static type of their second argument and discard that argument, except the AppComponent
 * overload, which keeps it as parent. In injectMembers, ids 0 to 8 give parent to d_2.s and then
 * throw; any other id sets the fragment's registry from the AppComponent parent and three fields
 * from component's providers.
 */
package app.injection;

import app.di.factory.ContextualBinding21;
import com.milalia.eptt.android.fragment.ImagePickerFragment;
import kb.b_2;
import app.util.Logger2;

/**
 * Members injector for ImagePickerFragment whose behaviour is chosen by id. Each constructor fixes
 * id, and only id 9, from the AppComponent constructor, comes with a parent.
 */
public final class ImagePickerFragmentInjector implements ContextualBinding21 {
    /**
     * Any int reaches the switches; the three-argument constructor is the only way to get a value
     * outside 0 through 9.
     */
    public final int id;
    /**
     * Read only in the default branch of injectMembers, for its three provider values.
     */
    public final AppComponent2 component;
    /**
     * Null from every constructor except the AppComponent overload and the three-argument one.
     */
    public final b_2 parent;

    /**
     * Sets id 0 and a null parent.
     */
    public ImagePickerFragmentInjector(AppComponent2 component) {
        this(component, null, 0);
    }

    @Override
    public final void inject(Object o) {
        // Every branch makes the same call, so id decides nothing here; a non-ImagePickerFragment
        // argument throws ClassCastException, and null passes the cast.
        switch (id) {
            case 0:
                injectInstance((ImagePickerFragment) o);
                return;
            case 1:
                injectInstance((ImagePickerFragment) o);
                return;
            case 2:
                injectInstance((ImagePickerFragment) o);
                return;
            case 3:
                injectInstance((ImagePickerFragment) o);
                return;
            case 4:
                injectInstance((ImagePickerFragment) o);
                return;
            case 5:
                injectInstance((ImagePickerFragment) o);
                return;
            case 6:
                injectInstance((ImagePickerFragment) o);
                return;
            case 7:
                injectInstance((ImagePickerFragment) o);
                return;
            case 8:
                injectInstance((ImagePickerFragment) o);
                return;
            default:
                injectInstance((ImagePickerFragment) o);
                return;
        }
    }

    /**
     * Forwards to injectMembers in every branch, so it adds no behaviour of its own.
     */
    public final void injectInstance(ImagePickerFragment instance) {
        switch (id) {
            case 0:
                injectMembers(instance);
                return;
            case 1:
                injectMembers(instance);
                return;
            case 2:
                injectMembers(instance);
                return;
            case 3:
                injectMembers(instance);
                return;
            case 4:
                injectMembers(instance);
                return;
            case 5:
                injectMembers(instance);
                return;
            case 6:
                injectMembers(instance);
                return;
            case 7:
                injectMembers(instance);
                return;
            case 8:
                injectMembers(instance);
                return;
            default:
                injectMembers(instance);
                return;
        }
    }

    /**
     * The default branch sets four fields against six in DpadImagePickerFragmentInjector, and
     * takes the injector map from parent's createRegistry rather than from component.
     */
    public final void injectMembers(ImagePickerFragment instance) {
        // Cases 0 to 8 only hand parent to d_2.s; the default case is the only one that
        // assigns fields.
        int id = this.id;
        b_2 parent = this.parent;
        switch (id) {
            case 0:
                com.bumptech.glide.d_2.s(parent);
                throw null;
            case 1:
                com.bumptech.glide.d_2.s(parent);
                throw null;
            case 2:
                com.bumptech.glide.d_2.s(parent);
                throw null;
            case 3:
                com.bumptech.glide.d_2.s(parent);
                throw null;
            case 4:
                com.bumptech.glide.d_2.s(parent);
                throw null;
            case 5:
                com.bumptech.glide.d_2.s(parent);
                throw null;
            case 6:
                com.bumptech.glide.d_2.s(parent);
                throw null;
            case 7:
                com.bumptech.glide.d_2.s(parent);
                throw null;
            case 8:
                com.bumptech.glide.d_2.s(parent);
                throw null;
            default:
                {
                    // The constructors produce an id outside 0 to 8 only as 9, and then always
                    // with an AppComponent parent, so this cast holds. The three-argument
                    // constructor can pair other values: another parent type fails the cast, and a
                    // null parent throws NullPointerException.
                    instance.dispatchingAndroidInjector = ((AppComponent) parent).createRegistry();
                    AppComponent2 component = this.component;
                    instance.uiTunables = component.networkClientG0.get();
                    instance.dialogFactory = component.pttRouterK1.get();
                    instance.permissionQueueUseCase = component.pttQueueN1.get();
                    return;
                }
        }
    }

    /**
     * The int is ignored; any value, 0 included, gives id 1.
     */
    public ImagePickerFragmentInjector(AppComponent2 component, int marker) {
        this(component, null, 1);
    }

    /**
     * The Logger2 value is dropped; only the overload choice matters, giving id 3.
     */
    public ImagePickerFragmentInjector(AppComponent2 component, Logger2 marker) {
        this(component, null, 3);
    }

    /**
     * Example: new ImagePickerFragmentInjector(component, appComponent) gives id 9, so
     * injectMembers reaches its default branch and the AppComponent cast there holds.
     */
    public ImagePickerFragmentInjector(AppComponent2 component, AppComponent parent) {
        this(component, parent, 9);
    }

    public ImagePickerFragmentInjector(AppComponent2 component, AbstractBinding2 marker) {
        this(component, null, 7);
    }

    public ImagePickerFragmentInjector(AppComponent2 component, AbstractBinderD marker) {
        this(component, null, 6);
    }

    public ImagePickerFragmentInjector(AppComponent2 component, InjectorBaseD marker) {
        this(component, null, 4);
    }

    public ImagePickerFragmentInjector(AppComponent2 component, FragmentBaseThree marker) {
        this(component, null, 5);
    }

    public ImagePickerFragmentInjector(AppComponent2 component, BaseInjectorB marker) {
        this(component, null, 8);
    }

    /**
     * Overloads resolve by static type, so an argument typed as Object lands here with id 2 even
     * when its runtime class matches a more specific overload.
     */
    public ImagePickerFragmentInjector(AppComponent2 component, Object marker) {
        this(component, null, 2);
    }

    /**
     * Stores its arguments without checks; an unexpected parent only surfaces in the default
     * branch of injectMembers.
     */
    public ImagePickerFragmentInjector(AppComponent2 component, b_2 parent, int id) {
        this.id = id;
        this.component = component;
        this.parent = parent;
    }
}
