/*
 * Groups static helpers that each stand alone, plus one instance merge and one abstract factory.
 * getMapsCreator builds a Maps creator once and caches it: it gets the maps module's Context from
 * getMapsContext, loads a creator class through that context's class loader and sends the module's
 * resources to it. throwCastError builds and throws the ClassCastException that
 * asMutableCollection and checkFunctionArity raise on a mismatch. collectFlow runs through buffer
 * with capacity 0, and mergeFrom works only when the object is a SettingsBuilder.
 */
package app.fragment.listeners;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.milalia.eptt.android.service.BleButtonRegistrar;
import io.reactivex.Scheduler;
import io.reactivex.internal.util.ExceptionHelper;
import java.io.IOException;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import app.kotlin.FunctionMarker;
import app.kotlin.UnitValue;
import app.map.callback.MapsCreator;
import app.ui2.ViewPaddingState;
import checks.Conditions;
import collectors.NoOpCollector;
import continuations.ContinuationHandle;
import flows.DataFlow;
import gmsapi.ClientOptions;
import gmsapi.ConnectedCallback;
import gmsapi.FailedListener;
import gmsclient.ClientConfig;
import gmsclient.ServiceClient;
import lambdas.EightArgLambda;
import lambdas.FourArgLambda;
import lambdas.GroupMemberListMenuBuilder;
import lambdas.NoArgLambda;
import lambdas.OneArgLambda;
import lambdas.SevenArgLambda;
import lambdas.TwoArgLambda;
import markers.MappedMarker;
import markers.MutableMarker;
import parcels.ParcelHelper;
import playservices.PlayServicesChecker;
import playservices.PlayServicesInfo;
import reflect.ArityFunction;
import schedulers.SchedulerCallable;
import settings.SettingsBuilder;
import settings.SettingsSource;
import support.ModuleLoader;
import support.NullChecks;
import text.StringConcat;
import viewsupport.AttachStateChecker;
import viewsupport.InsetsListenerSetter;
import viewsupport.InsetsRequester;
import viewsupport.ViewRegistry;
import wrappers.RemoteObjectWrapper;

/**
 * Library internals that stood in AppHelperBase: Play services' maps creator and module loading,
 * Kotlin's cast and function-arity checks, the flow buffer and collect steps, RxJava's scheduler
 * check, a settings merge and the client builder's abstract buildClient (which none of
 * AppHelperBase's subclasses implements). Nothing in the app calls them; like b_2Lib, this file
 * stays out of the build.
 */
public abstract class AppHelperBaseLib {
    /**
     * Cached creator shared by all callers; null until getMapsCreator builds one, after which
     * later calls return it without loading anything again.
     */
    public static MapsCreator mapsCreator;

    /**
     * A lock token that is used to indicate that a lock does not have an owner.
     */
    public static final com.google.gson.internal.e_2 noOwnerLock = new com.google.gson.internal.e_2("NO_OWNER", 2);

    /**
     * Makes f re-apply window insets to view. The six padding values are read before the listener
     * is installed, so the snapshot holds the view's padding from before any inset pass through
     * that listener.
     */
    public static final void applyPaddingInsets(View view, GroupMemberListMenuBuilder f) {
        com.google.gson.internal.bind.a_2.k("f", f);
        final ViewPaddingState initialPadding = new ViewPaddingState(
                view.getPaddingLeft(),
                view.getPaddingTop(),
                view.getPaddingRight(),
                view.getPaddingBottom(),
                view.getPaddingStart(),
                view.getPaddingEnd());

        BleButtonRegistrar insetsListener = new BleButtonRegistrar(f, initialPadding);
        WeakHashMap viewMap = ViewRegistry.viewMap;
        InsetsListenerSetter.setListener(view, insetsListener);

        // Insets are requested at once only for an attached view; a detached view gets an
        // attach-state listener instead.
        if (AttachStateChecker.isAttached(view)) {
            InsetsRequester.request(view);
        } else {
            view.addOnAttachStateChangeListener(new androidx.databinding.c_2(1));
        }
    }

    /**
     * Always throws, so a throw null after a call to it is never reached. Example: s
     * "kotlin.collections.MutableCollection" and an ArrayList give "java.util.ArrayList cannot be
     * cast to kotlin.collections.MutableCollection"; a null p is printed as "null".
     */
    public static void throwCastError(String s, Object p) {
        StringBuilder stringBuilder = new StringBuilder();
        String typeName = null;
        if (p != null) {
            typeName = p.getClass().getName();
        } else {
            typeName = "null";
        }
        stringBuilder.append(typeName);
        stringBuilder.append(" cannot be cast to ");
        stringBuilder.append(s);

        ClassCastException throwable = new ClassCastException(stringBuilder.toString());

        com.google.gson.internal.bind.a_2.sanitizeStackTrace(AppHelperBase.class.getName(), throwable);
        throw throwable;
    }

