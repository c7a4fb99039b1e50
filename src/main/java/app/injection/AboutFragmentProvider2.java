/*
 * Builds the member injector for an AboutFragment, choosing among ten injector classes by the
 * integer type. create sends every type to createFor. For types 0 to 8, createFor checks that the
 * fragment is non-null, passes parentFactory to com.bumptech.glide.d_2.s and constructs the
 * matching class with appComponent. Any other type takes the fallback path, which also needs
 * parentFactory to be an AppComponent.
 */
package app.injection;

import kb.b_2;
import kb.a_2;
import app.di.factory.ContextualBinding13;
import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutFragmentProvider2 implements a_2
{
    /**
     * Read on every createFor call. It is public and not final, so assigning it later changes
     * which injector the next call builds.
     */
    public int type;
    public final AppComponent2 appComponent;
    public final b_2 parentFactory;

    /**
     * Passes the AppComponent as parentFactory and fixes type at 9, which no case matches.
     * createFor then takes the fallback path, whose cast succeeds because the object is an
     * AppComponent, and returns an AboutMembersInjector.
     */
    public AboutFragmentProvider2(AppComponent2 appComponent, AppComponent parentFactory)
    {
        this(appComponent, parentFactory, 9);
    }

    public AboutFragmentProvider2(AppComponent2 appComponent, b_2 parentFactory, int type){
        this.type = type;
        this.appComponent = appComponent;
        this.parentFactory = parentFactory;
    }

    @Override
    public b_2 create(Object fragment) {
        // All ten branches, default included, make the same call with the same cast, so type has
        // no effect here. An argument that is not an AboutFragment fails with ClassCastException
        // before createFor runs.
        switch (type) {
            case 0:
                return createFor((AboutFragment) fragment);
            case 1:
                return createFor((AboutFragment) fragment);
            case 2:
                return createFor((AboutFragment) fragment);
            case 3:
                return createFor((AboutFragment) fragment);
            case 4:
                return createFor((AboutFragment) fragment);
            case 5:
                return createFor((AboutFragment) fragment);
            case 6:
                return createFor((AboutFragment) fragment);
            case 7:
                return createFor((AboutFragment) fragment);
            case 8:
                return createFor((AboutFragment) fragment);
            default:
                return createFor((AboutFragment) fragment);
        }
    }

    // The binding index chosen at construction selects which injector is built.
    public ContextualBinding13 createFor(AboutFragment aboutFragment) {
        switch (type) {
            case 0: {
                // getClass() throws NullPointerException for a null fragment, so no injector is
                // ever built for null. Each case and the fallback repeat this check.
                aboutFragment.getClass();
                com.bumptech.glide.d_2.s(parentFactory);
                return new AboutFragmentStubB(appComponent);
            }
            case 1: {
                aboutFragment.getClass();
                com.bumptech.glide.d_2.s(parentFactory);
                return new AboutFragmentStubInjectorAlt(appComponent);
            }
            case 2: {
                aboutFragment.getClass();
                com.bumptech.glide.d_2.s(parentFactory);
                return new AboutBinderTwo(appComponent);
            }
            case 3: {
                aboutFragment.getClass();
                com.bumptech.glide.d_2.s(parentFactory);
                return new AboutFragmentInjectorAlt(appComponent);
            }
            case 4: {
                aboutFragment.getClass();
                com.bumptech.glide.d_2.s(parentFactory);
                return new AboutFragmentMembersInjectorTwo(appComponent);
            }
            case 5: {
                aboutFragment.getClass();
                com.bumptech.glide.d_2.s(parentFactory);
                return new AboutFragmentInjectorB3(appComponent);
            }
            case 6: {
                aboutFragment.getClass();
                com.bumptech.glide.d_2.s(parentFactory);
                return new AboutFragmentInjectorAlt2(appComponent);
            }
            case 7: {
                aboutFragment.getClass();
                com.bumptech.glide.d_2.s(parentFactory);
                return new AboutFragmentInjector(appComponent);
            }
            case 8: {
                aboutFragment.getClass();
                com.bumptech.glide.d_2.s(parentFactory);
                return new AboutFragmentInjectorB(appComponent);
            }
        }
        // Reached for any type outside 0 to 8, for example 9 from the two-argument constructor, or
        // a negative value.
        aboutFragment.getClass();
        // This throws ClassCastException if parentFactory is a b_2 that is not an
        // AppComponent. The three-argument constructor allows that.
        AppComponent component = (AppComponent) parentFactory;
        return new AboutMembersInjector(appComponent, component);
    }
}
