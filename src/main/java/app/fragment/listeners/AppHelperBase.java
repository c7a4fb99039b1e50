/*
 * Static helpers and shared state. A buffered stream copy, and a central error reporter that sends
 * a throwable to the registered ErrorConsumer or to the current thread's uncaught exception
 * handler. A pass that sets the pending flag on ChannelItem2 values by comparing entry ids between
 * two maps, and a boolean provision flag kept in device-protected SharedPreferences. The
 * `preferences` field is created by whichever of saveProvisionStatus or loadProvisionStatus runs
 * first; both check for null, so they may be called in either order.
 */
package app.fragment.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.call.ChannelItem2;
import app.injection.SwitchingProvider;
import collections.CollectionUtils;
import functional.ErrorConsumer;

/**
 * Holds process-wide cached state in static fields.
 */
public abstract class AppHelperBase {
    /**
     * Set once from the Context of the first save or load call; later calls reuse it whatever
     * context they pass.
     */
    public static SharedPreferences preferences;

    public static Context mapsContext;

    public static final SwitchingProvider smallPool = new SwitchingProvider(4);

    public static final SwitchingProvider largePool = new SwitchingProvider(19);

    /**
     * Volatile, so reportError sees the most recent registration from any thread.
     */
    public static volatile ErrorConsumer errorHandler;

    public AppHelperBase() {}

    public AppHelperBase(int i) {}

    /**
     * Copies until read returns -1 at end of stream, writing only the bytesRead bytes of each
     * chunk. Neither stream is closed here, so the caller must close both.
     */
    public static void copyStream(FileInputStream input, FileOutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        int bytesRead = input.read(buffer);
        while (bytesRead >= 0) {
            output.write(buffer, 0, bytesRead);
            bytesRead = input.read(buffer);
        }
    }

    /**
     * Error handler method which either calls the registered handler or prints the error
     * and passes it to the current thread's uncaught exception handler.
     *
     * <p>
     * Errors that are not of one of the listed exception types are wrapped in an
     * {@link UndeliverableException}.
     *
     * @param throwable the error to process; a null value is replaced by a {@link NullPointerException}.
     */
    public static void reportError(Throwable throwable) {
        // Read into a local once, so the null check and the call use the same handler even if the
        // field changes meanwhile.
        ErrorConsumer f = errorHandler;

        if (throwable == null) {
            throwable = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            // Instances and subclasses of the listed types pass through as they are; anything else
            // is wrapped. For example, an IOException becomes an UndeliverableException whose
            // cause is that IOException.
            if (!(throwable instanceof OnErrorNotImplementedException
                    || throwable instanceof MissingBackpressureException
                    || throwable instanceof IllegalStateException
                    || throwable instanceof NullPointerException
                    || throwable instanceof IllegalArgumentException
                    || throwable instanceof CompositeException)) {
                throwable = new UndeliverableException(throwable);
            }
        }

        // The early return happens only if the handler completes normally. If it throws, that
        // failure is reported first, and control then falls through so the original throwable is
        // reported as well.
        if (f != null) {
            try {
                f.accept(throwable);
                return;
            } catch (Throwable e) {
                e.printStackTrace();
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, e);
            }
        }

        throwable.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, throwable);
    }

    public static void checkRunNotNull(Runnable run) {
        if (run == null) {
            throw new NullPointerException("run is null");
        }
    }

    /**
     * Marks the items of {@code from} whose ids appear in {@code to} as not pending,
     * and all other items of {@code from} as pending.
     */
    public static final void syncSelection(HashMap from, HashMap to) {
        // Map keys are ignored; only the entry ids of the values are compared. For example,
        // from-ids {1,2,3} and to-ids {2,5} leave item 2 not pending and items 1 and 3 pending. If
        // to is empty, every item becomes pending.
        Iterable src = from.values();
        ArrayList a = new ArrayList();
        for (Object mutableItem : src) {
            Object original = mutableItem;
            Iterable targets = to.values();
            // The id list of to is rebuilt for each item of from, so the work grows as the size of
            // from times the size of to.
            ArrayList targetIds = new ArrayList(CollectionUtils.collectionSizeOrDefault(targets, 10));
            for (ChannelItem2 target : (Iterable<ChannelItem2>) targets) {
                targetIds.add(Integer.valueOf(target.entry.id));
            }
            if (targetIds.contains(((ChannelItem2) mutableItem).entry.id)) {
                a.add(original);
            }
        }
        Iterator iterator = a.iterator();
        while (iterator.hasNext()) {
            ((ChannelItem2) iterator.next()).pending = false;
        }

        // This pass selects exactly the complement of the first one, so every value of from ends
        // with its flag set.
        Iterable src2 = from.values();
        a = new ArrayList();
        for (Object mutableItem : src2) {
            Object original = mutableItem;
            Iterable targets = to.values();
            ArrayList targetIds = new ArrayList(CollectionUtils.collectionSizeOrDefault(targets, 10));
            for (ChannelItem2 target : (Iterable<ChannelItem2>) targets) {
                targetIds.add(Integer.valueOf(target.entry.id));
            }
            if (!targetIds.contains(((ChannelItem2) mutableItem).entry.id)) {
                a.add(original);
            }
        }
        Iterator iterator2 = a.iterator();
        while (iterator2.hasNext()) {
            ((ChannelItem2) iterator2.next()).pending = true;
        }
    }

    public static void saveProvisionStatus(Context context, boolean provisioned) {
        Log.i("ESCPSM", "saveProvisionStatusToDes provisionStatus=" + provisioned);
        if (preferences == null) {
            // Device-protected storage stays readable before the user unlocks the device; mode 0
            // is MODE_PRIVATE.
            preferences = context.createDeviceProtectedStorageContext().getSharedPreferences("provision_des", 0);
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("provision_key", provisioned);
        // apply() updates the in-memory value at once and writes to disk asynchronously.
        editor.apply();
    }

    public static boolean loadProvisionStatus(Context context) {
        if (preferences == null) {
            preferences = context.createDeviceProtectedStorageContext().getSharedPreferences("provision_des", 0);
        }
        // Returns false when no status has ever been saved.
        boolean provisioned = preferences.getBoolean("provision_key", false);
        Log.i("ESCPSM", "getUserProvisionStatus isProvisioned=" + provisioned);
        return provisioned;
    }

}
