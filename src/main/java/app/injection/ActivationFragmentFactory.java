/*
 * Builds member injectors for ActivationFragment, choosing among ten injector classes by the id
 * fixed at construction. create, the a_2 entry point, casts its argument and hands it to
 * createInjector. createInjector reads id, component and provider once and switches on id. Ids 0
 * to 8 each pass the provider to com.bumptech.glide.d_2.s and build an injector from the component
 * alone. Any other id casts the provider to AppComponent and builds ActivationFragmentInjector2
 * from both. The two-argument constructor picks id 9, so it always takes that last branch.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ActivationFragment;

import java.util.Objects;

import injector.Injector;
import kb.a_2;
import app.di.factory.ContextualBinding14;

public final class ActivationFragmentFactory implements a_2 {
    /**
     * Selects the createInjector branch; it is public and not final, so changing it after
     * construction changes which injector later create calls return.
     */
    public int id;
    public final AppComponent2 component;
    /**
     * Passed to d_2.s for ids 0 to 8; for every other id it is cast to AppComponent and handed to
     * the injector.
     */
    public final Injector provider;

    /**
     * Uses id 9, which reaches the default branch, so the provider given here is the
     * AppComponent that branch casts to.
     */
    public ActivationFragmentFactory(AppComponent2 component, AppComponent provider) {
        this(component, provider, 9);
    }

    @Override
    public final kb.b_2 create(Object o) {
        // Every case does the same cast and call, so the id matters only inside createInjector; a
        // non-ActivationFragment argument throws ClassCastException here.
        switch (id) {
            case 0:
                return createInjector((ActivationFragment) o);
            case 1:
                return createInjector((ActivationFragment) o);
            case 2:
                return createInjector((ActivationFragment) o);
            case 3:
                return createInjector((ActivationFragment) o);
            case 4:
                return createInjector((ActivationFragment) o);
            case 5:
                return createInjector((ActivationFragment) o);
            case 6:
                return createInjector((ActivationFragment) o);
            case 7:
                return createInjector((ActivationFragment) o);
            case 8:
                return createInjector((ActivationFragment) o);
            default:
                return createInjector((ActivationFragment) o);
        }
    }

    /**
     * A null instance throws NullPointerException in every branch before any injector is built.
     * Example: with id 3, the provider goes to d_2.s and the result is a new
     * ActivationFragmentInjector6 wrapping only the component.
     */
    public final ContextualBinding14 createInjector(ActivationFragment instance) {
        int id = this.id;
        AppComponent2 component = this.component;
        Injector provider = this.provider;
        switch (id) {
            case 0:
                {
                    Objects.requireNonNull(instance);
                    // The provider is used only for this call; the injector built below is given
                    // the component and nothing else.
                    com.bumptech.glide.d_2.s(provider);
                    return new ActivationFragmentInjector3(component);
                }
            case 1:
                {
                    Objects.requireNonNull(instance);
                    com.bumptech.glide.d_2.s(provider);
                    return new ActivationFragmentInjector4(component);
                }
            case 2:
                {
                    Objects.requireNonNull(instance);
                    com.bumptech.glide.d_2.s(provider);
                    return new ActivationFragmentInjector5(component);
                }
            case 3:
                {
                    Objects.requireNonNull(instance);
                    com.bumptech.glide.d_2.s(provider);
                    return new ActivationFragmentInjector6(component);
                }
            case 4:
                {
                    Objects.requireNonNull(instance);
                    com.bumptech.glide.d_2.s(provider);
                    return new ActivationInjectorB(component);
                }
            case 5:
                {
                    Objects.requireNonNull(instance);
                    com.bumptech.glide.d_2.s(provider);
                    return new ActivationFragmentInjectorAlt(component);
                }
            case 6:
                {
                    Objects.requireNonNull(instance);
                    com.bumptech.glide.d_2.s(provider);
                    return new ActivationFragmentInjector9(component);
                }
            case 7:
                {
                    Objects.requireNonNull(instance);
                    com.bumptech.glide.d_2.s(provider);
                    return new ActivationFragmentInjector10(component);
                }
            case 8:
                {
                    Objects.requireNonNull(instance);
                    com.bumptech.glide.d_2.s(provider);
                    return new ActivationFragmentInjector11(component);
                }
            default:
                {
                    Objects.requireNonNull(instance);
                    // Fails with ClassCastException when the three-argument constructor was given
                    // a provider that is not an AppComponent.
                    AppComponent activityComponent = (AppComponent) provider;
                    return new ActivationFragmentInjector2(component, activityComponent);
                }
        }
    }

    /**
     * Any id outside 0 to 8, negatives included, selects the default branch, so such ids need an
     * AppComponent as provider.
     */
    public ActivationFragmentFactory(AppComponent2 component, Injector provider, int id) {
        this.id = id;
        this.component = component;
        this.provider = provider;
    }
}
