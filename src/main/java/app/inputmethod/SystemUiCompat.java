/*
 * Thin static helpers over platform APIs: reading process exit records from ActivityManager,
 * setting how hidden system bars come back on swipe, and giving an EditorInfo its surrounding
 * text.
 */
package app.inputmethod;

import android.app.ActivityManager;
import android.view.WindowInsetsController;
import android.view.inputmethod.EditorInfo;

import java.util.List;

public abstract class SystemUiCompat {

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package, pid 0 and max 0 ask for every recorded exit of the caller's packages.
        return activityManager.getHistoricalProcessExitReasons(null,0, 0);
    }

    // BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    public static void setTransientBarsBySwipe(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static List getLastProcessExitReasons(ActivityManager activityManager) {
        // The same query limited to one record, the most recent.
        return activityManager.getHistoricalProcessExitReasons(null,0, 1);
    }

    public static void setBarsBySwipe(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE);
    }


    public static void setSurroundingSubText(EditorInfo editorInfo, CharSequence subText) {
        // Offset 0 places subText at the start of the editor's text.
        editorInfo.setInitialSurroundingSubText(subText, 0);
    }

}
