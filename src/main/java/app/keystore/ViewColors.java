package app.keystore;

import android.content.Context;
import android.widget.TextView;

/**
 * Colours a text view from a colour resource, resolved against the given context's theme; the
 * tab labels use it to mark the focused one.
 */
public final class ViewColors {

    private ViewColors() {
    }

    public static void applyTextColor(Context context, TextView text, int colorRes) {
        text.setTextColor(context.getColor(colorRes));
    }
}
