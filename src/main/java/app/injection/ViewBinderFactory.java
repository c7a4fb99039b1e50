/*
 * Produces an InCallScreenFragment binder on each call. The constructor used fixes kind, and
 * createBinder turns kind into a cast of source and a matching binder class, built from owner and
 * that cast source. Kinds 0, 11 and 21 come from three-argument constructors that also store an
 * injector as target; every other constructor leaves target null and gives a kind from 1 to 29.
 * Except for kinds 0, 11 and 21, each branch passes target to d_2.s before building. For example,
 * a factory made from a TabFragmentInjector14 has kind 10 and returns an
 * InCallScreenFragmentInjector13.
 */
package app.injection;

import app.di.factory.ContextualBinding11;
import app.di.factory.ContextualBinding4;

import com.milalia.eptt.android.fragment.InCallScreenFragment;

public final class ViewBinderFactory implements injector.FragmentInjectorFactory {
  /**
   * Passes source as the target injector and target as the source binding, matching the canonical
   * order of owner, target, source, kind. Kind 0 then makes createBinder cast source back to
   * TabFragmentInjector3.
   */
  public ViewBinderFactory(AppComponent2 owner, PttActivityInjector source,
      TabFragmentInjector3 target) {
    this(owner, source, target, 0);
  }

  /**
   * Every branch does the same thing: it casts to InCallScreenFragment and calls createBinder, so
   * kind takes effect only there. Any other fragment type throws ClassCastException here, while a
   * null instance passes the cast.
   */
  @Override
  public final injector.Injector injectorFor(Object instance) {
    /* DISPATCH */
    switch (kind) {
      case 0:
        return createBinder((InCallScreenFragment) instance);
      case 1:
        return createBinder((InCallScreenFragment) instance);
      case 2:
        return createBinder((InCallScreenFragment) instance);
      case 3:
        return createBinder((InCallScreenFragment) instance);
      case 4:
        return createBinder((InCallScreenFragment) instance);
      case 5:
        return createBinder((InCallScreenFragment) instance);
      case 6:
        return createBinder((InCallScreenFragment) instance);
      case 7:
        return createBinder((InCallScreenFragment) instance);
      case 8:
        return createBinder((InCallScreenFragment) instance);
      case 9:
        return createBinder((InCallScreenFragment) instance);
      case 10:
        return createBinder((InCallScreenFragment) instance);
      case 11:
        return createBinder((InCallScreenFragment) instance);
      case 12:
        return createBinder((InCallScreenFragment) instance);
      case 13:
        return createBinder((InCallScreenFragment) instance);
      case 14:
        return createBinder((InCallScreenFragment) instance);
      case 15:
        return createBinder((InCallScreenFragment) instance);
      case 16:
        return createBinder((InCallScreenFragment) instance);
      case 17:
        return createBinder((InCallScreenFragment) instance);
      case 18:
        return createBinder((InCallScreenFragment) instance);
      case 19:
        return createBinder((InCallScreenFragment) instance);
      case 20:
        return createBinder((InCallScreenFragment) instance);
      case 21:
        return createBinder((InCallScreenFragment) instance);
      case 22:
        return createBinder((InCallScreenFragment) instance);
      case 23:
        return createBinder((InCallScreenFragment) instance);
      case 24:
        return createBinder((InCallScreenFragment) instance);
      case 25:
        return createBinder((InCallScreenFragment) instance);
      case 26:
        return createBinder((InCallScreenFragment) instance);
      case 27:
        return createBinder((InCallScreenFragment) instance);
      case 28:
        return createBinder((InCallScreenFragment) instance);
      default:
        return createBinder((InCallScreenFragment) instance);
    }
  }

