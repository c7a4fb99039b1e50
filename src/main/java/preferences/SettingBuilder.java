/*
 * Mutable holder that a CategoryBuilder.addSetting block fills in with preference, param, show and
 * dependency; dependency defaults to an empty string.
 */
package preferences;

import androidx.preference.Preference;

import com.milalia.eptt.core.common.Configuration;

public final class SettingBuilder {
    public String dependency;
    public Configuration.Parameter param;
    public Preference preference;
    public boolean show;

    public SettingBuilder() {
        // param is always null while the constructor runs, so show always starts true; a param set
        // later affects show only through CategoryBuilder.addSetting.
        Configuration.Parameter parameter = this.param;
        boolean z = true;
        if (parameter != null) {
            z = parameter.show;
        }
        this.show = z;
        this.dependency = "";
    }
}
