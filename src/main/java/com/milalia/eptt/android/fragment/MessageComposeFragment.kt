/*
 * Drives the chat compose screen. It turns a selection posted to the shared messaging view model
 * (a conversation, contacts, a group, a recent ad hoc entry or a call's participants) into a
 * toolbar title and a thread in the compose view model, then shows that thread with send, attach
 * and jump controls. onViewCreated binds views, registers the messaging listener and observers,
 * and marks messaging uninitialized; onResume then replays the stored selection, and every process
 * method marks it initialized again. The scroll flags are shared by the jump button, the scroll
 * helpers and the icon toggle. onPause stores the first visible message as last seen, and
 * onDestroyView undoes what onViewCreated set up.
 */
package com.milalia.eptt.android.fragment

import app.channellist.ImageAttachmentAdapter
import app.channellist.CallInfo
import app.channellist.MessageMenuListener
import android.content.ContentValues
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.ChatFragmentBinding
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import app.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.adapter.MessageThreadAdapter
import com.milalia.eptt.android.common.ChannelInfo
import com.milalia.eptt.android.common.ui.ParticipantNames
import com.milalia.eptt.android.di.base.ESChatDaggerFragment
import com.milalia.eptt.android.domain.PermissionQueueUseCase
import com.milalia.eptt.android.messaging.ImageUtil
import com.milalia.eptt.android.messaging.JumpIconState
import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener
import com.milalia.eptt.android.messaging.RemoteContactMessagingUseCase
import com.milalia.eptt.android.permissions.PermissionIdEnum
import com.milalia.eptt.android.permissions.PermissionScopeEnum
import com.milalia.eptt.android.service.ContactListener
import com.milalia.eptt.android.service.ContextListener
import com.milalia.eptt.android.service.ConversationListener
import com.milalia.eptt.android.service.GroupListener
import com.milalia.eptt.android.service.BleScanCallbacks
import com.milalia.eptt.android.util.messaging.MessagingDestination
import com.milalia.eptt.android.viewState.ViewState
import com.milalia.eptt.android.viewmodel.MessageComposeViewModel
import com.milalia.eptt.android.viewmodel.SharedMessagingViewModel
import com.milalia.eptt.android.viewmodel.TabViewModel
import com.milalia.eptt.core.common.ContactList
import com.milalia.eptt.core.common.GroupList
import com.milalia.eptt.core.common.Participant
import com.milalia.eptt.jcommon.Debugger
import app.groupchat.ComposeViewModel
import app.groupchat.MessToolBarTitle
import app.groupchat.copy
import datetime.DateTimeFormatHelper
import events.EventObserver
import wrappers.EventWrapper
import com.canhub.cropper.CropImageContract
import callback.ActionCallback
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.fragment.listeners.ImagePickerListener
import app.fragment.listeners.MessageListScrollListener
import messagingevents.ConversationOpened
import app.messaging.ConversationThread
import app.messaging.InCallMessagingEvent
import app.messaging.MessagingBackingOutEvent
import app.messaging.MessagingEvent
import app.messaging.UnOpenedMessage
import app.messaging3.ESChatMessage
import app.messaging3.UiMessageReceiver
import receiverutils.isLocalRemote
import app.permissions.ViewStateProvider
import app.injection.ChatServiceConnection
import app.messages2.ChatTextHelper
import app.state.CoreStateAccessor
import app.state.ConvThreadUsc
import app.state.ListenerRegistry
import app.state.CallRepository
import com.milalia.eptt.android.domain.MessageUseCase
import app.state.CheckPermission
import app.viewstate.ComposeViewState
import app.viewstate.ViewImageViewState
import androidx.core.view.isVisible

/**
 * The fragment passes itself as the click listener to its buttons and to both adapters. It is open
 * so that a subclass can supply another thread adapter through createThreadAdapter and replace
 * onMenuAction.
 */
