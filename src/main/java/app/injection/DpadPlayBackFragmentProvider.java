/*
 * Builds a new FeatureComponentThirteen members injector for a DpadPlayBackFragment, choosing the
 * injector class by an int kind fixed at construction. createCreator casts the target and hands it
 * to createMembersInjector, whose switch does the real selection. Kinds 1 and 12 cast the stored
 * dependency and pass it, with the component, to the new injector. Every other kind calls d_2.s on
 * the dependency and builds an injector from the component alone. Kind 12, set by the
 * ActivityInjectorComponent constructor, yields DpadPlayBackFragmentMembersInjector, which fills
 * the fragment's fields when its inject is called.
 */
package app.injection;

import com.milalia.eptt.android.dpad.playback.DpadPlayBackFragment;
import app.component.FeatureComponentThirteen;
import kb.b_2;
import kb.a_2;

/**
 * The fragment passed in is used only for the cast and a null check. It is not stored in the
 * returned injector, and a new injector is built on every call.
 */
public final class DpadPlayBackFragmentProvider implements a_2 {
    /**
     * Read on every createMembersInjector call. It is public and mutable, so changing it after
     * construction changes the injector class returned next. Values of 19 and up, or below 0,
     * select DpadPlayBackFragmentPlaceholder.
     */
    public int kind;
    public final AppComponent2 component;
    /**
     * Kinds 1 and 12 cast this to AppSubcomponent or ActivityInjectorComponent, so a dependency of
     * another type fails with ClassCastException for those kinds.
     */
    public final b_2 dependency;

    /**
     * Every branch makes the same call, so the kind only matters inside createMembersInjector. A
     * target that is not a DpadPlayBackFragment throws ClassCastException here.
     */
    @Override
    public final b_2 createCreator(Object target) {
        switch (this.kind) {
            case 0: {
                return createMembersInjector((DpadPlayBackFragment) target);
            }
            case 1: {
                return createMembersInjector((DpadPlayBackFragment) target);
            }
            case 2: {
                return createMembersInjector((DpadPlayBackFragment) target);
            }
            case 3: {
                return createMembersInjector((DpadPlayBackFragment) target);
            }
            case 4: {
                return createMembersInjector((DpadPlayBackFragment) target);
            }
            case 5: {
                return createMembersInjector((DpadPlayBackFragment) target);
            }
            case 6: {
                return createMembersInjector((DpadPlayBackFragment) target);
            }
            case 7: {
                return createMembersInjector((DpadPlayBackFragment) target);
            }
            case 8: {
                return createMembersInjector((DpadPlayBackFragment) target);
            }
            case 9: {
                return createMembersInjector((DpadPlayBackFragment) target);
            }
            case 10: {
                return createMembersInjector((DpadPlayBackFragment) target);
            }
            case 11: {
                return createMembersInjector((DpadPlayBackFragment) target);
            }
            case 12: {
                return createMembersInjector((DpadPlayBackFragment) target);
            }
            case 13: {
                return createMembersInjector((DpadPlayBackFragment) target);
            }
            case 14: {
                return createMembersInjector((DpadPlayBackFragment) target);
            }
            case 15: {
                return createMembersInjector((DpadPlayBackFragment) target);
            }
            case 16: {
                return createMembersInjector((DpadPlayBackFragment) target);
            }
            case 17: {
                return createMembersInjector((DpadPlayBackFragment) target);
            }
            case 18: {
                return createMembersInjector((DpadPlayBackFragment) target);
            }
            default: {
                return createMembersInjector((DpadPlayBackFragment) target);
            }
        }
    }

    /**
     * Example: new DpadPlayBackFragmentProvider(c, a) gives kind 12, so createCreator(fragment)
     * returns new DpadPlayBackFragmentMembersInjector(c, a). Every injector it creates shares the
     * same c and a.
     */
    public DpadPlayBackFragmentProvider(AppComponent2 appComponent, ActivityInjectorComponent activityInjectorComponent) {
        this.kind = 12;
        this.component = appComponent;
        this.dependency = activityInjectorComponent;
    }

