/*
 * Drives a RecyclerView of chat messages held in messages. Each row is a sent or a received
 * layout, chosen by comparing the message's senderUid with the configured user id.
 * onCreateViewHolder builds a GroupHolder or a ContactListHolder for those two types.
 * onBindViewHolder fills the date header, time, read badges, text and image according to the
 * message type, then asks MessageUseCase to fetch content and to mark unopened messages read. A
 * one-time new-messages banner goes on the row whose mid matches newMessageCount.firstNewMessId,
 * and bannerGroup with onViewAttachedToWindow keeps that banner on its own row and hides it on the
 * others.
 */
package com.milalia.eptt.android.adapter;

import recycler.BaseAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.channellist.MessageMenuListener;

import app.messaging3.ESChatMessage;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.ChannelInfo;
import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.android.common.ui.UiHelpers;
import com.milalia.eptt.android.domain.MessageUseCase;
import com.milalia.eptt.android.fragment.MessageComposeFragment;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.MessageParticipant;
import com.milalia.eptt.jcommon.Debugger;

import app.databinding.CallViewBinding;
import app.databinding.CallInfoBinding;
import app.databinding.ReceivedImageBaseBinding;
import app.databinding.DetailGroupsBinding;
import app.databinding.MessageSentContentBindingBase;
import app.databinding.BaseImageMessageBinding;

import datetime.DateTimeFormatHelper;

import glide.GlideImageLoader;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.collections.EmptyList;

import app.messages2.ActionClickListener;
import app.messages2.ActionClickListener2;
import app.messages2.ChatTextHelper;
import app.messages2.ContactListHolder;
import app.messages2.GroupHolder;

import app.messaging.UnOpenedMessage;

import app.state.CallRepository;
import app.state.CoreStateAccessor;

import app.text.StringUtils;
import androidx.core.view.ViewKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The recycler view adapter for messages list
 */
public class MessageThreadAdapter extends BaseAdapter {
    /**
     * Raw list of ESChatMessage in display order; it starts empty, so getItemCount is 0 until a
     * list is assigned, and every read goes through getMessage or indexOfMessage, which cast the
     * elements to ESChatMessage.
     */
    public List messages = EmptyList.INSTANCE;
    /**
     * Must be assigned before binding, because getThreadAdapterListener throws when it is null and
     * onBindViewHolder casts it to MessageComposeFragment.
     */
    public MessageMenuListener threadAdapterListener;
    /**
     * Typed as CallRepository but cast to MessageUseCase on every bind of a non-null message, so
     * the instance passed in must be a MessageUseCase.
     */
    public final CallRepository domainHandler;
    public final DateTimeFormatHelper dateFormatter;
    /**
     * Pending banner data; showNewMessageCount uses it once and then sets it back to null.
     */
    public UnOpenedMessage newMessageCount;
    /**
     * Set to true by showNewMessageCount when the banner appears, and this class never sets it
     * back to false, so no further banner is shown until outside code resets it.
     */
    public boolean newMessageShown;
    /**
     * The group whose banner was filled in, kept until that group is bound again, so attaching its
     * row leaves the banner visible.
     */
    private Group bannerGroup;
    /**
     * Source of string resources for the banner text and the invalid view type message; it is also
     * handed to each holder created.
     */
    public final Context context;
    public String pendingText;
    public final CoreStateAccessor session;

    @Override
    public final int getItemCount() {
        return messages.size();
    }

    @Override
    public final long getItemId(int position) {
        // The message id serves as the row id, and an out-of-range position gives
        // RecyclerView.NO_ID instead of failing.
        ESChatMessage messages = getMessage(position);
        if (messages != null) {
            return messages.mid;
        }
        return RecyclerView.NO_ID;
    }

    @Override
    public final int getItemViewType(int position) {
        Integer senderId = null;
        ESChatMessage message = getMessage(position);

        if (message != null)
            senderId = message.senderUid;
        Configuration configuration = session.getConfiguration();
        Integer loggedInUserId = null;
        if (configuration != null) {
            loggedInUserId = configuration.userId;
        }

        // 1: message sent by the logged-in user, 2: received message
        if (Objects.equals(senderId, loggedInUserId))
            return 1;
        else
            return 2;
    }

