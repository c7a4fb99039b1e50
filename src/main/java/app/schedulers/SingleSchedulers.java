/*
 * Exposes one shared SingleThreadPool in a static field, created when the class loads.
 */
package app.schedulers;

import scheduling.SingleThreadPool;

public abstract class SingleSchedulers {
    public static final SingleThreadPool single = new SingleThreadPool();
}
