/*
 * Validates X.509 certificate chains against two trust managers built by the same JSSE
 * default-algorithm factory: one over the platform default trust store and one over a
 * caller-supplied KeyStore. Each check tries the platform manager first and calls the custom one
 * only when the platform manager throws. A chain therefore passes if either manager accepts it,
 * and when both reject it the caller sees the custom manager's exception. The accepted issuers are
 * the two lists joined, with the platform list first.
 */
package com.milalia.eptt.jcommon;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Package-private implementation of {@link X509TrustManager} that validates a certificate chain using
 * both system and a custom {@link KeyStore} of trusted certificate authorities.
 */
final class CompositeTrustManager implements X509TrustManager {
    private X509TrustManager systemTrustManager;
    private X509TrustManager customTrustManager;

    public CompositeTrustManager(KeyStore customKeyStore) throws KeyStoreException {
        try {
            this.systemTrustManager = createTrustManager(null);
            this.customTrustManager = createTrustManager(customKeyStore);
        } catch (NoSuchAlgorithmException e) {
            Debugger.e("SCA", "Failed to create trust manager", e);
        }
    }

    /**
     * Passing a null KeyStore to init makes the factory use its default trust source. Only the
     * first manager returned is used, and it is cast to X509TrustManager.
     */
    private static X509TrustManager createTrustManager(KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException {
        String algorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(algorithm);
        trustManagerFactory.init(keyStore);
        return (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            systemTrustManager.checkClientTrusted(chain, authType);
        } catch (CertificateException e) {
            // This runs only when the platform check rejects the chain. The platform exception is
            // dropped, and a rejection here propagates to the caller.
            customTrustManager.checkClientTrusted(chain, authType);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            systemTrustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            // The server check follows the same order as the client check: platform first, then
            // custom.
            customTrustManager.checkServerTrusted(chain, authType);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        X509Certificate[] systemAcceptedIssuers = systemTrustManager.getAcceptedIssuers();
        X509Certificate[] customAcceptedIssuers = customTrustManager.getAcceptedIssuers();
        // copyOf pads the platform array with nulls up to the combined length, and the custom
        // issuers then overwrite that tail. For example, 100 platform issuers and 2 custom issuers
        // give 102 entries.
        X509Certificate[] acceptedIssuers = Arrays.copyOf(systemAcceptedIssuers,
                systemAcceptedIssuers.length + customAcceptedIssuers.length);
        System.arraycopy(customAcceptedIssuers, 0, acceptedIssuers, systemAcceptedIssuers.length,
                customAcceptedIssuers.length);
        return acceptedIssuers;
    }
}
