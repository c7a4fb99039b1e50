/*
 * Callback contract that combines two untyped values into one result.
 */
package functional;

public interface BiFunction {
	Object combine(Object a, Object b);
}
