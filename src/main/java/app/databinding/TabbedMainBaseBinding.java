/*
 * Base for the tabbed main screen binding, keeping thirteen views in final fields. These are
 * positive and negative buttons, a coordinator and a drawer layout, a navigation view, a fragment
 * container, a tab container with its TabLayout, a toolbar and a title, a root ConstraintLayout, a
 * ViewPager2, and a plain View named divider. The constructor forwards the component and root to
 * e_2 with 0 and copies each argument to the field of the same name. When the layout gains or
 * loses a view, the parameter list, the assignments and the fields must change together.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.renvetro.eptt.android.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.e_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedMainBaseBinding extends e_2 {

  public static final int CONSTANT_ZERO = 0;

  public TabbedMainBaseBinding(Object _bindingComponent, View _root, Button positiveButton,
      Button negativeButton, CoordinatorLayout coordinatorLayout, View divider,
      DrawerLayout drawerLayout, NavigationView navView,
      FragmentContainerView containerFragment, LinearLayout tabContainer,
      TabLayout tabLayout, Toolbar toolbar, TextView titleText,
      ConstraintLayout rootLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.coordinatorLayout = coordinatorLayout;
    this.divider = divider;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.containerFragment = containerFragment;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }

  public final Button positiveButton;

  public final Button negativeButton;

  public final CoordinatorLayout coordinatorLayout;

  public final View divider;

  public final DrawerLayout drawerLayout;

  public final NavigationView navView;

  public final FragmentContainerView containerFragment;

  public final LinearLayout tabContainer;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final TextView titleText;

  public final ConstraintLayout rootLayout;

  public final ViewPager2 viewPager;

    /** Inflates layout/tab_frag, the tabbed main screen (layout-land holds the tablet variant). */
    public static TabbedMainBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Reads tab_frag through e_2.N, with attachToParent unchanged and a null last argument,
        // and returns the result typed as this abstract base.
        return e_2.N(inflater, R.layout.tab_frag, parent, attachToParent, null);
    }
}
