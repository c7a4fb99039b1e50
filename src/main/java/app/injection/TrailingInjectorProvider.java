/*
 * Builds, on each get, one of nineteen injector objects chosen by the index fixed at construction.
 * Every branch passes appComponent.self, read at call time, to a MultiFragmentInjector,
 * MultiInjectorSwitch or NavigationFactory constructor. Every branch except index 2 also passes a
 * null cast to a type, and only that type matters, because it picks the constructor overload.
 */
package app.injection;

public final class TrailingInjectorProvider implements sc.a_2 {
    public final AppComponent2 component;
    /**
     * Values 0 to 17 each select their own branch; 18 and anything outside that range, negatives
     * included, take the default MultiInjectorSwitch branch.
     */
    public final int index;

    public TrailingInjectorProvider(AppComponent2 appComponent, int i) {
        this.index = i;
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        int i = this.index;
        AppComponent2 appComponent = this.component;
        // The passed value is always null, so the cast type alone decides which constructor runs:
        // index 4 picks the MultiFragmentInjector overload that takes a RecentListItemBinding, and
        // index 5 picks the MultiInjectorSwitch overload that takes an InjectorKeyCase15.
        switch (i) {
            case 0:
                return new app.injection.MultiFragmentInjector(appComponent.self, (MultiFragmentKey0) null);
            case 1:
                return new app.injection.MultiFragmentInjector(appComponent.self, (ComponentInjectorBaseAlt) null);
            case 2:
                // Index 2 uses the one-argument NavigationFactory constructor, while index 3
                // selects the two-argument one through an Object-typed null.
                return new app.injection.NavigationFactory(appComponent.self);
            case 3:
                return new app.injection.NavigationFactory(appComponent.self, (Object) null);
            case 4:
                return new app.injection.MultiFragmentInjector(appComponent.self, (RecentListItemBinding) null);
            case 5:
                return new app.injection.MultiInjectorSwitch(appComponent.self, (InjectorKeyCase15) null);
            case 6:
                return new app.injection.MultiFragmentInjector(appComponent.self, (BaseInjectorAlt) null);
            case 7:
                return new app.injection.MultiFragmentInjector(appComponent.self, (MultiFragmentKey7) null);
            case 8:
                return new app.injection.MultiFragmentInjector(appComponent.self, (MultiFragmentKey8) null);
            case 9:
                return new app.injection.MultiFragmentInjector(appComponent.self, (ActivityBindingsBase) null);
            case 10:
                return new app.injection.MultiFragmentInjector(appComponent.self, (MultiFragmentKey10) null);
            case 11:
                return new app.injection.MultiFragmentInjector(appComponent.self, (MultiFragmentKey11) null);
            case 12:
                return new app.injection.MultiFragmentInjector(appComponent.self, (MultiFragmentKey12) null);
            case 13:
                return new app.injection.MultiFragmentInjector(appComponent.self, (AbstractFactoryBase2) null);
            case 14:
                return new app.injection.MultiFragmentInjector(appComponent.self, (AbstractInjectorBase3) null);
            case 15:
                return new app.injection.MultiFragmentInjector(appComponent.self, (MultiFragmentKey15) null);
            case 16:
                return new app.injection.MultiInjectorSwitch(appComponent.self, (InjectorKeyCase16) null);
            case 17:
                return new app.injection.MultiInjectorSwitch(appComponent.self, (InjectorKeyCase17) null);
            default:
                return new app.injection.MultiInjectorSwitch(appComponent.self, (InjectorKeyCase18) null);
        }
    }
}
