/*
 * Declares another empty abstract class whose subclasses inherit only Object's members.
 */
package app.injection;

public abstract class AbstractBaseTwo {
    }
