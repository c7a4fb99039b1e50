/*
 * Empty abstract class: it declares no members and cannot itself be instantiated.
 */
package app.injection;

public abstract class ContactGroupInjectorBase {}
