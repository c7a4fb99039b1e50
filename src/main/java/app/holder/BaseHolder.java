/*
 * Abstract base with no members; extending it adds no state or behaviour.
 */
package app.holder;

public abstract class BaseHolder {
}
