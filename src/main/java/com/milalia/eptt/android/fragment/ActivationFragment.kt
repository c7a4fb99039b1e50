/*
 * Runs the activation screen: it inflates the layout, wires the code field, buttons and optional
 * views to listeners, and reflects events from the activity-scoped ActivationViewModel. A code can
 * come from the field when the provision button is handled, or from the view model's stored code,
 * its device id, or the IMEI during auto provisioning and on resume. Every path ends in activate,
 * which shows a signing-in message and launches viewModel.activate in lifecycleScope. The
 * allowActivation flag is cleared when a manual attempt starts, and set again by an enabled button
 * state or by any reported error. Views are reached through binding, which exists only from
 * onCreateView until it is unbound in onDestroyView.
 */
package com.milalia.eptt.android.fragment

import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.google.gson.internal.a_2
import com.renvetro.eptt.android.R
import com.sonimtech.csmlib.R as CsmlibR
import com.milalia.eptt.android.di.base.BaseFragment
import com.milalia.eptt.android.permissions.PermissionIdEnum
import com.milalia.eptt.android.permissions.PermissionScopeEnum
import com.milalia.eptt.android.viewmodel.ActivationViewModel
import com.milalia.eptt.core.common.ErrorCode
import com.milalia.eptt.jcommon.Debugger
import app.config.MetaDataReader
import app.databinding.ProvisionBindingBase
import app.injection.ChatServiceConnection
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import app.fragment.listeners.ActivationClickListener
import app.fragment.listeners.ActivationEditorActionListener
import app.fragment.listeners.PatternInputFilter
import app.fragment.listeners.ViewFocusListener
import insets.applyPaddingInsets
import logging.Logger2
import app.state.NetworkUseCase
import app.state.PermissionResultState
import touch.BleCallbacks
import touch.FocusActionListener
import app.viewstate.ActivationViewState

open class ActivationFragment : BaseFragment(ActivationViewState) {

    /**
     * Read only in handleProvisionButtonClick, to refuse a manual attempt while offline; being
     * lateinit, it must be assigned before a click reaches that method, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkUseCase: NetworkUseCase
    /**
     * Read for "removeCopyright" in onViewCreated and for "displayProvisionWithSerialNumberButton"
     * in getImei, so it must be assigned before the view is created.
     */
    lateinit var metaData: MetaDataReader

    // The activity's instance (BaseActivity.activationViewModel): the app keeps one, and a screen's own
    // store would clear it, ending its event collection, whenever an earlier activation screen goes.
    val viewModel: ActivationViewModel by activityViewModels { viewModelFactory }

    /**
     * Assigned in onCreateView and unbound in onDestroyView; every method here that touches a view
     * reads it, so they assume the view currently exists.
     */
    lateinit var binding: ProvisionBindingBase

    /**
     * Holds the last direction passed to transitionProvisionButton, so that onResume can replay
     * the light transition; it starts false, so nothing is replayed until a caller asks for light.
     */
    private var lightMode = false

    private val textWatcher = BleCallbacks(1, this)

    private val editorActionListener: ActivationEditorActionListener =
        ActivationEditorActionListener(this)