    @Override
    public void onBindViewHolder(int position, androidx.recyclerview.widget.h_2 position2) {
        // position2 is the holder being bound, and its getItemViewType selects the branch below.
        ESChatMessage currentMessages = getMessage(position);
        // The previous message only feeds the date header check; at position 0 it stays null.
        ESChatMessage previousMessage = null;
        if (position > 0) {
            previousMessage = getMessage(position - 1);
        }

        // Only the first row notifies the fragment, and it goes through getThreadAdapterListener,
        // so an unset listener throws here.
        if (position == 0) {
            ((MessageComposeFragment) getThreadAdapterListener()).onAdapterPositionChanged(position);
        }
        switch (position2.getItemViewType()) {
            case 1: {
                GroupHolder groupHolder = (GroupHolder) position2;
                DetailGroupsBinding sendMsgBinding = groupHolder.binding;
                if (currentMessages != null) {
                    // Whole days elapsed since the previous message, truncated by toDays. Example:
                    // 23 hours apart gives 0 and hides the date header, while 25 hours gives 1 and
                    // shows it. With no previous message the full timestamp is used, so any
                    // timestamp of at least 86,400,000 ms shows the header on the first row.
                    long diffInDays = TimeUnit.MILLISECONDS.toDays(
                            currentMessages.timestamp - (previousMessage != null ? previousMessage.timestamp : 0L));

                    TextView txtTime = sendMsgBinding.txtMessageTimeStamp;
                    DateTimeFormatHelper dateFormatter = groupHolder.dc;
                    String formatDiff = dateFormatter.formatDate(currentMessages.timestamp);
                    txtTime.setText(formatDiff);
                    TextView txtTimeStamp_new = sendMsgBinding.txtMessageTimeStamp; //date
                    ViewKt.setVisible(txtTimeStamp_new, diffInDays >= 1L);

                    TextView txtMessageContent = sendMsgBinding.txtMessageContent;
                    UiHelpers.addLinks(txtMessageContent);

                    // Each count becomes a zero-based value for bindReadStatus, with zero and
                    // negative counts clamped to 0. Example: total 3 gives 2, and total 0 gives 0.
                    int groupCount = currentMessages.total;
                    int groupTag = groupCount > 0 ? groupCount - 1 : 0;
                    int receivedCount = currentMessages.received;
                    int receivedTag = receivedCount > 0 ? receivedCount - 1 : 0;
                    int readCount = currentMessages.opened;
                    int readTag = readCount > 0 ? readCount - 1 : 0;

                    int messageType = currentMessages.type;
                    MessageSentContentBindingBase imgfullMessSent = sendMsgBinding.fullMessageContent; // image with text
                    BaseImageMessageBinding imageOnlyMessSent = sendMsgBinding.imageOnlyContent; // image only
                    Group fullMessageGroup = sendMsgBinding.fullMessageGroup; // text message and all badges
                    Group imageSentGroup = sendMsgBinding.imageSentGroup;
                    Group textSentGroup = sendMsgBinding.textSentGroup;
                    // Type 1 is text only and type 2 is image only; every other value, including 0
                    // or a negative one, takes the image-with-text branch.
                    if (messageType != 1) {
                        Context context = groupHolder.c;
                        final String imageHolder = currentMessages.image;
                        if (messageType != 2) {
                            // sent message is an image with text
                            ViewKt.setVisible(fullMessageGroup, true);
                            ViewKt.setVisible(imageSentGroup, false);
                            ViewKt.setVisible(textSentGroup, false);

                            String messBadgeTextView = dateFormatter.formatTime(currentMessages.timestamp);
                            imgfullMessSent.txtMessageTime.setText(messBadgeTextView);
                            TextView txtRead = imgfullMessSent.txtRead;
                            TextView txtDelivred = imgfullMessSent.txtDeliveredState;
                            groupHolder.bindReadStatus(txtRead,
                                    txtDelivred,
                                    groupTag,
                                    receivedTag,
                                    readTag);
                            TextView fullMessageContent = imgfullMessSent.txtMessageContent;
                            ChatTextHelper.setTitleText(fullMessageContent, currentMessages);
                            // The image is loaded from the message's base64 string only when that
                            // string is non-empty; otherwise no load is started for this view.
                            if (imageHolder != null && imageHolder.length() != 0) {
                                ImageView imageView = imgfullMessSent.imageFullMessSent;
                                GlideImageLoader.loadBase64ImageDefault(imageView, imageHolder, context);
                            }
                        } else { //image only
                            ViewKt.setVisible(imageSentGroup, true);
                            ViewKt.setVisible(textSentGroup, false);
                            ViewKt.setVisible(fullMessageGroup, false);

                            imageOnlyMessSent.txtMessageTime.setText(dateFormatter.formatTime(currentMessages.timestamp));
                            TextView txtRead = imageOnlyMessSent.txtReadImageSent;
                            TextView txtDelivred = imageOnlyMessSent.txtDeliveredStateImgSent;
                            groupHolder.bindReadStatus(txtRead,
                                    txtDelivred,
                                    groupTag,
                                    receivedTag,
                                    readTag);
                            if (imageHolder != null && imageHolder.length() != 0) {
                                ImageView imgOnlyMsgSent = imageOnlyMessSent.imageOnlyMessSent;
                                GlideImageLoader.loadBase64ImageDefault(imgOnlyMsgSent, imageHolder, context);
                            }
                        }
                    } else {
                        Debugger.i("SendMessVH", " message of type text " + messageType);
                        ViewKt.setVisible(textSentGroup, true);
                        ViewKt.setVisible(imageSentGroup, false);
                        ViewKt.setVisible(fullMessageGroup, false);

                        String formatDiffTextMsg = dateFormatter.formatTime(currentMessages.timestamp);
                        sendMsgBinding.txtMessageTime.setText(formatDiffTextMsg);
                        TextView txtReadMessage = sendMsgBinding.txtRead;
                        TextView txtDeliveredState = sendMsgBinding.txtDeliveredState;
                        groupHolder.bindReadStatus(txtReadMessage,
                                txtDeliveredState,
                                groupTag,
                                receivedTag,
                                readTag);
                        // Text-only content goes into the top-level txtMessageContent, which had
                        // link handling applied above.
                        ChatTextHelper.setTitleText(txtMessageContent, currentMessages);
                    }

                    // Both image listeners are replaced on every bind, whatever the message type,
                    // so even a hidden view carries the current message. The last argument is 0
                    // for the image-only view and 1 for the image-with-text view.
                    imageOnlyMessSent.imageOnlyMessSent
                            .setOnClickListener(new ActionClickListener2(groupHolder, currentMessages, 0));
                    imgfullMessSent.imageFullMessSent
                            .setOnClickListener(new ActionClickListener2(groupHolder, currentMessages, 1));
                }

                // Runs for every non-null sent row, so that showNewMessageCount can show, hide or
                // leave the banner group.
                if (currentMessages != null) {
                    TextView txtNewMessCount = sendMsgBinding.txtNewMessCount;
                    Group newMessageViewGroup = sendMsgBinding.sendNewMessageViewGroup;
                    showNewMessageCount(currentMessages, txtNewMessCount, newMessageViewGroup);
                }
                break;
            }
            case 2:
                if (currentMessages != null) {
                    // text is read without a null check, so it must be non-null on every received
                    // message.
                    boolean hasText = currentMessages.text.length() > 0;
                    final String holdImageURI = currentMessages.image;
                    final boolean hasImage = holdImageURI != null && holdImageURI.length() != 0;
                    // only messages with some content are shown
                    if (hasText || StringUtils.hasText(currentMessages.summary) || hasImage) {
                        // A message with no text, no summary and no image skips every view update
                        // here, but it still gets the content fetch and the read handling after
                        // the switch.
                        ContactListHolder contactListHolder = (ContactListHolder) position2;

                        long diffInDays = TimeUnit.MILLISECONDS.toDays(
                                currentMessages.timestamp - (previousMessage != null ? previousMessage.timestamp : 0L));

                        CallViewBinding contBinding = contactListHolder.binding;
                        TextView txtTimeStamp_group = contBinding.txtMessageTimeStamp; //date
                        ViewKt.setVisible(txtTimeStamp_group, diffInDays >= 1L);
                        DateTimeFormatHelper dateFormatter = contactListHolder.dc;
                        String formatDiff = dateFormatter.formatDate(currentMessages.timestamp);
                        contBinding.txtMessageTimeStamp.setText(formatDiff);

                        TextView txtMessageContent = contBinding.txtMessageContent;
                        UiHelpers.addLinks(txtMessageContent);

                        MessageParticipant chat_messageFrom = currentMessages.sender;
                        CallInfoBinding fullTxtMessageContent = contBinding.fullRxMessage; // message card with image and text
                        ReceivedImageBaseBinding justImageTxtMessageContent = contBinding.rxImageMessage; // message card with image only
                        Group rxTextGroup = contBinding.rxTextGroup;
                        Group fullRxMessageGroup = contBinding.fullRxMessageGroup; // text message full with all badges
                        Group rxImagedGroup = contBinding.rxImagedGroup;

                        int messageType = currentMessages.type;
                        if (messageType != 1) {
                            final Context ctx = contactListHolder.cxt;
                            if (messageType != 2) {
                                // received message with text and image - message full with all badges
                                ViewKt.setVisible(fullRxMessageGroup, true);
                                ViewKt.setVisible(rxTextGroup, false);
                                ViewKt.setVisible(rxImagedGroup, false);

                                fullTxtMessageContent.txtMessageTime.setText(dateFormatter.formatTime(currentMessages.timestamp));
                                String senderName = ParticipantNames.messageParticipantName(chat_messageFrom);
                                fullTxtMessageContent.txtSenderName.setText(senderName);
                                TextView fullMessageText = fullTxtMessageContent.fullTxtMessageContent;
                                ChatTextHelper.setTitleText(fullMessageText, currentMessages);
                                if (hasImage) {
                                    ImageView imageView = fullTxtMessageContent.fullImageBeingReceived;
                                    GlideImageLoader.loadBase64ImageDefault(imageView, holdImageURI, ctx);
                                }
                            } else {
                                // received message with image only
                                ViewKt.setVisible(rxImagedGroup, true);
                                ViewKt.setVisible(rxTextGroup, false);
                                ViewKt.setVisible(fullRxMessageGroup, false);

                                justImageTxtMessageContent.txtMessageTime.setText(dateFormatter.formatTime(currentMessages.timestamp));
                                String senderName = ParticipantNames.messageParticipantName(chat_messageFrom);
                                justImageTxtMessageContent.txtSenderName.setText(senderName);
                                if (hasImage) {
                                    ImageView imageView = justImageTxtMessageContent.imageBeingReceivedImv;
                                    GlideImageLoader.loadBase64ImageDefault(imageView, holdImageURI, ctx);
                                }
                            }
                        } else {
                            // received message just with text
                            ViewKt.setVisible(rxImagedGroup, false);
                            ViewKt.setVisible(fullRxMessageGroup, false);

                            String dateDiff = dateFormatter.formatTime(currentMessages.timestamp);
                            contBinding.txtMessageTime.setText(dateDiff);
                            String senderName = ParticipantNames.messageParticipantName(chat_messageFrom);
                            contBinding.txtSenderName.setText(senderName);
                            ViewKt.setVisible(rxTextGroup, true);
                            ChatTextHelper.setTitleText(txtMessageContent, currentMessages);
                        }

                        // As on the sent side, both listeners are replaced on every bind. Here 0
                        // marks the image-with-text view and 1 marks the image-only view, which is
                        // the reverse of the sent rows.
                        fullTxtMessageContent.fullImageBeingReceived
                                .setOnClickListener(new ActionClickListener(contactListHolder, currentMessages, 0));
                        justImageTxtMessageContent.imageBeingReceivedImv
                                .setOnClickListener(new ActionClickListener(contactListHolder, currentMessages, 1));

                        TextView txtNewMessCount = contBinding.txtNewMessCount;
                        Group newMessage_viewGroup = contBinding.rxNewMessageViewGroup;
                        showNewMessageCount(currentMessages, txtNewMessCount, newMessage_viewGroup);
                    }
                }
                break;
        }
        // Content is fetched for every non-null message, whether or not it passed the content
        // check in the received branch.
        if (currentMessages != null) {
            MessageUseCase messageUseCase = (MessageUseCase) domainHandler;
            messageUseCase.fetchMessageContent(currentMessages);

            // status 0: message not opened yet
            if (currentMessages.status == 0) {
                // cxtInfo is dereferenced without a check, so it must be non-null for unopened
                // messages. A timestamp of -1 skips marking; otherwise the message is marked read
                // by mid and cxtInfo goes to the fragment, which needs the listener set.
                ChannelInfo handler = currentMessages.cxtInfo;
                if (handler.timestamp != -1L) {
                    messageUseCase.markAsRead(currentMessages.mid);
                    ((MessageComposeFragment) getThreadAdapterListener()).processInCallMessEvent(handler);
                }
            }
        }
    }

