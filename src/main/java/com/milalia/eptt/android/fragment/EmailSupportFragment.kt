/*
 * Runs a support e-mail form with three fields: the sender's address (emailAdr), a message
 * (secondField) and a phone number (thirdField). Each edit to the address or message calls
 * updateSendButton. It swaps the send image between its off and on drawables and rebinds its click
 * to sending or to a validation toast, using sendEnabled so the swap happens only when the state
 * changes. When the view is created, the address is restored from default shared preferences, and
 * the phone number is either read from the SIM or requested through the phone permission.
 * Permission outcomes arrive through processPermissionResult and onResume. Sending builds a
 * plain-text body with phone and e-mail lines, passes it to the view model and navigates back.
 */
package com.milalia.eptt.android.fragment

import accounts.AccountPickerOptions
import android.accounts.AccountManager
import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.di.base.BaseFragment
import com.milalia.eptt.android.domain.PermissionQueueUseCase
import com.milalia.eptt.android.navigation.ESChatNavigation
import com.milalia.eptt.android.permissions.PermissionIdEnum
import com.milalia.eptt.android.permissions.PermissionScopeEnum
import com.milalia.eptt.android.permissions.PermissionStateUiEnum
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import com.milalia.eptt.android.viewmodel.EmailSupportViewModel
import com.milalia.eptt.jcommon.Debugger
import app.injection.ChatServiceConnection
import app.databinding.EditFieldsBindingBase
import app.state.PermissionResultState
import insets.applyPaddingInsets
import javax.inject.Inject
import util.AlertUtils
import app.viewstate.EmailSupportViewState
import androidx.preference.PreferenceManager

// Form for sending a support message by e-mail
open class EmailSupportFragment : BaseFragment(EmailSupportViewState) {

    /**
     * Assigned in onCreateView and unbound in onDestroyView, so every member that touches the
     * views must run between those two calls.
     */
    lateinit var binding: EditFieldsBindingBase

    private val viewModel: EmailSupportViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var navigation: ESChatNavigation

    /**
     * Mirrors which drawable and click handler the send image currently has. updateSendButton
     * changes the view only when the computed state differs from this flag. onViewCreated resets
     * it to false because a freshly inflated view starts in the off state.
     */
    private var sendEnabled = false

    /**
     * Becomes RESPONSE once a contacts result has been handled. While it is still ASKED, onResume
     * re-reads the grant directly.
     */
    @JvmField var contactsPermissionState = PermissionStateUiEnum.IDLE

    companion object {
        private const val LOG_TAG = "ESF"
        /** The screen's flags (it has none), as its listeners read them. */
        const val NO_FLAGS = 0
        const val classFlags = NO_FLAGS

        /** The text changed (EmailSupportTextWatcher): the send button follows it. */
        @JvmStatic
        fun updateSendButton(frag: EmailSupportFragment) = frag.updateSendButton()
    }

