/*
 * Produces a MessagesListFragment injector of one of thirty kinds, picked by an index fixed when
 * the factory is built. Each typed constructor pairs a component with one input type and delegates
 * to the four-argument constructor, which stores the index, component, optional module and input.
 * create forwards the fragment to createBinding. createBinding switches on the index, casts input
 * back to the concrete type that constructor accepted, and builds the matching injector with the
 * component. The index-to-type pairing therefore lives in two places that must agree.
 */
package app.injection;

import app.di.factory.ContextualBinding12;
import app.di.factory.ContextualBinding4;
import kb.b_2;
import kb.a_2;
import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListPresenterFactory2 implements a_2 {

    /**
     * Ranges over 0 to 29 when set by the typed constructors. It is public and not final, so a
     * change after construction makes createBinding cast input to a different type. A value
     * outside 0 to 29 reaches the default arm there, which casts to TabFragmentMapInjectorAlt.
     */
    public int index;

    public final AppComponent2 component;

    /**
     * Non-null only for indices 0, 11 and 21, whose constructors take a module; the two-argument
     * constructors store null here.
     */
    public final b_2 module;

    /**
     * Held under the shared ContextualBinding4 type and cast back in createBinding, so its runtime
     * class must match the index.
     */
    public final ContextualBinding4 input;

    /**
     * Index 0: module is a PttActivityInjector stored as b_2 and input is a TabFragmentInjector3,
     * so createBinding builds a MessagesListFragmentInjector13 without calling d_2.s.
     */
    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final PttActivityInjector module, final TabFragmentInjector3 presenter) {
        this(initializer2, module, presenter, 0);
    }

    /**
     * Every arm, including default, makes the same call, so the index has no effect here and
     * matters only inside createBinding. A non-MessagesListFragment argument fails the cast with
     * ClassCastException.
     */
    @Override public final b_2 create(final Object instance) {
        switch (index) {
            default:
            case 0:
            return createBinding((MessagesListFragment) instance);
            case 1:
            return createBinding((MessagesListFragment) instance);
            case 2:
            return createBinding((MessagesListFragment) instance);
            case 3:
            return createBinding((MessagesListFragment) instance);
            case 4:
            return createBinding((MessagesListFragment) instance);
            case 5:
            return createBinding((MessagesListFragment) instance);
            case 6:
            return createBinding((MessagesListFragment) instance);
            case 7:
            return createBinding((MessagesListFragment) instance);
            case 8:
            return createBinding((MessagesListFragment) instance);
            case 9:
            return createBinding((MessagesListFragment) instance);
            case 10:
            return createBinding((MessagesListFragment) instance);
            case 11:
            return createBinding((MessagesListFragment) instance);
            case 12:
            return createBinding((MessagesListFragment) instance);
            case 13:
            return createBinding((MessagesListFragment) instance);
            case 14:
            return createBinding((MessagesListFragment) instance);
            case 15:
            return createBinding((MessagesListFragment) instance);
            case 16:
            return createBinding((MessagesListFragment) instance);
            case 17:
            return createBinding((MessagesListFragment) instance);
            case 18:
            return createBinding((MessagesListFragment) instance);
            case 19:
            return createBinding((MessagesListFragment) instance);
            case 20:
            return createBinding((MessagesListFragment) instance);
            case 21:
            return createBinding((MessagesListFragment) instance);
            case 22:
            return createBinding((MessagesListFragment) instance);
            case 23:
            return createBinding((MessagesListFragment) instance);
            case 24:
            return createBinding((MessagesListFragment) instance);
            case 25:
            return createBinding((MessagesListFragment) instance);
            case 26:
            return createBinding((MessagesListFragment) instance);
            case 27:
            return createBinding((MessagesListFragment) instance);
            case 28:
            return createBinding((MessagesListFragment) instance);
            case 29:
            return createBinding((MessagesListFragment) instance);
        }
    }

    /**
     * Builds a fresh injector on each call and passes it the stored component unchanged; the
     * returned ContextualBinding12 is what create hands back as its b_2.
     */
    public final ContextualBinding12 createBinding(final MessagesListFragment instance) {
        // getClass throws NullPointerException for a null fragment before any injector is built;
        // the fragment is not otherwise passed to the new injector.
        instance.getClass();
        final AppComponent2 initializer2 = this.component;
        switch (index) {
            // Indices 0, 11 and 21 are the only arms that build without calling d_2.s. Every other
            // arm passes module to d_2.s first, and for those indices the constructors stored
            // module as null.
            case 0:
                return new MessagesListFragmentInjector13(initializer2, ((TabFragmentInjector3) input));
            case 1:
                com.bumptech.glide.d_2.s(module);
                return new MessagesListPresenterInjector(initializer2, ((TabFragmentInjectorFactory2) input));
            case 2:
                com.bumptech.glide.d_2.s(module);
                return new MessagesListFragmentInjectorA(initializer2, ((TabFragmentBindings) input));
            case 3:
                com.bumptech.glide.d_2.s(module);
                return new MessagesListInjector(initializer2, ((TabFragmentInjector5) input));
            case 4:
                com.bumptech.glide.d_2.s(module);
                return new MessagesListInjector2(initializer2, ((TabFragmentInjector6) input));
            case 5:
                com.bumptech.glide.d_2.s(module);
                return new MessagesListFragmentBinder(initializer2, ((ViewModelFactoryMapFull) input));
            case 6:
                com.bumptech.glide.d_2.s(module);
                return new MessagesListFragmentInjector(initializer2, ((TabFragmentInjector8) input));
            case 7:
                com.bumptech.glide.d_2.s(module);
                return new MessagesListFragmentInjector2(initializer2, ((TabFragmentInjector10) input));
            case 8:
                com.bumptech.glide.d_2.s(module);
                return new MessagesListFragmentInjector3(initializer2, ((TabFragmentInjector13) input));
            case 9:
                com.bumptech.glide.d_2.s(module);
                return new MessagesListBinderA(initializer2, ((FragmentFactoryMap) input));
            case 10:
                com.bumptech.glide.d_2.s(module);
                return new MessagesListInjector3(initializer2, ((TabFragmentInjector14) input));
            // Index 11 pairs with the three-argument constructor that takes an
            // ActivityInjectorComponent module and a MainFragmentComponent input.
            case 11:
                return new MessagesListInjector4(initializer2, ((MainFragmentComponent) input));
            case 12:
                com.bumptech.glide.d_2.s(module);
                return new MessagesListFragmentInjector4(initializer2, ((TabFragmentInjector) input));
            case 13:
                com.bumptech.glide.d_2.s(module);
                return new MessagesListInjector5(initializer2, ((TabFragmentInjector4) input));
            case 14:
                com.bumptech.glide.d_2.s(module);
                return new MessagesListFragmentInjector5(initializer2, ((TabFragmentInjectorMapFactory) input));
            case 15:
                com.bumptech.glide.d_2.s(module);
                return new MessagesListFragmentInjector6(initializer2, ((MapTabBindings) input));
            case 16:
                com.bumptech.glide.d_2.s(module);
                return new MessagesListFragmentInjector7(initializer2, ((TabFragmentMapInjector) input));
            case 17:
                com.bumptech.glide.d_2.s(module);
                return new MessagesListFragmentInjector8(initializer2, ((TabFragmentMapInjector2) input));
            case 18:
                com.bumptech.glide.d_2.s(module);
                return new MessagesListFragmentInjector9(initializer2, ((ViewModelFactoryMapPartial) input));
            case 19:
                com.bumptech.glide.d_2.s(module);
                return new MessagesListInjector6(initializer2, ((TabFragmentInjectorAlt) input));
            case 20:
                com.bumptech.glide.d_2.s(module);
                return new MessagesListFragmentInjector10(initializer2, ((TabFragmentInjector11) input));
            // Index 21 pairs with the three-argument constructor that takes an AppSubcomponent
            // module and a TabFragmentMembersInjector input.
            case 21:
                return new MessagesListFragmentInjector11(initializer2, ((TabFragmentMembersInjector) input));
            case 22:
                com.bumptech.glide.d_2.s(module);
                return new MessagesListBinder(initializer2, ((TabFragmentFactoryMap) input));
            case 23:
                com.bumptech.glide.d_2.s(module);
                return new MessagesListFragmentInjector12(initializer2, ((TabFragmentMapInjector3) input));
            case 24:
                com.bumptech.glide.d_2.s(module);
                return new MessagesListInjector7(initializer2, ((TabFragmentComponentLite) input));
            case 25:
                // Worked case: a factory built with a TabFragmentAltInjector has index 25 and a
                // null module. create passes the fragment here, d_2.s receives null, and the
                // result is a MessagesListInjector8 holding that input.
                com.bumptech.glide.d_2.s(module);
                return new MessagesListInjector8(initializer2, ((TabFragmentAltInjector) input));
            case 26:
                com.bumptech.glide.d_2.s(module);
                return new MessagesListFragmentHelper(initializer2, ((TabFragmentInjectorMap) input));
            case 27:
                com.bumptech.glide.d_2.s(module);
                return new MessagesListViewInjector(initializer2, ((TabFragmentInjectorMapAltFactory) input));
            case 28:
                com.bumptech.glide.d_2.s(module);
                return new MessagesListFragmentInjectorB(initializer2, ((TabFragmentCoreBindings) input));
            // Reached for index 29 and for any index outside 0 to 29; the cast to
            // TabFragmentMapInjectorAlt throws ClassCastException if input is of another type.
            default:
                com.bumptech.glide.d_2.s(module);
                return new MessagesListSourceInjector(initializer2, ((TabFragmentMapInjectorAlt) input));
        }
    }

    /**
     * Index 21, one of the three indices set together with a module; here the module is an
     * AppSubcomponent.
     */
    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final AppSubcomponent module, final TabFragmentMembersInjector presenter) {
        this(initializer2, module, presenter, 21);
    }

    /**
     * Index 11, with an ActivityInjectorComponent as module and a MainFragmentComponent as input.
     */
    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final ActivityInjectorComponent module, final MainFragmentComponent presenter) {
        this(initializer2, module, presenter, 11);
    }

    /**
     * This and each two-argument constructor below pass a null module and a fixed index. This one
     * sets 1, for which createBinding casts input to TabFragmentInjectorFactory2 and builds a
     * MessagesListPresenterInjector.
     */
    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final TabFragmentInjectorFactory2 presenter) {
        this(initializer2, null, presenter, 1);
    }

    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final TabFragmentBindings presenter) {
        this(initializer2, null, presenter, 2);
    }

    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final TabFragmentInjector5 presenter) {
        this(initializer2, null, presenter, 3);
    }

    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final TabFragmentInjector6 presenter) {
        this(initializer2, null, presenter, 4);
    }

    /**
     * Index 5 takes a ViewModelFactoryMapFull, which createBinding turns into a
     * MessagesListFragmentBinder; index 18 further down takes the partial map instead.
     */
    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final ViewModelFactoryMapFull presenter) {
        this(initializer2, null, presenter, 5);
    }

    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final TabFragmentInjector8 presenter) {
        this(initializer2, null, presenter, 6);
    }

    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final TabFragmentInjector10 presenter) {
        this(initializer2, null, presenter, 7);
    }

    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final TabFragmentInjector13 presenter) {
        this(initializer2, null, presenter, 8);
    }

    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final FragmentFactoryMap presenter) {
        this(initializer2, null, presenter, 9);
    }

    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final TabFragmentInjector14 presenter) {
        this(initializer2, null, presenter, 10);
    }

    /**
     * Index 12 follows 10 here because 11 belongs to the MainFragmentComponent constructor above.
     */
    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final TabFragmentInjector presenter) {
        this(initializer2, null, presenter, 12);
    }

    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final TabFragmentInjector4 presenter) {
        this(initializer2, null, presenter, 13);
    }

    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final TabFragmentInjectorMapFactory presenter) {
        this(initializer2, null, presenter, 14);
    }

    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final MapTabBindings presenter) {
        this(initializer2, null, presenter, 15);
    }

    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final TabFragmentMapInjector presenter) {
        this(initializer2, null, presenter, 16);
    }

    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final TabFragmentMapInjector2 presenter) {
        this(initializer2, null, presenter, 17);
    }

    /**
     * Index 18, whose input createBinding casts back to ViewModelFactoryMapPartial to build a
     * MessagesListFragmentInjector9.
     */
    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final ViewModelFactoryMapPartial presenter) {
        this(initializer2, null, presenter, 18);
    }

    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final TabFragmentInjectorAlt presenter) {
        this(initializer2, null, presenter, 19);
    }

    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final TabFragmentInjector11 presenter) {
        this(initializer2, null, presenter, 20);
    }

    /**
     * Index 22 follows 20 because 21 belongs to the TabFragmentMembersInjector constructor above.
     */
    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final TabFragmentFactoryMap presenter) {
        this(initializer2, null, presenter, 22);
    }

    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final TabFragmentMapInjector3 presenter) {
        this(initializer2, null, presenter, 23);
    }

    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final TabFragmentComponentLite presenter) {
        this(initializer2, null, presenter, 24);
    }

    /**
     * Index 25, the worked case traced in createBinding.
     */
    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final TabFragmentAltInjector presenter) {
        this(initializer2, null, presenter, 25);
    }

    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final TabFragmentInjectorMap presenter) {
        this(initializer2, null, presenter, 26);
    }

    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final TabFragmentInjectorMapAltFactory presenter) {
        this(initializer2, null, presenter, 27);
    }

    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final TabFragmentCoreBindings presenter) {
        this(initializer2, null, presenter, 28);
    }

    /**
     * Index 29 is the highest a typed constructor sets; createBinding handles it through its
     * default arm.
     */
    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final TabFragmentMapInjectorAlt presenter) {
        this(initializer2, null, presenter, 29);
    }

    /**
     * Stores the arguments without checking them, so callers of this public constructor may pair
     * any index with any input; a mismatch surfaces only when createBinding casts.
     */
    public MessagesListPresenterFactory2(final AppComponent2 initializer2, final b_2 module, final ContextualBinding4 presenter, final int index) {
        this.index = index;
        component = initializer2;
        this.module = module;
        input = presenter;
    }
}
