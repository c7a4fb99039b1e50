/*
 * Routes a view click to one of thirteen branches chosen by an integer kind, so one listener class
 * serves snackbar actions, list rows, image attachments, message rows, recorded bursts and device
 * rows. The constructor stores a target, the kind and an argument, and none of them change
 * afterwards. onClick casts target and argument to the types that kind expects, then either calls
 * a static helper or runs the logic inline. Kinds 0 to 11 have their own branch and every other
 * value falls to the default branch. The caller must pair each kind with matching objects, because
 * a mismatch only shows up as a ClassCastException at click time.
 */
package app.snackbar;

import android.net.Uri;
import android.view.View;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.adapter.AddContactViewHolder;
import com.milalia.eptt.android.adapter.AudioPathListAdapter;
import com.milalia.eptt.android.adapter.AudioPathListViewHolder;
import com.milalia.eptt.android.adapter.ContactListViewHolderBase;
import com.milalia.eptt.android.adapter.ContactSearchItemViewHolder;
import com.milalia.eptt.android.adapter.GroupListAdapter;
import com.milalia.eptt.android.adapter.GroupListViewHolderSearchResult;
import com.milalia.eptt.android.di.base.BasePlayBackFragment;
import com.milalia.eptt.android.domain.RecordingPlaybackState;
import com.milalia.eptt.android.domain.audiopath.AudioPath;
import com.milalia.eptt.android.fragment.CreateGroupFragment;
import com.milalia.eptt.android.fragment.MessageComposeFragment;
import com.milalia.eptt.android.settings.preference.ble.BluetoothLeScanAdapter;
import com.milalia.eptt.android.util.SnackBarUtil;
import com.milalia.eptt.android.viewmodel.ListManagerViewModel;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.jcommon.recording.RecordedTalkBurst;

import activity.ActivityListener;
import app.ble.devices.BleDevice;
import app.ble.devices.BlePreferenceAdapter;
import app.ble.devices.BleSessionHolder;
import app.call.CallEndedEvent;
import app.call.ContactItem;
import app.call.GroupItem;
import app.channellist.CallInfo;
import app.channellist.ContactListAdapter;
import app.channellist.ContactListAdapter2;
import app.channellist.ContactListAdapter4;
import app.channellist.ContactRowViewHolder;
import app.channellist.ImageAttachmentAdapter;
import app.channellist.ItemSelectListener;
import app.channellist.ItemViewHolder;
import app.channellist.MessageListAdapter;
import app.channellist.PlayBackAdapter;
import app.channellist.PlayBackViewHolder;
import app.channellist.PlaybackListener;
import app.channellist.UiHandler;
import app.messaging3.Message2;
import collections.CollectionUtils;
import com.google.gson.internal.bind.a_2;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

// Click listener whose behaviour is selected by kind
public final class ClickDispatcher implements View.OnClickListener {

	/**
	 * Fixed at construction and selects the onClick branch; for example Snackbar.setAction passes
	 * 0, while 12 or -1 would reach the default branch.
	 */
	public final int kind;
    /**
     * Object the branch acts on; its required type depends on kind, such as Snackbar for kind 0 or
     * RecordedTalkBurst for kind 10.
     */
    public final Object target;
    /**
     * Second object for the branch, e.g. the caller's OnClickListener for kind 0 or the
     * MessageListAdapter for kind 9.
     */
    public final Object argument;

