package com.renvetro.eptt.android;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every layout the app names inflates in an activity, and the app's binding mapper (the one
 * DataBindingUtil loads) binds it to its binding class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {

    @Test
    public void everyBoundLayoutInflatesAndBinds() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        android.util.SparseIntArray layouts = com.milalia.eptt.android.lib.DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP;
        List<String> failed = new ArrayList<>();
        for (int i = 0; i < layouts.size(); i++) {
            int layoutId = layouts.keyAt(i);
            String name = activity.getResources().getResourceEntryName(layoutId);
            // map_frag is left out: its FragmentContainerViews create fragment.MapButtonsFragment and
            // MapContextsFragment, which ask the app's injection for their members (not in this plain activity).
            if (name.equals("map_frag")) {
                continue;
            }
            try {
                View root = inflater.inflate(layoutId, new FrameLayout(activity), false);
                ViewDataBinding binding = DataBindingUtil.bind(root);
                if (binding == null) {
                    failed.add(name + ": no binding");
                }
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        // The two layouts the code names outside the mapper: the drawer's header (tab_frag holds it) and BaseDialog's view.
        inflater.inflate(R.layout.progress_dialog, new FrameLayout(activity), false);
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
