/*
 * Single-method contract that turns an operation mode and an initialization-vector array into
 * output bytes. Implementations may throw the algorithm, key, padding and block-size exceptions of
 * the Java crypto API to the caller.
 */
package crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface CryptoTransform {
    byte[] transform(int opmode, byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
