package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.e_2;

/**
 * Base binding of the legal card of the about screen: the copyright and version lines and the
 * links to the web site, the license, the privacy policy and the legal notices. The card's header
 * binds none of them and holds null there.
 */
public abstract class AboutLegalHeaderBinding extends e_2 {

    public final TextView copyrightView;

    public final TextView versionView;

    public final TextView aboutWebSite;

    public final TextView aboutLicenseInfo;

    public final TextView aboutPrivacyPolicy;

    public final TextView aboutLegalNotice;

    public AboutLegalHeaderBinding(Object bindingComponent, View root, TextView copyrightView,
            TextView versionView, TextView aboutWebSite, TextView aboutLicenseInfo,
            TextView aboutPrivacyPolicy, TextView aboutLegalNotice) {
        super(bindingComponent, root, 0);
        this.copyrightView = copyrightView;
        this.versionView = versionView;
        this.aboutWebSite = aboutWebSite;
        this.aboutLicenseInfo = aboutLicenseInfo;
        this.aboutPrivacyPolicy = aboutPrivacyPolicy;
        this.aboutLegalNotice = aboutLegalNotice;
    }
}
