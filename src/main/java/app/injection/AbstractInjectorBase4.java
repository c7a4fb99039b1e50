package app.injection;

/**
 * Empty abstract base class.
 */
public abstract class AbstractInjectorBase4 {
    /**
     * Holds no state, so subclasses inherit only the type and no behaviour.
     */
    public AbstractInjectorBase4() {
    }
}
