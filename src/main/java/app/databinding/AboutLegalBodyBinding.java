package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Base binding of the parts of the about screen's legal card: the body with its lines and links,
 * or the header, which has none of them.
 */
public abstract class AboutLegalBodyBinding extends AboutLegalHeaderBinding {

    public AboutLegalBodyBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, null, null, null, null, null, null);
    }

    public AboutLegalBodyBinding(Object bindingComponent, View root, TextView copyrightView,
            TextView versionView, TextView aboutWebSite, TextView aboutLicenseInfo,
            TextView aboutPrivacyPolicy, TextView aboutLegalNotice) {
        super(bindingComponent, root, copyrightView, versionView, aboutWebSite, aboutLicenseInfo,
                aboutPrivacyPolicy, aboutLegalNotice);
    }
}
