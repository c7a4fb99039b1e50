/*
 * Envelope encryption as an Aead: encrypt makes a fresh data key from the key format held in key,
 * wraps it with dekAead, and encrypts the payload with a primitive that Registry builds from that
 * data key, emitting the wrapped key and then the payload ciphertext. Decrypt splits the input,
 * unwraps the data key with dekAead and rebuilds the same primitive to decrypt the rest.
 */
package app.crypto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.y_2;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.logging.Logger;

import app.dispatch.TaggedDispatcher;
import app.keyfactory.KeyFactory;
import app.keytype.KeyTypeEntry;
import app.proto.KeyData;
import app.tink.Aead;
import app.tink.KeyManager;
import app.tink.Registry;
import app.wrapper.AeadWrapper;

public final class EnvelopeAead implements Aead {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public final Aead dekAead;
    /**
     * Its type URL picks the primitive, and its value is parsed as a key format rather than used
     * as a key.
     */
    public final KeyData key;

    public EnvelopeAead(KeyData key, AeadWrapper dekAead) {
        this.key = key;
        this.dekAead = dekAead;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        KeyData key = this.key;
        Logger logger = Registry.logger;
        com.google.crypto.tink.shaded.protobuf.b_2 newKey;
        // Key manager lookup, the permission check and key creation all run while holding the
        // Registry class monitor, so they are serialized with any other code that synchronizes on
        // that class.
        synchronized (Registry.class) {
            KeyManager keyManager = Registry.getKeyManager(key.getTypeUrl());
            KeyTypeEntry keyTypeEntry;
            TaggedDispatcher dispatcher = new TaggedDispatcher(keyTypeEntry = keyManager.keyTypeEntry, (Class) keyTypeEntry.typeClass);
            if (!(Boolean) Registry.newKeyAllowed.get(key.getTypeUrl())) {
                throw new GeneralSecurityException("newKey-operation not permitted for key type " + key.getTypeUrl());
            }
            ByteString bs = key.getValue();
            try {
                KeyFactory factory = ((KeyTypeEntry) dispatcher.target).keyFactory();
                y_2 format = factory.parse(bs);
                factory.validate(format);
                newKey = factory.create(format);
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("Failures parsing proto of type "
                        .concat(((Class) ((KeyTypeEntry) dispatcher.target).keyFactory().formatClass).getName()), e);
            }
        }
        // The same bytes are wrapped by dekAead and also handed to Registry as key material, so
        // decrypt can rebuild an identical primitive from the unwrapped copy.
        byte[] dek = newKey.d();
        byte[] encryptedKey = this.dekAead.encrypt(dek, EMPTY_BYTES);
        byte[] encryptedData = ((Aead) Registry.getPrimitive(this.key.getTypeUrl(), ByteString.c(0, dek, dek.length), Aead.class)).encrypt(plaintext, associatedData);
        // Layout: length of the encrypted key, the encrypted key, then the encrypted data.
        ByteBuffer output = ByteBuffer.allocate(encryptedKey.length + 4 + encryptedData.length);
        // Example: a 48-byte wrapped key and 30 bytes of payload ciphertext give an 82-byte result
        // whose first four bytes hold 48, big-endian as ByteBuffer writes by default.
        return output.putInt(encryptedKey.length).put(encryptedKey).put(encryptedData).array();
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(ciphertext);
            int n = buffer.getInt();
            // The length must fit after the four length bytes; with an 82-byte input n may run
            // from 1 to 78, and anything else, negatives included, is rejected.
            if (n <= 0 || n > ciphertext.length - 4) {
                throw new GeneralSecurityException("invalid ciphertext");
            }
            byte[] encryptedKey = new byte[n];
            buffer.get(encryptedKey, 0, n);
            // Everything after the wrapped key is the payload ciphertext; it is empty when n takes
            // all the remaining bytes.
            byte[] encryptedBlock = new byte[buffer.remaining()];
            buffer.get(encryptedBlock, 0, buffer.remaining());
            byte[] dek = this.dekAead.decrypt(encryptedKey, EMPTY_BYTES);
            String typeUrl = this.key.getTypeUrl();
            Logger logger = Registry.logger;
            ByteString empty = ByteString.b;
            ByteString copyFrom = ByteString.c(0, dek, dek.length);
            Aead aead = (Aead) Registry.getPrimitive(typeUrl, copyFrom, Aead.class);
            return aead.decrypt(encryptedBlock, associatedData);
        } catch (IndexOutOfBoundsException | BufferUnderflowException | NegativeArraySizeException e) {
            throw new GeneralSecurityException("invalid ciphertext", e);
        }
    }
}
