/*
 * Chooses which ContextualBinding6 to hand out for a ViewImageFragment according to an integer
 * selector set at construction. Three convenience constructors set the selector to 0, 11 or 21 and
 * pass a PttActivityInjector, ActivityInjectorComponent or AppSubcomponent as the delegate; the
 * three-argument constructor accepts any b_2 and any selector. createInjector(Object) casts its
 * argument and forwards to the typed overload, whose switch builds the injector for the current
 * selector from parent and, in cases 0, 11 and 21, from the delegate cast back to its concrete
 * type.
 */
package app.injection;

import app.di.factory.ContextualBinding6;
import com.milalia.eptt.android.fragment.ViewImageFragment;
import kb.a_2;
import kb.b_2;

/**
 * Implements a_2; the typed createInjector returns ContextualBinding6 where a_2's method is
 * declared to return b_2, which compiles only because ContextualBinding6 is a subtype of b_2.
 */
public final class ViewImageFragmentInjectorFactory implements a_2 {

  /**
   * Picks the switch branch in both createInjector methods; it is not final, so reassigning it
   * after construction changes which injector later calls produce. Values 0 to 28 have their own
   * cases; anything else, negative included, falls to default.
   */
  public int selectorIndex;
  /**
   * Passed to every injector the switch creates.
   */
  public final AppComponent2 parent;
  /**
   * Held as b_2; only selectors 0, 11 and 21 cast it back to a concrete type, so for those it must
   * match the type that branch expects.
   */
  public final b_2 delegate;

  /**
   * Selector 21 is the case that casts delegate back to AppSubcomponent, so this pairing keeps
   * that cast valid.
   */
  public ViewImageFragmentInjectorFactory(AppComponent2 appComponent, AppSubcomponent component) {
    this(appComponent, component, 21);
  }

  /**
   * Selector 11 pairs with the ActivityInjectorComponent cast in case 11.
   */
  public ViewImageFragmentInjectorFactory(AppComponent2 appComponent, ActivityInjectorComponent component) {
    this(appComponent, component, 11);
  }

  /**
   * Selector 0 pairs with the PttActivityInjector cast in case 0.
   */
  public ViewImageFragmentInjectorFactory(AppComponent2 appComponent, PttActivityInjector injector) {
    this(appComponent, injector, 0);
  }

  /**
   * Does no checking of its own: a selector of 0, 11 or 21 with a delegate of another type is
   * accepted here and fails with ClassCastException only when createInjector reaches that case.
   */
  public ViewImageFragmentInjectorFactory(AppComponent2 appComponent, b_2 delegate, int selectorIndex) {
    this.selectorIndex = selectorIndex;
    this.parent = appComponent;
    this.delegate = delegate;
  }

  /**
   * Every branch, default included, performs the same cast and forwards to the ViewImageFragment
   * overload, which does its own switch on selectorIndex; an argument of another type fails with
   * ClassCastException.
   */
  @Override
  public final b_2 createInjector(Object fragment) {
    switch (selectorIndex) {
      case 0:
      return createInjector((ViewImageFragment) fragment);
      case 1:
      return createInjector((ViewImageFragment) fragment);
      case 2:
      return createInjector((ViewImageFragment) fragment);
      case 3:
      return createInjector((ViewImageFragment) fragment);
      case 4:
      return createInjector((ViewImageFragment) fragment);
      case 5:
      return createInjector((ViewImageFragment) fragment);
      case 6:
      return createInjector((ViewImageFragment) fragment);
      case 7:
      return createInjector((ViewImageFragment) fragment);
      case 8:
      return createInjector((ViewImageFragment) fragment);
      case 9:
      return createInjector((ViewImageFragment) fragment);
      case 10:
      return createInjector((ViewImageFragment) fragment);
      case 11:
      return createInjector((ViewImageFragment) fragment);
      case 12:
      return createInjector((ViewImageFragment) fragment);
      case 13:
      return createInjector((ViewImageFragment) fragment);
      case 14:
      return createInjector((ViewImageFragment) fragment);
      case 15:
      return createInjector((ViewImageFragment) fragment);
      case 16:
      return createInjector((ViewImageFragment) fragment);
      case 17:
      return createInjector((ViewImageFragment) fragment);
      case 18:
      return createInjector((ViewImageFragment) fragment);
      case 19:
      return createInjector((ViewImageFragment) fragment);
      case 20:
      return createInjector((ViewImageFragment) fragment);
      case 21:
      return createInjector((ViewImageFragment) fragment);
      case 22:
      return createInjector((ViewImageFragment) fragment);
      case 23:
      return createInjector((ViewImageFragment) fragment);
      case 24:
      return createInjector((ViewImageFragment) fragment);
      case 25:
      return createInjector((ViewImageFragment) fragment);
      case 26:
      return createInjector((ViewImageFragment) fragment);
      case 27:
      return createInjector((ViewImageFragment) fragment);
      case 28:
      return createInjector((ViewImageFragment) fragment);
      default:
      return createInjector((ViewImageFragment) fragment);
    }
  }

