/*
 * Single-method mapping from one untyped value to another result.
 */
package functional;

public interface Transform {
	Object apply(Object value);
}
