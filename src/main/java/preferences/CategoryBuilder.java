/*
 * Collects the settings of one preference category. Each addSetting call runs a caller block on a
 * new SettingBuilder and appends the resulting Setting to settings, in call order. The preference
 * field is left for the caller to set, and GroupBuilder reads both fields after its block returns.
 */
package preferences;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;

public final class CategoryBuilder {
    public PreferenceGroup preference;
    public final ArrayList settings = new ArrayList();

    public final void addSetting(kotlin.jvm.functions.Function1<? super SettingBuilder, kotlin.Unit> block) {
        ArrayList settingList = this.settings;
        SettingBuilder settingBuilder = new SettingBuilder();
        block.invoke(settingBuilder);
        Preference preference = settingBuilder.preference;
        if (preference != null) {
            Configuration.Parameter parameter = settingBuilder.param;
            // A configuration parameter can only hide a setting, never show one the builder hid,
            // because show becomes param.show AND the builder's show; for example, true and false
            // gives false.
            settingBuilder.show = parameter != null ? Boolean.valueOf(parameter.show && settingBuilder.show).booleanValue() : settingBuilder.show;
            // Preferences backed by a configuration parameter are made non-persistent; only those
            // with no param persist themselves.
            preference.setPersistent(settingBuilder.param == null);
            StringBuilder stringBuilder = new StringBuilder("setting: k=");
            stringBuilder.append(preference.getKey());
            stringBuilder.append(",persistent=");
            stringBuilder.append(preference.isPersistent());
            stringBuilder.append(",show=");
            stringBuilder.append(settingBuilder.show);
            stringBuilder.append(',');
            Configuration.Parameter parameter2 = settingBuilder.param;
            // Also logs the param's own show flag, or null when there is no param.
            stringBuilder.append(parameter2 != null ? Boolean.valueOf(parameter2.show) : null);
            Debugger.sv("PREFCB", stringBuilder.toString());
            preference.setIconSpaceReserved(false);
        }
        // A Setting is added even when the block set no preference; in that case the builder's
        // show and dependency are used unchanged.
        settingList.add(new Setting(settingBuilder.preference, settingBuilder.param, settingBuilder.show, settingBuilder.dependency));
    }
}
