/*
 * Abstract class with an empty body: no fields, methods or constructors beyond the implicit
 * default one.
 */
package app.injection;

public abstract class FragmentInjectorBase4 {}
