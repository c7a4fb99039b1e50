package app.injection;

import app.di.factory.ContextualBinding20;
import com.milalia.eptt.android.fragment.EmailSupportFragment;
import java.util.Objects;

/**
 * Produces the member injector for an EmailSupportFragment, choosing among thirty branches by the
 * integer mode set at construction. a() casts its argument and hands it to createPresenter(),
 * which switches on mode and returns a newly built injector on each call. Modes 0, 11 and 21 cast
 * the stored argument to PttActivityInjector, ActivityInjectorComponent or AppSubcomponent and
 * pass it to the injector. Every other mode builds its injector from the AppComponent2 alone,
 * after handing the argument to com.bumptech.glide.d_2.s. Each of the three typed constructors
 * pins one of those three modes.
 */
public final class EmailSupportFactory implements kb.a_2 {
    /**
     * Branch selector for createPresenter(). Explicit cases are 0 to 28; 29 and above, or any
     * negative number, fall to the default branch. It is not final, so changing it affects later
     * a() calls.
     */
    public int mode;
    /**
     * Shared application component handed to every injector this factory builds.
     */
    public final AppComponent2 component;
    /**
     * Mode-dependent extra: it must be a PttActivityInjector for mode 0, an
     * ActivityInjectorComponent for 11 and an AppSubcomponent for 21, or createPresenter() throws
     * ClassCastException. For other modes it is only passed to d_2.s.
     */
    public final kb.b_2 argument;

    @Override
    public kb.b_2 a(Object instance) {
        // Every case below makes the identical call, so this switch does not change the outcome;
        // the real choice happens in createPresenter(). An argument that is not an
        // EmailSupportFragment throws ClassCastException.
        int mode = this.mode;
        switch (mode) {



            case 0: return this.createPresenter((EmailSupportFragment) instance);


            case 1: return this.createPresenter((EmailSupportFragment) instance);


            case 2: return this.createPresenter((EmailSupportFragment) instance);


            case 3: return this.createPresenter((EmailSupportFragment) instance);


            case 4: return this.createPresenter((EmailSupportFragment) instance);


            case 5: return this.createPresenter((EmailSupportFragment) instance);


            case 6: return this.createPresenter((EmailSupportFragment) instance);


            case 7: return this.createPresenter((EmailSupportFragment) instance);


            case 8: return this.createPresenter((EmailSupportFragment) instance);


            case 9: return this.createPresenter((EmailSupportFragment) instance);


            case 10: return this.createPresenter((EmailSupportFragment) instance);


            case 11: return this.createPresenter((EmailSupportFragment) instance);


            case 12: return this.createPresenter((EmailSupportFragment) instance);


            case 13: return this.createPresenter((EmailSupportFragment) instance);


            case 14: return this.createPresenter((EmailSupportFragment) instance);


            case 15: return this.createPresenter((EmailSupportFragment) instance);


            case 16: return this.createPresenter((EmailSupportFragment) instance);


            case 17: return this.createPresenter((EmailSupportFragment) instance);


            case 18: return this.createPresenter((EmailSupportFragment) instance);


            case 19: return this.createPresenter((EmailSupportFragment) instance);


            case 20: return this.createPresenter((EmailSupportFragment) instance);


            case 21: return this.createPresenter((EmailSupportFragment) instance);


            case 22: return this.createPresenter((EmailSupportFragment) instance);


            case 23: return this.createPresenter((EmailSupportFragment) instance);


            case 24: return this.createPresenter((EmailSupportFragment) instance);


            case 25: return this.createPresenter((EmailSupportFragment) instance);


            case 26: return this.createPresenter((EmailSupportFragment) instance);


            case 27: return this.createPresenter((EmailSupportFragment) instance);


            case 28: return this.createPresenter((EmailSupportFragment) instance);


            default: return this.createPresenter((EmailSupportFragment) instance);
        }
    }

    /**
     * General constructor: it accepts any mode and argument pair without checks. A mismatch, such
     * as mode 21 with a PttActivityInjector, only shows up as ClassCastException when a() runs.
     */
    public EmailSupportFactory(AppComponent2 appComponent, kb.b_2 argument, int mode) {
        this.mode = mode; this.component = appComponent; this.argument = argument;
    }

