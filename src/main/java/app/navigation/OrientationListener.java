package app.navigation;

/**
 * Told by AppOrientationManager which screen orientation the settings and the server
 * configuration ask for (an ActivityInfo SCREEN_ORIENTATION_* value).
 */
public interface OrientationListener {
    void onDesiredOrientationChanged(int orientation);
}