  /**
   * Returns a new injector on each call. fragment.getClass() at the top of every branch throws
   * NullPointerException for a null fragment before any injector is built.
   */
  public final ContextualBinding6 createInjector(ViewImageFragment fragment) {
    switch (selectorIndex) {
      case 0:
      fragment.getClass();
      // Casting delegate back to PttActivityInjector fails with ClassCastException unless this
      // object was built through the PttActivityInjector constructor or given a matching delegate.
      PttActivityInjector injector = (PttActivityInjector) delegate;
      return new ViewImageFragmentInjector2(parent, injector);
      case 1:
      fragment.getClass();
      // Selectors 1 through 10, 12 through 20 and 22 through 28 pass delegate to d_2.s and build
      // an injector from parent alone.
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageFragmentInjector22(parent);
      case 2:
      fragment.getClass();
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageBinderA(parent);
      case 3:
      fragment.getClass();
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageFragmentInjector8(parent);
      case 4:
      fragment.getClass();
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageInjector4(parent);
      case 5:
      fragment.getClass();
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageFragmentInjector5(parent);
      case 6:
      fragment.getClass();
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageInjector5(parent);
      case 7:
      fragment.getClass();
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageFragmentInjector6(parent);
      case 8:
      fragment.getClass();
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageFragmentInjector7(parent);
      case 9:
      fragment.getClass();
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageFragmentInjector9(parent);
      case 10:
      fragment.getClass();
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageFragmentInjectorA(parent);
      case 11: {
      fragment.getClass();
      // Case 11 needs an ActivityInjectorComponent delegate; for example, new
      // ViewImageFragmentInjectorFactory(app, activityComponent) sets selector 11 and lands here,
      // producing ViewImageFragmentInjector10(parent, component).
      ActivityInjectorComponent component = (ActivityInjectorComponent) delegate;
      return new ViewImageFragmentInjector10(parent, component);
      }
      case 12:
      fragment.getClass();
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageFragmentInjector12(parent);
      case 13:
      fragment.getClass();
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageFragmentInjector13(parent);
      case 14:
      fragment.getClass();
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageFragmentStubInjector2(parent);
      case 15:
      fragment.getClass();
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageBinder(parent);
      case 16:
      fragment.getClass();
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageFragmentInjector15(parent);
      case 17:
      fragment.getClass();
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageInjector6(parent);
      case 18:
      fragment.getClass();
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageInjector7(parent);
      case 19:
      fragment.getClass();
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageFragmentInjector16(parent);
      case 20:
      fragment.getClass();
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageInjector(parent);
      case 21: {
      fragment.getClass();
      // Case 21 is reached through the AppSubcomponent constructor and hands that same component
      // to ViewImageFragmentInjector.
      AppSubcomponent component = (AppSubcomponent) delegate;
      return new ViewImageFragmentInjector(parent, component);
      }
      case 22:
      fragment.getClass();
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageInjector2(parent);
      case 23:
      fragment.getClass();
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageInjector3(parent);
      case 24:
      fragment.getClass();
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageFragmentBinder(parent);
      case 25:
      fragment.getClass();
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageFragmentNoOpInjector(parent);
      case 26:
      fragment.getClass();
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageFragmentInjectorAlt(parent);
      case 27:
      fragment.getClass();
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageFragmentInjectorAlt3(parent);
      case 28:
      fragment.getClass();
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageBinderB(parent);
      // Reached for any selector outside 0 to 28, such as 29 or -1; the Object overload also
      // forwards those values here, so they yield a ViewImageFragmentInjector11.
      default:
      fragment.getClass();
      com.bumptech.glide.d_2.s(delegate);
      return new ViewImageFragmentInjector11(parent);
    }
  }
}
