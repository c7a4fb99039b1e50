/*
 * Builds a member injector for a CreateGroupFragment, picking the concrete class by the integer
 * mode given at construction. a() casts the instance and delegates to createPresenter(), which
 * reads mode, component and component1 and returns a newly created object on each call. Modes 0 to
 * 8 each map to one injector built from the AppComponent2 alone, after component1 is passed to
 * com.bumptech.glide.d_2.s. Any other mode builds CreateGroupHelper from both components. The
 * two-argument constructor fixes mode at 9, so a factory made that way always takes this last
 * path.
 */
package app.injection;

import app.di.factory.ContextualBinding19;
import com.milalia.eptt.android.fragment.CreateGroupFragment;
import java.util.Objects;

public final class CreateGroupFragmentFactory implements kb.a_2 {
    /**
     * Selects the branch in createPresenter(). It is not final, so writing it after construction
     * changes what the next a() call returns.
     */
    public int mode;
    public final AppComponent2 component;
    /**
     * Extra argument. The default branch casts it to AppComponent; the other branches only pass it
     * to d_2.s.
     */
    public final kb.b_2 component1;

    @Override
    public kb.b_2 a(Object instance) {
        // Every case makes the same call, so the result depends on mode only through
        // createPresenter(). The cast throws ClassCastException for input that is not a
        // CreateGroupFragment.
        switch (mode) {
            case 0: return this.createPresenter((CreateGroupFragment) instance);
            case 1: return this.createPresenter((CreateGroupFragment) instance);
            case 2: return this.createPresenter((CreateGroupFragment) instance);
            case 3: return this.createPresenter((CreateGroupFragment) instance);
            case 4: return this.createPresenter((CreateGroupFragment) instance);
            case 5: return this.createPresenter((CreateGroupFragment) instance);
            case 6: return this.createPresenter((CreateGroupFragment) instance);
            case 7: return this.createPresenter((CreateGroupFragment) instance);
            case 8: return this.createPresenter((CreateGroupFragment) instance);
            default: return this.createPresenter((CreateGroupFragment) instance);
        }
    }

    public CreateGroupFragmentFactory(AppComponent2 appComponent, AppComponent appComponent1) {
        // Example: new CreateGroupFragmentFactory(c, ac) stores mode 9, so a(f) reaches the
        // default branch and returns new CreateGroupHelper(c, ac).
        this(appComponent, appComponent1, 9);
    }

    public ContextualBinding19 createPresenter(CreateGroupFragment createGroupFragment) {
        int mode = this.mode;
        AppComponent2 component = this.component;
        kb.b_2 component1 = this.component1;
        switch (mode) {
            case 0: {
                // A null fragment throws NullPointerException here, before anything is built. The
                // same check opens every branch, and the fragment itself is never handed to the
                // result.
                Objects.requireNonNull(createGroupFragment);
                com.bumptech.glide.d_2.s(component1);
                return new CreateGroupFragmentInjector(component);
            }
            case 1: {
                Objects.requireNonNull(createGroupFragment);
                com.bumptech.glide.d_2.s(component1);
                return new CreateGroupFragmentInjector2(component);
            }
            case 2: {
                Objects.requireNonNull(createGroupFragment);
                com.bumptech.glide.d_2.s(component1);
                return new CreateGroupFragmentInjector3(component);
            }
            case 3: {
                Objects.requireNonNull(createGroupFragment);
                com.bumptech.glide.d_2.s(component1);
                return new CreateGroupFragmentInjector4(component);
            }
            case 4: {
                Objects.requireNonNull(createGroupFragment);
                com.bumptech.glide.d_2.s(component1);
                return new CreateGroupFragmentInjector5(component);
            }
            case 5: {
                Objects.requireNonNull(createGroupFragment);
                com.bumptech.glide.d_2.s(component1);
                return new CreateGroupAltInjector(component);
            }
            case 6: {
                Objects.requireNonNull(createGroupFragment);
                com.bumptech.glide.d_2.s(component1);
                return new CreateGroupFragmentInjector7(component);
            }
            case 7: {
                Objects.requireNonNull(createGroupFragment);
                com.bumptech.glide.d_2.s(component1);
                return new CreateGroupFragmentInjector8(component);
            }
            case 8: {
                Objects.requireNonNull(createGroupFragment);
                com.bumptech.glide.d_2.s(component1);
                return new CreateGroupFragmentInjector9(component);
            }
            // Reached for any mode outside 0 to 8, such as 9 from the two-argument constructor or
            // a negative value. The cast throws ClassCastException if component1 is not an
            // AppComponent.
            default: {
                Objects.requireNonNull(createGroupFragment);
                AppComponent appComponent1 = (AppComponent) component1;
                return new CreateGroupHelper(component, appComponent1);
            }
        }
    }

    public CreateGroupFragmentFactory(AppComponent2 appComponent, kb.b_2 argument, int mode) {
        this.mode = mode;
        this.component = appComponent;
        this.component1 = argument;
    }
}
