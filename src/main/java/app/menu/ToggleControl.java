package app.menu;

/**
 * Provides methods to control the state of some toggle based UI component,
 * such as checkboxes and toggle switches.
 */
public interface ToggleControl {

    /**
     * @return The toggle state.
     */
    boolean isChecked();

    /**
     * Sets the toggle state of the component.
     *
     * @param checked The state of the toggle control.
     */
    void setChecked(boolean checked);

}
