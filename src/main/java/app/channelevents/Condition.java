/*
 * Abstract yes/no test; StateCondition answers it from the current screen.
 */
package app.channelevents;

public abstract class Condition {
    public abstract boolean isSatisfied();
}
