/*
 * Adapts a UnaryFunction into a lifecycle Observer. onChanged hands each delivered value to the
 * function, and getFunctionDelegate exposes the same function so that equals and hashCode identify
 * the observer by it. The constructor stores an int kind together with the function; equals,
 * hashCode and onChanged each switch on kind, but every branch runs the same code, so behaviour
 * depends only on the function. equals accepts any object that is both an Observer and a
 * FunctionDelegateProvider, not just this class. The function is not null-checked, so a null
 * function fails on the first hashCode or onChanged call.
 */
package app.injection;

import androidx.lifecycle.Observer;
import com.google.gson.internal.bind.KotlinChecks;
import reflect.FunctionDelegateProvider;
import app.kotlin.FunctionDelegate;
import app.function.UnaryFunction;

/**
 * Implementing both interfaces lets one object be registered as an observer and also report the
 * function it wraps, which is how equals on another instance reads it.
 */
public final class FunctionObserver implements Observer, FunctionDelegateProvider {
    /**
     * Assigned exactly once, by whichever constructor branch runs. It is the only value that
     * equals, hashCode and onChanged actually use for their result.
     */
    public final UnaryFunction function;
    /**
     * Stored as given with no range check. 0, 29 and negative values are all accepted; the
     * switches send them to different labels, but the code under each label is identical.
     */
    public final int kind;

    /**
     * Assigns kind first, then the function from inside the switch. Because function is final,
     * every path through the switch, default included, must assign it exactly once, and each
     * branch does so just before returning.
     */
    public FunctionObserver(int i, UnaryFunction function1) {
        this.kind = i;
        // Labels here run from 1 to 29, while the other switches use 0 to 28. So kind 0 takes
        // default here but case 0 later, and kind 29 takes case 29 here but default later; the
        // stored state is the same either way.
        switch (i) {
            // For example, kind 1 with function f stores 1 and f, the same pair that default would
            // store for kind 0 with f.
            case 1:
                this.function = function1;
                return;
            case 2:
                this.function = function1;
                return;
            case 3:
                this.function = function1;
                return;
            case 4:
                this.function = function1;
                return;
            case 5:
                this.function = function1;
                return;
            case 6:
                this.function = function1;
                return;
            case 7:
                this.function = function1;
                return;
            case 8:
                this.function = function1;
                return;
            case 9:
                this.function = function1;
                return;
            case 10:
                this.function = function1;
                return;
            case 11:
                this.function = function1;
                return;
            case 12:
                this.function = function1;
                return;
            case 13:
                this.function = function1;
                return;
            case 14:
                this.function = function1;
                return;
            case 15:
                this.function = function1;
                return;
            case 16:
                this.function = function1;
                return;
            case 17:
                this.function = function1;
                return;
            case 18:
                this.function = function1;
                return;
            case 19:
                this.function = function1;
                return;
            case 20:
                this.function = function1;
                return;
            case 21:
                this.function = function1;
                return;
            case 22:
                this.function = function1;
                return;
            case 23:
                this.function = function1;
                return;
            case 24:
                this.function = function1;
                return;
            case 25:
                this.function = function1;
                return;
            case 26:
                this.function = function1;
                return;
            case 27:
                this.function = function1;
                return;
            case 28:
                this.function = function1;
                return;
            case 29:
                this.function = function1;
                return;
            // Catches 0, values above 29 and negatives. For example, kind -5 stores the function
            // exactly as case 1 would store it.
            default:
                this.function = function1;
                return;
        }

    }

