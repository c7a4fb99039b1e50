/*
 * Turns a ContactListFragment into the ContextualBinding5 injector that matches one dependency
 * chosen when the factory is built. Each of the thirty typed constructors passes its dependency
 * and a fixed bindingIndex to the general four-argument constructor, which stores them; each index
 * from 0 through 29 has exactly one typed constructor. createBinding, the a_2 entry point, casts
 * the incoming object and hands it to buildBinding. buildBinding switches on the same
 * bindingIndex, casts argument back to the type that constructor took, and wraps it with component
 * in a new injector. A fresh injector is built on every call, and the factory keeps no per-call
 * state.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ContactListFragment;
import app.di.factory.ContextualBinding5;
import app.di.factory.ContextualBinding4;
import kb.b_2;
import kb.a_2;

/**
 * Creates the ContactListFragment subcomponent for one of thirty bindings. Each typed constructor
 * fixes bindingIndex, and argument holds a dependency of the matching type. For example, the
 * TabFragmentInjector constructor stores index 12. buildBinding then casts argument back to
 * TabFragmentInjector and builds a ContactListBinder.
 */
public final class ContactListBindingFactory implements a_2 {
    /**
     * Handed unchanged as the first constructor argument to every injector buildBinding creates;
     * the factory itself reads nothing from it.
     */
    public final AppComponent2 component;
    /**
     * Stays null for every constructor that takes only component and a dependency. Only the
     * constructors that fix index 0, 11 or 21, or a direct call to the general constructor, store
     * a non-null value here. buildBinding never passes it into an injector.
     */
    public final b_2 provider;
    /**
     * Read by both switches. It is not final, so it can be reassigned after construction, but it
     * must keep naming the case whose cast type matches argument. For example, a factory built
     * with a TabFragmentBindings (index 2) and later set to 3 would try to cast that object to
     * TabFragmentInjector5.
     */
    public int bindingIndex;

