/*
 * Funnels RecyclerView adapter events into one of several targets, chosen by kind, casting target
 * at each dispatch. Kind 0 sends every kind of change to the enforcer's updateCurrentPage(true).
 * Kind 1 refreshes its target on every event. Kind 2 reacts only to a full onChanged. Kinds 3 to 7
 * act only on insertions.
 */
package androidx.viewpager2.adapter;

import app.channellist.MainTabsAdapter;

import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;
import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;
import com.milalia.eptt.android.fragment.MessageComposeFragment;
import com.milalia.eptt.jcommon.Debugger;

import app.databinding.ChannelListBindingBase;
import databinding.MessageListFragBinding;

import app.messaging.UnOpenedMessage;

import androidx.recyclerview.widget.RecyclerView;

import app.state.Refreshable;

/**
 * Adapter data observer whose behaviour depends on {@code kind}: 0 updates the fragment
 * lifecycles of an {@link MaxLifecycleEnforcer}, 1 refreshes a {@link Refreshable}, 2 rebuilds the item ids of a
 * {@link MainTabsAdapter} and 3 to 7 restore the scroll position of a fragment after insertions.
 */
public final class DataChangeObserver extends RecyclerView.AdapterDataObserver {
    /**
     * The target's type must match kind, because each branch casts it; a mismatch throws
     * ClassCastException when an event arrives.
     */
    public final int kind;
    public final Object target;

