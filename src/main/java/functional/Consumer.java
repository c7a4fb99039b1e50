/*
 * Untyped value consumer that also serves as an RxJava Consumer of Object.
 */
package functional;

public interface Consumer extends io.reactivex.functions.Consumer<Object> {
	void accept(Object value);
}