    public ClickDispatcher(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Snackbar action button: the caller's listener runs first and only then is the
            // snackbar dismissed with the action event, so an exception thrown by the listener
            // leaves the snackbar showing.
            case 0: {
                Snackbar snackbar = (Snackbar) target;
                View.OnClickListener listener = (View.OnClickListener) argument;
                snackbar.getClass();
                listener.onClick(view);
                snackbar.dispatchDismiss(BaseSnackbar.DISMISS_EVENT_ACTION);
                return;
            }
            // Delegates the selection toggle to AddContactViewHolder with the holder and its
            // ContactListAdapter2.
            case 1: {
                AddContactViewHolder.toggleSelection(
                    (AddContactViewHolder) target,
                    (ContactListAdapter2) argument);
                return;
            }
            // Hands the clicked image to the adapter's item listener for cropping, and that
            // listener must be a MessageComposeFragment; an unset listener throws the
            // uninitialized-property exception for "listener" instead of ignoring the click.
            case 2: {
                ImageAttachmentAdapter adapter = (ImageAttachmentAdapter) target;
                Uri image = (Uri) argument;
                int i = ItemViewHolder.VIEW_TYPE_ITEM;
                a_2.k("this$0", adapter);
                a_2.k("$image", image);
                CallInfo callInfo = adapter.itemListener;
                if (callInfo != null) {
                    ((MessageComposeFragment) callInfo).launchImageCrop(image);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            // Removes an attached image, passing the holder's d() value to removeImage.
            case 3: {
                ImageAttachmentAdapter adapter = (ImageAttachmentAdapter) target;
                ItemViewHolder holder = (ItemViewHolder) argument;
                int i = ItemViewHolder.VIEW_TYPE_ITEM;
                a_2.k("this$0", adapter);
                a_2.k("this$1", holder);
                adapter.removeImage(holder.d());
                return;
            }
            // Passes the clicked AudioPath and its adapter to
            // AudioPathListViewHolder.onPathClicked.
            case 4: {
                AudioPathListAdapter adapter = (AudioPathListAdapter) target;
                AudioPath path = (AudioPath) argument;
                AudioPathListViewHolder.onPathClicked(adapter, path);
                return;
            }
            // Delegates the contact toggle to ContactListViewHolderBase with holder and adapter.
            case 5: {
                ContactListViewHolderBase holder = (ContactListViewHolderBase) target;
                ContactListAdapter4 adapter = (ContactListAdapter4) argument;
                ContactListViewHolderBase.toggleContact(holder, adapter);
                return;
            }
            // Delegates a click on a search result for the given ContactItem to
            // ContactSearchItemViewHolder.bindSearchClick.
            case 6: {
                ContactListAdapter4 adapter = (ContactListAdapter4) target;
                ContactItem entry = (ContactItem) argument;
                ContactSearchItemViewHolder.bindSearchClick(adapter, entry);
                return;
            }
            // Toggles one contact in the selection and pushes the new selection to the fragment
            // that listens.
            case 7: {
                ContactRowViewHolder holder = (ContactRowViewHolder) target;
                ContactListAdapter adapter = (ContactListAdapter) argument;
                int i = ContactRowViewHolder.DEFAULT_OFFSET;
                a_2.k("this$0", holder);
                a_2.k("this$1", adapter);
                View rowView = holder.binding.container;
                // The row's activated state flips on every click, even when no ContactItem is
                // found below.
                rowView.setActivated(!rowView.isActivated());
                ContactItem contactItem = null;
                // The item is read from the holder's own adapter, and only when d() lies from 0 to
                // size-1; any other value leaves contactItem null, so selectedEntries is not
                // touched.
                if (holder.d() >= 0 && holder.d() < holder.adapter.items.size()) {
                    contactItem = holder.adapter.items.get(holder.d());
                }
                ArrayList selectedEntries = adapter.selectedEntries;
                if (contactItem != null) {
                    // Toggle: a contact already selected is removed, otherwise appended, so two
                    // clicks on the same row leave the list as it was.
                    if (selectedEntries.contains(contactItem)) {
                        selectedEntries.remove(contactItem);
                    } else {
                        selectedEntries.add(contactItem);
                    }
                }

                // With no listener the selection still changes but nothing is published; the row
                // is still refreshed at the end.
                UiHandler listener = adapter.listener;
                if (listener != null) {
                    ArrayList listCopy = new ArrayList(CollectionUtils.sizeOrDefault(selectedEntries, 10));
                    // Builds a new list of each selected item's entry field, in selection order,
                    // so the view model receives a list separate from selectedEntries.
                    for (Iterator it = selectedEntries.iterator(); it.hasNext();)
                        listCopy.add(((ContactItem) it.next()).entry);

					// The listener is assumed to be a CreateGroupFragment; any other UiHandler
					// gives a ClassCastException.
					CreateGroupFragment frag = (CreateGroupFragment) listener;
                    ListManagerViewModel listManager = frag.getListManagerViewModel();
					listManager.getClass();
					// postValue hands the list to the LiveData, and observers see it on the main
					// thread later rather than during this click.
					listManager.selectedContacts.postValue(listCopy);
					// Submit depends on the count: deselecting the last contact leaves an empty
					// list, entriesSelected becomes false, and configureSubmitButton runs with
					// that value.
					frag.entriesSelected = !listCopy.isEmpty();
					frag.configureSubmitButton();
                }
				// Rebinds the clicked row so it reflects the toggle; this runs whether or not a
				// listener is set.
				adapter.notifyItemChanged(holder.d());
                return;
            }
            case 8: {
                GroupListAdapter adapter = (GroupListAdapter) target;
                GroupItem item = (GroupItem) argument;
                GroupListViewHolderSearchResult.onSearchResultClick(adapter, item);
                return;
            }
            // Forwards a non-null message to the adapter's dispatcher; a null message or an unset
            // dispatcher makes the click do nothing.
            case 9: {
                Message2 message = (Message2) target;
                MessageListAdapter adapter = (MessageListAdapter) argument;
                a_2.k("this$0", adapter);
                if (message != null) {
                    ItemSelectListener dispatcher = adapter.dispatcher;
                    if (dispatcher != null) {
                        dispatcher.onSelect(message);
                        return;
                    }
                }
                return;
            }
            // Handles a tap on a recorded burst, where the state held by the fragment's playback
            // adapter decides whether to play from this burst, pause, resume or ignore the tap.
            case 10: {
                RecordedTalkBurst talkBurst = (RecordedTalkBurst) target;
                PlayBackAdapter adapter = (PlayBackAdapter) argument;
                int i = PlayBackViewHolder.DEFAULT_OFFSET;
                a_2.k("$talkBurst", talkBurst);
                a_2.k("this$0", adapter);
                Debugger.s("PBA", "onBurstClicked burstUserName=" + talkBurst.username + " index=" + talkBurst.index);
                PlaybackListener listener = adapter.listener;
                if (listener != null) {
                    // The listener must be a BasePlayBackFragment whose viewAdapter is set; each
                    // read of it below throws the uninitialized-property exception for
                    // "viewAdapter" when it is null.
                    BasePlayBackFragment fragment = (BasePlayBackFragment) listener;
                    PlayBackAdapter adapter2 = fragment.viewAdapter;
                    if (adapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
                        throw null;
                    }
                    RecordingPlaybackState.States currentState = adapter2.playbackState.playbackState;
                    Debugger.sv("BASEPBF", "onBurstClicked talker=" + talkBurst.username + " inCall=" + fragment.isCallActive + " playBackState= " + currentState.name());
                    // During an active call only a toast is shown; a burst flagged with error is
                    // logged and skipped.
                    if (fragment.isCallActive) {
                        fragment.showActiveCallToast();
                    } else if (!talkBurst.error) {
                        // The visibility flag and index are recorded before the state is examined,
                        // so they change even in branches that end up doing nothing.
                        fragment.isCurrentBurstVisible = true;
                        fragment.currentBurstIndex = talkBurst.index;
                        // Ordinal 0 falls through to playing from this burst; 1 and 2 depend on
                        // whether a_2.d holds for the adapter's current burst and the clicked one;
                        // any higher ordinal ignores the click.
                        int ordinal = currentState.ordinal();
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                PlayBackAdapter adapter3 = fragment.viewAdapter;
                                if (adapter3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
                                    throw null;
                                }
                                // In this state, when a_2.d holds the burst is paused; otherwise
                                // playback starts from the clicked burst.
                                if (a_2.d(adapter3.playbackState.talkBurst, talkBurst)) {
                                    fragment.getPlaybackViewModel().pause();
                                    Debugger.i("BASEPBF", "onBurstClicked active talkburst pause talkburst");
                                    return;
                                }
                                Debugger.i("BASEPBF", "onBurstClicked non-active talkburst. start playing from this talkburst index=" + talkBurst.index + " playBackState = " + currentState.name());
                                fragment.playSelectedBurst(talkBurst, false);
                                return;
                            } else if (ordinal == 2) {
                                PlayBackAdapter adapter4 = fragment.viewAdapter;
                                if (adapter4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
                                    throw null;
                                }
                                // When a_2.d holds here, playback resumes, the menu button
                                // switches to the pause icon and the adapter state is set to
                                // PLAYING directly.
                                if (a_2.d(adapter4.playbackState.talkBurst, talkBurst)) {
                                    Debugger.i("BASEPBF", "onBurstClicked resuming paused talkburst");
                                    fragment.getPlaybackViewModel().resume();
                                    fragment.getBinding().menuButton.setImageResource(R.drawable.ic_playback_btn_pause);
                                    PlayBackAdapter adapter5 = fragment.viewAdapter;
                                    if (adapter5 != null) {
                                        adapter5.playbackState.setPlaybackState(RecordingPlaybackState.States.PLAYING);
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
                                        throw null;
                                    }
                                }
                                PlayBackAdapter adapter6 = fragment.viewAdapter;
                                if (adapter6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
                                    throw null;
                                } else if (adapter6.playbackState.talkBurst != null) {
                                    fragment.playSelectedBurst(talkBurst, false);
                                    Debugger.i("BASEPBF", "onBurstClicked with player paused non-active burst. start playing list this burst");
                                    return;
                                } else {
                                    return;
                                }
                            } else {
                                return;
                            }
                        }
                        Debugger.i("BASEPBF", "onBurstClicked with player stopped. start playing list from this burst");
                        fragment.playSelectedBurst(talkBurst, false);
                        return;
                    }
                    Debugger.w("BASEPBF", "onBurstClicked error Dont play burst.");
                    return;
                }
                return;
            }
            // Logs the device name and passes the device to the click listener's source function,
            // with the listener itself as the first argument; an unset listener ignores the click.
            case 11: {
                BleDevice device = (BleDevice) target;
                BluetoothLeScanAdapter adapter = (BluetoothLeScanAdapter) argument;
                int i = BlePreferenceAdapter.viewType;
                a_2.k("$device", device);
                a_2.k("this$0", adapter);
                Debugger.i("BLEA", device.name + " clicked");
                BleSessionHolder clickListener = adapter.clickListener;
                if (clickListener != null) {
                    clickListener.source.invoke(clickListener, device);
                    return;
                }
                return;
            }
            // Any unlisted kind: the target is a SnackBarUtil whose session, when set, receives
            // the CallEndedEvent.
            default: {
                SnackBarUtil snackBarUtil = (SnackBarUtil) target;
                CallEndedEvent endedEvent = (CallEndedEvent) argument;
                a_2.k("this$0", snackBarUtil);
                a_2.k("$event", endedEvent);
                ActivityListener listener = snackBarUtil.session;
                if (listener != null) {
                    listener.onCallEnded(endedEvent);
                    return;
                }
                return;
            }
        }
    }
}
