/*
 * Base for the dpad activity binding. It holds the drawer, coordinator, app bar, toolbar, progress
 * indicator, navigation view, fragment host and a constraint container in final fields. The
 * constructor passes the component and root to e_2 with 0 and copies each view into its field.
 * Three fields differ from their parameter names: dpadAppBarLayout becomes dpadAppBar,
 * drawerLayout becomes dpadDrawer and navView becomes dpadNavView, so callers must use the field
 * names. DpadActivityBinding supplies all eight views from its view array.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.e_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class DpadActivityBaseBinding extends e_2 {

  public DpadActivityBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout containerView, CoordinatorLayout dpadActivityRoot,
      AppBarLayout dpadAppBarLayout, DrawerLayout drawerLayout,
      FragmentContainerView navHost, NavigationView navView,
      LinearProgressIndicator progressIndicator, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.containerView = containerView;
    this.dpadActivityRoot = dpadActivityRoot;
    this.dpadAppBar = dpadAppBarLayout;
    this.dpadDrawer = drawerLayout;
    this.navHost = navHost;
    this.dpadNavView = navView;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
  }

  public final ConstraintLayout containerView;

  public final CoordinatorLayout dpadActivityRoot;

  public final AppBarLayout dpadAppBar;

  public final DrawerLayout dpadDrawer;

  public final FragmentContainerView navHost;

  public final NavigationView dpadNavView;

  public final LinearProgressIndicator progressIndicator;

  public final Toolbar toolbar;
}
