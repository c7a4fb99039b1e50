/*
 * Abstract type with no members; passing one to DialogInjector's constructor selects mode 8.
 */
package app.injection;

public abstract class FragmentInjectorBase3 {
}
