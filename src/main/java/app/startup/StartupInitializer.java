/*
 * Runs app startup initializers named in a metadata Bundle, creating each once and its
 * dependencies first. A single process-wide instance is built lazily from the application context.
 * discoverInitializers collects classes whose metadata value equals the startup marker string and
 * that implement ComponentInitializer, then hands each to initializeComponent. That method walks
 * depth-first: it builds the initializer through its no-argument constructor, initializes each
 * listed dependency not yet created, calls create and caches the result. A per-walk initializing
 * set marks classes in progress, so a class reached again before it finishes counts as a cycle.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import com.renvetro.eptt.android.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class StartupInitializer {

    public static final Object instanceLock = new Object();
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built object; the
     * first caller's context fixes the application context for all later calls.
     */
    public static volatile StartupInitializer instance;

    public final Context appContext;
    public final HashSet discoveredInitializers;
    /**
     * Maps each initializer class to the object its create returned; once a class has an entry,
     * later requests get that object back without running it again.
     */
    public final HashMap createdInstances;

    public StartupInitializer(Context context) {
        appContext = context.getApplicationContext();
        discoveredInitializers = new HashSet();
        createdInstances = new HashMap();
    }

    public static StartupInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new StartupInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverInitializers(Bundle bundle) {
        String bundleKey;
        String string;
        HashSet discoveredInitializers;
        HashSet initializing;
        discoveredInitializers = this.discoveredInitializers;
        String androidxStartupName = appContext.getString(R.string.androidx_startup);
        // The marker string is read first, but a null bundle returns before anything is discovered
        // or created.
        if (bundle == null) {
            return;
        }
        try {
            initializing = new HashSet();

            // Metadata entries whose value is the startup marker name initializer classes.
            Iterator iterator = bundle.keySet().iterator();
            while (iterator.hasNext()) {
                bundleKey = (String) iterator.next();
                string = bundle.getString(bundleKey, null);
                if (androidxStartupName.equals(string)) {
                    // An unknown key throws ClassNotFoundException, which is wrapped below as a
                    // StartupException; a class that loads but is not a ComponentInitializer is
                    // skipped.
                    Class bundleClass = Class.forName(bundleKey);
                    if (ComponentInitializer.class.isAssignableFrom(bundleClass)) {
                        discoveredInitializers.add(bundleClass);
                    }
                }
            }

            Iterator iterator2 = discoveredInitializers.iterator();
            while (iterator2.hasNext()) {
                initializeComponent((Class) iterator2.next(), initializing);
            }

        } catch (ClassNotFoundException nullBundle) {
            throw new StartupException(nullBundle);
        }
    }

    public final Object initializeComponent(Class componentClass, HashSet initializing) {
        Object result;
        boolean useTrace = androidx.tracing.Trace.isEnabled();

        try {
            if (useTrace) {
                Trace.beginSection(componentClass.getSimpleName());
            }

            // Example: A depends on B and B depends on A. A enters initializing, B is reached, and
            // A is seen again while still in the set, so control drops to the cycle exception.
            if (!initializing.contains(componentClass)) {
                HashMap createdInstances = this.createdInstances;

                if (!createdInstances.containsKey(componentClass)) {
                    initializing.add(componentClass);

                    try {
                        ComponentInitializer initializer =
                                (ComponentInitializer) componentClass.getDeclaredConstructor().newInstance();
                        List dependencies = initializer.dependencies();

                        if (!dependencies.isEmpty()) {
                            for (Object dep : dependencies) {
                                if (!createdInstances.containsKey((Class<?>) dep)) {
                                    initializeComponent((Class<?>) dep, initializing);
                                }
                            }
                        }

                        result = initializer.create(appContext);
                        // Removal happens only after create succeeds. The catch wraps any
                        // throwable, including a cycle exception from a nested dependency, so the
                        // caller receives a StartupException.
                        initializing.remove(componentClass);
                        createdInstances.put(componentClass, result);
                    } catch (Throwable throwable) {
                        throw new StartupException(throwable);
                    }
                } else {
                    result = createdInstances.get(componentClass);
                }

                return result;
            }
        } finally {
            Trace.endSection();
        }

        String[] fmtArgs;
        fmtArgs = new String[] { componentClass.getName() };

        throw new IllegalStateException(String.format(
                "Cannot initialize %s. Cycle detected.", fmtArgs)
        );
    }
}
