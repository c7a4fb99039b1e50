package ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Resource look-ups of the view helpers: drawables through AppCompat, so that vector drawables and
 * tinted states load on every API level; and list settings.
 */
public final class AlertUtils {

    private AlertUtils() {
    }

    /** The drawable resId names, loaded for context's theme. */
    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /** Sets up a list's rows as the other lists do: the theme's divider between them. */
    public static void setupList(RecyclerView list) {
        viewext.RecyclerViewDividerKt.setDivider(list);
    }

    /** Rows of the list change in place, without item animations. */
    public static void disableItemAnimator(RecyclerView list) {
        list.setItemAnimator(null);
    }
}
