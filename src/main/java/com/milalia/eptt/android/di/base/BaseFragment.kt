/*
 * Serves as the abstract base for fragments tied to one ViewState, giving them shared
 * activity-scoped view models, permission requests, menu and keyboard handling, version text and
 * app shutdown. The view models are created through viewModelFactory with activity scope, so
 * fragments under the same activity share each instance. Permission requests queue a
 * CheckPermission through PermissionQueueUseCase, and collectPermissionResults routes results back
 * into processPermissionResult, which subclasses override. Observers added in
 * observeOffTabNavigation are owned by b0(), and removeObservers clears them by that same owner.
 * The lateinit fields must be set before any method that reads them runs.
 */
package com.milalia.eptt.android.di.base

import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import android.content.Context
import android.os.Build
import android.os.Process
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.c_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.domain.PermissionQueueUseCase
import com.milalia.eptt.android.domain.PttViewModelUseCase
import com.milalia.eptt.android.domain.RefreshPresenceUseCase
import com.milalia.eptt.android.permissions.PermissionIdEnum
import com.milalia.eptt.android.permissions.PermissionScopeEnum
import com.milalia.eptt.android.permissions.PermissionStateEnum
import com.milalia.eptt.android.viewState.AppViewStateManager
import com.milalia.eptt.android.viewState.ViewState
import com.milalia.eptt.android.viewmodel.ActivationViewModel
import com.milalia.eptt.android.viewmodel.CallDetailViewModel
import com.milalia.eptt.android.viewmodel.CallViewModel
import com.milalia.eptt.android.viewmodel.CallWidgetViewModel
import com.milalia.eptt.android.viewmodel.ChannelListViewModel
import com.milalia.eptt.android.viewmodel.ListManagerViewModel
import com.milalia.eptt.android.viewmodel.SharedMessagingViewModel
import com.milalia.eptt.android.viewmodel.PttActivityViewModel
import com.milalia.eptt.core.common.Configuration
import com.milalia.eptt.jcommon.Debugger
import app.groupchat.AudioPathViewModel
import app.injection.ChatServiceConnection
import injection.ConfigUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import app.permissions.ViewStateProvider
import app.shape.AppHelper
import app.state.CallManager
import app.state.CheckPermission
import app.state.CoreStateAccessor
import app.state.FlagStates
import app.state.PermissionResultState

abstract class BaseFragment(final override val viewState: ViewState) : ESChatDaggerFragment(), ViewStateProvider {
    /**
     * Set from outside this class; reading any of these lateinit fields before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewStateManager: AppViewStateManager
    lateinit var commonUseCase: CoreStateAccessor
    lateinit var callManagerUseCase: CallManager
    lateinit var flagStates: FlagStates

    lateinit var pttViewModelUseCase: PttViewModelUseCase
    lateinit var refreshPresenceUseCase: RefreshPresenceUseCase
    lateinit var permissionQueueUseCase: PermissionQueueUseCase

    val callViewModel: CallViewModel by activityViewModels { viewModelFactory }
    val callWidgetViewModel: CallWidgetViewModel by activityViewModels { viewModelFactory }
    val messageViewModel: SharedMessagingViewModel by activityViewModels { viewModelFactory }
    val callDetailViewModel: CallDetailViewModel by activityViewModels { viewModelFactory }
    val audioPathViewModel: AudioPathViewModel by activityViewModels { viewModelFactory }
    val pttViewModel: PttActivityViewModel by activityViewModels { viewModelFactory }
    val activationViewModel: ActivationViewModel by activityViewModels { viewModelFactory }
    val channelListViewModel: ChannelListViewModel by activityViewModels { viewModelFactory }
    val listManagerViewModel: ListManagerViewModel by activityViewModels { viewModelFactory }

    override fun E0() {
        super.E0()
        hideKeyboard()
    }

    override fun B0() {
        super.B0()
        refreshOptionsMenu()
        Q0(true)
    }

    override fun r0() {
        super.r0()
        P()?.closeContextMenu()
        P()?.closeOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only logs, neither calling super nor inflating anything, so a subclass that wants menu
        // items must inflate them itself.
        Debugger.v(TAG, "onCreateOptionsMenu $this")
    }

    fun requestPermission(
        id: PermissionIdEnum,
        permissionScope: PermissionScopeEnum,
    ): Boolean =
        R()?.let { context ->
            val permission = PermissionQueueUseCase.getPermissionItem(context, id).allowed

            // The return value reports whether the permission was already allowed, so false can
            // mean a request was just queued rather than refused.
            if (!permission) {
                PermissionQueueUseCase.handleInput(
                    CheckPermission(context, permissionScope, id),
                    b0().lifecycleScope,
                )
            }
            permission
        } ?: run {
            Debugger.w(TAG, "skip requestPermission id=$id context null")
            false
        }

    open fun isViewStateActive(): Boolean {
        // Elvis binds tighter than ||, so this reads (match on callViewModel ?: false) ||
        // orientationManager match; a null P() still lets the orientationManager comparison
        // decide.
        val cfm = P()?.let { callViewModel.viewStateLiveData.value == viewState } ?: false ||
                orientationManager.viewState == viewState

        return cfm
    }

    /**
     * h0() is checked first, and isViewStateActive runs only when it is false.
     */
    fun isFragmentActive(): Boolean = h0() || isViewStateActive()

