/*
 * Picks one of ten ActFragment injector classes by a stored index. create casts the target to
 * ActFragment and hands it to createHandler, which switches on the same index. Cases 0 to 8 build
 * an injector from the component alone. Any other index builds ActFragmentInjectorAlt, which also
 * receives the delegate cast back to AppComponent. The two-argument constructor starts the index
 * at 9, which selects that default branch.
 */
package app.injection;

import app.di.factory.ContextualBinding17;
import com.bumptech.glide.d_2;
import com.milalia.eptt.android.fragment.ActFragment;
import kb.a_2;
import injector.Injector;

public final class ActFragmentFactory implements a_2
{
    /**
     * Public and not final, so a later write changes the branch taken by create and createHandler;
     * values outside 0 to 8, negatives included, fall to the default case.
     */
    public int index;
    public final AppComponent2 component;
    public final Injector delegate;

    /**
     * Because the delegate is typed AppComponent here, the AppComponent cast in the default branch
     * succeeds while the index stays at 9.
     */
    public ActFragmentFactory(final AppComponent2 component, final AppComponent delegate)
    {
        this(component, delegate, 9);
    }

    /**
     * Every branch makes the same call, so the result depends only on the branch createHandler
     * takes; the ActFragment cast throws ClassCastException for any other target type.
     */
    @Override
    public kb.b_2 create(final Object target)
    {
        switch (this.index) {
            case 0:
                return this.createHandler((ActFragment)target);
            case 1:
                return this.createHandler((ActFragment)target);
            case 2:
                return this.createHandler((ActFragment)target);
            case 3:
                return this.createHandler((ActFragment)target);
            case 4:
                return this.createHandler((ActFragment)target);
            case 5:
                return this.createHandler((ActFragment)target);
            case 6:
                return this.createHandler((ActFragment)target);
            case 7:
                return this.createHandler((ActFragment)target);
            case 8:
                return this.createHandler((ActFragment)target);
            default:
                return this.createHandler((ActFragment)target);
        }
    }

    public ContextualBinding17 createHandler(final ActFragment target)
    {
        switch (this.index) {
            case 0:
                // A null target passes the cast in create but throws NullPointerException here
                // through getClass, before anything is built.
                target.getClass();
                d_2.s(this.delegate);
                return new ActFragmentStubInjector3(this.component);
            case 1:
                target.getClass();
                d_2.s(this.delegate);
                return new ActFragmentInjectorAlt2(this.component);
            case 2:
                target.getClass();
                d_2.s(this.delegate);
                return new ActFragmentInjectorAlt3(this.component);
            case 3:
                target.getClass();
                d_2.s(this.delegate);
                return new ActivityFragmentInjector(this.component);
            case 4:
                target.getClass();
                d_2.s(this.delegate);
                return new ActFragmentInjectorB(this.component);
            case 5:
                target.getClass();
                d_2.s(this.delegate);
                return new ActFragmentAltInjector(this.component);
            case 6:
                target.getClass();
                d_2.s(this.delegate);
                return new ActFragmentStubInjector(this.component);
            case 7:
                target.getClass();
                d_2.s(this.delegate);
                return new ActFragmentInjector4(this.component);
            case 8:
                target.getClass();
                d_2.s(this.delegate);
                return new ActFragmentInjector5(this.component);
            // Only this branch hands the delegate itself to the new injector instead of passing it
            // to d_2.s, so a delegate that is not an AppComponent raises ClassCastException here.
            default:
                target.getClass();
                return new ActFragmentInjectorAlt(this.component, (AppComponent)this.delegate);
        }
    }

    /**
     * Stores the three values as given; nothing here rejects a null component or delegate.
     */
    public ActFragmentFactory(final AppComponent2 component, final Injector delegate, final int index)
    {
        this.index = index;
        this.component = component;
        this.delegate = delegate;
    }
}
