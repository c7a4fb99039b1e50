/*
 * Shows a conversation's messages in a RecyclerView, split into two view types from each message's
 * sender id and the configured user id. Several item accessors are synchronized on the adapter,
 * and all of them read the one items list, which onCreateViewHolder also hands to each new holder.
 * Binding looks up a per-channel message count through the conversation-thread use case, logs it,
 * and sets click and long-click listeners for the item. onChannelId records the id that
 * onViewAttachedToWindow uses to restore focus and forwards it to an optional listener.
 */
package app.channellist;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h_2;

import app.databinding.CallLogItemBinding;
import app.databinding.ReceivedMessageBaseBinding;
import app.messages2.ReceivedMessageHolder;
import app.messages2.SentMessageHolder;
import app.messaging3.Message2;
import app.snackbar.ClickDispatcher;
import app.state.ConvThreadUsc;
import app.state.ConvThreadUscImpl;
import app.state.CoreStateAccessor;
import app.state.GroupActions;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.ChannelInfo;
import com.milalia.eptt.android.contextmenus.handler.ContextMenuHandler;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.jcommon.Debugger;
import contextmenu.ContextItem;
import datetime.DateTimeFormatHelper;

import java.util.ArrayList;
import java.util.Iterator;

public final class MessageListAdapter extends recycler.BaseAdapter implements ChannelIdListener {
    public final DateTimeFormatHelper dateFormatter;
    public final Context context;
    public final ContextMenuHandler contextMenuHandler;
    public final ConvThreadUsc convThreadUseCase;
    /**
     * Starts as NO_ID (-1). onChannelId sets it, and it is matched against a holder's
     * boundPosition when that holder attaches.
     */
    public long focusedId = RecyclerView.NO_ID;
    /**
     * Read once in the constructor and fixed afterwards. It is null when the core state returns no
     * configuration.
     */
    public final Integer userId;
    public final GroupActions grpUseCase;
    public ItemSelectListener dispatcher;
    public final ContactListUseCase contactListUseCase;
    public ContextItem highlight = new ContextItem(-1, null);
    /**
     * The same list object is returned by getItems and passed to every holder built in
     * onCreateViewHolder.
     */
    public final ArrayList<Message2> items = new ArrayList<>();

    public MessageListAdapter(
            CoreStateAccessor commonUseCase, DateTimeFormatHelper dateFormatter, ContextMenuHandler contextMenuHandler, Context context,
            ConvThreadUsc convThreadUsc, GroupActions grpUsc, ContactListUseCase contListUsc) {
        super();
        com.google.gson.internal.bind.a_2.k("commonUseCase", commonUseCase);
        com.google.gson.internal.bind.a_2.k("dateFormatter", dateFormatter);
        com.google.gson.internal.bind.a_2.k("convThreadUsc", convThreadUsc);
        com.google.gson.internal.bind.a_2.k("grpUsc", grpUsc);
        com.google.gson.internal.bind.a_2.k("contListUsc", contListUsc);

        this.dateFormatter = dateFormatter;
        this.contextMenuHandler = contextMenuHandler;
        this.context = context;
        this.convThreadUseCase = convThreadUsc;
        this.grpUseCase = grpUsc;
        this.contactListUseCase = contListUsc;

        // A null configuration leaves userId null, so getItemViewType then passes null as the user
        // id.
        Configuration config = commonUseCase.getConfiguration();
        this.userId = config != null ? config.userId : null;
    }

    @Override
    public final synchronized int getItemCount() {
        return getItems().size();
    }

    @Override
    public final long getItemId(int position) {
        // getItem returns null for out-of-range positions, so those map to NO_ID.
        Message2 item = getItem(position);

        if (item != null) {
            return item.id;
        } else return RecyclerView.NO_ID;
    }

    @Override
    public final synchronized int getItemViewType(int position) {
        Message2 item = getItem(position);
        // The type is 1 when a_2.d(senderId, userId) holds and 2 otherwise; a null item passes a
        // null sender. onCreateViewHolder maps 1 to the sent-row layout and 2 to the received-row
        // layout.
        return !com.google.gson.internal.bind.a_2.d(item != null ? Integer.valueOf(item.senderId) : null, this.userId) ? 0x2 : 0x1;

    }

