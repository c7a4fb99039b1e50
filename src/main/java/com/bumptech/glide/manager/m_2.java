package com.bumptech.glide.manager;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.b0_2;
import androidx.fragment.app.y_2;

import collection.CompactMap;

import java.util.List;

import com.bumptech.glide.b_2;
import com.bumptech.glide.o_2;

/** Gives out request managers (Glide's RequestManagerRetriever). */
public final class m_2 {
    public final b_2 glide;
    public final RequestManagerRetriever retriever;

    /** The first-frame waiter that fragment request managers register with. */
    public final f_2 i = new f_2();
    /** The app's fragments by their root views, filled for one lookup at a time. */
    public final CompactMap f = new CompactMap();
    /** The platform fragments by their root views, filled for one lookup at a time. */
    public final CompactMap g = new CompactMap();
    /** The request managers of fragment lifecycles. */
    public final LifecycleRequestManagers j = new LifecycleRequestManagers();

    public m_2(b_2 glide, RequestManagerRetriever retriever) {
        this.glide = glide;
        this.retriever = retriever;
    }

    /** The request manager of context: its activity's, or the application's. */
    public o_2 f(Context context) {
        return new o_2(glide, retriever.get(context), context);
    }

    /** The activity context stands for, unwrapping context wrappers; null when there is none. */
    public static Activity a(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Puts each of the app's fragments with a view, and their child fragments, into result by root view. */
    public static void c(List<y_2> fragments, CompactMap result) {
        for (Object item : fragments) {
            if (item instanceof y_2 && ((y_2) item).getView() != null) {
                y_2 fragment = (y_2) item;
                result.put(fragment.getView(), fragment);
                c(fragment.Q().H(), result);
            }
        }
    }

    /** Puts each platform fragment with a view, and their child fragments, into result by root view. */
    public void b(FragmentManager manager, CompactMap result) {
        for (Fragment fragment : manager.getFragments()) {
            View view = fragment.getView();
            if (view != null) {
                result.put(view, fragment);
                b(fragment.getChildFragmentManager(), result);
            }
        }
    }

    /** The request manager of an AppCompat activity. */
    public o_2 g(b0_2 activity) {
        return new o_2(glide, retriever.get(activity), activity);
    }

    /** The request manager of a platform activity. */
    public o_2 e(Activity activity) {
        return new o_2(glide, retriever.get(activity), activity);
    }

    /** The request manager of a platform fragment of activity. */
    @SuppressWarnings("deprecation")
    public o_2 d(Activity activity, FragmentManager childManager, Fragment fragment, boolean visible) {
        return new o_2(glide, retriever.get(fragment), activity);
    }
}
