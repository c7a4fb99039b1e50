package spcc;

/**
 * The SPCC device service (service id 3) as SpccManager.getService hands it out: the bound SPCC
 * service binder, which answers as remote.DeviceService.
 */
public final class DeviceServiceWrapper {
    public final Object binder;

    public DeviceServiceWrapper(Object binder) {
        this.binder = binder;
    }
}
