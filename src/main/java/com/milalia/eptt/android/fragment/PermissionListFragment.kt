/*
 * Shows the app's permissions as a sectioned list and lets the user ask for one by tapping its
 * row. onViewCreated wires the toolbar, an optional settings menu, the adapter and two event
 * collectors that run only while the view is started. Every refresh path (onStart, an
 * ActivityResumedEvent or a PermsEvent) ends in refreshPermissions. That method rebuilds the whole
 * list, inserts three section headers and hands a DiffUtil result to the adapter. The system back
 * press and the toolbar up arrow both go through goBack.
 */
package com.milalia.eptt.android.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.adapter.PermissionListAdapter
import com.milalia.eptt.android.di.base.ESChatDaggerFragment
import com.milalia.eptt.android.domain.PermissionQueueUseCase
import com.milalia.eptt.android.navigation.ESChatNavigation
import com.milalia.eptt.android.permissions.ActivityResumedEvent
import com.milalia.eptt.android.permissions.PermissionCheckerKt
import com.milalia.eptt.android.permissions.PermissionIdEnum
import com.milalia.eptt.android.permissions.PermissionScopeEnum
import com.milalia.eptt.android.permissions.PermissionStateEnum
import com.milalia.eptt.android.sdklisteners.ESChatEventListener
import com.milalia.eptt.android.sdklisteners.PermsEvent
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import com.milalia.eptt.android.util.view.LinearLayoutManagerWithSmoothScroller
import com.milalia.eptt.jcommon.Debugger
import app.databinding.BasePermissionsBinding
import app.diff.MixedListDiffCallback
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import app.fragment.listeners.PermissionMenuProvider
import app.permission.PermissionController
import app.permission.PermissionItemData
import sorting.PermissionOrderComparator
import app.state.CheckPermission
import ui.AlertUtils

open class PermissionListFragment : ESChatDaggerFragment() {