    /**
     * Two steps: reject anything that is not both an Observer and a FunctionDelegateProvider, then
     * compare this function with the other object's delegate through KotlinChecks.areEqual. kind
     * is never compared, so FunctionObserver(3, f) against FunctionObserver(7, f) comes down to
     * comparing f with f.
     */
    @Override
    public final boolean equals(Object obj) {
        // Read once before the switch, so whichever branch runs compares the same reference.
        UnaryFunction function1 = this.function;
        switch (this.kind) {
            // Reached for kind 0, which the constructor sent through its default branch; the test
            // is the same as in every other case.
            case 0:
                // Both interfaces are required. An Observer without a delegate, or a provider that
                // is not an Observer, returns false without calling getFunctionDelegate; so does
                // null, because instanceof is false for null.
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                // The other side may be any provider, not only a FunctionObserver, so the result
                // also depends on what that object returns as its delegate.
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 1:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 2:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 3:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 4:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 5:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 6:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 7:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 8:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 9:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 10:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 11:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 12:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 13:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 14:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 15:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 16:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 17:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 18:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 19:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 20:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 21:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 22:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 23:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 24:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 25:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 26:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            case 27:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            // Case 28 is the highest label; kind 29, which had its own label in the constructor,
            // falls to default below.
            case 28:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
            // Covers kind 29, values above it and negative kinds, with the same two-step test as
            // every labelled case.
            default:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionDelegateProvider)) {
                    return false;
                }
                return KotlinChecks.areEqual(function1, ((FunctionDelegateProvider) obj).getFunctionDelegate());
        }
    }

    /**
     * Returns the stored UnaryFunction as a FunctionDelegate, so UnaryFunction must stay
     * assignable to that type. equals on another instance calls this method to get the value it
     * compares against.
     */
    @Override
    public final FunctionDelegate getFunctionDelegate() {
        return this.function;
    }

    /**
     * The hash comes only from the wrapped function, the same field that equals compares, and kind
     * is left out. Two observers built from one function with different kinds therefore hash
     * alike. A null function makes every branch throw NullPointerException.
     */
    @Override
    public final int hashCode() {
        // Copied to a local once, so each branch hashes the same reference.
        UnaryFunction function1 = this.function;
        switch (this.kind) {
            // Kind 0, which the constructor stored through its default branch, gets the same hash
            // as any other kind with that function.
            case 0:
                return function1.hashCode();
            case 1:
                return function1.hashCode();
            case 2:
                return function1.hashCode();
            case 3:
                return function1.hashCode();
            case 4:
                return function1.hashCode();
            case 5:
                return function1.hashCode();
            case 6:
                return function1.hashCode();
            case 7:
                return function1.hashCode();
            case 8:
                return function1.hashCode();
            case 9:
                return function1.hashCode();
            case 10:
                return function1.hashCode();
            case 11:
                return function1.hashCode();
            case 12:
                return function1.hashCode();
            case 13:
                return function1.hashCode();
            case 14:
                return function1.hashCode();
            case 15:
                return function1.hashCode();
            case 16:
                return function1.hashCode();
            case 17:
                return function1.hashCode();
            case 18:
                return function1.hashCode();
            case 19:
                return function1.hashCode();
            case 20:
                return function1.hashCode();
            case 21:
                return function1.hashCode();
            case 22:
                return function1.hashCode();
            case 23:
                return function1.hashCode();
            case 24:
                return function1.hashCode();
            case 25:
                return function1.hashCode();
            case 26:
                return function1.hashCode();
            case 27:
                return function1.hashCode();
            case 28:
                return function1.hashCode();
            // Serves kind 29 and anything outside 0 to 28, for example -1, with the same call as
            // the labelled cases.
            default:
                return function1.hashCode();
        }
    }

    /**
     * Forwards each observed value straight to the function, null values included, and discards
     * whatever invoke returns. Anything the function throws propagates to the code that delivered
     * the change.
     */
    @Override
    public final void onChanged(Object obj) {
        // Read once so the branch invokes a single reference. A null function throws
        // NullPointerException here on the first delivered value.
        UnaryFunction function1 = this.function;
        switch (this.kind) {
            // Kind 0 behaves like every other kind: no value is filtered, converted or counted
            // before invoke.
            case 0:
                function1.invoke(obj);
                return;
            case 1:
                function1.invoke(obj);
                return;
            case 2:
                function1.invoke(obj);
                return;
            case 3:
                function1.invoke(obj);
                return;
            case 4:
                function1.invoke(obj);
                return;
            case 5:
                function1.invoke(obj);
                return;
            case 6:
                function1.invoke(obj);
                return;
            case 7:
                function1.invoke(obj);
                return;
            case 8:
                function1.invoke(obj);
                return;
            case 9:
                function1.invoke(obj);
                return;
            case 10:
                function1.invoke(obj);
                return;
            case 11:
                function1.invoke(obj);
                return;
            case 12:
                function1.invoke(obj);
                return;
            case 13:
                function1.invoke(obj);
                return;
            case 14:
                function1.invoke(obj);
                return;
            case 15:
                function1.invoke(obj);
                return;
            case 16:
                function1.invoke(obj);
                return;
            case 17:
                function1.invoke(obj);
                return;
            case 18:
                function1.invoke(obj);
                return;
            case 19:
                function1.invoke(obj);
                return;
            case 20:
                function1.invoke(obj);
                return;
            case 21:
                function1.invoke(obj);
                return;
            case 22:
                function1.invoke(obj);
                return;
            case 23:
                function1.invoke(obj);
                return;
            case 24:
                function1.invoke(obj);
                return;
            case 25:
                function1.invoke(obj);
                return;
            case 26:
                function1.invoke(obj);
                return;
            case 27:
                function1.invoke(obj);
                return;
            case 28:
                function1.invoke(obj);
                return;
            // Kinds outside 0 to 28, such as 29 or -1, reach this branch and invoke the function
            // exactly as the labelled cases do.
            default:
                function1.invoke(obj);
                return;
        }
    }
}
