/*
 * Supplies a new injector-building object on each get() call, chosen by the integer code given at
 * construction and built from component.self. Codes 0 to 28 each map to one class, and every other
 * value falls to the default MultiFragmentInjector. Several cases pass a null cast to a specific
 * type so that a particular constructor overload of MultiInjectorSwitch or MultiFragmentInjector
 * is chosen, which lets one class be returned for several codes through different overloads.
 */
package app.injection;

public final class MiddleInjectorProvider implements sc.a_2 {

    /**
     * Final, so the case each instance returns never changes after construction.
     */
    public final int getObjectProvider;
    public final AppComponent2 component;

    public MiddleInjectorProvider(AppComponent2 component, int getObjectProvider) {
        this.getObjectProvider = getObjectProvider;
        this.component = component;
    }

    @Override
    public final Object get() {
        // For example, code 21 returns a DpadPttButtonSettingInjectorFactory, whose a() in turn
        // builds a DpadPttButtonSettingInjector2 from the same component. No result is kept, so
        // two get() calls give two distinct objects.
        switch (getObjectProvider) {
            case 0:
                return new MultiInjectorSwitch(component.self, (MessageStore)null);
            case 1:
                return new MultiInjectorSwitch(component.self, (InjectorKeyCase26)null);
            case 2:
                return new MultiInjectorSwitch(component.self, (InjectorKeyCase12)null);
            case 3:
                return new MultiInjectorSwitch(component.self, (InjectorKeyCase27)null);
            case 4:
                return new MultiInjectorSwitch(component.self, (InjectorKeyCase28)null);
            case 5:
                return new MultiInjectorSwitch(component.self, (InjectorKeyCase29)null);
            case 6:
                return new MultiFragmentInjector(component.self);
            case 7:
                return new ContactInjectorFactory(component.self);
            case 8:
                return new DpadMessageListChildProvider(component.self);
            case 9:
                return new AudioInjectorFactory(component.self);
            case 10:
                return new DpadChannelsBindingFactory(component.self);
            case 11:
                return new CalbeVoFragmentFactory(component.self);
            case 12:
                return new DpadPlayBackFragmentInjectorFactory(component.self);
            case 13:
                return new MultiInjectorSwitch(component.self, (InjectorKeyCase13)null);
            case 14:
                return new DpadInCallScreenFactory(component.self);
            case 15:
                return new DpadImagePickerFactory(component.self);
            case 16:
                return new DpadAudioPathChildProvider(component.self);
            case 17:
                return new DpadEmailSupportHandlerFactory(component.self);
            case 18:
                return new DpadAboutFragmentProvider(component.self);
            case 19:
                return new DpadSettingsSubcomponentFactory(component.self);
            case 20:
                return new DpadActivationDelegateFactory(component.self);
            case 21:
                return new DpadPttButtonSettingInjectorFactory(component.self);
            case 22:
                return new PermissionSettingFragmentInjectorFactory(component.self);
            case 23:
                return new DpadPermissionListHandlerFactory(component.self);
            case 24:
                return new MultiInjectorSwitch(component.self, (InjectorKeyCase14)null);
            case 25:
                // Unlike the other nulls this one is untyped, so Java picks among
                // NavigationFactory's two-argument constructors by the most specific parameter
                // type.
                return new NavigationFactory(component.self, null);
            case 26:
                return new MultiFragmentInjector(component.self,(InjectorSelector26)null);
            case 27:
                return new MultiFragmentInjector(component.self, (PermissionFragmentBinding)null);
            case 28:
                return new MultiFragmentInjector(component.self, (FragmentScopeB)null);
            // Any code above 28 or below 0 lands here.
            default:
                return new MultiFragmentInjector(component.self, (ProviderScope)null);
        }
    }
}
