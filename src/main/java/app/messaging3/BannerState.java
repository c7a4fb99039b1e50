/*
 * Abstract base for banner states, each carrying a label fixed when it is constructed.
 */
package app.messaging3;

public abstract class BannerState {
    public final String label;

    public BannerState(String label) {
        this.label = label;
    }
}
