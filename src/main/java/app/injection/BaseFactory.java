/*
 * Abstract class with no members, so it adds no behaviour.
 */
package app.injection;

public abstract class BaseFactory {}
