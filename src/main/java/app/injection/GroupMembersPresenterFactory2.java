/*
 * Chooses which ContextualBinding10 to build for a GroupMembersFragment, based on the type of
 * component this factory was constructed with. Each constructor stores that component in source
 * along with a mode number: 0 to 8 for the single-component constructors, and 9 for the one taking
 * an AppComponent and a TabFragmentComponent. create passes the fragment to createPresenter, which
 * switches on mode, casts source back to the matching type and returns a new injector over it and
 * appComponent. mode and the runtime type of source must therefore agree.
 */
package app.injection;

import app.di.factory.ContextualBinding10;
import app.di.factory.ContextualBinding4;

import com.milalia.eptt.android.fragment.GroupMembersFragment;

import kb.a_2;
import kb.b_2;

import java.util.Objects;

public final class GroupMembersPresenterFactory2 implements a_2 {

  /**
   * Holds the component passed to whichever constructor ran; createPresenter casts it back to the
   * concrete type that belongs to the current mode.
   */
  public final ContextualBinding4 source;
  public final AppComponent2 appComponent;
  /**
   * Only the AppComponent constructor puts a real value here, its ac argument; every
   * single-component constructor passes null.
   */
  public final b_2 member;
  /**
   * Not final, so assigning a value that does not match source's type after construction makes
   * createPresenter fail with ClassCastException on its cast.
   */
  public int mode;

  public GroupMembersPresenterFactory2(AppComponent2 appComponent, AppComponent ac, TabFragmentComponent component) {
    // Mode 9 is not among cases 0 to 8, so createPresenter takes its default branch and builds a
    // GroupMembersFieldInjector over the TabFragmentComponent.
    this(appComponent, ac, component, 9);
  }

  public GroupMembersPresenterFactory2(AppComponent2 appComponent, b_2 injector, ContextualBinding4 binding, int mode) {
    super();
    this.mode = mode;
    this.appComponent = appComponent;
    this.member = injector;
    this.source = binding;
  }

  public GroupMembersPresenterFactory2(AppComponent2 appComponent, TabFragmentInjector7 injector) {
    this(appComponent, null, injector, 0);
  }

  public GroupMembersPresenterFactory2(AppComponent2 appComponent, FragmentComponent injector) {
    this(appComponent, null, injector, 1);
  }

  public GroupMembersPresenterFactory2(AppComponent2 appComponent, TabFragmentInjector9 injector) {
    this(appComponent, null, injector, 2);
  }

  public GroupMembersPresenterFactory2(AppComponent2 appComponent, TabFragmentInjector12 injector) {
    this(appComponent, null, injector, 3);
  }

  public GroupMembersPresenterFactory2(AppComponent2 appComponent, FragmentComponent2 injector) {
    this(appComponent, null, injector, 4);
  }

  public GroupMembersPresenterFactory2(AppComponent2 appComponent, MainComponent injector) {
    this(appComponent, null, injector, 5);
  }

  public GroupMembersPresenterFactory2(AppComponent2 appComponent, FragmentInjectorProvider2 injector) {
    this(appComponent, null, injector, 6);
  }

  public GroupMembersPresenterFactory2(AppComponent2 appComponent, FragmentInjectorComponent injector) {
    this(appComponent, null, injector, 7);
  }

  public GroupMembersPresenterFactory2(AppComponent2 appComponent, TabFragmentInjector2 injector) {
    this(appComponent, null, injector, 8);
  }

  @Override
  public b_2 create(Object presenter) {
    // Every branch, default included, makes the same call, so the result depends only on the
    // switch inside createPresenter.
    switch (mode) {
      case 0 -> { return createPresenter((GroupMembersFragment) presenter); }
      case 1 -> { return createPresenter((GroupMembersFragment) presenter); }
      case 2 -> { return createPresenter((GroupMembersFragment) presenter); }
      case 3 -> { return createPresenter((GroupMembersFragment) presenter); }
      case 4 -> { return createPresenter((GroupMembersFragment) presenter); }
      case 5 -> { return createPresenter((GroupMembersFragment) presenter); }
      case 6 -> { return createPresenter((GroupMembersFragment) presenter); }
      case 7 -> { return createPresenter((GroupMembersFragment) presenter); }
      case 8 -> { return createPresenter((GroupMembersFragment) presenter); }
      default -> { return createPresenter((GroupMembersFragment) presenter); }
    }
  }

  public ContextualBinding10 createPresenter(GroupMembersFragment presenter) {
    var appComponent = this.appComponent;
    var mode = this.mode;
    var injector = this.source;
    var field = this.member;

    // A null fragment gets past the cast in create but is rejected here with NullPointerException
    // before any injector is built.
    Objects.requireNonNull(presenter);
    switch (mode) {
      case 0 -> { com.bumptech.glide.d_2.s(field); return new GroupMembersInjectorB(appComponent, (TabFragmentInjector7) injector);}
      case 1 -> { com.bumptech.glide.d_2.s(field); return new GroupMembersFragmentAltInjector3(appComponent, (FragmentComponent) injector);}
      case 2 -> { com.bumptech.glide.d_2.s(field); return new GroupMembersInjector2(appComponent, (TabFragmentInjector9) injector);}
      case 3 -> { com.bumptech.glide.d_2.s(field); return new GroupMembersFragmentAltInjector(appComponent, (TabFragmentInjector12) injector);}
      case 4 -> { com.bumptech.glide.d_2.s(field); return new GroupMembersFragmentInjector22(appComponent, (FragmentComponent2) injector);}
      // Example: a factory built with a MainComponent has mode 5, so this branch casts source back
      // to MainComponent and returns a GroupMembersInjector3 over it and appComponent.
      case 5 -> { com.bumptech.glide.d_2.s(field); return new GroupMembersInjector3(appComponent, (MainComponent) injector);}
      case 6 -> { com.bumptech.glide.d_2.s(field); return new GroupMembersFragmentInjectorAlt(appComponent, (FragmentInjectorProvider2) injector);}
      case 7 -> { com.bumptech.glide.d_2.s(field); return new GroupMembersFragmentAltInjector2(appComponent, (FragmentInjectorComponent) injector);}
      case 8 -> { com.bumptech.glide.d_2.s(field); return new GroupMembersFragmentInjectorAlt2(appComponent, (TabFragmentInjector2) injector);}
      // Any mode outside 0 to 8 lands here, including 9 from the AppComponent constructor or a
      // negative value, and this branch does not call d_2.s.
      default -> { return new GroupMembersFieldInjector(appComponent, (TabFragmentComponent) injector);}
    }
  }
}
