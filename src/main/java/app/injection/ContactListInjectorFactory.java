/*
 * Creates the injector object for a ContactListFragment, choosing among ten classes by a kind
 * number. Each of nine typed constructors sets a kind from 0 to 8, leaves parentComponent null and
 * stores a feature module of the type that injectorFor later casts to for that kind. The
 * constructor taking an AppComponent and a TabFragmentComponent sets kind 9, which reaches the
 * default branch. create casts its argument to ContactListFragment and delegates to injectorFor,
 * which builds the injector from appModule and the cast feature module.
 */
package app.injection;

import app.di.factory.ContextualBinding5;
import app.di.factory.ContextualBinding4;
import com.milalia.eptt.android.fragment.ContactListFragment;
import injector.AndroidInjector;

public final class ContactListInjectorFactory implements kb.a_2 {
    public final AppComponent2 appModule;
    public final AndroidInjector parentComponent;
    /**
     * Declared as ContextualBinding4 so one field can hold any of the ten feature module types;
     * injectorFor casts it back according to kind.
     */
    public final ContextualBinding4 featureModule;
    // Selects which injector variant is created for the fragment.
    public int kind;

    /**
     * Kind 9 reaches the default branch, the only one that casts featureModule to
     * TabFragmentComponent.
     */
    public ContactListInjectorFactory(AppComponent2 appModule, AppComponent parentComponent, TabFragmentComponent featureModule) {
        this(appModule, parentComponent, featureModule, 9);
    }

    /**
     * All branches do the same cast and call, so the returned injector depends only on kind and
     * featureModule; a non-ContactListFragment argument throws ClassCastException here.
     */
    @Override
    public final kb.b_2 create(Object fragment) {
        switch (kind) {
            case 0: 
                return injectorFor((ContactListFragment) fragment);
            case 1: 
                return injectorFor((ContactListFragment) fragment);
            case 2: 
                return injectorFor((ContactListFragment) fragment);
            case 3: 
                return injectorFor((ContactListFragment) fragment);
            case 4: 
                return injectorFor((ContactListFragment) fragment);
            case 5: 
                return injectorFor((ContactListFragment) fragment);
            case 6: 
                return injectorFor((ContactListFragment) fragment);
            case 7: 
                return injectorFor((ContactListFragment) fragment);
            case 8: 
                return injectorFor((ContactListFragment) fragment);
        }
         return injectorFor((ContactListFragment) fragment);
    }

    
    /**
     * Example: new ContactListInjectorFactory(appModule, mainComponent) sets kind 5, so create
     * reaches case 5, which casts featureModule to MainComponent and returns a
     * ContactListFragmentInjector22. A null fragment throws NullPointerException at
     * fragment.getClass() in every branch.
     */
    public final ContextualBinding5 injectorFor(ContactListFragment fragment) {
        switch (kind) {
            case 0: 
                fragment.getClass();
                // For factories built with the typed constructors, parentComponent is null at this
                // call.
                com.bumptech.glide.d_2.s(parentComponent);
                TabFragmentInjector7 mm = (TabFragmentInjector7) featureModule;
                return new ContactListFragmentInjectorAlt(appModule, mm);
            case 1: 
                fragment.getClass();
                com.bumptech.glide.d_2.s(parentComponent);
                FragmentComponent om = (FragmentComponent) featureModule;
                return new ContactListFragmentSecondaryInjector(appModule, om);
            case 2: 
                fragment.getClass();
                com.bumptech.glide.d_2.s(parentComponent);
                TabFragmentInjector9 qm = (TabFragmentInjector9) featureModule;
                return new ContactListFragmentAltInjector3(appModule, qm);
            case 3: 
                fragment.getClass();
                com.bumptech.glide.d_2.s(parentComponent);
                TabFragmentInjector12 sm = (TabFragmentInjector12) featureModule;
                return new ContactListFragmentBinder2(appModule, sm);
            case 4: 
                fragment.getClass();
                com.bumptech.glide.d_2.s(parentComponent);
                FragmentComponent2 um = (FragmentComponent2) featureModule;
                return new ContactListInjector5(appModule, um);
            case 5: 
                fragment.getClass();
                com.bumptech.glide.d_2.s(parentComponent);
                MainComponent wm = (MainComponent) featureModule;
                return new ContactListFragmentInjector22(appModule, wm);
            case 6: 
                fragment.getClass();
                com.bumptech.glide.d_2.s(parentComponent);
                FragmentInjectorProvider2 ym = (FragmentInjectorProvider2) featureModule;
                return new ContactListStubInjector(appModule, ym);
            case 7: 
                fragment.getClass();
                com.bumptech.glide.d_2.s(parentComponent);
                FragmentInjectorComponent an = (FragmentInjectorComponent) featureModule;
                return new ContactListBinderAlt(appModule, an);
            case 8: 
                fragment.getClass();
                com.bumptech.glide.d_2.s(parentComponent);
                TabFragmentInjector2 cn = (TabFragmentInjector2) featureModule;
                return new ContactListInjectorB(appModule, cn);
        }
        // The default branch makes no call with parentComponent and never reads it.
        fragment.getClass();
        TabFragmentComponent en = (TabFragmentComponent) featureModule;
        return new ContactListFragmentInjector11(appModule, en);
    }

    /**
     * The typed constructors pass null as the parent; only the kind 9 constructor supplies one.
     */
    public ContactListInjectorFactory(AppComponent2 appModule, TabFragmentInjector7 featureModule) {
        this(appModule, null, featureModule, 0);
    }

    public ContactListInjectorFactory(AppComponent2 appModule, FragmentComponent featureModule) {
        this(appModule, null, featureModule, 1);
    }

    public ContactListInjectorFactory(AppComponent2 appModule, TabFragmentInjector9 featureModule) {
        this(appModule, null, featureModule, 2);
    }

    public ContactListInjectorFactory(AppComponent2 appModule, TabFragmentInjector12 featureModule) {
        this(appModule, null, featureModule, 3);
    }

    public ContactListInjectorFactory(AppComponent2 appModule, FragmentComponent2 featureModule) {
        this(appModule, null, featureModule, 4);
    }

    public ContactListInjectorFactory(AppComponent2 appModule, MainComponent featureModule) {
        this(appModule, null, featureModule, 5);
    }

    public ContactListInjectorFactory(AppComponent2 appModule, FragmentInjectorProvider2 featureModule) {
        this(appModule, null, featureModule, 6);
    }

    public ContactListInjectorFactory(AppComponent2 appModule, FragmentInjectorComponent featureModule) {
        this(appModule, null, featureModule, 7);
    }

    public ContactListInjectorFactory(AppComponent2 appModule, TabFragmentInjector2 featureModule) {
        this(appModule, null, featureModule, 8);
    }

    /**
     * Does not check that featureModule's type matches kind; a mismatch shows up as
     * ClassCastException in injectorFor, not here.
     */
    public ContactListInjectorFactory(AppComponent2 appModule, AndroidInjector parentComponent, ContextualBinding4 featureModule, int kind) {
        this.kind = kind;
        this.appModule = appModule;
        this.parentComponent = parentComponent;
        this.featureModule = featureModule;
    }
}