    /**
     * Enabled from creation, so while it is registered every system back press skips the default
     * handling and goes to goBack.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            goBack()
        }
    }

    @Inject
    lateinit var navigationController: ESChatNavigation

    @Inject
    lateinit var permissionQueueUseCase: PermissionQueueUseCase

    @Inject
    lateinit var permissionFactory: PermissionController

    @Inject
    lateinit var eschatEventListener: ESChatEventListener

    lateinit var binding: BasePermissionsBinding

    private val TAG = "PLF"
    private lateinit var listAdapter: PermissionListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BasePermissionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        configureToolBar()
        if (uiTunables.appSettingsEnabled || uiTunables.permissionSettingsEnabled) {
            // Tied to the view lifecycle, so the menu entry goes away with the view.
            // The settings item opens showSettings (refresh and help as well).
            activity?.addMenuProvider(PermissionMenuProvider(this, 1), viewLifecycleOwner)
        }
        val recyclerView = binding.permissionList
        // Tapping a row queues a CheckPermission for its id on the view's lifecycle scope, so the
        // queued work is tied to the view. Ids that cannot be checked only show a short
        // permission_na toast, and nothing happens at all when the fragment has no context.
        listAdapter = PermissionListAdapter { data ->
            Debugger.i(TAG, "onPermissionClicked data=$data")
            // Show permission prompt
            val id = data.permissionId
            val checkable = PermissionCheckerKt.isPermissionCheckable(id)
            Debugger.i(TAG, "checkPermission id=$id checkable=$checkable")
            context?.let {
                if (checkable) PermissionQueueUseCase.handleInput(
                    CheckPermission(it, PermissionScopeEnum.ANY, id),
                    viewLifecycleOwner.lifecycleScope)
                else FragmentActivityExtKt.showToast(Toast.LENGTH_SHORT, it, getString(R.string.permission_na))
            }
        }
        recyclerView.layoutManager = LinearLayoutManagerWithSmoothScroller(recyclerView.context)
        (recyclerView.itemAnimator as SimpleItemAnimator).apply {
            // Change animations are off so that rows updated in place by the DiffUtil dispatch in
            // refreshPermissions are redrawn without the cross-fade.
            supportsChangeAnimations = false
        }
        AlertUtils.setupList(recyclerView)
        recyclerView.adapter = listAdapter
        recyclerView.requestFocus()

        context?.let { PermissionListAdapter.initDrawableCache(it) }

        // Refresh the list while started whenever a permission related event arrives
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the view stops and starts them again
            // on the next start. Each collect suspends until cancelled, so each flow gets its own
            // launch and both run at once.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    PermissionStateEnum.listenerEventFlow
                        .filterIsInstance<ActivityResumedEvent>()
                        .collect { refreshPermissions() }
                }

                launch {
                    eschatEventListener.eventFlow
                        .filterIsInstance<PermsEvent>()
                        .collect { refreshPermissions() }
                }
            }
        }
    }

    private fun configureToolBar() {
        val app = activity
        // Without an activity the toolbar keeps its inflated state and gets no navigation
        // listener.
        if (app == null) {
            Debugger.w(TAG, "configureToolBar skip activity null")
            return
        }
        // Action bar calls need an AppCompatActivity; with any other host only the title and the
        // navigation click are applied.
        if (app is AppCompatActivity) app.setSupportActionBar(binding.toolbar)
        binding.toolbar.title = getString(R.string.permissions)
        if (app is AppCompatActivity) app.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { goBack() }
    }

    /**
     * Open so subclasses can change where back leads. Both the back callback and the toolbar up
     * arrow end here, and without an activity it only logs.
     */
    open fun goBack() {
        activity?.let { FragmentActivityExtKt.popFragmentAndNavBackWithDefaults(it, false, 3) } ?: Debugger.w(TAG, "back abort")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Debugger.i(TAG, "onCreate " + activity)
        // Registered with the fragment as lifecycle owner, so the dispatcher uses the callback
        // only while this fragment is started and drops it on destroy. With no activity there is
        // no back handling, only a log line.
        activity?.onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)
                ?: Debugger.w(TAG, "onBackPressedDispatcher.addCallback skip")
    }

    override fun onStart() {
        super.onStart()
        // Refreshes on every start because the collectors only see events sent while started, so
        // changes made while stopped would otherwise go unseen.
        refreshPermissions()
    }

    override fun onDestroyView() {
        binding.T()
        super.onDestroyView()
    }

    override fun onDestroy() {
        Debugger.i(TAG, "onDestroy")
        super.onDestroy()
    }

    /**
     * Rebuilds the full list on every call instead of patching single rows; DiffUtil then turns
     * the old and new lists into adapter updates.
     */
    fun refreshPermissions() {
        binding.let {
            // rebuild list
            val permScope = PermissionScopeEnum.ANY
            val permIds = PermissionIdEnum.values()
            val relevantPermIds = permIds.filter { permissionId ->
                PermissionCheckerKt.isInScope(permissionId, permScope)
            }

                // Without a context the list is left as it is.
                context?.let { context ->
            val permList = relevantPermIds.map { permData ->
                PermissionCheckerKt.createPermissionInfo(context, permData)
            }
            val sortedList = permList.toMutableList().apply {
                sortWith(PermissionOrderComparator())
            }

            // Find where the provisioned and contextual sections start
            var provisionedCount = 0
            var provisionedHeaderIndex = 0
            var contextualHeaderIndex = 0
            // provisionedCount only moves from 0 to 1, and the contextual index is only set after
            // a provisioned item has been seen. So both indices stay 0 when no provisioned item
            // exists. Example: for [A, P1, P2, C1] (P provisioned, C contextual), P1 at index 1
            // gives provisionedHeaderIndex 2 and C1 at index 3 gives contextualHeaderIndex 5.
            for ((index, item) in sortedList.withIndex()) {
                if (provisionedCount == 0 && item.permissionId.scope == PermissionScopeEnum.PROVISIONED) {
                    provisionedCount++
                    provisionedHeaderIndex = index + 1
                } else if (provisionedCount == 1 && item.permissionId.scope == PermissionScopeEnum.CONTEXTUAL) {
                    // Two headers are inserted before this item
                    contextualHeaderIndex = index + 2
                    break
                }
            }

            // Section headers
            val headerId = PermissionIdEnum.POST_NOTIFICATIONS
            // Inserts run in ascending order, so each later index already counts the earlier
            // headers. Continuing the example: [H1, A, P1, P2, C1], then [H1, A, H2, P1, P2, C1],
            // then [H1, A, H2, P1, P2, H3, C1]. The three headers share one id and differ only by
            // the last argument.
            sortedList.add(0, PermissionItemData(headerId, true, false, -1))
            sortedList.add(provisionedHeaderIndex, PermissionItemData(headerId, true, false, -2))
            sortedList.add(contextualHeaderIndex, PermissionItemData(headerId, true, false, -3))
            val newList = sortedList.toList()

            val items = listAdapter.entries
            // The diff is computed from the adapter's live entries before they are replaced.
            // Running it after the swap would compare the new list with itself and dispatch no
            // changes.
            val diffResult = DiffUtil.calculateDiff(MixedListDiffCallback(items, newList, 2))
            // The list is refilled in place rather than reassigned, so the adapter keeps reading
            // the same entries object.
            items.removeAll(items.toSet())
            items.addAll(newList)
            diffResult.dispatchUpdatesTo(listAdapter)
                }
        }
    }

    fun showSettings() {
        // The context is only checked for null; the settings screen is opened through the injected
        // controller with a null argument.
        context?.let {
            permissionFactory.openAppSettings(null)
        } ?: Debugger.w(TAG, "showSettings skip")
    }

    companion object {
        const val defaultIndex = 0
    }
}
