/*
 * Callback that maps one int value to another int through a single method.
 */
package app.callbacks;

public interface IntMapper extends Callback {
    int mapValue(int value);
}
