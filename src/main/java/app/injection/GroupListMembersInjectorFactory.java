/*
 * Builds a per-fragment injector for GroupListFragment from one of thirty dependency types. Each
 * typed constructor stores the app component and one dependency in delegate, keeps a provider in
 * three cases, and fixes index to a number tied to that dependency's type. a() casts the incoming
 * fragment and hands it to createInjector, which switches on index again, casts delegate back to
 * the matching type and constructs the injector class paired with that index. Index and delegate
 * type must therefore agree, or createInjector fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding4;
import app.di.factory.ContextualBinding9;
import com.bumptech.glide.d_2;
import com.milalia.eptt.android.fragment.GroupListFragment;
import kb.a_2;
import kb.b_2;

public final class GroupListMembersInjectorFactory implements a_2 {

    // Selects which injector is built for the fragment.
    public int index;
    /**
     * Passed unchanged as the first argument to every injector constructor in createInjector and
     * read nowhere else.
     */
    public final AppComponent2 component;
    /**
     * Set from an argument only by the three-argument constructors and the four-argument one;
     * every other constructor stores null here.
     */
    public final b_2 provider;
    /**
     * Held under the broad ContextualBinding4 type and cast back in createInjector; the cast that
     * runs is picked by index, not by the object's real class.
     */
    public final ContextualBinding4 delegate;

    /**
     * Index 0 pairs TabFragmentInjector3 with GroupListFragmentInjectorA and, unlike the
     * single-dependency constructors, keeps the activity injector as provider.
     */
    public GroupListMembersInjectorFactory(AppComponent2 appComponent, PttActivityInjector activityInjector, TabFragmentInjector3 tab) {
        this.index = 0;
        this.component = appComponent;
        this.provider = activityInjector;
        this.delegate = tab;
    }

    /**
     * Index 21 sits with the other provider-taking constructors rather than in numeric order; its
     * case in createInjector builds GroupListInjector4 from the TabFragmentMembersInjector
     * delegate.
     */
    public GroupListMembersInjectorFactory(AppComponent2 appComponent, AppSubcomponent provider1, TabFragmentMembersInjector tab) {
        this.index = 21;
        this.component = appComponent;
        this.provider = provider1;
        this.delegate = tab;
    }

    /**
     * Index 11 keeps an ActivityInjectorComponent as provider and leads createInjector to
     * GroupListFragmentFieldInjector with the MainFragmentComponent delegate.
     */
    public GroupListMembersInjectorFactory(AppComponent2 appComponent, ActivityInjectorComponent provider1, MainFragmentComponent tab) {
        this.index = 11;
        this.component = appComponent;
        this.provider = provider1;
        this.delegate = tab;
    }

    /**
     * From here on each constructor takes only the app component and one dependency, stores null
     * as provider, and takes an index from 1 to 29, skipping 11 and 21.
     */
    public GroupListMembersInjectorFactory(AppComponent2 appComponent, TabFragmentInjectorFactory2 tab) {
        this.index = 1;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    /**
     * Index 2 pairs TabFragmentBindings with GroupListBinder.
     */
    public GroupListMembersInjectorFactory(AppComponent2 appComponent, TabFragmentBindings tab) {
        this.index = 2;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    public GroupListMembersInjectorFactory(AppComponent2 appComponent, TabFragmentInjector5 tab) {
        this.index = 3;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    public GroupListMembersInjectorFactory(AppComponent2 appComponent, TabFragmentInjector6 tab) {
        this.index = 4;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    /**
     * Index 5 and index 18 both take a view model factory map, but different classes,
     * ViewModelFactoryMapFull here and ViewModelFactoryMapPartial at 18, leading to
     * GroupListFragmentInjector6 and GroupListFragmentInjector12 respectively.
     */
    public GroupListMembersInjectorFactory(AppComponent2 appComponent, ViewModelFactoryMapFull tab) {
        this.index = 5;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    public GroupListMembersInjectorFactory(AppComponent2 appComponent, TabFragmentInjector8 tab) {
        this.index = 6;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    public GroupListMembersInjectorFactory(AppComponent2 appComponent, TabFragmentInjector10 tab) {
        this.index = 7;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    public GroupListMembersInjectorFactory(AppComponent2 appComponent, TabFragmentInjector13 tab) {
        this.index = 8;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    public GroupListMembersInjectorFactory(AppComponent2 appComponent, FragmentFactoryMap tab) {
        this.index = 9;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    public GroupListMembersInjectorFactory(AppComponent2 appComponent, TabFragmentInjector14 tab) {
        this.index = 10;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    public GroupListMembersInjectorFactory(AppComponent2 appComponent, TabFragmentInjector tab) {
        this.index = 12;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    public GroupListMembersInjectorFactory(AppComponent2 appComponent, TabFragmentInjector4 tab) {
        this.index = 13;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    public GroupListMembersInjectorFactory(AppComponent2 appComponent, TabFragmentInjectorMapFactory tab) {
        this.index = 14;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    public GroupListMembersInjectorFactory(AppComponent2 appComponent, MapTabBindings tab) {
        this.index = 15;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    public GroupListMembersInjectorFactory(AppComponent2 appComponent, TabFragmentMapInjector tab) {
        this.index = 16;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    public GroupListMembersInjectorFactory(AppComponent2 appComponent, TabFragmentMapInjector2 tab) {
        this.index = 17;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    public GroupListMembersInjectorFactory(AppComponent2 appComponent, ViewModelFactoryMapPartial tab) {
        this.index = 18;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    public GroupListMembersInjectorFactory(AppComponent2 appComponent, TabFragmentInjectorAlt tab) {
        this.index = 19;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    public GroupListMembersInjectorFactory(AppComponent2 appComponent, TabFragmentInjector11 tab) {
        this.index = 20;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    /**
     * Index 22 takes TabFragmentFactoryMap, a different type from the FragmentFactoryMap used at
     * index 9.
     */
    public GroupListMembersInjectorFactory(AppComponent2 appComponent, TabFragmentFactoryMap tab) {
        this.index = 22;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    public GroupListMembersInjectorFactory(AppComponent2 appComponent, TabFragmentMapInjector3 tab) {
        this.index = 23;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    public GroupListMembersInjectorFactory(AppComponent2 appComponent, TabFragmentComponentLite tab) {
        this.index = 24;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    /**
     * Worked example: passing a TabFragmentAltInjector gives index 25; createInjector case 25
     * later casts delegate back to TabFragmentAltInjector and returns a new
     * GroupListFragmentInjector2, whose a() then calls buildProviderMap on that same object.
     */
    public GroupListMembersInjectorFactory(AppComponent2 appComponent, TabFragmentAltInjector tab) {
        this.index = 25;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    public GroupListMembersInjectorFactory(AppComponent2 appComponent, TabFragmentInjectorMap tab) {
        this.index = 26;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    public GroupListMembersInjectorFactory(AppComponent2 appComponent, TabFragmentInjectorMapAltFactory tab) {
        this.index = 27;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    public GroupListMembersInjectorFactory(AppComponent2 appComponent, TabFragmentCoreBindings tab) {
        this.index = 28;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    /**
     * Index 29 has no case label of its own in either switch; it reaches the default branch, which
     * builds GroupListFragmentInjectorAlt2.
     */
    public GroupListMembersInjectorFactory(AppComponent2 appComponent, TabFragmentMapInjectorAlt tab) {
        this.index = 29;
        this.component = appComponent;
        this.provider = null;
        this.delegate = tab;
    }

    /**
     * Lets the caller choose index, provider and delegate directly. Any int is accepted: values
     * outside 0 to 28 all fall to the default branch. A delegate whose type does not match the
     * chosen case fails at the cast in createInjector; for example, index 5 with a
     * TabFragmentInjector3 delegate throws ClassCastException instead of building
     * GroupListFragmentInjector6.
     */
    public GroupListMembersInjectorFactory(AppComponent2 appComponent, b_2 provider, ContextualBinding4 delegate, int index) {
        this.index = index;
        this.component = appComponent;
        this.provider = provider;
        this.delegate = delegate;
    }

    /**
     * Returns the injector as b_2. Every case performs the same cast and call, so index only
     * matters inside createInjector. A non-GroupListFragment argument fails the cast with
     * ClassCastException before createInjector runs, while a null argument passes the cast and is
     * rejected there.
     */
    @Override
    public final b_2 a(Object instance) {
        // index is public and not final, so both switches read whatever value it holds at call
        // time, which need not be the one the constructor set.
        switch (this.index) {
            case 0:
                return createInjector((GroupListFragment) instance);
            case 1:
                return createInjector((GroupListFragment) instance);
            case 2:
                return createInjector((GroupListFragment) instance);
            case 3:
                return createInjector((GroupListFragment) instance);
            case 4:
                return createInjector((GroupListFragment) instance);
            case 5:
                return createInjector((GroupListFragment) instance);
            case 6:
                return createInjector((GroupListFragment) instance);
            case 7:
                return createInjector((GroupListFragment) instance);
            case 8:
                return createInjector((GroupListFragment) instance);
            case 9:
                return createInjector((GroupListFragment) instance);
            case 10:
                return createInjector((GroupListFragment) instance);
            case 11:
                return createInjector((GroupListFragment) instance);
            case 12:
                return createInjector((GroupListFragment) instance);
            case 13:
                return createInjector((GroupListFragment) instance);
            case 14:
                return createInjector((GroupListFragment) instance);
            case 15:
                return createInjector((GroupListFragment) instance);
            case 16:
                return createInjector((GroupListFragment) instance);
            case 17:
                return createInjector((GroupListFragment) instance);
            case 18:
                return createInjector((GroupListFragment) instance);
            case 19:
                return createInjector((GroupListFragment) instance);
            case 20:
                return createInjector((GroupListFragment) instance);
            case 21:
                return createInjector((GroupListFragment) instance);
            case 22:
                return createInjector((GroupListFragment) instance);
            case 23:
                return createInjector((GroupListFragment) instance);
            case 24:
                return createInjector((GroupListFragment) instance);
            case 25:
                return createInjector((GroupListFragment) instance);
            case 26:
                return createInjector((GroupListFragment) instance);
            case 27:
                return createInjector((GroupListFragment) instance);
            case 28:
                return createInjector((GroupListFragment) instance);
            // Covers index 29 and any value outside 0 to 28.
            default:
                return createInjector((GroupListFragment) instance);
        }
    }

    /**
     * Builds a fresh injector on every call with nothing cached, so two calls with the same
     * fragment return two distinct objects.
     */
    public final ContextualBinding9 createInjector(GroupListFragment tab) {
        // The case number decides both the cast applied to delegate and the injector class; the
        // pairs mirror the constructors, e.g. index 9 expects a FragmentFactoryMap and builds
        // GroupListInjector3.
        switch (this.index) {
            case 0:
                // getClass() on a null tab throws NullPointerException, so a null fragment is
                // rejected before any injector is built; the fragment itself is never passed to
                // the injector.
                tab.getClass();
                // Index 0 builds GroupListFragmentInjectorA from the TabFragmentInjector3 delegate
                // without calling d_2.s.
                return new GroupListFragmentInjectorA(this.component, (TabFragmentInjector3) this.delegate);
            case 1:
                tab.getClass();
                // provider goes to d_2.s on every path except indexes 0, 11 and 21; for instances
                // from the single-dependency constructors it is null here unless index was
                // changed.
                d_2.s(this.provider);
                return new GroupListFragmentInjector3(this.component, (TabFragmentInjectorFactory2) this.delegate);
            case 2:
                tab.getClass();
                d_2.s(this.provider);
                return new GroupListBinder(this.component, (TabFragmentBindings) this.delegate);
            case 3:
                tab.getClass();
                d_2.s(this.provider);
                return new GroupListFragmentInjector5(this.component, (TabFragmentInjector5) this.delegate);
            case 4:
                tab.getClass();
                d_2.s(this.provider);
                return new GroupListFragmentInjector7(this.component, (TabFragmentInjector6) this.delegate);
            case 5:
                tab.getClass();
                d_2.s(this.provider);
                return new GroupListFragmentInjector6(this.component, (ViewModelFactoryMapFull) this.delegate);
            case 6:
                tab.getClass();
                d_2.s(this.provider);
                return new GroupListFragmentInjectorOne(this.component, (TabFragmentInjector8) this.delegate);
            case 7:
                tab.getClass();
                d_2.s(this.provider);
                return new GroupListHelper(this.component, (TabFragmentInjector10) this.delegate);
            case 8:
                tab.getClass();
                d_2.s(this.provider);
                return new GroupListFragmentInjector17(this.component, (TabFragmentInjector13) this.delegate);
            case 9:
                tab.getClass();
                d_2.s(this.provider);
                return new GroupListInjector3(this.component, (FragmentFactoryMap) this.delegate);
            case 10:
                tab.getClass();
                d_2.s(this.provider);
                return new GroupListFragmentInjector16(this.component, (TabFragmentInjector14) this.delegate);
            case 11:
                tab.getClass();
                // Like cases 0 and 21, case 11 makes no d_2.s call; it casts delegate to
                // MainFragmentComponent.
                return new GroupListFragmentFieldInjector(this.component, (MainFragmentComponent) this.delegate);
            case 12:
                tab.getClass();
                d_2.s(this.provider);
                return new GroupListFragmentInjector8(this.component, (TabFragmentInjector) this.delegate);
            case 13:
                tab.getClass();
                d_2.s(this.provider);
                return new GroupListFragmentInjectorA2(this.component, (TabFragmentInjector4) this.delegate);
            case 14:
                tab.getClass();
                d_2.s(this.provider);
                return new GroupListFragmentPresenterInjector(this.component, (TabFragmentInjectorMapFactory) this.delegate);
            case 15:
                tab.getClass();
                d_2.s(this.provider);
                return new GroupListFragmentInjector10(this.component, (MapTabBindings) this.delegate);
            case 16:
                tab.getClass();
                d_2.s(this.provider);
                return new GroupListFragmentInjector11(this.component, (TabFragmentMapInjector) this.delegate);
            case 17:
                tab.getClass();
                d_2.s(this.provider);
                return new GroupListFragmentMembersInjector(this.component, (TabFragmentMapInjector2) this.delegate);
            case 18:
                tab.getClass();
                d_2.s(this.provider);
                return new GroupListFragmentInjector12(this.component, (ViewModelFactoryMapPartial) this.delegate);
            case 19:
                tab.getClass();
                d_2.s(this.provider);
                return new GroupListFragmentInjector13(this.component, (TabFragmentInjectorAlt) this.delegate);
            case 20:
                tab.getClass();
                d_2.s(this.provider);
                return new GroupListFragmentInjector14(this.component, (TabFragmentInjector11) this.delegate);
            case 21:
                tab.getClass();
                return new GroupListInjector4(this.component, (TabFragmentMembersInjector) this.delegate);
            case 22:
                tab.getClass();
                d_2.s(this.provider);
                return new GroupListFragmentInjector15(this.component, (TabFragmentFactoryMap) this.delegate);
            case 23:
                tab.getClass();
                d_2.s(this.provider);
                return new GroupListInjector(this.component, (TabFragmentMapInjector3) this.delegate);
            case 24:
                tab.getClass();
                d_2.s(this.provider);
                return new GroupListFragmentInjector(this.component, (TabFragmentComponentLite) this.delegate);
            case 25:
                tab.getClass();
                d_2.s(this.provider);
                return new GroupListFragmentInjector2(this.component, (TabFragmentAltInjector) this.delegate);
            case 26:
                tab.getClass();
                d_2.s(this.provider);
                return new GroupListFragmentInjectorB(this.component, (TabFragmentInjectorMap) this.delegate);
            case 27:
                tab.getClass();
                d_2.s(this.provider);
                return new GroupListFragmentInjectorAlt(this.component, (TabFragmentInjectorMapAltFactory) this.delegate);
            case 28:
                tab.getClass();
                d_2.s(this.provider);
                return new GroupListFragmentInjector4(this.component, (TabFragmentCoreBindings) this.delegate);
            default:
                tab.getClass();
                d_2.s(this.provider);
                // The default branch casts delegate to TabFragmentMapInjectorAlt, so any
                // out-of-range index needs a delegate of that type.
                return new GroupListFragmentInjectorAlt2(this.component, (TabFragmentMapInjectorAlt) this.delegate);
        }
    }
}
