/*
 * Decides how create handles its target from an index fixed at construction. The convenience
 * constructors choose the index by overload and drop their extra argument: none gives 0, an Object
 * gives 1, and an a0.a_2 gives 2. Java tries overloads without unboxing first, so a boxed Integer
 * binds to the Object overload and yields 1, not its own value. A literal null binds to the more
 * specific a0.a_2 overload and yields 2.
 */
package app.injection;

import com.bumptech.glide.d_2;
import kb.a_2;
import injector.Injector;

public final class NavigationFactory implements a_2
{
    /**
     * Public and not final. Any value other than 0 or 1, including one passed to the int
     * constructor, reaches the default branch.
     */
    public int index;
    public final AppComponent2 component;

    public NavigationFactory(final AppComponent2 component)
    {
        this(component, 0);
    }

    public NavigationFactory(final AppComponent2 component, final Object flags)
    {
        this(component, 1);
    }

    public NavigationFactory(final AppComponent2 component, final a0.a_2 source)
    {
        this(component, 2);
    }

    @Override
    public kb.b_2 create(final Object target)
    {
        switch (this.index)
        {
            case 0:
                d_2.s(target);
                throw null;
            case 1:
                d_2.s(target);
                throw null;
            // Any index other than 0 or 1 requires a ViewBaseActivity target. A null target throws
            // NullPointerException through getClass.
            default:
                ((viewhandler.ViewBaseActivity)target).getClass();
                return new ViewHandlerBinder(this.component, 0);
        }
    }

    public NavigationFactory(final AppComponent2 component, final int index)
    {
        this.index = index;
        this.component = component;
    }
}
