package functional;

/**
 * Untyped one-argument callback; any result is discarded by design of void.
 */
public interface Consumer {
	void accept(Object value);
}
