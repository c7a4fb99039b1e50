/*
 * Adapts a Function1 callback to the lifecycle Observer interface: onChanged passes each new value
 * straight to the callback. Equality and hashing are both defined from the wrapped callback rather
 * than from the wrapper instance. The kind field is stored, but each branch of the constructor,
 * equals, hashCode and onChanged acts the same, so behavior does not depend on it.
 */
package app.fragment.listeners;

import androidx.lifecycle.Observer;

import app.kotlin.FunctionDelegate;

import com.google.gson.internal.bind.a_2;

import functions.Function1;

import reflect.FunctionDelegateProvider;

public final class ObserverWrapper implements Observer, FunctionDelegateProvider {
    public final int kind;

    @Override
    public final boolean equals(Object other) {
        switch (kind) {
            case 0: {
                // Only an object that is both an Observer and a FunctionDelegateProvider can be
                // equal. Anything else, including null, gives false before its delegate is read.
                if (!(other instanceof Observer && other instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return a_2.d(callback, ((FunctionDelegateProvider) other).getFunctionDelegate());
            }
            case 1: {
                if (!(other instanceof Observer && other instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return a_2.d(callback, ((FunctionDelegateProvider) other).getFunctionDelegate());
            }
            case 2: {
                if (!(other instanceof Observer && other instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return a_2.d(callback, ((FunctionDelegateProvider) other).getFunctionDelegate());
            }
            case 3: {
                if (!(other instanceof Observer && other instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return a_2.d(callback, ((FunctionDelegateProvider) other).getFunctionDelegate());
            }
            default: {
                if (!(other instanceof Observer && other instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return a_2.d(callback, ((FunctionDelegateProvider) other).getFunctionDelegate());
            }
        }
    }

    @Override
    public final FunctionDelegate getFunctionDelegate() {
        // Returns the same callback that equals and hashCode are built on, so another wrapper's
        // equals can compare against it.
        return callback;
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
                // The constructor does not check callback for null, so a null callback makes
                // hashCode throw NullPointerException.
                return callback.hashCode();
            case 1:
                return callback.hashCode();
            case 2:
                return callback.hashCode();
            case 3:
                return callback.hashCode();
            default:
                return callback.hashCode();
        }
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                // The observed value is handed on unchanged, null included.
                callback.invoke(o);
                break;
            case 1:
                callback.invoke(o);
                break;
            case 2:
                callback.invoke(o);
                break;
            case 3:
                callback.invoke(o);
                break;
            default:
                callback.invoke(o);
                break;
        }
    }

    /**
     * The wrapped function, set once in the constructor and used by all four overridden methods.
     */
    public final Function1 callback;

    public ObserverWrapper(int kind, Function1 callback) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.callback = callback;
                break;
            case 2:
                this.callback = callback;
                break;
            case 3:
                this.callback = callback;
                break;
            case 4:
                this.callback = callback;
                break;
            default:
                this.callback = callback;
                break;
        }
    }
}
