/*
 * Builds a FeatureComponentFive injector for a DpadComposeFragment, choosing among twenty
 * construction branches by a fixed id. create casts the fragment and hands it to
 * createComposeBinding, which switches on the same id and builds a new injector from the shared
 * AppComponent2. Owner goes into the injector only for ids 1 and 12, where it is cast to
 * AppSubcomponent or ActivityInjectorComponent; every other id passes it to d_2.s and leaves it
 * out. The two-argument constructors fix id to match the owner type each cast expects.
 */
package app.injection;

import app.component.FeatureComponentFive;
import com.bumptech.glide.d_2;
import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;
import kb.a_2;
import kb.b_2;

public final class DpadComposeFactory implements a_2 {
    /**
     * Read by both switches; any int is accepted, and values outside 0 to 18, negatives included,
     * fall to the default branch that builds DpadComposeInjector3.
     */
    public final int id;
    /**
     * Passed to the constructor of whichever injector createComposeBinding builds, in every
     * branch.
     */
    public final AppComponent2 component;
    /**
     * Needed as a specific type only under id 1 (AppSubcomponent) and id 12
     * (ActivityInjectorComponent).
     */
    public final b_2 owner;

    /**
     * Fixes id at 1, the branch that casts owner to AppSubcomponent, so a factory made here can
     * always complete that cast.
     */
    public DpadComposeFactory(AppComponent2 component, AppSubcomponent subcomponent) {
        this(component, subcomponent, 1);
    }

    /**
     * Pairs an ActivityInjectorComponent owner with id 12, the only case that casts owner to ActivityInjectorComponent.
     */
    public DpadComposeFactory(AppComponent2 component, ActivityInjectorComponent module) {
        this(component, module, 12);
    }

    /**
     * Nothing here ties id to owner. Id 1 with a non-AppSubcomponent owner, or id 12 with a
     * non-ActivityInjectorComponent owner, fails with ClassCastException in createComposeBinding.
     */
    public DpadComposeFactory(AppComponent2 component, b_2 owner, int id) {
        this.id = id;
        this.component = component;
        this.owner = owner;
    }

    @Override
    public final b_2 create(Object fragment) {
        // All branches make the same call, so id plays no part here; the cast rejects a fragment
        // of another type with ClassCastException before any injector exists, and the
        // FeatureComponentFive result is handed back as b_2.
        switch(this.id) {
        case 0:
            return this.createComposeBinding((DpadComposeFragment)fragment);
        case 1:
            return this.createComposeBinding((DpadComposeFragment)fragment);
        case 2:
            return this.createComposeBinding((DpadComposeFragment)fragment);
        case 3:
            return this.createComposeBinding((DpadComposeFragment)fragment);
        case 4:
            return this.createComposeBinding((DpadComposeFragment)fragment);
        case 5:
            return this.createComposeBinding((DpadComposeFragment)fragment);
        case 6:
            return this.createComposeBinding((DpadComposeFragment)fragment);
        case 7:
            return this.createComposeBinding((DpadComposeFragment)fragment);
        case 8:
            return this.createComposeBinding((DpadComposeFragment)fragment);
        case 9:
            return this.createComposeBinding((DpadComposeFragment)fragment);
        case 10:
            return this.createComposeBinding((DpadComposeFragment)fragment);
        case 11:
            return this.createComposeBinding((DpadComposeFragment)fragment);
        case 12:
            return this.createComposeBinding((DpadComposeFragment)fragment);
        case 13:
            return this.createComposeBinding((DpadComposeFragment)fragment);
        case 14:
            return this.createComposeBinding((DpadComposeFragment)fragment);
        case 15:
            return this.createComposeBinding((DpadComposeFragment)fragment);
        case 16:
            return this.createComposeBinding((DpadComposeFragment)fragment);
        case 17:
            return this.createComposeBinding((DpadComposeFragment)fragment);
        case 18:
            return this.createComposeBinding((DpadComposeFragment)fragment);
        default:
            return this.createComposeBinding((DpadComposeFragment)fragment);
        }
    }

    /**
     * Returns a new injector on each call; nothing is cached, so two calls for the same fragment
     * give two distinct objects.
     */
    public final FeatureComponentFive createComposeBinding(DpadComposeFragment fragment) {
        FeatureComponentFive injector;
        switch(this.id) {
        case 0:
            // The fragment is used only for this getClass call, which throws NullPointerException
            // on null, so a null fragment never reaches an injector constructor.
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadComposeFragmentInjector11(this.component);
            break;
        case 1:
            fragment.getClass();
            // Example: the AppSubcomponent constructor sets id 1 and owner to that subcomponent,
            // so this cast holds and DpadComposeInjector2 receives both component and
            // subcomponent.
            AppSubcomponent subcomponent = (AppSubcomponent)this.owner;
            injector = new DpadComposeInjector2(this.component, subcomponent);
            break;
        case 2:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadComposeFragmentInjector2(this.component);
            break;
        case 3:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new ComposeInjector(this.component);
            break;
        case 4:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadComposeFragmentInjector5(this.component);
            break;
        case 5:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadComposeFragmentStub(this.component);
            break;
        case 6:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadComposeFragmentInjector8(this.component);
            break;
        case 7:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadComposeFragmentInjector9(this.component);
            break;
        case 8:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadComposeFragmentInjector10(this.component);
            break;
        case 9:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadComposeFragmentInjector12(this.component);
            break;
        case 10:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadComposeFragmentInjector(this.component);
            break;
        case 11:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadComposeInjector4(this.component);
            break;
        case 12:
            fragment.getClass();
            // Holds for a factory built through the ActivityInjectorComponent constructor; a
            // factory from the three-argument constructor with another owner type throws
            // ClassCastException here.
            ActivityInjectorComponent module = (ActivityInjectorComponent)this.owner;
            injector = new DpadComposeFragmentInjector3(this.component, module);
            break;
        case 13:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadComposeFragmentInjector6(this.component);
            break;
        case 14:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadComposeFragmentInjector7(this.component);
            break;
        case 15:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadComposeStubInjector(this.component);
            break;
        case 16:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadComposeFragmentStub2(this.component);
            break;
        case 17:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadComposeFragmentInjectorB(this.component);
            break;
        case 18:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadComposeInjector(this.component);
            break;
        // Covers id 19 and up as well as any negative id.
        default:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadComposeInjector3(this.component);
        }

        return injector;
    }
}
