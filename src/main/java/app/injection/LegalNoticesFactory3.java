/*
 * Creates a LegalNoticesFragment injector whose class is chosen by the int index. a casts its
 * argument to LegalNoticesFragment and forwards it to createInjector. createInjector rejects a
 * null fragment, then builds one of 30 classes, a different one for each branch. Only indexes 0,
 * 11 and 21 pass argument on to the new injector; every other index first calls d_2.s on argument
 * and then builds the injector from appComponent alone. The three typed constructors fix the
 * index; the int constructor accepts any value, and anything outside 0 to 28 reaches the default
 * branch.
 */
package app.injection;

import app.di.factory.ContextualBinding22;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;
import java.util.Objects;

/**
 * a overrides kb.a_2 and returns the ContextualBinding22 from createInjector as a kb.b_2, so
 * ContextualBinding22 has to be a subtype of kb.b_2 for this to compile.
 */
public final class LegalNoticesFactory3 implements
        kb.a_2 {
    /**
     * In every branch other than 0, 11 and 21, argument goes only to d_2.s and is not stored in
     * the injector that is built.
     */
    public final kb.b_2 argument;
    /**
     * Passed to the constructor of every injector that createInjector builds, in all 30 branches.
     */
    public final AppComponent2 appComponent;

    /**
     * Not final, so it can change after construction. Set it to 0, 11 or 21 only when argument is
     * a PttActivityInjector, ActivityInjectorComponent or AppSubcomponent respectively;
     * otherwise createInjector throws ClassCastException.
     */
    public int index;

    public LegalNoticesFactory3(AppComponent2 appComponent2, PttActivityInjector pttActivityFacade) {
        // Index 0 is the only branch that casts argument to PttActivityInjector.
        this(appComponent2, pttActivityFacade, 0);
    }

    /**
     * Index 21 routes both a and createInjector to LegalNoticesInjector7, which receives this
     * AppSubcomponent.
     */
    public LegalNoticesFactory3(AppComponent2 appComponent2, AppSubcomponent appSubcomponent) {
        this(appComponent2, appSubcomponent, 21);
    }

    public LegalNoticesFactory3(AppComponent2 appComponent2, ActivityInjectorComponent injectorData) {
        // Index 11 casts argument to ActivityInjectorComponent.
        this(appComponent2, injectorData, 11);
    }

    /**
     * Stores i without any check. Values below 0 or above 28 later select the default branch; for
     * example, 29 or -1 gives LegalNoticesFallbackInjector.
     */
    public LegalNoticesFactory3(AppComponent2 appComponent2, kb.b_2 androidInjector, int i) {
        this.index = i;
        this.appComponent = appComponent2;
        this.argument = androidInjector;
    }

    /**
     * Every case, default included, does the same cast and call, so index affects the result only
     * inside createInjector. An obj that is not a LegalNoticesFragment throws ClassCastException
     * here. A null obj passes the cast and is rejected by requireNonNull in createInjector.
     */
    @Override
    public final kb.b_2 a(Object obj) {
        // index is read at call time, so a change to the field after construction affects the next
        // call.
        switch (index) {
            case 0:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 1:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 2:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 3:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 4:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 5:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 6:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 7:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 8:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 9:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 10:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 11:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 12:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 13:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 14:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 15:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 16:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 17:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 18:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 19:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 20:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 21:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 22:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 23:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 24:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 25:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 26:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 27:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            case 28:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
            // Indexes outside 0 to 28 land here but still reach createInjector, whose own default
            // picks the fallback injector.
            default:
                {
                    return createInjector((LegalNoticesFragment) obj);
                }
        }
    }

    /**
     * Builds a new injector on every call and caches nothing, so two calls with the same index
     * return two distinct objects. Example: the AppSubcomponent constructor sets index 21, so
     * a(fragment) reaches case 21 here and returns new LegalNoticesInjector7(appComponent, that
     * AppSubcomponent). With index 5 the same call returns a LegalNoticesInjector3 built from
     * appComponent only.
     */
    public final ContextualBinding22 createInjector(LegalNoticesFragment fragment) {
        switch (index) {
            case 0:
                {
                    // Every branch checks fragment first, so a null fragment throws
                    // NullPointerException before argument is read or anything is built. fragment
                    // itself is never passed to any injector.
                    Objects.requireNonNull(fragment);
                    Object obj = argument;
                    // For index 0, argument is downcast and passed on, so this injector gets both
                    // appComponent and the PttActivityInjector.
                    return new LegalNoticesFragmentMembersInjector2(appComponent, ((PttActivityInjector) obj));
                }
            case 1:
                {
                    Objects.requireNonNull(fragment);
                    // This shape, d_2.s on argument followed by an injector built from
                    // appComponent alone, repeats in every branch except 0, 11 and 21.
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesFragmentInjector14(appComponent);
                }
            case 2:
                {
                    Objects.requireNonNull(fragment);
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesFragmentInjector2(appComponent);
                }
            case 3:
                {
                    Objects.requireNonNull(fragment);
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesInjector2(appComponent);
                }
            case 4:
                {
                    Objects.requireNonNull(fragment);
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesFragmentInjector(appComponent);
                }
            case 5:
                {
                    Objects.requireNonNull(fragment);
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesInjector3(appComponent);
                }
            case 6:
                {
                    Objects.requireNonNull(fragment);
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesFragmentInjector5(appComponent);
                }
            case 7:
                {
                    Objects.requireNonNull(fragment);
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesInjector4(appComponent);
                }
            case 8:
                {
                    Objects.requireNonNull(fragment);
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesFragmentInjector3(appComponent);
                }
            case 9:
                {
                    Objects.requireNonNull(fragment);
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesInjectorOne(appComponent);
                }
            case 10:
                {
                    Objects.requireNonNull(fragment);
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesFragmentInjector4(appComponent);
                }
            // Index 11 is another branch that keeps argument; LegalNoticesInjector5 receives it as
            // an ActivityInjectorComponent.
            case 11:
                {
                    Objects.requireNonNull(fragment);
                    Object obj2 = argument;
                    return new LegalNoticesInjector5(appComponent, ((ActivityInjectorComponent) obj2));
                }
            case 12:
                {
                    Objects.requireNonNull(fragment);
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesFragmentInjector6(appComponent);
                }
            case 13:
                {
                    Objects.requireNonNull(fragment);
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesFragmentInjector7(appComponent);
                }
            case 14:
                {
                    Objects.requireNonNull(fragment);
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesFragmentInjector8(appComponent);
                }
            case 15:
                {
                    Objects.requireNonNull(fragment);
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesFragmentStub(appComponent);
                }
            case 16:
                {
                    Objects.requireNonNull(fragment);
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesFragmentInjector9(appComponent);
                }
            case 17:
                {
                    Objects.requireNonNull(fragment);
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesInjector6(appComponent);
                }
            case 18:
                {
                    Objects.requireNonNull(fragment);
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesFragmentInjector10(appComponent);
                }
            case 19:
                {
                    Objects.requireNonNull(fragment);
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesStubInjector(appComponent);
                }
            case 20:
                {
                    Objects.requireNonNull(fragment);
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesBinder(appComponent);
                }
            // Index 21 is the third branch that keeps argument; LegalNoticesInjector7 receives it
            // as an AppSubcomponent.
            case 21:
                {
                    Objects.requireNonNull(fragment);
                    Object obj3 = argument;
                    return new LegalNoticesInjector7(appComponent, ((AppSubcomponent) obj3));
                }
            case 22:
                {
                    Objects.requireNonNull(fragment);
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesFragmentStub2(appComponent);
                }
            case 23:
                {
                    Objects.requireNonNull(fragment);
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesFragmentInjector11(appComponent);
                }
            case 24:
                {
                    Objects.requireNonNull(fragment);
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesFragmentInjector12(appComponent);
                }
            case 25:
                {
                    Objects.requireNonNull(fragment);
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesFragmentInjector13(appComponent);
                }
            case 26:
                {
                    Objects.requireNonNull(fragment);
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesFragmentStubInjector(appComponent);
                }
            case 27:
                {
                    Objects.requireNonNull(fragment);
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesFragmentInjectorB(appComponent);
                }
            case 28:
                {
                    Objects.requireNonNull(fragment);
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesInjectorB(appComponent);
                }
            // Covers every index outside 0 to 28, negative values included.
            default:
                {
                    Objects.requireNonNull(fragment);
                    com.bumptech.glide.d_2.s(argument);
                    return new LegalNoticesFallbackInjector(appComponent);
                }
        }
    }
}
