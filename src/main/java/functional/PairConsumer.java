package functional;

/**
 * Untyped two-argument callback; callers cast both arguments, and nothing is returned.
 */
public interface PairConsumer {
	void accept(Object first, Object second);
}
