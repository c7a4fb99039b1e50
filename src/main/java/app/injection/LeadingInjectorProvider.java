/*
 * Maps an integer id, fixed at construction, to a newly built injector. Each get() call switches
 * on the id and constructs a new MultiInjectorSwitch or MultiFragmentInjector bound to the
 * component's self field, so nothing is cached between calls. The constructor overload chosen for
 * each id decides which injector variant is produced.
 */
package app.injection;

import app.util.Logger2;

public final class LeadingInjectorProvider implements sc.a_2 {

    /**
     * Selects the branch in get(). Ids 0 to 28 each have their own case, and every other value,
     * including negatives, falls to the default.
     */
    public final int id;
    /**
     * Only its self field is read, and it is passed as the first constructor argument in every
     * branch.
     */
    public final AppComponent2 component;

    public LeadingInjectorProvider(AppComponent2 appComponent2, int i) {
        this.id = i;
        this.component = appComponent2;
    }

    /**
     * Returns a new object on every call, so two get() calls with the same id yield two distinct
     * injectors.
     */
    @Override // sc.a_2
    public final Object get() {
        int i = this.id;
        AppComponent2 appComponent2 = this.component;
        // The typed null argument only selects the constructor overload.
        switch (i) {
            // Ids 0 through 11 build MultiInjectorSwitch; only id 0 uses the single-argument
            // constructor.
            case 0:
                return new MultiInjectorSwitch(appComponent2.self);
            case 1:
                return new MultiInjectorSwitch(appComponent2.self, (Object) null);
            case 2:
                return new MultiInjectorSwitch(appComponent2.self, (Logger2) null);
            case 3:
                return new MultiInjectorSwitch(appComponent2.self, (InjectorKeyCase4) null);
            case 4:
                return new MultiInjectorSwitch(appComponent2.self, (InjectorKeyCase5) null);
            case 5:
                return new MultiInjectorSwitch(appComponent2.self, (InjectorKeyCase6) null);
            case 6:
                return new MultiInjectorSwitch(appComponent2.self, (InjectorKeyCase7) null);
            case 7:
                return new MultiInjectorSwitch(appComponent2.self, (InjectorKeyCase8) null);
            case 8:
                return new MultiInjectorSwitch(appComponent2.self, (InjectorKeyCase9) null);
            case 9:
                return new MultiInjectorSwitch(appComponent2.self, (InjectorKeyCase11) null);
            case 10:
                return new MultiInjectorSwitch(appComponent2.self, (EsChatActivityKey) null);
            case 11:
                return new MultiInjectorSwitch(appComponent2.self, (InjectorKeyCase10) null);
            // Ids 12 to 20 and 22 to 24 build MultiFragmentInjector; id 21 and ids 25 upward build
            // MultiInjectorSwitch.
            case 12:
                return new MultiFragmentInjector(appComponent2.self, (MapButtonsInjectorSelector) null);
            case 13:
                return new MultiFragmentInjector(appComponent2.self, (MapContextsInjectorSelector) null);
            case 14:
                return new MultiFragmentInjector(appComponent2.self, (MapConfigurationInjectorSelector) null);
            case 15:
                return new MultiFragmentInjector(appComponent2.self, (DpadInjectorSelector) null);
            // Both classes have an Object overload: id 1 reaches MultiInjectorSwitch's and id 16
            // reaches MultiFragmentInjector's.
            case 16:
                return new MultiFragmentInjector(appComponent2.self, (Object) null);
            case 17:
                return new MultiFragmentInjector(appComponent2.self, (Logger2) null);
            case 18:
                return new MultiFragmentInjector(appComponent2.self, (InjectorKeyCase16) null);
            case 19:
                return new MultiFragmentInjector(appComponent2.self, (InjectorKeyCase17) null);
            case 20:
                return new MultiFragmentInjector(appComponent2.self, (InjectorKeyCase18) null);
            case 21:
                return new MultiInjectorSwitch(appComponent2.self, (InjectorKeyCase26) null);
            case 22:
                return new MultiFragmentInjector(appComponent2.self, (InjectorKeyCase19) null);
            case 23:
                return new MultiFragmentInjector(appComponent2.self, (InjectorKeyCase20) null);
            case 24:
                return new MultiFragmentInjector(appComponent2.self, (InjectorKeyCase25) null);
            case 25:
                return new MultiInjectorSwitch(appComponent2.self, (BaseModuleB) null);
            case 26:
                return new MultiInjectorSwitch(appComponent2.self, (InjectorKeyCase21) null);
            case 27:
                return new MultiInjectorSwitch(appComponent2.self, (InjectorKeyCase22) null);
            case 28:
                return new MultiInjectorSwitch(appComponent2.self, (InjectorKeyCase23) null);
            // Example: ids 29, 100 and -1 all land here and build a MultiInjectorSwitch through
            // the InjectorKeyCase24 overload.
            default:
                return new MultiInjectorSwitch(appComponent2.self, (InjectorKeyCase24) null);
        }
    }
}
