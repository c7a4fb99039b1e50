/*
 * Shows the permission request at the head of PermissionQueueUseCase's queue and sends the user's
 * choices back to that queue as inputs. The current request is rendered when the view is created
 * and again on each PermissionStateEnum listener event. Requests and settings go out as
 * RequestPermission and ShowSettings; leaving goes out as DismissPermission and then a back
 * navigation. Leaving happens only when the caller forces it or the shared queue is empty. The
 * dismissed and poppedBack flags make dismissal and the pop each run at most once per fragment
 * instance.
 */
package com.milalia.eptt.android.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.di.base.ESChatDaggerFragment
import com.milalia.eptt.android.domain.PermissionQueueUseCase
import com.milalia.eptt.android.navigation.ESChatNavigation
import com.milalia.eptt.android.permissions.PermissionIdEnum
import com.milalia.eptt.android.permissions.PermissionScopeEnum
import com.milalia.eptt.android.permissions.PermissionSourceEnum
import com.milalia.eptt.android.permissions.PermissionStateEnum
import com.milalia.eptt.android.permissions.PermissionTypeEnum
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import com.milalia.eptt.android.viewState.AppViewStateManager
import com.milalia.eptt.jcommon.Debugger
import app.databinding.ScrollFormBinding as PermissionFragBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.permission.PermissionController
import app.permission.PermissionItemRequest
import app.state.DismissPermission
import app.state.DismissedState
import app.state.RequestPermission
import app.state.ShowSettings
import app.viewstate.PermissionViewState

/** Shows single permission requests. */
open class PermissionFragment : ESChatDaggerFragment() {

    companion object {
        private const val TAG = "PRF"
    }

    /**
     * Used only in onResume, to put the app view state back to PermissionViewState when nothing
     * was granted or dismissed.
     */
    @Inject
    lateinit var viewStateManager: AppViewStateManager

    @Inject
    lateinit var permissionQueueUseCase: PermissionQueueUseCase

    /**
     * Handed to every RequestPermission and ShowSettings input so the queue can carry out the
     * request.
     */
    @Inject
    lateinit var permissionFactory: PermissionController

    @Inject
    lateinit var navigator: ESChatNavigation

    /**
     * Set in onCreateView and read by renderRequest and configureToolBar, so those must not run
     * before the view exists.
     */
    private lateinit var binding: PermissionFragBinding

    /**
     * Enabled from creation, so every system back press goes to a forced goBack, which dismisses
     * and pops even while other requests are still queued.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            goBack("onBackPressed", true)
        }
    }

    /**
     * The request now on screen, set by renderRequest; until then it is null and dismissal calls
     * have no id to act on.
     */
    @JvmField
    var request: PermissionItemRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Debugger.i(TAG, "onCreate this=$this act=$activity")

