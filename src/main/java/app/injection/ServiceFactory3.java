/*
 * Returns a new factory object on each get, the class picked by id: 0 to 5 each name one factory,
 * and any other id, negatives included, yields AudioPathInjectorFactory. Every factory receives
 * the owner's appComponent and selfComponent, read when get runs, so a null owner throws
 * NullPointerException there rather than at construction.
 */
package app.injection;

import provider.InstanceProvider;

public final class ServiceFactory3 implements InstanceProvider {
    public final int id;
    public final AppSubcomponent owner;

    public ServiceFactory3(AppSubcomponent owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        AppSubcomponent subcomponent = this.owner;
        switch(this.id) {
        case 0:
            return new DpadComposeFactory(subcomponent.appComponent, subcomponent.selfComponent);
        case 1:
            return new DpadChannelsFragmentFactory(subcomponent.appComponent, subcomponent.selfComponent);
        case 2:
            return new CalbeVoFragmentFactory2(subcomponent.appComponent, subcomponent.selfComponent);
        case 3:
            return new DpadPlayBackFragmentProvider(subcomponent.appComponent, subcomponent.selfComponent);
        case 4:
            return new DpadInCallScreenFactory2(subcomponent.appComponent, subcomponent.selfComponent);
        case 5:
            return new ImagePickerFactory(subcomponent.appComponent, subcomponent.selfComponent);
        default:
            return new AudioPathInjectorFactory(subcomponent.appComponent, subcomponent.selfComponent);
        }
    }
}
