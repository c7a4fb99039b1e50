/*
 * Shares one messaging conversation between the list, recents and compose screens.
 * messagingDestination records which kind of target is current. Each setter compares a new pick
 * with the selection stored for that destination, publishes the destination and selection only
 * when something changed, and returns true in that case. setMessagingThreadId always republishes,
 * after gathering thread counts and positions from convThreadUsc and, when the service is bound,
 * from its message store. clearConversations resets the destination, selections and channel. All
 * updates here use setValue, so these methods must run on the main thread.
 */
package com.milalia.eptt.android.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import builders.AlertUtils;

import app.messaging3.Message2;

import com.google.gson.internal.bind.a_2;

import com.milalia.eptt.android.common.ExtendedMessageMetaData;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.managers.FeatureManagerListener;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.MessageStore;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.util.messaging.MessagingDestination;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.MessageMetaData;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.jcommon.Debugger;

import app.injection.ChatServiceConnection;
import app.snackbar.events.SingleEventLiveData;
import logging.Logger2;
import app.messages.ContextRecord;
import app.messaging.CloseMessageActors;
import app.messaging.ConversationThread;
import app.messaging.InCallMessagingEvent;
import app.messaging.MessagingBackingOutEvent;
import app.messaging.MessagingEvent;
import app.state.ConvThreadUsc;
import app.state.ConvThreadUscImpl;
import wrappers.EventWrapper;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public final class SharedMessagingViewModel extends ViewModel {

  private static final String LOG_TAG = "SharedMessVM";

  public final MutableLiveData<MessagingDestination> messagingDestination;

  /**
   * -1 indicates no selected thread
   */
  public long channelId;

  /**
   * Holds an EventWrapper around a MessagingEvent whose data is a ConversationThread. It is set by
   * setMessagingThreadId and cleared to null on sign-out.
   */
  public final MutableLiveData messageListLiveData;

  public final SingleEventLiveData<InCallMessagingEvent> contactsEvent;
  public final SingleEventLiveData groupEvent;
  public final SingleEventLiveData<app.messaging.KeyboardEvent> adhocEvent;

  public final SingleEventLiveData contactListEvent;

  // in-call
  public final SingleEventLiveData adhocParticipants;

  public final SingleEventLiveData threadEvent;
  public final SingleEventLiveData groupEventB;
  /**
   * Carries a CloseMessageActors value; written only when closeMessageActors gets true.
   */
  public final SingleEventLiveData closeActorsEvent;

  /**
   * Holds the last group pick as an EventWrapper whose content is a MessagingEvent with a
   * GroupList.Entry as data.
   */
  public final MutableLiveData<EventWrapper> groupChannelSelection;
  /**
   * Holds the last contact pick as an EventWrapper whose content is a MessagingEvent with an
   * ArrayList of ContactList.Entry as data.
   */
  public final MutableLiveData contactListSelection;

  public final SingleEventLiveData unusedEvent;

  /** The last back out of the compose screen, read by the tab screen to return where it came from. */
  public final MutableLiveData<MessagingBackingOutEvent> backingOutEvent = new MutableLiveData<>();

  /** The D-pad compose screen's last menu action, picked on a message row. */
  public final MutableLiveData<String> menuAction = new MutableLiveData<>();

  /** The message image the compose screen opened full screen. */
  public final MutableLiveData<String> imageDisplayUri = new MutableLiveData<>();

  /** The recent list's pick of receivers to message (a MessagingEvent of RECENT_LIST). */
  public final MutableLiveData<MessagingEvent> recentScreenMessRx = new MutableLiveData<>();

  /** A shared or SEND_MSG intent's text, put into the input of the compose screen that opens next. */
  public final MutableLiveData<String> intentText = new MutableLiveData<>();

  /** A shared or SEND_MSG intent's image (its STREAM Uri), attached in the compose screen that opens next. */
  public final MutableLiveData<android.net.Uri> intentImage = new MutableLiveData<>();

  /** The messaging screens' last step: ConversationOpened once compose opens an in-call conversation. */
  public final SingleEventLiveData<Object> messagingNavigation = new SingleEventLiveData<>();

  /** The image viewer's source: the image last opened from a conversation. */
  public final LiveData<String> getLiveFullScreenImage() {
    return imageDisplayUri;
  }

  /**
   * Changed through setMessagingInitialized, and reset to false by clearConversations.
   */
  public boolean messagingInitialized;

  public final ConvThreadUsc convThreadUsc;
  public final FeatureManagerListener featureManager;

  public SharedMessagingViewModel(
      final DefaultCalleeUseCase defaultCalleeUsc,
      final ChannelListUseCase channels,
      final ConvThreadUsc convThreadUsc,
      final FeatureManagerListener featureMngL
  ) {
    a_2.k("defaultCalleeUsc", defaultCalleeUsc);
    a_2.k("channels", channels);
    a_2.k("convThreadUsc", convThreadUsc);
    a_2.k("featureMngL", featureMngL);

    this.convThreadUsc = convThreadUsc;
    this.featureManager = featureMngL;

    // Starts at -1, so no thread is selected until one is chosen.
    this.channelId = -1;

    this.messageListLiveData = new MutableLiveData<>();

    this.contactsEvent = new SingleEventLiveData();
    this.groupEvent = new SingleEventLiveData();
    this.adhocEvent = new SingleEventLiveData();

    this.contactListEvent = new SingleEventLiveData();
    this.adhocParticipants = new SingleEventLiveData();
    this.threadEvent = new SingleEventLiveData();
    this.groupEventB = new SingleEventLiveData();

    this.closeActorsEvent = new SingleEventLiveData();

    this.groupChannelSelection = new MutableLiveData();
    this.contactListSelection = new MutableLiveData();
    this.messagingDestination = new MutableLiveData();
    new MutableLiveData();

    this.unusedEvent = new SingleEventLiveData();

    // Launches the start coroutine as soon as the view model is built.
    onStarted();
  }

  public final void closeMessageActors(final boolean closeActors) {
    // A false argument does nothing; there is no event that says to keep the actors open.
    if (closeActors) {
      Debugger.i(LOG_TAG, "closeMessageActors closeActors = " + closeActors);
      final CloseMessageActors messActors = new CloseMessageActors(closeActors);
      closeActorsEvent.setValue(messActors);
    }
  }

  public final void onStarted() {
    final Object type = this.messagingDestination.getValue();
    Logger2.logFlag(new StringBuilder("_messagingInitialized get "), messagingInitialized, LOG_TAG);
    Debugger.i(LOG_TAG, String.format("onStarted type=%s init=%s", type, messagingInitialized));
    // Launched in viewModelScope, so the coroutine is cancelled when the view model is cleared.
    AlertUtils.launch(ViewModelKt.getViewModelScope(this), null, null, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> MessageViewModelOnStarted1Kt.messageViewModelOnStarted1(this, continuation), 3);
  }

  /**
   * @return true if new event, false if not a new event
   */
  public final boolean setAdhocCallParticipants(final Participant[] inCallAdhocPart) {
    a_2.k("inCallAdhocPart", inCallAdhocPart);

    boolean newAdhocContacts = false;

    // Only a pick for the same destination is compared; arriving from any other destination always
    // publishes.
    final boolean sameAdhocDestination =
        messagingDestination.getValue() == MessagingDestination.ADHOC_CALL;

    if (sameAdhocDestination) {

      // Null until the first ad hoc pick, which therefore counts as a change.
      final Participant[] oldAdhocParticipantData = (Participant[]) adhocParticipants.getValue();

      // the participants are unchanged when the counts match and every user id is found exactly once
      if (oldAdhocParticipantData != null && inCallAdhocPart.length == oldAdhocParticipantData.length) {
        newAdhocContacts = true;

        for (final Participant newPar : inCallAdhocPart) {
          int matches = 0;
          for (final Participant par : oldAdhocParticipantData) {
            if (par.userId == newPar.userId) {
              matches++;
            }
          }

          // A count of 0 or 2 marks a change. Old ids [7, 9] and new [9, 7] match once each, so
          // nothing is published and the method returns false. New [7, 8] finds 8 zero times and
          // republishes.
          if (matches != 1) {
            newAdhocContacts = false;
            break;
          }
        }
      }
    }

    if (!newAdhocContacts) {
      // The destination is set before the participants, so an active destination observer runs
      // before the new array is stored.
      messagingDestination.setValue(MessagingDestination.ADHOC_CALL);
      adhocParticipants.setValue(inCallAdhocPart);
    }

    return !newAdhocContacts;
  }

  /**
   * Contact version of the ad hoc check, comparing entries by id and returning true when it
   * published. contacts and its data must be non-null, and data must be an ArrayList of
   * ContactList.Entry.
   */
  public final boolean setMessagingContacts(final MessagingEvent contacts) {

    boolean newCallEntries = false;

    final boolean sameDestination = messagingDestination.getValue() == MessagingDestination.CONTACT_LIST;
    if (sameDestination) {

      final EventWrapper previousSelection = (EventWrapper) contactListSelection.getValue();
      MessagingEvent previousContacts;
      ArrayList<ContactList.Entry> oldContacts;

      // Any missing layer in the stored selection, or a different count, counts as a change.
      if (previousSelection != null
          && (previousContacts = (MessagingEvent) previousSelection.content) != null
          && (oldContacts = (ArrayList<ContactList.Entry>) previousContacts.data) != null
          && ((ArrayList<ContactList.Entry>) contacts.data).size() == oldContacts.size()) {
        newCallEntries = true;

        for (final ContactList.Entry contact : (ArrayList<ContactList.Entry>) contacts.data) {
          int matches = 0;
          for (final ContactList.Entry entry : oldContacts) {
            if (entry.id == contact.id) {
              matches++;
            }
          }

          // Same rule as for ad hoc participants: each new id must occur exactly once among the
          // old entries.
          if (matches != 1) {
            newCallEntries = false;
            break;
          }
        }
      }
    }

    if (!newCallEntries) {
      Debugger.i(LOG_TAG, "setMessagingContacts size=" + ((ArrayList<ContactList.Entry>) contacts.data).size());
      messagingDestination.setValue(MessagingDestination.CONTACT_LIST);
      // Each published pick gets a new EventWrapper.
      contactListSelection.setValue(new EventWrapper(contacts));
    }

    return !newCallEntries;
  }

  /**
   * Returns false and changes nothing when mm is null. Otherwise it always publishes MESSAGE_LIST
   * and a new ConversationThread, with no comparison against the current thread.
   */
  public final boolean setMessagingThreadId(final MessagingDestination threadType, Message2 mm) {
    a_2.k("destination", threadType);

    boolean done = false;

    if (mm != null) {
      // The channel info's timestamp serves as the conversation id; -1 there leaves every count
      // and position at -1.
      Number cid = mm.channelInfo.timestamp;
      // -1 means there is no conversation id
      if (cid.longValue() == -1L) {
        cid = null;
      }

      int total = -1;
      int unopened = -1;
      int pos = -1;
      long lastSeenMid = -1;
      long cidStartMid = -1;
      if (cid != null) {
        final long cidValue = cid.longValue();
        // The cast means convThreadUsc must be a ConvThreadUscImpl, or this throws
        // ClassCastException.
        final ConvThreadUscImpl threadUsc = (ConvThreadUscImpl) convThreadUsc;
        total = threadUsc.getNewMessageCount(cidValue);
        unopened = threadUsc.getMessageCount(cidValue);

        Long lastUpdatedMid = null;
        LocalBinder core;
        PttService pttService;
        MessageStore messageStore;
        // Any link from the binding to the message store may be absent; then lastSeenMid stays -1.
        if (ChatServiceConnection.bound
            && (core = ChatServiceConnection.serviceCore) != null
            && (pttService = core.service.coreManager) != null
            && (messageStore = pttService.messageManager) != null) {
          ContextRecord contextRecord = messageStore.database.getContextInfo(cidValue);
          // When the store is reachable but has no record for this conversation, the result is -1,
          // the same as when unbound.
          lastUpdatedMid = contextRecord != null ? (long) contextRecord.lastMid : -1L;
        }

        if (lastUpdatedMid != null) {
          lastSeenMid = (long) lastUpdatedMid;
        }

        Long cidFirstUpdatedMid = null;
        if (ChatServiceConnection.bound) {
          LocalBinder serviceCore = ChatServiceConnection.serviceCore;
          PttService service = serviceCore != null
              ? serviceCore.service.coreManager
              : null;
          MessageStore root = service != null
              ? service.messageManager
              : null;
          if (root != null) {
            // A null array leaves cidStartMid at -1; otherwise the first element's mid, when
            // present, becomes cidStartMid.
            ExtendedMessageMetaData[] metaData = root.getMessagesByContext(cidValue, 0, 1, false);
            if (metaData != null) {
              // A non-null but empty array is not treated like null: it throws
              // NoSuchElementException out of this method.
              if (metaData.length == 0) {
                throw new NoSuchElementException("Array is empty.");
              }
              MessageMetaData mmd = metaData[0];
              cidFirstUpdatedMid = mmd != null ? mmd.mid : null;
            }
          }
        }
        if (cidFirstUpdatedMid != null) {
          cidStartMid = cidFirstUpdatedMid;
        }

        // The position is looked up only when a last seen mid was found. For example, no context
        // record gives lastSeenMid -1 and pos -1.
        pos = lastSeenMid != -1 ? threadUsc.getPositionOfMessageInContext(cidValue, lastSeenMid) : -1;
      }

      Logger2.logWithValue(Logger2.buildLog("setMessagingThreadId total=", total, " unopened=", unopened, " cid=").append(mm.channelInfo.timestamp).append(" lastSeenMid=").append(lastSeenMid).append(" lastSeenMessPos="), pos, LOG_TAG);

      // Sets the destination first, then the thread event, in the same order as the other setters.
      messagingDestination.setValue(MessagingDestination.MESSAGE_LIST);

      messageListLiveData.setValue(new EventWrapper(
          new MessagingEvent(
              threadType,
              new ConversationThread(total, unopened, pos, lastSeenMid, cidStartMid, mm)
          )
      ));

      done = true;
    }

    return done;
  }

  public final boolean setMessagingGroup(final MessagingEvent group) {
    boolean newCallEntries = false;

    // Group picks are compared by entry id only; every other field of the entry is ignored.
    final boolean sameGroupDestination = messagingDestination.getValue() == MessagingDestination.GROUP_CHANNEL_LIST;

    if (sameGroupDestination) {

      GroupList.Entry oldEntry = null;
      MessagingEvent previousGroup;

      final EventWrapper thatGroupEvent = this.groupChannelSelection.getValue();
      // group.data is cast to GroupList.Entry, so group and its data must be non-null. An empty
      // stored selection counts as a change.
      if (thatGroupEvent != null
          && (previousGroup = (MessagingEvent) thatGroupEvent.content) != null
          && (oldEntry = (GroupList.Entry) previousGroup.data) != null
          && ((GroupList.Entry) group.data).id == oldEntry.id) {
        newCallEntries = true;
      }
    }

    if (!newCallEntries) {
      messagingDestination.setValue(MessagingDestination.GROUP_CHANNEL_LIST);
      groupChannelSelection.setValue(new EventWrapper(group));
      com.bumptech.glide.d_2.u(new StringBuilder("setMessagingGroup name="), ((GroupList.Entry) group.data).name, LOG_TAG);
    }

    return !newCallEntries;
  }

  /**
   * Makes a list screen's pick the messaging target: a group or channel, or else contacts.
   * True when the target changed, so the compose screen is shown afresh.
   */
  public final boolean createEvent(final MessagingEvent event) {
    // Any destination other than GROUP_CHANNEL_LIST is handled as a contact pick, so its data must
    // be a contact list.
    return event.dest == MessagingDestination.GROUP_CHANNEL_LIST ? setMessagingGroup(event) : setMessagingContacts(event);
  }

  /**
   * Sign-out forgets the conversation the screens shared: its destination, selections, message
   * list and channel. True also closes the message actors.
   */
  public final void clearConversations(final boolean closeActors) {
    Debugger.i(LOG_TAG, "clearConversations closeActors = " + closeActors);
    // Each value is set to null rather than to an empty value, with the destination cleared first.
    messagingDestination.setValue(null);
    contactListSelection.setValue(null);
    groupChannelSelection.setValue(null);
    messageListLiveData.setValue(null);
    // Back to the no-thread value.
    channelId = -1;
    setMessagingInitialized(false);
    // Publishes closeActorsEvent only when closeActors is true.
    closeMessageActors(closeActors);
  }

  public final void setMessagingInitialized(final boolean set) {
    com.bumptech.glide.d_2.C(new StringBuilder("_messagingInitialized set "), messagingInitialized, " -> ", set, LOG_TAG);
    this.messagingInitialized = set;
  }
}