    fun updatePttButtonDisplay() {
        // isPttPressable is only logged; canStartCall and the manager's lock alone decide whether
        // the view state changes.
        val isPttPressable = callViewModel.originateCall.isPttPressable()
        val canStartCall = callViewModel.originateCall.canStartCall()

        Debugger.i(TAG, "updatePttButtonDisplay isPttPressable=$isPttPressable canStartCall=$canStartCall viewState=${viewState.name}")

        // A locked viewStateManager keeps its current state even when a call could start.
        if (canStartCall && !viewStateManager.locked) {
            viewStateManager.setViewState(viewState)
        }
    }

    /**
     * Default drops every permission result with a warning; subclasses that call
     * collectPermissionResults override this to act on them.
     */
    open fun processPermissionResult(event: PermissionResultState) {
        Debugger.w(TAG, "skip processPermissionResult=$event")
    }

    open fun observeOffTabNavigation() {
        Debugger.v(TAG, "observeOffTabNavigation")

        // The observer is owned by b0(), so removeObservers, which clears offTabNavigation for
        // that owner, also removes it.
        pttViewModel.offTabNavigation.observe(b0()) { offTabNavigation ->
            Debugger.v(TAG, "processOffTabNavigation offTabNavigation=$offTabNavigation")

            if (offTabNavigation) {
                updatePttButtonDisplay()
            }
        }
    }

    fun refreshOptionsMenu() {
        try {
            P()?.let { context ->
                if (e0()) {
                    context.invalidateOptionsMenu()
                }
            }
        } catch (e: Exception) {
            Debugger.w(TAG, "invalidateOptionsMenu $e")
        }
    }

    fun collapseSearchView(item: MenuItem, callback: (String?, Long) -> Unit) {
        val searchView = item.actionView as? SearchView

        searchView?.let {
            it.setIconified(true)
            item.collapseActionView()
            it.clearFocus()
            hideKeyboard()
        }
        // The callback fires with (null, 0L) even when the item's action view is not a SearchView
        // and nothing was collapsed.
        callback(null, 0L)
    }

    fun hideKeyboard() {
        // Nothing happens unless there is a currently focused view whose window token can be used.
        P()?.let { context ->
            context.currentFocus?.let { view ->
                (P()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.let { imm ->
                    imm.hideSoftInputFromWindow(
                        view.windowToken,
                        InputMethodManager.RESULT_UNCHANGED_SHOWN,
                    )
                }
            }
        }
    }

    fun collectPermissionResults() {
        // Each call launches another collector, so calling it twice delivers each event twice.
        b0().lifecycleScope.launch {
            // flowWithLifecycle pauses collection when the fragment's lifecycle drops below
            // STARTED and restarts it on return, and filterIsInstance drops every event that is
            // not a PermissionResultState.
            PermissionStateEnum.listenerEventFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .filterIsInstance<PermissionResultState>()
                .collect { processPermissionResult(it) }
        }
    }

    fun getVersionText(): String? {
        // Stays the unknown string, or null when R() is null, if c_2.packageInfo yields nothing.
        var versionText = R()?.getString(R.string.unknown)

        c_2.packageInfo(this@BaseFragment)?.let { pkgInfo ->
            versionText = with(StringBuilder()) {
                append("v")
                append(pkgInfo.versionName)
                append('.')
                append(
                    c_2.packageInfo(this@BaseFragment)?.let {
                        // longVersionCode exists only from API 28; older devices read the int
                        // versionCode, and both paths end as Int.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            it.longVersionCode
                        } else {
                            it.versionCode.toLong()
                        }
                    }?.toInt() ?: -1,
                )

                toString()
            }
        }

        return versionText
    }

