/*
 * Collects phone metadata entries into a concurrent map, keying each entry by its field M or its
 * field N depending on a numeric key type. The MetadataKeyType constructor and the two factory
 * methods set up this map mode. The other two constructors instead keep a key factory and a
 * MetadataLoader in the same two fields. accept works only in map mode.
 */
package app.aldatra;

import app.injection.MetadataKeyType;
import loader.MetadataLoader;
import phonedata.PhoneNumberCache;
import phonedata.PhoneNumberParser;

import com.google.i18n.phonenumbers.Phonemetadata;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class MetadataMap implements MetadataSource, MetadataListener {
    // Holds either the metadata map or a key factory, depending on the constructor used
    public final Object store;
    // Holds either the key type or a metadata loader, depending on the constructor used
    public final Object keyExtractor;

    public MetadataMap(final PrefixedKeyFactory keyFactory, final MetadataLoader loader) {
        this.store = keyFactory;
        this.keyExtractor = loader;
    }

    public static MetadataMap forRegion() {
        // Key type 27 takes the default branch in accept, so entries are keyed by field N.
        return new MetadataMap(new MetadataKeyType(27));
    }

    public static MetadataMap forCountryCode() {
        // Key type 26 makes accept key entries by field M.
        return new MetadataMap(new MetadataKeyType(26));
    }

    @Override
    public final void accept(final Phonemetadata.PhoneMetadata appState) {
        // Both casts assume map mode, so an instance built from a key factory and a loader throws
        // ClassCastException here.
        Map store = (ConcurrentMap) this.store;
        Object key;
        switch (((MetadataKeyType) (KeyGenerator) keyExtractor).type) {
            case 26:
                key = appState.M;
                break;
            default:
                key = appState.N;
                break;
        }
        // A later entry with the same key replaces the earlier one. ConcurrentHashMap throws
        // NullPointerException if the chosen key field is null.
        store.put(key, appState);
    }

    public MetadataMap(final PrefixedKeyFactory keyFactory, final PhoneNumberCache cache,
                       final PhoneNumberParser parser) {
        // Gives the loader the cache, the parser and a new RegionMetadataRouter.
        this(keyFactory, new MetadataLoader(cache, parser, new RegionMetadataRouter()));
    }

    public MetadataMap(final MetadataKeyType keyType) {
        this.store = new ConcurrentHashMap<>();
        this.keyExtractor = keyType;
    }
}
