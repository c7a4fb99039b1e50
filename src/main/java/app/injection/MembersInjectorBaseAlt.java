/*
 * Abstract class that declares no members at all.
 */
package app.injection;

public abstract class MembersInjectorBaseAlt {
}
