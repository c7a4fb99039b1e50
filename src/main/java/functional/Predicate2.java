/*
 * Single-method test that answers true or false for an untyped value.
 */
package functional;

public interface Predicate2 {
	boolean test(Object value);
}
