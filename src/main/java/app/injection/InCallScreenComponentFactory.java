/*
 * Creates the per-fragment injector for an InCallScreenFragment, choosing among ten injector
 * classes by an index fixed by whichever constructor built the factory. Each one-delegate
 * constructor pairs a delegate type with an index from 0 to 8 and leaves the binding null. The
 * TabFragmentComponent constructor also takes a binding and gets index 9. createComponent casts
 * its input and hands it to buildComponent, where the same index picks both the injector class and
 * the cast applied to the stored delegate.
 */
package app.injection;

import kb.b_2;
import kb.a_2;
import app.di.factory.ContextualBinding11;
import app.di.factory.ContextualBinding4;
import com.milalia.eptt.android.fragment.InCallScreenFragment;
import java.util.Objects;

public final class InCallScreenComponentFactory implements a_2 {

    public final AppComponent2 component;
    public final b_2 binding;
    public final ContextualBinding4 delegate;
    /**
     * Selects the branch in both switches. It is public and not final, so a value written after
     * construction changes which cast is applied to delegate, and any value outside 0 to 8 takes
     * the default branch.
     */
    public int index;

    public InCallScreenComponentFactory(
            AppComponent2 component,
            TabFragmentInjector7 delegate) {
        // The one-delegate constructors always leave binding null. For example, a MainComponent
        // delegate yields index 5, and buildComponent later returns an
        // InCallScreenFragmentSubInjector built from that same MainComponent.
        this(component, null, delegate, 0);
    }

    public InCallScreenComponentFactory(
            AppComponent2 component,
            FragmentComponent delegate) {
        this(component, null, delegate, 1);
    }

    public InCallScreenComponentFactory(
            AppComponent2 component,
            TabFragmentInjector9 delegate) {
        this(component, null, delegate, 2);
    }

    public InCallScreenComponentFactory(
            AppComponent2 component,
            TabFragmentInjector12 delegate) {
        this(component, null, delegate, 3);
    }

    public InCallScreenComponentFactory(
            AppComponent2 component,
            FragmentComponent2 delegate) {
        this(component, null, delegate, 4);
    }

    public InCallScreenComponentFactory(
            AppComponent2 component,
            MainComponent delegate) {
        this(component, null, delegate, 5);
    }

    public InCallScreenComponentFactory(
            AppComponent2 component,
            FragmentInjectorProvider2 delegate) {
        this(component, null, delegate, 6);
    }

    public InCallScreenComponentFactory(
            AppComponent2 component,
            FragmentInjectorComponent delegate) {
        this(component, null, delegate, 7);
    }

    public InCallScreenComponentFactory(
            AppComponent2 component,
            TabFragmentInjector2 delegate) {
        this(component, null, delegate, 8);
    }

    /**
     * Besides the four-argument constructor, this is the only constructor that accepts a binding,
     * and it is the only one that produces index 9.
     */
    public InCallScreenComponentFactory(
            AppComponent2 component,
            b_2 binding,
            TabFragmentComponent delegate) {
        this(component, binding, delegate, 9);
    }

    /**
     * The delegate is stored under the common ContextualBinding4 type. A caller must pass a
     * delegate whose concrete class matches the index, because buildComponent casts it back and a
     * mismatch fails with ClassCastException.
     */
    public InCallScreenComponentFactory(
            AppComponent2 component,
            b_2 binding,
            ContextualBinding4 delegate,
            int index) {
        this.index = index;
        this.component = component;
        this.binding = binding;
        this.delegate = delegate;
    }

    @Override
    public b_2 createComponent(Object input) {
        // Every branch makes the same call, so the index takes effect only inside buildComponent.
        // The input cast fails with ClassCastException for anything that is not an
        // InCallScreenFragment.
        switch (index) {
            case 0: return buildComponent((InCallScreenFragment) input);
            case 1: return buildComponent((InCallScreenFragment) input);
            case 2: return buildComponent((InCallScreenFragment) input);
            case 3: return buildComponent((InCallScreenFragment) input);
            case 4: return buildComponent((InCallScreenFragment) input);
            case 5: return buildComponent((InCallScreenFragment) input);
            case 6: return buildComponent((InCallScreenFragment) input);
            case 7: return buildComponent((InCallScreenFragment) input);
            case 8: return buildComponent((InCallScreenFragment) input);
            default: return buildComponent((InCallScreenFragment) input);
        }
    }

    public ContextualBinding11 buildComponent(InCallScreenFragment instance) {
        AppComponent2 appComponent = component;
        // The switch uses this local copy, so a write to the index field during the call does not
        // change the branch taken.
        int index = this.index;
        ContextualBinding4 msi = this.delegate;
        b_2 bind = this.binding;
        switch (index) {
            case 0: {
                // A null fragment throws NullPointerException here, before any injector is built.
                // The fragment itself is not passed on to the injector.
                Objects.requireNonNull(instance);
                // Branches 0 to 8 pass the binding to d_2.s; the default branch does not make this
                // call.
                com.bumptech.glide.d_2.s(bind);
                // This cast matches the delegate type of the constructor that sets index 0.
                TabFragmentInjector7 del7 = (TabFragmentInjector7) msi;
                return new InCallScreenActionInjector(appComponent, del7);
            }
            case 1: {
                Objects.requireNonNull(instance);
                com.bumptech.glide.d_2.s(bind);
                FragmentComponent del0 = (FragmentComponent) msi;
                return new InCallScreenFragmentInjectorAlt(appComponent, del0);
            }
            case 2: {
                Objects.requireNonNull(instance);
                com.bumptech.glide.d_2.s(bind);
                TabFragmentInjector9 del1 = (TabFragmentInjector9) msi;
                return new InCallScreenFragmentInjectorB(appComponent, del1);
            }
            case 3: {
                Objects.requireNonNull(instance);
                com.bumptech.glide.d_2.s(bind);
                return new InCallScreenFragmentInjector11(appComponent, (TabFragmentInjector12) this.delegate);
            }
            case 4: {
                Objects.requireNonNull(instance);
                com.bumptech.glide.d_2.s(bind);
                return new InCallScreenInjector6(appComponent, (FragmentComponent2) this.delegate);
            }
            case 5: {
                Objects.requireNonNull(instance);
                com.bumptech.glide.d_2.s(bind);
                return new InCallScreenFragmentSubInjector(appComponent, (MainComponent) this.delegate);
            }
            case 6: {
                Objects.requireNonNull(instance);
                com.bumptech.glide.d_2.s(bind);
                return new InCallScreenFragmentBinder(appComponent, (FragmentInjectorProvider2) this.delegate);
            }
            case 7: {
                Objects.requireNonNull(instance);
                com.bumptech.glide.d_2.s(bind);
                return new InCallScreenBinder3(appComponent, (FragmentInjectorComponent) this.delegate);
            }
            case 8: {
                Objects.requireNonNull(instance);
                com.bumptech.glide.d_2.s(bind);
                return new InCallScreenFragmentInjectorAlt2(appComponent, (TabFragmentInjector2) this.delegate);
            }
            // Reached for index 9 and for any other value outside 0 to 8. It casts delegate to
            // TabFragmentComponent, and only the binding-taking constructor guarantees that type.
            default: {
                Objects.requireNonNull(instance);
                return new InCallScreenFieldInjector(appComponent, (TabFragmentComponent) this.delegate);
            }
        }
    }
}
