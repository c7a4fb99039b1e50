/*
 * Pairs a name with an EventCallback as an immutable value. Its equality, hash code and string
 * form all use both fields, so two instances with equal name and callback act as the same key in
 * hash-based collections.
 */
package app.events;

import com.google.gson.internal.bind.a_2;
import functions.EventCallback;

public final class SynchronizedEventCallback {
    public final String name;
    public final EventCallback callback;

    public SynchronizedEventCallback(String str, EventCallback eventCallback) {
        this.name = str;
        this.callback = eventCallback;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        // An identity match returns true at once; the instanceof test also rejects null.
        if (this == other) {
            return true;
        }
        if (!(other instanceof SynchronizedEventCallback)) {
            return false;
        }
        SynchronizedEventCallback synchronizedEventCallback = (SynchronizedEventCallback) other;
        // Names are compared first, and a mismatch returns false before the callbacks are
        // compared.
        if (!a_2.d(this.name, synchronizedEventCallback.name)) {
            return false;
        }
        return a_2.d(this.callback, synchronizedEventCallback.callback);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Calls hashCode on both fields, so a null name or callback throws a NullPointerException
        // here. Example: a name hash of 2 and a callback hash of 5 give 2 * 31 + 5 = 67.
        return this.callback.hashCode() + (this.name.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SynchronizedEventCallback(name=" + this.name + ", callback=" + this.callback + ")";
    }
}