open class MessageComposeFragment :
    ESChatDaggerFragment(),
    View.OnClickListener,
    MessageMenuListener,
    ImagePickerListener,
    CallInfo,
    ViewStateProvider {
    @Inject
    lateinit var commUseCase: CoreStateAccessor
    @Inject
    lateinit var listenerUseCase: ListenerRegistry

    @Inject
    lateinit var dateFormatter: DateTimeFormatHelper

    @Inject
    lateinit var permissionQueueUseCase: PermissionQueueUseCase

    @Inject
    lateinit var messagingServiceApi: MessageManagerEventListener

    @Inject
    lateinit var remoteContactUseCase: RemoteContactMessagingUseCase

    @Inject
    lateinit var conversationThreadUseCase: ConvThreadUsc

    @Inject
    lateinit var messageUseCase: CallRepository

    @Inject
    lateinit var imageUtil: ImageUtil

    /**
     * Id of the last message seen in an opened conversation, taken from the thread's lastSeenMid;
     * -1 means none, and onDestroyView puts it back to -1.
     */
    @JvmField var lastSeenMessageId: Long = -1L
    /**
     * With userAtBottom this decides the jump icon: toggleNewMessIcon shows it only while this is
     * true and userAtBottom is false.
     */
    @JvmField var hasNewMessages = false
    /**
     * Set by scrollToPosition as soon as a scroll is posted; jumpToNewMessages reads it to send
     * the next tap to the end of the thread.
     */
    @JvmField var scrollPending = false
    /**
     * Set when a tap has jumped to the first new message, so that a following tap goes on to the
     * last message.
     */
    var jumpToBottomPending = false
    var pendingLoad = false
    var pendingRefresh = false
    @JvmField var loadingNewMess = false
    @JvmField var userAtBottom = false
    @JvmField var userAtTop = false
    /**
     * Marker for unopened messages in the current thread; while it is null, the jump button
     * scrolls straight to the last message.
     */
    @JvmField var currentThread: UnOpenedMessage? = null
    /**
     * Uri last handed to launchImageCrop, stored even when the compact layout skips the cropper.
     */
    @JvmField var pendingImageUri: Uri? = null
    /**
     * Set when initImagesView queues a permission request; onResume checks it once, opens the
     * picker if the permission is now allowed and clears it, so one request leads to at most one
     * automatic retry.
     */
    var permissionRequested = false

    val backPressedCallback = androidx.activity.t_2(this, 15)

    /**
     * Given to pullToRefresh by registerListeners both when listeners are set and when they are
     * cleared.
     */
    @JvmField val refreshListener = MessageComposeListener(this)

    lateinit var composeBinding: ChatFragmentBinding

    /**
     * The same manager that onViewCreated installs as messageList.layoutManager.
     */
    @JvmField var messagesLayoutManager: LinearLayoutManager? = null

    lateinit var threadAdapter: MessageThreadAdapter

    lateinit var messageList: RecyclerView

    lateinit var scrollToBottom: ImageView

    lateinit var sendMessBtn: ImageView

    lateinit var emptyConversationGroup: Group

    lateinit var scrollToBottomVisibility: Group

    lateinit var attachImage: ImageView

    lateinit var messageInput: TextInputEditText

    lateinit var imageAttachmentView: Group

    lateinit var pullToRefresh: SwipeRefreshLayout

    lateinit var txtPullToLoadPrevious: TextView

    /**
     * Scoped to this fragment, so the thread it holds lives as long as the fragment. The two
     * activity-scoped models below outlive it and carry selections in from other screens.
     */
    val composeViewModel: MessageComposeViewModel by viewModels<MessageComposeViewModel> {
        viewModelFactory
    }
    val conversationUiViewModel: ComposeViewModel by viewModels<ComposeViewModel> {
        viewModelFactory
    }

    val tabViewModel: TabViewModel by activityViewModels<TabViewModel> {
        viewModelFactory
    }

    val sharedViewModel: SharedMessagingViewModel by activityViewModels<SharedMessagingViewModel> {
        viewModelFactory
    }
    val dataObserver = androidx.viewpager2.adapter.DataChangeObserver(7, this)

    val scrollListener = MessageListScrollListener(this)

    // image attachment
    val imagesAdapter: ImageAttachmentAdapter by lazy {
        // Lazy because requireContext() throws until the fragment is attached; onViewCreated and
        // registerListeners are its first users.
        ImageAttachmentAdapter(ImageCountHandler(this), requireContext(), uiTunables)
    }

    /**
     * Registered while the fragment is being constructed, because result launchers have to be
     * registered before the fragment is created.
     */
    val imageCropLauncher: ActivityResultLauncher<CropImageContractOptions> =
        registerForActivityResult(CropImageContract(), MessageComposeListener(this))

    /**
     * On a layout that is not compact, this opens the cropper with default options, which the
     * initializer adjusts before launch. On a compact layout it only stores the uri.
     */
    fun launchImageCrop(uri: Uri) {
        pendingImageUri = uri
        if (!uiTunables.hasCompactLayout) {
            val cropOptions = CropImageContractOptions(uri, CropImageOptions())
            ImageCropOptionsInitializer(this).invoke(cropOptions)
            imageCropLauncher.launch(cropOptions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to this fragment's lifecycle, so it stops receiving back presses
        // once the fragment is destroyed; with no activity, only a warning is logged.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
            ?: Debugger.w(TAG, "onCreate skip")
        setHasOptionsMenu(true)
    }

    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // With an orientation that is not fixed, every item already in the menu is removed; with a
        // fixed orientation the menu is left untouched.
        if (!orientationManager.isFixed) {
            menu.clear()
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; onViewCreated maps the binding's views to
        // the fields below.
        composeBinding = ChatFragmentBinding.inflate(inflater, container, false)
        return composeBinding.root
    }

    override fun onResume() {
        Debugger.i(TAG, "onResume this=$this requestedPermission=$permissionRequested")

        val messagingViewModel = sharedViewModel
        Debugger.i("SharedMessVM", "_messagingInitialized get ${messagingViewModel.messagingInitialized}")
        // onViewCreated sets this false and every process method sets it true, so the stored
        // selection is replayed on each resume until one has been processed.
        if (!messagingViewModel.messagingInitialized) {
            val existing = sharedViewModel.messagingDestination.value
            Debugger.i(TAG, "resumeMessagingContext existing=$existing this=$this")
            // The destination records which screen last posted a selection, and it picks the live
            // data to read and the process method that rebuilds the thread from it.
            when (existing) {
                MessagingDestination.CONTACT_LIST -> {
                    val value = sharedViewModel.contactListSelection.value as EventWrapper?
                    Debugger.i(
                        TAG, "resumeMessagingContext adhoc value=$value" +
                            " valuePeek=${value?.content}"
                    )
                    // The wrapped content is read directly, so the replay works without the event
                    // observer that onViewCreated registers on the same live data.
                    value?.content?.let { processMessagingContacts(it as MessagingEvent) }
                }

                MessagingDestination.GROUP_CHANNEL_LIST -> {
                    val value = sharedViewModel.groupChannelSelection.value as EventWrapper?
                    Debugger.i(
                        TAG, "resumeMessagingContext group value=$value" +
                            " valuePeek=${value?.content}"
                    )
                    value?.content?.let { processMessagingGroup(it as MessagingEvent) }
                }

                MessagingDestination.CONVERSATION -> {
                    val value = sharedViewModel.messageListLiveData.value as EventWrapper?
                    Debugger.i(
                        TAG, "resumeMessagingContext msg value=" +
                            "$value valuePeek=${value?.content}"
                    )
                    value?.content?.let { processMessagingContextId(it as MessagingEvent) }
                }

                MessagingDestination.RECENT_LIST -> {
                    // Recent-list and ad hoc call values are stored bare rather than in an
                    // EventWrapper, so only null is checked.
                    val value = sharedViewModel.recentScreenMessRx.value
                    Debugger.i(TAG, "resumeMessagingContext msg value=$value")
                    if (value != null) {
                        processMessagingRecentAdhoc(value)
                    }
                }

                MessagingDestination.ADHOC_CALL -> {
                    @Suppress("UNCHECKED_CAST")
                    val value = sharedViewModel.adhocParticipants.value as Array<Participant>?
                    Debugger.i(TAG, "resumeMessagingContext adhocCall value=$value")
                    if (value != null) {
                        processAdhocCallMessage(value)
                    }
                }

                else -> Debugger.w(TAG, "resumeMessagingContext skip $existing")
            }
        }
        // Both view models are started and the user id is reloaded on every resume, after any
        // replay.
        sharedViewModel.onStarted()
        composeViewModel.onStarted()
        conversationUiViewModel.loadCurrentUserId()
        // This retry only runs after initImagesView asked for permission C; if the user granted it
        // while the app was paused, the picker opens now.
        if (permissionRequested) {
            val context = context
            if (context != null) {
                if (PermissionQueueUseCase.getPermissionItem(context, PermissionIdEnum.C).allowed) {
                    initImagesView()
                }
            }
            permissionRequested = false
        }
        super.onResume()
    }

    override fun onDestroyView() {
        // Clears the pending load flags first, so work that finishes after the view is gone finds
        // nothing pending.
        pendingRefresh = false
        pendingLoad = false
        val listeners = listenerUseCase
        val api: Any = messagingServiceApi
        Debugger.i("LUCASE", "unRegisterESChatListeners unregistering $api")
        // Only the first matching type applies, as in onViewCreated, so an object that implements
        // several listener types is removed from one registry only.
        when (api) {
            is BleScanCallbacks -> ListenerRegistry.removeChatListener(api)
            is ContextListener -> ListenerRegistry.removeMessageListener(api)
            is ConversationListener -> listeners.unregisterConversationListener(api)
            is ContactListener -> listeners.unregisterContactListener(api)
            is GroupListener -> listeners.unregisterGroupListener(api)
        }
        val adapter = threadAdapter
        adapter.newMessageShown = false
        adapter.newMessageCount = null
        if (this::threadAdapter.isInitialized) {
            threadAdapter.unregisterAdapterDataObserver(dataObserver)
        }
        Debugger.i(TAG, "cleanUpMessThread this=$this")
        // Resets the thread and scroll state, so a later view starts with no thread, no pending
        // scroll and no last seen id.
        currentThread = null
        scrollPending = false
        userAtBottom = false
        hasNewMessages = false
        lastSeenMessageId = -1L
        loadingNewMess = false
        val viewModel = composeViewModel
        Debugger.i("MCVM", "clearMessageList this=$viewModel")
        // The compose view model outlives the view, so its repository thread and message id list
        // are emptied here by hand.
        viewModel.messRepo.cleanUpMessageThread()
        viewModel.messageIds.clear()
        // Observers that were added with viewLifecycleOwner would also go when the view lifecycle
        // ends; here they are removed explicitly before the binding is unbound.
        sharedViewModel.run {
            groupEventB.removeObservers(viewLifecycleOwner)
            messageListLiveData.removeObservers(viewLifecycleOwner)
            adhocEvent.removeObservers(viewLifecycleOwner)
            recentScreenMessRx.removeObservers(viewLifecycleOwner)
            adhocParticipants.removeObservers(viewLifecycleOwner)
            messagingNavigation.removeObservers(viewLifecycleOwner)
            groupChannelSelection.removeObservers(viewLifecycleOwner)
            contactListSelection.removeObservers(viewLifecycleOwner)
        }
        // Clears the button and attachment click listeners; the adapter listeners keep their last
        // value, because a null listener is only logged.
        registerListeners(listener = false)

        composeBinding.unbind()

        messageList.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }

    /**
     * back() reads this destination later to tell the previous screen where messaging was opened
     * from. The cast throws ClassCastException if messageUseCase is any other type.
     */
    fun setDefaultDest(value: MessagingDestination) {
        (conversationUiViewModel.messageUseCase as MessageUseCase).messagingDestination = value
    }

    /**
     * Opens an existing conversation: it records the destination and lastSeenMid, builds the title
     * from the thread's message and the current user id, sets up the thread in the compose view
     * model and marks messaging initialized.
     */
    fun processMessagingContextId(messageEvent: MessagingEvent) {
        setDefaultDest(messageEvent.dest)
        // The payload must be a ConversationThread for this destination; any other type throws on
        // the cast.
        val conversationThread = messageEvent.payload as ConversationThread
        this.lastSeenMessageId = conversationThread.lastSeenMid
        Debugger.i(
            TAG,
            "processMessagingContextId cid=${conversationThread.message.thread.id}" +
                " total=${conversationThread.messCount} new=${conversationThread.unreadCount}" +
                " firstMessIdInConv=${conversationThread.firstMessId}" +
                " lastSeenMid=$lastSeenMessageId"
        )
        val uiViewModel = conversationUiViewModel
        uiViewModel.labelData.value = ChatTextHelper.buildConversationTitle(
            conversationThread.message,
            uiViewModel.currentUserId,
            uiViewModel.groupUseCase,
            uiViewModel.contactListUseCase
        )
        composeViewModel.setUpMessageThread(conversationThread)
        sharedViewModel.setMessagingInitialized(true)
    }

    /**
     * Opens an ad hoc thread for picked contacts. With two or more contacts, updateLabel builds
     * the title from the list; with one, the title is a copy of the placeholder label carrying
     * that contact's display name; with none, the copy carries the unknown string resource. For
     * example, [A] gives the title "A".
     */
    @Suppress("UNCHECKED_CAST")
    fun processMessagingContacts(messageEvent: MessagingEvent) {
        Debugger.i(TAG, "processMessagingContacts size=${(messageEvent.payload as ArrayList<*>).size}")
        setDefaultDest(messageEvent.dest)
        val uiViewModel = conversationUiViewModel
        val contacts = messageEvent.payload as ArrayList<ContactList.Entry>
        if (contacts.size > 1) {
            uiViewModel.updateLabel(contacts)
        } else {
            val title = uiViewModel.labelData
            val current = uiViewModel.placeholderLabel
            when {
                contacts.size == 1 ->
                    title.value = current.copy(string = ParticipantNames.contactDisplayName(contacts[0], false))
                contacts.isEmpty() -> title.value = current.copy(resId = R.string.unknown)
                else -> title.value = current.copy(resId = R.string.unknown)
            }
        }
        // The thread is created from the same list whatever its size, including an empty one.
        composeViewModel.initAdhocMessageThread(contacts)
        sharedViewModel.setMessagingInitialized(true)
    }

    /**
     * Opens a group thread, titled with the group's display name on a copy of the placeholder
     * label.
     */
    fun processMessagingGroup(messageEvent: MessagingEvent) {
        Debugger.i(TAG, "processMessagingGroup id=${(messageEvent.payload as GroupList.Entry).id}")
        setDefaultDest(messageEvent.dest)
        val uiViewModel = conversationUiViewModel
        val group = messageEvent.payload as GroupList.Entry
        val title = uiViewModel.labelData
        val groupName = ParticipantNames.groupDisplayName(group)
        title.value = uiViewModel.placeholderLabel.copy(string = groupName)
        composeViewModel.initGroupMessageThread(group)
        sharedViewModel.setMessagingInitialized(true)
    }

    /**
     * Opens a thread from a recent ad hoc entry whose payload is an array of receivers. Local
     * receivers are turned into contacts, and remote ones go through setUpRemoteContactsThread;
     * messaging is marked initialized on both paths.
     */
    @Suppress("UNCHECKED_CAST")
    fun processMessagingRecentAdhoc(messageEvent: MessagingEvent) {
        Debugger.i(TAG, "processMessagingRecentAdhoc size=${(messageEvent.payload as Array<*>).size}")
        setDefaultDest(messageEvent.dest)

        val recentAdhoc = messageEvent.payload as Array<UiMessageReceiver>
        // Local receivers are resolved separately in both view models, and each gets contacts only
        // when its resolver returned some; remote contexts change the toolbar through
        // remoteContactUseCase instead.
        if (!recentAdhoc.isLocalRemote) {
            Debugger.i(TAG, "processMessagingRecentAdhoc:cxt for local contacts")
            val uiViewModel = conversationUiViewModel
            val uiResolver = uiViewModel.messageContactUseCase
            val uiContacts = uiResolver.toContactEntries(uiResolver.receiversToParticipants(recentAdhoc))
            if (uiContacts.isNotEmpty()) {
                uiViewModel.updateLabel(uiContacts)
            }
            val viewModel = composeViewModel
            val resolver = viewModel.messContactUsc
            val contacts = resolver.toContactEntries(resolver.receiversToParticipants(recentAdhoc))
            if (contacts.isNotEmpty()) {
                viewModel.initAdhocMessageThread(contacts)
            }
        } else {
            // The returned status picks the toolbar mode. A remote context sets a remote thread
            // title, a local remote context sets a non-remote one, and if neither flag is set the
            // toolbar is left alone; refresh is requested in both calls.
            val localRemoteStatus = composeViewModel.setUpRemoteContactsThread(recentAdhoc)
            if (recentAdhoc.isLocalRemote && localRemoteStatus.remoteCxt) {
                Debugger.i(TAG, "processMessagingRecentAdhoc: remote mess cxt")
                remoteContactUseCase.setRemoteToolBarTitle(
                    remoteThread = true,
                    refresh = true
                )
            } else if (recentAdhoc.isLocalRemote && localRemoteStatus.localRemote) {
                Debugger.i(TAG, "processMessagingRecentAdhoc: local remote cxt")
                remoteContactUseCase.setRemoteToolBarTitle(
                    remoteThread = false,
                    refresh = true
                )
            }
        }
        sharedViewModel.setMessagingInitialized(true)
    }

    /**
     * Opens a thread for the participants of a call. Each view model converts the participants
     * itself, and each only acts on a non-empty result.
     */
    fun processAdhocCallMessage(participants: Array<Participant>) {
        Debugger.i(TAG, "processAdhocCallMessage size=${participants.size}")
        val uiViewModel = conversationUiViewModel
        // The destination is chosen from the call type, so back() reports the group channel list
        // for a group call and the recent list otherwise.
        val destination = if (uiViewModel.callUsc.isGroupCall()) {
            MessagingDestination.GROUP_CHANNEL_LIST
        } else {
            MessagingDestination.RECENT_LIST
        }
        setDefaultDest(destination)
        val uiContacts = uiViewModel.messageContactUseCase.participantsToContacts(participants)
        if (uiContacts.isNotEmpty()) {
            uiViewModel.updateLabel(uiContacts)
        }
        val viewModel = composeViewModel
        val contacts = viewModel.messContactUsc.participantsToContacts(participants)
        if (contacts.isNotEmpty()) {
            viewModel.initAdhocMessageThread(contacts)
        }
        sharedViewModel.setMessagingInitialized(true)
    }

    /**
     * Posts an in-call messaging event for the call's channel and then switches navigation to
     * ConversationOpened, so observers get the event before the navigation change.
     */
    fun processInCallMessEvent(contextInfo: ChannelInfo) {
        if (!uiTunables.hasCompactLayout) {
            // On a layout that is not compact, the tab's message count is refreshed first.
            tabViewModel.refreshMessageCount()
        }
        val messageCount = conversationThreadUseCase.messageCount(contextInfo.timestamp)
        val viewModel = sharedViewModel
        Debugger.i("SharedMessVM", "setInCallMessageEvent cid=${contextInfo.timestamp} gid=${contextInfo.channelNumber}")
        // The flag says whether the thread already has messages; for example, a count of 0 gives
        // false and a count of 3 gives true.
        viewModel.contactsEvent.value = InCallMessagingEvent(contextInfo, messageCount > 0)
        sharedViewModel.messagingNavigation.value = ConversationOpened
    }

    fun applyMessagingTitle(messagingTitle: MessToolBarTitle) {
        // A resId of -1 means the label carries literal text; any other value is resolved as a
        // string resource.
        val text = messagingTitle.run { if (resId != -1) getString(resId) else string }
        // With an orientation that is not fixed, the title goes into the header text; with a fixed
        // orientation it goes to the tab title. An empty title falls back to the compose_fragment
        // string in both cases.
        if (!orientationManager.isFixed) {
            composeBinding.headerText.text =
                text.ifEmpty {
                    getString(R.string.compose_fragment)
                }
        } else {
            tabViewModel.tabTitle.value = text.ifEmpty { getString(R.string.compose_fragment) }
        }
    }

    final override val viewState: ViewState
        get() = ComposeViewState

    /** The touch thread adapter shows no message menu; the D-pad screen overrides this. */
    override fun onMenuAction(menuAction: String?) {
        Debugger.i(TAG, "onMenuAction no menu on touch screens action=$menuAction")
    }

    /**
     * Only on a compact layout: reaching position 0 marks the user at the top and, if the adapter
     * holds any message, loads earlier messages in the lifecycle scope.
     */
    fun onAdapterPositionChanged(adapterPosition: Int) {
        if (uiTunables.hasCompactLayout && adapterPosition == 0) {
            userAtTop = true
            Debugger.i(TAG, "adapterPosition adapterPos = $adapterPosition userAtTop = $userAtTop")
            val thread = threadAdapter.messages.firstOrNull() as ESChatMessage?
            if (thread != null) {
                lifecycleScope.launch { composeViewModel.loadPreviousMessages() }
            }
        }
    }

    /**
     * The loading runs in lifecycleScope, so it is cancelled when the fragment is destroyed.
     */
    fun loadMoreMessages(jumpToBottom: Boolean) {
        Debugger.i(TAG, "loadMoreMessages : loading more mess jumpToBottom = $jumpToBottom")
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(
            block = { loadMoreMessages(this@MessageComposeFragment, jumpToBottom) }
        )
    }

    /**
     * Stores the id of the first visible message as the context's last seen message. It writes
     * lastMid into the service's context table row whose _id is the context id, and only does so
     * when the chat service is bound and its core and message manager exist.
     */
    fun saveLastSeenMessage() {
        val manager = messageList.layoutManager as LinearLayoutManager
        val lastVisiblePos = manager.findLastVisibleItemPosition()
        val firstVisiblePos = manager.findFirstVisibleItemPosition()
        val isAtTop = !messageList.canScrollVertically(-1)
        // A first visible position above 0 gives the message at that position. Position 0 counts
        // only when the list cannot scroll further up. Otherwise, for example when nothing is laid
        // out and the positions are -1, nothing is saved.
        val lastSeenMessPos = when {
            firstVisiblePos > 0 && lastVisiblePos != -1 ->
                threadAdapter.getMessage(firstVisiblePos)
            firstVisiblePos == 0 && isAtTop && lastVisiblePos != -1 ->
                threadAdapter.messages.firstOrNull() as ESChatMessage?
            else -> null
        }
        if (lastSeenMessPos != null) {
            Debugger.i(TAG, "got a last seen mess pos")
            // The message must have both a context timestamp and a message id other than -1; the
            // timestamp is used as the context id.
            if (lastSeenMessPos.cxtInfo.timestamp != -1L && lastSeenMessPos.mid != -1L) {
                Debugger.v("MCVM", "saveLastSeenMessage for context")
                val cxtId = lastSeenMessPos.cxtInfo.timestamp
                val mid = lastSeenMessPos.mid
                Debugger.i("CONVTUS", "setLastSeenMessagePosForCxt saving last seen mid=$mid for cxtId=$cxtId")
                if (ChatServiceConnection.bound) {
                    val binder = ChatServiceConnection.serviceCore
                    if (binder != null) {
                        val coreManager = binder.service.coreManager
                        if (coreManager != null) {
                            val messageStore = coreManager.messageManager
                            if (messageStore != null) {
                                val database = messageStore.database
                                val contextId = cxtId.toString()
                                Debugger.i("MDB", "setLastSeenMessageForContext=$contextId, mid=$mid")
                                val values = ContentValues()
                                values.put("lastMid", mid)
                                // The update locks on the database object, so writes through the
                                // same object from other threads are serialized.
                                synchronized(database) {
                                    database.helper.updateRows("context", values, "_id=?", arrayOf<String?>(contextId))
                                }
                            }
                        }
                    }
                }
            } else {
                Debugger.w("MCVM", "saveLastSeenMessage invalidParams")
            }
        } else {
            Debugger.i(
                TAG,
                " cant save last seen mess userAtBottom    = $userAtBottom" +
                    " userAtTop       = $isAtTop   " +
                    "lastVisiblePos  = $lastVisiblePos" +
                    " firstVisiblePos = $firstVisiblePos"
            )
        }
    }

    /**
     * The scroll, send and attach views are the only ids handled; clicks from any other view are
     * ignored.
     */
    final override fun onClick(view: View) {
        when (view.id) {
            R.id.imvScrollToBottom -> jumpToNewMessages()
            R.id.imvSend -> sendMessage()
            R.id.ivAttach -> initImagesView()
        }
    }

    /**
     * The uri is put in the shared view model before navigating, so the image screen can read it
     * when it opens.
     */
    override fun imageClicked(uri: String?) {
        if (uri != null) {
            Debugger.w(TAG, "imageClicked set image display event")
            sharedViewModel.imageDisplayUri.value = uri
            orientationManager.navigate(ViewImageViewState, true, true)
        } else {
            Debugger.w(TAG, "imageClicked null image")
        }
    }

    /**
     * Shows the attachment row and checks each uri in turn. An accepted uri is added to the list,
     * which is copied into the adapter with its count callback and a full refresh. Each rejected
     * uri opens a maximum-size dialog.
     */
    fun onImagesSelected(uris: List<Uri>) {
        val context = context
        if (context != null) {
            if (uris.isNotEmpty()) {
                val accepted = ArrayList<Uri>()
                imageAttachmentView.isVisible = true
                for (uri in uris) {
                    if (ae.a_2.e(context, uri)) {
                        accepted.add(uri)
                        val adapter = imagesAdapter
                        // A fresh copy is handed to the adapter, so the adapter's list is a
                        // separate object from the local list that keeps growing.
                        val images = accepted.toCollection(ArrayList())
                        adapter.images = images
                        adapter.onCountChanged.invoke(images.size)
                        adapter.notifyDataSetChanged()
                        continue
                    }
                    dialogFactory.showYesDialog(
                        getString(R.string.max_image_title),
                        getString(R.string.max_image_message),
                        getString(R.string.ok),
                        ActionCallback { MaxImageSizeHideAction(this).invoke() },
                        "TAG_MAX_IMAGE_SIZE"
                    )
                }
            }
        } else {
            Debugger.w(TAG, "imageSelected cxt is null")
        }
    }

    /**
     * With true, this fragment becomes the click listener for the buttons, the attachment row and
     * both adapters; with false, the view listeners are cleared and the adapters keep theirs. The
     * refresh listener is set in both cases.
     */
    fun registerListeners(listener: Boolean) {
        val clickListener = if (listener) this else null
        scrollToBottom.setOnClickListener(clickListener)
        sendMessBtn.setOnClickListener(clickListener)
        attachImage.setOnClickListener(clickListener)
        val adapter = threadAdapter
        if (clickListener != null) {
            adapter.threadAdapterListener = clickListener
        } else {
            Debugger.w("MESTHADR", "registerMessageThreadAdapterListener null")
        }
        val attachmentAdapter = imagesAdapter
        if (clickListener != null) {
            attachmentAdapter.itemListener = clickListener
        } else {
            Debugger.w("AIA", "registerListener null")
        }
        imageAttachmentView.setOnClickListener(clickListener)
        pullToRefresh.setOnRefreshListener(refreshListener)
    }

    /**
     * The last seen message is saved after super.onPause(), while the list still holds its
     * laid-out positions.
     */
    override fun onPause() {
        Debugger.i(TAG, "onPause this=$this")
        super.onPause()
        saveLastSeenMessage()
    }

    /**
     * Sends the input text and attached images through the compose view model, and refuses a
     * message that has neither.
     */
    fun sendMessage() {
        val textMessage = messageInput.text.toString()
        // ifEmpty turns an empty image list into null, so the view model gets either null or at
        // least one image.
        val attachedImages = imagesAdapter.images.ifEmpty { null }
        if (textMessage.isEmpty() && (attachedImages == null || attachedImages.isEmpty())) {
            // shows empty error snackbar
            Snackbar.make(
                composeBinding.root,
                getString(R.string.empty_compose_text),
                Snackbar.LENGTH_SHORT
            ).apply {
                setAction(getString(R.string.dismiss)) {}
            }.show()
            return
        }
        composeViewModel.sendMessage(textMessage, attachedImages)
    }

    /**
     * Hides the attachment row, closes the scaling dialog and resets the cancel flag in imageUtil
     * to false.
     */
    fun hideImageAttachment() {
        imageAttachmentView.isVisible = false
        dialogFactory.dismissDialog("TAG_SCALING_IMAGE")
        imageUtil.setCancelScaling(false)
    }

    /**
     * Opens the image picker once permission C is allowed. If it is not allowed and no request is
     * pending, the request is queued and the flag set, so onResume can open the picker later.
     */
    fun initImagesView() {
        Debugger.i(TAG, "initImagesView")
        // Nothing is shown after the parent manager has saved its state, because committing a
        // dialog fragment then throws IllegalStateException.
        if (!parentFragmentManager.isStateSaved) {
            val id = PermissionIdEnum.C
            val context = context
            val granted: Boolean
            if (context != null) {
                granted = PermissionQueueUseCase.getPermissionItem(context, id).allowed
                if (!granted && !permissionRequested) {
                    permissionRequested = true
                    PermissionQueueUseCase.handleInput(
                        CheckPermission(context, PermissionScopeEnum.CONTEXTUAL, id),
                        viewLifecycleOwner.lifecycleScope
                    )
                }
            } else {
                Debugger.w(TAG, "skip requestPermission id=$id context null")
                granted = false
            }
            // The picker is only shown when the permission was already allowed at this call; an
            // exception while showing it is logged and ignored.
            if (granted) {
                try {
                    ImagePickerFragment().show(childFragmentManager, null)
                } catch (e: Exception) {
                    Debugger.e(TAG, "initImagesView exception=${e.message}")
                }
            }
        } else {
            Debugger.w(TAG, "initImagesView cannot show image picker")
        }
    }

    /**
     * Leaves the compose screen. It resets the remote toolbar flags, posts a backing-out event
     * carrying the destination stored by setDefaultDest, then pops this fragment.
     */
    fun back() {
        Debugger.i(TAG, "back defaultDestination=${(conversationUiViewModel.messageUseCase as MessageUseCase).messagingDestination}")
        val remoteUseCase = remoteContactUseCase
        Debugger.i("RCUSC", "resetRemoteToolBarState")
        remoteUseCase.isRemoteThread.set(false)
        remoteUseCase.refreshToolBar.set(false)
        sharedViewModel.backingOutEvent.value =
            MessagingBackingOutEvent((conversationUiViewModel.messageUseCase as MessageUseCase).messagingDestination)
        orientationManager.popRightFragment(false)
    }

    /**
     * Open so that a subclass can supply its own adapter; onViewCreated calls it once per view.
     */
    open fun createThreadAdapter(): MessageThreadAdapter = MessageThreadAdapter(
        commUseCase,
        requireContext(),
        dateFormatter,
        messageUseCase
    )

    /**
     * Sets up a new view. Messaging is marked uninitialized here, so the following onResume
     * replays the stored selection.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sharedViewModel.onStarted()
        sharedViewModel.setMessagingInitialized(false)
        composeViewModel.onStarted()
        conversationUiViewModel.loadCurrentUserId()

        val listeners = listenerUseCase
        val api: Any = messagingServiceApi
        Debugger.i("LUCASE", "registerESChatListeners registering $api")
        // The messaging listener is registered in the first registry whose type it matches, as the
        // removal in onViewCreated's counterpart onDestroyView expects.
        when (api) {
            is BleScanCallbacks -> ListenerRegistry.addChatListener(api)
            is ContextListener -> ListenerRegistry.addMessageListener(api)
            is ConversationListener -> listeners.registerConversationListener(api)
            is ContactListener -> listeners.registerContactListener(api)
            is GroupListener -> listeners.registerGroupListener(api)
        }

        val binding = composeBinding
        // The bottom group is hidden when the orientation is not fixed and shown when it is fixed;
        // the same group is used as the image attachment row.
        binding.groupBottom.visibility = if (!orientationManager.isFixed) View.GONE else View.VISIBLE
        messageList = binding.groupList
        scrollToBottom = binding.iconOne
        sendMessBtn = binding.iconTwo
        emptyConversationGroup = binding.groupTop
        scrollToBottomVisibility = binding.emptyGroup
        attachImage = binding.iconThree
        messageInput = binding.nameInput
        imageAttachmentView = binding.groupBottom
        pullToRefresh = binding.refreshLayout
        txtPullToLoadPrevious = binding.headerText

        // When the orientation is not fixed, the binding's toolbar becomes the action bar and its
        // up arrow calls back(). When it is fixed, the app bar is hidden and the title goes to the
        // tab.
        if (!orientationManager.isFixed) {
            (activity as? AppCompatActivity)?.let {
                it.setSupportActionBar(composeBinding.toolbar)
                it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                it.supportActionBar?.title = getString(R.string.messages)
            } ?: Debugger.w(TAG, "setSupportActionBar skip")
            composeBinding.toolbar.setNavigationOnClickListener {
                back()
            }
        } else {
            tabViewModel.tabTitle.value = getString(R.string.messages)
            composeBinding.appBar.visibility = View.GONE
        }

        threadAdapter = createThreadAdapter()
        // Stable ids are set before the adapter is attached, because RecyclerView refuses to
        // change them while observers are registered.
        threadAdapter.setHasStableIds(true)

        val manager = LinearLayoutManager(requireContext())
        messagesLayoutManager = manager
        messageList.layoutManager = manager
        messageList.setHasFixedSize(true)
        // With no item animator, items change in place, so scroll positions taken right after an
        // update match what is drawn.
        messageList.itemAnimator = null
        messageList.adapter = threadAdapter
        messageList.addOnScrollListener(scrollListener)

        // Pull-to-load starts off and its label is hidden until loading is enabled again.
        setPullToLoadEnabled(enabled = false)

        registerListeners(listener = true)

        // The data observer is registered here and unregistered in onDestroyView.
        if (this::threadAdapter.isInitialized) {
            threadAdapter.registerAdapterDataObserver(dataObserver)
        }

        // Every observer below is tied to viewLifecycleOwner and reports back to this fragment
        // through small wrapper classes.
        composeViewModel.messages.observe(
            viewLifecycleOwner, Observer(MessageFlowObserver(this))
        )
        composeViewModel.messLoadingState.observe(
            viewLifecycleOwner, Observer(MessLoadingStateObserver(this))
        )
        sharedViewModel.messageListLiveData.observe(
            viewLifecycleOwner, EventObserver(MessageComposeFragmentObserveMessagingContextId1(this))
        )
        sharedViewModel.groupChannelSelection.observe(
            viewLifecycleOwner, EventObserver(MessageComposeFragmentObserveMessagingGroup1(this))
        )
        sharedViewModel.contactListSelection.observe(
            viewLifecycleOwner, EventObserver(MessageComposeFragmentObserveMessagingContacts1(this))
        )
        composeViewModel.messageViewState.observe(
            viewLifecycleOwner, Observer(MessageComposeFragmentObserveMessageViewState1(this))
        )
        composeViewModel.bannerState.observe(
            viewLifecycleOwner, Observer(MessageComposeFragmentObserveMessageViewState2(this))
        )
        composeViewModel.unOpenedMess.observe(
            viewLifecycleOwner, Observer(UnOpenedMessFlowHandler(this))
        )
        sharedViewModel.recentScreenMessRx.observe(
            viewLifecycleOwner, Observer(MessageComposeFragmentObserveRecentScreenMessRx1(this))
        )
        sharedViewModel.adhocParticipants.observe(
            viewLifecycleOwner, Observer(AdhocCallMessageObserver(this))
        )
        Debugger.i(
            TAG,
            "observeMessagingTitle remoteMess=${remoteContactUseCase.isRemoteThread.get()}" +
                " refreshToolBar=${remoteContactUseCase.refreshToolBar.get()}"
        )
        conversationUiViewModel.labelData.observe(
            viewLifecycleOwner, Observer(MessageComposeFragmentObserveMessagingTitle1(this))
        )
        // The title state is collected in lifecycleScope, so it keeps running until the fragment
        // itself is destroyed.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(
            block = { observeMessagingTitleState() }
        )
        sharedViewModel.adhocEvent.observe(
            viewLifecycleOwner, Observer(KeyboardEventObserver(this))
        )

        // The attachment list scrolls horizontally and uses the lazy images adapter.
        with(composeBinding.contactList) {
            adapter = imagesAdapter
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
        }

        messageInput.addTextChangedListener(MessageComposeTextWatcher(this))
        // An intent's text fills the input once; clearing it keeps it out of later compose screens.
        sharedViewModel.intentText.observe(viewLifecycleOwner) { text ->
            if (text != null) {
                messageInput.setText(text)
                sharedViewModel.intentText.value = null
            }
        }
        // An intent's image is attached once, as one picked through the attach button is.
        sharedViewModel.intentImage.observe(viewLifecycleOwner) { uri ->
            if (uri != null) {
                onImagesSelected(listOf(uri))
                sharedViewModel.intentImage.value = null
            }
        }

        // In-call events are observed last among the selections, after the input and attachment
        // setup they may act on.
        sharedViewModel.groupEventB.observe(
            viewLifecycleOwner, Observer(InCallMessEventObserver(this))
        )
        composeViewModel.jumpToBottom.observe(
            viewLifecycleOwner, Observer(JumpToBottomObserver(this))
        )
        // Image scaling state is collected in the fragment's lifecycle scope for as long as the
        // fragment exists.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(
            block = { collectImageScalingState(this@MessageComposeFragment) }
        )
    }

    /**
     * Also stops any running refresh indicator. The label reads "scroll up" on a compact layout
     * and "pull to load more" otherwise, and it is visible only while loading is enabled.
     */
    fun setPullToLoadEnabled(enabled: Boolean) {
        pullToRefresh.isEnabled = enabled
        pullToRefresh.isRefreshing = false
        txtPullToLoadPrevious.text = if (uiTunables.hasCompactLayout) {
            getString(R.string.scroll_up)
        } else {
            getString(R.string.pull_to_load_more)
        }
        txtPullToLoadPrevious.isVisible = enabled
    }

    /**
     * Shows the jump icon group only when there are new messages and the user is not at the
     * bottom; every other combination hides it.
     */
    fun toggleNewMessIcon() {
        val hasNew = hasNewMessages
        val state = if (hasNew && !userAtBottom) {
            JumpIconState.SHOW
        } else if (hasNew && userAtBottom || !hasNew && userAtBottom || !hasNew && userAtBottom) {
            JumpIconState.HIDDEN
        } else {
            JumpIconState.HIDDEN
        }
        Debugger.i(TAG, "toggleNewMessIcon : final verdict is $state")
        val iconGroup = scrollToBottomVisibility
        if (state == JumpIconState.SHOW) {
            iconGroup.visibility = View.VISIBLE
        } else {
            iconGroup.visibility = View.GONE
        }
    }

    /** Jumps to the first new message if one is pending, otherwise to the end of the thread. */
    fun jumpToNewMessages() {
        val marker = currentThread
        // Without an unopened-message marker, every tap goes to the last message.
        if (marker != null) {
            val atBottom = userAtBottom
            // When a scroll is already pending, and the user is at the bottom, has no new messages
            // or has already jumped once, the tap clears the jump flag and goes to the last
            // message.
            if ((atBottom || !hasNewMessages || jumpToBottomPending) && scrollPending) {
                if (!atBottom && hasNewMessages && jumpToBottomPending || scrollPending) {
                    jumpToBottomPending = false
                    scrollToLastMessage()
                }
            } else {
                // Otherwise the first tap jumps to the first new message and sets the flag, so the
                // next tap can reach the end. For example, with new messages below and
                // scrollPending false, tap one lands on the first new message and tap two on the
                // last.
                jumpToBottomPending = true
                scrollToMessage(marker.firstNewMessId)
                toggleNewMessIcon()
            }
        } else {
            scrollToLastMessage()
        }
    }

    /**
     * Only positions above 0 scroll, so a message at index 0, or an index of 0 or less, leaves the
     * list where it is.
     */
    fun scrollToMessage(messageId: Long) {
        val position = threadAdapter.indexOfMessage(messageId)
        if (position > 0) {
            scrollToPosition(position)
        }
    }

    /**
     * The scroll is posted to run after the current layout pass, but scrollPending is set at once,
     * before the list has moved.
     */
    fun scrollToPosition(position: Int) {
        val list = messageList
        list.post { list.scrollToPosition(position) }
        scrollPending = true
    }

    /**
     * Does nothing on an empty adapter; with 5 items it targets position 4. The scroll is smooth
     * on a layout that is not compact and immediate, through scrollToPosition, on a compact one.
     */
    fun scrollToLastMessage() {
        if (threadAdapter.itemCount > 0) {
            val position = threadAdapter.itemCount - 1
            if (!uiTunables.hasCompactLayout) {
                messageList.smoothScrollToPosition(position)
            } else {
                scrollToPosition(position)
            }
        }
    }

    /**
     * TAG prefixes this fragment's log lines.
     */
    companion object {
        private const val TAG = "MCF"

        const val DEFAULT_VALUE = 0
    }
}
