package com.milalia.eptt.android.settings;

public enum SettingsFragmentEvents$Event {

    /**
     * The only value, so a switch over this enum has just one case to handle.
     */
    GroupSettingNavigation;

    SettingsFragmentEvents$Event() {

    }
}
