/*
 * Makes a CA certificate read from a stream trusted by later HttpsURLConnection requests in the
 * process. The certificate goes into a fresh in-memory KeyStore, a CompositeTrustManager is built
 * over it, and a TLS SSLContext's socket factory becomes the JVM-wide default. The first default
 * replaced is kept in defaultSocketFactory so restoreDefaultSocketFactory can put it back, and
 * repeated installs keep that first one. Any failure is logged and leaves the current default in
 * place, because the swap is the last step.
 */
package com.milalia.eptt.jcommon;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

abstract class SslCertHelper {
    private static SSLSocketFactory defaultSocketFactory;

    public static void installCaCertificate(InputStream cacertInputStream) {
        try {
            // create cert from inputStream
            Certificate ca;
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            BufferedInputStream caInputStream = new BufferedInputStream(cacertInputStream);
            try {
                ca = cf.generateCertificate(caInputStream);
                System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());
            } finally {
                // Closed in finally so the caller's stream is released even when the certificate
                // fails to parse.
                caInputStream.close();
            }

            // create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with nulls initialises an empty keystore; setCertificateEntry throws
            // KeyStoreException on one that was never loaded.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            // create a CompositeTrustManager built from our custom KeyStore
            TrustManager[] tmarray = new TrustManager[]{new CompositeTrustManager(keyStore)};

            // Create an SSLContext that uses our CompositeTrustManager
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmarray, null);

            // install an HttpsURLConnection.setDefaultSSLSocketFactory()
            // so any subsequent request uses our custom trust manager
            if (defaultSocketFactory == null) {
                defaultSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
            }
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        } catch (CertificateException | NoSuchAlgorithmException | KeyManagementException | KeyStoreException
                | IOException e) {
            Debugger.e("SCA", "Failed to install CA cert", e);
        }
    }

    public static void restoreDefaultSocketFactory() {
        if (defaultSocketFactory != null) {
            try {
                HttpsURLConnection.setDefaultSSLSocketFactory(defaultSocketFactory);
                // Cleared so a later install captures whatever default is current then.
                defaultSocketFactory = null;
            } catch (Exception e) {
                Debugger.e("SCA", "Failed to restore default factory", e);
            }
        }
    }
}