    /**
     * Until a creator is cached, a nonzero status from PlayServicesChecker.checkAvailability is
     * thrown as GooglePlayServicesNotAvailableException. Class loading failures surface as
     * IllegalStateException naming the class or the step that failed.
     */
    public static MapsCreator getMapsCreator(Context context, MapsInitializer.Renderer renderer)
            throws GooglePlayServicesNotAvailableException {
        Conditions.checkNotNull(context);
        Log.d("f0", "preferredRenderer: ".concat(String.valueOf(renderer)));
        MapsCreator creator = mapsCreator;
        if (creator == null) {
            int versionCode = PlayServicesInfo.versionCode;
            int status = PlayServicesChecker.checkAvailability(context, 13400000);
            if (status != 0) {
                throw new GooglePlayServicesNotAvailableException(status);
            }
            Log.i("f0", "Making Creator dynamically");
            ClassLoader classLoader = getMapsContext(context, renderer).getClassLoader();
            Object instance;
            try {
                Conditions.checkNotNull(classLoader);
                Class<?> creatorClass = classLoader.loadClass("com.google.android.gms.maps.internal.CreatorImpl");
                try {
                    instance = creatorClass.newInstance();
                } catch (InstantiationException e) {
                    throw new IllegalStateException("Unable to instantiate the dynamic class ".concat(creatorClass.getName()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Unable to call the default constructor of ".concat(creatorClass.getName()));
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Unable to find dynamic class com.google.android.gms.maps.internal.CreatorImpl");
            }
            // The created object is used as a binder: a local interface that is already a
            // MapsCreator is taken directly, and any other binder is wrapped in a new MapsCreator.
            IBinder binder = (IBinder) instance;
            MapsCreator created;
            if (binder == null) {
                created = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICreator");
                if (localInterface instanceof MapsCreator) {
                    created = (MapsCreator) localInterface;
                } else {
                    created = new MapsCreator(binder);
                }
            }
            // Cached here, before the module's resources are sent, so later calls skip class
            // loading.
            mapsCreator = created;
            try {
                // the remote calls below may fail with a RemoteException
                if (false) {
                    throw (RemoteException) null;
                }
                // getMapsContext returns its cached context once a non-null one was stored, so
                // this normally reuses the module context whose class loader built the creator.
                // The module's Resources go over in a RemoteObjectWrapper, written with the
                // constant into the creator's parcel and sent as transaction 6; a RemoteException
                // is rethrown as RuntimeRemoteException.
                Context moduleContext = getMapsContext(context, renderer);
                Resources resources = moduleContext.getResources();
                RemoteObjectWrapper wrapper = new RemoteObjectWrapper(resources);
                Parcel parcel = created.obtainParcel();
                ParcelHelper.writeBinder(parcel, wrapper);
                parcel.writeInt(12451000);
                created.transact(parcel, 6);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            return mapsCreator;
        }
        return creator;
    }

    /**
     * Resolves the maps module's Context once and keeps it in AppHelperBase.mapsContext; a null
     * result is stored as well, so the next call resolves it again.
     */
    public static Context getMapsContext(Context context, MapsInitializer.Renderer renderer) {
        Context cached = AppHelperBase.mapsContext;
        if (cached == null) {
            context.getApplicationContext();
            String moduleId;
            // Renderer ordinal 0 picks the legacy module and 1 the core module; a null renderer or
            // any other ordinal picks maps_dynamite.
            if (renderer != null) {
                int ordinal = renderer.ordinal();
                if (ordinal == 0) {
                    moduleId = "com.google.android.gms.maps_legacy_dynamite";
                } else if (ordinal == 1) {
                    moduleId = "com.google.android.gms.maps_core_dynamite";
                } else {
                    moduleId = "com.google.android.gms.maps_dynamite";
                }
            } else {
                moduleId = "com.google.android.gms.maps_dynamite";
            }
            Context moduleContext;
            try {
                moduleContext = ModuleLoader.load(context, ModuleLoader.preferRemote, moduleId).moduleContext;
            } catch (Exception e) {
                // A failed non-default module is retried once as maps_dynamite. When that retry
                // fails, or maps_dynamite itself failed, the com.google.android.gms package
                // context is used instead, and null if that package is not found.
                if (!moduleId.equals("com.google.android.gms.maps_dynamite")) {
                    try {
                        Log.d("f0", "Attempting to load maps_dynamite again.");
                        moduleContext = ModuleLoader.load(context, ModuleLoader.preferRemote, "com.google.android.gms.maps_dynamite").moduleContext;
                    } catch (Exception retryError) {
                        Log.e("f0", "Failed to load maps module, use pre-Chimera", retryError);
                        int versionCode = PlayServicesInfo.versionCode;
                        try {
                            moduleContext = context.createPackageContext("com.google.android.gms", 3);
                        } catch (PackageManager.NameNotFoundException notFound) {
                            moduleContext = null;
                        }
                    }
                } else {
                    Log.e("f0", "Failed to load maps module, use pre-Chimera", e);
                    int versionCode = PlayServicesInfo.versionCode;
                    try {
                        moduleContext = context.createPackageContext("com.google.android.gms", 3);
                    } catch (PackageManager.NameNotFoundException notFound) {
                        moduleContext = null;
                    }
                }
            }
            AppHelperBase.mapsContext = moduleContext;
            return moduleContext;
        }
        return cached;
    }

    /**
     * Returns the same collection; only one marked as mapped but not as mutable throws, with a
     * message ending in kotlin.collections.MutableCollection.
     */
    public static Collection asMutableCollection(AbstractCollection collection) {
        if (collection instanceof MappedMarker && !(collection instanceof MutableMarker)) {
            throwCastError("kotlin.collections.MutableCollection", collection);
            throw null;
        }
        return collection;
    }

    /** Throws a ClassCastException unless the object is null or a function of the given arity. */
    public static void checkFunctionArity(int arity, Object function) {
        // A function counts only if it is a FunctionMarker. Its arity comes from ArityFunction
        // when present, otherwise from the first matching lambda interface, else -1; no interface
        // here gives 5 or 6, so those arities match only through ArityFunction. Example: a
        // FunctionMarker OneArgLambda checked against arity 2 yields 1, so the error names
        // kotlin.jvm.functions.Function2.
        if (function != null && !(function instanceof FunctionMarker && (function instanceof ArityFunction ? ((ArityFunction) function).getArity()
                : function instanceof NoArgLambda ? 0
                : function instanceof OneArgLambda ? 1
                : function instanceof TwoArgLambda ? 2
                : function instanceof GroupMemberListMenuBuilder ? 3
                : function instanceof FourArgLambda ? 4
                : function instanceof SevenArgLambda ? 7
                : function instanceof EightArgLambda ? 8 : -1) == arity)) {
            throwCastError("kotlin.jvm.functions.Function" + arity, function);
            throw null;
        }
    }

    /**
     * Validates capacity and turns it into a capacity and overflow pair for flow.a with an empty
     * context. Example: -1 becomes capacity 0 with DROP_OLDEST, -2 and 0 pass unchanged with
     * SUSPEND, and -5 throws IllegalArgumentException ending in "but was -5".
     */
    public static DataFlow buffer(kotlinx.coroutines.flow.internal.a_2 flow, int capacity) {
        BufferOverflow overflow = BufferOverflow.SUSPEND;
        // -2 requests the default buffer, -1 a conflated one
        if (capacity < 0 && capacity != -2 && capacity != -1) {
            String s = StringConcat.concat("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was ", capacity);
            throw new IllegalArgumentException(s.toString());
        }
        if (capacity == -1) {
            overflow = BufferOverflow.DROP_OLDEST;
            capacity = 0;
        }
        return flow.a(EmptyCoroutineContext.INSTANCE, capacity, overflow);
    }

    /**
     * A null result fails the null check; any throwable from the call, the check or the cast goes
     * to RxJava's ExceptionHelper.wrapOrThrow, which rethrows an Error and otherwise returns an
     * unchecked exception that is thrown here.
     */
    public static Scheduler requireScheduler(SchedulerCallable callable) {
        try {
            Object result = callable.call();
            NullChecks.requireNonNull("Scheduler Callable result can't be null", result);
            return (Scheduler) result;
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    /**
     * Collects the flow built from flow and action, with capacity 0, into a collector that ignores
     * values. A COROUTINE_SUSPENDED result is returned unchanged so the caller suspends; any other
     * result becomes Unit.
     */
    public static final Object collectFlow(DataFlow flow, TwoArgLambda action, ContinuationHandle continuation) {
        Object result = buffer(kotlinx.coroutines.flow.e_2.a(flow, action), 0).collect(NoOpCollector.instance, continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object unit = UnitValue.instance;
        if (result != suspended) {
            result = unit;
        }
        return result == suspended ? result : unit;
    }

    /**
     * Valid only when this object is a SettingsBuilder; otherwise the cast throws
     * ClassCastException. Each of the four maps takes the source's entries through putAll, so a
     * key in both ends with the source's value and keys only in the builder stay.
     */
    public void mergeFrom(SettingsSource source) {
        SettingsBuilder builder = (SettingsBuilder) this;
        builder.entries.putAll(source.entries);
        builder.overrides.putAll(source.overrides);
        builder.defaults.putAll(source.defaults);
        builder.extras.putAll(source.extras);
    }

    public abstract ServiceClient buildClient(Context context, Looper looper, ClientConfig config, ClientOptions options,
            ConnectedCallback connectedCallback, FailedListener failedListener);
}
