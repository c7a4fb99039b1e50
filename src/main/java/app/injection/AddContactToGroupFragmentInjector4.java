/*
 * Chooses and builds the member injector for an AddContactToGroupFragment from a numeric index set
 * at construction. Each of the three two-argument constructors pairs one parent component type
 * with its index (ActivityInjectorComponent 0, AppSubcomponent 11, PttActivityInjector 21) and
 * delegates to the three-argument constructor, which stores index, app component and parent. a
 * forwards every call to createMemberInjector, whose switch maps the index to a concrete injector
 * class. Indices 0, 11 and 21 cast the parent back to its real type and pass it on; every other
 * index builds its injector from the app component alone.
 */
package app.injection;

import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactToGroupFragmentInjector4 implements kb.a_2 {
    /**
     * Selects the branch in both a and createMemberInjector. It is public and not final, so
     * outside code can change it after construction; any value below 0 or above 28 takes the
     * default branch.
     */
    public int index;
    /**
     * App component handed to whichever injector createMemberInjector builds.
     */
    public final AppComponent2 component;
    /**
     * Parent component held as the common type kb.b_2. Only indices 0, 11 and 21 cast it back to a
     * concrete type, so for those three the index and the parent's real type must agree.
     */
    public final kb.b_2 parentInjector;

    /**
     * For a fragment under an ActivityInjectorComponent: stores index 0, so a later a(fragment)
     * builds AddContactToGroupFragmentInjector8 with this parent.
     */
    public AddContactToGroupFragmentInjector4(
            AppComponent2 appComponent,
            ActivityInjectorComponent builderActivityInjectorComponent) {
        this(appComponent, builderActivityInjectorComponent, 0);
    }

    /**
     * Stores index 21. Example: this constructor followed by a(fragment) reaches case 21, casts
     * the parent back to PttActivityInjector and returns a new
     * AddContactToGroupInjector4(appComponent, parent).
     */
    public AddContactToGroupFragmentInjector4(
            AppComponent2 appComponent,
            PttActivityInjector pttActivityInjectorComponent) {
        this(appComponent, pttActivityInjectorComponent, 21);
    }

    /**
     * Stores index 11, which pairs with the AppSubcomponent branch that builds
     * AddContactToGroupInjector3.
     */
    public AddContactToGroupFragmentInjector4(
            AppComponent2 appComponent,
            AppSubcomponent applicationSubcomponent) {
        this(appComponent, applicationSubcomponent, 11);
    }

    /**
     * Every branch makes the same call, so the result is always createMemberInjector's and the
     * index matters only there. The cast throws ClassCastException for any argument of another
     * type. A null argument passes the cast but fails inside createMemberInjector. The returned
     * ContextualBinding15 is accepted as kb.b_2, so it is a subtype of it.
     */
    @Override
    public final kb.b_2 a(Object arg) {
        switch (index) {
            case 0:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 1:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 2:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 3:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 4:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 5:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 6:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 7:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 8:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 9:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 10:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 11:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 12:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 13:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 14:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 15:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 16:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 17:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 18:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 19:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 20:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 21:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 22:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 23:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 24:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 25:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 26:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 27:
                return createMemberInjector((AddContactToGroupFragment) arg);
            case 28:
                return createMemberInjector((AddContactToGroupFragment) arg);
            default:
                // Reached for negative indices and for those above 28.
                return createMemberInjector((AddContactToGroupFragment) arg);
        }
    }

    // The index picks which subcomponent implementation is built for the fragment.
    public final app.di.factory.ContextualBinding15 createMemberInjector(
            AddContactToGroupFragment fragment) {
        // The field is read once into a local, so a single call works with one index value
        // throughout.
        int index = this.index;
        AppComponent2 appComponent = component;
        kb.b_2 parent = this.parentInjector;
        // Example: the PttActivityInjector constructor sets index 21, so this switch lands on case
        // 21, casts parent to PttActivityInjector and returns AddContactToGroupInjector4. If the
        // three-argument constructor is used with index 21 and a parent of another type, that cast
        // throws ClassCastException instead.
        switch (index) {
            case 0:
                {
                    // The result is discarded. The call's only effect is a NullPointerException
                    // when fragment is null, raised before any injector is built; every branch
                    // starts this way.
                    fragment.getClass();
                    // Throws ClassCastException unless parent really is an
                    // ActivityInjectorComponent, which the index-0 constructor ensures.
                    ActivityInjectorComponent activityInjectorComponent = (ActivityInjectorComponent) parent;
                    return new AddContactToGroupFragmentInjector8(appComponent, activityInjectorComponent);
                }
            case 1:
                {
                    fragment.getClass();
                    // Here and in every other branch that builds from the app component alone,
                    // parent goes no further than this call; the new injector never receives it.
                    com.bumptech.glide.d_2.s(parent);
                    return new AddContactInjector(appComponent);
                }
            case 2:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new AddContactInjectorB(appComponent);
                }
            case 3:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new AddContactToGroupBinder(appComponent);
                }
            case 4:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new AddContactToGroupBinder2(appComponent);
                }
            case 5:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new AddContactToGroupFragmentInjector(appComponent);
                }
            case 6:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new AddContactToGroupFragmentInjector10(appComponent);
                }
            case 7:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new AddContactToGroupFragmentInjector2(appComponent);
                }
            case 8:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new AddContactToGroupFragmentInjector3(appComponent);
                }
            case 9:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new AddContactToGroupFragmentInjector5(appComponent);
                }
            case 10:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new AddContactToGroupFragmentInjector6(appComponent);
                }
            case 11:
                {
                    fragment.getClass();
                    // The cast holds when the AppSubcomponent constructor set index 11. With the
                    // three-argument constructor, the caller must supply a parent of this type.
                    AppSubcomponent appSubcomponent = (AppSubcomponent) parent;
                    return new AddContactToGroupInjector3(appComponent, appSubcomponent);
                }
            case 12:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new AddContactToGroupFragmentInjector7(appComponent);
                }
            case 13:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new AddContactToGroupFragmentInjector9(appComponent);
                }
            case 14:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new AddContactToGroupFragmentInjectorA(appComponent);
                }
            case 15:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new AddContactToGroupInjector(appComponent);
                }
            case 16:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new AddContactToGroupInjector2(appComponent);
                }
            case 17:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new AddContactToGroupInjector7(appComponent);
                }
            case 18:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new AddContactToGroupInjector8(appComponent);
                }
            case 19:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new AddContactBinderTwo(appComponent);
                }
            case 20:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new AddContactToGroupBinderAlt(appComponent);
                }
            case 21:
                {
                    fragment.getClass();
                    // The cast holds when the PttActivityInjector constructor set index 21; any
                    // other parent type throws ClassCastException here.
                    PttActivityInjector pttActivityInjector = (PttActivityInjector) parent;
                    return new AddContactToGroupInjector4(appComponent, pttActivityInjector);
                }
            case 22:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new AddContactToGroupFragmentBinder2(appComponent);
                }
            case 23:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new AddContactToGroupFragmentInjector22(appComponent);
                }
            case 24:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new AddContactToGroupFragmentInjectorB(appComponent);
                }
            case 25:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new AddContactToGroupFragmentStubInjector(appComponent);
                }
            case 26:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new AddContactToGroupFragmentMembersInjector(appComponent);
                }
            case 27:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new AddContactToGroupFragmentStub(appComponent);
                }
            case 28:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new AddContactToGroupFragmentStubInjector(appComponent);
                }
            default:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    // The default branch builds a class that no numbered case uses.
                    return new AddContactToGroupFragmentStubInjectorAlt(appComponent);
                }
        }
    }

    /**
     * Shared target of the other three constructors. It stores the values as given; for indices 0,
     * 11 and 21 the parent must be the type that branch casts to.
     */
    public AddContactToGroupFragmentInjector4(AppComponent2 appComponent, kb.b_2 parentInjector, int index) {
        this.index = index;
        this.component = appComponent;
        this.parentInjector = parentInjector;
    }
}
