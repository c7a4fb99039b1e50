/*
 * Chooses which injector to build for a LegalNoticesFragment from the stored variant number.
 * create casts its argument and defers to createInjector, which switches on the same variant.
 * Variants 0 to 8 each return a different injector built from the AppComponent2 alone. Every other
 * value, including the 9 set by the two-argument constructor, casts the stored target to
 * AppComponent and returns a LegalNoticesFragmentMembersInjector built from both components.
 */
package app.injection;

import app.di.factory.ContextualBinding22;

import com.milalia.eptt.android.fragment.LegalNoticesFragment;
import kb.b_2;
import kb.a_2;

public final class LegalNoticesFragmentVariantInjector implements a_2 {
    /**
     * Selects the branch in both switches; 0 to 8 map to one injector class each, and anything
     * else uses the default branch.
     */
    public int variant;
    public final AppComponent2 component;
    /**
     * Passed into branches 0 to 8 and cast to AppComponent in the default branch, so with the
     * default branch it must really be an AppComponent.
     */
    public final b_2 target;

    /**
     * Uses variant 9, which reaches the default branch; the target is the given AppComponent, so
     * that branch's cast succeeds.
     */
    public LegalNoticesFragmentVariantInjector(AppComponent2 appComponent2, AppComponent appComponent) {
        this(appComponent2, (b_2) appComponent, 9);
    }

    /**
     * Every case makes the same call, so the result depends only on createInjector's switch; an
     * argument that is not a LegalNoticesFragment fails with ClassCastException here.
     */
    @Override
    public final b_2 create(Object obj) {
        int i = this.variant;
        switch (i) {
            case 0:
                return createInjector((LegalNoticesFragment) obj);
            case 1:
                return createInjector((LegalNoticesFragment) obj);
            case 2:
                return createInjector((LegalNoticesFragment) obj);
            case 3:
                return createInjector((LegalNoticesFragment) obj);
            case 4:
                return createInjector((LegalNoticesFragment) obj);
            case 5:
                return createInjector((LegalNoticesFragment) obj);
            case 6:
                return createInjector((LegalNoticesFragment) obj);
            case 7:
                return createInjector((LegalNoticesFragment) obj);
            case 8:
                return createInjector((LegalNoticesFragment) obj);
            default:
                return createInjector((LegalNoticesFragment) obj);
        }
    }

    /**
     * Builds the injector for the current variant; for example variant 3 returns
     * LegalNoticesFragmentAltInjector and variant 9 returns LegalNoticesFragmentMembersInjector.
     */
    public final ContextualBinding22 createInjector(LegalNoticesFragment legalNoticesFragment) {
        int i = this.variant;
        AppComponent2 appComponent2 = this.component;
        b_2 androidInjector = this.target;
        switch (i) {
            case 0:
                // Calling getClass dereferences the fragment, so a null argument throws
                // NullPointerException before any injector is created.
                legalNoticesFragment.getClass();
                com.bumptech.glide.d_2.s(androidInjector);
                return new LegalNoticesAltInjector(appComponent2);
            case 1:
                legalNoticesFragment.getClass();
                com.bumptech.glide.d_2.s(androidInjector);
                return new LegalNoticesFragmentInjectorAlt(appComponent2);
            case 2:
                legalNoticesFragment.getClass();
                com.bumptech.glide.d_2.s(androidInjector);
                return new LegalNoticesSecondaryInjector(appComponent2);
            case 3:
                legalNoticesFragment.getClass();
                com.bumptech.glide.d_2.s(androidInjector);
                return new LegalNoticesFragmentAltInjector(appComponent2);
            case 4:
                legalNoticesFragment.getClass();
                com.bumptech.glide.d_2.s(androidInjector);
                return new LegalNoticesInjectorTwo(appComponent2);
            case 5:
                legalNoticesFragment.getClass();
                com.bumptech.glide.d_2.s(androidInjector);
                return new LegalNoticesFragmentAltInjector2(appComponent2);
            case 6:
                legalNoticesFragment.getClass();
                com.bumptech.glide.d_2.s(androidInjector);
                return new LegalNoticesFragmentInjector5(appComponent2);
            case 7:
                legalNoticesFragment.getClass();
                com.bumptech.glide.d_2.s(androidInjector);
                return new LegalNoticesFragmentInjector22(appComponent2);
            case 8:
                legalNoticesFragment.getClass();
                com.bumptech.glide.d_2.s(androidInjector);
                return new LegalNoticesFragmentInjectorAlt2(appComponent2);
            default:
                legalNoticesFragment.getClass();
                // Only this branch uses the target as a component; any other b_2 here throws
                // ClassCastException.
                AppComponent appComponent = (AppComponent) androidInjector;
                return new LegalNoticesFragmentMembersInjector(appComponent2, appComponent);
        }
    }

    /**
     * Main constructor: it stores the variant, the component and the target, and makes no checks
     * on them.
     */
    public LegalNoticesFragmentVariantInjector(AppComponent2 appComponent2, b_2 androidInjector, int i) {
        this.variant = i;
        this.component = appComponent2;
        this.target = androidInjector;
    }
}
