/*
 * Picks and builds the injector for a PermissionListFragment according to switchId. injectorFor
 * casts the instance and passes it to createInjector, which switches on switchId a second time to
 * construct one of thirty injector classes (cases 0 to 28 plus default), each given component. The
 * three two-argument constructors fix switchId at 0, 21 or 11 by the static type of the parent
 * passed in, matching the branches that cast argument back to that type. The three-argument
 * constructor accepts any pairing, so the caller must keep switchId and argument consistent.
 */
package app.injection;

import app.di.factory.ContextualBinding28;
import com.milalia.eptt.android.fragment.PermissionListFragment;
import kb.a_2;
import injector.Injector;

public final class FragmentInjectorProvider implements a_2 {
  // Selects which injector createInjector builds.
  public int switchId;
  /**
   * Handed as the first constructor argument to whichever injector createInjector builds.
   */
  public final AppComponent2 component;
  /**
   * Stored under the general Injector type; only cases 0, 11 and 21 cast it back and give it to
   * the injector they build, while the other branches pass it to d_2.s.
   */
  public final Injector argument;

  /**
   * Maps a PttActivityInjector parent to switchId 0, whose createInjector branch casts argument
   * back to PttActivityInjector.
   */
  public FragmentInjectorProvider(AppComponent2 component, PttActivityInjector argument) {
    this(component, argument, 0);
  }

  /**
   * Example: passing an AppSubcomponent sets switchId 21, so createInjector returns new
   * PermissionListFragmentInjector8(component, thatSubcomponent).
   */
  public FragmentInjectorProvider(AppComponent2 component, AppSubcomponent argument) {
    this(component, argument, 21);
  }

  /**
   * Maps an ActivityInjectorComponent parent to switchId 11, the branch that builds
   * PermissionListFragmentInjector with that parent.
   */
  public FragmentInjectorProvider(AppComponent2 component, ActivityInjectorComponent argument) {
    this(component, argument, 11);
  }

  /**
   * If switchId is 0, 11 or 21, argument must be a PttActivityInjector, ActivityInjectorComponent
   * or AppSubcomponent respectively, or createInjector throws ClassCastException; values outside 0
   * to 28 fall to the default branch.
   */
  public FragmentInjectorProvider(AppComponent2 component, Injector argument, int switchId) {
    this.switchId = switchId;
    this.component = component;
    this.argument = argument;
  }

  @Override
  public Injector injectorFor(Object instance) {
 // All thirty branches, default included, are identical, so the choice of injector happens only in
 // createInjector; an instance that is not a PermissionListFragment throws ClassCastException
 // before anything is built.
 switch (switchId) {
      case 0 : return createInjector((PermissionListFragment) instance);
      case 1 : return createInjector((PermissionListFragment) instance);
      case 2 : return createInjector((PermissionListFragment) instance);
      case 3 : return createInjector((PermissionListFragment) instance);
      case 4 : return createInjector((PermissionListFragment) instance);
      case 5 : return createInjector((PermissionListFragment) instance);
      case 6 : return createInjector((PermissionListFragment) instance);
      case 7 : return createInjector((PermissionListFragment) instance);
      case 8 : return createInjector((PermissionListFragment) instance);
      case 9 : return createInjector((PermissionListFragment) instance);
      case 10 : return createInjector((PermissionListFragment) instance);
      case 11 : return createInjector((PermissionListFragment) instance);
      case 12 : return createInjector((PermissionListFragment) instance);
      case 13 : return createInjector((PermissionListFragment) instance);
      case 14 : return createInjector((PermissionListFragment) instance);
      case 15 : return createInjector((PermissionListFragment) instance);
      case 16 : return createInjector((PermissionListFragment) instance);
      case 17 : return createInjector((PermissionListFragment) instance);
      case 18 : return createInjector((PermissionListFragment) instance);
      case 19 : return createInjector((PermissionListFragment) instance);
      case 20 : return createInjector((PermissionListFragment) instance);
      case 21 : return createInjector((PermissionListFragment) instance);
      case 22 : return createInjector((PermissionListFragment) instance);
      case 23 : return createInjector((PermissionListFragment) instance);
      case 24 : return createInjector((PermissionListFragment) instance);
      case 25 : return createInjector((PermissionListFragment) instance);
      case 26 : return createInjector((PermissionListFragment) instance);
      case 27 : return createInjector((PermissionListFragment) instance);
      case 28 : return createInjector((PermissionListFragment) instance);
      default: return createInjector((PermissionListFragment) instance);
    }
  }

  /**
   * Each call constructs a new injector and nothing is cached, so calling twice with the same
   * switchId gives two distinct objects.
   */
  public ContextualBinding28 createInjector(PermissionListFragment fragment) {
    switch (switchId) {
      case 0:  {
// getClass on a null fragment throws NullPointerException, so every branch rejects null before
// constructing anything.
fragment.getClass();
// This cast holds only when argument arrived through the PttActivityInjector constructor or a
// matching three-argument call.
PttActivityInjector activityInjectorInjector = (PttActivityInjector) argument;
return new PermissionListFragmentInjectorA2(component, activityInjectorInjector);
}
// Branches without a parent type, such as this one, pass argument to d_2.s and build their
// injector from component alone.
case 1:  {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListStubInjector(component);
}
case 2:  {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListBinder2(component);
}
case 3:  {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListFragmentInjector13(component);
}
case 4:  {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListFragmentMembersInjector2(component);
}
case 5:  {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListFragmentInjector14(component);
}
case 6:  {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListFragmentInjectorOne(component);
}
case 7:  {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListFragmentInjector15(component);
}
case 8:  {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListInjectorA(component);
}
case 9:  {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListFragmentInjector16(component);
}
case 10:  {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListFragmentInjector22(component);
}
case 11:  {
fragment.getClass();
// Same shape as case 0, with ActivityInjectorComponent as the parent type.
ActivityInjectorComponent activityInjectorComponentInjector = (ActivityInjectorComponent) argument;
return new PermissionListFragmentInjector(component, activityInjectorComponentInjector);
}
case 12:  {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListFragmentInjector2(component);
}
case 13:  {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListFragmentInjectorA(component);
}
case 14:  {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListFragmentInjector3(component);
}
case 15:  {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListBinder(component);
}
case 16:  {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListFragmentInjector4(component);
}
case 17:  {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListInjector2(component);
}
case 18:  {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListFragmentInjector5(component);
}
case 19:  {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListFragmentInjector6(component);
}
case 20:  {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListFragmentInjector7(component);
}
case 21:  {
fragment.getClass();
// Same shape again for AppSubcomponent, the value fixed by the AppSubcomponent constructor.
AppSubcomponent appSubcomponentInjector = (AppSubcomponent) argument;
return new PermissionListFragmentInjector8(component, appSubcomponentInjector);
}
case 22:  {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListFragmentInjector9(component);
}
case 23:  {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListFragmentStub(component);
}
case 24:  {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListFragmentInjector10(component);
}
case 25:  {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListFragmentInjector11(component);
}
case 26:  {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListFragmentInjectorB2(component);
}
case 27:  {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListStubInjectorAlt(component);
}
case 28:  {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListFragmentInjector12(component);
}
// Reached for a negative switchId or one above 28; switchId is a public non-final field, so it can
// be changed after construction.
default: {
fragment.getClass();
com.bumptech.glide.d_2.s(argument);
return new PermissionListFragmentInjectorAlt(component);
}
    }
  }
}