    /**
     * Each branch null-checks instance, then (in all cases except 0, 11 and 21) calls d_2.s with
     * provider. It then casts argument to the type its constructor accepted and returns a new
     * injector built from component and that object. The fragment is never handed to the injector;
     * only the null check touches it.
     */
    public final ContextualBinding5 buildBinding(ContactListFragment instance) {
        switch (bindingIndex) {
            case 0:
                // getClass() is called only for its side effect: on a null instance it throws
                // NullPointerException before any cast or construction happens. Every branch
                // starts this way.
                instance.getClass();
                // argument holds the TabFragmentInjector3 given to the index-0 constructor, which
                // also supplies a PttActivityInjector as provider; this branch neither calls d_2.s
                // nor uses that provider.
                TabFragmentInjector3 temp0 = (TabFragmentInjector3) argument;
                return new ContactListFragmentInjector3(component, temp0);
            case 1:
                instance.getClass();
                // provider is null here whenever the factory came from the
                // TabFragmentInjectorFactory2 constructor, so d_2.s receives null. The same holds
                // for each later branch with this call when it is reached through its own
                // single-dependency constructor.
                com.bumptech.glide.d_2.s(provider);
                TabFragmentInjectorFactory2 temp1 = (TabFragmentInjectorFactory2) argument;
                return new ContactListInjectorOne(component, temp1);
            case 2:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentBindings temp2 = (TabFragmentBindings) argument;
                return new ContactListFragmentInjector4(component, temp2);
            case 3:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentInjector5 temp3 = (TabFragmentInjector5) argument;
                return new ContactListBinderA(component, temp3);
            case 4:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentInjector6 temp4 = (TabFragmentInjector6) argument;
                return new ContactListPresenterInjector(component, temp4);
            case 5:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                // Trace for index 5: new ContactListBindingFactory(component, fullMap) stores a
                // null provider and index 5. createBinding(fragment) lands here, d_2.s(null) runs,
                // and the result is a ContactListFragmentInjector5 over fullMap.
                ViewModelFactoryMapFull temp5 = (ViewModelFactoryMapFull) argument;
                return new ContactListFragmentInjector5(component, temp5);
            case 6:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentInjector8 temp6 = (TabFragmentInjector8) argument;
                return new ContactListFragmentInjector6(component, temp6);
            case 7:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentInjector10 temp7 = (TabFragmentInjector10) argument;
                return new ContactListFragmentInjector7(component, temp7);
            case 8:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentInjector13 temp8 = (TabFragmentInjector13) argument;
                return new ContactListFragmentInjector8(component, temp8);
            case 9:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                FragmentFactoryMap temp9 = (FragmentFactoryMap) argument;
                return new ContactListFragmentInjector9(component, temp9);
            case 10:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentInjector14 temp10 = (TabFragmentInjector14) argument;
                return new ContactListFragmentInjector10(component, temp10);
            case 11:
                instance.getClass();
                // Index 11 is set only by the last constructor, which takes an
                // ActivityInjectorComponent as provider plus a MainFragmentComponent; like cases 0
                // and 21, this branch skips d_2.s.
                MainFragmentComponent temp11 = (MainFragmentComponent) argument;
                return new ContactListInjector6(component, temp11);
            case 12:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentInjector temp12 = (TabFragmentInjector) argument;
                return new ContactListBinder(component, temp12);
            case 13:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentInjector4 temp13 = (TabFragmentInjector4) argument;
                return new ContactListInjector7(component, temp13);
            case 14:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentInjectorMapFactory temp14 = (TabFragmentInjectorMapFactory) argument;
                return new ContactListFragmentHelperStub(component, temp14);
            case 15:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                MapTabBindings temp15 = (MapTabBindings) argument;
                return new ContactListInjector8(component, temp15);
            case 16:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentMapInjector temp16 = (TabFragmentMapInjector) argument;
                return new ContactListBinder2(component, temp16);
            case 17:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentMapInjector2 temp17 = (TabFragmentMapInjector2) argument;
                return new ContactListFragmentInjector12(component, temp17);
            case 18:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                ViewModelFactoryMapPartial temp18 = (ViewModelFactoryMapPartial) argument;
                return new ContactListFragmentPresenterInjector(component, temp18);
            case 19:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentInjectorAlt temp19 = (TabFragmentInjectorAlt) argument;
                return new ContactListFragmentInjector13(component, temp19);
            case 20:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentInjector11 temp20 = (TabFragmentInjector11) argument;
                return new ContactListInjector(component, temp20);
            case 21:
                instance.getClass();
                // Index 21 comes from the constructor taking an AppSubcomponent provider. That
                // provider is stored, but this branch passes it neither to d_2.s nor to
                // ContactListInjector2.
                TabFragmentMembersInjector temp21 = (TabFragmentMembersInjector) argument;
                return new ContactListInjector2(component, temp21);
            case 22:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentFactoryMap temp22 = (TabFragmentFactoryMap) argument;
                return new ContactListFragmentInjector(component, temp22);
            case 23:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentMapInjector3 temp23 = (TabFragmentMapInjector3) argument;
                return new ContactListInjector3(component, temp23);
            case 24:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentComponentLite temp24 = (TabFragmentComponentLite) argument;
                return new ContactListFragmentInjector2(component, temp24);
            case 25:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentAltInjector temp25 = (TabFragmentAltInjector) argument;
                // The TabFragmentAltInjector from index 25 goes into ContactListInjector4, whose
                // injectFragment calls buildProviderMap on it.
                return new ContactListInjector4(component, temp25);
            case 26:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentInjectorMap temp26 = (TabFragmentInjectorMap) argument;
                return new ContactListFragmentAltInjector(component, temp26);
            case 27:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentInjectorMapAltFactory temp27 = (TabFragmentInjectorMapAltFactory) argument;
                return new ContactListInjectorTwo(component, temp27);
            case 28:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentCoreBindings temp28 = (TabFragmentCoreBindings) argument;
                return new ContactListFragmentAltInjector2(component, temp28);
            // Reached for index 29 and for any index no case lists, negatives included. An
            // unexpected index therefore ends up casting argument to TabFragmentMapInjectorAlt.
            default:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentMapInjectorAlt temp29 = (TabFragmentMapInjectorAlt) argument;
                return new ContactListBinderB(component, temp29);
        }
    }