    /**
     * Set true by an enabled button state or by any error, and cleared when a manual attempt
     * starts; within this class it is only read by the log line in handleProvisionButtonClick.
     */
    var allowActivation: Boolean = false

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Debugger.i("ACF", "onCreateView activation screen")
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate<ProvisionBindingBase>(
            inflater,
            R.layout.activation_frag,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Re-layout once a top system bar inset is known
        binding.scrollContainer.applyPaddingInsets { _, insets, _ ->
            val topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            // Only a positive top inset forces a new layout pass; a zero inset leaves the layout
            // as it is.
            if (topInset > 0) {
                d_2.t("onViewCreated refreshing layout topInset=", topInset, "ACF")
                binding.scrollContainer.requestLayout()
            }
        }

        binding.activationCodeEditText.addTextChangedListener(textWatcher)
        binding.activationCodeEditText.setOnEditorActionListener(editorActionListener)
        // The pattern admits only ASCII letters and digits, and AllCaps upper-cases letters, so a
        // pasted "ab12" appears as "AB12".
        binding.activationCodeEditText.filters = arrayOf<InputFilter>(
            PatternInputFilter(Pattern.compile("^[a-zA-Z0-9]*$")),
            InputFilter.AllCaps()
        )

        val provisionButton: View = binding.provisionButton

        // Only an enabled state changes allowActivation; a disabled state is logged but never
        // clears the flag.
        viewModel.buttonStateLive.observe(viewLifecycleOwner) { st ->
            val enabled: Boolean = st.enabled
            val initializationState = st.initState
            Debugger.i("ACF", "activateButtonEnabled enabled=$enabled initState=$initializationState")
            if (enabled) {
                allowActivation = true
            }
        }

        // Each error re-enables activation and dismisses both the SIGNING_IN and SIGNING_OUT
        // dialogs, so a failed attempt does not leave a progress dialog on screen.
        viewModel.stateFlow.observe(viewLifecycleOwner) { error ->
            val errorCode = error.code
            val extra = error.extra
            Debugger.e("ACF", "error e=" + ErrorCode.getName(errorCode) + " x=" + extra)
            allowActivation = true
            this@ActivationFragment.dialogFactory.dismissDialogs("SIGNING_IN", "SIGNING_OUT")
        }

        // Every clickable view shares ActivationClickListener and differs only by the integer
        // passed with the fragment.
        provisionButton.setOnClickListener(ActivationClickListener(this@ActivationFragment, 5))
        provisionButton.setOnFocusChangeListener(ViewFocusListener(provisionButton, this@ActivationFragment, 2))

        val emailFab: View? = binding.emailFab
        if (emailFab != null) {
            emailFab.setOnClickListener(ActivationClickListener(this@ActivationFragment, 2))
            emailFab.setOnFocusChangeListener(ViewFocusListener(emailFab, this@ActivationFragment, 1))
        }

        val logo: View? = binding.logo
        if (logo != null) {
            logo.setOnClickListener(ActivationClickListener(this@ActivationFragment, 6))
            logo.setOnFocusChangeListener(FocusActionListener(3, logo))
        }

        val quitLayout: View? = binding.quitLayout
        if (quitLayout != null) {
            quitLayout.setOnClickListener(ActivationClickListener(this@ActivationFragment, 1))
        }

        // A free trial URL of "NOSHOW" hides the free trial link
        if (getString(R.string.freeTrialUrl).equals("NOSHOW", ignoreCase = true)) {
            binding.emailText.visibility = View.GONE
        } else {
            val freeTrialText = getString(R.string.freeTrialText)
            binding.emailText.text = freeTrialText
            binding.emailText.setOnClickListener(ActivationClickListener(this@ActivationFragment, 0))
            binding.emailText.setOnFocusChangeListener(ViewFocusListener(binding.emailText, this@ActivationFragment, 0))
        }

        // Stays null when the fragment has no context; with removeCopyright set, the company name
        // is dropped and only the date part is formatted into the line.
        val copyrightLine = context?.let { ctx ->
            val copyrightDate = context?.getString(R.string.copyright_date_short, 2023)
            val evalCopyrightCompany = if (metaData.getMetaDataBoolean("removeCopyright")) ""
                                      else context?.getString(R.string.copyright_company)
            ctx.getString(R.string.copyright_line, copyrightDate, evalCopyrightCompany)
        }
        // The span's end index is exclusive, so characters 1 through 10 of the line turn green.
        binding.freeTrialText.text = createColoredSpan(copyrightLine, R.color.eschat_green, 1, 11)

        // The first character of the version is replaced by "v ", so "A1.2" becomes "v 1.2"; the
        // span then colours everything after index 0.
        getVersionText()?.let { v ->
            val newVerLongString = "v " + v.substring(1)
            val versionSpan = createColoredSpan(newVerLongString, R.color.eschat_green, 1, newVerLongString.length)
            binding.versionText.text = versionSpan
        }

        refreshSerialButton()
        // Collection starts before the PHONE request, so the result can reach
        // processPermissionResult, which refreshes the serial button and may auto provision.
        collectPermissionResults()
        requestPermission(PermissionIdEnum.PHONE, PermissionScopeEnum.PROVISIONED)
        viewModel.onStarted()

        // Runs only when the tunable allows it and loading is still false, so a view recreated
        // after a successful auto start does not repeat it.
        if (uiTunables.autoProvision && !viewModel.loading) {
            attemptAutoProvision()
        }
    }

