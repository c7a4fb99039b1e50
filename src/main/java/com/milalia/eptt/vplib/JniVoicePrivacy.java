package com.milalia.eptt.vplib;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in (not the real library) for the native voice privacy library (libjnivp), which no package
 * serves; it sits in src/main/java because VoicePrivacyManager imports it. It does the
 * same jobs in plain Java: a P-384 ECDSA device key (48-byte d, 97-byte uncompressed public key,
 * 48-byte r and s), the server's certificate chain, an ephemeral ECDH key agreement from which the
 * signalling MAC keys, the idle-message key and the web-service transaction key (HMAC-SHA384) are derived, HMAC-SHA256 packet MACs, and AES-CTR
 * for voice, call data, idle messages and recorded calls. A missing key makes a call fail (null
 * or false), as the callers in VoicePrivacyManager expect.
 */
public final class JniVoicePrivacy {
    private static final String CURVE = "secp384r1";
    private static final int FIELD = 48;

    private final SecureRandom random = new SecureRandom();
    private ECParameterSpec params;
    private PrivateKey devicePrivate;
    private byte[] devicePublic;
    private KeyPair ecDh;
    private X509Certificate serverCertificate;
    private final List<X509Certificate> intermediates = new ArrayList<>();
    private final byte[][] signalingMacKeys = new byte[2][];
    private byte[] idleKey;
    private byte[] transactionKey;
    private byte[] idleNonce = new byte[12];
    private final byte[][] callEncryptionKeys = new byte[8][];
    private final byte[][] callMacKeys = new byte[8][];
    private byte[] transactionNonce;
    /** Each call's global sequence start: that of the talk burst it sends or plays. */
    private final int[] globalSequences = new int[8];
    private byte[] recordedKey;
    private byte[] recordedNonce = new byte[0];
    private int recordedSequence;
    private int debugFilter;
    private int version = 3;

    public void init() {
        try {
            AlgorithmParameters p = AlgorithmParameters.getInstance("EC");
            p.init(new ECGenParameterSpec(CURVE));
            params = p.getParameterSpec(ECParameterSpec.class);
            ecDh = newKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        transactionNonce = new byte[16];
        random.nextBytes(transactionNonce);
    }

    private KeyPair newKeyPair() throws GeneralSecurityException {
        KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
        g.initialize(new ECGenParameterSpec(CURVE), random);
        return g.generateKeyPair();
    }

    private static byte[] fixed(BigInteger v) {
        byte[] b = v.toByteArray();
        byte[] out = new byte[FIELD];
        int n = Math.min(b.length, FIELD);
        System.arraycopy(b, b.length - n, out, FIELD - n, n);
        return out;
    }

    private static byte[] uncompressed(ECPublicKey key) {
        byte[] out = new byte[1 + 2 * FIELD];
        out[0] = 4;
        System.arraycopy(fixed(key.getW().getAffineX()), 0, out, 1, FIELD);
        System.arraycopy(fixed(key.getW().getAffineY()), 0, out, 1 + FIELD, FIELD);
        return out;
    }

    private PublicKey publicKey(byte[] point) throws GeneralSecurityException {
        if (point == null || point.length != 1 + 2 * FIELD || point[0] != 4) {
            throw new GeneralSecurityException("not an uncompressed P-384 point");
        }
        BigInteger x = new BigInteger(1, Arrays.copyOfRange(point, 1, 1 + FIELD));
        BigInteger y = new BigInteger(1, Arrays.copyOfRange(point, 1 + FIELD, point.length));
        return KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(new ECPoint(x, y), params));
    }

