/*
 * Forwards each Map operation to the map passed in, including equals, hashCode and toString, so
 * reads and writes through the wrapper act directly on that map. The default-value function is
 * stored beside it, but get answers from the backing map alone.
 */
package collections;

import functions.Function1;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A Map that delegates every operation to a backing map and also holds the default-value function it was created with.
 */
public final class DelegatingMap implements MapContract {
    /**
     * Default-value function supplied at construction; the field is final, so it stays the same
     * for the wrapper's lifetime.
     */
    public final Function1 fallback;
    /**
     * The map passed in is stored by reference, so changes made by whoever else holds it show
     * through here.
     */
    public final Map m;

    public DelegatingMap(Map map, Function1 defaultValue) {
        com.google.gson.internal.bind.a_2.k("map", map);
        com.google.gson.internal.bind.a_2.k("default", defaultValue);
        this.m = map;
        this.fallback = defaultValue;
    }

    @Override
    public final void clear() {
        this.m.clear();
    }

    @Override
    public final boolean containsKey(Object obj) {
        return this.m.containsKey(obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        return this.m.containsValue(obj);
    }

    /**
     * entrySet, keySet and values return the backing map's own views, so edits through them change
     * that map.
     */
    @Override
    public final Set entrySet() {
        return this.m.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        return this.m.equals(obj);
    }

    @Override
    public final Object get(Object obj) {
        return this.m.get(obj);
    }

    @Override
    public final int hashCode() {
        return this.m.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.m.isEmpty();
    }

    @Override
    public final Set keySet() {
        return this.m.keySet();
    }

    @Override
    public final Object put(Object key, Object value) {
        return this.m.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        com.google.gson.internal.bind.a_2.k("from", map);
        this.m.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        return this.m.remove(obj);
    }

    @Override
    public final int size() {
        return this.m.size();
    }

    @Override
    public final String toString() {
        return this.m.toString();
    }

    @Override
    public final Collection values() {
        return this.m.values();
    }
}