    /**
     * Example: new EmailSupportFactory(c, ptt) stores mode 0, so a(fragment) returns new
     * EmailSupportFragmentInjectorA(c, ptt).
     */
    public EmailSupportFactory(AppComponent2 appComponent, PttActivityInjector argument0) {
        this(appComponent, argument0, 0);
    }

    /**
     * Mode 21 pairs this AppSubcomponent with EmailSupportFragmentInjector13 in createPresenter().
     */
    public EmailSupportFactory(AppComponent2 appComponent, AppSubcomponent argument0) {
        this(appComponent, argument0, 21);
    }

    /**
     * Mode 11 pairs this ActivityInjectorComponent with EmailSupportFragmentInjector7 in
     * createPresenter().
     */
    public EmailSupportFactory(AppComponent2 appComponent, ActivityInjectorComponent argument0) {
        this(appComponent, argument0, 11);
    }

    public ContextualBinding20 createPresenter(EmailSupportFragment emailSupportFragment) {
        // mode, component and argument are copied to locals once, and each case block then returns
        // directly.
        int mode = this.mode;
        AppComponent2 component = this.component;
        kb.b_2 argument = this.argument;
        switch(mode) {


            case 0: {
                // In every branch the fragment is only checked for null, which throws
                // NullPointerException; it is never passed to the injector.
                Objects.requireNonNull(emailSupportFragment);
                // This cast succeeds when the PttActivityInjector constructor set mode 0. Through
                // the general constructor, another argument type throws ClassCastException.
                PttActivityInjector argument0 = (PttActivityInjector) argument;
                return new EmailSupportFragmentInjectorA(component, argument0);


            }


            // Modes 1 to 10, 12 to 20 and 22 to 28 all follow this pattern: d_2.s receives the
            // argument, and the injector is constructed from component alone.
            case 1: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportInjector3(component);


            }


            case 2: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportFragmentInjector(component);


            }


            case 3: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportFragmentBinder(component);


            }


            case 4: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportFragmentInjector3(component);


            }


            case 5: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportInjectorOne(component);


            }


            case 6: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportFragmentInjector4(component);


            }


            case 7: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportBinderA(component);


            }


            case 8: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportInjector5(component);


            }


            case 9: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportInjector6(component);


            }


            case 10: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportFragmentInjector6(component);


            }


            case 11: {
                Objects.requireNonNull(emailSupportFragment);
                // The cast fails with ClassCastException unless the argument is an
                // ActivityInjectorComponent, which the mode-11 constructor ensures by its
                // parameter type.
                ActivityInjectorComponent argument0 = (ActivityInjectorComponent) argument;
                return new EmailSupportFragmentInjector7(component, argument0);


            }


            case 12: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportFragmentInjector8(component);


            }


            case 13: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportFragmentInjector9(component);


            }


            case 14: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportFragmentInjector10(component);


            }


            case 15: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportFragmentInjector11(component);


            }


            case 16: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportBinder2(component);


            }


            case 17: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportInjector7(component);


            }


            case 18: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportFragmentStub2(component);


            }


            case 19: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportFragmentInjector12(component);


            }


            case 20: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportBinder3(component);


            }


            case 21: {
                Objects.requireNonNull(emailSupportFragment);
                // The same rule holds for mode 21: the argument must be an AppSubcomponent, as the
                // matching constructor's parameter type ensures.
                AppSubcomponent argument0 = (AppSubcomponent) argument;
                return new EmailSupportFragmentInjector13(component, argument0);


            }


            case 22: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportFragmentMembersInjector2(component);


            }


            case 23: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportFragmentInjector14(component);


            }


            case 24: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportInjector(component);


            }


            case 25: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportInjector2(component);


            }


            case 26: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportFragmentInjectorB(component);


            }


            case 27: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportAltInjector(component);


            }


            case 28: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportFragmentInjectorAlt(component);


            }


            // Reached for mode 29 and above or for any negative mode. It builds
            // EmailSupportFragmentInjector2 from component after the same d_2.s call.
            default: {
                Objects.requireNonNull(emailSupportFragment);
                com.bumptech.glide.d_2.s(argument);
                return new EmailSupportFragmentInjector2(component);


            }


        }
    }
}
