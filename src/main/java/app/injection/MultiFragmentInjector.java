/*
 * Maps a kind number, chosen by constructor overload, to the injector built for an activity or
 * fragment. Method a switches on kind: kinds 9 to 13 check the argument's type and non-null value
 * and return a new injector made from the shared AppComponent2, while every other kind calls d_2.s
 * on the argument and then throws. The component is fixed at construction; kind is a plain public
 * field. Constructors cover each kind from 0 to 29 once: 0 from the one-argument form, 1 from the
 * Object overload, the rest from typed overloads.
 */
package app.injection;

import app.shared.InjectorSelector2;

import com.renvetro.eptt.android.ui.ViewHandlerActivity;
import com.milalia.eptt.android.dpad.DpadPttActivity2;
import com.milalia.eptt.android.fragment.MapButtonsFragment;
import com.milalia.eptt.android.fragment.MapConfigurationFragment;
import com.milalia.eptt.android.fragment.MapContextsFragment;

public final class MultiFragmentInjector implements kb.a_2 {
    public final AppComponent2 component;
    /**
     * Public and not final, so it can be reassigned after construction; a copies it into a local
     * at the start of each call.
     */
    public int kind;

    /**
     * Kind 0, which takes the failing branch of a for any argument.
     */
    public MultiFragmentInjector(AppComponent2 component) {
        this(component, 0);
    }

    @Override
    public final kb.b_2 a(Object argument) {
        // Copied into locals so the whole switch works from one kind and one component per call.
        int kind = this.kind;
        AppComponent2 component = this.component;
        // Only kinds 9 to 13 create an injector; every other kind fails.
        switch (kind) {
            case 0: {
                // Kinds 0 to 8 pass the raw argument to d_2.s without a cast, then throw null.
                com.bumptech.glide.d_2.s(argument);
                throw null;
            }
            case 1: {
                com.bumptech.glide.d_2.s(argument);
                throw null;
            }
            case 2: {
                com.bumptech.glide.d_2.s(argument);
                throw null;
            }
            case 3: {
                com.bumptech.glide.d_2.s(argument);
                throw null;
            }
            case 4: {
                com.bumptech.glide.d_2.s(argument);
                throw null;
            }
            case 5: {
                com.bumptech.glide.d_2.s(argument);
                throw null;
            }
            case 6: {
                com.bumptech.glide.d_2.s(argument);
                throw null;
            }
            case 7: {
                com.bumptech.glide.d_2.s(argument);
                throw null;
            }
            case 8: {
                com.bumptech.glide.d_2.s(argument);
                throw null;
            }
            case 9: {
                // The cast throws ClassCastException for an argument that is not a
                // DpadPttActivity2; a null argument passes the cast and is rejected by the null
                // check, so the injector is only built for a real instance. Cases 10 to 13 follow
                // the same pattern with their own types.
                if (((DpadPttActivity2) argument) == null) {
                    throw null;
                }
                return new ActivityInjectorComponent(component);
            }
            case 10: {
                if (((MapButtonsFragment) argument) == null) {
                    throw null;
                }
                // Example: new MultiFragmentInjector(c, mapButtonsSelector) sets kind 10, so
                // a(mapButtonsFragment) returns new MapButtonsFragmentInjector(c), while a(null)
                // throws NullPointerException.
                return new MapButtonsFragmentInjector(component);
            }
            case 11: {
                if (((MapConfigurationFragment) argument) == null) {
                    throw null;
                }
                return new MapConfigurationFragmentInjector(component);
            }
            case 12: {
                if (((MapContextsFragment) argument) == null) {
                    throw null;
                }
                return new MapContextsFragmentInjector(component);
            }
            case 13: {
                if (((ViewHandlerActivity) argument) == null) {
                    throw null;
                }
                // Kind 13 pairs a ViewHandlerActivity argument with ViewHandlerBinder, and is
                // reached through the RecentListItemBinding constructor overload.
                return new ViewHandlerBinder(component);
            }
            case 14: {
                com.bumptech.glide.d_2.s(argument);
                throw null;
            }
            case 15: {
                com.bumptech.glide.d_2.s(argument);
                throw null;
            }
            case 16: {
                com.bumptech.glide.d_2.s(argument);
                throw null;
            }
            case 17: {
                com.bumptech.glide.d_2.s(argument);
                throw null;
            }
            case 18: {
                com.bumptech.glide.d_2.s(argument);
                throw null;
            }
            case 19: {
                com.bumptech.glide.d_2.s(argument);
                throw null;
            }
            case 20: {
                com.bumptech.glide.d_2.s(argument);
                throw null;
            }
            case 21: {
                com.bumptech.glide.d_2.s(argument);
                throw null;
            }
            case 22: {
                com.bumptech.glide.d_2.s(argument);
                throw null;
            }
            case 23: {
                com.bumptech.glide.d_2.s(argument);
                throw null;
            }
            case 24: {
                com.bumptech.glide.d_2.s(argument);
                throw null;
            }
            case 25: {
                com.bumptech.glide.d_2.s(argument);
                throw null;
            }
            case 26: {
                com.bumptech.glide.d_2.s(argument);
                throw null;
            }
            case 27: {
                com.bumptech.glide.d_2.s(argument);
                throw null;
            }
            case 28: {
                com.bumptech.glide.d_2.s(argument);
                throw null;
            }
            default: {
                // Also receives kind 29, set by the InjectorSelector29 overload, since no case is
                // written for it, plus any negative or larger value.
                com.bumptech.glide.d_2.s(argument);
                throw null;
            }
        }
    }