        // the fragment is the owner so both may be removed at the same time
        activity?.apply {
            // The fragment is the lifecycle owner, so the dispatcher drops the callback when the
            // fragment is destroyed.
            onBackPressedDispatcher.addCallback(this@PermissionFragment, backPressedCallback)
        } ?: Debugger.w(TAG, "onBackPressedDispatcher.addCallback skip")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PermissionFragBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Debugger.i(TAG, "onDestroyView")
        binding.unbind()
    }

    override fun onDestroy() {
        super.onDestroy()
        Debugger.i(TAG, "onDestroy this=$this")
    }

    override fun onResume() {
        super.onResume()

        Debugger.i(TAG, "onResume this=$this dismissed=$dismissed perm=$request queuedPerm=${PermissionQueueUseCase.getCurrentRequest()}")

        // Set when the shown permission is already allowed on return, for example after the user
        // granted it in system settings.
        var hasGranted = false
        context?.let { context ->
            request?.let { item ->
                val perm = PermissionQueueUseCase.getPermissionItem(context, item.data.permissionId)
                if (perm.allowed) {
                    // Not forced, so this dismisses only if the queue is already empty; hasGranted
                    // is set either way.
                    dismiss(item.data.permissionId, PermissionSourceEnum.UI, byPrefs = false)
                    hasGranted = true
                }
            }
        }

        // check for another request
        var hasChanged = false
        // An empty queue means nothing is left to show, so the screen leaves without forcing.
        if (shouldDismiss()) {
            Debugger.w(TAG, "onResume abort")
            goBack("onResume", byPrefs = false)
            hasChanged = true
        }

        // ensure the state matches
        if (!hasChanged && !hasGranted) {
            // Runs only when neither branch above acted, so a screen that is about to close does
            // not reclaim the view state.
            viewStateManager.setViewState(PermissionViewState)
        }
    }

    override fun onStop() {
        super.onStop()

        Debugger.i(TAG, "onStop")
        // If dismissed is already true, dismiss only logs a repeat, so any dismissal from here is
        // reported with source OS. Like other unforced calls, it acts only when the queue is
        // empty.
        dismiss(request?.data?.permissionId, if (dismissed) PermissionSourceEnum.UI else PermissionSourceEnum.OS, byPrefs = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // hide keyboard if visible
        activity?.run {
            this.currentFocus?.apply {
                (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(this.windowToken, 0)
            }
        }

        // The menu is tied to viewLifecycleOwner, so it is removed together with the view.
        if (uiTunables.menuEnabled || uiTunables.overflowMenuEnabled) {
            activity?.run {
                addMenuProvider(PermissionMenuProvider(this@PermissionFragment), viewLifecycleOwner)
            }
        }

        // load current permission
        PermissionQueueUseCase.getCurrentRequest()?.let {
            // Renders right away so the screen is filled before the first listener event arrives.
            renderRequest(it)
        }

        // Each event re-reads the head of the queue instead of using the event value. Collection
        // pauses whenever the lifecycle drops below STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            PermissionStateEnum.listenerEventFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
                    PermissionQueueUseCase.getCurrentRequest()?.let(::renderRequest)
                }
        }
    }

    /**
     * Always uses the UI source. With byPrefs false and, say, two queued requests, shouldDismiss
     * is false, so neither the dismissal nor the pop happens.
     */
    fun goBack(reason: String, byPrefs: Boolean) {
        val src = PermissionSourceEnum.UI
        Debugger.i(TAG, "back: $reason source=$src force=$byPrefs")
        dismiss(request?.data?.permissionId, src, byPrefs)
        popBack(reason, src, byPrefs)
    }

    /**
     * True only when there is a context and a request, the permission is not yet allowed, and
     * requestType is false. A request with requestType true therefore never counts as pending.
     */
    fun isPermissionPending(): Boolean =
        context?.let { ctx ->
            request?.let { item ->
                !PermissionQueueUseCase.getPermissionItem(ctx, item.data.permissionId).allowed && !item.requestType
            }
        } ?: false

    /**
     * Latches after the first dismissal that acts, so later calls from onStop or goBack send
     * nothing more.
     */
    private var dismissed = false

    fun dismiss(id: PermissionIdEnum?, src: PermissionSourceEnum, byPrefs: Boolean) {
        if (!dismissed) {
            context?.let { ctx ->
                id?.let {
                    // The flag is set before the input is queued, so a second call made while the
                    // first is in flight is skipped.
                    if (byPrefs || shouldDismiss()) {
                        Debugger.i(TAG, "dismiss id=$id source=$src force=$byPrefs")
                        dismissed = true
                        PermissionQueueUseCase.handleInput(
                            DismissPermission(ctx, it, src),
                            viewLifecycleOwner.lifecycleScope,
                        )
                    }
                } ?: Debugger.w(TAG, "dismiss source=$src skip id null")
            } ?: Debugger.w(TAG, "dismiss id=$id source=$src skip context null")
        } else {
            Debugger.i(TAG, "dismiss id=$id source=$src skip repeat")
        }
    }

    /**
     * Set even when the activity is null, so a pop that could not run is not retried.
     */
    private var poppedBack = false

    open fun popBack(
        reason: String,
        src: PermissionSourceEnum,
        byPrefs: Boolean,
    ) {
        Debugger.i(TAG, "popBack source=$src m=$reason force=$byPrefs poppedBack=$poppedBack")
        if (byPrefs || shouldDismiss()) {
            // DismissedState is emitted on every call that passes the check, but the pop below
            // runs only once.
            PermissionStateEnum.output(DismissedState(), CoroutineScope(Dispatchers.Main))
            if (!poppedBack) {
                activity?.apply {
                    FragmentActivityExtKt.popFragmentAndNavBackWithDefaults(this, false, 3)
                } ?: Debugger.w(TAG, "abort back: source=$src m=$reason")
                poppedBack = true
            }
        }
    }

    /**
     * Uses scope ANY. The result comes back through the listener flow, which renders the head of
     * the queue again.
     */
    fun requestPermission(id: PermissionIdEnum) {
        context?.let { ctx ->
            PermissionQueueUseCase.handleInput(
                RequestPermission(ctx, id, PermissionScopeEnum.ANY, permissionFactory),
                viewLifecycleOwner.lifecycleScope,
            )
        } ?: Debugger.w(TAG, "requestPermission skip")
    }

    /**
     * Sends the settings request through the queue, as requestPermission does, instead of opening
     * the settings screen here.
     */
    fun showSettings(id: PermissionIdEnum) {
        context?.let { ctx ->
            PermissionQueueUseCase.handleInput(ShowSettings(ctx, id, permissionFactory), viewLifecycleOwner.lifecycleScope)
        } ?: Debugger.w(TAG, "showSettings skip")
    }

    /**
     * Can run many times for one fragment; each run replaces request and rebinds the toolbar,
     * texts and button.
     */
    open fun renderRequest(item: PermissionItemRequest) {
        request = item
        // Only requests with requestType true get a denied prefix. The when covers every
        // PermissionTypeEnum value, and a pending request gets an empty prefix.
        val prefix = if (item.requestType) {
            when (item.data.permissionId.type) {
                PermissionTypeEnum.PERMISSION -> getString(R.string.permission_denied_text) + "\n"
                PermissionTypeEnum.FEATURE -> getString(R.string.feature_denied_text) + "\n"
            }
        } else {
            ""
        }

        activity?.let {
            configureToolBar(it, item.requestType)
        } ?: Debugger.w(TAG, "configureToolBar skip activity null")

        binding.footerText.text = getString(item.data.permissionId.descriptionResId)
        binding.subtitleText.text = getString(R.string.scope_type_description, getString(item.data.permissionId.scope.labelResId), getString(item.data.permissionId.type.labelResId))
        // The hint names the Next action while the permission is pending and points to settings
        // otherwise.
        binding.titleText.text = getString(R.string.permissions_text, prefix, item.data.permissionId.label, if (isPermissionPending()) getString(R.string.permissions_hint, getString(R.string.next)) else getString(R.string.permissions_settings_hint))

        binding.actionButton.apply {
            setOnClickListener { requestPermission(item.data.permissionId) }
            // Hidden when nothing is pending, such as for a denied request or an already allowed
            // permission, so the user is left with the settings route.
            visibility = if (isPermissionPending()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun configureToolBar(activity: Activity, denied: Boolean) {
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        // The denied flag is the item's requestType, so the same value picks the title here and
        // the prefix in renderRequest.
        binding.toolbar.title = getString(if (!denied) R.string.permission_title else R.string.permission_denied_title)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Unforced, so the arrow does nothing while other requests remain in the queue.
        binding.toolbar.setNavigationOnClickListener { goBack("back arrow", false) }
    }

    private fun shouldDismiss(): Boolean {
        val size = PermissionStateEnum.queue.size
        val p = PermissionQueueUseCase.getCurrentRequest()
        Debugger.w(TAG, "shouldDismiss size=$size scope=${p?.data?.permissionId?.scope} queuedPerm=${p?.data?.permissionId} perm=${request?.data?.permissionId}")
        // Looks only at the queue size; the head request and the shown request are logged but do
        // not affect the result.
        return size <= 0
    }

    /**
     * Relies on the outer fragment for goBack and showSettings, and reads request through the
     * passed fragment.
     */
    private inner class PermissionMenuProvider(
        private val fragment: PermissionFragment,
    ) : MenuProvider {

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_back_settings_permission, menu)
            // With the overflow menu on, the back/settings action button is hidden from the
            // inflated menu.
            if (uiTunables.overflowMenuEnabled) {
                menu.findItem(R.id.action_back_settings_button)?.isVisible = false
            }
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                android.R.id.home -> {
                    goBack("back arrow", false)
                    return true
                }
                R.id.action_settings -> {
                    // Requires that a request has been rendered; a null request throws here.
                    showSettings(fragment.request!!.data.permissionId)
                    return true
                }
            }
            return false
        }
    }
}
