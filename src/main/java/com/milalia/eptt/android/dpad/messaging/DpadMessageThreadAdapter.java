/*
 * Binds the rows of a message thread for a D-pad screen: view type 1 is a sent message and view
 * type 2 is a received one. onCreateViewHolder inflates the matching layout and builds a
 * MessageStatusViewHolder or MessageViewHolder from the formatter, context and context menu
 * builder kept in the fields; any other type throws. onBindViewHolder shows one of three groups in
 * the row based on the message type: 1 for text, 2 for image, and any other value for text with an
 * optional image. It then fills in time, sender, read and delivery state, the image context menu
 * and an optional date header. After the view work, each bind of a non-null message calls
 * fetchMessageContent on the repository as a MessageUseCase, and unread call-linked messages are
 * marked read and passed to the compose fragment.
 */
package com.milalia.eptt.android.dpad.messaging;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h_2;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.adapter.MessageThreadAdapter;
import com.milalia.eptt.android.common.ChannelInfo;
import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.android.common.ui.UiHelpers;
import com.milalia.eptt.android.domain.MessageUseCase;
import com.milalia.eptt.android.fragment.MessageComposeFragment;
import com.milalia.eptt.core.common.MessageParticipant;
import com.milalia.eptt.jcommon.Debugger;

import java.util.concurrent.TimeUnit;

import app.state.CoreStateAccessor;
import app.text.StringUtils;
import app.state.CallRepository;

import app.databinding.ItemBaseBinding;
import app.databinding.MessageBaseBinding;
import app.databinding.ReceiveMessageBaseBinding;
import app.databinding.SendMessageBinding;
import app.databinding.SentImageBaseBinding;
import app.databinding.SentMessageBaseBinding;

import app.messaging3.ESChatMessage;
import app.messages2.ChatTextHelper;
import app.dpad.messaging.ImageContextMenuListener;
import app.dpad.messaging.MessageStatusViewHolder;
import app.dpad.messaging.MessageViewHolder;
import datetime.DateTimeFormatHelper;
import glide.GlideImageLoader;
import androidx.core.view.ViewKt;

/**
 * getMessage, getThreadAdapterListener and showNewMessageCount come from MessageThreadAdapter; the
 * listener returned there must be a MessageComposeFragment, since both casts in onBindViewHolder
 * assume it.
 */
public final class DpadMessageThreadAdapter extends MessageThreadAdapter {
    /**
     * These fields hold the same arguments given to the superclass. onCreateViewHolder reads
     * context2, timeFormatter and listener for each new holder, and onBindViewHolder reads
     * messageRepository.
     */
    public final Context context2;
    public final DateTimeFormatHelper timeFormatter;
    /**
     * Must also be a MessageUseCase at run time, because onBindViewHolder casts it on every bind
     * of a non-null message and any other implementation throws ClassCastException.
     */
    public final CallRepository messageRepository;
    public final DpadContextMenuBuilder listener;