    public DataChangeObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        switch (kind) {
            case 0:
                // True is passed so the enforcer re-applies lifecycles even when the current item
                // id equals its lastItemId.
                MaxLifecycleEnforcer owner = (MaxLifecycleEnforcer) target;
                // Update current page after dataset changes
                owner.updateCurrentPage(true);
                return;
            case 1:
                ((Refreshable)target).refresh();
                return;
            case 2:
                MainTabsAdapter tabsAdapter = (MainTabsAdapter) target;
                // The id list is rebuilt from the adapter's current data. Range events never reach
                // this branch, because they go through notifyChanged, which ignores kind 2.
                tabsAdapter.itemIds = tabsAdapter.createItemIds();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        switch (kind) {
            case 0:
                onChanged();
                return;
            case 1:
                ((Refreshable)target).refresh();
                return;
            default:
                // notifyChanged does nothing for kinds other than 0 and 1, so kinds 2 to 7 ignore
                // range changes.
                notifyChanged();
                return;
        }
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        switch (kind) {
            case 0:
                onChanged();
                return;
            case 1:
                ((Refreshable) target).refresh();
                return;
            case 3: {
                final DpadChannelsFragment f = (DpadChannelsFragment) target;
                // An index of -1 means no remembered channel. Setting hasPendingFocus after the
                // scroll stops later insertions from scrolling again while the flag stays true.
                if (f.getListFocusUseCase().index != -1 && !f.hasPendingFocus) {
                    f.scrollToChannel(f.getListFocusUseCase().index);
                    f.hasPendingFocus = true;
                }
                break;
            }
            case 4: {
                final DpadContactFragment f = (DpadContactFragment) target;
                if (f.getListFocusUseCase().lastIndex != -1 && !f.hasPendingFocus) {
                    final ChannelListBindingBase binding = f.getBinding();
                    // lastIndex is looked up with indexOfId, so it is resolved as an id into an
                    // adapter position before scrolling.
                    final int position = f.viewAdapter.indexOfId(f.getListFocusUseCase().lastIndex);
                    binding.recyclerView.scrollToPosition(position);
                    f.hasPendingFocus = true;
                }
                break;
            }
            case 5: {
                final DpadMessageListFragment f = (DpadMessageListFragment) target;
                // Only a channel id above -1 is restored, and hasPendingFocus limits this to one
                // scroll while it stays set.
                if (f.getMessageViewModel().channelId > -1 && !f.hasPendingFocus) {
                    final MessageListFragBinding binding = f.getMessageBinding();
                    final int position = f.getMessageListAdapter().indexOfId(f.getMessageViewModel().channelId);
                    binding.messageList.scrollToPosition(position);
                    f.hasPendingFocus = true;
                }
                break;
            }
            case 6: {
                final CalbeVoFragment f = (CalbeVoFragment) target;
                //dpad recent screen
                if (f.getFocusedId() > -1) {
                    // The recent list scrolls only when a focused id exists and the view model has
                    // no selected entry, which it marks as -1.
                    if (f.getRecentListViewModel().getSelectedId() != -1) {
                        // an entry already has focus; keep it
                    } else {
                        Debugger.v("DRF", "onItemRangeInserted: positionStart=" + positionStart + ",itemCount=" + itemCount + " -> scrollToFocusedEntry");
                        f.scrollToFocusedEntry();
                    }
                }
                break;
            }
            case 7: {
                final MessageComposeFragment f = (MessageComposeFragment) target;
                final UnOpenedMessage unOpenedMsg = f.currentThread;
                if (unOpenedMsg != null) {
                    // With newMessCount of 1 or more there are three cases. Before any scroll
                    // (scrollPending false), it jumps to the last message and toggles the icon. If
                    // the user is away from the bottom, it only toggles the icon. At the bottom,
                    // it scrolls to the first new message and clears the count. A count of 0
                    // changes nothing.
                    if (unOpenedMsg.newMessCount >= 1 && !f.scrollPending) {
                        f.scrollToMessage(unOpenedMsg.lastMessageId);
                        f.toggleNewMessIcon();
                    } else if (unOpenedMsg.newMessCount >= 1 && !f.userAtBottom) {
                        f.toggleNewMessIcon();
                    } else if (unOpenedMsg.newMessCount >= 1 && f.userAtBottom) {
                        f.scrollToMessage(unOpenedMsg.firstNewMessId);
                        f.hasNewMessages = false;
                        if (f.currentThread != null) {
                            f.currentThread.newMessCount = 0;
                        }
                    }
                }

                // This runs only when there is no thread summary and a last-seen id other than -1
                // is stored, and only before any scroll has been done.
                if (unOpenedMsg == null && f.lastSeenMessageId != -1 && !f.scrollPending && f.currentThread == null) {
                    Debugger.i("MCF", " takeUserToLastSeen : taking user to last seen pos");
                    final int lastSeenPosition = f.getThreadAdapter().indexOfMessage(f.lastSeenMessageId);
                    // Only positive positions scroll, so a result of 0 or less leaves the list
                    // where it is.
                    if (lastSeenPosition > 0) {
                        f.scrollToPosition(lastSeenPosition);
                    }
                    // Both fields are reset whether or not the scroll happened, so the restore is
                    // tried once.
                    f.lastSeenMessageId = -1;
                    f.scrollPending = true;
                }
            }
            default:
                break;
        }
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        // Removals, like moves below, matter only to kinds 0 and 1; every other kind ignores them.
        switch (kind) {
            case 0:
                onChanged();
                return;
            case 1: {
                ((Refreshable) target).refresh();
                break;
            }
        }
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        switch (kind) {
            case 0:
                onChanged();
                return;
            case 1: {
                ((Refreshable) target).refresh();
                break;
            }
        }

    }

    /**
     * Kind 0 goes through onChanged and kind 1 refreshes. Every other kind does nothing, including
     * kind 2, which onChanged would handle.
     */
    public final void notifyChanged() {
        switch (kind) {
            case 0:
                onChanged();
                return;
            case 1:
                ((Refreshable)target).refresh();
                return;
            default:
                return;
        }
    }

    /**
     * This is the same as new DataChangeObserver(0, owner).
     */
    public DataChangeObserver(MaxLifecycleEnforcer owner) {
        this.kind = 0;
        this.target = owner;
    }
}
