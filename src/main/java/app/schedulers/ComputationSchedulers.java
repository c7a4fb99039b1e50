/*
 * Exposes one shared ComputationPool in a static field, created when the class loads.
 */
package app.schedulers;

import scheduling.ComputationPool;

public abstract class ComputationSchedulers {
    public static final ComputationPool computation = new ComputationPool();
}
