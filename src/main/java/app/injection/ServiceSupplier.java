/*
 * get() builds a new factory on each call, chosen by the fixed mode. Modes 0 to 5 select the
 * DpadCompose, DpadChannels, CalbeVo, DpadPlayBack, DpadInCallScreen and ImagePicker factories.
 * Any other value, such as 6 or -1, gives AudioPathInjectorFactory.
 */
package app.injection;

public final class ServiceSupplier implements sc.a_2 {
    public final int mode;
    /**
     * Supplies the appComponent and self fields passed to every factory; if it is null, get()
     * throws NullPointerException on that field access.
     */
    public final ActivityInjectorComponent argument;

    public ServiceSupplier(ActivityInjectorComponent argument, int mode) {
        this.mode = mode;
        this.argument = argument;
    }

    @Override
    public Object get() {
        int mode = this.mode;
        ActivityInjectorComponent argument = this.argument;
        switch (mode) {

            case 0: return new DpadComposeFactory(argument.appComponent, argument.self);

            case 1: return new DpadChannelsFragmentFactory(argument.appComponent, argument.self);

            case 2: return new CalbeVoFragmentFactory2(argument.appComponent, argument.self);

            case 3: return new DpadPlayBackFragmentProvider(argument.appComponent, argument.self);

            case 4: return new DpadInCallScreenFactory2(argument.appComponent, argument.self);

            case 5: return new ImagePickerFactory(argument.appComponent, argument.self);
            default: return new AudioPathInjectorFactory(argument.appComponent, argument.self);
        }
    }


}
