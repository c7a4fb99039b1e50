package app.context;

import android.content.Context;
import android.util.TypedValue;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

/**
 * Helpers of the view-model delegates and themed views: the owner a lazy view-model holder
 * resolves to, and a boolean theme attribute.
 */
public final class ViewModelDelegates {

    private ViewModelDelegates() {
    }

    /** The owner whose store and extras the view models come from, resolved on each call. */
    public static ViewModelStoreOwner ownerOf(Lazy<? extends ViewModelStoreOwner> holder) {
        return holder.getValue();
    }

    /** The theme's boolean for attr, or defaultValue when the theme does not set it. */
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
