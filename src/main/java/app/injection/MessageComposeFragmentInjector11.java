/*
 * Chooses, by an integer kind, which ContextualBinding24 to create for a MessageComposeFragment.
 * Method a casts its argument and delegates to bind, which reads kind, component and target once
 * and builds the matching binding: kinds 0 to 8 each pick their own class made from the component
 * alone, any other kind a MessageComposeFullBinder that also receives target. The two-argument
 * constructor fixes kind at 9, the default path.
 */
package app.injection;

import app.di.factory.ContextualBinding24;

import com.milalia.eptt.android.fragment.MessageComposeFragment;

public final class MessageComposeFragmentInjector11 implements kb.a_2 {
    public final AppComponent2 component;
    public final kb.b_2 target;
    /**
     * Not final, so it can be changed after construction; bind reads it on each call, which
     * decides the class returned.
     */
    public int kind;

    /**
     * Example: new MessageComposeFragmentInjector11(c, t) stores kind 9, so bind(fragment) falls
     * to default and returns new MessageComposeFullBinder(c, t).
     */
    public MessageComposeFragmentInjector11(AppComponent2 component, AppComponent target) {
        this(component, target, 9);
    }

    @Override
    public final kb.b_2 a(Object argument) {
        // A non-MessageComposeFragment raises ClassCastException here; null passes the cast and is
        // rejected inside bind.
        MessageComposeFragment typedArgument = (MessageComposeFragment) argument;
        // Every case, default included, calls bind with the same argument, so the result depends
        // only on the kind switch inside bind.
        switch (this.kind) {
            case 0:
                return bind(typedArgument);
            case 1:
                return bind(typedArgument);
            case 2:
                return bind(typedArgument);
            case 3:
                return bind(typedArgument);
            case 4:
                return bind(typedArgument);
            case 5:
                return bind(typedArgument);
            case 6:
                return bind(typedArgument);
            case 7:
                return bind(typedArgument);
            case 8:
                return bind(typedArgument);
            default:
                return bind(typedArgument);
        }
    }

    public final ContextualBinding24 bind(MessageComposeFragment argument) {
        int kind = this.kind;
        AppComponent2 component = this.component;
        kb.b_2 target = this.target;
        switch (kind) {
            case 0: {
                // A null fragment throws NullPointerException before the binding is built; each
                // case repeats this check.
                if (argument == null) {
                    throw null;
                }
                com.bumptech.glide.d_2.s(target);
                return new MessageComposeInjectorC(component);
            }
            case 1: {
                if (argument == null) {
                    throw null;
                }
                com.bumptech.glide.d_2.s(target);
                return new MessageComposeFragmentInjector3(component);
            }
            case 2: {
                if (argument == null) {
                    throw null;
                }
                com.bumptech.glide.d_2.s(target);
                return new MessageComposeFragmentInjectorAltTwo(component);
            }
            case 3: {
                if (argument == null) {
                    throw null;
                }
                com.bumptech.glide.d_2.s(target);
                return new MessageComposeFragmentAltInjector(component);
            }
            case 4: {
                if (argument == null) {
                    throw null;
                }
                com.bumptech.glide.d_2.s(target);
                return new MessageComposeFragmentThirdInjector(component);
            }
            case 5: {
                if (argument == null) {
                    throw null;
                }
                com.bumptech.glide.d_2.s(target);
                return new MessageComposeFragmentInjector32(component);
            }
            case 6: {
                if (argument == null) {
                    throw null;
                }
                com.bumptech.glide.d_2.s(target);
                return new MessageComposeFragmentSecondaryInjector(component);
            }
            case 7: {
                if (argument == null) {
                    throw null;
                }
                com.bumptech.glide.d_2.s(target);
                return new MessageComposeFragmentSetter(component);
            }
            case 8: {
                if (argument == null) {
                    throw null;
                }
                com.bumptech.glide.d_2.s(target);
                return new MessageComposeFragmentInjector42(component);
            }
            default: {
                if (argument == null) {
                    throw null;
                }
                // Covers kind 9 and any value outside 0 to 8, including negative ones; target is
                // cast to AppComponent, so a target of another type given through the
                // three-argument constructor raises ClassCastException here. Unlike cases 0 to 8,
                // no d_2.s call precedes construction.
                return new MessageComposeFullBinder(component, (AppComponent) target);
            }
        }
    }

    public MessageComposeFragmentInjector11(AppComponent2 component, kb.b_2 target, int kind) {
        this.kind = kind;
        this.component = component;
        this.target = target;
    }
}