    /** d (48 bytes) followed by the uncompressed public key (97 bytes). */
    public byte[] generateEcDsaKey() {
        try {
            KeyPair pair = newKeyPair();
            byte[] out = new byte[FIELD + 1 + 2 * FIELD];
            System.arraycopy(fixed(((ECPrivateKey) pair.getPrivate()).getS()), 0, out, 0, FIELD);
            System.arraycopy(uncompressed((ECPublicKey) pair.getPublic()), 0, out, FIELD, 1 + 2 * FIELD);
            return out;
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    public boolean setEcDsaKey(byte[] d, byte[] publicKey) {
        try {
            PrivateKey priv = KeyFactory.getInstance("EC").generatePrivate(new ECPrivateKeySpec(new BigInteger(1, d), params));
            PublicKey pub = publicKey(publicKey);
            // the pair must belong together: a signature by d verifies under the public key
            byte[] probe = new byte[32];
            random.nextBytes(probe);
            Signature s = Signature.getInstance("SHA384withECDSA");
            s.initSign(priv);
            s.update(probe);
            byte[] sig = s.sign();
            s.initVerify(pub);
            s.update(probe);
            if (!s.verify(sig)) {
                return false;
            }
            devicePrivate = priv;
            devicePublic = publicKey.clone();
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    public byte[] getEcDsaPublicKey() {
        return devicePublic == null ? null : devicePublic.clone();
    }

    public byte[] getEcDhPublicKey() {
        return uncompressed((ECPublicKey) ecDh.getPublic());
    }

    public byte[] getTransactionNonce() {
        return transactionNonce.clone();
    }

    public byte[] generateChallenge() {
        byte[] challenge = new byte[FIELD];
        random.nextBytes(challenge);
        return challenge;
    }

    public void setDebugFilter(int filter) {
        debugFilter = filter;
    }

    public void setVoicePrivacyVersion(int version) {
        this.version = version;
    }

    private static Collection<? extends java.security.cert.Certificate> parse(String pem) throws GeneralSecurityException {
        if (pem == null || pem.isEmpty()) {
            throw new GeneralSecurityException("no certificate");
        }
        return CertificateFactory.getInstance("X.509").generateCertificates(new ByteArrayInputStream(pem.getBytes(StandardCharsets.ISO_8859_1)));
    }

    /** 0 when the bundle parsed, 1 when it did not. */
    public int setIntermediatePublicKeyCertificate(String bundle) {
        try {
            List<X509Certificate> certs = new ArrayList<>();
            for (java.security.cert.Certificate c : parse(bundle)) {
                certs.add((X509Certificate) c);
            }
            intermediates.clear();
            intermediates.addAll(certs);
            return 0;
        } catch (GeneralSecurityException e) {
            return 1;
        }
    }

    /** 0 when installed; 1 unparsable; 2 not signed by an installed intermediate. */
    public int setServerPublicKeyCertificate(String cert) {
        try {
            X509Certificate server = (X509Certificate) parse(cert).iterator().next();
            if (!signedByIntermediate(server)) {
                return 2;
            }
            serverCertificate = server;
            return 0;
        } catch (GeneralSecurityException | RuntimeException e) {
            return 1;
        }
    }

    private boolean signedByIntermediate(X509Certificate cert) {
        for (X509Certificate ca : intermediates) {
            try {
                cert.verify(ca.getPublicKey());
                return true;
            } catch (GeneralSecurityException e) {
                // try the next one
            }
        }
        return false;
    }

    /** 0 valid; 1 no server certificate; 2 expired or not yet valid; 3 issued for another name. */
    public int isServerPublicKeyValid(String serverName) {
        if (serverCertificate == null) {
            return 1;
        }
        try {
            serverCertificate.checkValidity();
        } catch (GeneralSecurityException e) {
            return 2;
        }
        if (serverName != null && !serverName.isEmpty()
                && !hasCommonName(serverCertificate, serverName)) {
            return 3;
        }
        return 0;
    }

    private static boolean hasCommonName(X509Certificate cert, String name) {
        for (String rdn : cert.getSubjectX500Principal().getName().split("(?<!\\\\)[,+]")) {
            if (rdn.equals("CN=" + name)) {
                return true;
            }
        }
        return false;
    }

    /** r followed by s, 48 bytes each, over the first length bytes. */
    public byte[] ecdsaSignData(byte[] data, int length) {
        if (devicePrivate == null) {
            return null;
        }
        try {
            Signature s = Signature.getInstance("SHA384withECDSAinP1363Format");
            s.initSign(devicePrivate, random);
            s.update(data, 0, length);
            return s.sign();
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    private boolean verify(PublicKey key, byte[] data, int length, byte[] r, byte[] s) {
        if (key == null || r == null || s == null) {
            return false;
        }
        try {
            byte[] sig = new byte[2 * FIELD];
            System.arraycopy(fixed(new BigInteger(1, r)), 0, sig, 0, FIELD);
            System.arraycopy(fixed(new BigInteger(1, s)), 0, sig, FIELD, FIELD);
            Signature v = Signature.getInstance("SHA384withECDSAinP1363Format");
            v.initVerify(key);
            v.update(data, 0, length);
            return v.verify(sig);
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    /** Verifies a signature made by the server's certificate key. */
    public boolean verifyDsaSignatureInternal(byte[] data, int length, byte[] r, byte[] s) {
        return serverCertificate != null && verify(serverCertificate.getPublicKey(), data, length, r, s);
    }

    /**
     * The server's ECDH key must be signed by the server. The shared secret then gives the MAC key
     * of the signalling connection (slot 0 for the first primary, 1 for the other) and the idle
     * message key; a fresh ECDH key is made for the next agreement.
     */
    public boolean keyAgreement(byte[] otherKey, byte[] r, byte[] s, int generation, int reserved, boolean firstPrimary) {
        if (!verifyDsaSignatureInternal(otherKey, otherKey.length, r, s)) {
            return false;
        }
        try {
            KeyAgreement ka = KeyAgreement.getInstance("ECDH");
            ka.init(ecDh.getPrivate());
            ka.doPhase(publicKey(otherKey), true);
            byte[] secret = ka.generateSecret();
            byte[] context = ByteBuffer.allocate(8).putInt(generation).putInt(reserved).array();
            signalingMacKeys[firstPrimary ? 0 : 1] = derive(secret, "signaling", context);
            idleKey = Arrays.copyOf(derive(secret, "idle", context), 16);
            transactionKey = derive(secret, "transaction", context);
            ecDh = newKeyPair();
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    private static byte[] derive(byte[] secret, String label, byte[] context) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret, "HmacSHA256"));
        mac.update(label.getBytes(StandardCharsets.US_ASCII));
        mac.update(context);
        return mac.doFinal();
    }

    private static byte[] hmac(byte[] key, int sequence, byte[] data, int length) {
        if (key == null) {
            return null;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            mac.update(ByteBuffer.allocate(4).putInt(sequence).array());
            mac.update(data, 0, length);
            return mac.doFinal();
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    private static boolean sameMac(byte[] computed, byte[] mac) {
        return computed != null && mac != null && mac.length >= 24 && mac.length <= computed.length
                && MessageDigest.isEqual(Arrays.copyOf(computed, mac.length), mac);
    }

    public boolean setKey(int callIndex, byte[] encryptionKey, byte[] macKey) {
        if (callIndex < 0 || callIndex >= 8 || !aesKey(encryptionKey) || macKey == null || macKey.length == 0) {
            return false;
        }
        callEncryptionKeys[callIndex] = encryptionKey.clone();
        callMacKeys[callIndex] = macKey.clone();
        return true;
    }

    private static boolean aesKey(byte[] key) {
        return key != null && (key.length == 16 || key.length == 24 || key.length == 32);
    }

    public byte[] signSodPacketHmac(int callIndex, byte[] data, int length, int sequence) {
        return hmac(callMacKeys[callIndex], sequence, data, length);
    }

    public boolean verifySodHmacSignature(int callIndex, byte[] data, int length, int sequence, byte[] mac) {
        return sameMac(hmac(callMacKeys[callIndex], sequence, data, length), mac);
    }

    public byte[] signSignalingPacketHmac(int index, byte[] data, int length, int sequence) {
        return hmac(signalingMacKeys[index], sequence, data, length);
    }

    public boolean verifySignalingHmacSignature(int index, byte[] data, int length, int sequence, byte[] mac) {
        return sameMac(hmac(signalingMacKeys[index], sequence, data, length), mac);
    }

    /** AES-CTR over data[offset, offset+length); the counter block is the nonce, then the two words. */
    private static byte[] ctr(byte[] key, byte[] nonce, int word1, int word2, byte[] data, int offset, int length) {
        if (!aesKey(key)) {
            return null;
        }
        try {
            ByteBuffer iv = ByteBuffer.allocate(16);
            iv.put(nonce, 0, Math.min(nonce.length, 8)).position(8);
            iv.putInt(word1).putInt(word2);
            Cipher c = Cipher.getInstance("AES/CTR/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv.array()));
            return c.doFinal(data, offset, length);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    public void setIdleNonce(byte[] nonce) {
        idleNonce = nonce.clone();
    }

    public byte[] encryptIdleMessage(byte[] data, int offset, int length, int sequence) {
        return ctr(idleKey, idleNonce, sequence, 0, data, offset, length);
    }

    public byte[] decryptIdleMessage(byte[] data, int offset, int length, int sequence) {
        return ctr(idleKey, idleNonce, sequence, 0, data, offset, length);
    }

    public void setGlobalSequenceStart(int channel, int sequence) {
        if (channel >= 0 && channel < 8) {
            globalSequences[channel] = sequence;
        }
    }

    private byte[] callKey(int channel) {
        return channel >= 0 && channel < 8 ? callEncryptionKeys[channel] : null;
    }

    /**
     * The counter block's nonce for a call: a sequence start and the hash of the call's MAC key,
     * values that every participant of the call (and the recording of it) knows alike.
     */
    private static byte[] callNonce(int sequenceStart, byte[] macKey) {
        return ByteBuffer.allocate(8).putInt(sequenceStart).putInt(Arrays.hashCode(macKey)).array();
    }

    /** The nonce of the talk burst the call sends or plays. */
    private byte[] burstNonce(int channel) {
        return channel >= 0 && channel < 8 ? callNonce(globalSequences[channel], callMacKeys[channel]) : null;
    }

    public byte[] encryptVoiceBlob(int channel, int sequence, byte[] data, int length) {
        return ctr(callKey(channel), burstNonce(channel), sequence, 1, data, 0, length);
    }

    public byte[] decryptVoiceBlob(int channel, int sequence, byte[] data, int length) {
        return ctr(callKey(channel), burstNonce(channel), sequence, 1, data, 0, length);
    }

    public byte[] encryptCallData(int channel, byte[] frame, int offset, int length, int packets, int frameSize) {
        return ctr(callKey(channel), burstNonce(channel), packets, frameSize, frame, offset, length);
    }

    public byte[] decryptCallData(int channel, byte[] frame, int offset, int length, int packets, int frameSize) {
        return ctr(callKey(channel), burstNonce(channel), packets, frameSize, frame, offset, length);
    }

    public byte[] encryptCallDataFt2(int channel, byte[] frame, int offset, int length, int sequence) {
        return ctr(callKey(channel), burstNonce(channel), sequence, 2, frame, offset, length);
    }

    public byte[] decryptCallDataFt2(int channel, byte[] frame, int offset, int length, int sequence) {
        return ctr(callKey(channel), burstNonce(channel), sequence, 2, frame, offset, length);
    }

    /** The device's recording key, derived from its ECDSA key, wraps the keys of recorded calls. */
    private byte[] recordingKey() throws GeneralSecurityException {
        if (devicePrivate == null) {
            throw new GeneralSecurityException("no device key");
        }
        byte[] d = fixed(((ECPrivateKey) devicePrivate).getS());
        return Arrays.copyOf(derive(d, "recording", new byte[0]), 16);
    }

    /** Wraps a call key (a multiple of 8 bytes, at least 16) under the device's recording key. */
    public byte[] reWrapRecordedCallKey(byte[] callKey) {
        if (!aesKey(callKey)) {
            return null;
        }
        try {
            Cipher c = Cipher.getInstance("AESWrap");
            c.init(Cipher.WRAP_MODE, new SecretKeySpec(recordingKey(), "AES"));
            return c.wrap(new SecretKeySpec(callKey, "AES"));
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    public boolean setRecordedCallKey(byte[] wrappedKey, byte[] nonce, int sequence) {
        try {
            Cipher c = Cipher.getInstance("AESWrap");
            c.init(Cipher.UNWRAP_MODE, new SecretKeySpec(recordingKey(), "AES"));
            recordedKey = c.unwrap(wrappedKey, "AES", Cipher.SECRET_KEY).getEncoded();
            recordedNonce = nonce == null ? new byte[0] : nonce.clone();
            recordedSequence = sequence;
            return true;
        } catch (GeneralSecurityException | RuntimeException e) {
            return false;
        }
    }

    public byte[] decryptRecordedVoiceBlob(int channel, byte[] data, int length) {
        // The same counter block as the call's voice: the burst's sequence start, the call's MAC key
        // (kept as the recording's nonce), the blob's sequence (the channel argument)
        return ctr(recordedKey, callNonce(recordedSequence, recordedNonce), channel, 1, data, 0, length);
    }

    /**
     * The 48-byte HMAC (HMAC-SHA384 with the transaction key of the last key agreement) of a web
     * service transaction into signature, as much as it holds.
     */
    public boolean signTransaction(byte[] transaction, int length, byte[] signature) {
        byte[] mac = transactionMac(transaction, length);
        if (mac == null || signature == null) {
            return false;
        }
        System.arraycopy(mac, 0, signature, 0, Math.min(mac.length, signature.length));
        return true;
    }

    /** A transaction from the server carries the same 48-byte HMAC of its data. */
    public boolean verifyTransaction(byte[] transaction, int length, byte[] signature) {
        return sameMac(transactionMac(transaction, length), signature);
    }

    private byte[] transactionMac(byte[] data, int length) {
        if (transactionKey == null) {
            return null;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA384");
            mac.init(new SecretKeySpec(transactionKey, "HmacSHA384"));
            mac.update(data, 0, length);
            return mac.doFinal();
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * Signs the list-management transaction prefixed with the transaction nonce: the signature
     * goes into signature and the nonce into out, each as much as it holds.
     */
    public boolean signListManagementTransaction(byte[] transaction, int length, byte[] signature, int signatureLength,
                                                 byte[] out, int outLength) {
        byte[] signed = new byte[transactionNonce.length + length];
        System.arraycopy(transactionNonce, 0, signed, 0, transactionNonce.length);
        System.arraycopy(transaction, 0, signed, transactionNonce.length, length);
        byte[] sig = ecdsaSignData(signed, signed.length);
        if (sig == null) {
            return false;
        }
        System.arraycopy(sig, 0, signature, 0, Math.min(sig.length, signatureLength));
        System.arraycopy(transactionNonce, 0, out, 0, Math.min(transactionNonce.length, outLength));
        return true;
    }
}