    /**
     * The launcher is a property initializer so it is registered before the fragment is created. A
     * picked account name is written into the address field, which fires the address text
     * watchers. A missing result or extra leaves the field unchanged.
     */
    private val accountPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)?.let { accountName ->
                binding.emailAdr.setText(accountName)
            }
        }

    /** After the account picker fills the e-mail field, focus moves on to the next empty field and the send button follows. */
    fun onEmailAddressPicked() {
        focusFirstEmptyField()
        updateSendButton()
    }

    override fun onDestroy() {
        Debugger.i(LOG_TAG, "onDestroy this=$this")
        accountPickerLauncher.unregister()
        super.onDestroy()
    }

    /**
     * System call notifying you that the user interface has been removed from the fragment
     */
    override fun onDestroyView() {
        Debugger.i(LOG_TAG, "onDestroyView this=$this")
        // The binding is released together with the view; the launcher lives until onDestroy.
        binding.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The bottom padding follows the keyboard while it is visible and the system bar
        // otherwise, plus the view's base bottom padding. For example, with a base of 16, a
        // keyboard of 300 and a nav bar of 48, the bottom is 316 while typing and 64 after the
        // keyboard hides. The top is always the system bar top plus the base top padding.
        binding.root.applyPaddingInsets { v, insets, padding ->
            val imeInsetsVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            val navigationBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            val keyboardBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top

            val bottom = if (imeInsetsVisible) {
                keyboardBottom
            } else {
                navigationBottom
            }

            v.setPadding(
                v.paddingLeft,
                top + padding.top,
                v.paddingRight,
                bottom + padding.bottom
            )
        }

        // This first handler only shows toasts and stays in place until updateSendButton sees both
        // fields valid. The tag holds the resource id of the drawable currently shown and is
        // updated at every swap.
        binding.imageView.apply {
            setOnClickListener {
                showValidationError(isEmailValid(), hasMessage())
            }

            tag = R.drawable.email_support_send_off
        }
        sendEnabled = false

        collectPermissionResults()

        val context = context
        if (context != null) {
            // Below Android 11 (R), the SIM number is read directly when READ_PHONE_STATE is
            // already held. On newer versions it is read directly only when no account of
            // AlertUtils.accountType exists. In every other case the phone permission is requested
            // with PROVISIONED scope, and a grant later reaches fillPhoneNumberFromSim through
            // processPermissionResult.
            val requestPermissionOnOlderDevice = Build.VERSION.SDK_INT < Build.VERSION_CODES.R
            val useOldPermissionHandling = if (requestPermissionOnOlderDevice) {
                AlertUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")
            } else {
                AlertUtils.getAccountsByType(context, AlertUtils.accountType).isEmpty()
            }

            when (useOldPermissionHandling) {
                true -> fillPhoneNumberFromSim()
                else -> requestPermission(
                    PermissionIdEnum.PHONE,
                    permissionScope = PermissionScopeEnum.PROVISIONED
                )
            }
        } else {
            Debugger.w(LOG_TAG, "fillPhoneNumberFieldOnPermission context null")
        }

        configureToolBar()
        activity?.run {
            // The preference key is the package name followed by "emailAddress", and a missing key
            // gives an empty field. The address must be filled before focusFirstEmptyField runs
            // below, because that call picks its target from this field.
            val emailKey = "${context?.packageName}emailAddress"
            val emailAddress: String? =
                PreferenceManager.getDefaultSharedPreferences(this).getString(emailKey, "")
            binding.emailAdr.setText(emailAddress)
        } ?: kotlin.run {
            Debugger.w(LOG_TAG, "fillEmailFormFieldFromPrefs skip")
        }

        // Reformats the phone number as it is typed, according to the device locale.
        binding.thirdField.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        // Re-evaluates the send state after every change to the address.
        binding.emailAdr.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSendButton()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Re-evaluates the send state after every change to the message.
        binding.secondField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSendButton()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        focusFirstEmptyField()
        // Re-evaluates the send state when the address field loses focus.
        binding.emailAdr.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                updateSendButton()
            }
        }
        binding.emailAdr.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateSendButton()
            }
        })
    }

    /**
     * Sets the action bar and up arrow only when the host is an AppCompatActivity, while the title
     * and navigation click are set on any host. The navigation click goes through the back
     * dispatcher, so registered back callbacks such as backPressedCallback run as they would for a
     * hardware back.
     */
    open fun configureToolBar() {
        activity?.run {
            if (this is AppCompatActivity) {
                setSupportActionBar(binding.toolbar)
            }
            binding.toolbar
                .setTitle(this@EmailSupportFragment.getString(R.string.email_support))
            if (this is AppCompatActivity) {
                getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
            }
            binding.toolbar
                .setNavigationOnClickListener {
                    this@EmailSupportFragment.activity?.onBackPressedDispatcher?.onBackPressed()
                }
        } ?: run {
            Debugger.w(LOG_TAG, "configureToolBar skip activity null")
        }
    }

    /**
     * Because of trim, an address of only spaces counts as empty.
     */
    fun isEmailEmpty(): Boolean {
        val email = binding.emailAdr.text.toString().trim()
        return email.isEmpty()
    }


    /**
     * getLine1Number throws SecurityException without permission; the exception is swallowed and
     * the field is left unchanged, as it is when the number is null.
     */
    private fun fillPhoneNumberFromSim() {
        val mTelephonyManager =
            context?.getSystemService(
                Context.TELEPHONY_SERVICE
            ) as TelephonyManager
        var phoneNumber: String? = null
        try {
            phoneNumber = mTelephonyManager.getLine1Number()
        } catch (e: SecurityException) {
            // User has not granted permission
        }
        phoneNumber?.run {
            binding.thirdField.setText(this)
        }
    }

    fun isEmailValid(): Boolean {
        val email = binding.emailAdr.text.toString().trim()
        return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Only requires non-blank text; no length or content check is made.
     */
    fun hasMessage(): Boolean {
        val message = binding.secondField.text.toString().trim()

        return message.isNotEmpty()
    }

    /**
     * Focus goes to the address when it is blank, otherwise to the phone field, skipping the
     * message. The keyboard request is posted 100 ms later on the focused field, and nothing is
     * shown if the activity is gone by then.
     */
    private fun focusFirstEmptyField() {
        if (isEmailEmpty()) {
            binding.emailAdr.requestFocus()

            binding.emailAdr.postDelayed({
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as? InputMethodManager
                imm?.showSoftInput(binding.emailAdr, InputMethodManager.SHOW_IMPLICIT)
            }, 100)
        } else {
            binding.thirdField.requestFocus()
            binding.thirdField.postDelayed({
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as? InputMethodManager
                imm?.showSoftInput(binding.thirdField, InputMethodManager.SHOW_IMPLICIT)
            }, 100)
        }
    }
    /**
     * The enabled state needs a valid address and a non-blank message; the phone field plays no
     * part. Only a change of state touches the view, so typing a further character when the button
     * is already on does nothing. The focus listener is reinstalled on every call and marks the
     * image selected while it holds focus.
     */
    private fun updateSendButton() {
        val isEmailValid = isEmailValid()
        val hasName = hasMessage()
        val enabled = isEmailValid && hasName

        binding.imageView.setOnFocusChangeListener { focusedView, hasFocus ->
            focusedView.isSelected = hasFocus
        }
        if (enabled && !sendEnabled) {
            sendEnabled = true

            binding.imageView.tag = R.drawable.email_support_send_on
            binding.imageView.setImageResource(R.drawable.email_support_send_on)
            binding.imageView.isFocusable = true
            binding.imageView.setOnClickListener {
                sendSupportMessage()
            }
        } else if (!enabled && sendEnabled) {
            sendEnabled = false

            binding.imageView.isFocusable = false
            binding.imageView.tag = R.drawable.email_support_send_off
            binding.imageView.setImageResource(R.drawable.email_support_send_off)
            binding.imageView.setOnClickListener {
                showValidationError(isEmailValid, hasName)
            }
        }
    }

    /**
     * Any exception while building the options or launching is logged and not rethrown. The chosen
     * account comes back in accountPickerLauncher.
     */
    fun launchAccountPicker() {
        try {
            val options = AccountPickerOptions()
            options.allowableAccountTypes = null
            options.allowableAccounts = null
            options.alwaysShowAccountPicker = true
            options.titleOverrideText = null
            options.selectedAccount = null
            options.optionsForAddingAccount = null
            accountPickerLauncher.launch(com.bumptech.glide.c_2.B(options))
        } catch (e: Exception) {
            Debugger.e(LOG_TAG, "open account picker failed ", e)
        }
    }

    /**
     * Any contacts result, granted or not, sets RESPONSE so onResume will not process it again;
     * only a grant opens the picker.
     */
    private fun processContactsPermissionResult(allowed: Boolean) {
        Debugger.w(LOG_TAG, "processContactsPermissionResult " +
                "allowed=$allowed contactsPermissionState=$contactsPermissionState")
        contactsPermissionState = PermissionStateUiEnum.RESPONSE
        if (allowed) {
            launchAccountPicker()
        }
    }

    override fun onResume() {
        Debugger.i(LOG_TAG, "onResume requestTag=${permissionQueueUseCase.permissionKey}" +
                " contactsPermissionState=$contactsPermissionState this=$this")
        super.onResume()
        // Re-check the contacts permission if a request was still pending
        if (contactsPermissionState == PermissionStateUiEnum.ASKED) {
            // Handles the current grant as a result, which also sets RESPONSE, so this branch runs
            // at most once per ASKED.
            context?.let { context ->
                val allowed = PermissionQueueUseCase.getPermissionItem(
                    context,
                    PermissionIdEnum.CONTACTS).allowed
                processContactsPermissionResult(allowed)
            }
        }

        // The key is consumed on every resume. "email_support" marks the contacts request as
        // answered without opening the picker.
        val requestTag = permissionQueueUseCase.permissionKey
        permissionQueueUseCase.permissionKey = null
        if (requestTag == "email_support") {
            contactsPermissionState = PermissionStateUiEnum.RESPONSE
        }
    }

    fun sendSupportMessage() {
        Debugger.w(LOG_TAG, "sendSupportMessage")

        showToast(R.string.sending_message_to_support)

        var emailMessage = binding.secondField.text.toString().trim()

        val phoneNumber = binding.thirdField.text.toString().trim()

        val phoneNumField = when  {
            phoneNumber.isNotEmpty() -> phoneNumber
            else -> getString(R.string.na)
        }
        emailMessage += "\nPhoneNumber: $phoneNumField"

        val primaryEmail = binding.emailAdr.text?.toString()?.trim()
        var ccEmails: String? = null

        // Service addresses are read only while ChatServiceConnection.bound. Nulls and exact,
        // case-sensitive matches of the primary address are skipped, and the rest are joined with
        // commas.
        if (primaryEmail != null) {
            val service = if (ChatServiceConnection.bound) {
                ChatServiceConnection.serviceCore?.service?.coreManager
            } else {
                null
            }
            service?.emailAddresses?.forEach { email ->
                if (email != null && primaryEmail != email) {
                    ccEmails = (if (ccEmails == null) "" else "$ccEmails,") + email
                }
            }
        }
        emailMessage += "\nEmail: $primaryEmail" + (ccEmails?.let { "\nSecondaryEmail: $ccEmails" }
            ?: "")
        emailMessage += '\n'.toString()
        viewModel.emailSupport(emailMessage)

        // On phone layouts the activity pops back through popFragmentAndNavBackWithDefaults; in
        // tablet mode the tablet navigator goes back instead.
        if (!uiTunables.isTabletMode) {
            activity?.run {
                FragmentActivityExtKt.popFragmentAndNavBackWithDefaults(this, false, 3)
            } ?: kotlin.run {
                Debugger.w(LOG_TAG, "sendSupportMessage skip")
            }
        } else {
            navigation.tabletNavigator().navigateBack()
        }
    }

    /**
     * Shows one toast chosen by which checks failed, and nothing when both pass. The hasName
     * argument carries the message check from hasMessage.
     */
    fun showValidationError(isEmailValid: Boolean, hasName: Boolean) {
        when {
            !isEmailValid && !hasName -> {
                showToast(R.string.please_enter_a_valid_message_and_email)
            }
            !isEmailValid -> {
                showToast(R.string.please_enter_a_valid_email_address)
            }
            !hasName -> {
                showToast(R.string.please_enter_a_valid_message)
            }
        }
    }

    /**
     * A contacts result goes to processContactsPermissionResult, and a phone grant fills the
     * number from the SIM. A phone denial and any other permission id are ignored.
     */
    override fun processPermissionResult(event: PermissionResultState) {
        Debugger.w(LOG_TAG, "processPermissionResult=$event")
        val allowed = event.data.allowed
        when (event.data.permissionId)
        {
            PermissionIdEnum.CONTACTS -> {
                processContactsPermissionResult(allowed)
            }
            PermissionIdEnum.PHONE -> {
                if (allowed) {
                    fillPhoneNumberFromSim()
                }
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container. This must happen before onViewCreated,
        // which reads the binding at once.
        binding = EditFieldsBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    private val backPressedCallback =
        androidx.activity.t_2(this, 12)

    override fun onPause() {
        Debugger.i(LOG_TAG, "onPause this=$this")
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Debugger.i(LOG_TAG, "onCreate this=$this")
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started.
        activity?.onBackPressedDispatcher?.run {
            addCallback(this@EmailSupportFragment, backPressedCallback)
        } ?: kotlin.run {
            Debugger.w(LOG_TAG, "onCreate activity null skipping")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.run {
            // Button color flipped
            val drawablesFlipped = arrayOf(
                ContextCompat.getDrawable(this, R.drawable.email_support_send_off),
                ContextCompat.getDrawable(this, R.drawable.email_support_send_on)
            )
            TransitionDrawable(drawablesFlipped)
            // Button color normal
            val drawables = arrayOf(
                ContextCompat.getDrawable(this, R.drawable.email_support_send_on),
                ContextCompat.getDrawable(this, R.drawable.email_support_send_off)
            )
            TransitionDrawable(drawables)
        } ?: kotlin.run {
            Debugger.w(LOG_TAG, "initTransitionDrawables skip activity null")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes every item already in the menu, so this screen shows no options from its host.
        menu.clear()
    }

}
