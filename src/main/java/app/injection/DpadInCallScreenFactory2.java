/*
 * Builds the injector for a DpadInCallScreenFragment, with switchIndex choosing among twenty
 * branches that each name a different injector class. a(Object) casts its target and delegates to
 * createBinding, which takes the component and argument fields and constructs a new injector per
 * call. Branches 1 and 12 alone narrow argument, to AppSubcomponent and ActivityInjectorComponent,
 * and give it to the injector; the rest pass only the component. An index that disagrees with
 * argument's runtime type fails at those two casts.
 */
package app.injection;

import app.component.FeatureComponentNine;
import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;

/**
 * Picks which injector to build for a DpadInCallScreenFragment from switchIndex. The constructor
 * sets it to 1 for AppSubcomponent, to 12 for ActivityInjectorComponent, or to any value
 * through the three-argument form.
 */
public final class DpadInCallScreenFactory2 implements kb.a_2 {
  /**
   * Public and mutable; whatever value it holds when a(Object) runs picks the branch, and
   * negatives or values above 18 land in the default.
   */
  public int switchIndex;

  public final AppComponent2 component;

  /**
   * Typed as kb.b_2; only branches 1 and 12 cast it to a narrower type.
   */
  public final kb.b_2 argument;

  /**
   * Fixes index 1, so createBinding returns DpadInCallScreenFragmentInjector3 built with this
   * AppSubcomponent.
   */
  public DpadInCallScreenFactory2(AppComponent2 component, AppSubcomponent argument) {
    this(component, argument, 1);
  }

  @Override
  public kb.b_2 a(Object target) {
    // switchIndex has no effect at this level because each case makes the same call; a target of
    // another class raises ClassCastException at the cast.
    switch (switchIndex) {
      case 0: return createBinding((DpadInCallScreenFragment) target);
      case 1: return createBinding((DpadInCallScreenFragment) target);
      case 2: return createBinding((DpadInCallScreenFragment) target);
      case 3: return createBinding((DpadInCallScreenFragment) target);
      case 4: return createBinding((DpadInCallScreenFragment) target);
      case 5: return createBinding((DpadInCallScreenFragment) target);
      case 6: return createBinding((DpadInCallScreenFragment) target);
      case 7: return createBinding((DpadInCallScreenFragment) target);
      case 8: return createBinding((DpadInCallScreenFragment) target);
      case 9: return createBinding((DpadInCallScreenFragment) target);
      case 10: return createBinding((DpadInCallScreenFragment) target);
      case 11: return createBinding((DpadInCallScreenFragment) target);
      case 12: return createBinding((DpadInCallScreenFragment) target);
      case 13: return createBinding((DpadInCallScreenFragment) target);
      case 14: return createBinding((DpadInCallScreenFragment) target);
      case 15: return createBinding((DpadInCallScreenFragment) target);
      case 16: return createBinding((DpadInCallScreenFragment) target);
      case 17: return createBinding((DpadInCallScreenFragment) target);
      case 18: return createBinding((DpadInCallScreenFragment) target);
      default: return createBinding((DpadInCallScreenFragment) target);
    }
  }

  /**
   * For example, switchIndex 9 yields a new DpadInCallScreenBinder(component) and ignores
   * argument, while switchIndex 1 yields DpadInCallScreenFragmentInjector3(component, arg) with
   * argument cast to AppSubcomponent.
   */
  public FeatureComponentNine createBinding(DpadInCallScreenFragment target) {
    AppComponent2 component = this.component;
    kb.b_2 argument = this.argument;
    switch (switchIndex) {
      case 0:
      // Raises NullPointerException on a null target before any object is created; every branch
      // begins this way.
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new InCallScreenFragmentInjector6(component);
      case 1:
      target.getClass();
      // Succeeds only when argument really is an AppSubcomponent, as the two-argument
      // AppSubcomponent constructor ensures; otherwise ClassCastException.
      AppSubcomponent arg = (AppSubcomponent) argument;
      return new DpadInCallScreenFragmentInjector3(component, arg);
      case 2:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new DpadInCallScreenFragmentInjector4(component);
      case 3:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new DpadInCallScreenFragmentInjector5(component);
      case 4:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new DpadInCallScreenFragmentStub(component);
      case 5:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new DpadInCallScreenFragmentInjector6(component);
      case 6:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new DpadInCallScreenInjector3(component);
      case 7:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new DpadInCallScreenFragmentInjector7(component);
      case 8:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new DpadInCallStubInjector(component);
      case 9:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new DpadInCallScreenBinder(component);
      case 10:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new DpadInCallScreenFragmentInjector8(component);
      case 11:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new DpadInCallScreenFragmentStub2(component);
      case 12:
      target.getClass();
      // Counterpart of index 1 for ActivityInjectorComponent, the type the other two-argument
      // constructor stores along with 12.
      ActivityInjectorComponent arg1 = (ActivityInjectorComponent) argument;
      return new DpadInCallScreenInjector4(component, arg1);
      case 13:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new DpadInCallScreenFragmentInjector9(component);
      case 14:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new DpadInCallScreenFragmentInjector10(component);
      case 15:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new DpadInCallScreenInjectorStub(component);
      case 16:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new DpadInCallScreenFragmentInjector11(component);
      case 17:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new DpadInCallScreenInjector(component);
      case 18:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new DpadInCallScreenInjector2(component);
      // Covers every index outside 0 to 18, negatives included.
      default:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new DpadInCallScreenFragmentInjector(component);
    }
  }

  /**
   * Fixes index 12, so createBinding returns DpadInCallScreenInjector4 with this argument.
   */
  public DpadInCallScreenFactory2(AppComponent2 component,
      ActivityInjectorComponent argument) {
    this(component, argument, 12);
  }

  /**
   * No check on switchIndex; the caller must pick 1 or 12 only with an argument of the type those
   * branches cast to.
   */
  public DpadInCallScreenFactory2(AppComponent2 component, kb.b_2 argument,
      int switchIndex) {
    this.switchIndex = switchIndex;
    this.component = component;
    this.argument = argument;
  }
}
