/*
 * Turns a CalbeVoFragment into the injector that will fill it, picking one of nineteen numbered
 * branches or a default by switchIndex. The a(Object) entry point casts the target and defers to
 * createBinding, which reads the component and argument fields and builds a new injector each
 * time. Only indices 1 and 12 hand argument on, cast to AppSubcomponent or
 * ActivityInjectorComponent, while the other branches pass the component alone. So the index set
 * at construction must agree with the runtime type of argument.
 */
package app.injection;

import app.component.FeatureComponentFifteen;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;

/**
 * Chooses the injector for a CalbeVoFragment by switchIndex. The AppSubcomponent
 * constructor sets 1, the ActivityInjectorComponent one sets 12, and the three-argument form
 * accepts any value.
 */
public final class CalbeVoFragmentFactory2 implements kb.a_2 {
  /**
   * Not final, so it may change after construction; if it becomes 1 or 12 while argument is of the
   * other type, createBinding throws ClassCastException.
   */
  public int switchIndex;

  public final AppComponent2 component;

  /**
   * Kept as the general kb.b_2 type and narrowed only in cases 1 and 12.
   */
  public final kb.b_2 argument;

  /**
   * Index 1 sends argument back out as AppSubcomponent to CalbeVoFragmentInjector4.
   */
  public CalbeVoFragmentFactory2(AppComponent2 component, AppSubcomponent argument) {
    this(component, argument, 1);
  }

  @Override
  public kb.b_2 a(Object target) {
    // All branches are identical, so switchIndex matters only inside createBinding. A target that
    // is not a CalbeVoFragment fails the cast here.
    switch (switchIndex) {
      case 0: return createBinding((CalbeVoFragment) target);
      case 1: return createBinding((CalbeVoFragment) target);
      case 2: return createBinding((CalbeVoFragment) target);
      case 3: return createBinding((CalbeVoFragment) target);
      case 4: return createBinding((CalbeVoFragment) target);
      case 5: return createBinding((CalbeVoFragment) target);
      case 6: return createBinding((CalbeVoFragment) target);
      case 7: return createBinding((CalbeVoFragment) target);
      case 8: return createBinding((CalbeVoFragment) target);
      case 9: return createBinding((CalbeVoFragment) target);
      case 10: return createBinding((CalbeVoFragment) target);
      case 11: return createBinding((CalbeVoFragment) target);
      case 12: return createBinding((CalbeVoFragment) target);
      case 13: return createBinding((CalbeVoFragment) target);
      case 14: return createBinding((CalbeVoFragment) target);
      case 15: return createBinding((CalbeVoFragment) target);
      case 16: return createBinding((CalbeVoFragment) target);
      case 17: return createBinding((CalbeVoFragment) target);
      case 18: return createBinding((CalbeVoFragment) target);
      default: return createBinding((CalbeVoFragment) target);
    }
  }

  /**
   * Each call constructs a fresh injector and nothing is cached. For example, switchIndex 12
   * returns CalbeVoFragmentInjector12(component, arg1) with argument cast to
   * ActivityInjectorComponent, while switchIndex 7 returns CalbeVoFragmentInjector8(component) and
   * argument does not reach the new object.
   */
  public FeatureComponentFifteen createBinding(CalbeVoFragment target) {
    AppComponent2 component = this.component;
    kb.b_2 argument = this.argument;
    switch (switchIndex) {
      case 0:
      // Throws NullPointerException for a null target before any injector is built; every branch
      // opens with this check.
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new RecentFragmentInjector(component);
      case 1:
      target.getClass();
      // Holds when argument came through the AppSubcomponent constructor; any other kb.b_2 at this
      // index throws ClassCastException.
      AppSubcomponent arg = (AppSubcomponent) argument;
      return new CalbeVoFragmentInjector4(component, arg);
      case 2:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new RecentFragmentInjector2(component);
      case 3:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new CalbeVoFragmentInjector5(component);
      case 4:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new CalbeVoFragmentStub(component);
      case 5:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new CalbeVoFragmentInjector6(component);
      case 6:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new CalbeVoFragmentInjector7(component);
      case 7:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new CalbeVoFragmentInjector8(component);
      case 8:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new CalbeVoFragmentInjector9(component);
      case 9:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new CalbeVoFragmentInjector10(component);
      case 10:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new CalbeVoFragmentInjector11(component);
      case 11:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new CalbeVoFragmentMembersInjector(component);
      case 12:
      target.getClass();
      // Matches the two-argument ActivityInjectorComponent constructor, which picks 12; any other
      // argument type fails here.
      ActivityInjectorComponent arg1 = (ActivityInjectorComponent) argument;
      return new CalbeVoFragmentInjector12(component, arg1);
      case 13:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new CalbeVoFragmentInjector13(component);
      case 14:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new CalbeVoFragmentInjector14(component);
      case 15:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new CalbeVoInjectorStub(component);
      // Indices 15 and 16 both yield CalbeVoInjectorStub.
      case 16:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new CalbeVoInjectorStub(component);
      case 17:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new CalbeVoInjector(component);
      case 18:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new CalbeVoFragmentInjector(component);
      // Catches 19 and above as well as every negative index.
      default:
      target.getClass();
      com.bumptech.glide.d_2.s(argument);
      return new CalbeVoFragmentInjector2(component);
    }
  }

  /**
   * Index 12 passes argument on to CalbeVoFragmentInjector12 as ActivityInjectorComponent.
   */
  public CalbeVoFragmentFactory2(AppComponent2 component,
      ActivityInjectorComponent argument) {
    this(component, argument, 12);
  }

  /**
   * Accepts any index with no range check; values outside 0 to 18 reach the default branch of
   * createBinding.
   */
  public CalbeVoFragmentFactory2(AppComponent2 component, kb.b_2 argument,
      int switchIndex) {
    this.switchIndex = switchIndex;
    this.component = component;
    this.argument = argument;
  }
}
