package com.milalia.eptt.android.settings

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.navigation.ESChatNavigation
import com.milalia.eptt.android.viewmodel.SettingsViewModel
import com.milalia.eptt.core.common.Configuration
import com.milalia.eptt.jcommon.Debugger
import config.ConfigurationManager
import app.injection.ChatServiceConnection
import app.injection.Injector
import injection.InjectorOwner
import kotlinx.coroutines.launch
import preferences.Group2 as Group
import preferences.Screen
import app.fragment.listeners.SearchQueryListener
import settingsui.SettingChangeListener
import settingsui.SettingsHandler
import settingsui.SuggestionListener
import suggestions.SuggestionsAdapter
import support.SettingsHelper
import app.ui.tunable.PlatformFlags
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

open class SettingsFragment : PreferenceFragmentCompat(), InjectorOwner {
    companion object {
        /**
         * A compile-time constant held in the companion, so every instance shares one tag.
         */
        private const val TAG = "SF"
    }

    @Inject lateinit var emptyStringTipPlaceholderGuard: Unit

    // Set by the settings fragment's members injector.
    lateinit var configManager: app.config.ConfigManager
    lateinit var androidInjector: com.bumptech.glide.i_2
    lateinit var uiTunables: PlatformFlags
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var ninjaCounter: app.state.NinjaCounter
    lateinit var settingsFragmentEvents: SettingsFragmentEvents
}