    @Override
    public androidx.recyclerview.widget.h_2 onCreateViewHolder(RecyclerView parent, int viewType) {
        // Both holder kinds receive the adapter's shared date formatter and context, plus an
        // action object bound to this adapter.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DateTimeFormatHelper dateTimeFormatHelper = dateFormatter;
        Context context = this.context;
        androidx.recyclerview.widget.h_2 messagesViewHolder;

        // The viewType values match getItemViewType: 1 builds the sent layout and 2 the received
        // one, and any other value throws with a localized message.
        switch (viewType) {
            case 1:
                DetailGroupsBinding sendBinding = (DetailGroupsBinding) androidx.databinding.e_2.N(
                        inflater, R.layout.send_message_view, parent, false, null);
                messagesViewHolder = new GroupHolder(
                        sendBinding,
                        dateTimeFormatHelper,
                        context,
                        new MessageThreadTextChangeAction(this)
                );
                break;
            case 2:
                CallViewBinding receiveBinding = (CallViewBinding) androidx.databinding.e_2.N(
                        inflater, R.layout.receive_message_view, parent, false, null);
                messagesViewHolder = new ContactListHolder(
                        receiveBinding,
                        dateTimeFormatHelper,
                        context,
                        new MessageThreadTextSubmitAction(this));
                break;
            default:
                throw new IllegalArgumentException(context.getString(R.string.invalid_view_type));
        }

        return messagesViewHolder;
    }