    fun refreshSerialButton() {
        val editable = binding.activationCodeEditText.text
        // A null editable does not count as blank, because `== true` is false for null, so it
        // falls to the Clear branch.
        val isBlank = editable?.trim()?.isEmpty() == true

        if (isBlank) {
            val imei = getImei()
            if (imei == null || imei.isBlank()) {
                val copyright = binding.copyright
                if (copyright != null) {
                    copyright.visibility = View.GONE
                }
            } else {
                if (uiTunables.useSswkpButtonColor) {
                    val copyright = binding.copyright
                    copyright?.setTextColor(activity?.getResources()?.getColorStateList(R.color.sswkp_button_color, null))
                } else {
                    val copyright = binding.copyright
                    if (copyright != null) {
                        val imeiText = getString(R.string.imei)
                        copyright.text = createColoredSpan(imeiText, R.color.eschat_gold, 0, imeiText.length)
                    }
                }
                val copyright = binding.copyright
                copyright?.visibility = View.VISIBLE
                val copyrightBtn = binding.copyright
                copyrightBtn?.setOnClickListener(ActivationClickListener(this@ActivationFragment, 4))
            }
        } else {
            val copyright = binding.copyright
            if (copyright != null) {
                // hideClearButton only skips making the view visible; the text and listener are
                // still set, so a view that was already visible stays visible.
                if (!uiTunables.hideClearButton) {
                    copyright.visibility = View.VISIBLE
                }
                val clearText = getString(R.string.clear)
                copyright.text = createColoredSpan(clearText, R.color.eschat_red, 0, clearText.length)
                copyright.setOnClickListener(ActivationClickListener(this@ActivationFragment, 3))
            }
        }
    }

    /**
     * start is inclusive and end exclusive. Without an activity the colour falls back to -1, which
     * as an ARGB int is opaque white.
     */
    fun createColoredSpan(text: String?, colorRes: Int, start: Int, end: Int): SpannableString {
        val span = SpannableString(text)
        val color =
                activity?.let { ContextCompat.getColor(it, colorRes) }
                        ?: -1
        // SPAN_INCLUSIVE_INCLUSIVE extends the colour to text later inserted at either edge of the
        // span.
        span.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return span
    }

    fun showProvisionInstructions() {
        val alertTitle = getString(R.string.alert)
        val progIdResId = CsmlibR.string.app_name
        val progIdResId2 = CsmlibR.string.app_name
        // Both format arguments resolve to the same library app name.
        val message = getString(R.string.provision_instructions, getString(progIdResId), getString(progIdResId2))
        val okLabel = context?.getString(R.string.ok)

        dialogFactory.showNoOpDialog(
                alertTitle,
                message,
                "PROVISION_INSTRUCTIONS",
                okLabel
        )
    }

    /**
     * Every result refreshes the serial button. Only a granted result can start auto provisioning,
     * and it uses the same tunable and loading guards as onViewCreated.
     */
    final override fun processPermissionResult(event: PermissionResultState) {
        Debugger.w("ACF", "processPermissionResult=$event")
        refreshSerialButton()

        val granted = event.data.allowed
        if (granted && uiTunables.autoProvision && !viewModel.loading) {
            attemptAutoProvision()
        }
    }

    /**
     * The code is chosen in this order: viewModel.activationCode, then getDeviceId, then the IMEI.
     * loading is set only after activate has been called, so a skip caused by a null IMEI leaves
     * loading false and a later permission result can retry.
     */
    fun attemptAutoProvision() {
        val newCode: String? = viewModel.activationCode
        var code: String? = newCode
        if (code.isNullOrEmpty()) {
            code = viewModel.getDeviceId()
        }
        a_2.C("ACF", "attemptAutoProvision newActivationCode=$newCode code=${viewModel.getDeviceId()}")

        // Closes any reactivation prompt before the signing-in message appears.
        dialogFactory.dismissDialog("REACTIVATE_DIALOG")

        if (code.isNullOrEmpty()) {
            val i = getImei()
            if (i == null) {
                a_2.q("ACF", "attemptAutoProvision: skip no IMEI")
            } else {
                a_2.q("ACF", "attemptAutoProvision: use IMEI")
                a_2.C("ACF", "attemptAutoProvision: use IMEI=$i")
                activate(i)
                Debugger.i("AVM", "hasAutoProvisioned=true")
                viewModel.loading = true
            }
        } else {
            a_2.q("ACF", "attemptAutoProvision: use stored code")
            activate(code)
            Debugger.i("AVM", "hasAutoProvisioned=true")
            viewModel.loading = true
        }
    }

    // The IMEI is only offered when the serial number button is enabled in the metadata
    fun getImei(): String? {
        if (!metaData.getMetaDataBoolean("displayProvisionWithSerialNumberButton")) return null
        Debugger.i("AVM", "getIMEI")
        var imei: String? = null
        // While the service is unbound, the result stays null and the IMEI action is hidden.
        if (ChatServiceConnection.bound) {
            val serviceCore = ChatServiceConnection.serviceCore
            val mgr = serviceCore?.service?.coreManager
            imei = mgr?.imei
        }
        Debugger.s("ACF", "getIMEI imei=$imei")
        return imei
    }

