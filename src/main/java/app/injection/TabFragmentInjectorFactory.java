/*
 * Chooses and builds the TabFragment injector for one fixed branch among indices 0 to 28 plus a
 * default. Each constructor records the app component, a delegate Injector and an index. The
 * two-argument constructors fix the index by delegate type: 0 for PttActivityInjector, 11 for
 * ActivityInjectorComponent and 21 for AppSubcomponent. injectorFor casts the instance to
 * TabFragment and hands it to createTabInjector, which switches on index again and returns a new
 * injector on every call. Only indices 0, 11 and 21 give the delegate to the new injector.
 */
package app.injection;

import injector.Injector;
import injector.FragmentInjectorFactory;
import app.di.factory.ContextualBinding4;
import app.logging.Logger2;
import com.milalia.eptt.android.fragment.TabFragment;

public final class TabFragmentInjectorFactory implements FragmentInjectorFactory {
  // Selects which TabFragment subcomponent this factory creates.
  public int index;

  /**
   * Passed to every injector that createTabInjector builds.
   */
  public final AppComponent2 component;

  /**
   * Stored as a plain Injector; cases 0, 11 and 21 cast it back to the type their target
   * constructor expects, so a mismatched delegate throws ClassCastException there.
   */
  public final Injector delegate;

  /**
   * Example: new TabFragmentInjectorFactory(c, pttInjector) sets index 0, so createTabInjector
   * later returns new TabFragmentInjector3(c, pttInjector).
   */
  public TabFragmentInjectorFactory(AppComponent2 component, PttActivityInjector delegate) {
    this(component, delegate, 0 );
  }

  @Override
  public Injector injectorFor(Object instance) {
    switch (this.index) {
      case 0:
        return createTabInjector((TabFragment) instance);
      case 1:
        return createTabInjector((TabFragment) instance);
      case 2:
        return createTabInjector((TabFragment) instance);
      case 3:
        return createTabInjector((TabFragment) instance);
      case 4:
        return createTabInjector((TabFragment) instance);
      case 5:
        return createTabInjector((TabFragment) instance);
      case 6:
        return createTabInjector((TabFragment) instance);
      case 7:
        return createTabInjector((TabFragment) instance);
      case 8:
        return createTabInjector((TabFragment) instance);
      case 9:
        return createTabInjector((TabFragment) instance);
      case 10:
        return createTabInjector((TabFragment) instance);
      case 11:
        return createTabInjector((TabFragment) instance);
      case 12:
        return createTabInjector((TabFragment) instance);
      case 13:
        return createTabInjector((TabFragment) instance);
      case 14:
        return createTabInjector((TabFragment) instance);
      case 15:
        return createTabInjector((TabFragment) instance);
      case 16:
        return createTabInjector((TabFragment) instance);
      case 17:
        return createTabInjector((TabFragment) instance);
      case 18:
        return createTabInjector((TabFragment) instance);
      case 19:
        return createTabInjector((TabFragment) instance);
      case 20:
        return createTabInjector((TabFragment) instance);
      case 21:
        return createTabInjector((TabFragment) instance);
      case 22:
        return createTabInjector((TabFragment) instance);
      case 23:
        return createTabInjector((TabFragment) instance);
      case 24:
        return createTabInjector((TabFragment) instance);
      case 25:
        return createTabInjector((TabFragment) instance);
      case 26:
        return createTabInjector((TabFragment) instance);
      case 27:
        return createTabInjector((TabFragment) instance);
      case 28:
        return createTabInjector((TabFragment) instance);
      default:
        return createTabInjector((TabFragment) instance);
    }
  }

