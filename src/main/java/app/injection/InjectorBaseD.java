/*
 * Abstract base declaring only a public no-argument constructor and no other members.
 */
package app.injection;

public abstract class InjectorBaseD
{
    public InjectorBaseD()
    {
    }
}