    /**
     * Refills the field from the stored code, or from the device id when that code is null or
     * empty. It activates again only while viewModel.collecting is true, so each such resume
     * starts a new attempt.
     */
    override fun onResume() {
        super.onResume()
        dialogFactory.dismissDialog("SIGNING_OUT")
        var code = viewModel.activationCode
        a_2.C("ACF", "onResume newActivationCode=$code code=${viewModel.getDeviceId()}")
        if (code.isNullOrEmpty()) {
            code = viewModel.getDeviceId()
        }
        val editText = binding.activationCodeEditText
        if (code != null) {
            // setText also fires textWatcher, because that watcher is attached to the same field.
            editText.setText(code)
        }
        val text = editText.text
        val flag = text?.isNotBlank() ?: false
        if (flag) {
            // Places the cursor after the last character, so "AB12" gets selection 4.
            binding.activationCodeEditText.setSelection(binding.activationCodeEditText.text?.length ?: 0)
            binding.activationCodeEditText.requestFocus()
        }
        if (code != null && viewModel.collecting) {
            a_2.C("ACF", "onResume activate code=$code")
            activate(code)
        }
        // Starts a fresh light transition on each resume once light mode has been requested.
        if (lightMode) {
            transitionProvisionButton(true)
        }
    }

    /**
     * Shows the base signing-in message first, then runs viewModel.activate in the fragment's
     * lifecycleScope, which cancels the coroutine when the fragment is destroyed.
     */
    fun activate(code: String) {
        a_2.C("ACF", "activate code=$code")
        val signingTitle = getString(R.string.signing_in_title)
        val signingMessageKey = getString(R.string.signing_in_message)
        showSigningIn(signingTitle, signingMessageKey)

        lifecycleScope.launch {
            viewModel.activate(code)
        }
    }

    /**
     * When offline, it shows an error dialog and returns. A code that trims to empty does nothing
     * and leaves allowActivation unchanged.
     */
    fun handleProvisionButtonClick() {
        Logger2.logBoolean(StringBuilder("handleProvisionButtonClick allowActivation="), allowActivation, "ACF")
        val isOnline = networkUseCase.isNetworkAvailable()
        if (!isOnline) {
            Debugger.i("ACF", "showNetworkOfflineErrorDialog")
            dialogFactory.showYesDialog(
                getString(R.string.error),
                e_2.errorText(context, 19, true),
                getString(R.string.ok),
                {},
                "ERROR"
            )
            return
        }
        val code = binding.activationCodeEditText.text.toString().trim()

        if (code.isNotEmpty()) {
            allowActivation = false
            viewModel.activated = false
            // Opens the SIGNING_IN progress dialog, which the stateFlow error handler dismisses,
            // before activate adds its own signing-in message.
            showSigningInDialog()
            activate(code)
        }
    }

    fun showExitDialog() {
        // The quit confirmation kills the app through killApp with the "quitDialog" reason.
        dialogFactory.showQuitDialog {
            killApp(activity, false, "quitDialog")
        }
    }

    fun showSigningInDialog() {
        // When the fragment is detached, no dialog is shown.
        context?.let { ctx ->
            val title = ctx.getString(R.string.signing_in_title)
            val msg = ctx.getString(R.string.signing_in_message)
            dialogFactory.showProgressDialog(title, msg, "SIGNING_IN", false)
        }
    }

    /**
     * lightMode is stored before the context check, so onResume replays the transition even if no
     * new drawable was set. The cast requires the current background to be a TransitionDrawable,
     * and the transition runs for 500 ms.
     */
    fun transitionProvisionButton(toLight: Boolean) {
        Logger2.logWithFlag(StringBuilder("transitionProvisionButton lightMode="), toLight, "ACF")
        lightMode = toLight
        context?.let { ctx ->
            val resId = if (toLight) R.drawable.activate_button_transition_to_light
                        else R.drawable.activate_button_transition_to_dark
            binding.provisionButton.background = ContextCompat.getDrawable(ctx, resId)
        }
        val bg = binding.provisionButton.background
        (bg as TransitionDrawable).startTransition(500)
    }

    /**
     * Listeners are cleared before unbind, so the views stop holding the fragment. The observers
     * are removed explicitly before super, while viewLifecycleOwner is still valid.
     */
    override fun onDestroyView() {
        hideKeyboard()
        val emailFab = binding.emailFab
        if (emailFab != null) {
            emailFab.setOnClickListener(null)
            emailFab.setOnFocusChangeListener(null)
        }
        binding.provisionButton.setOnFocusChangeListener(null)
        binding.provisionButton.setOnClickListener(null)
        binding.emailText.setOnFocusChangeListener(null)
        binding.logo?.setOnClickListener(null)
        binding.logo?.setOnFocusChangeListener(null)
        binding.copyright?.setOnClickListener(null)
        binding.unbind()
        viewModel.buttonStateLive.removeObservers(viewLifecycleOwner)
        viewModel.stateFlow.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