    public DpadMessageThreadAdapter(final CoreStateAccessor coreAccessor, final Context context,
                                    final DateTimeFormatHelper timeFormatter, final CallRepository messageRepository,
                                    final DpadContextMenuBuilder listener) {
        super(coreAccessor, context, timeFormatter, messageRepository);
        this.context2 = context;
        this.timeFormatter = timeFormatter;
        this.messageRepository = messageRepository;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(final int position, final h_2 viewHolder) {
        // prevMsg stays null for the first row, so the date-header test then measures the gap from
        // 0 rather than from a previous message.
        final ESChatMessage currentMsg = getMessage(position);
        final ESChatMessage prevMsg = position == 0 ? null : getMessage(position - 1);

        // Only the first row reports to the compose fragment, so onAdapterPositionChanged(0) runs
        // each time that row is bound, such as when the user scrolls back to the top.
        if (position == 0) {
            ((MessageComposeFragment) getThreadAdapterListener()).onAdapterPositionChanged(position);
        }

        // The holder's view type selects sent (1) or received (2) binding. Any other type binds no
        // views here but still reaches the content fetch at the end.
        switch (viewHolder.getItemViewType()) {
            case 1 -> {
                MessageStatusViewHolder sendMessViewHolder = (MessageStatusViewHolder) viewHolder;
                SendMessageBinding binding = sendMessViewHolder.binding;
                // A null message skips all view work, leaving the holder showing whatever it was
                // last bound to.
                if (currentMsg != null) {
                    final long diff = prevMsg == null ? 0 : prevMsg.timestamp;
                    // The header shows only when at least 24 hours of elapsed time separate this
                    // message from the previous one, since toDays truncates: 25 h (90,000,000 ms)
                    // gives 1 and shows it, while 23 h gives 0 and hides it even across midnight.
                    // A previous message with a later timestamp gives a negative count and hides
                    // it. With no previous message the gap is the whole timestamp since the epoch,
                    // so the first row normally shows its date.
                    final long numDays = TimeUnit.MILLISECONDS.toDays(currentMsg.timestamp - diff);
                    binding.txtMessageTimeStamp.setText(
                            sendMessViewHolder.dateFormatter.formatDate(currentMsg.timestamp));
                    ViewKt.setVisible(binding.txtMessageTimeStamp, numDays >= 1);
                    UiHelpers.addLinks(binding.txtMessageContent);

                    // Counts become zero-based states for updateStatusText, with zero or negative
                    // counts clamped to 0: total 3 gives 2, and both total 1 and total 0 give 0.
                    int deliveryState = currentMsg.total > 0 ? currentMsg.total - 1 : 0;
                    int readState = currentMsg.received > 0 ? currentMsg.received - 1 : 0;
                    int openedState = currentMsg.opened > 0 ? currentMsg.opened - 1 : 0;


                    // Each branch makes exactly one of the three groups visible and hides the
                    // other two, so groups left visible by an earlier bind of this recycled holder
                    // are hidden.
                    switch (currentMsg.type) {
                        case 1 -> {
                            Debugger.i("SendMessVH", " message of type text " + currentMsg.type);
                            ViewKt.setVisible(binding.textSentGroup, true);
                            ViewKt.setVisible(binding.imageSentGroup, false);
                            ViewKt.setVisible(binding.fullMessageGroup, false);
                            // Text-only rows offer no image menu, so a listener set when this
                            // holder last showed an image is removed.
                            binding.k.setOnCreateContextMenuListener(null);
                            binding.txtMessageTime.setText(sendMessViewHolder.dateFormatter.formatTime(currentMsg.timestamp));
                            TextView txtRead = binding.txtRead;
                            TextView txtDelivered = binding.txtDeliveredState;
                            sendMessViewHolder.updateStatusText(txtRead, txtDelivered, deliveryState, readState, openedState);
                            TextView txt = binding.txtMessageContent;
                            ChatTextHelper.setTitleText(txt, currentMsg);
                        }
                        case 2 -> {
                            ViewKt.setVisible(binding.imageSentGroup, true);
                            ViewKt.setVisible(binding.textSentGroup, false);
                            ViewKt.setVisible(binding.fullMessageGroup, false);
                            SentImageBaseBinding txtImageBinding = binding.imageMessage;
                            txtImageBinding.txtMessageTime.setText(sendMessViewHolder.dateFormatter.formatTime(currentMsg.timestamp));
                            TextView txtRead = txtImageBinding.txtReadImageSent;
                            TextView txtDelivered = txtImageBinding.txtDeliveredStateImgSent;
                            sendMessViewHolder.updateStatusText(txtRead, txtDelivered, deliveryState, readState, openedState);
                            // The image is loaded and the image menu attached only when the
                            // message carries an image string. The last argument to
                            // ImageContextMenuListener is 1 for sent rows and 0 for received ones.
                            if (currentMsg.image != null) {
                                final String imageStr = currentMsg.image;
                                final ImageView img = txtImageBinding.imageOnlyMessSent;
                                GlideImageLoader.loadBase64Image(img, imageStr, sendMessViewHolder.context);
                                binding.k.setOnCreateContextMenuListener(
                                        new ImageContextMenuListener(sendMessViewHolder, imageStr, 1));
                            }
                        }
                        // Any type other than 1 and 2 lands here and uses the full-message group,
                        // with text always set and an image only when present.
                        default -> {
                            ViewKt.setVisible(binding.fullMessageGroup, true);
                            ViewKt.setVisible(binding.imageSentGroup, false);
                            ViewKt.setVisible(binding.textSentGroup, false);
                            SentMessageBaseBinding imgTxtBinding = binding.fullMessage;
                            imgTxtBinding.txtMessageTime.setText(sendMessViewHolder.dateFormatter.formatTime(currentMsg.timestamp));
                            TextView txtRead = imgTxtBinding.txtRead;
                            TextView txtDelivered = imgTxtBinding.txtDeliveredState;
                            sendMessViewHolder.updateStatusText(txtRead, txtDelivered, deliveryState, readState, openedState);
                            TextView txt = imgTxtBinding.txtMessageContent;
                            ChatTextHelper.setTitleText(txt, currentMsg);
                            if (currentMsg.image != null) {
                                final String imageStr = currentMsg.image;
                                final ImageView img = imgTxtBinding.imageFullMessSent;
                                GlideImageLoader.loadBase64Image(img, imageStr, sendMessViewHolder.context);
                                binding.k.setOnCreateContextMenuListener(
                                        new ImageContextMenuListener(sendMessViewHolder, imageStr, 1));
                            }
                        }
                    }
                    TextView txtNewMessCount = binding.txtNewMessCount;
                    Group newMsgNumndicatorFrame = binding.sendNewMessageViewGroup;
                    // The new-message indicator is refreshed after the type-specific binding, for
                    // every type of sent message.
                    showNewMessageCount(currentMsg, txtNewMessCount, newMsgNumndicatorFrame);
                }
            }
            case 2 -> {
                // The test below reads text without a null check, so a received message must carry
                // non-null text.
                if (currentMsg != null) {
                    // bind only when the message has text, a summary (its text until the content is
                    // fetched, as setTitleText shows it) or an image
                    if (currentMsg.text.length() > 0 || StringUtils.hasText(currentMsg.summary)
                            || (currentMsg.image != null && currentMsg.image.length() != 0)) {
                        final long diff = prevMsg == null ? 0 : prevMsg.timestamp;
                        final long numDays = TimeUnit.MILLISECONDS.toDays(currentMsg.timestamp - diff);
                        MessageViewHolder messBaseViewHolder = (MessageViewHolder) viewHolder;
                        ReceiveMessageBaseBinding binding = messBaseViewHolder.binding;
                        // Same elapsed-time rule as on the sent side: the date header shows only
                        // for a gap of at least one whole day after the previous message.
                        ViewKt.setVisible(binding.messageTimeStampText, numDays >= 1);
                        binding.messageTimeStampText.setText(messBaseViewHolder.dateFormatter.formatDate(currentMsg.timestamp));
                        UiHelpers.addLinks(binding.messageContentText);
                        MessageParticipant sender = currentMsg.sender;
                        Group rxTextGroup = binding.textGroup;
                        Group rxImagedGroup = binding.imagedGroup;
                        Group fullRxMessageGroup = binding.fullMessageGroup;

                        // The default branch is written before case 1, but arrow cases match by
                        // value, so type 1 still binds the plain text group. Only types other than
                        // 1 and 2 reach the full-message layout.
                        switch (currentMsg.type) {
                            case 2 -> {
                                ViewKt.setVisible(rxImagedGroup, true);
                                ViewKt.setVisible(rxTextGroup, false);
                                ViewKt.setVisible(fullRxMessageGroup, false);
                                MessageBaseBinding imgBinding = binding.dpadImageTextBinding;
                                imgBinding.timeStampView.setText(messBaseViewHolder.dateFormatter.formatTime(currentMsg.timestamp));
                                // The sender name is shown on image and text rows alike, using the
                                // participant stored on the message.
                                imgBinding.senderNameView.setText(ParticipantNames.messageParticipantName(sender));
                                if (currentMsg.image != null) {
                                    ImageView img = imgBinding.imageView;
                                    final String imageStr = currentMsg.image;
                                    GlideImageLoader.loadBase64Image(img, imageStr, messBaseViewHolder.context);
                                    binding.k.setOnCreateContextMenuListener(
                                            new ImageContextMenuListener(messBaseViewHolder, imageStr, 0));
                                }
                            }
                            default -> {
                                ViewKt.setVisible(fullRxMessageGroup, true);
                                ViewKt.setVisible(rxTextGroup, false);
                                ViewKt.setVisible(rxImagedGroup, false);
                                ItemBaseBinding fullImgTxtBinding = binding.dpadImageViewBinding;
                                fullImgTxtBinding.tertiaryText.setText(messBaseViewHolder.dateFormatter.formatTime(currentMsg.timestamp));
                                fullImgTxtBinding.secondaryText.setText(ParticipantNames.messageParticipantName(sender));
                                TextView txt = fullImgTxtBinding.primaryText;
                                ChatTextHelper.setTitleText(txt, currentMsg);
                                // show image being received if any
                                if (currentMsg.image != null) {
                                    ImageView img = fullImgTxtBinding.icon;
                                    final String imageStr = currentMsg.image;
                                    GlideImageLoader.loadBase64Image(img, imageStr, messBaseViewHolder.context);
                                    binding.k.setOnCreateContextMenuListener(
                                            new ImageContextMenuListener(messBaseViewHolder, imageStr, 0));
                                }
                            }
                            // Groups are hidden and the menu listener cleared before the text
                            // group is shown, mirroring the sent text branch.
                            case 1 -> {
                                ViewKt.setVisible(rxImagedGroup, false);
                                ViewKt.setVisible(fullRxMessageGroup, false);
                                binding.k.setOnCreateContextMenuListener(null);
                                binding.timeStampText.setText(messBaseViewHolder.dateFormatter.formatTime(currentMsg.timestamp));
                                binding.senderNameText.setText(ParticipantNames.messageParticipantName(sender));
                                ViewKt.setVisible(rxTextGroup, true);
                                TextView txt = binding.messageContentText;
                                ChatTextHelper.setTitleText(txt, currentMsg);
                            }
                        }
                        TextView txtNewMessCount = binding.newMessageCountText;
                        Group newMsgNumndicatorFrame = binding.newMessageGroup;
                        showNewMessageCount(currentMsg, txtNewMessCount, newMsgNumndicatorFrame);
                    } else {
                        // A message with no text, summary or image hides every group, including
                        // the date header and new-message indicator, so a recycled row shows no
                        // leftover content.
                        ReceiveMessageBaseBinding binding = ((MessageViewHolder) viewHolder).binding;
                        ViewKt.setVisible(binding.messageTimeStampText, false);
                        ViewKt.setVisible(binding.textGroup, false);
                        ViewKt.setVisible(binding.imagedGroup, false);
                        ViewKt.setVisible(binding.fullMessageGroup, false);
                        ViewKt.setVisible(binding.newMessageGroup, false);
                    }
                }
            }
        }

        // This step runs after the view binding for any view type, so every bind of a non-null
        // message, including a rebind of the same row, calls fetchMessageContent again.
        if (currentMsg != null) {
            MessageUseCase data = (MessageUseCase) this.messageRepository;
            data.fetchMessageContent(currentMsg);
            // Only messages with status 0 go further. cxtInfo is read without a null check, so
            // such messages must carry a ChannelInfo.
            if (currentMsg.status == 0) {
                ChannelInfo ci = currentMsg.cxtInfo;
                // message linked to a call: mark it read and pass the call info to the fragment
                if (ci.timestamp != -1L) {
                    // The message id is marked read before the fragment receives the channel info
                    // for the call.
                    data.markAsRead(currentMsg.mid);
                    ((MessageComposeFragment) getThreadAdapterListener()).processInCallMessEvent(ci);
                }
            }
        }
    }

    @Override
    public final h_2 onCreateViewHolder(final RecyclerView parent, final int viewType) {
        // Inflating from the parent's context gives the row the parent's theme, and attach is
        // false because RecyclerView adds the view itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1 -> {
                // Each holder gets the shared formatter, context and context menu builder, plus a
                // new listener object built from this adapter. The listener class differs between
                // sent and received holders.
                SendMessageBinding sendMessageBinding = (SendMessageBinding) e_2.N(inflater, R.layout.dpad_send_message_view, parent, false, null);
                DateTimeFormatHelper timeFormatter = this.timeFormatter;
                final Context context = this.context2;
                final DpadContextMenuBuilder contextMenu = this.listener;
                DpadMessageThreadAdapterOnCreateViewHolder1 okListener =
                        new DpadMessageThreadAdapterOnCreateViewHolder1(this);
                return new MessageStatusViewHolder(sendMessageBinding, timeFormatter, context, contextMenu, okListener);
            }
            case 2 -> {
                ReceiveMessageBaseBinding receiveBinding = (ReceiveMessageBaseBinding) e_2.N(inflater, R.layout.dpad_receive_message_view, parent, false, null);
                DateTimeFormatHelper timeFormatter = this.timeFormatter;
                final Context context = this.context2;
                final DpadContextMenuBuilder contextMenu = this.listener;
                DpadMessageThreadAdapterOnCreateViewHolder2 okListener =
                        new DpadMessageThreadAdapterOnCreateViewHolder2(this);
                return new MessageViewHolder(receiveBinding, timeFormatter, context, contextMenu, okListener);
            }
            // Only types 1 and 2 have layouts, so any other type from getItemViewType throws an
            // IllegalArgumentException with the localized invalid_view_type message.
            default -> {
                String exc_msg = this.context2.getString(R.string.invalid_view_type);
                throw new IllegalArgumentException(exc_msg);
            }
        }
    }

}
