/*
 * Shows the legal notices screen, with LegalViewState passed to the base fragment. onCreateView
 * inflates the layout and, when attached to an activity, sets up the toolbar. An AppCompat host
 * gets it as its support action bar with home-as-up enabled, and every host gets the title and the
 * navigation click listener. onViewCreated then hides the toolbar when the UI tunables ask for it.
 * r0 calls T on the binding before the base class's r0.
 */
package com.milalia.eptt.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.FragmentActivity;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.di.base.BaseFragment;
import com.milalia.eptt.jcommon.Debugger;

import app.kotlin.UnitValue;
import androidx.appcompat.app.ActionBar;
import app.databinding.ToolbarBinding2;
import androidx.appcompat.app.AppCompatActivity;
import app.touch.ClickActionListener;
import app.viewstate.LegalViewState;

public final class LegalNoticesFragment extends BaseFragment {
    public static final int DEFAULT_VALUE;
    public ToolbarBinding2 binding;

    static {
        DEFAULT_VALUE = 0;
    }

    public LegalNoticesFragment(){
        // The base fragment receives the shared legal view-state instance, which identifies this
        // screen.
        super(LegalViewState.INSTANCE);
    }

    public final ToolbarBinding2 getBinding() {
        return this.binding;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The toolbar is hidden only after onCreateView has already configured it, so the action
        // bar setup still happens when it is hidden.
        if (this.getUiTunables().hideToolbar) {
            Toolbar toolbar = this.getBinding().toolbar;
            toolbar.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int defaultValue = ToolbarBinding2.layoutId;
        DataBinderMapperImpl mapper = androidx.databinding.b_2.a;
        // Stays null when there is no activity, which leads to the skip warning below.
        Object configured = null;
        // The field is set first because every later step reads the toolbar through getBinding().
        binding = (ToolbarBinding2) androidx.databinding.e_2.N(inflater, R.layout.legal_notices, container, false, null);
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // Only an AppCompatActivity host gets the toolbar as its action bar. Otherwise the title
            // and navigation listener are still set on the toolbar, but home-as-up is not enabled.
            AppCompatActivity toolbarActivity = activity instanceof AppCompatActivity ? (AppCompatActivity)activity : null;
            if (toolbarActivity != null) {
                // Setting the support action bar first lets getSupportActionBar() below return the
                // action bar for this toolbar.
                toolbarActivity.setSupportActionBar(getBinding().toolbar);
            }
            ToolbarBinding2 binding = this.getBinding();
            String title1 = this.getString(R.string.about_legalNotices);
            // The title is set after setSupportActionBar, which replaces the toolbar title with
            // the activity title during that call.
            binding.toolbar.setTitle(title1);
            toolbarActivity = activity instanceof AppCompatActivity ? (AppCompatActivity)activity : null;
            if (toolbarActivity != null) {
                ActionBar actionBar = toolbarActivity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
            }
            binding = this.getBinding();
            // The numeric code tells the shared listener class which action to run for this
            // navigation click.
            ClickActionListener title = new ClickActionListener(11, this);
            binding.toolbar.setNavigationOnClickListener(title);
            configured = UnitValue.INSTANCE;
        }
        if (configured == null) {
            Debugger.w("LNF", "configureToolBar skip");
        }

        return getBinding().getRoot();
    }

    @Override
    public final void r0() {
        // This relies on onCreateView having run; if it did not, the binding is null and this call
        // throws.
        getBinding().T();
        super.r0();
    }
}
