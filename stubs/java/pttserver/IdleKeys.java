/*
 * Part of the PTT server stand-in (stubs/, not the app): the keys one key agreement gives a device,
 * as the app's voice-privacy stand-in (vplib.JniVoicePrivacy) derives them: ECDH over P-384, then
 * HMAC-SHA256 of the secret over a label and the agreement's generation; the idle key (AES-128, CTR
 * with the idle nonce, the sequence and 0 as counter block) and the transaction key (HMAC-SHA384)
 * protect the web-service envelopes.
 */
package pttserver;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class IdleKeys {
    private static final int FIELD = 48;

    final byte[] idleKey;
    final byte[] nonce;
    final byte[] transactionKey;

    private IdleKeys(byte[] idleKey, byte[] nonce, byte[] transactionKey) {
        this.idleKey = idleKey;
        this.nonce = nonce;
        this.transactionKey = transactionKey;
    }

    /** The server's side of one agreement: an ephemeral key pair and the generation it is made for. */
    static final class Agreement {
        private final KeyPair pair;
        private final int generation;
        byte[] nonce;

        Agreement(int generation) {
            this.generation = generation;
            try {
                KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
                g.initialize(new ECGenParameterSpec("secp384r1"));
                pair = g.generateKeyPair();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The uncompressed point: 4, x, y. */
        byte[] publicPoint() {
            ECPoint w = ((ECPublicKey) pair.getPublic()).getW();
            return ByteBuffer.allocate(1 + 2 * FIELD).put((byte) 4).put(fixed(w.getAffineX())).put(fixed(w.getAffineY())).array();
        }

        /** The keys shared with the app whose ECDH key is the point; null for a bad point. */
        IdleKeys agree(byte[] point) {
            try {
                ECPublicKeySpec spec = new ECPublicKeySpec(new ECPoint(new BigInteger(1, Arrays.copyOfRange(point, 1, 1 + FIELD)),
                        new BigInteger(1, Arrays.copyOfRange(point, 1 + FIELD, 1 + 2 * FIELD))), ((ECPublicKey) pair.getPublic()).getParams());
                KeyAgreement ka = KeyAgreement.getInstance("ECDH");
                ka.init(pair.getPrivate());
                ka.doPhase(KeyFactory.getInstance("EC").generatePublic(spec), true);
                byte[] secret = ka.generateSecret();
                byte[] context = ByteBuffer.allocate(8).putInt(generation).putInt(0).array();
                return new IdleKeys(Arrays.copyOf(derive(secret, "idle", context), 16), nonce, derive(secret, "transaction", context));
            } catch (GeneralSecurityException | RuntimeException e) {
                PttServer.log("ECDH failed: " + e);
                return null;
            }
        }
    }

    private static byte[] derive(byte[] secret, String label, byte[] context) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret, "HmacSHA256"));
        mac.update(label.getBytes(StandardCharsets.US_ASCII));
        mac.update(context);
        return mac.doFinal();
    }

    private static byte[] fixed(BigInteger v) {
        byte[] b = v.toByteArray();
        byte[] out = new byte[FIELD];
        int n = Math.min(b.length, FIELD);
        System.arraycopy(b, b.length - n, out, FIELD - n, n);
        return out;
    }

    /** AES-CTR of data under the idle key at the sequence (it encrypts and decrypts alike). */
    byte[] crypt(byte[] data, int sequence) {
        try {
            ByteBuffer iv = ByteBuffer.allocate(16).put(nonce, 0, 8).putInt(sequence).putInt(0);
            Cipher c = Cipher.getInstance("AES/CTR/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(idleKey, "AES"), new IvParameterSpec(iv.array()));
            return c.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The 48-byte HMAC-SHA384 of a transaction's JSON under the transaction key. */
    byte[] mac(byte[] json) {
        try {
            Mac mac = Mac.getInstance("HmacSHA384");
            mac.init(new SecretKeySpec(transactionKey, "HmacSHA384"));
            return mac.doFinal(json);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    boolean verify(byte[] json, byte[] hmac) {
        return MessageDigest.isEqual(mac(json), hmac);
    }
}
