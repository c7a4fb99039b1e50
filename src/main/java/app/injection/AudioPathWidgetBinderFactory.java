/*
 * Builds one of many AudioPathWidgetFragment members injectors, all typed ContextualBinding16,
 * using an integer selector. The three typed constructors pin the selector to 0, 11 or 21, the
 * only cases that cast source back to a concrete type and hand it on. Every other case passes
 * source to d_2.s and builds its injector from the component alone. create is the a_2 entry point;
 * it only casts its argument before delegating to buildBinder.
 */
package app.injection;

import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;

import app.di.factory.ContextualBinding16;
import kb.b_2;
import kb.a_2;

public final class AudioPathWidgetBinderFactory implements a_2 {
  /**
   * Public and not final, so it can be changed after construction; buildBinder reads it on every
   * call. Values 0 to 28 pick their own case, and anything else, negatives included, falls to
   * default.
   */
  public int selector;

  public final AppComponent2 component;

  /**
   * Stored as b_2 and recast in cases 0, 11 and 21, so those cases need the source type that the
   * matching typed constructor supplies, or ClassCastException follows.
   */
  public final b_2 source;

  /**
   * Selector 0: case 0 casts source back to PttActivityInjector and passes it to
   * AudioPathWidgetFragmentInjector3.
   */
  public AudioPathWidgetBinderFactory(AppComponent2 component, PttActivityInjector source) {
    this(component, source, 0);
  }

  /**
   * Selector 11 pairs with case 11, which needs source to be an ActivityInjectorComponent.
   */
  public AudioPathWidgetBinderFactory(AppComponent2 component, ActivityInjectorComponent source) {
    this(component, source, 11);
  }

  /**
   * Selector 21 pairs with case 21, which passes source on as an AppSubcomponent.
   */
  public AudioPathWidgetBinderFactory(AppComponent2 component, AppSubcomponent source) {
    this(component, source, 21);
  }

  /**
   * Accepts any selector with any b_2. For example, selector 21 with a source that is not an
   * AppSubcomponent fails only later, when buildBinder casts it.
   */
  public AudioPathWidgetBinderFactory(AppComponent2 component, b_2 source, int selector) {
    this.selector = selector;
    this.component = component;
    this.source = source;
  }

  @Override
  public final b_2 create(Object instance) {
    // A non-AudioPathWidgetFragment argument fails this cast with ClassCastException before any
    // selector case runs.
    return buildBinder((AudioPathWidgetFragment) instance);
  }

  public final ContextualBinding16 buildBinder(AudioPathWidgetFragment key) {
    switch (selector) {
      case 0: {
      // getClass() dereferences key, so a null key throws NullPointerException before any binder
      // is built; every case starts with this check.
      key.getClass();
      return new AudioPathWidgetFragmentInjector3(component, (PttActivityInjector) source);}
      case 1: {
      key.getClass();
      // The cases that do not keep source still pass it to d_2.s first, then build an injector
      // from the component alone.
      com.bumptech.glide.d_2.s(source);
      return new AudioPathWidgetFragmentInjector4(component);}
      case 2: {
      key.getClass();
      com.bumptech.glide.d_2.s(source);
      return new AudioPathWidgetInjector6(component);}
      case 3: {
      key.getClass();
      com.bumptech.glide.d_2.s(source);
      return new AudioPathInjectorB(component);}
      case 4: {
      key.getClass();
      com.bumptech.glide.d_2.s(source);
      return new AudioPathWidgetInjector2(component);}
      case 5: {
      key.getClass();
      com.bumptech.glide.d_2.s(source);
      return new AudioPathWidgetFragmentInjector6(component);}
      case 6: {
      key.getClass();
      com.bumptech.glide.d_2.s(source);
      return new AudioPathWidgetBinderA(component);}
      case 7: {
      key.getClass();
      com.bumptech.glide.d_2.s(source);
      return new AudioPathWidgetFragmentInjector7(component);}
      case 8: {
      key.getClass();
      com.bumptech.glide.d_2.s(source);
      return new AudioPathWidgetBinder(component);}
      case 9: {
      key.getClass();
      com.bumptech.glide.d_2.s(source);
      return new AudioPathWidgetInjector5(component);}
      case 10: {
      key.getClass();
      com.bumptech.glide.d_2.s(source);
      return new AudioPathWidgetBinder2(component);}
      case 11: {
      key.getClass();
      return new AudioPathWidgetFragmentInjectorA(component, (ActivityInjectorComponent) source);}
      case 12: {
      key.getClass();
      com.bumptech.glide.d_2.s(source);
      return new AudioPathWidgetFragmentInjector10(component);}
      case 13: {
      key.getClass();
      com.bumptech.glide.d_2.s(source);
      return new AudioPathWidgetFragmentInjector11(component);}
      case 14: {
      key.getClass();
      com.bumptech.glide.d_2.s(source);
      return new AudioPathWidgetInjectorB(component);}
      case 15: {
      key.getClass();
      com.bumptech.glide.d_2.s(source);
      return new AudioPathWidgetBinderAlt(component);}
      case 16: {
      key.getClass();
      com.bumptech.glide.d_2.s(source);
      return new AudioPathInjector2(component);}
      case 17: {
      key.getClass();
      com.bumptech.glide.d_2.s(source);
      return new AudioPathWidgetBinderB(component);}
      case 18: {
      key.getClass();
      com.bumptech.glide.d_2.s(source);
      return new AudioPathWidgetFragmentInjector(component);}
      case 19: {
      key.getClass();
      com.bumptech.glide.d_2.s(source);
      return new AudioPathWidgetFragmentInjector9(component);}
      case 20: {
      key.getClass();
      com.bumptech.glide.d_2.s(source);
      return new AudioPathWidgetFragmentInjector22(component);}
      case 21: {
      key.getClass();
      return new AudioPathWidgetInjector(component, (AppSubcomponent) source);}
      case 22: {
      key.getClass();
      com.bumptech.glide.d_2.s(source);
      return new AudioPathWidgetFragmentInjectorAlt(component);}
      case 23: {
      key.getClass();
      com.bumptech.glide.d_2.s(source);
      return new AudioPathWidgetFragmentInjectorB(component);}
      case 24: {
      key.getClass();
      com.bumptech.glide.d_2.s(source);
      return new AudioPathWidgetFragmentMembersInjector(component);}
      case 25: {
      key.getClass();
      com.bumptech.glide.d_2.s(source);
      return new AudioPathWidgetFragmentBinder(component);}
      case 26: {
      key.getClass();
      com.bumptech.glide.d_2.s(source);
      return new AudioPathWidgetFragmentMembersInjector2(component);}
      case 27: {
      key.getClass();
      com.bumptech.glide.d_2.s(source);
      return new AudioPathWidgetFragmentStub(component);}
      case 28: {
      key.getClass();
      com.bumptech.glide.d_2.s(source);
      return new AudioPathWidgetFragmentStubInjector(component);}
      // Reached for any selector outside 0 to 28, such as 29 or -1, and yields
      // AudioPathWidgetFragmentStubInjector3.
      default: {
      key.getClass();
      com.bumptech.glide.d_2.s(source);
      return new AudioPathWidgetFragmentStubInjector3(component);}
    }
  }
}