    public final FeatureComponentThirteen createMembersInjector(DpadPlayBackFragment fragment) {
        switch (this.kind) {
            case 0: {
                // getClass() throws NullPointerException when the fragment is null, so each branch
                // rejects a null target before building anything.
                fragment.getClass();
                // The dependency goes to d_2.s and the result is not used; the injector built next
                // receives only the component.
                com.bumptech.glide.d_2.s(this.dependency);
                return new DpadPlayBackFragmentInjector10(this.component);
            }
            case 1: {
                fragment.getClass();
                // Kind 1 keeps the dependency, cast to AppSubcomponent, and hands it to
                // DpadPlayBackInjector2 along with the component.
                AppSubcomponent appSubcomponent = (AppSubcomponent) this.dependency;
                return new DpadPlayBackInjector2(this.component, appSubcomponent);
            }
            case 2: {
                fragment.getClass();
                com.bumptech.glide.d_2.s(this.dependency);
                return new DpadPlayBackInjector(this.component);
            }
            case 3: {
                fragment.getClass();
                com.bumptech.glide.d_2.s(this.dependency);
                return new DpadPlayBackFragmentInjector2(this.component);
            }
            case 4: {
                fragment.getClass();
                com.bumptech.glide.d_2.s(this.dependency);
                return new DpadPlayBackFragmentInjector3(this.component);
            }
            case 5: {
                fragment.getClass();
                com.bumptech.glide.d_2.s(this.dependency);
                return new DpadPlayBackFragmentInjectorOne(this.component);
            }
            case 6: {
                fragment.getClass();
                com.bumptech.glide.d_2.s(this.dependency);
                return new DpadPlayBackFragmentInjector4(this.component);
            }
            case 7: {
                fragment.getClass();
                com.bumptech.glide.d_2.s(this.dependency);
                return new DpadPlayBackFragmentInjector5(this.component);
            }
            case 8: {
                fragment.getClass();
                com.bumptech.glide.d_2.s(this.dependency);
                return new DpadPlayBackFragmentInjector6(this.component);
            }
            case 9: {
                fragment.getClass();
                com.bumptech.glide.d_2.s(this.dependency);
                return new DpadPlayBackFragmentInjector7(this.component);
            }
            case 10: {
                fragment.getClass();
                com.bumptech.glide.d_2.s(this.dependency);
                return new DpadPlayBackFragmentInjector8(this.component);
            }
            case 11: {
                fragment.getClass();
                com.bumptech.glide.d_2.s(this.dependency);
                return new DpadPlayBackFragmentInjector9(this.component);
            }
            case 12: {
                fragment.getClass();
                // A kind-12 provider given a dependency of another type fails at this cast. A null
                // dependency passes the cast and reaches the new injector, whose inject calls
                // createInjectorMap on it.
                ActivityInjectorComponent activityInjectorComponent = (ActivityInjectorComponent) this.dependency;
                return new DpadPlayBackFragmentMembersInjector(this.component, activityInjectorComponent);
            }
            case 13: {
                fragment.getClass();
                com.bumptech.glide.d_2.s(this.dependency);
                return new DpadPlayBackFragmentInjector11(this.component);
            }
            case 14: {
                fragment.getClass();
                com.bumptech.glide.d_2.s(this.dependency);
                return new DpadPlayBackInjectorStub(this.component);
            }
            case 15: {
                fragment.getClass();
                com.bumptech.glide.d_2.s(this.dependency);
                return new DpadPlayBackInjectorB(this.component);
            }
            case 16: {
                fragment.getClass();
                com.bumptech.glide.d_2.s(this.dependency);
                return new DpadPlayBackFragmentInjector(this.component);
            }
            case 17: {
                fragment.getClass();
                com.bumptech.glide.d_2.s(this.dependency);
                return new DpadPlayBackFragmentInjectorAlt(this.component);
            }
            case 18: {
                fragment.getClass();
                com.bumptech.glide.d_2.s(this.dependency);
                return new DpadPlayBackFragmentInjectorTwo(this.component);
            }
            // Taken for kind 19 and for any kind outside 0 to 18.
            default: {
                fragment.getClass();
                com.bumptech.glide.d_2.s(this.dependency);
                return new DpadPlayBackFragmentPlaceholder(this.component);
            }
        }

    }

    /**
     * Kind 1 with an AppSubcomponent, matching the cast in case 1 of createMembersInjector.
     */
    public DpadPlayBackFragmentProvider(AppComponent2 appComponent, AppSubcomponent appSubcomponent) {
        this.kind = 1;
        this.component = appComponent;
        this.dependency = appSubcomponent;
    }

    /**
     * Stores the caller's kind and dependency as given, with no range check.
     */
    public DpadPlayBackFragmentProvider(AppComponent2 appComponent, b_2 androidInjector, int i) {
        this.kind = i;
        this.component = appComponent;
        this.dependency = androidInjector;
    }
}
