/*
 * Part of the PTT server stand-in (stubs/, not the app): the server's voice-privacy identity. A P-384 key and
 * its self-signed certificate for 127.0.0.1 (stubs/server_ec_cert.pem, stubs/server_ec.key) are handed to the
 * app in its user configuration (certificate, and as the bundle that signs it, certBundle), and the server
 * signs its RegisterAck with the key (SHA-384 ECDSA, r and s of 48 bytes each), as the app checks.
 */
package pttserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

final class ServerKey {
    final String certificatePem;
    private final PrivateKey key;

    ServerKey(File dataDir) throws IOException {
        certificatePem = new String(Files.readAllBytes(new File(dataDir, "server_ec_cert.pem").toPath()), StandardCharsets.ISO_8859_1);
        String pem = new String(Files.readAllBytes(new File(dataDir, "server_ec.key").toPath()), StandardCharsets.ISO_8859_1);
        byte[] der = Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""));
        try {
            key = KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(der));
        } catch (GeneralSecurityException e) {
            throw new IOException("server key unreadable", e);
        }
    }

    /** r then s, 48 bytes each, over the data. */
    byte[] sign(byte[] data) {
        try {
            Signature s = Signature.getInstance("SHA384withECDSAinP1363Format");
            s.initSign(key);
            s.update(data);
            return s.sign();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
