/*
 * Row holder for a sent chat message. The constructor makes the holder the row view's context-menu
 * listener. bind fills the time, the delivered and read summaries, a two-colour status icon, the
 * text, the attachment and the title, then makes the holder the focus listener. The context-menu
 * and focus callbacks find their message through getSelectedMessage by indexing the messages list
 * with d(). They pass that message to menuHandler, or its id to listener.
 */
package app.messages2;

import android.content.Context;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.h_2;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.ui.UiHelpers;
import com.milalia.eptt.android.contextmenus.handler.ContextMenuHandler;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.jcommon.Debugger;

import app.channellist.ChannelIdListener;

import java.util.ArrayList;

import app.state.GroupActions;

import app.databinding.CallLogItemBinding;

import datetime.DateTimeFormatHelper;

import app.groupchat.MessToolBarTitle;

import app.messaging3.Message2;
import androidx.core.view.ViewKt;

public final class SentMessageHolder extends h_2 implements View.OnCreateContextMenuListener, View.OnFocusChangeListener {
    public final CallLogItemBinding binding;

    public final DateTimeFormatHelper dateFormatter;

    public final Integer groupId;
    public final ArrayList<Message2> messages;

    public final Context context;
    public final ContextMenuHandler menuHandler;
    public final GroupActions groupUseCase;
    public final ContactListUseCase contactListUseCase;

    /**
     * -1 until bind, then the id of the bound message rather than a list position.
     */
    public long boundPosition;

    /**
     * May be null; onFocusChange skips the report then.
     */
    public ChannelIdListener listener;

    public SentMessageHolder(final CallLogItemBinding binding,
                             final DateTimeFormatHelper dateFormatter,
                             final Integer groupId,
                             final ArrayList<Message2> messages,
                             final Context cxt,
                             final ContextMenuHandler menuHandler,
                             final GroupActions grpUsc,
                             final ContactListUseCase contListUsc) {
        super(binding.k);

        this.binding = binding;
        this.dateFormatter = dateFormatter;
        this.groupId = groupId;
        this.messages = messages;
        this.context = cxt;
        this.menuHandler = menuHandler;
        this.groupUseCase = grpUsc;
        this.contactListUseCase = contListUsc;

        boundPosition = -1L;
        binding.k.setOnCreateContextMenuListener(this);
    }

    @Override
    public void onCreateContextMenu(final ContextMenu menu, final View v, final ContextMenu.ContextMenuInfo menuInfo) {
        if (menu != null) {
            final Message2 message = getSelectedMessage();
            if (message != null) {
                Debugger.i("MLSVH", "onCreateContextMenu");
                menuHandler.addMenuItems(menu, message);
            }
        }
    }

    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        if (hasFocus) {
            final Message2 message = getSelectedMessage();
            if (message != null) {
                if (listener != null) {
                    listener.onChannelId(message.id);
                }
            }
        }
    }

        @Nullable
    public Message2 getSelectedMessage() {
            // Out-of-range indices, negative or at or past the list size, give null.
            if (d() >= 0 && d() < messages.size()) {
                return messages.get(d());
            }
            return null;
        }

    /**
     * A null message returns before any view changes. newNessages above 0 shows topLayout;
     * otherwise it is hidden.
     */
    public void bind(@Nullable Message2 message, int newNessages) {
        if (message == null) {
            return;
        }
        binding.O();

        UiHelpers.addLinks(binding.dateText);

        // Each raw count is lowered by one and floored at 0 for display. transmittedCount 4,
        // deliveredCount 3 and readCount 1 give summary arguments 2 and 3 for delivery, and 0 and
        // 3 for reading.
        final int transmittedCount = message.transmittedCount > 0 ? message.transmittedCount - 1 : 0;
        final int deliveredCount = message.deliveredCount > 0 ? message.deliveredCount - 1 : 0;
        final int readCount = message.readCount > 0 ? message.readCount - 1 : 0;

        final String timeStr = dateFormatter.formatTime(message.timestamp);

        binding.statusText.setText(timeStr);

        final ConstraintLayout unread = binding.topLayout;
        ViewKt.setVisible(unread, newNessages > 0);

        final String deliveredStr = context.getString(R.string.delivered_summary, deliveredCount, transmittedCount);
        binding.titleText.setText(deliveredStr);

        final String readStr = context.getString(R.string.read_summary, readCount,
                                           transmittedCount);
        binding.durationText.setText(readStr);

        // The icon uses the raw counts. No delivery gives red-red. Full delivery gives green with
        // red, green or yellow for reading. Partial delivery gives yellow with red or yellow. A
        // readCount of 1 or less counts as unread, matching the 0 shown after subtracting one.
        @DrawableRes int deliveryIndicator;

        if (message.deliveredCount < 1) {
            deliveryIndicator = R.drawable.ic_message_sent_red_red;
        } else if (message.deliveredCount == message.transmittedCount) {
            // The readCount check against 1 runs first, so transmittedCount 1, deliveredCount 1
            // and readCount 1 give green-red, not green-green.
            if (message.readCount <= 1) {
                deliveryIndicator = R.drawable.ic_message_sent_green_red;
            }  else if (message.readCount == message.transmittedCount) {
                deliveryIndicator = R.drawable.ic_message_sent_green_green;
            } else {
                deliveryIndicator = R.drawable.ic_message_sent_green_yellow;
            }
        } else {
            // For transmittedCount 4, deliveredCount 3 and readCount 1 this branch picks
            // yellow-red; readCount 4 would give yellow-yellow, since full reading is not checked
            // here.
            if (message.readCount <= 1) {
                deliveryIndicator = R.drawable.ic_message_sent_yellow_red;
            } else {
                deliveryIndicator = R.drawable.ic_message_sent_yellow_yellow;
            }
        }


        binding.secondaryIcon.setBackgroundResource(deliveryIndicator);

        ImageView attachment = binding.primaryIcon;
        TextView textView = binding.dateText;
        ChatTextHelper.bindMessage(message, attachment, textView, context);

        final MessToolBarTitle mess = ChatTextHelper.buildConversationTitle(message, groupId, groupUseCase, contactListUseCase);

        // resId -1 means no resource, so string is used.
        binding.subtitleText.setText(mess.resId != -1 ?
                      binding.subtitleText.getContext().getString(mess.resId) :
                      mess.string);

        // Set here, not in the constructor, so no focus change is reported before the first bind.
        binding.k.setOnFocusChangeListener(this);
        boundPosition = message.id;
    }
}
