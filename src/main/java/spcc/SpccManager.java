/*
 * Connects to a system service through Binder and hands out helper objects for it by numeric id.
 * The constructor binds at once and registers a SystemEventReceiver for connection-state
 * broadcasts, which rebinds and notifies the listener. getService rebinds lazily while no
 * interface is held, so a failed first bind is retried by later calls. The static connected flag
 * is shared by all instances and written both here and by the receiver.
 */
package spcc;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ServiceManager;
import android.util.Log;

import app.groupchat.RxConsumerPredicate;
import serviceaccess.ServiceAccess;
import app.shape.AppHelper;
import spccservice.IServiceInterface;
import spccservice.ServiceInterfaceProxy;

public final class SpccManager {

    public final Context context;
    public SpccListener listener = null;
    public static boolean connected;
    public static SpccManager instance;
    public IServiceInterface service;
    /**
     * Token passed with registerClient that identifies this client to the service for the
     * manager's lifetime.
     */
    public final Binder binder = new Binder();

    public SpccManager(Context paramContext, SpccListener spccEvents)
    {
        this.context = paramContext;
        this.listener = spccEvents;
        Log.v("SPCC_LIB", "Loaded SPCC Lib. VersionName:4.1.2");
        // Binding runs before the receiver is registered, so no connection broadcast is handled
        // before service has its first value.
        bindSpccService();
        paramContext.registerReceiver(new SystemEventReceiver(0, this), new IntentFilter("spcc_system_service_connection_state"));
    }

    // Returns the helper for the given service id, or null if unknown or the service is unavailable
    public final Object getService(int paramInt)
    {
        if (this.service == null)
        {
            Log.v("SPCC_LIB", "getSPCCService provider not null re-init interface obj");
            bindSpccService();
            // If the interface is still null after the retry, the service is not published, and
            // callers get null for every id.
            if (this.service == null)
            {
                Log.v("SPCC_LIB", "getSPCCService provider not null re-init interface fail");
                return null;
            }
        }
        // Ids 5, 14 and 3 wrap the bound service interface. The other known ids build helpers from
        // a fixed argument but still need the service bound above. Unknown ids give null.
        switch (paramInt)
        {
            default:
                return null;
            case 16:
                return new AppHelper(0);
            case 8:
                return new AppHelper(15);
            case 4:
                return new AppHelper(16);
            case 2:
                return new AppHelper(17);
            case 9:
                return new AppHelper(18);
            case 6:
                return new RxConsumerPredicate(15);
            case 1:
                return new RxConsumerPredicate(16);
            case 10:
                return new RxConsumerPredicate(17);
            case 11:
                return new RxConsumerPredicate(18);
            case 12:
                return new RxConsumerPredicate(19);
            case 13:
                return new RxConsumerPredicate(20);
            case 15:
                return new RxConsumerPredicate(29);
            case 5:
                return new sonim.SpccProvider(this.service);
            case 14:
                return new ServiceAccess(this.service);
            case 3:
                return new DeviceServiceWrapper(this.service);
        }
    }

    public final void bindSpccService()
    {
        try {
            int sdkVersion = Build.VERSION.SDK_INT;
            Log.d("SPCC_LIB", "Build.VERSION.SDK_INT is " + sdkVersion);
            IServiceInterface found = null;
            // From API 29 the binder is fetched from ServiceManager by name; older releases look
            // it up through Context.getSystemService.
            if (sdkVersion >= 29) {
                IBinder binderService = ServiceManager.getService("spccsystemservice");
                if (binderService != null) {
                    // queryLocalInterface yields a local implementation when one exists in this
                    // process; otherwise calls go through a proxy over the raw binder.
                    IInterface localInterface = binderService.queryLocalInterface("com.sonimtech.spccservice.aidl.IServiceInterface");
                    if (localInterface != null && localInterface instanceof IServiceInterface) {
                        found = (IServiceInterface) localInterface;
                    } else {
                        found = new ServiceInterfaceProxy(binderService);
                    }
                }
                // A missing binder leaves found null, so service is cleared rather than keeping a
                // stale interface.
                service = found;
            } else {
                IBinder systemService = (IBinder) context.getSystemService("spccsystemservice");
                if (systemService != null) {
                    IInterface localInterface = systemService.queryLocalInterface("com.sonimtech.spccservice.aidl.IServiceInterface");
                    if (localInterface != null && localInterface instanceof IServiceInterface) {
                        found = (IServiceInterface) localInterface;
                    } else {
                        found = new ServiceInterfaceProxy(systemService);
                    }
                }
                service = found;
            }
            if (this.service != null) {
                ((ServiceInterfaceProxy) this.service).registerClient(this.binder, this.context.getPackageName());
            }
            // An exception before this line is printed and swallowed, which leaves connected at
            // its earlier value.
            connected = (this.service != null);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
