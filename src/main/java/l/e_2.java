package l;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.renvetro.eptt.android.R;

/**
 * The tab screen's drawer toggle (the appcompat library's ActionBarDrawerToggle under its renamed
 * name): the toolbar's navigation button opens and closes the drawer, and f() syncs the button's
 * indicator with the drawer's state.
 */
public class e_2 extends ActionBarDrawerToggle {

    public e_2(Activity activity, DrawerLayout drawer, Toolbar toolbar) {
        super(activity, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
    }

    /** syncState under the name the tab screen calls. */
    public final void f() {
        syncState();
    }
}
