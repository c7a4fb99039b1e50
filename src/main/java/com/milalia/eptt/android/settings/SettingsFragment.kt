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
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.navigation.ESChatNavigation
import com.milalia.eptt.android.viewmodel.SettingsViewModel
import com.milalia.eptt.core.common.Configuration
import com.milalia.eptt.jcommon.Debugger
import app.injection.ChatServiceConnection
import app.injection.Injector
import injector.HasAndroidInjector as InjectorOwner
import kotlinx.coroutines.launch
import preferences.Group2 as Group
import preferences.PreferenceCategory2
import preferences.Screen
import preferences.Setting
import com.milalia.eptt.android.settings.dsl.PreferenceScreenBuilder
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import app.fragment.listeners.SearchQueryListener
import app.settings.SettingsChangeListener
import app.ui.tunable.PlatformFlags
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

open class SettingsFragment : PreferenceFragmentCompat(), InjectorOwner {
    companion object {
        /**
         * A compile-time constant held in the companion, so every instance shares one tag.
         */
        private const val TAG = "SF"

        /** Read by the back-press callback that names this screen; no index is kept. */
        @JvmField
        val unusedIndex = 0
    }

    @Inject lateinit var emptyStringTipPlaceholderGuard: Unit

    // Set by the settings fragment's members injector.
    lateinit var configurationManager: app.config.ConfigManager
    lateinit var androidInjector: com.bumptech.glide.i_2<Any>
    lateinit var uiTunables: PlatformFlags
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var ninjaCounter: app.state.NinjaCounter
    lateinit var settingsFragmentEvents: SettingsFragmentEvents
    lateinit var navigation: ESChatNavigation

    val settingsViewModel: SettingsViewModel by viewModels { viewModelFactory }

    /** The groups of the screen as last built, in screen order. */
    @JvmField
    val openGroups = ArrayList<Group>()

    /** Each setting's title, with the group that holds it and its preference key. */
    @JvmField
    val pendingSummaries = ConcurrentHashMap<String, Pair<Group, String>>()

    @JvmField
    var rootView: View? = null

    /** Run once the view exists, for a selection made before it did. */
    @JvmField
    var pendingAction: Runnable? = null

    private var configuration: Configuration? = null

    /** Settings the builder made invisible; they stay hidden when their group opens. */
    private val hiddenSettings = HashSet<Preference>()

    override fun androidInjector(): injector.AndroidInjector<Any> = androidInjector

    /** The activity the fragment is attached to, or null. */
    fun P() = activity

    override fun onAttach(context: Context) {
        // Injected as the other screens are: by the activity's component, whose map names this screen.
        try {
            com.bumptech.glide.e_2.I(this)
        } catch (e: Exception) {
            Debugger.w(TAG, "inject failed: $e")
        }
        super.onAttach(context)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceScreen = preferenceManager.createPreferenceScreen(requireContext())
        settingsViewModel.configurationLive.observe(this) { cfg ->
            configuration = cfg as Configuration
            ObserveConfigurationLambda(this).invoke(cfg)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = navigateUp()
            })
        pendingAction?.let {
            pendingAction = null
            it.run()
        }
    }

    override fun onDestroyView() {
        rootView = null
        super.onDestroyView()
    }

    /** Builds the screen again from the configuration: each group, then its categories and settings. */
    fun refreshScreen() {
        val cfg = configuration ?: return
        val screen = preferenceScreen ?: return
        val expanded = openGroups.filter { it.open }.mapNotNull { it.preference?.key }.toSet()
        screen.removeAll()
        openGroups.clear()
        pendingSummaries.clear()
        hiddenSettings.clear()
        val builder = PreferenceScreenBuilder()
        SettingsScreen(this, cfg).invoke(builder)
        val dependencies = ArrayList<Setting>()
        for (group in builder.items) {
            if (!group.show) continue
            group.preference?.let { screen.addPreference(it) }
            for (category in group.categories.filterIsInstance<PreferenceCategory2>()) {
                val parent = category.preference?.also { screen.addPreference(it) } ?: screen
                for (setting in category.settings.filterIsInstance<Setting>()) {
                    val preference = setting.preference ?: continue
                    parent.addPreference(preference)
                    if (!preference.isVisible) hiddenSettings.add(preference)
                    setting.param?.let { param ->
                        val kind = if (param is Configuration.BooleanParameter) 0 else 1
                        preference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { pref, value ->
                            SettingsChangeListener(setting, kind).onPreferenceChange(pref, value as java.io.Serializable)
                            configurationManager.applyConfig(cfg)
                            false
                        }
                    }
                    if (setting.dependency.isNotEmpty()) dependencies.add(setting)
                    preference.title?.let { pendingSummaries[it.toString()] = Pair(group, preference.key ?: "") }
                }
            }
            openGroups.add(group)
            setGroupExpanded(group, group.preference?.key in expanded || group.preference == null)
        }
        // A dependency is set once every preference is on the screen, and only when its key is.
        for (setting in dependencies) {
            if (screen.findPreference<Preference>(setting.dependency) != null) {
                setting.preference.dependency = setting.dependency
            }
        }
    }

    /** Shows or hides the categories and settings of a group; hidden settings stay hidden. */
    fun setGroupExpanded(group: Group, expanded: Boolean) {
        group.open = expanded
        for (category in group.categories.filterIsInstance<PreferenceCategory2>()) {
            category.preference?.isVisible = expanded
            for (setting in category.settings.filterIsInstance<Setting>()) {
                setting.preference?.let { it.isVisible = expanded && setting.show && it !in hiddenSettings }
            }
        }
    }

    /** A click on a group's header opens it when closed and closes it when open. */
    fun groupClickHandler(group: Group) = GroupToggleLambda(this).invoke(group)

    /** Back closes the open groups first, then leaves the screen. */
    fun navigateUp() {
        val open = openGroups.filter { it.open && it.preference != null }
        if (open.isNotEmpty()) {
            open.forEach { setGroupExpanded(it, false) }
        } else {
            activity?.let { FragmentActivityExtKt.popFragmentAndNavBackWithDefaults(it, false, 3) }
        }
    }
}
