/*
 * Callback for a change of the selected tab position.
 */
package app.navigation;

public interface PositionListener {
    void onPositionChange(int tabPos);
}
