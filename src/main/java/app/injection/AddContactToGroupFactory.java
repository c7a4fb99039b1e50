/*
 * Chooses which AddContactToGroupFragment binder to build from an integer mode. a casts its
 * argument and hands it to createFactoryFor, which switches on mode. Modes 0 to 8 each build a
 * different binder from the stored AppComponent2. Every other mode, 9 included, also requires
 * argument to be an AppComponent. The mode is a public field that is read on each call, so
 * changing it changes which binder later calls return.
 */
package app.injection;

import app.di.factory.ContextualBinding15;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactToGroupFactory implements kb.a_2 {
    public final AppComponent2 component;
    /**
     * Read on every call to a and createFactoryFor; values outside 0 to 8, negatives included,
     * fall to the default branch.
     */
    public int mode;
    /**
     * Passed to d_2.s in modes 0 to 8, and cast to AppComponent only in the default branch, where
     * a value of another type raises ClassCastException.
     */
    public final kb.b_2 argument;

    /**
     * Fixes mode 9, the only mode in which argument must be an AppComponent.
     */
    public AddContactToGroupFactory(AppComponent2 appComponent, AppComponent permissionListDependencies) {
        this(appComponent, permissionListDependencies, 9);
    }

    /**
     * All three values are stored as given; nothing checks that the mode matches the type of
     * argument.
     */
    public AddContactToGroupFactory(AppComponent2 appComponent, kb.b_2 argument, int i) {
        this.mode = i;
        this.component = appComponent;
        this.argument = argument;
    }

    @Override
    public final kb.b_2 a(Object obj) {
        switch (this.mode) {
            case 0:
                return createFactoryFor((AddContactToGroupFragment) obj);
            case 1:
                return createFactoryFor((AddContactToGroupFragment) obj);
            case 2:
                return createFactoryFor((AddContactToGroupFragment) obj);
            case 3:
                return createFactoryFor((AddContactToGroupFragment) obj);
            case 4:
                return createFactoryFor((AddContactToGroupFragment) obj);
            case 5:
                return createFactoryFor((AddContactToGroupFragment) obj);
            case 6:
                return createFactoryFor((AddContactToGroupFragment) obj);
            case 7:
                return createFactoryFor((AddContactToGroupFragment) obj);
            case 8:
                return createFactoryFor((AddContactToGroupFragment) obj);
            default:
                return createFactoryFor((AddContactToGroupFragment) obj);
        }
    }

    public final ContextualBinding15 createFactoryFor(AddContactToGroupFragment addContactToGroupFragment) {
        int i = this.mode;
        AppComponent2 component = this.component;
        // Example: mode 4 returns a new AddContactToGroupBinderAlt built from component alone,
        // while mode 9, or a mode of 42, reaches the default branch and also uses argument.
        switch (i) {
            case 0:
                // getClass on a null fragment throws NullPointerException, so each branch rejects
                // a null fragment before building anything.
                addContactToGroupFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new app.injection.AddContactToGroupFragmentBinder2(component);
            case 1:
                addContactToGroupFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new app.injection.AddContactToGroupFragmentMembersInjector(component);
            case 2:
                addContactToGroupFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new app.injection.AddContactToGroupFragmentInjector22(component);
            case 3:
                addContactToGroupFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new app.injection.AddContactToGroupFragmentInjectorB(component);
            case 4:
                addContactToGroupFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new app.injection.AddContactToGroupBinderAlt(component);
            case 5:
                addContactToGroupFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new app.injection.AddContactToGroupInjectorB(component);
            case 6:
                addContactToGroupFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new app.injection.AddContactToGroupFragmentStub(component);
            case 7:
                addContactToGroupFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new app.injection.AddContactToGroupFragmentStubInjectorAlt(component);
            case 8:
                addContactToGroupFragment.getClass();
                com.bumptech.glide.d_2.s(this.argument);
                return new app.injection.AddContactBinderTwo(component);
            default:
                addContactToGroupFragment.getClass();
                // With the two-argument constructor, mode 9 turns the AppComponent stored as
                // argument back into its own type and passes it, together with component, to
                // AddContactToGroupFragmentInjectorAlt.
                AppComponent permissionListDependencies = (AppComponent) this.argument;
                return new app.injection.AddContactToGroupFragmentInjectorAlt(component, permissionListDependencies);
        }
    }
}
