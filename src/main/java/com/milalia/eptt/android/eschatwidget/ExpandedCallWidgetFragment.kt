/*
 * Shows the expanded call widget as a list of active channels and turns each row action into
 * view-model calls and screen navigation. onCreateView inflates the binding, and onViewCreated
 * builds the ChannelListAdapter, fills it from the active channel map and refreshes single rows on
 * each listFlow update. The fragment also acts as the adapter's ChannelItemActions and
 * TouchListenerFactory: clicks open a channel, talk presses go to the transmit handler, and alert
 * presses open the compose screen. State is shared with other screens through activity-scoped view
 * models, and the lock registration made in onViewCreated is undone in onDestroyView.
 */
package com.milalia.eptt.android.eschatwidget

import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import android.content.res.Configuration
import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.A
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.di.base.BaseWidgetFragment
import com.milalia.eptt.android.domain.emergency.EmergencyUseCase
import com.milalia.eptt.android.util.messaging.MessagingDestination
import com.milalia.eptt.android.util.view.LinearLayoutManagerWithSmoothScroller
import com.milalia.eptt.android.viewmodel.CallViewModel
import com.milalia.eptt.android.viewmodel.ChannelListViewModel
import com.milalia.eptt.android.viewmodel.PttActivityViewModel
import com.milalia.eptt.android.viewmodel.SharedMessagingViewModel
import com.milalia.eptt.core.common.GroupList
import com.milalia.eptt.jcommon.Debugger
import app.call.ChannelItem2
import app.channellist.ChannelItemActions
import app.channellist.ChannelListAdapter
import app.channellist.TouchListenerFactory
import app.config.ConfigManager
import app.databinding.ListFragBaseBinding
import emergency.EmergencyRxLongPressListener
import app.messaging.MessagingEvent
import app.messaging.ShowKeyboardEvent
import app.state.CoreStateAccessor
import app.viewstate.CallWidgetViewState
import app.viewstate.ComposeViewState
import viewutil.setupRecyclerView

