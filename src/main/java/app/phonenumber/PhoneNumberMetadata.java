/*
 * Provides one shared DEFAULT instance. It holds a phone number parser, a phone number cache and a
 * key factory built with the phone number metadata resource prefix. The constructor also calls
 * MetadataMap's offline and default instance getters, so any setup those getters perform happens
 * when DEFAULT is created at class initialization.
 */
package app.phonenumber;

import app.phonematcher.PhoneNumberCache;
import app.phonematcher.PhoneNumberParser;

import app.aldatra.MetadataMap;
import app.aldatra.PrefixedKeyFactory;

import java.util.concurrent.ConcurrentHashMap;

public final class PhoneNumberMetadata {
    public static final PhoneNumberMetadata DEFAULT = new PhoneNumberMetadata();
    public final PhoneNumberParser matcher;
    public final PhoneNumberCache regionMetadata;
    public final PrefixedKeyFactory metadataLoader;

    public PhoneNumberMetadata() {
        this.matcher = new PhoneNumberParser();
        this.regionMetadata = new PhoneNumberCache();
        this.metadataLoader = new PrefixedKeyFactory("/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto");
        MetadataMap.getOfflineInstance();
        MetadataMap.getDefaultInstance();
        new ConcurrentHashMap<>();
        new PrefixedKeyFactory("/com/google/i18n/phonenumbers/data/ShortNumberMetadataProto");
        MetadataMap.getDefaultInstance();
        new ConcurrentHashMap<>();
        new PrefixedKeyFactory("/com/google/i18n/phonenumbers/data/PhoneNumberAlternateFormatsProto");
        MetadataMap.getOfflineInstance();
        new ConcurrentHashMap<>();
    }
}
