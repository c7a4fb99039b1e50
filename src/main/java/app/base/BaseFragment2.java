/*
 * Declares an abstract base type that adds nothing to PttActivity2.
 */
package app.base;

public abstract class BaseFragment2 extends com.milalia.eptt.android.PttActivity2 {
}
