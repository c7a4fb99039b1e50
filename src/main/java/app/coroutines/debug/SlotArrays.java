/*
 * Holds two parallel arrays of the given length: plain values and their matching context element
 * handles, both starting empty.
 */
package app.coroutines.debug;

import kotlin.coroutines.CoroutineContext;
import app.coroutine.ContextElement;

public final class SlotArrays {
    public final Object[] values;
    public final ContextElement[] handles;

    public SlotArrays(CoroutineContext context, int length) {
        this.values = new Object[length];
        this.handles = new ContextElement[length];

    }
}
