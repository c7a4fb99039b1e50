package functional;

/**
 * Untyped one-argument function; callers cast the argument and the result.
 */
public interface Mapper {
	Object apply(Object value);
}
