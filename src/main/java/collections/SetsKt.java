/*
 * Set helpers: minus keeps the elements of one set that are absent from a hash set, and plus joins
 * two sets into a LinkedHashSet.
 */
package collections;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.MapsKt;

public abstract class SetsKt extends com.bumptech.glide.c_2 {
    public static final Set minus(Set set, HashSet hashSet) {
        com.google.gson.internal.bind.a_2.k("<this>", set);
        // An empty exclusion set short-circuits to ListKt.toSet on the input.
        if (hashSet.isEmpty()) {
            return ListKt.toSet(set);
        }
        // Example: {a, b, c} minus {b} gives {a, c}, kept in the first set's iteration order, with
        // membership tested through hashSet.contains.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (Object obj : set) {
            if (!hashSet.contains(obj)) {
                linkedHashSet.add(obj);
            }
        }
        return linkedHashSet;
    }

    public static final LinkedHashSet plus(Set set, Set set2) {
        com.google.gson.internal.bind.a_2.k("<this>", set);
        com.google.gson.internal.bind.a_2.k("elements", set2);
        Number numberValueOf = Integer.valueOf(set2.size());
        int expectedSize;
        if (numberValueOf != null) {
            expectedSize = set.size() + numberValueOf.intValue();
        } else {
            expectedSize = set.size() * 2;
        }
        // Capacity comes from the combined size through MapsKt.mapCapacity; for example, 3 + 2
        // gives 5 expected elements. The first set's elements go in before set2's.
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(expectedSize));
        linkedHashSet.addAll(set);
        CollectionUtils2.addAll(set2, linkedHashSet);
        return linkedHashSet;
    }
}
