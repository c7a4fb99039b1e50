/*
 * Maps a numeric id to one of twenty injector classes for DpadEmailSupport and creates that
 * injector on request. The constructor chosen fixes the id and the dependency: an AppSubcomponent
 * yields id 1 and an ActivityInjectorComponent yields id 12, while the three-argument form takes
 * any id. a(Object) casts the key and hands it to create. create switches on the id again, builds
 * the matching injector, and passes the dependency only in cases 1 and 12.
 */
package app.injection;

import app.component.FeatureComponentSeven;
import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;

public final class DpadEmailSupportFactory implements kb.a_2 {
  /**
   * Selects the injector that create builds; it is public and not final, so changing it after
   * construction changes what later calls produce.
   */
  public int id;

  public final AppComponent2 component;

  /**
   * Kept as the general kb.b_2 type and cast back to a concrete type only in cases 1 and 12 of
   * create.
   */
  public final kb.b_2 dependency;

  public DpadEmailSupportFactory(AppComponent2 component,
      AppSubcomponent dependency) {
    // Id 1 pairs with case 1 of create, which casts the dependency back to AppSubcomponent.
    this(component, dependency, 1);
  }

  public DpadEmailSupportFactory(AppComponent2 component,
      ActivityInjectorComponent dependency) {
    // Id 12 pairs with case 12, which needs an ActivityInjectorComponent.
    this(component, dependency, 12);
  }

  /**
   * Nothing checks that id and dependency agree. For example, id 12 with an AppSubcomponent throws
   * ClassCastException when create runs, not here.
   */
  public DpadEmailSupportFactory(AppComponent2 component,
      kb.b_2 dependency, int id) {
    this.id = id;
    this.component = component;
    this.dependency = dependency;
  }

  @Override
  public kb.b_2 a(Object baseKey) {
    // Every branch does the same cast and call, so the id makes no difference at this step. A key
    // that is not a DpadEmailSupport throws ClassCastException, while null passes the cast and
    // reaches create.
    switch (id) {
      case 0:
        return create((DpadEmailSupport) baseKey);
      case 1:
        return create((DpadEmailSupport) baseKey);
      case 2:
        return create((DpadEmailSupport) baseKey);
      case 3:
        return create((DpadEmailSupport) baseKey);
      case 4:
        return create((DpadEmailSupport) baseKey);
      case 5:
        return create((DpadEmailSupport) baseKey);
      case 6:
        return create((DpadEmailSupport) baseKey);
      case 7:
        return create((DpadEmailSupport) baseKey);
      case 8:
        return create((DpadEmailSupport) baseKey);
      case 9:
        return create((DpadEmailSupport) baseKey);
      case 10:
        return create((DpadEmailSupport) baseKey);
      case 11:
        return create((DpadEmailSupport) baseKey);
      case 12:
        return create((DpadEmailSupport) baseKey);
      case 13:
        return create((DpadEmailSupport) baseKey);
      case 14:
        return create((DpadEmailSupport) baseKey);
      case 15:
        return create((DpadEmailSupport) baseKey);
      case 16:
        return create((DpadEmailSupport) baseKey);
      case 17:
        return create((DpadEmailSupport) baseKey);
      case 18:
        return create((DpadEmailSupport) baseKey);
      default:
        return create((DpadEmailSupport) baseKey);
    }
  }

  /**
   * Returns a FeatureComponentSeven, so every class built below must implement it. Worked example:
   * new DpadEmailSupportFactory(c, sub) sets id 1, so a(key) lands in case 1 and returns new
   * DpadEmailSupportInjector7(c, sub).
   */
  public FeatureComponentSeven create(DpadEmailSupport key) {
    int id = this.id;
    AppComponent2 component = this.component;
    kb.b_2 dependency = this.dependency;
    // key.getClass() throws NPE if key is null
    switch (id) {
      case 0: {
        key.getClass();
        // In this case and the other single-argument cases only the component reaches the new
        // injector; the dependency goes solely to the d_2.s call.
        com.bumptech.glide.d_2.s(dependency);
        return new DpadEmailSupportBinder(component);
      }
      case 1: {
        key.getClass();
        AppSubcomponent subcomponent = (AppSubcomponent) dependency;
        return new DpadEmailSupportInjector7(component, subcomponent);
      }
      case 2: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new DpadEmailSupportInjector(component);
      }
      case 3: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new DpadEmailSupportInjector2(component);
      }
      case 4: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new DpadEmailSupportInjector4(component);
      }
      case 5: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new DpadEmailSupportInjector6(component);
      }
      case 6: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new DpadEmailSupportInjector8(component);
      }
      case 7: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new DpadEmailSupportInjector9(component);
      }
      case 8: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new DpadEmailSupportInjector10(component);
      }
      case 9: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new DpadEmailSupportInjector11(component);
      }
      case 10: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new DpadEmailSupportInjector12(component);
      }
      case 11: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new DpadEmailSupportInjector13(component);
      }
      case 12: {
        key.getClass();
        // Throws ClassCastException if the dependency came through the three-argument constructor
        // with a different type.
        ActivityInjectorComponent injectorComponent = (ActivityInjectorComponent) dependency;
        return new DpadEmailSupportInjector15(component, injectorComponent);
      }
      case 13: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new DpadEmailSupportInjector14(component);
      }
      case 14: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new DpadEmailSupportInjector16(component);
      }
      case 15: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new DpadEmailSupportStub(component);
      }
      case 16: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new DpadEmailSupportStubInjector(component);
      }
      case 17: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new EmailSupportBinder(component);
      }
      case 18: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new EmailSupportInjector4(component);
      }
      // Ids above 18 or below 0 fall through to DpadEmailSupportInjector3.
      default: {
        key.getClass();
        com.bumptech.glide.d_2.s(dependency);
        return new DpadEmailSupportInjector3(component);
      }
    }
  }
}
