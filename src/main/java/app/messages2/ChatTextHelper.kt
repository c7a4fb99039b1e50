/*
 * Turns conversation and message data into display text. buildConversationTitle picks a toolbar
 * title from a thread's channel number, channel list and participants. setTitleText fills a view
 * from an ESChatMessage, falling back when its text is empty. bindMessage sets image visibility
 * and text by message status. The functions share no state. Only the title builder looks anything
 * up, using GroupActions for groups and the contact use case for contacts.
 */
package app.messages2

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.groupchat.MessToolBarTitle
import app.groupchat.copy
import app.messaging3.ESChatMessage
import app.messaging3.Message2
import app.state.GroupActions
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.common.ui.ParticipantNames
import com.milalia.eptt.android.domain.ContactListUseCase
import androidx.core.view.isVisible

object ChatTextHelper {

    @JvmStatic
    fun buildConversationTitle(
        convThread: Message2,
        excludedUid: Int?,
        grpUsc: GroupActions,
        contListUsc: ContactListUseCase,
    ): MessToolBarTitle {
        // Every result is a copy of this base, so the field a branch doesn't set keeps -1 or the
        // empty string. Text branches set string, and fallbacks set resId to the unknown resource.
        val conversationTitle = MessToolBarTitle(-1, "")
        val channelInfo = convThread.channelInfo
        val channelNumber = channelInfo.channelNumber
        val participants = convThread.participants
        var title: MessToolBarTitle

        // -1 marks a participant-only thread. A -1 thread with a null participant list skips this
        // branch and ends in the unknown title further down.
        if (channelNumber == -1 && participants != null) {
            val names = ArrayList<String>()
            val filteredList =
                participants.filter { excludedUid == null || it.uid != excludedUid }
            if (filteredList.isNotEmpty()) {
                for (participant in filteredList) {
                    names.add(ParticipantNames.messageParticipantName(participant))
                }
                title = when {
                    // Names are joined with a comma and no space, so Ann and Bo give "Ann,Bo".
                    names.size > 1 -> conversationTitle.copy(string = names.joinToString(separator = ","))
                    names.size == 1 -> conversationTitle.copy(string = names[0])
                    else -> conversationTitle.copy(resId = R.string.unknown)
                }
            } else {
                title = conversationTitle.copy(resId = R.string.unknown)
            }
        } else if (channelNumber != -1 && channelInfo.channelList == null) {
            // A channel without a channel list is titled by the group looked up from
            // channelNumber.
            title = conversationTitle.copy(string = ParticipantNames.groupDisplayName(GroupActions.getGroupByGid(channelNumber)))
        } else {
            val channelList = channelInfo.channelList
            if (channelNumber != -1 && channelList != null) {
                if (channelList.isNotEmpty()) {
                    // The first entry of channelList names the contact, and a null display name
                    // becomes empty. The result has a leading space, for example " Ann : Team".
                    val contactDisplayName =
                        ParticipantNames.contactDisplayName(contListUsc.getContactEntry(channelList.first()), false)
                            ?: ""
                    val groupDisplayName =
                        ParticipantNames.groupDisplayName(GroupActions.getGroupByGid(channelInfo.channelNumber))
                    title = conversationTitle.copy(string = " $contactDisplayName : $groupDisplayName")
                } else {
                    title = conversationTitle.copy(resId = R.string.unknown)
                }
            } else {
                title = conversationTitle.copy(resId = R.string.unknown)
            }
        }

        return title
    }

    @JvmStatic
    fun setTitleText(view: TextView, esMessage: ESChatMessage) {
        // Empty text falls back to the summary, and when both are empty a single space is shown.
        var text = esMessage.text
        if (text.isEmpty()) {
            val summary = esMessage.summary
            text = when {
                summary.isNotEmpty() -> summary
                summary.isEmpty() && text.isEmpty() -> " "
                else -> view.context.getString(R.string.loading)
            }
        }
        view.text = text
    }

    @JvmStatic
    fun bindMessage(message: Message2, imageView: ImageView, textView: TextView, context: Context) {
        val summary = message.summary
        val text = message.text
        val status = message.status

        // Status 1 hides the image and shows the text, or the summary when text is null or empty.
        // Any status other than 1 and 2 shows the same text but keeps the image visible.
        when (status) {
            1 -> {
                imageView.isVisible = false
                textView.text = if (text.isNullOrEmpty()) summary else text
            }
            // Image message: fixed label instead of the text
            2 -> {
                imageView.isVisible = true
                textView.setText(context.getString(R.string.image_sent))
            }
            else -> {
                textView.text = if (text.isNullOrEmpty()) summary else text
                imageView.isVisible = true
            }
        }
    }
}
