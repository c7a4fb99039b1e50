/*
 * Plugs PrefixedKeysetCipher into KeyRegistry. The registry receives this provider, and each
 * createPrimitive call wraps the given primitives holder in a new cipher.
 */
package app.crypto2;

import android.support.v4.media.session.n_2;

import app.crypto.AuthenticatedCipher;
import app.crypto.WrapperProvider;

import java.util.logging.Logger;

public final class PrefixedKeysetCipherFactory implements WrapperProvider {
    /**
     * PrefixedKeysetCipher shares this logger and reports its failed prefixed decryptions here.
     */
    public static final Logger logger = Logger.getLogger(PrefixedKeysetCipherFactory.class.getName());

    @Override
    public Class getPrimitiveClass() {
        return AuthenticatedCipher.class;
    }

    @Override
    public Object createPrimitive(n_2 primitives) {
        return new PrefixedKeysetCipher(primitives);
    }

    @Override
    public Class getKeyClass() {
        return AuthenticatedCipher.class;
    }
}