    /**
     * All other constructors delegate here; nothing checks the kind range, so any int is accepted
     * and unlisted values end in default.
     */
    public MultiFragmentInjector(AppComponent2 component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    // In the constructors below the second parameter only selects the kind.

    public MultiFragmentInjector(AppComponent2 component, InjectorSelector2 uIComponent) {
        // Kind 2 has no injector in a, so an instance built through this overload never returns an
        // injector from a.
        this(component, 2);
    }

    public MultiFragmentInjector(AppComponent2 component, InjectorSelector21 uIComponent) {
        this(component, 21);
    }

    /**
     * PermissionFragmentBinding selects kind 25, another kind that a does not turn into an
     * injector.
     */
    public MultiFragmentInjector(AppComponent2 component, PermissionFragmentBinding uIComponent) {
        this(component, 25);
    }

    public MultiFragmentInjector(AppComponent2 component, InjectorSelector16 uIComponent) {
        this(component, 16);
    }

    public MultiFragmentInjector(AppComponent2 component, InjectorSelector23 uIComponent) {
        this(component, 23);
    }

    public MultiFragmentInjector(AppComponent2 component, InjectorSelector8 uIComponent) {
        this(component, 8);
    }

    public MultiFragmentInjector(AppComponent2 component, InjectorSelector15 uIComponent) {
        this(component, 15);
    }

    public MultiFragmentInjector(AppComponent2 component, InjectorSelector29 uIComponent) {
        this(component, 29);
    }

    public MultiFragmentInjector(AppComponent2 component, InjectorSelector3 uIComponent) {
        this(component, 3);
    }

    public MultiFragmentInjector(AppComponent2 component, InjectorSelector18 uIComponent) {
        this(component, 18);
    }

    public MultiFragmentInjector(AppComponent2 component, InjectorSelector19 uIComponent) {
        this(component, 19);
    }

    public MultiFragmentInjector(AppComponent2 component, InjectorSelector5 uIComponent) {
        this(component, 5);
    }

    public MultiFragmentInjector(AppComponent2 component, InjectorSelector28 uIComponent) {
        this(component, 28);
    }

    /**
     * MapButtonsInjectorSelector selects kind 10, the first of the three map fragment kinds
     * handled in a.
     */
    public MultiFragmentInjector(AppComponent2 component, MapButtonsInjectorSelector uIComponent) {
        this(component, 10);
    }

    public MultiFragmentInjector(AppComponent2 component, InjectorSelector14 uIComponent) {
        this(component, 14);
    }

    public MultiFragmentInjector(AppComponent2 component, InjectorSelector27 uIComponent) {
        this(component, 27);
    }

    public MultiFragmentInjector(AppComponent2 component, InjectorSelector17 uIComponent) {
        this(component, 17);
    }

    public MultiFragmentInjector(AppComponent2 component, InjectorSelector6 uIComponent) {
        this(component, 6);
    }

    public MultiFragmentInjector(AppComponent2 component, InjectorSelector24 uIComponent) {
        this(component, 24);
    }

    public MultiFragmentInjector(AppComponent2 component, InjectorSelector22 uIComponent) {
        this(component, 22);
    }

    public MultiFragmentInjector(AppComponent2 component, InjectorSelector7 uIComponent) {
        this(component, 7);
    }

    /**
     * MapContextsInjectorSelector gives kind 12, matched to MapContextsFragment in a.
     */
    public MultiFragmentInjector(AppComponent2 component, MapContextsInjectorSelector uIComponent) {
        this(component, 12);
    }

    public MultiFragmentInjector(AppComponent2 component, InjectorSelector20 uIComponent) {
        this(component, 20);
    }

    public MultiFragmentInjector(AppComponent2 component, InjectorSelector4 uIComponent) {
        this(component, 4);
    }

    public MultiFragmentInjector(AppComponent2 component, InjectorSelector26 uIComponent) {
        this(component, 26);
    }

    /**
     * MapConfigurationInjectorSelector gives kind 11, matched to MapConfigurationFragment in a.
     */
    public MultiFragmentInjector(AppComponent2 component, MapConfigurationInjectorSelector uIComponent) {
        this(component, 11);
    }

    public MultiFragmentInjector(AppComponent2 component, RecentListItemBinding uIComponent) {
        this(component, 13);
    }

    /**
     * DpadInjectorSelector gives kind 9, the only kind that expects an activity of type
     * DpadPttActivity2.
     */
    public MultiFragmentInjector(AppComponent2 component, DpadInjectorSelector uIComponent) {
        this(component, 9);
    }

    /**
     * Overload resolution picks this form only when the second argument's static type is
     * assignable to none of the typed overloads above, giving kind 1, which fails in a.
     */
    public MultiFragmentInjector(AppComponent2 component, Object uIComponent) {
        this(component, 1);
    }
}
