/*
 * Creates the FeatureComponentFourteen injector for a DpadPttButtonSettingFragment, with the
 * branch picked by an id fixed at construction. create casts the fragment and calls
 * createPttBinding, whose switch on the same id constructs a fresh injector from the
 * AppComponent2. Only ids 1 and 12 cast owner and pass it into the injector; every other id gives
 * owner to d_2.s and builds from component alone. The two-argument constructors pick the id whose
 * branch expects their owner type.
 */
package app.injection;

import app.component.FeatureComponentFourteen;
import com.bumptech.glide.d_2;
import com.milalia.eptt.android.dpad.settings.DpadPttButtonSettingFragment;
import kb.a_2;
import kb.b_2;

public final class DpadPttButtonSettingFactory implements a_2 {
    /**
     * Any int is accepted; 0 to 18 pick named branches and every other value, such as 19 or -1,
     * builds PttButtonSettingFragmentInjectorTwo.
     */
    public final int id;
    /**
     * Shared by every branch as the injector's first constructor argument.
     */
    public final AppComponent2 component;
    /**
     * Typed only as b_2; the branches for ids 1 and 12 narrow it to AppSubcomponent and
     * ActivityInjectorComponent.
     */
    public final b_2 owner;

    /**
     * Pairs an AppSubcomponent owner with id 1, the branch that casts owner to AppSubcomponent.
     */
    public DpadPttButtonSettingFactory(AppComponent2 component, AppSubcomponent subcomponent) {
        this(component, subcomponent, 1);
    }

    /**
     * An ActivityInjectorComponent owner always comes with id 12, the one case that casts owner to
     * ActivityInjectorComponent.
     */
    public DpadPttButtonSettingFactory(AppComponent2 component, ActivityInjectorComponent module) {
        this(component, module, 12);
    }

    /**
     * Takes id and owner unchecked: id 1 with an owner that is not an AppSubcomponent, or id 12
     * with one that is not an ActivityInjectorComponent, throws ClassCastException on the first
     * create call rather than here.
     */
    public DpadPttButtonSettingFactory(AppComponent2 component, b_2 owner, int id) {
        this.id = id;
        this.component = component;
        this.owner = owner;
    }

    @Override
    public final b_2 create(Object fragment) {
        // Each branch is identical, so id matters only inside createPttBinding; a
        // non-DpadPttButtonSettingFragment argument fails the cast with ClassCastException first.
        switch(this.id) {
        case 0:
            return this.createPttBinding((DpadPttButtonSettingFragment)fragment);
        case 1:
            return this.createPttBinding((DpadPttButtonSettingFragment)fragment);
        case 2:
            return this.createPttBinding((DpadPttButtonSettingFragment)fragment);
        case 3:
            return this.createPttBinding((DpadPttButtonSettingFragment)fragment);
        case 4:
            return this.createPttBinding((DpadPttButtonSettingFragment)fragment);
        case 5:
            return this.createPttBinding((DpadPttButtonSettingFragment)fragment);
        case 6:
            return this.createPttBinding((DpadPttButtonSettingFragment)fragment);
        case 7:
            return this.createPttBinding((DpadPttButtonSettingFragment)fragment);
        case 8:
            return this.createPttBinding((DpadPttButtonSettingFragment)fragment);
        case 9:
            return this.createPttBinding((DpadPttButtonSettingFragment)fragment);
        case 10:
            return this.createPttBinding((DpadPttButtonSettingFragment)fragment);
        case 11:
            return this.createPttBinding((DpadPttButtonSettingFragment)fragment);
        case 12:
            return this.createPttBinding((DpadPttButtonSettingFragment)fragment);
        case 13:
            return this.createPttBinding((DpadPttButtonSettingFragment)fragment);
        case 14:
            return this.createPttBinding((DpadPttButtonSettingFragment)fragment);
        case 15:
            return this.createPttBinding((DpadPttButtonSettingFragment)fragment);
        case 16:
            return this.createPttBinding((DpadPttButtonSettingFragment)fragment);
        case 17:
            return this.createPttBinding((DpadPttButtonSettingFragment)fragment);
        case 18:
            return this.createPttBinding((DpadPttButtonSettingFragment)fragment);
        default:
            return this.createPttBinding((DpadPttButtonSettingFragment)fragment);
        }
    }

    /**
     * Builds a new injector per call and keeps no reference to it or to the fragment.
     */
    public final FeatureComponentFourteen createPttBinding(DpadPttButtonSettingFragment fragment) {
        FeatureComponentFourteen injector;
        switch(this.id) {
        case 0:
            // Throws NullPointerException for a null fragment before any injector is built; the
            // fragment is used for nothing else.
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadPttButtonSettingFragmentInjector4(this.component);
            break;
        case 1:
            fragment.getClass();
            // Example: from the AppSubcomponent constructor id is 1, so owner is that subcomponent
            // and DpadPttButtonSettingFragmentInjector5 gets both component and subcomponent.
            AppSubcomponent subcomponent = (AppSubcomponent)this.owner;
            injector = new DpadPttButtonSettingFragmentInjector5(this.component, subcomponent);
            break;
        case 2:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadPttButtonSettingStubInjector(this.component);
            break;
        case 3:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadPttButtonSettingFragmentInjectorA(this.component);
            break;
        case 4:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadPttButtonSettingBinder(this.component);
            break;
        case 5:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new PttSettingInjectorOne(this.component);
            break;
        case 6:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new PttButtonSettingFragmentInjectorOne(this.component);
            break;
        case 7:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadPttButtonSettingFragmentInjector(this.component);
            break;
        case 8:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadPttButtonSettingFragmentStub(this.component);
            break;
        case 9:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadPttButtonSettingFragmentInjector2(this.component);
            break;
        case 10:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadPttSettingStubInjector(this.component);
            break;
        case 11:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadPttButtonSettingFragmentInjector3(this.component);
            break;
        case 12:
            fragment.getClass();
            // Holds for a factory from the ActivityInjectorComponent constructor;
            // DpadPttButtonSettingInjector3 then gets component and that module.
            ActivityInjectorComponent module = (ActivityInjectorComponent)this.owner;
            injector = new DpadPttButtonSettingInjector3(this.component, module);
            break;
        case 13:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadPttButtonSettingFragmentInjectorB2(this.component);
            break;
        case 14:
            fragment.getClass();
            d_2.s(this.owner);
            // Same class as case 8, so ids 8 and 14 yield injectors of one type.
            injector = new DpadPttButtonSettingFragmentStub(this.component);
            break;
        case 15:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadPttButtonSettingInjector(this.component);
            break;
        case 16:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadPttButtonSettingFragmentInjectorB(this.component);
            break;
        case 17:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new DpadPttButtonSettingObserver(this.component);
            break;
        case 18:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new PttSettingInjectorTwo(this.component);
            break;
        default:
            fragment.getClass();
            d_2.s(this.owner);
            injector = new PttButtonSettingFragmentInjectorTwo(this.component);
        }

        return injector;
    }
}
