/*
 * Picks and builds the members injector for an OauthFragment according to an integer switchId set
 * at construction. The three two-argument constructors set it to 0, 11 or 21 from the parent
 * component's type, while the three-argument one takes any id. a casts its argument to
 * OauthFragment and hands it to createInjector, which switches on the same id to choose one of
 * thirty branches. Only ids 0, 11 and 21 keep the parent component; every other id passes it to
 * com.bumptech.glide.d_2.s and builds an injector from the app component alone.
 */
package app.injection;

import app.di.factory.ContextualBinding25;
import com.milalia.eptt.android.fragment.OauthFragment;

// Creates the OauthFragment injector selected by switchId.
public final class OauthFragmentFactorySelector implements kb.a_2 {
    /**
     * Not final, so changing it after construction changes which injector later calls return; a
     * and createInjector both read it on every call.
     */
    public int switchId;
    public final AppComponent2 component;
    /**
     * Stored as the general kb.b_2 type; createInjector casts it back to PttActivityInjector,
     * ActivityInjectorComponent or AppSubcomponent only for ids 0, 11 and 21.
     */
    public final kb.b_2 activityComponent;

    /**
     * The parameter type chooses the id: a PttActivityInjector parent gives id 0, so
     * createInjector returns an OauthFragmentInjector13 built with that parent.
     */
    public OauthFragmentFactorySelector(AppComponent2 component, PttActivityInjector activityComponent) {
        this(component, activityComponent, 0);
    }

    /**
     * An ActivityInjectorComponent parent gives id 11, which yields an
     * OauthFragmentMembersInjector holding that parent.
     */
    public OauthFragmentFactorySelector(AppComponent2 component, ActivityInjectorComponent activityComponent) {
        this(component, activityComponent, 11);
    }

    /**
     * An AppSubcomponent parent gives id 21, which yields an OauthMembersInjector holding that
     * parent.
     */
    public OauthFragmentFactorySelector(AppComponent2 component, AppSubcomponent activityComponent) {
        this(component, activityComponent, 21);
    }

    /**
     * Accepts any id and any parent without checks; for ids 0, 11 and 21 the parent's runtime type
     * must match, or the cast in createInjector throws ClassCastException.
     */
    public OauthFragmentFactorySelector(AppComponent2 component, kb.b_2 activityComponent, int switchId) {
        this.switchId = switchId;
        this.component = component;
        this.activityComponent = activityComponent;
    }

    /**
     * Every case, default included, does the same cast and call, so the result depends only on
     * createInjector. A non-OauthFragment argument throws ClassCastException here; null passes the
     * cast and is rejected inside createInjector.
     */
    @Override
    public final kb.b_2 a(Object o) {
        switch (switchId) {
            case 0:
                return createInjector((OauthFragment) o);
            case 1:
                return createInjector((OauthFragment) o);
            case 2:
                return createInjector((OauthFragment) o);
            case 3:
                return createInjector((OauthFragment) o);
            case 4:
                return createInjector((OauthFragment) o);
            case 5:
                return createInjector((OauthFragment) o);
            case 6:
                return createInjector((OauthFragment) o);
            case 7:
                return createInjector((OauthFragment) o);
            case 8:
                return createInjector((OauthFragment) o);
            case 9:
                return createInjector((OauthFragment) o);
            case 10:
                return createInjector((OauthFragment) o);
            case 11:
                return createInjector((OauthFragment) o);
            case 12:
                return createInjector((OauthFragment) o);
            case 13:
                return createInjector((OauthFragment) o);
            case 14:
                return createInjector((OauthFragment) o);
            case 15:
                return createInjector((OauthFragment) o);
            case 16:
                return createInjector((OauthFragment) o);
            case 17:
                return createInjector((OauthFragment) o);
            case 18:
                return createInjector((OauthFragment) o);
            case 19:
                return createInjector((OauthFragment) o);
            case 20:
                return createInjector((OauthFragment) o);
            case 21:
                return createInjector((OauthFragment) o);
            case 22:
                return createInjector((OauthFragment) o);
            case 23:
                return createInjector((OauthFragment) o);
            case 24:
                return createInjector((OauthFragment) o);
            case 25:
                return createInjector((OauthFragment) o);
            case 26:
                return createInjector((OauthFragment) o);
            case 27:
                return createInjector((OauthFragment) o);
            case 28:
                return createInjector((OauthFragment) o);
            default:
                return createInjector((OauthFragment) o);
        }
    }

