/*
 * Exposes one e_2 instance, built from e_2.c, in a static field created at class load.
 */
package app.schedulers;

public abstract class NewThreadSchedulers {
    public static final io.reactivex.internal.schedulers.e_2 newThread =
            new io.reactivex.internal.schedulers.e_2(io.reactivex.internal.schedulers.e_2.c);
}
