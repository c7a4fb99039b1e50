/*
 * Shows an OAuth login page in a WebView, building the authorization URL from the fragment
 * arguments plus a client id read from the bound chat service core. onCreateView inflates the
 * binding, makes the toolbar the action bar and then loads the page. The options menu can reload
 * the page, reset the device configuration after a confirmation dialog, or open email support.
 * Each service-dependent step first checks ChatServiceConnection.bound and non-null cores, and
 * logs a warning when it skips. Page callbacks go to OauthRedirectClient.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.dialog.showYesCancelDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.appcompat.app.AppCompatActivity
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.di.base.BaseFragment
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt.showEmailSupport
import com.milalia.eptt.jcommon.Debugger
import app.injection.ChatServiceConnection
import app.databinding.WebViewBindingBase
import javax.inject.Inject
import app.state.OauthChecker
import app.viewstate.OauthViewState
import app.fragment.listeners.OauthRedirectClient

class OauthFragment() : BaseFragment(OauthViewState) {

    // Kept in the arguments, so the system can build the screen again after a rotation or a restore.
    constructor(url: String?, responseType: String?) : this() {
        arguments = Bundle().apply {
            putString("url", url)
            putString("responseType", responseType)
        }
    }

    /**
     * Read from the arguments on each access, so it is null when the no-argument constructor was
     * used.
     */
    val url: String? get() = arguments?.getString("url")

    val responseType: String? get() = arguments?.getString("responseType")

    /**
     * Assigned in onCreateView; calling loadAuthPage before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : WebViewBindingBase

    @Inject
    lateinit var useCase : OauthChecker

    override fun onResume() {
        super.onResume()
        // The menu is re-enabled on each resume; onCreateOptionsMenu then rebuilds it from
        // scratch.
        setHasOptionsMenu(true)
    }

    fun loadAuthPage() {
        val w = binding.webView
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        w.webViewClient = OauthRedirectClient(this)
        w.settings.javaScriptEnabled = true
        val sb = StringBuilder()
        sb.append(url)
        if (url?.contains("?") == true)
            sb.append("&")
        else
            sb.append("?")
        sb.append("response_type=$responseType")

        // Stays empty unless the service is bound and both serviceCore and coreManager are
        // non-null; the URL then carries an empty client_id.
        var clientId = ""
        useCase.let {
            val c1 = ChatServiceConnection.serviceCore
            val c2 = c1?.service?.coreManager
            if (ChatServiceConnection.bound && c1 != null && c2 != null) {
                clientId = c2.platformInfo.clientId
            }
        }

        sb.append("&client_id=$clientId")
        // Fixed redirect target; the OauthRedirectClient set above receives this WebView's
        // navigation callbacks.
        sb.append("&redirect_uri=https://localhost")
        w.loadUrl(sb.toString())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears items added by the activity or other fragments, so only the oauth menu items are
        // shown.
        menu.clear()
        inflater.inflate(R.menu.menu_oauth, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Debugger.i("OF", "onCreateView oauth screen")
        binding = WebViewBindingBase.inflate(inflater, container, false)

        // run yields Unit when the host is an AppCompatActivity and null otherwise, so done tells
        // the skip case apart for logging.
        val done : Unit? = (activity as? AppCompatActivity)?.run {
            setSupportActionBar(binding.toolbar)
        }
        done ?: Debugger.w("OF", "configureToolBar skip")

        binding.toolbar.title = getString(R.string.user_login)

        // Must follow the binding assignment, since loadAuthPage reads binding.webView.
        loadAuthPage()

        return binding.root
    }

    override fun onDestroyView() {
        binding.unbind()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.refresh -> loadAuthPage()

            R.id.reset_device_config -> {
                // activity is null when the fragment is detached; no dialog is shown and a warning
                // is logged instead.
                val done = activity?.let { activity ->
                    val dialogFactory = this.dialogFactory
                    val title = getString(R.string.provision_reset_menu)
                    val message = getString(R.string.provision_reset_warning, getString(com.sonimtech.csmlib.R.string.app_name))
                    dialogFactory.showYesCancelDialog(
                        title, message,
                        getString(R.string.ok), "TAG_RESET_DEVICE_CONFIG",
                        {
                            // On confirm, a bound service first clears emergency or location data,
                            // then forces the network monitor offline and refreshes it, before
                            // killApp ends the app. The cancel lambda does nothing.
                            useCase.let {
                                if (ChatServiceConnection.bound) {
                                    ChatServiceConnection.serviceCore?.run {
                                        service.coreManager?.run {
                                            locationService?.cancelEmergencyOrClearData()
                                            networkMonitor.setOffline(true)
                                            networkMonitor.refresh()
                                        }
                                    }
                                }
                            }
                            killApp(activity, true, "resetConfig")
                        },
                        {
                        })
                }
                done ?: Debugger.w("OF", "resetConfig skip")
            }

            R.id.email_support -> {
                // Serves as a flag that becomes Unit only when serviceCore and coreManager both
                // exist, so the final warning is logged only for the unbound case.
                var bound: Unit? = null
                val c = ChatServiceConnection.serviceCore
                if (ChatServiceConnection.bound && c != null) {
                    if (c.service.coreManager != null) {
                        Debugger.w("OF", "emailSupport")
                        val done = activity?.let { activity ->
                            showEmailSupport(activity)
                        }
                        done ?: Debugger.i("OF", "emailSupport skip")
                        bound = Unit
                    }
                }
                bound ?: Debugger.w("OF", "skip emailSupport service not bound")
            }

            else -> {
            }
        }
        // Returns true for every item, including unknown ids, so every selection counts as handled
        // here.
        return true
    }

}