    @Override
    public final void onViewAttachedToWindow(androidx.recyclerview.widget.h_2 holder) {
        // Only the two message holder types have a new-message group to check. Any other holder is
        // left alone, as is the row whose banner was just filled in.
        if (bannerGroup != null && holder.a.findViewById(bannerGroup.getId()) == bannerGroup) {
            return;
        }
        // Every other attached message row has its new-message group hidden, so a recycled view
        // that once held the banner does not show it for another message.
        if (holder instanceof GroupHolder) {
            hideGroupIfVisible(R.id.sendNewMessageViewGroup, holder);
        } else if (holder instanceof ContactListHolder) {
            hideGroupIfVisible(R.id.rxNewMessageViewGroup, holder);
        }
    }

    /**
     * Decides banner visibility for one bound row and keeps bannerGroup pointing at the Group that
     * currently shows it.
     */
    public final void showNewMessageCount(ESChatMessage currentMessages, TextView txtNewMessCount, Group viewGroup) {
        UnOpenedMessage newMessageCount = this.newMessageCount;
        // Rebinding the group that held the banner releases it, so onViewAttachedToWindow stops
        // sparing this row unless the check below picks it again.
        if (viewGroup == bannerGroup) {
            bannerGroup = null;
        }
        // Once newMessageCount is null, this method leaves the group's visibility untouched, and
        // hiding then relies on onViewAttachedToWindow.
        if (newMessageCount != null) {
            // show only when reaching the first unopened message
            if (newMessageCount.newMessCount > 0
                    && !newMessageShown
                    && currentMessages.mid == newMessageCount.firstNewMessId) {
                viewGroup.setVisibility(View.VISIBLE);
                bannerGroup = viewGroup;

                newMessageShown = true;
                Debugger.i("MESTHADR", "resetNewMessageCount");
                // The field is cleared before the text is formatted, so the count comes from the
                // local copy taken at the top of the method.
                this.newMessageCount = null;
                String test = context.getString(
                        R.string.new_messages);
                String format = String.format(test, newMessageCount.newMessCount);
                txtNewMessCount.setText(format);
            } else {
                viewGroup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Casts the found view to Group and writes only when it is VISIBLE, leaving INVISIBLE or GONE
     * as they are.
     */
    public static void hideGroupIfVisible(int id, androidx.recyclerview.widget.h_2 holder) {
        Group vg = (Group) holder.a.findViewById(id);
        if (vg.getVisibility() == View.VISIBLE) {
            vg.setVisibility(View.GONE);
        }
    }

    /**
     * Linear scan that returns the first index whose mid equals message. A null argument scans the
     * whole list and returns -1. Example: mids 5, 9 and 12 with message 9 give 1.
     */
    public final int indexOfMessage(Long message) {
        int index = 0;
        for (ESChatMessage value : (List<ESChatMessage>) messages) {
            if (message != null && value.mid == message) {
                return index;
            }
            index += 1;
        }
        return -1;
    }

    public MessageThreadAdapter(CoreStateAccessor session, Context context, DateTimeFormatHelper dateFormatter, CallRepository domainHandler) {
        this.session = session;
        this.context = context;
        this.dateFormatter = dateFormatter;
        this.domainHandler = domainHandler;

    }

    /**
     * Bounds-checked access: any position outside 0 to size-1, such as -1 or size, yields null,
     * which the callers treat as a missing row.
     */
    public final ESChatMessage getMessage(int position) {
        List messages = this.messages;
        if (position >= 0 && position < messages.size())
            return (ESChatMessage) messages.get(position);

        return null;
    }

    /**
     * Returns the listener, or throws the Kotlin uninitialized-property exception when it was
     * never set. The throw null is never reached, because the call before it always throws.
     */
    public final MessageMenuListener getThreadAdapterListener() {
        MessageMenuListener threadAdapterListener = this.threadAdapterListener;
        if (threadAdapterListener != null) {
            return threadAdapterListener;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("threadAdapterLis");
            throw null;
        }
    }
}