    fun getLandscapeScreenTitle(title: String, subTitle: String): String =
        getString(R.string.landscapeScreenTitle, title, if (subTitle.isNotEmpty()) " [$subTitle]" else "")

    fun killApp(
        activity: FragmentActivity?,
        nukeConfigs: Boolean,
        reason: String,
    ) {
        // A null activity only logs an error: no sign-out, no finish and no kill.
        activity?.let {
            val useCase = commonUseCase
            val apiLevel = Build.VERSION.SDK_INT
            val pid = Process.myPid()

            Debugger.e("AE", "killMe: PID=$pid, API=$apiLevel, nukeConfigs=$nukeConfigs reason=$reason")

            // Sign-out must finish before killProcess below, since no code in this process runs
            // after that call.
            if (nukeConfigs) {
                useCase.signOut(true)
            } else if (ChatServiceConnection.bound) {
                ChatServiceConnection.serviceCore?.service?.coreManager?.let {
                    Debugger.s("CUC", "quit")
                    it.signOut(true, false, false)
                }
            }

            // Finishes the activity and drops its task from recents before the process is killed.
            it.finishAndRemoveTask()

            Process.killProcess(pid)
        } ?: run {
            Debugger.e(TAG, "Failed: killMe nukeConfigs=$nukeConfigs reason=$reason")
        }
    }

    open fun removeObservers() {
        // Removes every observer these LiveData hold for b0(), not only those added by this class.
        pttViewModel.offTabNavigation.removeObservers(b0())

        callDetailViewModel.callFlowLiveData.removeObservers(b0())
        callDetailViewModel.callLiveData.removeObservers(b0())
    }

    /** Stops the list's scrolling and takes its adapter off, so the adapter no longer holds the view. */
    fun stopScrollAndDetach(list: RecyclerView) {
        list.stopScroll()
        list.adapter = null
    }

    fun showSigningIn(
        title: String,
        text: String,
    ) {
        // The progress dialog is registered under the fixed tag "SIGNING_IN".
        dialogFactory.showProgressDialog(title, text, "SIGNING_IN", false)
    }

    fun showMessage(length: Int, message: String): Unit? {
        // Returns null without showing anything when P() is null.
        return P()?.let { FragmentActivityExtKt.showToastWhenStarted(it, message, length) }
    }

    companion object {
        private const val TAG = "BF"

        fun showToast(fragment: BaseFragment, message: String) {
            AppHelper.showSnackBar(fragment.P(), message, 0, 16)
        }

        fun updateAppSwitcherItem(item: MenuItem?, configuration: Configuration?) {
            item?.let {
                // Visibility and title both come from appSwitcher.use; a null configuration goes
                // to ConfigUtils as null.
                it.isVisible = ConfigUtils.isEnabled(configuration?.appSwitcher?.use)
                val values = ConfigUtils.splitValues(configuration?.appSwitcher?.use)
                // The title changes only when splitValues gives at least one entry, and the first
                // entry is used.
                if (values != null && values.isNotEmpty()) {
                    it.setTitle(
                        values.first(),
                    )
                }
            }
        }

        @JvmStatic
        fun requestContextualPermission(
            fragment: BaseFragment,
            id: PermissionIdEnum,
        ): Boolean = fragment.requestPermission(id, PermissionScopeEnum.CONTEXTUAL)

        /** A dialog with the title and message under tag, closed by its cancel button. */
        fun showConfirmDialog(
            fragment: BaseFragment,
            title: String,
            message: String,
            tag: String,
        ) {
            // The cancel label is null when the fragment's R() returns null.
            fragment.dialogFactory.showNoOpDialog(
                title,
                message,
                tag,
                fragment.R()?.getString(R.string.cancel),
            )
        }
    }
}