    /**
     * Copies the fields into locals, then switches on the id. Example: built with an
     * ActivityInjectorComponent, switchId is 11, so the case 11 branch casts the parent back and
     * returns new OauthFragmentMembersInjector(appComponent, parent); an id of 40 or -1 matches no
     * case and falls to default, returning an OauthInjector2.
     */
    public final ContextualBinding25 createInjector(OauthFragment fragment) {
        int id = this.switchId;
        AppComponent2 appComponent = component;
        kb.b_2 parent = this.activityComponent;
        switch (id) {
            case 0:
                {
                    // getClass on a null fragment throws NullPointerException, so every branch
                    // rejects a null fragment before building anything; the fragment is not
                    // otherwise used.
                    fragment.getClass();
                    PttActivityInjector pttActivityInjector = (PttActivityInjector) parent;
                    return new OauthFragmentInjector13(appComponent, pttActivityInjector);
                }
            case 1:
                {
                    fragment.getClass();
                    // For ids that do not keep a parent, the parent is handed to
                    // com.bumptech.glide.d_2.s and is not given to the injector.
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthAltInjector(appComponent);
                }
            case 2:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthBinder(appComponent);
                }
            case 3:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthFallbackInjector(appComponent);
                }
            case 4:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthFragmentAltInjector(appComponent);
                }
            case 5:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthFragmentInjector2(appComponent);
                }
            case 6:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthFragmentInjector4(appComponent);
                }
            case 7:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthFragmentInjector5(appComponent);
                }
            case 8:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthFragmentInjector6(appComponent);
                }
            case 9:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthFragmentInjector7(appComponent);
                }
            case 10:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthFragmentInjector8(appComponent);
                }
            case 11:
                {
                    fragment.getClass();
                    // As in cases 0 and 21, this cast succeeds only when the parent's runtime type
                    // matches; the matching two-argument constructor ensures that.
                    ActivityInjectorComponent activityInjectorComponent = (ActivityInjectorComponent) parent;
                    return new OauthFragmentMembersInjector(appComponent, activityInjectorComponent);
                }
            case 12:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthFragmentInjector9(appComponent);
                }
            case 13:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthFragmentInjector10(appComponent);
                }
            case 14:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthFragmentInjector11(appComponent);
                }
            case 15:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthFragmentInjector14(appComponent);
                }
            case 16:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthFragmentInjector15(appComponent);
                }
            case 17:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthFragmentInjector16(appComponent);
                }
            case 18:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthFragmentInjectorAlt(appComponent);
                }
            case 19:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthFragmentInjectorB(appComponent);
                }
            case 20:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthFragmentInjectorB2(appComponent);
                }
            case 21:
                {
                    fragment.getClass();
                    AppSubcomponent appSubcomponent = (AppSubcomponent) parent;
                    return new OauthMembersInjector(appComponent, appSubcomponent);
                }
            case 22:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthFragmentInjectorB3(appComponent);
                }
            case 23:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthFragmentInjectorOne(appComponent);
                }
            case 24:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthFragmentInjectorTwo(appComponent);
                }
            case 25:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthFragmentInjector12(appComponent);
                }
            case 26:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthFragmentMembersInjector2(appComponent);
                }
            case 27:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthFragmentStub2(appComponent);
                }
            case 28:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthInjector(appComponent);
                }
            default:
                {
                    fragment.getClass();
                    com.bumptech.glide.d_2.s(parent);
                    return new OauthInjector2(appComponent);
                }
        }
    }
}
