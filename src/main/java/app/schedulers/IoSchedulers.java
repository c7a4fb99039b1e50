/*
 * Exposes one a_2 instance in a public static field, created when the class loads.
 */
package app.schedulers;

public abstract class IoSchedulers {

    public static final io.reactivex.internal.schedulers.a_2 io = new io.reactivex.internal.schedulers.a_2();
}
