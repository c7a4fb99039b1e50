package functional;

/**
 * Untyped two-argument callback; any result is discarded by design of void.
 */
public interface BiConsumer {
	void accept(Object first, Object second);
}
