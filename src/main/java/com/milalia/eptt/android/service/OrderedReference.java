/*
 * Wraps an object with a rank that is always 0, so every pair compares equal; equality instead
 * means wrapping the identical object.
 */
package com.milalia.eptt.android.service;

public final class OrderedReference implements Comparable {
    public final int rank;
    public final Object target;

    public OrderedReference(Object obj) {
        super();
        this.rank = 0;
        this.target = obj;
    }

    @Override  // java.lang.Comparable
    public final int compareTo(Object o) {
        return Integer.compare(this.rank, ((OrderedReference)o).rank);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof OrderedReference && ((OrderedReference)obj).target == this.target;
    }
}
