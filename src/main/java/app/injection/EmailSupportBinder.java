/*
 * Binding for the DpadEmailSupport screen under FeatureComponentSeven; a(Object) casts its target
 * to DpadEmailSupport, failing with ClassCastException otherwise.
 */
package app.injection;

import app.component.FeatureComponentSeven;
import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;

public final class EmailSupportBinder implements FeatureComponentSeven {

    public EmailSupportBinder(AppComponent2 app) {
    }

    @Override
    public void a(Object target) {
        DpadEmailSupport instance = (DpadEmailSupport) target;
        throw null;
    }
}