    @Override
    public final synchronized void onBindViewHolder(int position, h_2 holder) {
        Message2 item = this.getItem(position);
        Long safeTimestamp = null;
        ChannelInfo channelInfo;
        // A null item or a null channelInfo gives a null context id.
        Long contextId = (item != null && (channelInfo = item.channelInfo) != null) ? channelInfo.timestamp : null;
        // A context id of -1 counts as no context id
        if (contextId != null && contextId != RecyclerView.NO_ID) {
            safeTimestamp = contextId;
        }
        // A timestamp of 42 gives getMessageCount(42), while a missing or -1 timestamp gives -1
        // plus a warning. The cast requires convThreadUseCase to be a ConvThreadUscImpl, or it
        // throws ClassCastException.
        int unopenedMessages = safeTimestamp != null
                ? ((ConvThreadUscImpl) convThreadUseCase).getMessageCount(safeTimestamp): -1;
        if (safeTimestamp == null) {
            Debugger.w("MESSLA", "invalid context Id");
        }

        // The info log re-reads the raw timestamp, so it prints null or -1 as given, next to the
        // count actually used, e.g. "cxtId=42 unopenedMess=3".
        final StringBuilder builder = new StringBuilder();
        builder.append("cxtId=");
        Long l = null;
        if (item != null) {
            if (item.channelInfo != null) l = item.channelInfo.timestamp;
        }
        builder.append(l);
        builder.append(" unopenedMess=").append(unopenedMessages);
        Debugger.i("MESSLA", builder.toString());


        // Listeners are replaced on every bind, so a recycled holder never acts on the item it
        // showed before. The click dispatcher gets the item, 9 and this adapter.
        holder.a.setOnClickListener(new ClickDispatcher(item, 0x9, this));

        // The cast follows the type the holder was created with, which matches the class
        // onCreateViewHolder built for it. Both holder kinds get this adapter as their listener
        // before bind.
        int viewType = holder.getItemViewType();
        if(viewType == 0x1) {
            ((SentMessageHolder)holder).listener = this;
            ((SentMessageHolder)holder).bind(item, unopenedMessages);
        } else if(viewType == 0x2) {
            ((ReceivedMessageHolder)holder).listener = this;
            ((ReceivedMessageHolder)holder).bind(item,  unopenedMessages);
        }

        // The long-click handler captures the item and its position as they were at bind time.
        holder.a.setOnLongClickListener(new ChannelLongClickListener(this, item, position));
    }

    @Override
    public final synchronized h_2 onCreateViewHolder(RecyclerView parent, int viewType) {
        com.google.gson.internal.bind.a_2.k("parent", parent);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        h_2 holder;
        // Each new holder gets the live items list, not a copy.
        ArrayList<Message2> items = getItems();

        if (viewType == 0x1) {
            CallLogItemBinding binding = (CallLogItemBinding) androidx.databinding.e_2.N(inflater, R.layout.message_list_row_send, parent, false, null);
            com.google.gson.internal.bind.a_2.j("inflate(inflater, parent, false)", binding);
            holder = new SentMessageHolder(binding, this.dateFormatter, this.userId, items, this.context, this.contextMenuHandler, this.grpUseCase, contactListUseCase);
        } else if (viewType == 0x2) {
            ReceivedMessageBaseBinding binding2 = (ReceivedMessageBaseBinding) androidx.databinding.e_2.N(inflater, R.layout.message_list_row_rx, parent, false, null);
            com.google.gson.internal.bind.a_2.j("inflate(inflater, parent, false)", binding2);
            holder = new ReceivedMessageHolder(binding2, this.dateFormatter, this.userId, this.contextMenuHandler, items, this.grpUseCase, contactListUseCase, this.context);
        } else {
            // Any type other than 1 or 2 fails at once with the invalid_view_type string as its
            // message.
            String errorText = this.context.getResources().getString(R.string.invalid_view_type);
            throw new IllegalArgumentException(errorText);
        }
        return holder;
    }

    @Override
    public final void onViewAttachedToWindow(h_2 holder) {
        if (holder instanceof ReceivedMessageHolder) {
            if (this.focusedId == ((ReceivedMessageHolder)holder).boundPosition) {
                holder.a.requestFocus();
            }
        } else if (holder instanceof SentMessageHolder) {
            if (this.focusedId == ((SentMessageHolder)holder).boundPosition) {
                holder.a.requestFocus();
            }
        }
    }

    @Override
    public final void onChannelId(long channelId) {
        // The id is stored before forwarding, so focus restoration works even when no listener is
        // set.
        this.focusedId = channelId;
        ChannelIdListener listener = this.listener;
        if (listener != null) {
            listener.onChannelId(channelId);
        }
    }

    /**
     * Linear scan for the first message with the given id. For example, ids [3, 8] searched for 8
     * give 1, and a miss gives NO_POSITION (-1).
     */
    public final int indexOfId(long messageId) {
        Iterator<Message2> iterator = this.items.iterator();
        int index = 0;
        while (true) {
            if (iterator.hasNext()) {
                if (iterator.next().id == messageId) {
                    break;
                }
                index++;
            } else {
                index = RecyclerView.NO_POSITION;
                break;
            }
        }
        return index;
    }

    @Nullable
    public final synchronized Message2 getItem(int position) {
        ArrayList<Message2> items = getItems();
        return position < 0 || position >= items.size() ? null : items.get(position);
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made by callers show in the adapter
     * directly.
     */
    public final synchronized ArrayList<Message2> getItems() {
        return this.items;
    }

    /**
     * Optional receiver that onChannelId forwards to. When it is null, the id is only stored.
     */
    public ChannelIdListener listener;

}
