/*
 * Produces a binding for a TabFragment, choosing which component class to build from the mode
 * field. a() casts its argument to TabFragment and hands it to createPresenter, which switches on
 * mode again and constructs a new object on each call. The two-argument constructor sets mode 9,
 * which reaches the default branch, the only branch that uses argument as an AppComponent.
 */
package app.injection;

import app.di.factory.ContextualBinding4;
import app.util.Logger2;
import com.milalia.eptt.android.fragment.TabFragment;

public final class TabFragmentProvider implements kb.a_2 {
    /**
     * Not final, so it can change after construction; values 0 to 8 pick a dedicated branch, and
     * any other value picks the default.
     */
    public int mode;
    public final AppComponent2 component;
    /**
     * For modes 0 to 8 it is only passed to com.bumptech.glide.d_2.s; for the default it is cast
     * to AppComponent, which throws ClassCastException if it is not one.
     */
    public final kb.b_2 argument;

    public TabFragmentProvider(AppComponent2 component, AppComponent appComponent) {
        // Delegates with mode 9, so unless mode is changed later, this provider builds a
        // TabFragmentComponent from the given AppComponent.
        this(component, appComponent, 9);
    }

    /**
     * Every case makes the same call, so the result depends only on the mode read inside
     * createPresenter; an argument that is not a TabFragment throws ClassCastException.
     */
    @Override // kb.a_2
    public final kb.b_2 a(Object tabFragment) {
        int i = this.mode;
        switch (i) {
            case 0:
                return createPresenter((TabFragment) tabFragment);
            case 1:
                return createPresenter((TabFragment) tabFragment);
            case 2:
                return createPresenter((TabFragment) tabFragment);
            case 3:
                return createPresenter((TabFragment) tabFragment);
            case 4:
                return createPresenter((TabFragment) tabFragment);
            case 5:
                return createPresenter((TabFragment) tabFragment);
            case 6:
                return createPresenter((TabFragment) tabFragment);
            case 7:
                return createPresenter((TabFragment) tabFragment);
            case 8:
                return createPresenter((TabFragment) tabFragment);
            default:
                return createPresenter((TabFragment) tabFragment);
        }
    }

    /**
     * Calls getClass() on the fragment first, so a null fragment throws NullPointerException
     * before anything is built. Example: mode 2 returns a new TabFragmentInjector9 bound to
     * component.
     */
    public final ContextualBinding4 createPresenter(TabFragment presenter) {
        int i = this.mode;
        AppComponent2 component = this.component;
        kb.b_2 argument = this.argument;
        switch (i) {
            case 0: {
                presenter.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new TabFragmentInjector7(component);
            }
            case 1: {
                presenter.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new FragmentComponent(component);
            }
            case 2: {
                presenter.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new TabFragmentInjector9(component);
            }
            case 3: {
                presenter.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new TabFragmentInjector12(component);
            }
            case 4: {
                presenter.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new FragmentComponent2(component);
            }
            case 5: {
                presenter.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new MainComponent(component);
            }
            case 6: {
                presenter.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new FragmentInjectorProvider2(component);
            }
            case 7: {
                presenter.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new FragmentInjectorComponent(component);
            }
            case 8: {
                presenter.getClass();
                com.bumptech.glide.d_2.s(argument);
                return new TabFragmentInjector2(component);
            }
            default: {
                presenter.getClass();
                AppComponent appComponent = (AppComponent) argument;
                return new TabFragmentComponent(component, appComponent);
            }
        }
    }

    public TabFragmentProvider(AppComponent2 component, kb.b_2 argument, int mode) {
        this.mode = mode;
        this.component = component;
        this.argument = argument;
    }
}
