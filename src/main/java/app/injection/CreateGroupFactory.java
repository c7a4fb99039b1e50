/*
 * Builds the injector for a CreateGroupFragment, with a switchId set at construction choosing
 * which of thirty injector classes is made. The interface method a only casts its source and
 * defers to createFor, so every branch of its switch ends in the same call and the real choice
 * happens in createFor's second switch. Three constructors preset the id (0 with a
 * PttActivityInjector, 21 with an AppSubcomponent, 11 with an ActivityInjectorComponent), and a
 * fourth accepts any id. The provider is stored under its general type and cast back to a concrete
 * type only in the branches that need it.
 */
package app.injection;

import com.milalia.eptt.android.fragment.CreateGroupFragment;
import app.di.factory.ContextualBinding19;
import java.util.Objects;

public final class CreateGroupFactory implements kb.a_2 {
  /**
   * Public and not final, so it can change after construction; createFor reads it on every call,
   * and any value below 0 or above 28 reaches the default branch.
   */
  public int switchId;

  /**
   * Held as the general type; ids 0, 11 and 21 cast it back to PttActivityInjector,
   * ActivityInjectorComponent and AppSubcomponent, so pairing one of those ids with a provider of
   * another type fails with ClassCastException when createFor runs.
   */
  public final kb.b_2 provider;

  /**
   * Handed to every injector this factory creates, whatever the id.
   */
  public final AppComponent2 component;

  /**
   * Presets id 0, whose branch casts the provider back to PttActivityInjector, so the stored type
   * matches that cast.
   */
  public CreateGroupFactory(AppComponent2 component, PttActivityInjector provider) {
    this.switchId = 0;
    this.component = component;
    this.provider = provider;
  }

  @Override
  public final kb.b_2 a(Object source) {
    // Every case makes the same call; the id only decides the result inside createFor.
    switch (switchId) {
      // A null source passes the cast and is then rejected by requireNonNull in createFor; a
      // non-null source of another type fails here with ClassCastException.
      case 0: return createFor((CreateGroupFragment) source);
      case 1: return createFor((CreateGroupFragment) source);
      case 2: return createFor((CreateGroupFragment) source);
      case 3: return createFor((CreateGroupFragment) source);
      case 4: return createFor((CreateGroupFragment) source);
      case 5: return createFor((CreateGroupFragment) source);
      case 6: return createFor((CreateGroupFragment) source);
      case 7: return createFor((CreateGroupFragment) source);
      case 8: return createFor((CreateGroupFragment) source);
      case 9: return createFor((CreateGroupFragment) source);
      case 10: return createFor((CreateGroupFragment) source);
      case 11: return createFor((CreateGroupFragment) source);
      case 12: return createFor((CreateGroupFragment) source);
      case 13: return createFor((CreateGroupFragment) source);
      case 14: return createFor((CreateGroupFragment) source);
      case 15: return createFor((CreateGroupFragment) source);
      case 16: return createFor((CreateGroupFragment) source);
      case 17: return createFor((CreateGroupFragment) source);
      case 18: return createFor((CreateGroupFragment) source);
      case 19: return createFor((CreateGroupFragment) source);
      case 20: return createFor((CreateGroupFragment) source);
      case 21: return createFor((CreateGroupFragment) source);
      case 22: return createFor((CreateGroupFragment) source);
      case 23: return createFor((CreateGroupFragment) source);
      case 24: return createFor((CreateGroupFragment) source);
      case 25: return createFor((CreateGroupFragment) source);
      case 26: return createFor((CreateGroupFragment) source);
      case 27: return createFor((CreateGroupFragment) source);
      case 28: return createFor((CreateGroupFragment) source);
      default: return createFor((CreateGroupFragment) source);
    }
  }

  // The switch id picks which injector is built for the fragment.
  public final ContextualBinding19 createFor(CreateGroupFragment source) {
    // The fragment is only checked for null; no branch passes it to the injector it builds.
    Objects.requireNonNull(source);
    switch (switchId) {
      // Id 0 passes the provider, cast to PttActivityInjector, to the binder along with the
      // component.
      case 0: return new CreateGroupBinder2(component, (PttActivityInjector) provider);
      case 1:
        // Branches that need no typed provider pass it to d_2.s and build their injector from the
        // component alone; only ids 0, 11 and 21 hand the provider on.
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupFragmentInjector12(component);
      case 2:
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupFragmentMembersInjector(component);
      case 3:
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupFragmentInjector13(component);
      case 4:
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupFragmentInjector14(component);
      case 5:
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupInjector(component);
      case 6:
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupInjector2(component);
      case 7:
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupFragmentInjector2(component);
      case 8:
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupFragmentBinder(component);
      case 9:
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupFragmentInjector4(component);
      case 10:
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupFragmentInjector5(component);
      // Id 11 is the value set by the constructor taking an ActivityInjectorComponent, so this
      // cast holds when that constructor was used.
      case 11: return new CreateGroupFragmentInjector6(component, (ActivityInjectorComponent) provider);
      case 12:
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupBinderA(component);
      case 13:
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupInjector3(component);
      case 14:
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupInjector4(component);
      case 15:
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupFragmentHandler(component);
      case 16:
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupInjector5(component);
      case 17:
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupFragmentInjector7(component);
      case 18:
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupFragmentInjector8(component);
      case 19:
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupFragmentInjector9(component);
      case 20:
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupFragmentInjector10(component);
      // Id 21 is the value set by the constructor taking an AppSubcomponent, so this cast holds
      // when that constructor was used.
      case 21: return new CreateGroupBinder(component, (AppSubcomponent) provider);
      case 22:
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupInjector6(component);
      case 23:
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupFragmentStub(component);
      case 24:
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupFragmentInjector11(component);
      case 25:
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupBinderStub(component);
      case 26:
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupFragmentInjectorAlt3(component);
      case 27:
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupFragmentMembersInjectorTwo(component);
      case 28:
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupFragmentInjectorB(component);
      // Reached for any id not matched above, such as -1 or 29, and builds
      // CreateGroupFragmentInjectorAlt4.
      default:
        com.bumptech.glide.d_2.s(provider);
        return new CreateGroupFragmentInjectorAlt4(component);
    }
  }

  public CreateGroupFactory(AppComponent2 component, AppSubcomponent provider) {
    this.switchId = 21;
    this.component = component;
    this.provider = provider;
  }

  public CreateGroupFactory(AppComponent2 component, ActivityInjectorComponent provider) {
    this.switchId = 11;
    this.component = component;
    this.provider = provider;
  }

  /**
   * Accepts any id; the caller must supply a provider of the type that id's branch casts to, as
   * with id 0, 11 or 21, or the cast fails later.
   */
  public CreateGroupFactory(AppComponent2 component, kb.b_2 provider, int switchId) {
    this.switchId = switchId;
    this.component = component;
    this.provider = provider;
  }
}
