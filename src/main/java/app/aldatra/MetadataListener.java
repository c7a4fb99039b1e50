/*
 * Callback contract that receives one phone metadata entry per accept call.
 */
package app.aldatra;

import com.google.i18n.phonenumbers.Phonemetadata;

public interface MetadataListener {
    void accept(final Phonemetadata.PhoneMetadata appState);
}
