package crypto;

/** A key is missing or invalid, or signing with it failed. */
public class KeyPairException extends RuntimeException {
    public KeyPairException(String message) {
        super(message);
    }
}
