/*
 * Builds the injector for a DpadChannelsFragment, choosing among twenty injector classes by the
 * kind fixed at construction. The AppSubcomponent constructor sets kind 1 and the
 * ActivityInjectorComponent constructor sets kind 12; any other kind can only come through the
 * three-argument constructor. a() casts its target and calls create(). There, only kinds 1 and 12
 * pass the parent on, cast back to the type that set it, and every other branch builds its
 * injector from AppComponent2 alone.
 */
package app.injection;

import app.component.FeatureComponentFour;
import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;

public final class DpadChannelsFragmentFactory implements kb.a_2 {

    /**
     * Chooses the branch in create(). It is not final, so a later write changes the next result;
     * for kinds 1 and 12 it must still match parentInjector's runtime type, or the cast in
     * create() throws ClassCastException.
     */
    public int kind;

    public final AppComponent2 component;

    /**
     * The only parent reference kept. Kinds 1 and 12 narrow it to their parent types, while every
     * other branch only passes it to com.bumptech.glide.d_2.s.
     */
    public final kb.b_2 parentInjector;

    /**
     * Kind 1 routes create() to DpadChannelsFullInjector, the branch that casts provider back to
     * AppSubcomponent.
     */
    public DpadChannelsFragmentFactory(AppComponent2 component, AppSubcomponent provider) {
        this(component, provider, 1);
    }

    @Override
    public kb.b_2 a(Object target) {
        switch (kind) {
            case 0:
                return create((DpadChannelsFragment) target);
            case 1:
                return create((DpadChannelsFragment) target);
            case 2:
                return create((DpadChannelsFragment) target);
            case 3:
                return create((DpadChannelsFragment) target);
            case 4:
                return create((DpadChannelsFragment) target);
            case 5:
                return create((DpadChannelsFragment) target);
            case 6:
                return create((DpadChannelsFragment) target);
            case 7:
                return create((DpadChannelsFragment) target);
            case 8:
                return create((DpadChannelsFragment) target);
            case 9:
                return create((DpadChannelsFragment) target);
            case 10:
                return create((DpadChannelsFragment) target);
            case 11:
                return create((DpadChannelsFragment) target);
            case 12:
                return create((DpadChannelsFragment) target);
            case 13:
                return create((DpadChannelsFragment) target);
            case 14:
                return create((DpadChannelsFragment) target);
            case 15:
                return create((DpadChannelsFragment) target);
            case 16:
                return create((DpadChannelsFragment) target);
            case 17:
                return create((DpadChannelsFragment) target);
            case 18:
                return create((DpadChannelsFragment) target);
            default:
                return create((DpadChannelsFragment) target);
        }
    }

    /**
     * Copies the fields to locals and returns a new injector on each call; the fragment is only
     * checked for null and is never passed to the injector.
     */
    public final FeatureComponentFour create(DpadChannelsFragment fragment) {
        int kind = this.kind;
        AppComponent2 component = this.component;
        kb.b_2 parentInjector = this.parentInjector;
        // each branch rejects a null fragment through getClass()
        switch (kind) {
            case 0:
                {
                    fragment.getClass();
                    // Here parentInjector goes only to com.bumptech.glide.d_2.s, and the injector
                    // is built from component alone, as in most branches.
                    com.bumptech.glide.d_2.s(parentInjector);
                    return new ChannelsFragmentInjector(component);
                }
            case 1:
                {
                    fragment.getClass();
                    // No d_2.s call in this branch; for example, new
                    // DpadChannelsFragmentFactory(root, sub) sets kind 1 and yields
                    // DpadChannelsFullInjector(root, sub).
                    AppSubcomponent parent = (AppSubcomponent) parentInjector;
                    return new DpadChannelsFullInjector(component, parent);
                }
            case 2:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parentInjector);
                    return new DpadChannelsFragmentInjector2(component);
                }
            case 3:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parentInjector);
                    return new DpadChannelsFragmentInjector3(component);
                }
            case 4:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parentInjector);
                    return new DpadChannelsFragmentInjector4(component);
                }
            case 5:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parentInjector);
                    return new DpadChannelsFragmentInjector5(component);
                }
            case 6:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parentInjector);
                    return new DpadChannelsFragmentInjector6(component);
                }
            case 7:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parentInjector);
                    return new DpadChannelsFragmentInjector7(component);
                }
            case 8:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parentInjector);
                    return new DpadChannelsFragmentInjector8(component);
                }
            case 9:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parentInjector);
                    return new DpadChannelsFragmentInjector9(component);
                }
            case 10:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parentInjector);
                    return new DpadChannelsFragmentInjector10(component);
                }
            case 11:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parentInjector);
                    return new DpadChannelsFragmentInjector11(component);
                }
            case 12:
                {
                    fragment.getClass();
                    // Kind 12, set by the ActivityInjectorComponent constructor, is the other
                    // branch that keeps the parent.
                    ActivityInjectorComponent parent = (ActivityInjectorComponent) parentInjector;
                    return new ChannelsInjector(component, parent);
                }
            case 13:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parentInjector);
                    return new DpadChannelsBinder(component);
                }
            case 14:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parentInjector);
                    return new DpadChannelsFragmentInjectorB(component);
                }
            case 15:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parentInjector);
                    return new DpadChannelsFragmentMembersInjector(component);
                }
            case 16:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parentInjector);
                    return new DpadChannelsInjector(component);
                }
            case 17:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parentInjector);
                    return new DpadChannelsInjector2(component);
                }
            case 18:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parentInjector);
                    return new DpadChannelsInjector3(component);
                }
            // kind 19 and any value outside 0 to 18 land here, e.g. kind -1 or 42 both yield
            // DpadChannelsFragmentStub
            default:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parentInjector);
                    return new DpadChannelsFragmentStub(component);
                }
        }
    }

    /**
     * Pairs kind 12 with provider so that create() can cast it back to ActivityInjectorComponent.
     */
    public DpadChannelsFragmentFactory(AppComponent2 component, ActivityInjectorComponent provider) {
        this(component, provider, 12);
    }

    /**
     * Stores values without checks; any kind other than 1 or 12 yields an injector that uses only
     * component.
     */
    public DpadChannelsFragmentFactory(AppComponent2 component, kb.b_2 parentInjector, int kind) {
        this.kind = kind;
        this.component = component;
        this.parentInjector = parentInjector;
    }
}
