/*
 * Abstract base holding no state; its only member is the public no-argument constructor.
 */
package app.injection;

public abstract class InjectorBaseB2
{
    public InjectorBaseB2()
    {
    }
}