    /**
     * Every branch of this switch, default included, performs the same cast and call, so the
     * branch taken here changes nothing. The real selection happens in buildBinding's switch on
     * the same field, and the ContextualBinding5 it returns is handed back as b_2.
     */
    @Override
    public final b_2 createBinding(Object instance) {
        switch (bindingIndex) {
            case 0:
                // A non-ContactListFragment object fails here with ClassCastException. A null
                // passes the cast and is rejected by getClass() inside buildBinding instead.
                return buildBinding((ContactListFragment) instance);
            case 1:
                return buildBinding((ContactListFragment) instance);
            case 2:
                return buildBinding((ContactListFragment) instance);
            case 3:
                return buildBinding((ContactListFragment) instance);
            case 4:
                return buildBinding((ContactListFragment) instance);
            case 5:
                return buildBinding((ContactListFragment) instance);
            case 6:
                return buildBinding((ContactListFragment) instance);
            case 7:
                return buildBinding((ContactListFragment) instance);
            case 8:
                return buildBinding((ContactListFragment) instance);
            case 9:
                return buildBinding((ContactListFragment) instance);
            case 10:
                return buildBinding((ContactListFragment) instance);
            case 11:
                return buildBinding((ContactListFragment) instance);
            case 12:
                return buildBinding((ContactListFragment) instance);
            case 13:
                return buildBinding((ContactListFragment) instance);
            case 14:
                return buildBinding((ContactListFragment) instance);
            case 15:
                return buildBinding((ContactListFragment) instance);
            case 16:
                return buildBinding((ContactListFragment) instance);
            case 17:
                return buildBinding((ContactListFragment) instance);
            case 18:
                return buildBinding((ContactListFragment) instance);
            case 19:
                return buildBinding((ContactListFragment) instance);
            case 20:
                return buildBinding((ContactListFragment) instance);
            case 21:
                return buildBinding((ContactListFragment) instance);
            case 22:
                return buildBinding((ContactListFragment) instance);
            case 23:
                return buildBinding((ContactListFragment) instance);
            case 24:
                return buildBinding((ContactListFragment) instance);
            case 25:
                return buildBinding((ContactListFragment) instance);
            case 26:
                return buildBinding((ContactListFragment) instance);
            case 27:
                return buildBinding((ContactListFragment) instance);
            case 28:
                return buildBinding((ContactListFragment) instance);
            default:
                return buildBinding((ContactListFragment) instance);
        }
    }

    /**
     * Typed only as ContextualBinding4. Its concrete type is whatever the constructor was given, and
     * buildBinding relies on that type matching bindingIndex.
     */
    public final ContextualBinding4 argument;

    /**
     * This is one of three typed constructors that keep a provider. The PttActivityInjector is
     * stored, although buildBinding's case 0 does not read it, and the branch returns a
     * ContactListFragmentInjector3.
     */
    public ContactListBindingFactory(AppComponent2 component, PttActivityInjector provider, TabFragmentInjector3 dependency) {
        this(component, provider, dependency, 0);
    }

    /**
     * Nothing is validated: null dependencies, a provider of any b_2 type and any int are stored
     * as given. A null argument passes every cast in buildBinding, so it reaches the injector
     * constructor unchecked.
     */
    public ContactListBindingFactory(AppComponent2 component, b_2 provider, ContextualBinding4 dependency, int bindingIndex) {
        this.bindingIndex = bindingIndex;
        this.component = component;
        this.provider = provider;
        argument = dependency;
    }

    /**
     * Index 1: buildBinding casts back to TabFragmentInjectorFactory2 and returns a
     * ContactListInjectorOne, with provider stored as null.
     */
    public ContactListBindingFactory(AppComponent2 component, TabFragmentInjectorFactory2 dependency) {
        this(component, null, dependency, 1);
    }

    /**
     * Index 2 yields a ContactListFragmentInjector4.
     */
    public ContactListBindingFactory(AppComponent2 component, TabFragmentBindings dependency) {
        this(component, null, dependency, 2);
    }

    /**
     * Index 3 yields a ContactListBinderA.
     */
    public ContactListBindingFactory(AppComponent2 component, TabFragmentInjector5 dependency) {
        this(component, null, dependency, 3);
    }

    /**
     * Index 4 yields a ContactListPresenterInjector.
     */
    public ContactListBindingFactory(AppComponent2 component, TabFragmentInjector6 dependency) {
        this(component, null, dependency, 4);
    }

    public ContactListBindingFactory(AppComponent2 component, ViewModelFactoryMapFull dependency) {
        this(component, null, dependency, 5);
    }

    /**
     * Index 6 yields a ContactListFragmentInjector6.
     */
    public ContactListBindingFactory(AppComponent2 component, TabFragmentInjector8 dependency) {
        this(component, null, dependency, 6);
    }

    public ContactListBindingFactory(AppComponent2 component, TabFragmentInjector10 dependency) {
        this(component, null, dependency, 7);
    }

    public ContactListBindingFactory(AppComponent2 component, TabFragmentInjector13 dependency) {
        this(component, null, dependency, 8);
    }

