/*
 * Builds the per-fragment injector for SplashFragment, choosing by variant among ten injector
 * classes that all take the shared AppComponent2. The two-argument constructor fixes variant 9,
 * whose default branch also hands the provider, cast to AppComponent, to SplashFullInjector;
 * variants 0 to 8 pass provider only to d_2.s.
 */
package app.injection;

import kb.b_2;
import kb.a_2;
import app.di.factory.ContextualBinding2;
import com.bumptech.glide.d_2;
import com.milalia.eptt.android.fragment.SplashFragment;
import java.util.Objects;

public final class SplashFragmentFactory implements a_2<SplashFragment> {
    // Selects which injector createInjector builds
    public int variant;
    public final AppComponent2 component;
    /**
     * Passed to d_2.s in branches 0 to 8 and to SplashFullInjector in the default branch.
     */
    public final b_2 provider;

    /**
     * Example: new SplashFragmentFactory(c, p) has variant 9, so createInjector returns new
     * SplashFullInjector(c, p) once the fragment passes its null check.
     */
    public SplashFragmentFactory(AppComponent2 component, AppComponent provider) {
        this(component, provider, 9);
    }

    /**
     * create returns createInjector's result as is, which compiles only because a
     * ContextualBinding2 is a b_2.
     */
    @Override
    public final b_2 create(SplashFragment arg0) {
        return createInjector(arg0);
    }

    public final ContextualBinding2 createInjector(SplashFragment fragment) {
        switch (variant) {
            case 0:
                // In every branch a null fragment throws NullPointerException before any injector
                // is built.
                Objects.requireNonNull(fragment);
                d_2.s(provider);
                return new SplashFragmentInjectorAlt3(component);
            case 1:
                Objects.requireNonNull(fragment);
                d_2.s(provider);
                return new SplashFragmentInjectorC(component);
            case 2:
                Objects.requireNonNull(fragment);
                d_2.s(provider);
                return new SplashFragmentInjector2(component);
            case 3:
                Objects.requireNonNull(fragment);
                d_2.s(provider);
                return new SplashFragmentInjector3(component);
            case 4:
                Objects.requireNonNull(fragment);
                d_2.s(provider);
                return new SplashFragmentInjector4(component);
            case 5:
                Objects.requireNonNull(fragment);
                d_2.s(provider);
                return new SplashFragmentStubInjectorTwo(component);
            case 6:
                Objects.requireNonNull(fragment);
                d_2.s(provider);
                return new SplashFragmentInjector6(component);
            case 7:
                Objects.requireNonNull(fragment);
                d_2.s(provider);
                return new SplashFragmentInjector7(component);
            case 8:
                Objects.requireNonNull(fragment);
                d_2.s(provider);
                return new SplashFragmentInjector8(component);
            default:
                Objects.requireNonNull(fragment);
                // The cast holds for the two-argument constructor. A factory built with another
                // b_2 and a variant outside 0 to 8 throws ClassCastException here.
                return new SplashFullInjector(component, (AppComponent) provider);
        }
    }

    /**
     * Any int is accepted: 0 to 8 select a fixed injector and every other value reaches the
     * default branch.
     */
    public SplashFragmentFactory(AppComponent2 component, b_2 provider, int variant) {
        this.variant = variant;
        this.component = component;
        this.provider = provider;
    }
}
