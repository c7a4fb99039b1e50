package kotlin.collections;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Kotlin's list and map makers (handed on to CollectionsKt and MapsKt) under the names the app's
 * classes call.
 */
public final class a_2 {
    private a_2() {
    }

    public static <T> List<T> N() {
        return CollectionsKt.emptyList();
    }

    /** The value of key; a key that map lacks fails. */
    public static <K, V> V O(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }

    @SafeVarargs
    public static <K, V> HashMap<K, V> P(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.hashMapOf(pairs);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> Q(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    @SafeVarargs
    public static <K, V> LinkedHashMap<K, V> R(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.linkedMapOf(pairs);
    }

    /** A read-only copy of map. */
    public static <K, V> Map<K, V> U(Map<? extends K, ? extends V> map) {
        return MapsKt.toMap(map);
    }
}