  /**
   * Reads the four fields into locals, then switches on kind. Each branch first calls
   * instance.getClass(), so a null fragment throws NullPointerException, then casts source to the
   * one type its kind expects and wraps owner plus that cast in a new binder. A source whose type
   * does not match kind throws ClassCastException, which can happen if the public kind field is
   * reassigned after construction.
   */
  public final ContextualBinding11 createBinder(InCallScreenFragment instance) {
    AppComponent2 owner = this.owner;
    int kind = this.kind;
    ContextualBinding4 source = this.source;
    // target is null unless the factory came from a three-argument constructor or the
    // four-argument one.
    injector.Injector target = this.target;
    /* DISPATCH */
    switch (kind) {
      // Kind 0 is set by the PttActivityInjector and TabFragmentInjector3 constructor, and it
      // builds an InCallScreenInjector4.
      case 0:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          /* CAST-CHECKS */
          TabFragmentInjector3 real = (TabFragmentInjector3) source;
          /* CREATION */
          return new InCallScreenInjector4(owner, real);
        }
      // Kind 1 is set by the TabFragmentInjectorFactory2 constructor, so target is null on this
      // path.
      case 1:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          // target here is the null that every single-source constructor passes. The same call
          // precedes each remaining build except those for kinds 11 and 21.
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          TabFragmentInjectorFactory2 real = (TabFragmentInjectorFactory2) source;
          /* CREATION */
          return new InCallScreenHelper(owner, real);
        }
      // Kind 2 is set by the TabFragmentBindings constructor, with a null target.
      case 2:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          TabFragmentBindings real = (TabFragmentBindings) source;
          /* CREATION */
          return new InCallScreenFragmentInjector7(owner, real);
        }
      // Kind 3 is set by the TabFragmentInjector5 constructor, with a null target.
      case 3:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          TabFragmentInjector5 real = (TabFragmentInjector5) source;
          /* CREATION */
          return new InCallScreenInjector5(owner, real);
        }
      // Kind 4 is set by the TabFragmentInjector6 constructor, with a null target.
      case 4:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          TabFragmentInjector6 real = (TabFragmentInjector6) source;
          /* CREATION */
          return new InCallScreenFragmentInjectorLk(owner, real);
        }
      // Kind 5 is set by the ViewModelFactoryMapFull constructor, with a null target.
      case 5:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          ViewModelFactoryMapFull real = (ViewModelFactoryMapFull) source;
          /* CREATION */
          return new InCallScreenFragmentInjector8(owner, real);
        }
      // Kind 6 is set by the TabFragmentInjector8 constructor, with a null target.
      case 6:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          TabFragmentInjector8 real = (TabFragmentInjector8) source;
          /* CREATION */
          return new InCallScreenFragmentInjector9(owner, real);
        }
      // Kind 7 is set by the TabFragmentInjector10 constructor, with a null target.
      case 7:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          TabFragmentInjector10 real = (TabFragmentInjector10) source;
          /* CREATION */
          return new InCallScreenFragmentInjectorA(owner, real);
        }
      // Kind 8 is set by the TabFragmentInjector13 constructor, with a null target.
      case 8:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          TabFragmentInjector13 real = (TabFragmentInjector13) source;
          /* CREATION */
          return new InCallScreenFragmentInjector10(owner, real);
        }
      // Kind 9 is set by the FragmentFactoryMap constructor. The same source type backs
      // MessagesListBinderA's action.
      case 9:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          FragmentFactoryMap real = (FragmentFactoryMap) source;
          /* CREATION */
          return new InCallScreenFragmentInjector12(owner, real);
        }
      // Kind 10 is set by the TabFragmentInjector14 constructor, with a null target.
      case 10:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          TabFragmentInjector14 real = (TabFragmentInjector14) source;
          /* CREATION */
          return new InCallScreenFragmentInjector13(owner, real);
        }
      // Kind 11 is set by the ActivityInjectorComponent and MainFragmentComponent constructor,
      // which stores its first injector argument as target. Like kinds 0 and 21, this branch makes
      // no d_2.s call.
      case 11:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          /* CAST-CHECKS */
          MainFragmentComponent real = (MainFragmentComponent) source;
          /* CREATION */
          return new InCallScreenFragmentInjector14(owner, real);
        }
      // Kind 12 is set by the TabFragmentInjector constructor. The same source type backs
      // RecentsListBinderA's action.
      case 12:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          TabFragmentInjector real = (TabFragmentInjector) source;
          /* CREATION */
          return new InCallScreenFragmentInjector15(owner, real);
        }
      // Kind 13 is set by the TabFragmentInjector4 constructor, with a null target.
      case 13:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          TabFragmentInjector4 real = (TabFragmentInjector4) source;
          /* CREATION */
          return new InCallScreenFragmentInjector16(owner, real);
        }
      // Kind 14 is set by the TabFragmentInjectorMapFactory constructor, with a null target.
      case 14:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          TabFragmentInjectorMapFactory real = (TabFragmentInjectorMapFactory) source;
          /* CREATION */
          return new InCallScreenPresenterInjector(owner, real);
        }
      // Kind 15 is set by the MapTabBindings constructor, with a null target.
      case 15:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          MapTabBindings real = (MapTabBindings) source;
          /* CREATION */
          return new InCallScreenInjector7(owner, real);
        }
      // Kind 16 is set by the TabFragmentMapInjector constructor, with a null target.
      case 16:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          TabFragmentMapInjector real = (TabFragmentMapInjector) source;
          /* CREATION */
          return new InCallScreenFragmentInjector17(owner, real);
        }
      // Kind 17 is set by the TabFragmentMapInjector2 constructor, with a null target.
      case 17:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          TabFragmentMapInjector2 real = (TabFragmentMapInjector2) source;
          /* CREATION */
          return new InCallScreenInjector(owner, real);
        }
      // Kind 18 is set by the ViewModelFactoryMapPartial constructor, with a null target.
      case 18:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          ViewModelFactoryMapPartial real = (ViewModelFactoryMapPartial) source;
          /* CREATION */
          return new InCallScreenFragmentInjector(owner, real);
        }
      // Kind 19 is set by the TabFragmentInjectorAlt constructor. The same source type backs
      // ChannelListBinder's action.
      case 19:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          TabFragmentInjectorAlt real = (TabFragmentInjectorAlt) source;
          /* CREATION */
          return new InCallScreenFragmentInjector2(owner, real);
        }
      // Kind 20 is set by the TabFragmentInjector11 constructor, with a null target.
      case 20:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          TabFragmentInjector11 real = (TabFragmentInjector11) source;
          /* CREATION */
          return new InCallScreenInjector2(owner, real);
        }
      // Kind 21 is set by the AppSubcomponent and TabFragmentMembersInjector constructor, which
      // stores the AppSubcomponent as target. No d_2.s call is made before building.
      case 21:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          /* CAST-CHECKS */
          TabFragmentMembersInjector real = (TabFragmentMembersInjector) source;
          /* CREATION */
          return new InCallScreenFragmentInjector3(owner, real);
        }
      // Kind 22 is set by the TabFragmentFactoryMap constructor, with a null target.
      case 22:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          TabFragmentFactoryMap real = (TabFragmentFactoryMap) source;
          /* CREATION */
          return new InCallScreenFragmentInjector4(owner, real);
        }
      // Kind 23 is set by the TabFragmentMapInjector3 constructor, with a null target.
      case 23:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          TabFragmentMapInjector3 real = (TabFragmentMapInjector3) source;
          /* CREATION */
          return new InCallScreenFragmentInjector5(owner, real);
        }
      // Kind 24 is set by the TabFragmentComponentLite constructor, with a null target.
      case 24:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          TabFragmentComponentLite real = (TabFragmentComponentLite) source;
          /* CREATION */
          return new InCallScreenInjector3(owner, real);
        }
      // Kind 25 returns the InCallScreenBinder of this package, whose bind calls buildProviderMap
      // on this same TabFragmentAltInjector.
      case 25:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          TabFragmentAltInjector real = (TabFragmentAltInjector) source;
          /* CREATION */
          return new InCallScreenBinder(owner, real);
        }
      // Kind 26 is set by the TabFragmentInjectorMap constructor, with a null target.
      case 26:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          TabFragmentInjectorMap real = (TabFragmentInjectorMap) source;
          /* CREATION */
          return new InCallScreenStubInjector(owner, real);
        }
      // Kind 27 is set by the TabFragmentInjectorMapAltFactory constructor, with a null target.
      case 27:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          TabFragmentInjectorMapAltFactory real = (TabFragmentInjectorMapAltFactory) source;
          /* CREATION */
          return new InCallScreenBinder2(owner, real);
        }
      // Kind 28 is set by the TabFragmentCoreBindings constructor, with a null target.
      case 28:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          TabFragmentCoreBindings real = (TabFragmentCoreBindings) source;
          /* CREATION */
          return new InCallScreenFragmentInjectorTwo(owner, real);
        }
      // Kind 29, set by the TabFragmentMapInjectorAlt constructor, lands here, and so does any
      // value outside 0 to 28. A stray kind such as -1 therefore casts source to
      // TabFragmentMapInjectorAlt.
      default:
        {
          /* BASIC-CHECKS */
          instance.getClass();
          com.bumptech.glide.d_2.s(target);
          /* CAST-CHECKS */
          TabFragmentMapInjectorAlt real = (TabFragmentMapInjectorAlt) source;
          /* CREATION */
          return new InCallScreenInjector22(owner, real);
        }
    }
  }

  /**
   * Sets kind 21, with the AppSubcomponent going into target and the TabFragmentMembersInjector
   * into source.
   */
  public ViewBinderFactory(AppComponent2 owner, AppSubcomponent source,
      TabFragmentMembersInjector target) {
    this(owner, source, target, 21);
  }

  /**
   * Sets kind 11, with the ActivityInjectorComponent becoming target and the MainFragmentComponent
   * becoming source.
   */
  public ViewBinderFactory(AppComponent2 owner, ActivityInjectorComponent source,
      MainFragmentComponent target) {
    this(owner, source, target, 11);
  }

  /**
   * This and each single-source constructor below pass null as target. Each parameter type maps to
   * one kind, covering 1 to 29 except 11 and 21.
   */
  public ViewBinderFactory(AppComponent2 owner, TabFragmentInjectorFactory2 source) {
    this(owner, null, source, 1);
  }

  public ViewBinderFactory(AppComponent2 owner, TabFragmentBindings source) {
    this(owner, null, source, 2);
  }

  public ViewBinderFactory(AppComponent2 owner, TabFragmentInjector5 source) {
    this(owner, null, source, 3);
  }

  public ViewBinderFactory(AppComponent2 owner, TabFragmentInjector6 source) {
    this(owner, null, source, 4);
  }

  public ViewBinderFactory(AppComponent2 owner, ViewModelFactoryMapFull source) {
    this(owner, null, source, 5);
  }

  public ViewBinderFactory(AppComponent2 owner, TabFragmentInjector8 source) {
    this(owner, null, source, 6);
  }

  public ViewBinderFactory(AppComponent2 owner, TabFragmentInjector10 source) {
    this(owner, null, source, 7);
  }

  public ViewBinderFactory(AppComponent2 owner, TabFragmentInjector13 source) {
    this(owner, null, source, 8);
  }

  public ViewBinderFactory(AppComponent2 owner, FragmentFactoryMap source) {
    this(owner, null, source, 9);
  }

  public ViewBinderFactory(AppComponent2 owner, TabFragmentInjector14 source) {
    this(owner, null, source, 10);
  }

  public ViewBinderFactory(AppComponent2 owner, TabFragmentInjector source) {
    this(owner, null, source, 12);
  }

  public ViewBinderFactory(AppComponent2 owner, TabFragmentInjector4 source) {
    this(owner, null, source, 13);
  }

  public ViewBinderFactory(AppComponent2 owner, TabFragmentInjectorMapFactory source) {
    this(owner, null, source, 14);
  }

  public ViewBinderFactory(AppComponent2 owner, MapTabBindings source) {
    this(owner, null, source, 15);
  }

  public ViewBinderFactory(AppComponent2 owner, TabFragmentMapInjector source) {
    this(owner, null, source, 16);
  }

  public ViewBinderFactory(AppComponent2 owner, TabFragmentMapInjector2 source) {
    this(owner, null, source, 17);
  }

  public ViewBinderFactory(AppComponent2 owner, ViewModelFactoryMapPartial source) {
    this(owner, null, source, 18);
  }

  public ViewBinderFactory(AppComponent2 owner, TabFragmentInjectorAlt source) {
    this(owner, null, source, 19);
  }

  public ViewBinderFactory(AppComponent2 owner, TabFragmentInjector11 source) {
    this(owner, null, source, 20);
  }

  public ViewBinderFactory(AppComponent2 owner, TabFragmentFactoryMap source) {
    this(owner, null, source, 22);
  }

  public ViewBinderFactory(AppComponent2 owner, TabFragmentMapInjector3 source) {
    this(owner, null, source, 23);
  }

  public ViewBinderFactory(AppComponent2 owner, TabFragmentComponentLite source) {
    this(owner, null, source, 24);
  }

  public ViewBinderFactory(AppComponent2 owner, TabFragmentAltInjector source) {
    this(owner, null, source, 25);
  }

  public ViewBinderFactory(AppComponent2 owner, TabFragmentInjectorMap source) {
    this(owner, null, source, 26);
  }

  public ViewBinderFactory(AppComponent2 owner, TabFragmentInjectorMapAltFactory source) {
    this(owner, null, source, 27);
  }

  public ViewBinderFactory(AppComponent2 owner, TabFragmentCoreBindings source) {
    this(owner, null, source, 28);
  }

  public ViewBinderFactory(AppComponent2 owner, TabFragmentMapInjectorAlt source) {
    this(owner, null, source, 29);
  }

  /**
   * Every other constructor delegates here. The order is owner, target, source, kind, with target
   * before source, so the three-argument overloads hand their parameters over swapped.
   */
  public ViewBinderFactory(AppComponent2 owner, injector.Injector target, ContextualBinding4 source,
      int kind) {
    this.kind = kind;
    this.target = target;
    this.owner = owner;
    this.source = source;
  }

  /**
   * Public and not final, so it can be reassigned after construction; createBinder then casts
   * source to the type for the new kind.
   */
  public int kind;

  /**
   * Passed unchanged to every binder that createBinder builds.
   */
  public final AppComponent2 owner;

  /**
   * Held as a ContextualBinding4 and cast to a concrete type per kind, so each constructor's
   * parameter type must be assignable to ContextualBinding4.
   */
  public final ContextualBinding4 source;

  /**
   * Null for every single-source constructor.
   */
  public final injector.Injector target;
}
