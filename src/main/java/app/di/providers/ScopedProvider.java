/*
 * Memoizing dependency: the first get calls the delegate once under a lock, stores the result and
 * drops the delegate, and later calls return the stored object without locking. The volatile
 * fields make the stored result visible to other threads once it is written.
 */
package app.di.providers;

import app.di.inject.Dependency;

import javax.inject.Provider;

public final class ScopedProvider implements Dependency {

    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance = UNINITIALIZED;
    public volatile Provider delegate;

    public ScopedProvider(Provider delegate) {
        this.delegate = delegate;
    }

    /**
     * A delegate that is already a ScopedProvider is returned as is, so wrapping twice never adds
     * a second cache layer.
     */
    public static Dependency doubleCheck(Provider delegate) {
        if (delegate == null) {
            throw new NullPointerException();
        } else {
            return (Dependency)(delegate instanceof ScopedProvider ? delegate : new ScopedProvider(delegate));
        }
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        // Unlocked fast path: after initialization every call returns here; the second check under
        // the lock stops two threads from both calling the delegate.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    // The delegate may have reached this provider again during its own get on the
                    // same thread; the lock is reentrant, so that inner call can already have
                    // stored a value, and a different result is treated as a cycle.
                    Object currentInstance = this.instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". " + "This is likely due to a circular dependency.");
                    }

                    this.instance = result;
                    // Releasing the delegate lets it and its dependencies be collected; it is
                    // never read again once the instance is set.
                    this.delegate = null;
                }
            }
        }

        return result;
    }
}
