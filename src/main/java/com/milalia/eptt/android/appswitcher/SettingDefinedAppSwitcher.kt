package com.milalia.eptt.android.appswitcher

/** The app switcher that the configuration's appSwitcher setting defines: switcher.AppSwitcher. */
typealias SettingDefinedAppSwitcher = switcher.AppSwitcher
