package app.aldatra;

import app.injection.MetadataKeyType;

import com.google.i18n.phonenumbers.Phonemetadata;

/**
 * Sends each metadata entry to countryCodeMap when its key is "001", and to regionMap otherwise.
 */
public final class RegionMetadataRouter implements MetadataListener {
    public final MetadataMap regionMap = MetadataMap.forRegion();
    public final MetadataMap countryCodeMap = MetadataMap.forCountryCode();

    @Override
    public final void accept(final Phonemetadata.PhoneMetadata appState) {
        MetadataMap countryCodeMap = this.countryCodeMap;
        // The key is picked by the key type of the region map
        Object key;
        // The key field follows regionMap's key type: M for type 26, N otherwise, as in
        // MetadataMap.accept.
        switch (((MetadataKeyType) (KeyGenerator) regionMap.keyExtractor).type) {
            case 26:
                key = appState.M;
                break;
            default:
                key = appState.N;
                break;
        }
        // The key must be a String. A null key throws NullPointerException here.
        if (((String) key).equals("001")) {
            countryCodeMap.accept(appState);
        } else {
            regionMap.accept(appState);
        }
    }
}