    /**
     * Index 9 yields a ContactListFragmentInjector9.
     */
    public ContactListBindingFactory(AppComponent2 component, FragmentFactoryMap dependency) {
        this(component, null, dependency, 9);
    }

    public ContactListBindingFactory(AppComponent2 component, TabFragmentInjector14 dependency) {
        this(component, null, dependency, 10);
    }

    /**
     * Indexes jump from 10 to 12 here because index 11 belongs to the last constructor, the one
     * that also needs a provider.
     */
    public ContactListBindingFactory(AppComponent2 component, TabFragmentInjector dependency) {
        this(component, null, dependency, 12);
    }

    public ContactListBindingFactory(AppComponent2 component, TabFragmentInjector4 dependency) {
        this(component, null, dependency, 13);
    }

    /**
     * Index 14 yields a ContactListFragmentHelperStub.
     */
    public ContactListBindingFactory(AppComponent2 component, TabFragmentInjectorMapFactory dependency) {
        this(component, null, dependency, 14);
    }

    public ContactListBindingFactory(AppComponent2 component, MapTabBindings dependency) {
        this(component, null, dependency, 15);
    }

    public ContactListBindingFactory(AppComponent2 component, TabFragmentMapInjector dependency) {
        this(component, null, dependency, 16);
    }

    public ContactListBindingFactory(AppComponent2 component, TabFragmentMapInjector2 dependency) {
        this(component, null, dependency, 17);
    }

    /**
     * Index 18 takes ViewModelFactoryMapPartial, a different type from the ViewModelFactoryMapFull
     * of index 5, and yields a ContactListFragmentPresenterInjector.
     */
    public ContactListBindingFactory(AppComponent2 component, ViewModelFactoryMapPartial dependency) {
        this(component, null, dependency, 18);
    }

    public ContactListBindingFactory(AppComponent2 component, TabFragmentInjectorAlt dependency) {
        this(component, null, dependency, 19);
    }

    public ContactListBindingFactory(AppComponent2 component, TabFragmentInjector11 dependency) {
        this(component, null, dependency, 20);
    }

    /**
     * Keeps the AppSubcomponent as provider; index 21 yields a ContactListInjector2 that receives
     * only component and the TabFragmentMembersInjector.
     */
    public ContactListBindingFactory(AppComponent2 component, AppSubcomponent provider, TabFragmentMembersInjector dependency) {
        this(component, provider, dependency, 21);
    }

    /**
     * Index 22 yields a ContactListFragmentInjector.
     */
    public ContactListBindingFactory(AppComponent2 component, TabFragmentFactoryMap dependency) {
        this(component, null, dependency, 22);
    }

    public ContactListBindingFactory(AppComponent2 component, TabFragmentMapInjector3 dependency) {
        this(component, null, dependency, 23);
    }

    public ContactListBindingFactory(AppComponent2 component, TabFragmentComponentLite dependency) {
        this(component, null, dependency, 24);
    }

    public ContactListBindingFactory(AppComponent2 component, TabFragmentAltInjector dependency) {
        this(component, null, dependency, 25);
    }

    /**
     * Index 26 yields a ContactListFragmentAltInjector.
     */
    public ContactListBindingFactory(AppComponent2 component, TabFragmentInjectorMap dependency) {
        this(component, null, dependency, 26);
    }

    public ContactListBindingFactory(AppComponent2 component, TabFragmentInjectorMapAltFactory dependency) {
        this(component, null, dependency, 27);
    }

    /**
     * Index 28 is the highest index with its own case label and yields a
     * ContactListFragmentAltInjector2.
     */
    public ContactListBindingFactory(AppComponent2 component, TabFragmentCoreBindings dependency) {
        this(component, null, dependency, 28);
    }

    /**
     * Index 29 has no case label of its own, so buildBinding builds its ContactListBinderB in the
     * default branch.
     */
    public ContactListBindingFactory(AppComponent2 component, TabFragmentMapInjectorAlt dependency) {
        this(component, null, dependency, 29);
    }

    /**
     * Placed last but fixes index 11, filling the gap between the index-10 and index-12
     * constructors; it yields a ContactListInjector6 and keeps the ActivityInjectorComponent as
     * provider.
     */
    public ContactListBindingFactory(AppComponent2 component, ActivityInjectorComponent provider, MainFragmentComponent dependency) {
        this(component, provider, dependency, 11);
    }
}
