package app.injection;

import com.milalia.eptt.android.fragment.ContactListFragment;
import app.di.factory.ContextualBinding5;
import fragments.ParentComponent;
import kb.b_2;
import kb.a_2;

/**
 * Creates the ContactListFragment subcomponent for one of thirty bindings. Each typed constructor
 * fixes bindingIndex, and argument holds a dependency of the matching type. For example, the
 * FourthTabFragmentInjector constructor stores index 12. buildBinding then casts argument back to
 * FourthTabFragmentInjector and builds a ContactListBinder.
 */
public final class ContactListBindingFactory implements a_2 {
    public final AppComponent2 component;
    public final b_2 provider;
    /**
     * This field is not final, but it must keep naming the case whose cast matches the runtime
     * type of argument. Changing it after construction makes buildBinding fail with
     * ClassCastException.
     */
    public int bindingIndex;

    /**
     * Builds a new subcomponent on every call and caches nothing. The fragment is only
     * null-checked and is not passed on. Each result gets the shared component plus argument, cast
     * to the type its constructor accepted.
     */
    public final ContextualBinding5 buildBinding(ContactListFragment instance) {
        switch (bindingIndex) {
            case 0:
                // Dereferencing the fragment makes a null instance fail with NullPointerException
                // before any injector is created. Every case below does the same.
                instance.getClass();
                // Cases 0, 11 and 21 are the only ones whose constructors take a provider. They
                // are also the only cases that skip the call on provider made by the others.
                TabFragmentInjector temp0 = (TabFragmentInjector) argument;
                return new ContactListFragmentInjector3(component, temp0);
            case 1:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentInjectorFactory temp1 = (TabFragmentInjectorFactory) argument;
                return new ContactListInjectorOne(component, temp1);
            case 2:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentBindings temp2 = (TabFragmentBindings) argument;
                return new ContactListFragmentInjector4(component, temp2);
            case 3:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                SecondTabFragmentInjector temp3 = (SecondTabFragmentInjector) argument;
                return new ContactListBinderA(component, temp3);
            case 4:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                MapContactBindings temp4 = (MapContactBindings) argument;
                return new ContactListPresenterInjector(component, temp4);
            case 5:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                ViewModelFactoryMapFull temp5 = (ViewModelFactoryMapFull) argument;
                return new ContactListFragmentInjector5(component, temp5);
            case 6:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentIntAuxInjector temp6 = (TabFragmentIntAuxInjector) argument;
                return new ContactListFragmentInjector6(component, temp6);
            case 7:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentViewInjector temp7 = (TabFragmentViewInjector) argument;
                return new ContactListFragmentInjector7(component, temp7);
            case 8:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentViewInjectorFactoryMap temp8 = (TabFragmentViewInjectorFactoryMap) argument;
                return new ContactListFragmentInjector8(component, temp8);
            case 9:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                FragmentFactoryMap temp9 = (FragmentFactoryMap) argument;
                return new ContactListFragmentInjector9(component, temp9);
            case 10:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                ThirdTabFragmentInjector temp10 = (ThirdTabFragmentInjector) argument;
                return new ContactListFragmentInjector10(component, temp10);
            case 11:
                instance.getClass();
                MainFragmentComponent temp11 = (MainFragmentComponent) argument;
                return new ContactListInjector6(component, temp11);
            case 12:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                FourthTabFragmentInjector temp12 = (FourthTabFragmentInjector) argument;
                return new ContactListBinder(component, temp12);
            case 13:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentIntAuxInjectorFactory temp13 = (TabFragmentIntAuxInjectorFactory) argument;
                return new ContactListInjector7(component, temp13);
            case 14:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                PageFragmentInjectorFactoryMap temp14 = (PageFragmentInjectorFactoryMap) argument;
                return new ContactListFragmentHelperStub(component, temp14);
            case 15:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentClosableBindings temp15 = (TabFragmentClosableBindings) argument;
                return new ContactListInjector8(component, temp15);
            case 16:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentComponentFactoryBindings temp16 = (TabFragmentComponentFactoryBindings) argument;
                return new ContactListBinder2(component, temp16);
            case 17:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                FragmentFactoryNamedInjector temp17 = (FragmentFactoryNamedInjector) argument;
                return new ContactListFragmentInjector12(component, temp17);
            case 18:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                ViewModelFactoryMapPartial temp18 = (ViewModelFactoryMapPartial) argument;
                return new ContactListFragmentPresenterInjector(component, temp18);
            case 19:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentOriginalInjector temp19 = (TabFragmentOriginalInjector) argument;
                return new ContactListFragmentInjector13(component, temp19);
            case 20:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentNamedInjector temp20 = (TabFragmentNamedInjector) argument;
                return new ContactListInjector(component, temp20);
            case 21:
                instance.getClass();
                TabFragmentMainInjector temp21 = (TabFragmentMainInjector) argument;
                return new ContactListInjector2(component, temp21);
            case 22:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentViewBindings temp22 = (TabFragmentViewBindings) argument;
                return new ContactListFragmentInjector(component, temp22);
            case 23:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                FragModalDialogBindings temp23 = (FragModalDialogBindings) argument;
                return new ContactListInjector3(component, temp23);
            case 24:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentFactoryAlt temp24 = (TabFragmentFactoryAlt) argument;
                return new ContactListFragmentInjector2(component, temp24);
            case 25:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentAltInjector temp25 = (TabFragmentAltInjector) argument;
                return new ContactListInjector4(component, temp25);
            case 26:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentPrivateInjector temp26 = (TabFragmentPrivateInjector) argument;
                return new ContactListFragmentAltInjector(component, temp26);
            case 27:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                TabFragmentViewObjectInjectorMap temp27 = (TabFragmentViewObjectInjectorMap) argument;
                return new ContactListInjectorTwo(component, temp27);
            case 28:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                ActivityFragmentViewInjectorFactoryMap temp28 = (ActivityFragmentViewInjectorFactoryMap) argument;
                return new ContactListFragmentAltInjector2(component, temp28);
            // Reached for index 29 and for any index no case lists, negatives included. An
            // unexpected index therefore ends up casting argument to FifthTabFragmentInjector.
            default:
                instance.getClass();
                com.bumptech.glide.d_2.s(provider);
                FifthTabFragmentInjector temp29 = (FifthTabFragmentInjector) argument;
                return new ContactListBinderB(component, temp29);
        }
    }

