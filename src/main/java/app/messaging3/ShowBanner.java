/*
 * Banner state that passes its label to the base and offers one shared instance.
 */
package app.messaging3;

public final class ShowBanner extends BannerState {
    public static final ShowBanner instance = new ShowBanner();

    public ShowBanner() {
        super("Show  Banner");
    }
}