  /**
   * Reads index once for its switch, and any index outside 0 to 28, negative ones included, takes
   * the default and gets a TabFragmentMapInjectorAlt. Every branch first calls
   * fragment.getClass(), so a null fragment throws NullPointerException before any injector is
   * created. Because index is public and not final, changing it after construction changes which
   * type later calls return.
   */
  public ContextualBinding4 createTabInjector(TabFragment fragment) {
    switch (this.index) {
      case 0:
        fragment.getClass();
        // Index 0 hands the delegate, cast to PttActivityInjector, to TabFragmentInjector3.
        return new TabFragmentInjector3(this.component, (PttActivityInjector) this.delegate);
      case 1:
        fragment.getClass();
        // For these branches the delegate is only passed to Logger2.checkNotNullFromProvides and is never given to the
        // new injector.
        Logger2.checkNotNullFromProvides(this.delegate);
        return new TabFragmentInjectorFactory2(this.component);
      case 2:
        fragment.getClass();
        Logger2.checkNotNullFromProvides(this.delegate);
        return new TabFragmentBindings(this.component);
      case 3:
        fragment.getClass();
        Logger2.checkNotNullFromProvides(this.delegate);
        return new TabFragmentInjector5(this.component);
      case 4:
        fragment.getClass();
        Logger2.checkNotNullFromProvides(this.delegate);
        return new TabFragmentInjector6(this.component);
      case 5:
        fragment.getClass();
        Logger2.checkNotNullFromProvides(this.delegate);
        return new ViewModelFactoryMapFull(this.component);
      case 6:
        fragment.getClass();
        Logger2.checkNotNullFromProvides(this.delegate);
        return new TabFragmentInjector8(this.component);
      case 7:
        fragment.getClass();
        Logger2.checkNotNullFromProvides(this.delegate);
        return new TabFragmentInjector10(this.component);
      case 8:
        fragment.getClass();
        Logger2.checkNotNullFromProvides(this.delegate);
        // Index 8 builds a TabFragmentInjector13, the type GroupMembersFragmentInjector depends
        // on.
        return new TabFragmentInjector13(this.component);
      case 9:
        fragment.getClass();
        Logger2.checkNotNullFromProvides(this.delegate);
        return new FragmentFactoryMap(this.component);
      case 10:
        fragment.getClass();
        Logger2.checkNotNullFromProvides(this.delegate);
        return new TabFragmentInjector14(this.component);
      case 11:
        fragment.getClass();
        // Index 11, set by the ActivityInjectorComponent constructor, passes that delegate to
        // MainFragmentComponent.
        return new MainFragmentComponent(this.component, (ActivityInjectorComponent) this.delegate);
      case 12:
        fragment.getClass();
        Logger2.checkNotNullFromProvides(this.delegate);
        // Index 12 returns TabFragmentInjector and index 25 below returns TabFragmentAltInjector;
        // both register the same 43 class-injector pairs.
        return new TabFragmentInjector(this.component);
      case 13:
        fragment.getClass();
        Logger2.checkNotNullFromProvides(this.delegate);
        return new TabFragmentInjector4(this.component);
      case 14:
        fragment.getClass();
        Logger2.checkNotNullFromProvides(this.delegate);
        return new TabFragmentInjectorMapFactory(this.component);
      case 15:
        fragment.getClass();
        Logger2.checkNotNullFromProvides(this.delegate);
        return new MapTabBindings(this.component);
      case 16:
        fragment.getClass();
        Logger2.checkNotNullFromProvides(this.delegate);
        return new TabFragmentMapInjector(this.component);
      case 17:
        fragment.getClass();
        Logger2.checkNotNullFromProvides(this.delegate);
        return new TabFragmentMapInjector2(this.component);
      case 18:
        fragment.getClass();
        Logger2.checkNotNullFromProvides(this.delegate);
        // Index 18 yields ViewModelFactoryMapPartial, the type InCallScreenFragmentInjector is
        // constructed with.
        return new ViewModelFactoryMapPartial(this.component);
      case 19:
        fragment.getClass();
        Logger2.checkNotNullFromProvides(this.delegate);
        return new TabFragmentInjectorAlt(this.component);
      case 20:
        fragment.getClass();
        Logger2.checkNotNullFromProvides(this.delegate);
        return new TabFragmentInjector11(this.component);
      case 21:
        fragment.getClass();
        // Index 21 comes from the AppSubcomponent constructor; the same AppSubcomponent type backs
        // PttButtonSettingFragmentInjector's injector map.
        return new TabFragmentMembersInjector(this.component, (AppSubcomponent) this.delegate);
      case 22:
        fragment.getClass();
        Logger2.checkNotNullFromProvides(this.delegate);
        return new TabFragmentFactoryMap(this.component);
      case 23:
        fragment.getClass();
        Logger2.checkNotNullFromProvides(this.delegate);
        return new TabFragmentMapInjector3(this.component);
      case 24:
        fragment.getClass();
        Logger2.checkNotNullFromProvides(this.delegate);
        // Index 24 yields TabFragmentComponentLite, the holder on which GroupListFragmentInjector
        // calls createInjectorMap.
        return new TabFragmentComponentLite(this.component);
      case 25:
        fragment.getClass();
        Logger2.checkNotNullFromProvides(this.delegate);
        return new TabFragmentAltInjector(this.component);
      case 26:
        fragment.getClass();
        Logger2.checkNotNullFromProvides(this.delegate);
        return new TabFragmentInjectorMap(this.component);
      case 27:
        fragment.getClass();
        Logger2.checkNotNullFromProvides(this.delegate);
        return new TabFragmentInjectorMapAltFactory(this.component);
      case 28:
        fragment.getClass();
        Logger2.checkNotNullFromProvides(this.delegate);
        return new TabFragmentCoreBindings(this.component);
      default:
        fragment.getClass();
        Logger2.checkNotNullFromProvides(this.delegate);
        return new TabFragmentMapInjectorAlt(this.component);
    }
  }

  /**
   * Example: passing an AppSubcomponent sets index 21, so injectorFor returns a
   * TabFragmentMembersInjector sharing that subcomponent.
   */
  public TabFragmentInjectorFactory(AppComponent2 component, AppSubcomponent delegate) {
    this(component, delegate, 21 );
  }

  /**
   * An ActivityInjectorComponent delegate selects index 11 and so MainFragmentComponent.
   */
  public TabFragmentInjectorFactory(AppComponent2 component, ActivityInjectorComponent delegate) {
    this(component, delegate, 11 );
  }

  /**
   * Accepts any index and any Injector without checks; pairing index 0, 11 or 21 with a delegate
   * of another type fails only later, at the cast in createTabInjector.
   */
  public TabFragmentInjectorFactory(AppComponent2 component, Injector delegate, int index) {
    this.index = index;
    this.component = component;
    this.delegate = delegate;
  }
}