    /**
     * Every branch casts to ContactListFragment and delegates in the same way. A fragment of
     * another type fails here with ClassCastException, before buildBinding runs.
     */
    @Override
    public final b_2 createBinding(Object instance) {
        switch (bindingIndex) {
            case 0:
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
     * Typed only as ParentComponent. Its concrete type is whatever the constructor was given, and
     * buildBinding relies on that type matching bindingIndex.
     */
    public final ParentComponent argument;

    public ContactListBindingFactory(AppComponent2 component, ActivitySubcomponent provider, TabFragmentInjector dependency) {
        this(component, provider, dependency, 0);
    }

    /**
     * All other constructors delegate here. Called directly, it accepts any pairing of index and
     * dependency. The caller must pass the dependency type that the chosen index's case casts to.
     */
    public ContactListBindingFactory(AppComponent2 component, b_2 provider, ParentComponent dependency, int bindingIndex) {
        this.bindingIndex = bindingIndex;
        this.component = component;
        this.provider = provider;
        argument = dependency;
    }

    /**
     * Constructors without a provider parameter store a null provider.
     */
    public ContactListBindingFactory(AppComponent2 component, TabFragmentInjectorFactory dependency) {
        this(component, null, dependency, 1);
    }

    public ContactListBindingFactory(AppComponent2 component, TabFragmentBindings dependency) {
        this(component, null, dependency, 2);
    }

    public ContactListBindingFactory(AppComponent2 component, SecondTabFragmentInjector dependency) {
        this(component, null, dependency, 3);
    }

    public ContactListBindingFactory(AppComponent2 component, MapContactBindings dependency) {
        this(component, null, dependency, 4);
    }

    public ContactListBindingFactory(AppComponent2 component, ViewModelFactoryMapFull dependency) {
        this(component, null, dependency, 5);
    }

    public ContactListBindingFactory(AppComponent2 component, TabFragmentIntAuxInjector dependency) {
        this(component, null, dependency, 6);
    }

    public ContactListBindingFactory(AppComponent2 component, TabFragmentViewInjector dependency) {
        this(component, null, dependency, 7);
    }

    public ContactListBindingFactory(AppComponent2 component, TabFragmentViewInjectorFactoryMap dependency) {
        this(component, null, dependency, 8);
    }

    public ContactListBindingFactory(AppComponent2 component, FragmentFactoryMap dependency) {
        this(component, null, dependency, 9);
    }

    public ContactListBindingFactory(AppComponent2 component, ThirdTabFragmentInjector dependency) {
        this(component, null, dependency, 10);
    }

    /**
     * Index 11 is skipped in this sequence. It belongs to the MainFragmentComponent constructor at
     * the end of the class.
     */
    public ContactListBindingFactory(AppComponent2 component, FourthTabFragmentInjector dependency) {
        this(component, null, dependency, 12);
    }

    public ContactListBindingFactory(AppComponent2 component, TabFragmentIntAuxInjectorFactory dependency) {
        this(component, null, dependency, 13);
    }

    public ContactListBindingFactory(AppComponent2 component, PageFragmentInjectorFactoryMap dependency) {
        this(component, null, dependency, 14);
    }

    public ContactListBindingFactory(AppComponent2 component, TabFragmentClosableBindings dependency) {
        this(component, null, dependency, 15);
    }

    public ContactListBindingFactory(AppComponent2 component, TabFragmentComponentFactoryBindings dependency) {
        this(component, null, dependency, 16);
    }

    public ContactListBindingFactory(AppComponent2 component, FragmentFactoryNamedInjector dependency) {
        this(component, null, dependency, 17);
    }

    public ContactListBindingFactory(AppComponent2 component, ViewModelFactoryMapPartial dependency) {
        this(component, null, dependency, 18);
    }

    public ContactListBindingFactory(AppComponent2 component, TabFragmentOriginalInjector dependency) {
        this(component, null, dependency, 19);
    }

    public ContactListBindingFactory(AppComponent2 component, TabFragmentNamedInjector dependency) {
        this(component, null, dependency, 20);
    }

    /**
     * Index 21 comes with an AppSubcomponent provider, and its case does not make the call on
     * provider.
     */
    public ContactListBindingFactory(AppComponent2 component, AppSubcomponent provider, TabFragmentMainInjector dependency) {
        this(component, provider, dependency, 21);
    }

    public ContactListBindingFactory(AppComponent2 component, TabFragmentViewBindings dependency) {
        this(component, null, dependency, 22);
    }

    public ContactListBindingFactory(AppComponent2 component, FragModalDialogBindings dependency) {
        this(component, null, dependency, 23);
    }

    public ContactListBindingFactory(AppComponent2 component, TabFragmentFactoryAlt dependency) {
        this(component, null, dependency, 24);
    }

    public ContactListBindingFactory(AppComponent2 component, TabFragmentAltInjector dependency) {
        this(component, null, dependency, 25);
    }

    public ContactListBindingFactory(AppComponent2 component, TabFragmentPrivateInjector dependency) {
        this(component, null, dependency, 26);
    }

    public ContactListBindingFactory(AppComponent2 component, TabFragmentViewObjectInjectorMap dependency) {
        this(component, null, dependency, 27);
    }

    public ContactListBindingFactory(AppComponent2 component, ActivityFragmentViewInjectorFactoryMap dependency) {
        this(component, null, dependency, 28);
    }

    public ContactListBindingFactory(AppComponent2 component, FifthTabFragmentInjector dependency) {
        this(component, null, dependency, 29);
    }

    /**
     * Declared last but selects index 11, so the indexes do not follow declaration order.
     */
    public ContactListBindingFactory(AppComponent2 component, ActivityInjectorComponent provider, MainFragmentComponent dependency) {
        this(component, provider, dependency, 11);
    }
}
