/*
 * Builds the ContextualBinding25 injector for an OauthFragment, chosen by a stored integer id. a
 * casts its argument and passes it to createMembersInjector. There, ids 0 to 8 each build a fixed
 * injector from container alone, and any other id reaches the default. The default branch is the
 * only one that also passes provided on, cast to AppComponent.
 */
package app.injection;

import app.di.factory.ContextualBinding25;
import com.bumptech.glide.d_2;
import com.milalia.eptt.android.fragment.OauthFragment;
import kb.a_2;
import kb.b_2;

public final class OauthFragmentSwitchingProvider implements a_2 {
  public final AppComponent2 container;
  public final b_2 provided;
  public int switchId;

  /**
   * Fixes id 9, which has no case of its own and so reaches the default branch.
   */
  public OauthFragmentSwitchingProvider(AppComponent2 container, AppComponent provided) {
    this(container, provided, 9);
    switchId = 9;
  }

  public OauthFragmentSwitchingProvider(AppComponent2 container, b_2 provided, int switchId) {
    this.switchId = switchId;
    this.container = container;
    this.provided = provided;
  }


  @Override
  public final b_2 a(Object fragment) {
    return createMembersInjector((OauthFragment) fragment);
  }

  // The switch id picks which injector this shared factory creates.
  public ContextualBinding25 createMembersInjector(OauthFragment fragment) {
    switch (switchId) {
      case 0:
      	// getClass throws NullPointerException for a null fragment, before any injector is built.
      	fragment.getClass();
      	d_2.s(provided);
      	return new OauthFragmentInjectorB3(container);
      case 1:
      	fragment.getClass();
      	d_2.s(provided);
      	return new OauthInjectorB(container);
      case 2:
      	fragment.getClass();
      	d_2.s(provided);
      	return new OauthFallbackInjector(container);
      case 3:
      	fragment.getClass();
      	d_2.s(provided);
      	return new OauthFragmentInjector2(container);
      case 4:
      	fragment.getClass();
      	d_2.s(provided);
      	return new OauthAltInjector(container);
      case 5:
      	fragment.getClass();
      	d_2.s(provided);
      	return new OauthFragmentInjectorAlt(container);
      case 6:
      	fragment.getClass();
      	d_2.s(provided);
      	return new OauthInjector4(container);
      case 7:
      	fragment.getClass();
      	d_2.s(provided);
      	return new OauthFragmentAltInjector(container);
      case 8:
      	fragment.getClass();
      	d_2.s(provided);
      	return new OauthInjectorTwo(container);
      default:
      	fragment.getClass();
      	// Any id outside 0 to 8 arrives here, so provided must be an AppComponent, or this cast
      	// throws ClassCastException.
      	return new OauthFragmentAltInjector2(container, (AppComponent)provided);
    }
  }
}
