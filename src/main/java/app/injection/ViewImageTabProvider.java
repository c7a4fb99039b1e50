/*
 * Produces a ContextualBinding6 for a ViewImageFragment, choosing which injector class to build
 * from the mode field. a() casts its argument to ViewImageFragment and hands it to
 * createPresenter, which switches on mode again and constructs a new injector on each call. The
 * two-argument constructor sets mode 9, which reaches the default branch, the only branch that
 * uses argument as an AppComponent.
 */
package app.injection;

import app.di.factory.ContextualBinding6;
import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageTabProvider implements kb.a_2 {
    /**
     * Not final, so it can change after construction; values 0 to 8 pick a dedicated branch, and
     * any other value, negatives included, picks the default.
     */
    public int mode;
    public final AppComponent2 component;
    /**
     * For modes 0 to 8 it is only passed to com.bumptech.glide.d_2.s; for the default it is cast
     * to AppComponent, which throws ClassCastException if it is not one.
     */
    public final kb.b_2 argument;

    public ViewImageTabProvider(AppComponent2 component, AppComponent appComponent) {
        // Delegates with mode 9, so unless mode is changed later, this provider builds a
        // ViewImageFragmentInjector14 from the given AppComponent.
        this(component, appComponent, 9);
    }

    /**
     * Every case makes the same call, so the result depends only on the mode read inside
     * createPresenter; an argument that is not a ViewImageFragment throws ClassCastException.
     */
    @Override // kb.a_2
    public final kb.b_2 a(Object viewImageFragment) {
        int i = this.mode;
        switch (i) {
            case 0:
                return createPresenter((ViewImageFragment) viewImageFragment);
            case 1:
                return createPresenter((ViewImageFragment) viewImageFragment);
            case 2:
                return createPresenter((ViewImageFragment) viewImageFragment);
            case 3:
                return createPresenter((ViewImageFragment) viewImageFragment);
            case 4:
                return createPresenter((ViewImageFragment) viewImageFragment);
            case 5:
                return createPresenter((ViewImageFragment) viewImageFragment);
            case 6:
                return createPresenter((ViewImageFragment) viewImageFragment);
            case 7:
                return createPresenter((ViewImageFragment) viewImageFragment);
            case 8:
                return createPresenter((ViewImageFragment) viewImageFragment);
            default:
                return createPresenter((ViewImageFragment) viewImageFragment);
        }
    }

    /**
     * Calls getClass() on the fragment first, so a null fragment throws NullPointerException
     * before any injector is built. Example: mode 5 returns a new ViewImageFragmentInjectorB bound
     * to component.
     */
    public final ContextualBinding6 createPresenter(ViewImageFragment viewImageFragment) {
        int i = this.mode;
        AppComponent2 component = this.component;
        kb.b_2 argument = this.argument;
        switch (i) {
            case 0: {
                viewImageFragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ViewImageFragmentInjectorTwo(component);
            }
            case 1: {
                viewImageFragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ViewImageInjector22(component);
            }
            case 2: {
                viewImageFragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ViewImageFragmentInjectorAlt3(component);
            }
            case 3: {
                viewImageFragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ViewImageFragmentInjector8(component);
            }
            case 4: {
                viewImageFragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ViewImageFragmentInjector22(component);
            }
            case 5: {
                viewImageFragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ViewImageFragmentInjectorB(component);
            }
            case 6: {
                viewImageFragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ViewImageFragmentInjector11(component);
            }
            case 7: {
                viewImageFragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ViewImageFragmentInjectorB2(component);
            }
            case 8: {
                viewImageFragment.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new ViewImageFragmentSubInjector(component);
            }
            default: {
                viewImageFragment.getClass();
                // Example: a provider from the two-argument constructor has mode 9 and lands here,
                // building a ViewImageFragmentInjector14 from component and the cast argument.
                AppComponent appComponent = (AppComponent) argument;
                return new ViewImageFragmentInjector14(component, appComponent);
            }
        }
    }

    public ViewImageTabProvider(AppComponent2 component, kb.b_2 argument, int mode) {
        this.mode = mode;
        this.component = component;
        this.argument = argument;
    }
}
