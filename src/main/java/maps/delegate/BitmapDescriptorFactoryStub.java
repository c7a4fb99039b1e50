/*
 * Abstract receiving-side binder base for the bitmap descriptor factory interface; concrete
 * subclasses supply the implementation.
 */
package maps.delegate;

import app.binder.BinderStub;

public abstract class BitmapDescriptorFactoryStub extends BinderStub
        implements BitmapDescriptorFactoryDelegate {
    public static final int TRANSACTION_ID = 0;

    protected BitmapDescriptorFactoryStub() {
        super(null, 0);
    }
}
