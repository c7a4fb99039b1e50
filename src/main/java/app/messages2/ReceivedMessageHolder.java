/*
 * Row holder for a received chat message. The constructor makes the holder the row view's
 * context-menu listener. bind takes a message and a new-message count, fills the time, indicator
 * icon, text, attachment and title, then makes the holder the focus listener. Both callbacks find
 * their message through getSelectedMessage, which indexes the messages list given at construction
 * by d(). The menu callback hands that message to menuHandler, and the focus callback reports its
 * id to listener when one is set.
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

import app.databinding.ReceivedMessageBaseBinding;

import datetime.DateTimeFormatHelper;

import app.groupchat.MessToolBarTitle;

import app.messaging3.Message2;
import androidx.core.view.ViewKt;

public final class ReceivedMessageHolder extends h_2 implements View.OnCreateContextMenuListener, View.OnFocusChangeListener {
    public final ReceivedMessageBaseBinding binding;
    public final DateTimeFormatHelper dateFormatter;

    public final Integer groupId;

    public final ContextMenuHandler menuHandler;
    public final ArrayList<Message2> messages;

    /**
     * -1 until bind runs, then the id of the last bound message, not its list index.
     */
    public long boundPosition;
    public final GroupActions groupUseCase;
    public final ContactListUseCase contactListUseCase;
    public final Context context;
    /**
     * Assigned from outside and may stay null; onFocusChange checks it before use.
     */
    public ChannelIdListener listener;

    public ReceivedMessageHolder(final ReceivedMessageBaseBinding binding,
                                 final DateTimeFormatHelper dateForm,
                                 final Integer groupId,
                                 final ContextMenuHandler menuHandler,
                                 final ArrayList<Message2> messag,
                                 final GroupActions grpUsc,
                                 final ContactListUseCase contListUsc,
                                 final Context cxt) {
        super(binding.k);

        this.binding = binding;
        this.dateFormatter = dateForm;
        this.groupId = groupId;
        this.menuHandler = menuHandler;
        this.messages = messag;
        this.groupUseCase = grpUsc;
        this.contactListUseCase = contListUsc;
        this.context = cxt;
        binding.k.setOnCreateContextMenuListener(this);
        this.boundPosition = -1L;
    }
    @Override
    public void onCreateContextMenu(final ContextMenu menu, final View v, final ContextMenu.ContextMenuInfo menuInfo) {
        // Menu items are added only when the row maps to an existing message; otherwise the menu
        // is left as passed in.
        if (menu != null) {
            final Message2 message = getSelectedMessage();
            if (message != null) {
                Debugger.i("MLRVH", "onCreateContextMenu");
                menuHandler.addMenuItems(menu, message);
            }
        }
    }

    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        // Losing focus does nothing. Gaining it looks the message up by index again rather than
        // using the one last given to bind.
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
            // Both bounds are checked, so a negative index or one past the end, such as 5 in a
            // 5-item list, yields null instead of an exception.
            if (d() >= 0 && d() < messages.size()) {
                return messages.get(d());
            }
            return null;
        }

    /**
     * A null message leaves the row as it was. A count i above 0 picks the red-marked indicator
     * and shows the new-message indicator layout; with 0 the plain blue icon shows and that layout
     * is hidden.
     */
    public void bind(@Nullable Message2 message, int i) {
        if (message == null) {
            return;
        }
        binding.O();
        UiHelpers.addLinks(binding.txtReceiveSummary);
        final String timeStr = dateFormatter.formatTime(message.timestamp);
        binding.txtReceiveTime.setText(timeStr);

        final @DrawableRes int chatIndicator = i > 0 ? R.drawable.ic_message_received_blue_red :
                R.drawable.ic_message_received_blue;

        binding.imgReceiveIndicator.setImageResource(chatIndicator);
        ConstraintLayout imgIndicator = binding.newMessageIndicatorRx;
        ViewKt.setVisible(imgIndicator, i > 0);

        ImageView attachment = binding.imvAttachmentIconRx;
        TextView textView = binding.txtReceiveSummary;
        ChatTextHelper.bindMessage(message, attachment, textView, context);

        final MessToolBarTitle mess = ChatTextHelper.buildConversationTitle(message, groupId, groupUseCase, contactListUseCase);

        // resId -1 means there is no string resource, so string is shown as is.
        binding.txtReceiveTitle.setText(mess.resId != -1 ?
                      binding.txtReceiveTitle.getContext().getString(mess.resId) :
                      mess.string);

        // Set here rather than in the constructor, so focus is not reported before the row's first
        // bind.
        binding.k.setOnFocusChangeListener(this);
        boundPosition = message.id;
    }
}
