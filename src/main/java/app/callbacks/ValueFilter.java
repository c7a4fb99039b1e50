/*
 * Extends j_2 with a matches test that accepts or rejects any object value.
 */
package app.callbacks;

import io.reactivex.j_2;

public interface ValueFilter extends j_2 {
    boolean matches(Object value);
}