class ExpandedCallWidgetFragment : BaseWidgetFragment(), ChannelItemActions,
    TouchListenerFactory {
    /**
     * Created in onViewCreated, so any row callback or onDestroyView running before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewAdapter: ChannelListAdapter
    /**
     * These view models are scoped to the activity, so other fragments of the same activity see
     * the same instances and LiveData values.
     */
    private val callViewModel: CallViewModel by activityViewModels { viewModelFactory }
    private val channelListViewModel: ChannelListViewModel by activityViewModels { viewModelFactory }
    private val messageViewModel: SharedMessagingViewModel by activityViewModels { viewModelFactory }
    private val pttActivityViewModel: PttActivityViewModel by activityViewModels { viewModelFactory }
    /**
     * Nothing in this class assigns these lateinit fields, so they must be set before
     * onViewCreated and createTouchListener use them.
     */
    lateinit var configurationManager: ConfigManager

    lateinit var commonUseCase: CoreStateAccessor
    lateinit var emergencyUseCase: EmergencyUseCase

    lateinit var binding: ListFragBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            ListFragBaseBinding.inflate(
                layoutInflater,
                null,
                false
            )

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        // Lookup the recyclerview in the widget layout
        binding.recyclerView.apply {

            Debugger.i("CWF", "setup rv")

            // Create the adapter
            viewAdapter = ChannelListAdapter(
                commonUseCase
            )

            // Set layout manager to position the items
            layoutManager = LinearLayoutManagerWithSmoothScroller()
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            setupRecyclerView(this@apply)

            // Attach the adapter to the recyclerview to populate items
            adapter = viewAdapter
        }

        with(channelListViewModel) {
            // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed
            // and is added again if the view is recreated.
            activeChannels().observe(viewLifecycleOwner,
                Observer { map ->
                    map?.let {
                        viewAdapter.apply {
                            Debugger.v("CHLA", "setListData map")
                            // Rows follow the iteration order of the map's values, and a null map
                            // leaves the current list as it is.
                            setListData(map.values.toList())
                        }
                    }
                }
            )

            // Each emission names one channel, and only that row is rebound instead of the whole
            // list.
            listFlow.asLiveData().observe(viewLifecycleOwner, Observer { updated ->
                viewAdapter.refreshItem(updated.channelId)
            })
        }

        viewAdapter.apply {
            // Registered here and unregistered in onDestroyView, so the two calls must stay paired
            // with the view lifecycle.
            lock.register(this@ExpandedCallWidgetFragment)
            // The adapter asks this fragment for each row's long-press listener through
            // createTouchListener.
            touchListenerFactory = this@ExpandedCallWidgetFragment
        }

        // Sets finishEvent on the shared PttActivityViewModel once the list is fully set up.
        pttActivityViewModel.finishEvent.value = Unit
    }

    override fun onItemClick(channel: ChannelItem2) {
        val item = channel.entry

        Debugger.i("CWF", "onChannelClick ${item.id} viewState=${this.viewStateHolder().state.name}," +
                "nested=${this.viewStateHolder().state.nested}")

        Debugger.i("CWF", "collapseWidget")

        pttActivityViewModel.intentLiveData.value = Unit

        // The widget collapses when the state is nested or when tabState is off; only when both
        // allow it does it stay as it is before navigating.
        if (this.viewStateHolder().state.nested) {
            this@ExpandedCallWidgetFragment.viewNavigator()
                .setCollapsed(true)
        }

        if (!this.viewStateHolder().state.tabState) {
            this@ExpandedCallWidgetFragment.viewNavigator()
                .setCollapsed(true)
        }

        channelListViewModel.navigateToChannel(item)
    }

    override fun onItemMute(channel: ChannelItem2) {
        // The entry's current blocked flag is passed to setRx, which decides the new receive state
        // from it.
        channelListViewModel.setRx(channel, channel.entry.blocked)
    }

    override fun onCreateItemMenu(menu: ContextMenu, channel: ChannelItem2, fromWidget: Boolean) {
        // do nothing
    }

    override fun onItemTalk(channel: ChannelItem2) {
        channelListViewModel.onTxButtonClick(channel.entry)

        with(callViewModel) {
            // The widget selection is posted only when the orientation isn't fixed, and postValue
            // lets it be delivered on the main thread later.
            if (!orientationManager.isFixed) {
                pttSelectionLiveData.postValue(CallWidgetViewState)
            }
        }
    }

    override fun onItemAlert(channel: ChannelItem2) {

        Debugger.i("CWF", "collapseWidget")
        pttActivityViewModel.intentLiveData.value = Unit

        // A placeholder row bound to a call opens compose for that call's participants; if the
        // call or its participants are null, nothing else happens.
        if (channel.isPlaceholder() && channel.isBoundToCall()) {
            channel.call?.let { call ->
                call.participants?.let { participants ->
                    Debugger.i("CWF", "messageInCallAdhocParticipant")
                    viewNavigator().navigateTo(
                        ComposeViewState,
                        true,
                        messageViewModel.setAdhocCallParticipants(participants)
                    )
                }
            }
        } else {

            val item = channel.entry

            Debugger.i("CWF", "navigateToComposeScreen activity=${this.activity}")

            Debugger.s("CWF", "navigateToComposeScreen ${item.id}")

            // screenOn is true only when the compose entry is on top of the back stack; with no
            // activity attached it is false.
            val screenOn: Boolean = this.activity?.let { FragmentActivityExtKt.isTopBackStackEntry(it, "compose") } ?: false

            // When no group is selected the id falls back to -1. For example, if compose shows
            // group 7 and row 7 is pressed, the keyboard is shown and the method returns; if row 3
            // is pressed, the widget is expanded and compose opens for group 3.
            val groupId =
                (((messageViewModel.groupChannelSelection.value)?.content as MessagingEvent?)?.data as GroupList.Entry?)?.id
                    ?: -1

            if (screenOn) {
                if (item.id == groupId) {
                    Debugger.i("CWF", "showKeyBoard : showing the  keyboard here")

                    Debugger.i("CWF", "collapseWidget")
                    pttActivityViewModel.intentLiveData.value = Unit
                    messageViewModel.adhocEvent.value = ShowKeyboardEvent
                    return
                } else {
                    // This runs when compose is already showing a different group, before
                    // navigating to the pressed one.
                    this@ExpandedCallWidgetFragment.viewNavigator()
                        .setCollapsed(false)
                }
            }

            viewNavigator().navigateTo(ComposeViewState,
                true,
                messageViewModel.setMessagingGroup(MessagingEvent(MessagingDestination.GROUP_CHANNEL_LIST, item))
            )
        }
    }

    override fun onItemSelect(channel: ChannelItem2) {
        // do nothing

    }

    override fun onDestroyView() {
        viewAdapter.apply {
            lock.unregister(this@ExpandedCallWidgetFragment)
        }

        with(messageViewModel) {
            adhocEvent.removeObserver(Observer { viewLifecycleOwner })
            groupChannelSelection.removeObserver(Observer { viewLifecycleOwner })
        }

        binding.unbind()
        super.onDestroyView()
    }

    override fun createTouchListener(channel: ChannelItem2): EmergencyRxLongPressListener? {
        // Without a loaded config no listener is returned, so that row gets no emergency
        // long-press handling.
        return configurationManager.getConfig()?.let { config ->
            EmergencyRxLongPressListener(
                channel,
                config,
                emergencyUseCase
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.rootLayout.A(null) {

            // The dimension is read again after the configuration change because resources can
            // resolve to a different value; getDimension returns pixels as a float, and toInt
            // truncates it.
            val mh = resources.getDimension(R.dimen.widget_height_max).toInt()

            getConstraint(R.id.rv_call_widget_list2)
                .layout
                .heightMax = mh
        }
    }
}
