/*
 * Produces the injector for a PlayBackFragment, choosing one of ten injector classes by a switchId
 * set at construction. Method a only casts the source and calls createFactory, which makes the
 * real choice. The two-argument constructor presets id 9, which lands on the default branch, the
 * only branch that casts the provider back to AppComponent and passes it on to the injector.
 */
package app.injection;

import com.milalia.eptt.android.fragment.PlayBackFragment;
import app.di.factory.ContextualBinding0;
import java.util.Objects;

public final class PlayBackFragmentFactory2 implements kb.a_2 {
  /**
   * Public and not final; any value outside 0 to 8, such as 9 or -1, reaches the default branch,
   * which needs an AppComponent provider.
   */
  public int switchId;

  public final kb.b_2 provider;

  public final AppComponent2 component;

  public PlayBackFragmentFactory2(AppComponent2 component, AppComponent provider) {
    this.switchId = 9;
    this.component = component;
    this.provider = provider;
  }

  /**
   * Any id outside 0 to 8 must come with an AppComponent provider, or the cast in createFactory's
   * default branch throws ClassCastException.
   */
  public PlayBackFragmentFactory2(AppComponent2 component, kb.b_2 provider, int switchId) {
    this.switchId = switchId;
    this.component = component;
    this.provider = provider;
  }

  @Override
  public final kb.b_2 a(Object source) {
    switch (switchId) {
      // A null source passes the cast and is rejected by requireNonNull in createFactory; a
      // non-null source of another type fails here.
      case 0: return createFactory((PlayBackFragment) source);
      case 1: return createFactory((PlayBackFragment) source);
      case 2: return createFactory((PlayBackFragment) source);
      case 3: return createFactory((PlayBackFragment) source);
      case 4: return createFactory((PlayBackFragment) source);
      case 5: return createFactory((PlayBackFragment) source);
      case 6: return createFactory((PlayBackFragment) source);
      case 7: return createFactory((PlayBackFragment) source);
      case 8: return createFactory((PlayBackFragment) source);
      default: return createFactory((PlayBackFragment) source);
    }
  }

  // The switch id picks which injector is built for the fragment.
  public final ContextualBinding0 createFactory(PlayBackFragment source) {
    // Only the null check uses the fragment; none of the injectors below receives it.
    Objects.requireNonNull(source);
    switch (switchId) {
      case 0:
        // Ids 0 to 8 pass the provider only to d_2.s and build the injector from the component
        // alone.
        com.bumptech.glide.d_2.s(provider);
        return new PlayBackFragmentInjectorThree2(component);
      case 1:
        com.bumptech.glide.d_2.s(provider);
        return new PlayBackFragmentInjectorC(component);
      case 2:
        com.bumptech.glide.d_2.s(provider);
        return new PlayBackInjectorC(component);
      case 3:
        com.bumptech.glide.d_2.s(provider);
        return new PlayBackFragmentInjector3(component);
      case 4:
        com.bumptech.glide.d_2.s(provider);
        return new PlayBackFragmentInjectorAltTwo(component);
      case 5:
        com.bumptech.glide.d_2.s(provider);
        return new PlayBackFragmentInjectorThree(component);
      case 6:
        com.bumptech.glide.d_2.s(provider);
        return new PlayBackFragmentPlaceholder(component);
      case 7:
        com.bumptech.glide.d_2.s(provider);
        return new PlayBackFragmentInjector32(component);
      case 8:
        com.bumptech.glide.d_2.s(provider);
        return new PlayBackFragmentTertiaryInjector(component);
      // With the two-argument constructor the stored provider is the AppComponent given, so this
      // cast holds; with the three-argument constructor a provider of another type fails here with
      // ClassCastException.
      default: return new PlayBackFragmentFullInjector(component, (AppComponent) provider);
    }
  }
}
