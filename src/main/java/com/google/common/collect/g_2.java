package com.google.common.collect;

/**
 * The app's map builder: Guava's ImmutableMap.Builder, with b to put an entry and a to build.
 */
public final class g_2<K, V> extends ImmutableMap.Builder<K, V> {

    public g_2<K, V> b(K key, V value) {
        put(key, value);
        return this;
    }

    /** The map built from the entries put; a key put twice fails. */
    public ImmutableMap<K, V> a() {
        return buildOrThrow();
    }
}
