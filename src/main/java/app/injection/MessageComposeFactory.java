/*
 * Creates the ContextualBinding24 injector for a MessageComposeFragment, with one class serving
 * several parent components. create casts its argument and hands it to createPresenter, which
 * switches on the variant code stored at construction and returns a new injector built from the
 * AppComponent2, plus the stored parent for codes 0, 11 and 21. The fragment itself is only
 * null-checked, never passed on. The public constructors produce only those three codes with a
 * matching parent; other codes come from the canonical constructor or later writes to the public
 * variant field.
 */
package app.injection;

import app.di.factory.ContextualBinding24;
import kb.a_2;
import app.injection.Injector;
import com.bumptech.glide.d_2;
import com.milalia.eptt.android.fragment.MessageComposeFragment;

public final class MessageComposeFactory implements a_2 {
    // Selects the parent component this factory was created for
    public int variant;
    public final AppComponent2 component;
    /**
     * Non-null only from the three parent-typed constructors; codes 0, 11 and 21 cast it to their
     * expected type, so a mismatched pairing throws ClassCastException.
     */
    public final kb.b_2 arg;

    /**
     * Stores variant 0; createPresenter then builds a MessageComposeFragmentInjector10 with this
     * parent.
     */
    public MessageComposeFactory(AppComponent2 component, PttActivityInjector arg) {
        this(component, arg, 0);
    }

    @Override
    public kb.b_2 create(Object param) {
        // A non-MessageComposeFragment argument fails here with ClassCastException before any
        // injector is built.
        return this.createPresenter((MessageComposeFragment) param);
    }

    public final ContextualBinding24 createPresenter(MessageComposeFragment param) {
        // Each case starts with param.getClass(), which throws NullPointerException for a null
        // fragment, so no injector is created for null even though param is not used further.
        switch (this.variant) {
            case 0:
                param.getClass();
                return new MessageComposeFragmentInjector10(this.component, (PttActivityInjector) this.arg);
            case 1:
                param.getClass();
                // Codes without a parent call d_2.s on arg before constructing an injector that
                // takes only the component.
                d_2.s(this.arg);
                return new MessageComposeBinder(this.component);
            case 2:
                param.getClass();
                d_2.s(this.arg);
                return new MessageComposeFragmentInjector2(this.component);
            case 3:
                param.getClass();
                d_2.s(this.arg);
                return new MessageComposeFragmentInjector3(this.component);
            case 4:
                param.getClass();
                d_2.s(this.arg);
                return new MessageComposeFragmentInjector4(this.component);
            case 5:
                param.getClass();
                d_2.s(this.arg);
                return new MessageComposeFragmentInjector5(this.component);
            case 6:
                param.getClass();
                d_2.s(this.arg);
                return new MessageComposeFragmentInjector6(this.component);
            case 7:
                param.getClass();
                d_2.s(this.arg);
                return new MessageComposeFragmentInjector7(this.component);
            case 8:
                param.getClass();
                d_2.s(this.arg);
                return new MessageComposeFragmentInjector8(this.component);
            case 9:
                param.getClass();
                d_2.s(this.arg);
                return new MessageComposeFragmentInjector9(this.component);
            case 10:
                param.getClass();
                d_2.s(this.arg);
                return new MessageComposeFragmentSetter(this.component);
            case 11:
                param.getClass();
                // Same as case 0, but arg must be a ActivityInjectorComponent.
                return new MessageComposeFragmentMembersInjector(this.component, (ActivityInjectorComponent) this.arg);
            case 12:
                param.getClass();
                d_2.s(this.arg);
                return new MessageComposeBinderAlt(this.component);
            case 13:
                param.getClass();
                d_2.s(this.arg);
                return new MessageComposeBinderAltTwo(this.component);
            case 14:
                param.getClass();
                d_2.s(this.arg);
                return new MessageComposeFragmentAltInjector(this.component);
            case 15:
                param.getClass();
                d_2.s(this.arg);
                return new MessageComposeFragmentAltInjector2(this.component);
            case 16:
                param.getClass();
                d_2.s(this.arg);
                return new MessageComposeFragmentInjector32(this.component);
            case 17:
                param.getClass();
                d_2.s(this.arg);
                return new MessageComposeFragmentInjector33(this.component);
            case 18:
                param.getClass();
                d_2.s(this.arg);
                return new MessageComposeFragmentInjector42(this.component);
            case 19:
                param.getClass();
                d_2.s(this.arg);
                return new MessageComposeFragmentInjectorAltTwo(this.component);
            case 20:
                param.getClass();
                d_2.s(this.arg);
                return new MessageComposeFragmentInjectorOne(this.component);
            case 21:
                param.getClass();
                // The AppSubcomponent route, paired with the AppSubcomponent constructor, which
                // stores 21.
                return new MessageComposeFragmentFullInjector(this.component, (AppSubcomponent) this.arg);
            case 22:
                param.getClass();
                d_2.s(this.arg);
                return new MessageComposeFragmentInjector22(this.component);
            case 23:
                param.getClass();
                d_2.s(this.arg);
                return new MessageComposeFragmentInjector23(this.component);
            case 24:
                param.getClass();
                d_2.s(this.arg);
                return new MessageComposeFragmentInjectorThree(this.component);
            case 25:
                param.getClass();
                d_2.s(this.arg);
                return new MessageComposeFragmentInjectorTwo(this.component);
            case 26:
                param.getClass();
                d_2.s(this.arg);
                return new MessageComposeFragmentMembersInjector2(this.component);
            case 27:
                param.getClass();
                d_2.s(this.arg);
                return new MessageComposeFragmentMembersInjector3(this.component);
            case 28:
                param.getClass();
                d_2.s(this.arg);
                return new MessageComposeFragmentMembersInjectorTwo(this.component);
            // Catches every code outside 0 to 28, such as -1 or 29, and handles it like the
            // parent-less cases.
            default:
                param.getClass();
                d_2.s(this.arg);
                return new MessageComposeFragmentSecondaryInjector(this.component);
        }
    }

    /**
     * Stores variant 21, so createPresenter returns a MessageComposeFragmentFullInjector built
     * with this parent.
     */
    public MessageComposeFactory(AppComponent2 component, AppSubcomponent arg) {
        this(component, arg, 21);
    }

    /**
     * Stores variant 11, pairing the parent with the case that casts arg to
     * ActivityInjectorComponent.
     */
    public MessageComposeFactory(AppComponent2 component, ActivityInjectorComponent arg) {
        this(component, arg, 11);
    }

    /**
     * All constructors delegate here; the code and parent are stored as given, and no check ties
     * the code to the parent's type.
     */
    public MessageComposeFactory(AppComponent2 component, kb.b_2 arg, int variant) {
        this.variant = variant;
        this.component = component;
        this.arg = arg;
    }
}
