/*
 * Maps numeric presence states to user drawables and sets the matching one as an ImageView
 * background.
 */
package app.snackbar.events;

import android.widget.ImageView;

import com.renvetro.eptt.android.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class PresenceIcons {

    /**
     * States 0 to 8; 1 and 6 share user_green, and 2 and 7 share user_red.
     */
    public static final Map<Integer, Integer> ICON_BY_STATE = MapsKt.mapOf(
            new Pair<>(0, R.drawable.user_grey),
            new Pair<>(1, R.drawable.user_green),
            new Pair<>(2, R.drawable.user_red),
            new Pair<>(3, R.drawable.user_dnd),
            new Pair<>(4, R.drawable.user_green_qm),
            new Pair<>(5, R.drawable.user_silent),
            new Pair<>(6, R.drawable.user_green),
            new Pair<>(7, R.drawable.user_red),
            new Pair<>(8, R.drawable.user_grey_signed_out)
    );

    /**
     * Covers only states 1 and 2, mapping them to grey and green.
     */
    public static final Map<Integer, Integer> ALT_ICON_BY_STATE = MapsKt.mapOf(
            new Pair<>(1, R.drawable.user_grey),
            new Pair<>(2, R.drawable.user_green)
    );

    public static void setPresenceIcon(final ImageView image, final int state) {
        Integer icon = ICON_BY_STATE.get(state);

        // A state without an entry, such as 9 or -1, leaves the view untouched; otherwise the tag
        // records the drawable's resource id.
        if (icon != null) {
            image.setBackgroundResource(icon);
            image.setTag(icon);
        }
    }
}
