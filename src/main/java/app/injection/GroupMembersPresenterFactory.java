/*
 * Builds a new ContextualBinding10 for a GroupMembersFragment, choosing among 30 injector classes
 * by caseIndex. Each delegating constructor fixes caseIndex and stores its component-specific
 * argument as factoryArg. a(Object) casts the fragment and hands it to createPresenter. Its switch
 * casts factoryArg back to the type that constructor accepted and passes it, with appComponent, to
 * a freshly built injector. Only the three-argument constructors also keep a second argument as
 * presenterType.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import app.di.factory.ContextualBinding4;
import com.milalia.eptt.android.fragment.GroupMembersFragment;

public final class GroupMembersPresenterFactory implements kb.a_2 {
    /**
     * Passed unchanged as the first argument of every injector that createPresenter builds.
     */
    public final AppComponent2 appComponent;
    /**
     * Selects the switch branch in createPresenter. It is set once per constructor but is not
     * final, so reassigning it changes which injector later calls build. Values 0–28 each have a
     * case, while 29 and every other value fall to default.
     */
    public int caseIndex;
    /**
     * Declared as ContextualBinding4 so that every constructor's argument type fits.
     * createPresenter casts it back, and that cast must match caseIndex or it throws
     * ClassCastException.
     */
    public final ContextualBinding4 factoryArg;
    /**
     * Among the delegating constructors, only the three-argument ones (cases 0, 11 and 21) set
     * this, and the two-argument ones store null.
     */
    public final kb.b_2 presenterType;

    /**
     * Case 0 keeps both extra arguments: pttActivityInjector as presenterType and
     * tabFragmentInjector3 as factoryArg.
     */
    public GroupMembersPresenterFactory(AppComponent2 appComponent, PttActivityInjector pttActivityInjector, TabFragmentInjector3 tabFragmentInjector3) {
        this(appComponent, pttActivityInjector, tabFragmentInjector3, 0);
    }

    /**
     * Case 11, keeping activityInjectorComponent as presenterType.
     */
    public GroupMembersPresenterFactory(AppComponent2 appComponent, ActivityInjectorComponent activityInjectorComponent, MainFragmentComponent mainFragmentComponent) {
        this(appComponent, activityInjectorComponent, mainFragmentComponent, 11);
    }

    /**
     * Case 21, keeping activitySubcomponent as presenterType.
     */
    public GroupMembersPresenterFactory(AppComponent2 appComponent, AppSubcomponent activitySubcomponent, TabFragmentMembersInjector tabFragmentMembersInjector) {
        this(appComponent, activitySubcomponent, tabFragmentMembersInjector, 21);
    }

    /**
     * The two-argument constructors from here on each map one argument type to a fixed index in
     * 1–29, skipping 11 and 21, and store null as presenterType. For example, TabFragmentBindings
     * gets 2, so createPresenter builds GroupMembersFragmentInjector19.
     */
    public GroupMembersPresenterFactory(AppComponent2 appComponent, TabFragmentInjectorFactory2 tabFragmentInjectorFactory2) {
        this(appComponent, null, tabFragmentInjectorFactory2, 1);
    }

    public GroupMembersPresenterFactory(AppComponent2 appComponent, TabFragmentBindings tabFragmentBindings) {
        this(appComponent, null, tabFragmentBindings, 2);
    }

    public GroupMembersPresenterFactory(AppComponent2 appComponent, TabFragmentInjector5 tabFragmentInjector5) {
        this(appComponent, null, tabFragmentInjector5, 3);
    }

    public GroupMembersPresenterFactory(AppComponent2 appComponent, TabFragmentInjector6 tabFragmentInjector6) {
        this(appComponent, null, tabFragmentInjector6, 4);
    }

    public GroupMembersPresenterFactory(AppComponent2 appComponent, ViewModelFactoryMapFull viewModelFactoryMapFull) {
        this(appComponent, null, viewModelFactoryMapFull, 5);
    }

    public GroupMembersPresenterFactory(AppComponent2 appComponent, TabFragmentInjector8 tabFragmentInjector8) {
        this(appComponent, null, tabFragmentInjector8, 6);
    }

    public GroupMembersPresenterFactory(AppComponent2 appComponent, TabFragmentInjector10 tabFragmentInjector10) {
        this(appComponent, null, tabFragmentInjector10, 7);
    }

    public GroupMembersPresenterFactory(AppComponent2 appComponent, TabFragmentInjector13 tabFragmentInjector13) {
        this(appComponent, null, tabFragmentInjector13, 8);
    }

    public GroupMembersPresenterFactory(AppComponent2 appComponent, FragmentFactoryMap fragmentFactoryMap) {
        this(appComponent, null, fragmentFactoryMap, 9);
    }

    public GroupMembersPresenterFactory(AppComponent2 appComponent, TabFragmentInjector14 tabFragmentInjector14) {
        this(appComponent, null, tabFragmentInjector14, 10);
    }

    /**
     * Index 12 follows 10 here because 11 belongs to the MainFragmentComponent constructor above.
     */
    public GroupMembersPresenterFactory(AppComponent2 appComponent, TabFragmentInjector tabFragmentInjector) {
        this(appComponent, null, tabFragmentInjector, 12);
    }

    public GroupMembersPresenterFactory(AppComponent2 appComponent, TabFragmentInjector4 tabFragmentInjector4) {
        this(appComponent, null, tabFragmentInjector4, 13);
    }

    public GroupMembersPresenterFactory(AppComponent2 appComponent, TabFragmentInjectorMapFactory tabFragmentInjectorMapFactory) {
        this(appComponent, null, tabFragmentInjectorMapFactory, 14);
    }

    public GroupMembersPresenterFactory(AppComponent2 appComponent, MapTabBindings mapTabBindings) {
        this(appComponent, null, mapTabBindings, 15);
    }

    public GroupMembersPresenterFactory(AppComponent2 appComponent, TabFragmentMapInjector tabFragmentMapInjector) {
        this(appComponent, null, tabFragmentMapInjector, 16);
    }

    public GroupMembersPresenterFactory(AppComponent2 appComponent, TabFragmentMapInjector2 tabFragmentMapInjector2) {
        this(appComponent, null, tabFragmentMapInjector2, 17);
    }

    public GroupMembersPresenterFactory(AppComponent2 appComponent, ViewModelFactoryMapPartial viewModelFactoryMapPartial) {
        this(appComponent, null, viewModelFactoryMapPartial, 18);
    }

    public GroupMembersPresenterFactory(AppComponent2 appComponent, TabFragmentInjectorAlt tabFragmentInjectorAlt) {
        this(appComponent, null, tabFragmentInjectorAlt, 19);
    }

    public GroupMembersPresenterFactory(AppComponent2 appComponent, TabFragmentInjector11 tabFragmentInjector11) {
        this(appComponent, null, tabFragmentInjector11, 20);
    }

    /**
     * Likewise, 22 follows 20 because 21 belongs to the TabFragmentMembersInjector constructor.
     */
    public GroupMembersPresenterFactory(AppComponent2 appComponent, TabFragmentFactoryMap tabFragmentFactoryMap) {
        this(appComponent, null, tabFragmentFactoryMap, 22);
    }

    public GroupMembersPresenterFactory(AppComponent2 appComponent, TabFragmentMapInjector3 tabFragmentMapInjector3) {
        this(appComponent, null, tabFragmentMapInjector3, 23);
    }

    public GroupMembersPresenterFactory(AppComponent2 appComponent, TabFragmentComponentLite tabFragmentComponentLite) {
        this(appComponent, null, tabFragmentComponentLite, 24);
    }

    /**
     * Case 25 builds the GroupMembersFragmentInjector15 that holds this TabFragmentAltInjector.
     */
    public GroupMembersPresenterFactory(AppComponent2 appComponent, TabFragmentAltInjector tabFragmentAltInjector) {
        this(appComponent, null, tabFragmentAltInjector, 25);
    }

    public GroupMembersPresenterFactory(AppComponent2 appComponent, TabFragmentInjectorMap tabFragmentInjectorMap) {
        this(appComponent, null, tabFragmentInjectorMap, 26);
    }

    public GroupMembersPresenterFactory(AppComponent2 appComponent, TabFragmentInjectorMapAltFactory tabFragmentInjectorMapAltFactory) {
        this(appComponent, null, tabFragmentInjectorMapAltFactory, 27);
    }

    public GroupMembersPresenterFactory(AppComponent2 appComponent, TabFragmentCoreBindings tabFragmentCoreBindings) {
        this(appComponent, null, tabFragmentCoreBindings, 28);
    }

    /**
     * Index 29 has no explicit case and reaches createPresenter's default branch.
     */
    public GroupMembersPresenterFactory(AppComponent2 appComponent, TabFragmentMapInjectorAlt tabFragmentMapInjectorAlt) {
        this(appComponent, null, tabFragmentMapInjectorAlt, 29);
    }

    /**
     * Every other constructor delegates here. It can also be called directly, in which case index
     * and contextualBinding4 must agree or createPresenter's cast fails.
     */
    public GroupMembersPresenterFactory(AppComponent2 appComponent, kb.b_2 androidInjector, ContextualBinding4 contextualBinding4, int index) {
        this.caseIndex = index;
        this.appComponent = appComponent;
        this.presenterType = androidInjector;
        this.factoryArg = contextualBinding4;
    }

    /**
     * Casts obj to GroupMembersFragment, so other types throw ClassCastException, then returns
     * createPresenter's ContextualBinding10 as a kb.b_2.
     */
    @Override
    public final kb.b_2 a(Object obj) {
        return createPresenter((GroupMembersFragment) obj);
    }

    /**
     * Example: a factory built with a MapTabBindings has caseIndex 15, so this returns a new
     * GroupMembersFragmentInjector8 given appComponent and that MapTabBindings, cast back from
     * factoryArg. The fragment's only use is the null check each branch starts with.
     */
    public final ContextualBinding10 createPresenter(GroupMembersFragment groupMembersFragment) {
        // The switch reads caseIndex on each call, so any call after the field is reassigned
        // builds a different injector type.
        switch (this.caseIndex) {
            case 0:
                // getClass() throws NullPointerException for a null fragment, so nothing is built
                // when no fragment is supplied.
                groupMembersFragment.getClass();
                // This branch has no d_2.s call, and neither do cases 11 and 21, the ones whose
                // constructors store a presenterType.
                return new GroupMembersFragmentInjector16(this.appComponent, (TabFragmentInjector3) this.factoryArg);
            case 1:
                groupMembersFragment.getClass();
                // Cases other than 0, 11 and 21 come from the two-argument constructors and pass
                // presenterType to com.bumptech.glide.d_2.s before building the injector.
                com.bumptech.glide.d_2.s(this.presenterType);
                // Casting factoryArg back to TabFragmentInjectorFactory2 succeeds because the
                // case-1 constructor stored one.
                return new GroupMembersFragmentMembersInjector(this.appComponent, (TabFragmentInjectorFactory2) this.factoryArg);
            case 2:
                groupMembersFragment.getClass();
                com.bumptech.glide.d_2.s(this.presenterType);
                return new GroupMembersFragmentInjector19(this.appComponent, (TabFragmentBindings) this.factoryArg);
            case 3:
                groupMembersFragment.getClass();
                com.bumptech.glide.d_2.s(this.presenterType);
                return new GroupMembersFragmentInjector20(this.appComponent, (TabFragmentInjector5) this.factoryArg);
            case 4:
                groupMembersFragment.getClass();
                com.bumptech.glide.d_2.s(this.presenterType);
                return new GroupMembersFragmentInjector21(this.appComponent, (TabFragmentInjector6) this.factoryArg);
            case 5:
                groupMembersFragment.getClass();
                com.bumptech.glide.d_2.s(this.presenterType);
                return new GroupMembersInjector6(this.appComponent, (ViewModelFactoryMapFull) this.factoryArg);
            case 6:
                groupMembersFragment.getClass();
                com.bumptech.glide.d_2.s(this.presenterType);
                return new GroupMembersFragmentInjector23(this.appComponent, (TabFragmentInjector8) this.factoryArg);
            case 7:
                groupMembersFragment.getClass();
                com.bumptech.glide.d_2.s(this.presenterType);
                return new GroupMembersInjector(this.appComponent, (TabFragmentInjector10) this.factoryArg);
            case 8:
                groupMembersFragment.getClass();
                com.bumptech.glide.d_2.s(this.presenterType);
                return new GroupMembersFragmentInjector(this.appComponent, (TabFragmentInjector13) this.factoryArg);
            case 9:
                groupMembersFragment.getClass();
                com.bumptech.glide.d_2.s(this.presenterType);
                return new GroupMembersFragmentInjector2(this.appComponent, (FragmentFactoryMap) this.factoryArg);
            case 10:
                groupMembersFragment.getClass();
                com.bumptech.glide.d_2.s(this.presenterType);
                return new GroupMembersFragmentInjector3(this.appComponent, (TabFragmentInjector14) this.factoryArg);
            case 11:
                groupMembersFragment.getClass();
                return new GroupMembersFragmentInjector4(this.appComponent, (MainFragmentComponent) this.factoryArg);
            case 12:
                groupMembersFragment.getClass();
                com.bumptech.glide.d_2.s(this.presenterType);
                return new GroupMembersFragmentInjector5(this.appComponent, (TabFragmentInjector) this.factoryArg);
            case 13:
                groupMembersFragment.getClass();
                com.bumptech.glide.d_2.s(this.presenterType);
                return new GroupMembersFragmentInjector6(this.appComponent, (TabFragmentInjector4) this.factoryArg);
            case 14:
                groupMembersFragment.getClass();
                com.bumptech.glide.d_2.s(this.presenterType);
                return new GroupMembersFragmentInjector7(this.appComponent, (TabFragmentInjectorMapFactory) this.factoryArg);
            case 15:
                groupMembersFragment.getClass();
                com.bumptech.glide.d_2.s(this.presenterType);
                return new GroupMembersFragmentInjector8(this.appComponent, (MapTabBindings) this.factoryArg);
            case 16:
                groupMembersFragment.getClass();
                com.bumptech.glide.d_2.s(this.presenterType);
                return new GroupMembersInjector4(this.appComponent, (TabFragmentMapInjector) this.factoryArg);
            case 17:
                groupMembersFragment.getClass();
                com.bumptech.glide.d_2.s(this.presenterType);
                return new GroupMembersHelper(this.appComponent, (TabFragmentMapInjector2) this.factoryArg);
            case 18:
                groupMembersFragment.getClass();
                com.bumptech.glide.d_2.s(this.presenterType);
                return new GroupMembersFragmentInjector9(this.appComponent, (ViewModelFactoryMapPartial) this.factoryArg);
            case 19:
                groupMembersFragment.getClass();
                com.bumptech.glide.d_2.s(this.presenterType);
                return new GroupMembersInjector5(this.appComponent, (TabFragmentInjectorAlt) this.factoryArg);
            case 20:
                groupMembersFragment.getClass();
                com.bumptech.glide.d_2.s(this.presenterType);
                return new GroupMembersFragmentInjector10(this.appComponent, (TabFragmentInjector11) this.factoryArg);
            case 21:
                groupMembersFragment.getClass();
                // Case 21 casts factoryArg to TabFragmentMembersInjector, the type its
                // three-argument constructor stores.
                return new GroupMembersFragmentInjector11(this.appComponent, (TabFragmentMembersInjector) this.factoryArg);
            case 22:
                groupMembersFragment.getClass();
                com.bumptech.glide.d_2.s(this.presenterType);
                return new GroupMembersFragmentInjector12(this.appComponent, (TabFragmentFactoryMap) this.factoryArg);
            case 23:
                groupMembersFragment.getClass();
                com.bumptech.glide.d_2.s(this.presenterType);
                return new GroupMembersFragmentInjector13(this.appComponent, (TabFragmentMapInjector3) this.factoryArg);
            case 24:
                groupMembersFragment.getClass();
                com.bumptech.glide.d_2.s(this.presenterType);
                return new GroupMembersFragmentInjector14(this.appComponent, (TabFragmentComponentLite) this.factoryArg);
            case 25:
                groupMembersFragment.getClass();
                com.bumptech.glide.d_2.s(this.presenterType);
                // Builds the GroupMembersFragmentInjector15 whose a(Object) calls
                // buildProviderMap() on this TabFragmentAltInjector.
                return new GroupMembersFragmentInjector15(this.appComponent, (TabFragmentAltInjector) this.factoryArg);
            case 26:
                groupMembersFragment.getClass();
                com.bumptech.glide.d_2.s(this.presenterType);
                return new GroupMembersFragmentInjector17(this.appComponent, (TabFragmentInjectorMap) this.factoryArg);
            case 27:
                groupMembersFragment.getClass();
                com.bumptech.glide.d_2.s(this.presenterType);
                return new GroupMembersFragmentInjector18(this.appComponent, (TabFragmentInjectorMapAltFactory) this.factoryArg);
            case 28:
                groupMembersFragment.getClass();
                com.bumptech.glide.d_2.s(this.presenterType);
                return new GroupMembersFragmentInjectorB(this.appComponent, (TabFragmentCoreBindings) this.factoryArg);
            // Handles 29 and any caseIndex outside 0–28. For any value other than 29, the
            // TabFragmentMapInjectorAlt cast fails unless factoryArg happens to be that type.
            default:
                groupMembersFragment.getClass();
                com.bumptech.glide.d_2.s(this.presenterType);
                return new GroupMembersFragmentInjectorAlt3(this.appComponent, (TabFragmentMapInjectorAlt) this.factoryArg);
        }
    }
}
