/*
 * Maps a numeric id to one of thirty injector classes for PlayBackFragment and creates that
 * injector on request. Three constructors fix the id from the dependency's type:
 * PttActivityInjector gives 0, ActivityInjectorComponent gives 11 and AppSubcomponent gives 21.
 * The three-argument form accepts any id. a(Object) casts its key and calls create, which switches
 * on the same id. Only cases 0, 11 and 21 hand the dependency to the new injector; the rest build
 * from the component alone.
 */
package app.injection;

import app.di.factory.ContextualBinding0;
import com.milalia.eptt.android.fragment.PlayBackFragment;

public final class PlayBackFragmentFactory implements kb.a_2 {
  /**
   * Decides which class create builds; it is public and mutable, so reassigning it sends all later
   * calls to a different injector.
   */
  public int id;

  public final AppComponent2 component;

  /**
   * Stored under the general kb.b_2 type. create casts it back only for ids 0, 11 and 21, so those
   * ids need a matching dependency.
   */
  public final kb.b_2 dependency;

  public PlayBackFragmentFactory(AppComponent2 component,
      PttActivityInjector dependency) {
    // Id 0 matches case 0 of create, which casts the dependency to PttActivityInjector.
    this(component, dependency, 0);
  }

  public PlayBackFragmentFactory(AppComponent2 component,
      AppSubcomponent dependency) {
    // Id 21 matches case 21, which casts the dependency back to AppSubcomponent.
    this(component, dependency, 21);
  }

  public PlayBackFragmentFactory(AppComponent2 component,
      ActivityInjectorComponent dependency) {
    // Id 11 matches case 11, which expects an ActivityInjectorComponent.
    this(component, dependency, 11);
  }

  /**
   * No check ties the id to the dependency type. For instance, id 0 with an AppSubcomponent throws
   * ClassCastException only once create reaches case 0.
   */
  public PlayBackFragmentFactory(AppComponent2 component,
      kb.b_2 dependency, int id) {
    this.id = id;
    this.component = component;
    this.dependency = dependency;
  }

  @Override
  public kb.b_2 a(Object baseKey) {
    // All thirty branches are identical, so the id has no effect at this step. A key that is not a
    // PlayBackFragment throws ClassCastException, while null passes the cast and reaches create.
    switch (id) {
      case 0:
        return create((PlayBackFragment) baseKey);
      case 1:
        return create((PlayBackFragment) baseKey);
      case 2:
        return create((PlayBackFragment) baseKey);
      case 3:
        return create((PlayBackFragment) baseKey);
      case 4:
        return create((PlayBackFragment) baseKey);
      case 5:
        return create((PlayBackFragment) baseKey);
      case 6:
        return create((PlayBackFragment) baseKey);
      case 7:
        return create((PlayBackFragment) baseKey);
      case 8:
        return create((PlayBackFragment) baseKey);
      case 9:
        return create((PlayBackFragment) baseKey);
      case 10:
        return create((PlayBackFragment) baseKey);
      case 11:
        return create((PlayBackFragment) baseKey);
      case 12:
        return create((PlayBackFragment) baseKey);
      case 13:
        return create((PlayBackFragment) baseKey);
      case 14:
        return create((PlayBackFragment) baseKey);
      case 15:
        return create((PlayBackFragment) baseKey);
      case 16:
        return create((PlayBackFragment) baseKey);
      case 17:
        return create((PlayBackFragment) baseKey);
      case 18:
        return create((PlayBackFragment) baseKey);
      case 19:
        return create((PlayBackFragment) baseKey);
      case 20:
        return create((PlayBackFragment) baseKey);
      case 21:
        return create((PlayBackFragment) baseKey);
      case 22:
        return create((PlayBackFragment) baseKey);
      case 23:
        return create((PlayBackFragment) baseKey);
      case 24:
        return create((PlayBackFragment) baseKey);
      case 25:
        return create((PlayBackFragment) baseKey);
      case 26:
        return create((PlayBackFragment) baseKey);
      case 27:
        return create((PlayBackFragment) baseKey);
      case 28:
        return create((PlayBackFragment) baseKey);
      default:
        return create((PlayBackFragment) baseKey);
    }
  }

  /**
   * Returns ContextualBinding0, so every injector built below implements it. Worked example: new
   * PlayBackFragmentFactory(c, act), with act an ActivityInjectorComponent, sets id 11. a(key)
   * then reaches case 11, and the result is new PlayBackFragmentInjector5(c, act).
   */
  public ContextualBinding0 create(PlayBackFragment key) {
    int id = this.id;
    AppComponent2 component = this.component;
    kb.b_2 dependency = this.dependency;
    // key.getClass() throws NPE if key is null
    switch (id) {
      case 0: {
        key.getClass();
        // Throws ClassCastException if id 0 was set through the three-argument constructor with
        // another dependency type.
        PttActivityInjector activityInjector = (PttActivityInjector) dependency;
        return new PlayBackFragmentMembersInjector(component, activityInjector);
      }
      case 1: {
        key.getClass();
        // Here and in every case except 0, 11 and 21, the dependency only goes to d_2.s and the
        // new injector receives just the component.
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackBinder(component);
      }
      case 2: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackBinderAlt(component);
      }
      case 3: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackBinderAltTwo(component);
      }
      case 4: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackFragmentBinder(component);
      }
      case 5: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackFragmentInjector3(component);
      }
      case 6: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackFragmentInjector6(component);
      }
      case 7: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackFragmentInjector8(component);
      }
      case 8: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackFragmentInjector9(component);
      }
      case 9: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackFragmentInjector10(component);
      }
      case 10: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackFragmentInjector22(component);
      }
      case 11: {
        key.getClass();
        // A dependency of any other type fails this cast with ClassCastException.
        ActivityInjectorComponent injectorComponent = (ActivityInjectorComponent) dependency;
        return new PlayBackFragmentInjector5(component, injectorComponent);
      }
      case 12: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackFragmentInjector32(component);
      }
      case 13: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackFragmentInjectorA(component);
      }
      case 14: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackFragmentInjectorA2(component);
      }
      case 15: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackFragmentInjectorAltTwo(component);
      }
      case 16: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackFragmentInjectorB(component);
      }
      case 17: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackFragmentInjectorB2(component);
      }
      case 18: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackFragmentInjectorC(component);
      }
      case 19: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackFragmentInjectorOne(component);
      }
      case 20: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackFragmentInjectorOne2(component);
      }
      case 21: {
        key.getClass();
        // As in case 11, a mismatched dependency fails this cast with ClassCastException.
        AppSubcomponent subcomponent = (AppSubcomponent) dependency;
        return new PlayBackFragmentInjector2(component, subcomponent);
      }
      case 22: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackFragmentInjectorThree(component);
      }
      case 23: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackFragmentInjectorThree2(component);
      }
      case 24: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackFragmentInjectorTwo(component);
      }
      case 25: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackFragmentInjectorTwo2(component);
      }
      case 26: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackFragmentSecondaryInjector(component);
      }
      case 27: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackFragmentSetter(component);
      }
      case 28: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackFragmentStubA(component);
      }
      // Ids below 0 or above 28 all land here and build PlayBackFragmentStubB.
      default: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new PlayBackFragmentStubB(component);
      }
    }
  }
}
