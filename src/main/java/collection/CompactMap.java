package collection;

import androidx.collection.ArrayMap;

/** A small map (androidx.collection's ArrayMap): the request manager lookup's views to fragments. */
public final class CompactMap extends ArrayMap<Object, Object> {
}
