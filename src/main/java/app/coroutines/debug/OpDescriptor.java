/*
 * Abstract operation applied to an affected object, printed as its simple class name, '@' and hex
 * address.
 */
package app.coroutines.debug;

import app.coroutine.ActionBarController;

public abstract class OpDescriptor {
    public abstract Object perform(Object affected);

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + ActionBarController.hexAddress(this);
    }
}
