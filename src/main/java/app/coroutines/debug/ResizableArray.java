/*
 * Index-addressed object store backed by an AtomicReferenceArray that grows when a write lands
 * past its end. Reads past the end return null instead of throwing.
 */
package app.coroutines.debug;

import java.util.concurrent.atomic.AtomicReferenceArray;

import app.element.ArrayElement;

public final class ResizableArray {
    private volatile AtomicReferenceArray<Object> array;

    public ResizableArray(int size) {
        array = new AtomicReferenceArray<>(size);
    }

    public final int size() {
        return array.length();
    }

    public final Object load(int index) {
        AtomicReferenceArray<Object> curArray = array;
        return (index < curArray.length()) ? curArray.get(index) : null;
    }

    public final void store(int index, ArrayElement node) {
        AtomicReferenceArray<Object> curArray = array;
        final int n = curArray.length();
        if (index < n) {
            curArray.set(index, node);
            return;
        }

        // Resize
        int m = n * 2;
        // The new length is double the old one, or index + 1 if that is larger. For example,
        // length 4 with index 10 gives 11.
        if (index + 1 > m) m = index + 1;
        AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<>(m);
        for (int i = 0; i < n; i++)
            newArray.set(i, curArray.get(i));
        newArray.set(index, node);
        // The volatile write publishes the filled copy, so later load calls see the copied
        // elements and the new node together.
        array = newArray;
    }
}
